package galraria.ml.bind;

/**
 * Indicates a failure of validation of an element's composition for a
 * DTD structure, attribute and/or value constraint.
 */
public abstract class StructureValidationException extends ValidationException
{
    StructureValidationException()
    { }
}
