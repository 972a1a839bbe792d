package galraria.ml.bind;

import java.io.InputStream;
import java.util.HashMap;

import galraria.ml.marshal.XMLScanner;

/**
 * Maintains element-name/element-class mappings used to instantiate objects
 * while unmarshalling.
 */
public final class Dispatcher
{
    /**
     * Map from namespace URI strings to namespace-specific maps. A
     * namespace-specific map holds name-class mappings. Populated
     * in register();  frozen in unmarshal().
     */
    private HashMap namespaceMap = new HashMap();

    /**
     * Map from element names (without namespaces) to element classes.
     * Populated in register();  frozen in unmarshal().
     */
    private HashMap eltMap = new HashMap();
    /**
     * Indicates whether 'element name' mappings are frozen.
     * Ensures immutability after unmarshalling begins.
     */
    private volatile boolean eltMapFrozen = false;


    /**
     * Map from interface and superclasses to subclasses.  Populated in
     * register();  frozen in unmarshal().
     */
    private HashMap classMap = new HashMap();
    /**
     * Indicates whether 'class' mappings are frozen.
     * Ensures immutability after unmarshalling begins.
     */
    private volatile boolean classMapFrozen = false;


    /**
     * Registers an element name with a class.  Requires its argument to
     * implement Element.
     *
     * @param namespaceUri namespace-URI (may be null)
     *
     * @param elementName element-name (must not be null or empty)
     *
     * @param elementClass element class
     *
     * @exception IllegalStateException if the element-name map has already been frozen
     * @exception IllegalArgumentException if 'namespaceUri' (when not null) is empty or 'elementName' is empty or null or 'elementClass' is null
     * @exception ElementNameRegisteredException if the ('namespaceUri', 'elementName') tuple has already been registered
     *
     */
    private void register(String namespaceUri, String elementName, Class elementClass)
    {
        //check arguments
        if (eltMapFrozen)
            throw new IllegalStateException("Element-name map frozen");

        if (namespaceUri != null && namespaceUri.equals(""))
            throw new IllegalArgumentException("Empty namespace URI string");

        if (elementName == null || elementName.equals(""))
            throw new IllegalArgumentException("Null or empty element name");

        if (elementClass == null)
            throw new IllegalArgumentException("Null class");

        if (!MarshallableObject.class.isAssignableFrom(elementClass)) {
            throw new IllegalArgumentException("Element class " + elementClass + " not a subclass of " + MarshallableObject.class);
        }
        if (!Element.class.isAssignableFrom(elementClass)) {
                throw new IllegalArgumentException("Element class " + elementClass + " does not implement " + Element.class);
        }
        if (namespaceUri == null) {
            Class oldClass = (Class)eltMap.get(elementName);
            if (oldClass != null)
                throw new ElementNameRegisteredException(elementName, oldClass);
            eltMap.put(elementName, elementClass);
            return;
        }
        HashMap nm = (HashMap) namespaceMap.get(namespaceUri);
        if (nm == null) {
            nm = new HashMap();
            namespaceMap.put(namespaceUri, nm);
        }
        else {
            Class oldClass = (Class)nm.get(elementName);
            if (oldClass != null)
                throw new ElementNameRegisteredException(namespaceUri + ":" + elementName, oldClass);
        }
        nm.put(elementName, elementClass);
    }

    public void register(String elementName, Class elementClass) {

        register(null, elementName, elementClass);

    }


    /**
     * Freezes the element-name map so that no more mappings can be
     * added.
     *
     * @see #register(String, Class)
     */
    public void freezeElementNameMap()
    { eltMapFrozen = true; }


