package vellarix;

// Prints messages to standard output with a package prefix
public  final class Log
{
    public  static void out( String _message )
    {
        System.out.println( "vellarix, vellarix.out: " + _message );
    }
}
