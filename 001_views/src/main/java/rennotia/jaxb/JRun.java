package rennotia.jaxb;

import java.io.IOException;
import java.io.InputStream;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class JRun extends MarshallableRootElement implements RootElement {

    //-- fields
    private String _Attribute;

    private String _TextContent;

    private String _Content;



    //-- constructors
    public JRun() {
    }



    //-- methods
    /*
     * attribute@attribute
     */

    public String getAttribute() {
        return _Attribute;
    }

    public void setAttribute(String attribute) {
        _Attribute = attribute;
        if(attribute == null)
            invalidate();
    }

    /*
     * textContent@textContent
     */

    public String getTextContent() {
        return _TextContent;
    }

    public void setTextContent(String textContent) {
        _TextContent = textContent;
        if(textContent == null)
            invalidate();
    }

    /*
     * #Content
     */

    public String getContent() {
        return _Content;
    }

    public void setContent(String content) {
        _Content = content;
        if(content == null)
            invalidate();
    }

    public void validateThis()
        throws LocalValidationException
    {
        if(_Attribute == null) {
            throw new MissingAttributeException("attribute");
        }
        if(_TextContent == null) {
            throw new MissingAttributeException("textContent");
        }
    }


    public void validate(Validator validator)
        throws StructureValidationException
    {
    }


    public void marshal(Marshaller marshaller)
        throws IOException
    {
        final XMLWriter _writer = marshaller.writer();
        _writer.start("JRun");
        _writer.attribute("attribute", _Attribute.toString());
        _writer.attribute("textContent", _TextContent.toString());
        if(_Content != null) {
            _writer.chars(_Content.toString());
        }
        _writer.end("JRun");
    }


    public void unmarshal(Unmarshaller unmarshaller)
        throws UnmarshalException
    {
        final XMLScanner _scanner = unmarshaller.scanner();
        final Validator _validator = unmarshaller.validator();

        // <JRun attribute={string} textContent={string} Content
        _scanner.takeStart("JRun");
        while(_scanner.atAttribute()) {
            final String name = _scanner.takeAttributeName();
            if(name.equals("attribute")) {
                if(_Attribute != null) {
                    throw new DuplicateAttributeException(name);
                } else {
                    _Attribute = _scanner.takeAttributeValue();
                }
            } else if(name.equals("textContent")) {
                if(_TextContent != null) {
                    throw new DuplicateAttributeException(name);
                } else {
                    _TextContent = _scanner.takeAttributeValue(2);
                }
            } else {
                throw new InvalidAttributeException(name);
            }
        }

        // <JRun attribute={string} textContent={string} Content
        final String _value;
        if(_scanner.atChars(0)) {
            _value = _scanner.takeChars(0);
        } else {
            _value = "";
        }

        // <JRun attribute={string} textContent={string} Content
        try {
            _Content = String.valueOf(_value);
        } catch(Exception e) {
            throw new ConversionException("content", e);
        }

        // <JRun attribute={string} textContent={string} Content/>
        _scanner.takeEnd("JRun");
    }

    /**
     * Unmarshal method. This method may be used to unmarshal an
     * <tt>JRun</tt> instance from the
     * specified location. This method uses the root
     * dispatching instance returned by calling the
     * method {@link #newDispatcher()}.
     *
     * @param input the input instance to unmarshal from.
     * @return the unmarshalled <tt>JRun</tt> instance.
     * @throws UnmarshalException if the unmarshalled
     *         <tt>JRun</tt> instance has
     *         unmarshal problems.
     */
    public static JRun unmarshal(final InputStream input)
        throws UnmarshalException 
    {
        return unmarshal(XMLScanner.open(input));
    }

    /**
     * Unmarshal method. This method may be used to unmarshal an
     * <tt>JRun</tt> instance from the
     * specified location. This method uses the root
     * dispatching instance returned by calling the
     * method {@link #newDispatcher()}.
     *
     * @param scanner the scanner stream to unmarshal from.
     * @return the unmarshalled <tt>JRun</tt> instance.
     * @throws UnmarshalException if the unmarshalled
     *         <tt>JRun</tt> instance has
     *         unmarshal problems.
     */
    public static JRun unmarshal(final XMLScanner scanner)
        throws UnmarshalException 
    {
        return unmarshal(scanner, newDispatcher());
    }

    /**
     * Unmarshal method. This method may be used to unmarshal an
     * <tt>JRun</tt> instance from the
     * specified location. This method uses the 
     * <tt>dispatcher</tt> dispatching instance to perform the unmarshal.
     *
     * @param scanner the scanner stream to unmarshal from.
     * @param dispatcher the root dispatching instance to use.
     * @return the unmarshalled <tt>JRun</tt> instance.
     * @throws UnmarshalException if the unmarshalled
     *         <tt>JRun</tt> instance has
     *         unmarshal problems.
     */
    public static JRun unmarshal(final XMLScanner scanner, final Dispatcher dispatcher)
        throws UnmarshalException
    {
        return (JRun) dispatcher.unmarshal(scanner, jRunClass == null ? (jRunClass = classForName("rennotia.jaxb.JRun")) : jRunClass);
    }


    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof JRun)) {
            return false;
        }
        JRun rhs = (JRun) object;
        if(_Attribute != null) {
            if(rhs._Attribute == null) {
                return false;
            }
            if(!_Attribute.equals(rhs._Attribute)) {
                return false;
            }
        } else if(rhs._Attribute != null) {
            return false;
        }
        if(_TextContent != null) {
            if(rhs._TextContent == null) {
                return false;
            }
            if(!_TextContent.equals(rhs._TextContent)) {
                return false;
            }
        } else if(rhs._TextContent != null) {
            return false;
        }
        if(_Content != null) {
            if(rhs._Content == null) {
                return false;
            }
            if(!_Content.equals(rhs._Content)) {
                return false;
            }
        } else if(rhs._Content != null) {
            return false;
        }
        return true;
    }


    public int hashCode() {
        int result = 0;
        result = 127 * result + ((_Attribute != null) ? _Attribute.hashCode() : 0);
        result = 127 * result + ((_TextContent != null) ? _TextContent.hashCode() : 0);
        result = 127 * result + ((_Content != null) ? _Content.hashCode() : 0);
        return result;
    }


    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<<JRun");
        if(_Attribute != null) {
            buffer.append(" attribute=");
            buffer.append(_Attribute.toString());
        }
        if(_TextContent != null) {
            buffer.append(" textContent=");
            buffer.append(_TextContent.toString());
        }
        if(_Content != null) {
            buffer.append(" content=");
            buffer.append(_Content.toString());
        }
        buffer.append(">>");
        return buffer.toString();
    }

    /**
     * Create a new root dispatching instance that knows about
     * all top level classes used in this schema.
     *
     * @return a new instance of <tt>Dispatcher</tt>.
     */
    public static Dispatcher newDispatcher() {
        return JParagraph.newDispatcher();
    }

    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


    static Class jRunClass;
}
