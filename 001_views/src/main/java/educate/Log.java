package educate;

/**
 * Prints messages to standard output with the "educate.out: " prefix.
 */
public final class Log
{

    public static void out(String _message)
    {
        System.out.println("educate.out: " + _message);

    }

}
