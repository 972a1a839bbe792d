/*
 * Static helpers print workbench messages to standard output, each prefixed with a tag for its
 * kind.
 */
package workbench;

/**
 * Utility for logging workbench
 *
 */
public final class Log {
	
	/**
	 * Errors also go to standard output, not standard error.
	 */
	public static void err(String s){
		System.out.println("err "+s);
	}
	
	public static void out(String s){
		System.out.println("Workbench workbench.out: "+s);
	}

	public static void link(String s){
		System.out.println("link  "+s );
	}
	
}
