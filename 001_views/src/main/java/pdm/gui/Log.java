/*
 * Static helpers that print prefixed log messages to standard output.
 */
package pdm.gui;

public final class Log {

	public static void fileExplorer(String message) {
		System.out.println("fileExplorer " + message);
	}

	public static void out(String message) {
		System.out.println("_, pdm.gui.out: " + message);
	}

}
