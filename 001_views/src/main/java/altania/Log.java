/*
 * Both print and out ignore their argument, so nothing is written.
 */
package altania;

public final class Log {
	
	public static void print(String arg) {
	}
	
	public static void out(String arg) {
	}
}
