/*
 * Static helpers that print tagged messages to standard output.
 */
package navigation.pano;

public final class Log {

	public static void out(String val) {
		System.out.println("navigation.pano;.out: " + val);

	}

	public static void destToSource(String val) {
		System.out.println("vSpinEditor.destination to source  " + val);
	}
}
