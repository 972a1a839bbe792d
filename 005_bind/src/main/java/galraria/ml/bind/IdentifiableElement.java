package galraria.ml.bind;

public interface IdentifiableElement extends Element
{
    /**
     * Gets the element's ID, which must not be an IDREF.
     *
     * @returns ID
     */
    public String id();
}
