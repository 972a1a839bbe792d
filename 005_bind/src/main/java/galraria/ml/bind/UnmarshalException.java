package galraria.ml.bind;

/**
 * Indicates a failure to read an element tree from XML.
 */
public class UnmarshalException extends Exception
{
    public UnmarshalException()
    { }

    public UnmarshalException(String message)
    { super(message); }
}
