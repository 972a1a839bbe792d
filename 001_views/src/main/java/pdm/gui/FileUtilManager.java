package pdm.gui;

import java.io.File;

/**
 *  Implements File utility operations.
 */
public class FileUtilManager {


   /**
    *  Completely remove a single file or empty directory
    *
    *@param  f  directory reference
    */
   public static void removeFile(File f) {
      if (f.exists()) f.delete();
   }

   /**
    *  Walk the directory tree starting at the specified directory to delete its
    *  contents. Directories and files will be deleted along the way.
    *
    *@param  curDir  reference to current directory as source for walking
    */
   private static void walk(File curDir) {
      // Get a list of all files in directory given in String format by curDir.
      if (curDir.isDirectory()) {
         String[] dirArray = curDir.list();
         if (dirArray != null && dirArray.length > 0) {
            // Recursively call this walk routine for each entry found.
            int n = dirArray.length;
            for (int i = 0; i < n; i++) {
               walk(new File(curDir, dirArray[i]));
            }
         }
         // the directory is removed once its contents are gone
         removeFile(curDir);
      }
      else {
         removeFile(curDir);
      }

   }


   /**
    *  Performs File removal only after the walker has walked the entire tree of
    *  files and folders found at the selected location.
    *
    *@param  f  File Path
    */
   public static void removeAll(File f) {
      walk(f);
   }

}
