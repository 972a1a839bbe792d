package galraria.ml.bind;

/**
 * Indicates that no class is registered for an element name.
 */
public class UnrecognizedElementNameException extends UnmarshalException
{
    public UnrecognizedElementNameException(String elementName)
    { super("Unrecognized element: " + elementName); }
}
