package org.sysaLin;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

import org.openscience.jmol.AtomType;
import org.openscience.jmol.ChemFile;
import org.openscience.jmol.DisplaySettings;
import org.openscience.jmol.MolecularDisplayViewer;
import org.openscience.jmol.StatusBar;

/**
 * The main panel which performs coordinated display of all data
 * and handles mouse events.
 */
public class MolOverlayJPanel extends JPanel 
	implements Runnable, MolecularDisplayViewer, MouseListener{

    /**
     * mogrid_list holds Vector of MolOverlayGrid objects
     */
	private Vector mogrid_list = new Vector();

	/**
	 * for the display window as a whole
	 */
	private DisplaySettings settings= new DisplaySettings();

	/**
	 * counter which keeps track of how many molecules were added
	 */
	private int currentIndex=0;

	/**
	 * selection tree for the displayed molecules
	 */
	private JMolecularSelectionTreeJPanel treePanel = null;

	/**
	 * modes which can be changed to
	 * used by the other classes to perform actions
	 */
	
	public static final int ROTATE = 0;
	public static final int ZOOM = 1;
	public static final int XLATE = 2;
	public static final int PICK = 3;
	public static final int DEFORM = 4;
	public static final int MEASURE = 5;
	
	/**
	 * current mouse mode
	 */
	private int mode = 0;

	public MolOverlayJPanel() {

		// AtomType needs a reference to this panel.
		AtomType.setJPanel(this);

		init();
	}

	public void init() {
	}

	public MolecularTreeModel createMolecularTreeModel() { 
		return new MolecularTreeModel();
	}
	
	public MolecularTreeModel getMolecularTreeModel() { 
		
		if (treePanel == null
				||treePanel.getTreeModel()==null
				|| !(treePanel.getTreeModel() instanceof MolecularTreeModel))
			return null;

		return (MolecularTreeModel)treePanel.getTreeModel();
	}


	public void setJMolecularSelectionTreeJPanel(JMolecularSelectionTreeJPanel tp) {
		treePanel=tp;
		treePanel.addMouseListener(this);
	}
	
	public void start() {
	}

	public void run() {
	}

	public Vector getSelected() {
		return treePanel.getSelected();
	}

	public void removeSelected() {
		mogrid_list.removeAll(getSelected());
		updateTreePanel();
		repaint();
	}
		
	public void paint(Graphics g) {

		/**
		 * Clear the background, then loop through the grids and call their paint
		 */
		g.setColor(Color.white);
		g.fillRect(3,3,getSize().width-3, getSize().height-3);

		for (int i=0; i< mogrid_list.size(); i++) {
			MolOverlayGrid mgrid = (MolOverlayGrid)mogrid_list.elementAt(i);
			if (mgrid.getSize().width <= 0)
			  mgrid.setBounds(0,0,getSize().width, getSize().height);
			if (mgrid.getVisible())
				mgrid.paint(g);
		}
	}

	/**
	 * set the atoms/bonds to display by loading a file
	 * @param cf for this MoleculeJPanel
	 */
	public void setChemFile(ChemFile cf) {
		mogrid_list.removeAllElements();
		addChemFile(cf);
		updateTreePanel();
	}

	/**
	 * add the atoms/bonds to display by loading a file
	 * @param cf for this MoleculeJPanel
	 */
	public void addChemFile(ChemFile cf) {
		DisplaySettings settings = new DisplaySettings();
		MolOverlayGrid grid = new MolOverlayGrid(new StatusBar(), settings, this);
		grid.setBounds(0, 0, getSize().width, getSize().height);
		grid.setChemFile(cf, currentIndex++);
		mogrid_list.addElement(grid);
		updateTreePanel();
	}

	/**
	 * set two molecules to display.
	 * @param cf original file which is to be overlayed
	 * @param newCF target file which cf is to be overlayed upon
	 */
	public void setChemFile(ChemFile cf, ChemFile newCF) {
		// sets the first
		setChemFile(cf);
		// just adds the second
		addChemFile(newCF);
	}
		
	/**
	 * Reset the grids to their initial orientation
	 */
	public void rotateToInit() {
		Enumeration e = mogrid_list.elements();
		while (e.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)e.nextElement();
			if (!mgrid.getVisible() && !mgrid.getRotatable()) continue;
			mgrid.rotateToInit();
		}
	}

	public void invertXAxis() {
		Enumeration e = mogrid_list.elements();
		while (e.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)e.nextElement();
			if (mgrid.getVisible())
				mgrid.invertXAxis();
		}
	}

	/**
	 * @param x left
	 * @param y top
	 * @param w width
	 * @param h height
	 */
	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x,y,w,h);
		Enumeration e = mogrid_list.elements();
		while (e.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)e.nextElement();
			mgrid.setBounds(0, 0, w, h);
		}
	}


	public void updateWireRotation() {
		Enumeration e = mogrid_list.elements();
		while (e.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)e.nextElement();
			if (mgrid.getVisible())
				mgrid.updateWireRotation();
		}
	}

	public void updateRotation(int x, int y) {
		Enumeration e = mogrid_list.elements();
		while (e.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)e.nextElement();
			if (mgrid.getVisible() && mgrid.getRotatable())
				mgrid.updateRotation(x,y);
		}
		repaint();
	}

	public void updateXLate(int x, int y) {
		Enumeration e = mogrid_list.elements();
		while (e.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)e.nextElement();
			if (mgrid.getVisible() && mgrid.getTranslatable())
				mgrid.updateXLate(x,y);
		}
	}

	public void updateZoom (int x, int y) {
		Enumeration e = mogrid_list.elements();
		while (e.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)e.nextElement();
			if (mgrid.getVisible() && mgrid.getZoomable())
				mgrid.updateZoom(x,y);
		}
	}

	public void updatePick(int x, int y, MouseEvent e) {
		Enumeration ee = mogrid_list.elements();
		while (ee.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)ee.nextElement();
			if (mgrid.getVisible())
				mgrid.updatePick(x,y, e);
		}
	}
	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	public boolean getWireFrameRotation() {
		Enumeration _mogrid_list = mogrid_list.elements();
		if (! _mogrid_list.hasMoreElements()) 
			return true;
		MolOverlayGrid mgrid = (MolOverlayGrid)_mogrid_list.nextElement();
		return mgrid.getWireFrameRotation();
	}

	public boolean getPainted() {
		Enumeration _mogrid_list = mogrid_list.elements();
		if (! _mogrid_list.hasMoreElements())
		  return false;
		MolOverlayGrid mgrid = (MolOverlayGrid)_mogrid_list.nextElement();
		return mgrid.getPainted();
	}

	public void updateMouseReleased(MouseEvent e) {
		Enumeration ee = mogrid_list.elements();
		while (ee.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)ee.nextElement();
			if (mgrid.getVisible())
				mgrid.updateMouseReleased(e);
		}
	}

	public void updateMouseClicked(MouseEvent e) {
		Enumeration ee = mogrid_list.elements();
		while (ee.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)ee.nextElement();
			if (mgrid.getVisible())
				mgrid.updateMouseClicked(e);
		}
	}

	public void updateMousePressed(MouseEvent e) {
		Enumeration ee = mogrid_list.elements();
		while (ee.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)ee.nextElement();
			if (mgrid.getVisible())
				mgrid.updateMousePressed(e);
		}
	}
	
	public double getWorldX(int x) {
		return -0.01;
	}

	public double getWorldY(int y) {
		return -0.01;
	}

	public void setPrevious(int x, int y) { 
		Enumeration ee = mogrid_list.elements();
		while (ee.hasMoreElements()) {
			MolOverlayGrid mgrid = (MolOverlayGrid)ee.nextElement();
			if (mgrid.getVisible())
				mgrid.setPrevious(x,y);
		}
	}

	
	public void updateTreePanel() {

		if (treePanel==null)
			return;
		
		MolecularTreeModel treeModel = new MolecularTreeModel(mogrid_list);

		treePanel.setModel(treeModel);		
	}

   public void mouseClicked(MouseEvent e) {
		repaint();
	}
	
	public void mousePressed(MouseEvent e) {
		repaint();
	}
	public void mouseReleased(MouseEvent e) {
	}
	
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
}
