/*
 * Builds the explorer's tree view: a JTree over a FileSystemModel, drawn with
 * CustomTreeCellRenderer and wrapped in a scroll pane filling this panel. An inner listener stores
 * the most recent expansion or selection path in currentPath. Because the model ignores tree model
 * listeners, a refresh replaces the model itself, then repaints. FileExplorer adds its own
 * selection listener through getTree.
 */
package pdm.gui;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import widgets.SmallScrollBar;

/**
 *  This &lt;FileSystemTreePanel&gt; creates the tree for the file explorer.  It uses
 *  the &lt;FileSystemModel&gt; as its model and the CustomTreeCellRenderer as its icon
 *  renderer.
 * @see pdm.gui.CustomTreeCellRenderer
 * @see pdm.gui.FileSystemModel
 * @see pdm.gui.FileExplorer
 *
 */
public class FileSystemTreePanel extends JPanel {
   private JTree tree;
   private TreePath currentPath = null;


   public FileSystemTreePanel() {
      // Uses the project-based model, so the root follows the current user project.
      this(new FileSystemModel());
   }

   public FileSystemTreePanel(String root) {
      this(new FileSystemModel(root));
   }

   public FileSystemTreePanel(FileSystemModel model) {
      this.tree = new JMSlickTree(model);
      tree.setFont(new Font("Helvetica", Font.PLAIN, 10));
      CustomTreeCellRenderer treeRender = new CustomTreeCellRenderer();
      tree.setCellRenderer(treeRender);
      // Discontiguous selection lets several paths be selected at once; FileExplorer's listener
      // reads all of them.
      tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);


      // track the current path on expansion and selection events
      FileSystemTreeListener lis = new FileSystemTreeListener();
      tree.addTreeExpansionListener(lis);
      tree.addTreeSelectionListener(lis);

      tree.setRootVisible(true);
      tree.setShowsRootHandles(true);
      tree.putClientProperty("JTree.lineStyle", "Angled");

      JScrollPane sp = SmallScrollBar.createScrollPane(tree);

      setLayout(new BorderLayout());
      add(sp, BorderLayout.CENTER);

   }

   public JTree getTree() {
      return this.tree;
   }

   public void refreshRoot() {

      // A fresh no-argument model takes its root from the current user project, so a fixed root
      // given to the constructor is replaced.
      this.tree.setModel(new FileSystemModel());

      this.tree.repaint();

   }

   public void refreshRoot(FileSystemModel fsm) {

      // The given model replaces the current one, so the tree shows that model's root from now on.
      this.tree.setModel(fsm);

      this.tree.repaint();

   }

   protected void displayAvailableLinks(TreePath currentTreePath) {

   }


   class FileSystemTreeListener implements TreeExpansionListener, TreeSelectionListener {

      public void treeCollapsed(TreeExpansionEvent e) {
      }

      public void treeExpanded(TreeExpansionEvent e) {
         // Expanding a node also makes it the current path, so currentPath holds whichever
         // expansion or selection happened last.
         currentPath = e.getPath();
      }

      public void valueChanged(TreeSelectionEvent e) {

         // getPath returns the first path in the change, which may be a path that was just removed
         // from the selection.
         currentPath = e.getPath();

         if (currentPath != null) {
            currentPath.getLastPathComponent().toString();

            displayAvailableLinks(currentPath);

         }

      }
   }


}
