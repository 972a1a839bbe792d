package galraria.ml.bind;

import java.io.IOException;

public abstract class MarshallableObject extends ValidatableObject {

    /**
     * Initializes self.
     */
    protected MarshallableObject()
    { }


    /**
     * Applies an XML scanner to self.
     *
     * @param unmarshaller applier
     *
     * @exceptions UnmarshalException exception on parsing or instantiating
     */
    public abstract void unmarshal(Unmarshaller unmarshaller)
        throws UnmarshalException;


    /**
     * Redirects XML construction to a marshaller.
     *
     * @param marshaller marshaller
     *
     * @exceptions IOException on error writing to an XMLWriter stream
     */
    public void marshal(Marshaller marshaller)
        throws IOException
    {
        throw new UnsupportedOperationException();
    }
}
