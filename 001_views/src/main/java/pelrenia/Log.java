/*
 * Static logging hook for this package; out has an empty body, so its messages produce no output.
 */
package pelrenia;

public final class Log {
	

public Log() {
}

public static void out( String s ){
}
}
