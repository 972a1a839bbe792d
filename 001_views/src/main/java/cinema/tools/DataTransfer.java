package cinema.tools;

import java.io.File;

import util.ApplicationContext;

public class DataTransfer  {
	public static void fileTransferWin(File f1, File f2){		
		try{
		Runtime rt = Runtime.getRuntime();
			if(ApplicationContext.getProperty("maps")!= null)				
				rt.exec(ApplicationContext.getProperty(
						"maps")
						+ "/resources/lib/win/cp.exe "
						+ ' ' + '"' + f1.getAbsolutePath()
						+ '"' + ' ' + '"' + f2.getAbsolutePath() + '"');
				else rt.exec("maps/resources/lib/win/cp.exe "
						+ ' ' + f1.getAbsolutePath() + ' ' + f2.getAbsolutePath() );
			
		}catch(Exception ioe){
			ioe.printStackTrace();
		}
	}
}
