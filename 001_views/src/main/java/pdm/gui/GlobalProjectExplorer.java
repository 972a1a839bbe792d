package pdm.gui;

import java.io.File;

import pdm.usr.PDMApplicationContext;

/**
 * This class is basically a utility method wrapper for accessing the
 * project explorer and resources contained within
 *
 * @see pdm.gui.FileExplorer
 */

public final class GlobalProjectExplorer {


   private static FileExplorer fileExplorer = null;

   
   public GlobalProjectExplorer() {} 

   /**
    * Used by FileExplorer to setup this resource
    * @param exp
    */
   public static void setFileExplorer(FileExplorer exp) {
         fileExplorer = exp;
   }

   /**
    * Used by any class after object creation events where
    * the tree should be refreshed to reflect changes in the
    * file system.
    * @see pdm.gui.FileSystemTreePanel
    */
   public static void refreshFileExplorer() {
      File root = PDMApplicationContext.getCurrentUserProjectDB().getRootDirectory();
      fileExplorer.refresh(root);
   }
}
