package galraria.ml.bind;

/**
 * Indicates that a method has been called without a required argument value.
 */
public class NoValueException extends RuntimeException
{
    /**
     * Returns an argument description.
     */
    String getDescription()
    { return description; }

    private String description;


    /**
     * Initializes an exception described by 'description'.
     */
    public NoValueException(String description)
    {
        this.description = description;
    }
}
