/*
 * Chooses the tree icon for each stockroom node from its depth, whether it can hold children,
 * whether it is expanded and, for leaves, the type string of the AbstractFile in its user object.
 * Folders at the top two levels get door icons, deeper folders get cabinet icons, and leaves get a
 * vessel or document icon. All icons are static constants loaded once when the class initializes
 * and shared by every renderer instance.
 */
package syrodor.vlab.stockroom;

import syrodor.realm.filesystem.AbstractFile;
import syrodor.realm.filesystem.views.FileTreeCellRenderer;
import syrodor.realm.filesystem.views.FileTreeNode;
import syrodor.widgets.ImageLoader;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.TreeNode;

/**
 * 
 * A renderer for rendering the nodes of a Stockroom FileTree.
 * 
 */
public class SFileNodeRenderer extends FileTreeCellRenderer {
	
	/**
	 * Returns the icon to use as the node icon for the specified node.
	 *  
	 * @see syrodor.realm.filesystem.views.FileTreeCellRenderer#getNodeIcon(syrodor.realm.filesystem.views.FileTreeNode, boolean)
	 */
	public Icon getNodeIcon( FileTreeNode node, boolean expanded ) {
		
		// A null grandparent means the node is either the root or a direct child of the root, so
		// both of these levels are drawn as doors.
		TreeNode parent = node.getParent();
		TreeNode grandparent = null;
		if(parent != null)
			grandparent = parent.getParent();
		
		// If this node has kids and it is the root or a child of the root, and....
		if(node.getAllowsChildren() && grandparent == null) {
			
			// ...this node is expanded, return the open door,
			if(expanded)
				return doorOpen;
			// ...otherwise, return the closed door.
			else
				return doorClosed;
		}
		
		// Else, if this node has kids and it is deeper in the tree, and...
		else if(node.getAllowsChildren()) {
			
			// ...this node is expanded, return an open cabinet (full or empty),
			// otherwise the closed cabinet.
			ImageIcon icon = cabinetClosed;
			// An expanded cabinet shows full or empty depending on its current child count. A
			// collapsed cabinet always shows closed, whatever it contains.
			if(expanded) {
				if(node.getChildCount() > 0)
					icon = cabinetOpenFull;
				else
					icon = cabinetOpenEmpty;
			}
			
			return icon;
		}	
		// Else, pick the icon from the file type.
		else {
			
			// Leaves must carry an AbstractFile as their user object. Their type is a string such
			// as "solution/50mlBuret", where the part after the slash names the vessel.
			String fileType = ((AbstractFile)node.getUserObject()).getType();
			if(fileType.startsWith("solution")) {
						
				// The flask is the default for any solution vessel not named below.
				ImageIcon icon = erlenmeyerFlask;
				
				// Takes everything after the first slash, so "solution/3lCarboy" gives "3lCarboy".
				// With no slash, indexOf is -1 and the substring starts at 0. The whole type is
				// then compared, matches none of the names, and the flask is kept.
				String vessel = fileType.substring(fileType.indexOf("/")+1);
				if(vessel.equals("50mlBuret"))
					icon = buret;
				else if(vessel.equals("100mlBottle"))
					icon = bottle;
				else if(vessel.equals("3lCarboy"))
					icon = carboy;
				else if(vessel.equals("2500mlBottle"))
					icon = bottle2500;
				
				return icon;
			}
			else if(fileType.startsWith("file")) {
				
				return file;
			}
		}
		
		// Only leaves whose type starts with neither "solution" nor "file" reach this line, and
		// they get the flask too.
		return erlenmeyerFlask;
	}
	
	
	/**
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		// Returns a new renderer rather than copying this one. The icons are static, so the new
		// instance draws the same icons.
		return new SFileNodeRenderer();
	}
	
	
	// Constants
	public static final ImageIcon doorClosed = 
		ImageLoader.getImageIcon("images/doorSR.gif");
	
	/**
	 * Like every icon constant here, this is loaded once through ImageLoader when the class
	 * initializes, and all renderers share it.
	 */
	public static final ImageIcon doorOpen =
		ImageLoader.getImageIcon("images/doorOpenSR.gif");
	

	public static final ImageIcon cabinetClosed = 
		ImageLoader.getImageIcon("images/cabinetSR.gif");
	
	public static final ImageIcon cabinetOpenEmpty =
		ImageLoader.getImageIcon("images/cabinetOpenEmptySR.gif");
	
	public static final ImageIcon cabinetOpenFull =
		ImageLoader.getImageIcon("images/cabinetOpenSR.gif");


	public static final ImageIcon erlenmeyerFlask =
		ImageLoader.getImageIcon("images/erlenmeyerFlaskSR.gif");
	
	
	public static final ImageIcon buret =
		ImageLoader.getImageIcon("images/buretSR.gif");
	
	public static final ImageIcon bottle =
		ImageLoader.getImageIcon("images/bottle100mLSR.gif");
	
	public static final ImageIcon bottle2500 =
		ImageLoader.getImageIcon("images/bottle2500mLSR.gif");
	
	public static final ImageIcon carboy =
		ImageLoader.getImageIcon("images/carboySR.gif");
	
	public static final ImageIcon file =
		ImageLoader.getImageIcon("images/fileSR.gif");

}
