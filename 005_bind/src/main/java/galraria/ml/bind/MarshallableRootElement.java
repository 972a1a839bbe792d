package galraria.ml.bind;

import java.io.IOException;
import java.io.OutputStream;

import galraria.ml.marshal.XMLWriter;

/**
 * Root element that can be marshalled to an XML writer or an output
 * stream.
 */
public abstract class MarshallableRootElement extends MarshallableObject
    implements RootElement
{
    /**
     * Initializes self.
     */
    protected MarshallableRootElement()
    { }


    /**
     * Writes self and all serviceable subelements, if any, as XML.
     *
     * @param writer XML writer
     *
     * @exceptions IOException on write error
     */
    public final void marshal(XMLWriter writer)
        throws IOException
    { new Marshaller(writer).marshalRoot(this); }


    public final void marshal(OutputStream outputStream)
        throws IOException
    { marshal(new XMLWriter(outputStream)); }
}
