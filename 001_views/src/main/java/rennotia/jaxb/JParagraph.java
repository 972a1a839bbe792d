package rennotia.jaxb;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.InvalidContentObjectException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableObject;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.NoValueException;
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.ValidatableObject;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class JParagraph extends MarshallableRootElement implements RootElement {

    //-- fields
    private int _Alignment;

    /**
     * do we have a value for /JParagraph.alignment@alignment?
     */
    private boolean has_Alignment;

    private String _Keywords;

    private String _Logical;

    private List _JRun = PredicatedLists.createInvalidating(this, new JRunPredicate(), new ArrayList());
    /**
     * The necessary predicate to be used with the _JRun list
     */
    private PredicatedLists.Predicate pred_JRun = new JRunPredicate();



    //-- constructors
    public JParagraph() {
    }



    //-- methods
    /*
     * alignment@alignment
     */

    public int getAlignment() {
        if(has_Alignment)
            return _Alignment;
        else
            throw new NoValueException("alignment");
    }

    public void setAlignment(int alignment) {
        _Alignment = alignment;
        has_Alignment = true;
        invalidate();
    }

    /**
     * do we have a value for /JParagraph.alignment@alignment?
     */
    public boolean hasAlignment() {
        return has_Alignment;
    }

    /**
     * clears /JParagraph.alignment@alignment
     */
    public void deleteAlignment() {
        has_Alignment = false;
        invalidate();
    }

    /*
     * keywords@keywords
     */

    public String getKeywords() {
        return _Keywords;
    }

    public void setKeywords(String keywords) {
        _Keywords = keywords;
        if(keywords == null)
            invalidate();
    }

    /*
     * logical@logical
     */

    public String getLogical() {
        return _Logical;
    }

    public void setLogical(String logical) {
        _Logical = logical;
        if(logical == null)
            invalidate();
    }

    /*
     * JRun
     */

    public List getJRun() {
        return _JRun;
    }

    /**
     * Clears this field.
     */
    public void deleteJRun() {
        _JRun = null;
        invalidate();
    }

    /**
     * Replaces the list with a new, empty one.
     */
    public void emptyJRun() {
        _JRun = PredicatedLists.createInvalidating(this, pred_JRun, new ArrayList());
    }


    public void validateThis()
        throws LocalValidationException
    {
        if(_Keywords == null) {
            throw new MissingAttributeException("keywords");
        }
        if(_Logical == null) {
            throw new MissingAttributeException("logical");
        }
    }


    public void validate(Validator validator)
        throws StructureValidationException
    {
        if(_JRun != null) {
            for(Iterator _i = _JRun.iterator() ; _i.hasNext(); ) {
                validator.validate((ValidatableObject) _i.next());
            }
        }
    }


    public void marshal(Marshaller marshaller)
        throws IOException
    {
        final XMLWriter _writer = marshaller.writer();
        _writer.start("JParagraph");
        if(has_Alignment) {
            _writer.attribute("alignment", Integer.toString(getAlignment()));
        }
        _writer.attribute("keywords", _Keywords.toString());
        _writer.attribute("logical", _Logical.toString());
        // marshal bound property
        if(_JRun != null && _JRun.size() > 0) {
            for(Iterator _i = _JRun.iterator(); _i.hasNext();){
                marshaller.marshal((MarshallableObject) _i.next());
            }    
        }
        _writer.end("JParagraph");
    }


    public void unmarshal(Unmarshaller unmarshaller)
        throws UnmarshalException
    {
        final XMLScanner _scanner = unmarshaller.scanner();
        final Validator _validator = unmarshaller.validator();

        // <JParagraph alignment={int} keywords={string} logical={string}
        _scanner.takeStart("JParagraph");
        while(_scanner.atAttribute()) {
            final String name = _scanner.takeAttributeName();
            if(name.equals("alignment")) {
                if(has_Alignment) {
                    throw new DuplicateAttributeException(name);
                } else {
                    try {
                        _Alignment = Integer.parseInt(_scanner.takeAttributeValue());
                    } catch(Exception e) {
                        throw new ConversionException(name, e);
                    }
                    has_Alignment = true;
                }
            } else if(name.equals("keywords")) {
                if(_Keywords != null) {
                    throw new DuplicateAttributeException(name);
                } else {
                    _Keywords = _scanner.takeAttributeValue();
                }
            } else if(name.equals("logical")) {
                if(_Logical != null) {
                    throw new DuplicateAttributeException(name);
                } else {
                    _Logical = _scanner.takeAttributeValue();
                }
            } else {
                throw new InvalidAttributeException(name);
            }
        }

        List _JRun_ = PredicatedLists.create(this, pred_JRun, new ArrayList());
        while(_scanner.atStart("JRun")) {
            final JRun _jrun;
            _jrun = (JRun) unmarshaller.unmarshal();
            _JRun_.add(_jrun);
        }
        this._JRun = PredicatedLists.createInvalidating(this, pred_JRun, _JRun_);
        _scanner.takeEnd("JParagraph");
    }

    /**
     * Unmarshal method. This method may be used to unmarshal an
     * <tt>JParagraph</tt> instance from the
     * specified location. This method uses the root
     * dispatching instance returned by calling the
     * method {@link #newDispatcher()}.
     *
     * @param input the input instance to unmarshal from.
     * @return the unmarshalled <tt>JParagraph</tt> instance.
     * @throws UnmarshalException if the unmarshalled
     *         <tt>JParagraph</tt> instance has
     *         unmarshal problems.
     */
    public static JParagraph unmarshal(final InputStream input)
        throws UnmarshalException 
    {
        return unmarshal(XMLScanner.open(input));
    }

    /**
     * Unmarshal method. This method may be used to unmarshal an
     * <tt>JParagraph</tt> instance from the
     * specified location. This method uses the root
     * dispatching instance returned by calling the
     * method {@link #newDispatcher()}.
     *
     * @param scanner the scanner stream to unmarshal from.
     * @return the unmarshalled <tt>JParagraph</tt> instance.
     * @throws UnmarshalException if the unmarshalled
     *         <tt>JParagraph</tt> instance has
     *         unmarshal problems.
     */
    public static JParagraph unmarshal(final XMLScanner scanner)
        throws UnmarshalException 
    {
        return unmarshal(scanner, newDispatcher());
    }

    /**
     * Unmarshal method. This method may be used to unmarshal an
     * <tt>JParagraph</tt> instance from the
     * specified location. This method uses the 
     * <tt>dispatcher</tt> dispatching instance to perform the unmarshal.
     *
     * @param scanner the scanner stream to unmarshal from.
     * @param dispatcher the root dispatching instance to use.
     * @return the unmarshalled <tt>JParagraph</tt> instance.
     * @throws UnmarshalException if the unmarshalled
     *         <tt>JParagraph</tt> instance has
     *         unmarshal problems.
     */
    public static JParagraph unmarshal(final XMLScanner scanner, final Dispatcher dispatcher)
        throws UnmarshalException
    {
        return (JParagraph) dispatcher.unmarshal(scanner, jParagraphClass == null ? (jParagraphClass = classForName("rennotia.jaxb.JParagraph")) : jParagraphClass);
    }


    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof JParagraph)) {
            return false;
        }
        JParagraph rhs = (JParagraph) object;
        if(has_Alignment) {
            if(!rhs.has_Alignment) {
                return false;
            }
            if(_Alignment != rhs._Alignment) {
                return false;
            }
        } else if(rhs.has_Alignment) {
            return false;
        }
        if(_Keywords != null) {
            if(rhs._Keywords == null) {
                return false;
            }
            if(!_Keywords.equals(rhs._Keywords)) {
                return false;
            }
        } else if(rhs._Keywords != null) {
            return false;
        }
        if(_Logical != null) {
            if(rhs._Logical == null) {
                return false;
            }
            if(!_Logical.equals(rhs._Logical)) {
                return false;
            }
        } else if(rhs._Logical != null) {
            return false;
        }
        if(_JRun != null) {
            if(rhs._JRun == null) {
                return false;
            }
            if(!_JRun.equals(rhs._JRun)) {
                return false;
            }
        } else if(rhs._JRun != null) {
            return false;
        }
        return true;
    }


    public int hashCode() {
        int result = 0;
        result = 127 * result + (has_Alignment ? _Alignment : 0);
        result = 127 * result + ((_Keywords != null) ? _Keywords.hashCode() : 0);
        result = 127 * result + ((_Logical != null) ? _Logical.hashCode() : 0);
        result = 127 * result + ((_JRun != null) ? _JRun.hashCode() : 0);
        return result;
    }


    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<<JParagraph");
        if(has_Alignment) {
            buffer.append(" alignment=");
            buffer.append(Integer.toString(_Alignment));
        }
        if(_Keywords != null) {
            buffer.append(" keywords=");
            buffer.append(_Keywords.toString());
        }
        if(_Logical != null) {
            buffer.append(" logical=");
            buffer.append(_Logical.toString());
        }
        if(_JRun != null) {
            buffer.append(" JRun=");
            buffer.append(_JRun.toString());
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
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register("JParagraph", jParagraphClass == null ? (jParagraphClass = classForName("rennotia.jaxb.JParagraph")) : jParagraphClass);
        dispatcher.register("JRun", jRunClass == null ? (jRunClass = classForName("rennotia.jaxb.JRun")) : jRunClass);
        dispatcher.register("JSimulateDocument", jSimulateDocumentClass == null ? (jSimulateDocumentClass = classForName("rennotia.jaxb.JSimulateDocument")) : jSimulateDocumentClass);
        dispatcher.freezeElementNameMap();
        return dispatcher;
    }

    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


    private static class JRunPredicate implements PredicatedLists.Predicate {
        public void check(Object value) {
            if(value instanceof JRun) {
                return;
            } else {
                throw new InvalidContentObjectException(value, jRunClass == null ? (jRunClass = classForName("rennotia.jaxb.JRun")) : jRunClass);
            }
        }
    }


    static Class jParagraphClass;
    static Class jRunClass;
    static Class jSimulateDocumentClass;
}
