package galraria.ml.bind;

/**
 * Indicates that an element name has already been registered.
 *
 * @see Dispatcher
 */
public class ElementNameRegisteredException extends RuntimeException
{
    /**
     * Returns the element-name that has already been registered.
     */
    public String getElementName()
    { return elementName; }

    /**
     * Returns the target mapped by the Dispatcher.
     */
    public Class getTargetClass()
    { return targetClass; }

    private String elementName;

    private Class targetClass;


    /**
     * Initializes an exception.
     *
     * @param elementName element-name that has already been registered
     * @param targetClass target mapped by the Dispatcher
     */
    public ElementNameRegisteredException(String elementName, Class targetClass)
    {
        this.elementName = elementName;
        this.targetClass = targetClass;
    }

    /**
     * Gets the exception's message.
     */
    public String getMessage()
    {
        return "Element name " + elementName + " already mapped to " + targetClass + "";
    }
}
