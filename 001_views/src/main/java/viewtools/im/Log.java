/*
 * Prints a message to standard output behind a fixed prefix.
 */
package viewtools.im;

final public class Log {
    public static void out(String mess) {
	System.out.println(", viewtools.im.out: "+mess);
    }

}
