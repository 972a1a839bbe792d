package galraria.ml.bind;

/**
 * Object that remembers whether it has been validated since its last change.
 * New objects need validation.
 */
public abstract class ValidatableObject
{
    private boolean valid;

    /**
     * Marks self as changed since the last validation.
     */
    public void invalidate()
    { valid = false; }

    void markValid()
    { valid = true; }

    public boolean isValid()
    { return valid; }

    public boolean needsValidation()
    { return !valid; }

    /**
     * Checks the constraints of self alone.
     */
    public abstract void validateThis()
        throws LocalValidationException;

    /**
     * Asks the validator to validate each subelement.
     */
    public void validate(Validator validator)
        throws StructureValidationException
    { }

    /**
     * Validates self and all subelements.
     */
    public void validate()
        throws StructureValidationException
    { new Validator().validate(this); }
}
