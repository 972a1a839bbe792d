package galraria.ml.bind;

/**
 * Generally analogous to a DTD element, for which elements with validity
 * constraints implement this interface.
 */
public interface RootElement extends Element
{

    /**
     * Enforces DTD structural and general attribute hierarchy value constraints.
     *
     * @exception StructureValidationException subclass indicates both
     * the constraint that failed and an entry for correction
     */
    void validate()
        throws StructureValidationException;

}
