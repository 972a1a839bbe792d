package galraria.ml.bind;

/**
 * Indicates that an object must be validated before it is marshalled.
 */
public class ValidationRequiredException extends RuntimeException
{
    public ValidationRequiredException()
    { super("Object requires validation before marshalling"); }
}
