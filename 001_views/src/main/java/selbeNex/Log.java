package selbeNex;

/**
 * Logging stubs; only setView writes output.
 */
public final class Log {

	public static void out(String s) {}
	public static void err(String s) {}
	public static void warning(String s) {}
	public static void setView(String s) {
		System.out.println("setView "+s); 
	}
}
