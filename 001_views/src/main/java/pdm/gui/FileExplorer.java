package pdm.gui;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 *  FileExplorer builds the project tree (FileSystemTreePanel) and its directory
 *  model. The tree is given a TreeListener object as a selection listener, which
 *  notifies the file selection listeners and updates the directory model for
 *  the selected tree element.
 */
public class FileExplorer {

   private FileSystemTreePanel projectTree = null;
   private JTable projectInfoTable = new JTable();
   private DirectoryModel directoryModel = null;
   private FileSystemModel model = null;
   private Vector filelisteners = new Vector();
   private Hashtable selectedFiles = new Hashtable();

   /**
    *  Instantiates a new FileExplorer panel instance (constructor)
    */
   public FileExplorer() {
      buildExplorer();
   }

   /**
    *  Refreshes the file system tree to changes
    *
    *@param  dir  directory path (file) to be refreshed
    */
   public void refresh(File dir) {

      if (dir.isDirectory()) {
         directoryModel.setDirectorySilently(dir);
         projectTree.refreshRoot();
      }
   }

   /**
    *  Sets the current selected active file
    *
    *@param  p   treePath reference
    */
   public void setCurrentPath(TreePath p) {
      Object o = p.getLastPathComponent();

      File f;

      f = (File) o;

      if (f.isDirectory()) {
         directoryModel.setDirectory(f);
      }
   }

   public void setCurrentPath(File f) {

      if (f.isDirectory()) {
         directoryModel.setDirectory(f);
      }

   }

   public void addFileSelectionListener(FileSelectionListener fs) {
      filelisteners.addElement(fs);
   }


   /**
    *  Builds the graphical interface for the explorer
    */
   private void buildExplorer() {

      model = new MetaFileSystemModel();
      directoryModel = new DirectoryModel((File) model.getRoot(), this);

      FileSystemTreePanel p1 = new FileSystemTreePanel(model);

      p1.getTree().addTreeSelectionListener(new TreeListener(directoryModel));

      projectTree = p1;

      GlobalProjectExplorer.setFileExplorer(this);
   }

  
   /**
    * Notifies each registered FileSelectionListener of the selected Files,
    * passing the Hashtable containing them to its setSelectedFiles method.
    */


   private void notifyFilesListeners(Hashtable filesToSet) {
      FileSelectionListener fileset = null;

      for (Enumeration e = filelisteners.elements(); e.hasMoreElements(); ) {
         fileset = (FileSelectionListener) e.nextElement();
         fileset.setSelectedFiles(filesToSet);
      }
   }

   /**
    *  Gets the associated file tree
    *
    *@return    the FileSystemTreePanel reference
    */
   public FileSystemTreePanel getProjectTreePanel() {
      return projectTree;
   }

   public JTable getProjectInfoTable() {
      return projectInfoTable;
   }

   //The default tree selection listener.
   protected class TreeListener implements TreeSelectionListener {
      DirectoryModel model;

      public TreeListener(DirectoryModel model) {
         this.model = model;
      }

      public void valueChanged(TreeSelectionEvent e) {

         selectedFiles = new Hashtable();
         //walk selected paths and create selected File(s): the tree's selection, not the paths that changed
         TreePath p[] = ((javax.swing.JTree) e.getSource()).getSelectionPaths();
         if (p == null) p = new TreePath[0];
         for(int i=0; i<p.length; i++) {
            Object o = (p[i]).getLastPathComponent();
            if(o instanceof File) {
               File f = (File)o;
               String cnt = new StringBuffer().append("i:").append(i).toString();
               selectedFiles.put(cnt, f);
            }
         }

         //fire the event to subscribers
         notifyFilesListeners(selectedFiles);
         
         TreePath path = e.isAddedPath() ? e.getPath() : (p.length > 0 ? p[p.length - 1] : null);
         Object o = path == null ? null : path.getLastPathComponent();

         File f;

         if (o instanceof File) {
            f = (File) o;

            if (f.isDirectory()) {

               model.setDirectory(f);

            }
            else {
               model.setDirectory(null);
            }
         }
         else {
            model.setDirectory(null);
         }
      }
   }

}  //EOC
