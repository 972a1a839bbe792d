/*
 * Copies files or directories by running a bundled cp.exe, found under the "maps" property
 * directory or a relative maps path, and waiting for it to exit. Any failure is printed and
 * rethrown wrapped in a RuntimeException.
 */
package gdm.transfer;

import java.io.File;

import util.ApplicationContext;

public class NativeProcessDataTransfer {

	public NativeProcessDataTransfer() {
		super();
	}

	public static void fileTransferWin(File src, File dst) {
		try {
			Runtime rt = Runtime.getRuntime();
			String mapsDir = ApplicationContext.getProperty("maps");
			Process p;
			if (mapsDir == null) {
				p = rt.exec("maps/resources/lib/win/cp.exe " + " \"" + src.getAbsolutePath() + "\"" + " \"" + dst.getAbsolutePath() + "\"");				
			} else {
				p = rt.exec(mapsDir + "/resources/lib/win/cp.exe " + " \"" + src.getAbsolutePath() + "\"" + " \"" + dst.getAbsolutePath() + "\"");
			}
			awaitProcess(p);
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof InterruptedException) {
				// Restores the interrupt flag that waitFor cleared, so callers can still see the
				// interruption.
				Thread.currentThread().interrupt();
			}
			throw new RuntimeException(e);
		}
	}

	private static void awaitProcess(Process p) throws Exception {
		try {
			// Closing stdin first gives the child end of input; the finally block closes its
			// output streams even if waiting fails.
			p.getOutputStream().close();
			p.waitFor();
		} finally {
			p.getInputStream().close();
			p.getErrorStream().close();
		}
	}

	public static void dirTransferWin(File src, File dst) {
		try {

			Runtime rt = Runtime.getRuntime();
			String mapsDir = ApplicationContext.getProperty("maps");
			Process p;
			if (mapsDir == null) {
				// The -r flag makes cp copy the directory tree recursively.
				p = rt.exec("maps/resources/lib/win/cp.exe -r " +  "\"" + src.getAbsolutePath() + "\"" + " \"" +  dst.getAbsolutePath() + "\"");
			} else {
				p = rt.exec(mapsDir + "/resources/lib/win/cp.exe -r " + "\"" + src.getAbsolutePath() + "\"" + " \"" +  dst.getAbsolutePath() + "\"");
			}
			awaitProcess(p);
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
			throw new RuntimeException(e);
		}
	}

}
