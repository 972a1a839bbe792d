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
			if (mapsDir == null) {
				rt.exec("maps/resources/lib/win/cp.exe " + " \"" + src.getAbsolutePath() + "\"" + " \"" + dst.getAbsolutePath() + "\"");				
			} else {
				rt.exec(mapsDir + "/resources/lib/win/cp.exe " + " \"" + src.getAbsolutePath() + "\"" + " \"" + dst.getAbsolutePath() + "\"");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void dirTransferWin(File src, File dst) {
		try {

			Runtime rt = Runtime.getRuntime();
			String mapsDir = ApplicationContext.getProperty("maps");
			if (mapsDir == null) {
				rt.exec("maps/resources/lib/win/cp.exe -r " +  "\"" + src.getAbsolutePath() + "\"" + " \"" +  dst.getAbsolutePath() + "\"");
			} else {
				rt.exec(mapsDir + "/resources/lib/win/cp.exe -r " + "\"" + src.getAbsolutePath() + "\"" + " \"" +  dst.getAbsolutePath() + "\"");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
