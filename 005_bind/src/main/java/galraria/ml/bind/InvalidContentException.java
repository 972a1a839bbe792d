package galraria.ml.bind;

/**
 * Indicates invalid element content.
 */
public class InvalidContentException extends LocalValidationException
{
    /**
     * Gets the brief description of the content failure.
     */
    String getDescription()
    { return description; }

    private String description;


    /**
     * Initializes an exception without a description.
     */
    InvalidContentException()
    {
    }


    /**
     * Initializes an exception described by 'description'.
     */
    public InvalidContentException(String description)
    {
        this.description = description;
    }


    /**
     * Gets the exception's message.
     */
    public String getMessage()
    {
        return "" + description + "";
    }
}
