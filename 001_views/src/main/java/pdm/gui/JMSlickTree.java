/*
 * A JTree that starts drags of File nodes and accepts drops on itself. A selection listener
 * records the File behind each selection event in selectedNode. A recognized drag gesture wraps
 * that file in a MyTransferable under the single INFO_FLAVOR and starts the drag with this tree as
 * its DragSourceListener. MyDropTargetAdapter, registered as the tree's DropTarget, accepts a drop
 * of that flavor as a move when the drop point maps to a row. Nodes are shown as file names, as
 * plain strings, or else as the value's class name.
 */
package pdm.gui;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class JMSlickTree extends JTree implements DragGestureListener, DragSourceListener {

	/**
	 * Cache for the File class; it is still null when INFO_FLAVOR is initialized just below, so
	 * classForName fills it at that point.
	 */
	static Class fileClass;

	public static final DataFlavor INFO_FLAVOR =
			new DataFlavor(fileClass == null ? (fileClass =
			classForName("java.io.File")) : fileClass, "File");

	/**
	 * The only flavor that MyTransferable reports.
	 */
	static DataFlavor[] flavors = { INFO_FLAVOR };

	private DropTargetListener mdtl = new MyDropTargetAdapter(this);

	private DragSource dragSource = null;
	private DragSourceContext dragSourceContext = null;
	private DragGestureRecognizer dgr = null;
	private DropTarget dropTarget = null;
	/**
	 * The last File recorded by the selection listener; nothing resets it to null, so clearing the
	 * selection leaves it in place for the drag gesture.
	 */
	private File selectedNode = null;
	private TreePath currentSelectedPath = null;

	public JMSlickTree(TreeModel tm) {
		super(tm);
		buildIt();
	}

	/**
	 * Inner class.  Handles a 'drop' occurring on this tree.
	 **/
	static class MyDropTargetAdapter extends DropTargetAdapter {

		private final JMSlickTree tree;

		MyDropTargetAdapter(JMSlickTree tree) {
			this.tree = tree;
		}

		public void drop(DropTargetDropEvent dtde) {
			try {
				Transferable tr = dtde.getTransferable();
				if (tr.isDataFlavorSupported(INFO_FLAVOR)) {

					//	this is the file being propagated...
					final File selectedFile = (File) tr.getTransferData(INFO_FLAVOR);
					final Point p = dtde.getLocation();
					final File destinationFile = (File) tr.getTransferData(INFO_FLAVOR);
					// The row comes from the drop point; getClosestRowForLocation gives a negative
					// row when the tree shows no rows, and the drop is then rejected.
					final int row = tree.getClosestRowForLocation(p.x, p.y);

					if (row < 0) {
						dtde.rejectDrop();
					} else {
						// The object to drop comes from the tree's recorded selection rather than
						// from the transfer data.
						final File objectToDrop = tree.selectedNode;

						dtde.acceptDrop(java.awt.dnd.DnDConstants.ACTION_MOVE);

						final Vector v = new Vector();
						v.addElement(objectToDrop);
					}
				} else {
					dtde.rejectDrop();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		//	accepts every drag as a move.
		public void dragOver(DropTargetDragEvent dtde) {
			dtde.acceptDrag(java.awt.dnd.DnDConstants.ACTION_MOVE);
		}
	}


	public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		if (value instanceof File) {
			return ((File) value).getName();
		} else if (value instanceof String)
			return (String) value;
		else {
			return value.getClass().getName();
		}
	}

	private void buildIt() {

		dragSource = DragSource.getDefaultDragSource();
		// Registers this tree as gesture listener for copy-or-move drags, so dragGestureRecognized
		// runs when the user starts a drag.
		dgr = dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
		// Makes the tree a drop target handled by mdtl, the adapter built during field
		// initialization.
		dropTarget = new DropTarget(this, mdtl);
		addTreeSelectionListener(new TreeSelectionListener() {

				public void valueChanged(TreeSelectionEvent tse) {
					// Nodes may be Files directly or DefaultMutableTreeNodes that wrap a File; any
					// other node leaves selectedNode unchanged.
					currentSelectedPath = tse.getPath();
					Object userObject = currentSelectedPath.getLastPathComponent();
					if (userObject instanceof File) {
						selectedNode = (File) userObject;
					} else if (userObject instanceof DefaultMutableTreeNode) {
						userObject = ((DefaultMutableTreeNode) userObject).getUserObject();
						if (userObject instanceof File) {
							selectedNode = (File) userObject;
						}
					}
				}
			});

		addMouseMotionListener(new MouseMotionListener() {

				public void mouseDragged(MouseEvent e) {
					// Clears the visible selection while dragging; selectedNode keeps the last
					// recorded file.
					getSelectionModel().clearSelection();
				}

				public void mouseMoved(MouseEvent e) {
				}
			});

		addMouseListener(new MouseListener() {

				public void mouseClicked(MouseEvent e) {
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseReleased(MouseEvent e) {
				}

				public void mouseEntered(MouseEvent e) {
				}

				public void mouseExited(MouseEvent e) {
				}
			});

	}

	public void dragGestureRecognized(DragGestureEvent dge) {
		// Clearing first does not lose the dragged file, because getSelectedNode reads the
		// recorded field and not the selection model.
		getSelectionModel().clearSelection();

		File node = getSelectedNode();
		if (node != null) {
			MyTransferable trans = new MyTransferable(node);
			Cursor cursor = selectCursor(dge.getDragAction());
			dropTarget.getDropTargetContext().dropComplete(true);
			dragSource.startDrag(dge, cursor, trans, this);
		}
	}

	private File getSelectedNode() {
		return selectedNode;
	}


	/**
	 * Returns an appropriate cursor based upon the given drop-action
	 * @param a int representing a drag action
	 * @return a <code>Cursor</code> object specific to the passed in drag action
	 */
	private Cursor selectCursor(int a) {
		// Only an exact move action gets the move cursor; copy and copy-or-move, the recognizer's
		// action set, get the copy cursor.
		return (a == DnDConstants.ACTION_MOVE) ? DragSource.DefaultMoveDrop : DragSource.DefaultCopyDrop;
	}

	/**
	 * The drag source callbacks do nothing; the drop is handled only on the drop-target side.
	 */
	public void dragDropEnd(DragSourceDropEvent dsde) {
	}

	public void dragEnter(DragSourceDragEvent dsde) {
	}

	public void dragExit(DragSourceEvent dse) {
	}

	public void dragOver(DragSourceDragEvent dsde) {
	}

	public void dropActionChanged(DragSourceDragEvent dsde) {
	}

	static Class classForName(String c) {
		try {
			// Turns a missing class into NoClassDefFoundError, an Error, so the static initializer
			// needs no checked-exception handling.
			return (Class) Class.forName(c);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

	//	Inner class, used for quick-and-easy transfer object.
	class MyTransferable implements Transferable {

		private Object transfering = null;;

		public MyTransferable(Object ob) {
			transfering = ob;
		}

		//--------------------IMPLEMENTED INTERFACE SIGNATURES----------------------------------------

		public boolean isDataFlavorSupported(DataFlavor flavor) {
			// Uses DataFlavor equality, so any flavor equal to INFO_FLAVOR qualifies.
			return flavor.equals(INFO_FLAVOR);
		}

		//	Returns the object being transferred, whatever the flavor.
		public Object getTransferData(DataFlavor flavor) {
			return transfering;
		}

		public DataFlavor[] getTransferDataFlavors() {
			return flavors;
		}

	}
}
