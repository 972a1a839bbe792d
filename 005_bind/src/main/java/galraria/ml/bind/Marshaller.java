package galraria.ml.bind;

import java.io.IOException;

import galraria.ml.marshal.XMLWriter;

/**
 * Writes a tree of marshallable objects to an XML writer.  An instance
 * can marshal a single root element only.
 */
public final class Marshaller
{
    /**
     * Initializes from a writer.
     *
     * @param writer XML writer
     */
    Marshaller(XMLWriter writer)
    { this.writer = writer; }


    private void ensureNotFinished()
    {
        if (writer == null)
            throw new IllegalStateException("Marshaller previously used");
    }


    /**
     * Proffers the writer.
     *
     * @return XML writer
     */
    public XMLWriter writer()
    { return writer; }


    /**
     * Applies the marshaller to the argument.
     *
     * @param object object
     *
     * @exceptions ValidationRequiredException object required validation before marshalling
     * @exceptions IOException error on marshalling
     */
    public void marshal(MarshallableObject object)
        throws IOException
    {
        ensureNotFinished();

        if (object.needsValidation())
            throw new ValidationRequiredException();

        object.marshal(this);
    }


    /**
     * Marshals the root element, flushes the writer and disables further use.
     */
    void marshalRoot(MarshallableRootElement root)
        throws IOException
    {
        marshal(root);
        writer.flush();
        writer = null;
    }


    private XMLWriter writer;
}
