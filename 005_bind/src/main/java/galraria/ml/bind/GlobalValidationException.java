package galraria.ml.bind;

/**
 * Indicates a failure of validation across an element tree.
 */
public abstract class GlobalValidationException extends StructureValidationException
{
    GlobalValidationException()
    { }
}
