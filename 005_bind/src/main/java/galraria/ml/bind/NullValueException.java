package galraria.ml.bind;

/**
 * Indicates that a object required to be non-null is null.
 */
public class NullValueException extends RuntimeException
{
}
