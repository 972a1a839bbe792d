/*
 * Prints a message to standard output after a fixed package prefix.
 */
package selbeNex.actions;

public final class Log {
    public static void out(String output) {
	System.out.println("out, selbeNex.actions.out: "+output);
    }
}
