package pdm.gui;

import java.util.Hashtable;

/**
 * Listener notified of the Files selected in the project tree.
 */

public interface FileSelectionListener {


   /**
    * Receives the currently selected Files.
    *
    *@param  filesToSet  the selected Files
    */
   public void setSelectedFiles(Hashtable filesToSet);
}
