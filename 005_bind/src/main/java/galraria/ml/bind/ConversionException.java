package galraria.ml.bind;

import java.io.PrintStream;

public class ConversionException extends UnmarshalException
{

    private final Throwable cause;


    /**
     * Initializes an exception.
     *
     * @param message brief error message
     */
    public ConversionException(String message)
    {
        super(message);
        cause = null;
    }

    /**
     * Initializes a conversion-exception with a referenced cause.
     *
     * @param message brief error message
     *
     * @param cause throwable
     */
    public ConversionException(String message, Throwable cause)
    {
        super(message + ": " + cause.toString());
        this.cause = cause;
    }

    /**
     * Returns reference to the cause.
     */
    public Throwable getCause()
    { return cause; }


    /**
     * Prints exception stack trace.
     *
     * @param out target stream
     */
    public void printStackTrace(PrintStream out)
    {
        super.printStackTrace(out);
    }
}
