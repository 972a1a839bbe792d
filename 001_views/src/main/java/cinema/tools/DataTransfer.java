/*
 * Copies a file into a directory under its own name, overwriting any file there; when both
 * canonical paths match nothing is copied, and any failure becomes a RuntimeException.
 */
package cinema.tools;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DataTransfer  {
	/** copies the file f1 into the directory f2 */
	public static void fileTransferWin(File f1, File f2){		
		try{
			if (!f1.getCanonicalFile().equals(new File(f2, f1.getName()).getCanonicalFile()))
				Files.copy(f1.toPath(), new File(f2, f1.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}catch(Exception ioe){
			throw new RuntimeException("Could not copy " + f1 + " into " + f2, ioe);
		}
	}
}
