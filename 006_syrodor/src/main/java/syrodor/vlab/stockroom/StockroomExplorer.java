/*
 * Builds the stockroom panel: a titled pane holding a split pane, with the StockroomTree in a
 * scroll pane on top and a FileDescriptionViewer for the current selection below. The viewer is
 * built around the tree, and focus traversal is wired so focus passes from the tree to the viewer
 * and back. getStockroom exposes the tree created here.
 */
package syrodor.vlab.stockroom;

import syrodor.realm.filesystem.views.FileDescriptionViewer;
import syrodor.vlab.workspace.Workspace;
import syrodor.widgets.IBorderFactory;
import syrodor.widgets.ISplitPane;
import syrodor.widgets.ITitledPane;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 *
 * A utility frame for managing the tree representative of a stockroom.
 *
 */
public class StockroomExplorer extends ITitledPane {
  
  private StockroomTree stockroom;
  
  
  /**
   * Creates a new instance of StockroomExplorer.
   */
  public StockroomExplorer( Workspace labWorkspace ) {
    super("Stockroom Explorer...");

    // Gives the panel a narrow, tall preferred size of 180 by 800 pixels.
    setPreferredSize(new Dimension(180, 800));

    // Create the stockroom
    stockroom = new StockroomTree(labWorkspace);
    
    // Add a description viewer that shows the description of the currently selected
    // folder (and its contents) or the file.
    FileDescriptionViewer comment = new FileDescriptionViewer(stockroom);
    stockroom.setNextFocusableComponent(comment);
    comment.setNextFocusableComponent(stockroom);
    
    // A split pane to hold the stockroom and the comment viewer
    ISplitPane splitPane = new ISplitPane(45);
    // Adds the split pane's one-touch arrows, which collapse either side in a single click.
    splitPane.setOneTouchExpandable(true);
    
    // Add the stockroom to the top
    JScrollPane scrollPane = new JScrollPane(stockroom);
    scrollPane.setBorder(IBorderFactory.createLineBorder());
    splitPane.setTopComponent(scrollPane);

    // Add the comment viewer to the bottom
    Border lineB = IBorderFactory.createLineBorder();
    // Puts the line border outside and the padding inside it: one pixel top and bottom and two
    // pixels left and right, so the description text does not touch the line.
    Border spaceB = IBorderFactory.createEmptyBorder(1, 2, 1, 2);
    Border bothB = IBorderFactory.createCompoundBorder(lineB, spaceB);
    comment.setBorder(bothB);
    splitPane.setBottomComponent(comment);
    
    // Add the completed splitpane to the stockroom frame
    add(splitPane);
  }
  
  
  /**
   * Returns the tree instance created in the constructor, which is never null once construction
   * finishes.
   */
  public StockroomTree getStockroom() {
    return stockroom;
  }
}
