package galraria.ml.bind;

/**
 * Indicates that a object required to be in an initial state is not.
 */
public class NonInitialObjectException extends RuntimeException
{
}
