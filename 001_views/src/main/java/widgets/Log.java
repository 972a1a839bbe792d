/*
 * Writes tagged messages to standard output with a fixed widgets prefix.
 */
package widgets;

public final class Log {

	public static void anima(String s) {
	System.out.println("WIDGETS : anima "+s);
	}

	public static void out(String msg) {
	System.out.println("WIDGETS , widgets.out: "+msg);
	}
}
