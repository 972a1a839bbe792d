package galraria.ml.bind;

import galraria.ml.marshal.XMLScanner;

/**
 * Reads a tree of marshallable objects from an XML scanner, instantiating
 * each element through the dispatcher's mappings.  Each object read is
 * checked with validateThis() and counts as valid.
 */
public final class Unmarshaller
{
    Unmarshaller(Dispatcher dispatcher, XMLScanner scanner)
    {
        this.dispatcher = dispatcher;
        this.scanner = scanner;
    }

    public XMLScanner scanner()
    { return scanner; }

    public Validator validator()
    { return validator; }

    /**
     * Reads the element at the head of the scanner.
     */
    public MarshallableObject unmarshal()
        throws UnmarshalException
    { return unmarshal(dispatcher.lookup(scanner.peekStart())); }

    RootElement unmarshalRoot(Class subjectClass)
        throws UnmarshalException
    { return (RootElement)unmarshal(dispatcher.lookup(subjectClass)); }

    private MarshallableObject unmarshal(Class elementClass)
        throws UnmarshalException
    {
        MarshallableObject object;
        try {
            object = (MarshallableObject)elementClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e) {
            throw new ConversionException(elementClass.getName(), e);
        }
        object.unmarshal(this);
        object.validateThis();
        object.markValid();
        return object;
    }

    private final Dispatcher dispatcher;
    private final XMLScanner scanner;
    private final Validator validator = new Validator();
}
