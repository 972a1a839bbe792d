/*
 * Writes a message to standard output after a fixed prefix.
 */
package cinema.tools;

public final class Log {
    public static void out(final String message) {
		System.out.println("cinematools, cinema.tools;.out: " + message);

	}
}
