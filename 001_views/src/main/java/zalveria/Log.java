/*
 * Prints a message to standard output with a fixed prefix.
 */
package zalveria;

public final class Log {
    public static void out(String message) {
        System.out.println("zalveria.Log.out, zalveria.out: " + message);
    }
}
