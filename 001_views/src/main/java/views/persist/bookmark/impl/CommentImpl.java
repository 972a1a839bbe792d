/*
 * Maps the comment XML element, in no namespace, whose whole content is one text value, to a Java
 * object for the JAXB reference implementation. Writing emits the start tag, no attributes, the
 * stored text and the end tag. Reading runs the nested Unmarshaller, which takes the start tag,
 * copies the text event into _Value, closes on the end tag and then returns control to the handler
 * that spawned it.
 */
package views.persist.bookmark.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.serializer.XMLSerializable;
import com.sun.xml.bind.serializer.XMLSerializer;
import com.sun.xml.bind.unmarshaller.ContentHandlerEx;
import com.sun.xml.bind.unmarshaller.UnmarshallableObject;
import com.sun.xml.bind.unmarshaller.UnmarshallingContext;
import com.sun.xml.bind.unmarshaller.UnreportedException;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.sun.xml.bind.validator.ValidatableObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import views.persist.bookmark.Comment;

/**
 * Java content class for the comment element.
 */
public class CommentImpl implements Comment, RIElement, UnmarshallableObject, XMLSerializable, ValidatableObject {

    // Cache for the primary interface class, resolved by name on first use
    static Class cachedPrimaryInterface;
    /**
     * Runs during class initialization while the cache is still null, so it loads the interface by
     * name and fills the cache that getPrimaryInterface reuses.
     */
    private static final Class PRIMARY_INTERFACE_CLASS = ((cachedPrimaryInterface == null)?(cachedPrimaryInterface = loadClass("views.persist.bookmark.Comment")):cachedPrimaryInterface);
    /**
     * Holds the element's text; with the no-argument constructor it stays null until setValue or
     * unmarshalling fills it.
     */
    protected String _Value;
    private static final Grammar schemaFragment = null;

    public CommentImpl() {
    }

    public CommentImpl(String value) {
        _Value = value;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "comment";
    }

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getValue() {
        return _Value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setValue(String value) {
        _Value = value;
    }

    public ContentHandlerEx getUnmarshaller(UnmarshallingContext context) {
        // Makes a new handler on each call, which writes straight into this instance's _Value.
        return new Unmarshaller(this, context);
    }

    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS;
    }

    public void serializeElements(XMLSerializer context)
        throws SAXException
    {
        // endAttributes follows the start tag directly because the element has no attributes, and
        // text may only be written after it.
        context.startElement("", "comment");
        context.endAttributes();
        context.text(_Value);
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer _context)
        throws SAXException
    {
    }

    public void serializeAttributeBodies(XMLSerializer _context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return ((cachedPrimaryInterface == null)?(cachedPrimaryInterface = loadClass("views.persist.bookmark.Comment")):cachedPrimaryInterface);
    }

    public DocumentDeclaration createRawValidator() {
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Wraps the checked ClassNotFoundException in an Error, so the static initializer and
     * getPrimaryInterface declare nothing; a missing interface makes class initialization fail.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 waits for the comment start tag, 1 is inside it waiting for text, 2 has the text
     * and waits for the end tag, and 3 means the element is done, so every further event goes back
     * to the parent handler.
     */
    public static class Unmarshaller
        extends ContentHandlerEx
    {

        private final CommentImpl impl;

        public Unmarshaller(CommentImpl impl, UnmarshallingContext context) {
            super(context, "----");
            this.impl = impl;
        }

        protected UnmarshallableObject owner() {
            return impl;
        }

        public void enterElement(String ___uri, String ___local, Attributes ___atts)
            throws UnreportedException
        {
            switch (state) {
                case  0 :
                    if (("" .equals(___uri)&&"comment".equals(___local))) {
                        // The attributes stay on the context stack until the matching end tag pops
                        // them, which keeps push and pop balanced.
                        context.pushAttributes(___atts);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___atts);
        }

        public void leaveElement(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (state) {
                case  2 :
                    // Matched only in state 2, so the end tag is accepted only after a text event;
                    // an empty comment element arrives here in state 1 and falls through to the
                    // base class.
                    if (("" .equals(___uri)&&"comment".equals(___local))) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local);
                    return ;
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return ;
            }
            super.enterAttribute(___uri, ___local);
        }

        public void leaveAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return ;
            }
            super.leaveAttribute(___uri, ___local);
        }

        public void text(String value)
            throws UnreportedException
        {
            try {
                switch (state) {
                    case  1 :
                        // Moving to state 2 means a later text event matches no case and is not
                        // stored. Example: <comment>hello</comment> goes 0 to 1 at the start tag,
                        // stores "hello" and moves to 2 here, then to 3 at the end tag.
                        impl._Value = value;
                        state = 2;
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while storing or handing back the text is reported
                // through the base's unexpected-text handler, together with the value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
