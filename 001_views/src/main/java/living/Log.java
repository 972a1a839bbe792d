package living;

/**
 * <p>Title: Log</p>
 *
 * <p>Description: use this class when debugging code for the living objects
 * package.</p>
 *
 */

public final class Log
{

    public static void out( String s )
    {
        System.out.println( "living:Log: : " +  s );

    }
}
