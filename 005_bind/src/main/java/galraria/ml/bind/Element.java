package galraria.ml.bind;

public interface Element {

    /**
     * Enforces DTD structural and attribute hierarchy value constraints.
     *
     * @exception LocalValidationException subclass indicates both the
     * constraint that failed and an entry for correction
     *
     * @see LocalValidationException
     */
    void validateThis()
        throws LocalValidationException;

}
