/*
 * Presents a directory tree on disk as a Swing TreeModel, where each node is a java.io.File. The
 * root is either a fixed path given to the constructor, or the current user project's root, which
 * is looked up again on every getRoot call. getChild, getChildCount and getIndexOfChild each list
 * the directory again and sort the names through one static ViewModel. Their indices agree only
 * while the directory's contents and that ordering stay the same. Listener registration is
 * ignored, so changes are never pushed to the tree, and callers swap in a new model to refresh.
 */
package pdm.gui;

import java.io.File;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import pdm.gui.treeview.ViewModel;
import pdm.usr.PDMApplicationContext;

/**
 *  The &lt;FileSystemModel&gt; adapts the TreeModel interface to provide an
 *  abstraction of the project file system beneath the target subproject (user) space.
 *  This class models the referenced project directory structure only.
 *
 * @see pdm.gui.FileSystemTreePanel
 * @see pdm.gui.FileExplorer
 * @see javax.swing.tree.TreeModel
 */

public class FileSystemModel implements Serializable, TreeModel {

   private String root; //the root of this filesystem
   private boolean fixedRoot = false;
   /**
    * Static, so one ViewModel orders children for every FileSystemModel instance.
    */
   private static ViewModel sorter = new ViewModel();

   public FileSystemModel(String root) {
      this.root = root;
      this.fixedRoot = true;
   }

   public FileSystemModel() {

      root = PDMApplicationContext.getCurrentUserProjectDB().getRoot();

   }

   public Object getRoot() {

      // A fixed root always yields a new File built from the constructor's path, and the project
      // context is never consulted.
      if (fixedRoot) {
         return new File(root);
      }

      root = PDMApplicationContext.getCurrentUserProjectDB().getRoot();

      return PDMApplicationContext.getCurrentUserProjectDB().getRootDirectory();
   }

   public Object getChild(Object parent, int index) {
      File dir = (File) parent;
      // The index must fall within the count that getChildCount reports for the same directory
      // contents.
      String[] kids = sortIt(dir, dir.list());
      return new File(dir, kids[index]);
   }

   protected String[] sortIt(File parent, String[] files) {
      Vector v = sorter.sortFiles(files, parent);
      String[] ar = new String[v.size()];

      // Copies the sorted Vector into an array, keeping its order.
      for (int ii = 0; ii < v.size(); ii++) {
         ar[ii] = (String) v.elementAt(ii);
      }
      return ar;
   }

   public ViewModel getViewModel() {
      return sorter;
   }

   public int getChildCount(Object parent) {
      File f = (File) parent;
      // A regular file or a missing path reports zero children.
      if (f.isDirectory()) {
         String[] kids = sortIt(f, f.list());
         return kids.length;
      }
      else {
         return 0;
      }
   }

   public boolean isLeaf(Object node) {
      File fileNode = (File) node;
      return fileNode.isFile();
   }

   public void valueForPathChanged(TreePath path, Object newValue) {
   }

   public int getIndexOfChild(Object parent, Object child) {
      File dir=(File)parent;
      File kid=(File)child;
      int indx=-1;
      String[] ar = sortIt(dir,dir.list());
      for(int ii=0;ii<ar.length;ii++) {
         // Matches on the exact name only, and returns -1 when the child is not in the sorted
         // listing.
         if(kid.getName().equals(ar[ii])) {
               indx=ii;
               break;
         }
      }
      return indx;
   }

   public void addTreeModelListener(TreeModelListener l) {
      // listeners are ignored
   }

   public void removeTreeModelListener(TreeModelListener l) {}


}