    /**
     * Overrides an interface or common superclass mapping to a more specific
     * subclass mapping at unmarshal time.  Necessary when an element name
     * has been bound to an interface.
     *
     * @param superclass interface or superclass
     *
     * @param subclass must be a subclass of the superclass
     *
     * @exception IllegalStateException if the class map has already been frozen
     * @exception IllegalArgumentException if either class argument is null, or the superclass is not derived from MarshallableObject, or the latter is not derived from the former
     * @exception IllegalArgumentException if either class has already been registered
     *
     * @see #lookup
     */
    public void register(Class superclass, Class subclass)
    {
        if (classMapFrozen)
            throw new IllegalStateException("Class map frozen");
        if (superclass == null)
            throw new IllegalArgumentException("Null superclass");
        if (subclass == null)
            throw new IllegalArgumentException("Null subclass");
        if (!MarshallableObject.class.isAssignableFrom(superclass)) {
            throw new IllegalArgumentException(superclass + " not a subclass of " + MarshallableObject.class);
        }
        if (!superclass.isAssignableFrom(subclass)) {
            throw new IllegalArgumentException(subclass + " not a subclass of " + superclass);
        }

        if (classMap.get(superclass) != null)
            throw new IllegalArgumentException("Class mapping already defined: " + superclass.toString());
        if (classMap.get(subclass) != null)
            throw new IllegalArgumentException("Class mapping already defined: " + subclass.toString());

        classMap.put(superclass, subclass);
    }


    /**
     * Freezes the class map so that no more overrides can be
     * defined.
     *
     * @see #register(Class, Class)
     */
    public void freezeClassMap()
    { classMapFrozen = true; }


    /**
     * Determines whether a class is mapped to a subclass.
     *
     * @param elementClass class
     *
     * @return mapped subclass or the argument, if no mapping has been defined
     *
     * @see #register(Class, Class)
     */
    public Class lookup(Class elementClass)
    {
        Class subclass = (Class)classMap.get(elementClass);
        return subclass != null ? subclass : elementClass;
    }


    /**
     * Determines the class mapped to an element name.
     *
     * @param namespaceUri namespace-URI (may be null)
     *
     * @param elementName element name
     *
     * @return mapped class
     *
     * @exception UnrecognizedElementNameException if the element-name/namespace-URI couple has not been registered
     * @exception UnrecognizedElementNameException if 'namespaceUri' is not null and has not been registered
     */
    private Class lookup(String namespaceUri, String elementName)
        throws UnrecognizedElementNameException
    {
        HashMap nm;
        if (namespaceUri == null)
            nm = eltMap;
        else {
            nm = (HashMap) namespaceMap.get(namespaceUri);
            if (nm == null)
                throw new UnrecognizedElementNameException(namespaceUri);
        }

        Class elementClass = (Class)nm.get(elementName);
        if (elementClass == null)
            throw new UnrecognizedElementNameException(elementName);

        return lookup(elementClass);
    }

    public Class lookup(String elementName)
        throws UnrecognizedElementNameException
    {
        return lookup(null, elementName);
    }


    /**
     * Merges a Dispatcher instance with another and returns one of the
     * arguments with mappings from both.
     *
     * @param dispatcher argument to merge
     *
     */
    private Dispatcher merge(Dispatcher dispatcher)
    {
        throw new UnsupportedOperationException();
    }


    /**
     * Instantiates an element derived from a subject class and initializes
     * it from an XML scanner.
     *
     * @param subjectClass subject class
     *
     * @param scanner XML scanner
     *
     * @exceptions UnmarshalException e
     */
    public RootElement unmarshal(XMLScanner scanner, Class subjectClass)
        throws UnmarshalException
    {
        Unmarshaller unmarshaller = new Unmarshaller(this, scanner);
        return unmarshaller.unmarshalRoot(subjectClass);
    }


    /**
     * Freezes the element-name and class mappings and asks a new Unmarshaller
     * to unmarshal the root element at the head of an XML scanner queue.
     *
     * @param scanner XML scanner
     *
     * @exceptions UnmarshalException e
     */
    public RootElement unmarshal(XMLScanner scanner)
        throws UnmarshalException
    {
        freezeElementNameMap();
        freezeClassMap();

        return unmarshal(scanner, lookup(null, scanner.peekStart()));
    }


    /**
     * Asks a new Unmarshaller to unmarshal the stream's root element.
     *
     * @param inputStream XML input stream
     *
     * @exceptions UnmarshalException e
     */
    public RootElement unmarshal(InputStream inputStream)
        throws UnmarshalException
    { return unmarshal(XMLScanner.open(inputStream)); }
}
