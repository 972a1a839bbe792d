package galraria.ml.bind;

public class ConversionFailureException extends RuntimeException
{
    /**
     * Gets the brief description of the conversion failure.
     */
    String getDescription()
    { return description; }

    private String description;


    /**
     * Initializes an exception described by 'description'.
     */
    public ConversionFailureException (String description)
    {
        this.description = description;
    }


    /**
     * Gets the exception's message.
     */
    public String getMessage ()
    {
        return "" + description + "";
    }
}
