package galraria.ml.bind;

/**
 * Validates a tree of objects: each object checks itself, then hands its
 * subelements back to the validator.
 */
public class Validator
{
    public Validator()
    { }

    public void validate(ValidatableObject object)
        throws StructureValidationException
    {
        if (object == null)
            return;
        object.validateThis();
        object.validate(this);
        object.markValid();
    }
}
