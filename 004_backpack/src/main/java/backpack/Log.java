/*
 * Prints backpack log messages to standard output, each method adding its own fixed prefix so the
 * kind of message shows in the console.
 */
package backpack;

/**
 * Logs messages for the Backpack subsystem.
 */
public final class Log{
	
	/**
	 * Errors also go to standard output rather than standard error, marked only by the "err "
	 * prefix.
	 */
	public static void err(String str){
	 	System.out.println("err "+str);
	}
	
	public static void out(String str){
		System.out.println("_, backpack.out: "+str);
	}
	
	public static void state(String str){
		System.out.println("_, backpack.out **STATE**: "+str);
	}
	public static void interaction(String str){
		System.out.println(" backpack.out: interaction : "+str);
	}

	public static void backpack(String str){ 
		System.out.println("backpack "+str);
	}
}
