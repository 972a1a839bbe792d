package galraria.ml.bind;

/**
 * Indicates a failure in an element's validateThis() method.
 */
public abstract class LocalValidationException extends StructureValidationException
{
    LocalValidationException()
    { }
}
