/*
 * Keeps several molecular viewers in step by passing each mouse event from one component to every
 * registered viewer. Press, click, release and move events forward the event where needed and
 * reset each viewer's previous point to the event position. A drag applies each viewer's own mode
 * action with the same coordinates, repaints viewers that report being painted, then stores the
 * point as the new previous one. Viewers receive events only after being added through either add
 * method.
 */
package org.sysaLin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import org.openscience.jmol.MolecularDisplayViewer;

public class LinkedMouseManager extends MouseAdapter
	implements MouseMotionListener {

	/**
	 * Viewers in the order they were added; duplicates are not filtered, so a viewer added twice
	 * handles every event twice.
	 */
	private Vector panels = new Vector();
	int prevx = 0;
	int prevy = 0;
	
 /**
   * add a display panel to the list that gets processed
   */  
  public void addDisplayPanel(MolecularDisplayViewer d) {
    panels.addElement(d);
  }

 /**
   * add a display panel to the list that gets processed
   */  
  public void addMolecularDisplayViewer(MolecularDisplayViewer d) {
    panels.addElement(d);
  }

  public void mouseMoved(MouseEvent evt) {
    int x = evt.getX();
    int y = evt.getY();
    Enumeration e = panels.elements();
    while (e.hasMoreElements()) {
      MolecularDisplayViewer panel = (MolecularDisplayViewer)e.nextElement();
      // A plain move only records the point, so the next drag starts from the last hover position.
      panel.setPrevious(x,y);
    }
  }

  public void mouseDragged(MouseEvent evt) {
    int x = evt.getX();
    int y = evt.getY();
    // The event source must itself be a MolecularDisplayViewer, or this cast throws
    // ClassCastException.
    MolecularDisplayViewer m = (MolecularDisplayViewer)evt.getSource();
    m.getWorldX(x);
    m.getWorldY(y);
    Enumeration e = panels.elements();
    while (e.hasMoreElements()) {
      MolecularDisplayViewer panel = (MolecularDisplayViewer)e.nextElement();
      int mode = panel.getMode();

      if (panel.getWireFrameRotation())
	panel.updateWireRotation();
      // A mode matching none of these constants, such as DEFORM, gets only the wire-rotation step
      // and the repaint.
      if (mode == MolOverlayJPanel.ROTATE )
	panel.updateRotation(x, y);
      if (mode ==  MolOverlayJPanel.XLATE)
	panel.updateXLate(x,y);
      if (mode ==  MolOverlayJPanel.ZOOM)
	panel.updateZoom(x,y);
      if (mode ==  MolOverlayJPanel.PICK)
	panel.updatePick(x,y, evt);

      if (panel.getPainted()) {
	panel.repaint();
      }
      prevx = x;
      prevy = y;
      // Set after the update, so the next drag, for example from (15,12) after (10,10), is
      // measured from (15,12).
      panel.setPrevious(prevx, prevy);	
    }
  }
  

  public void mousePressed(MouseEvent evt) {
    Enumeration e = panels.elements();
    while (e.hasMoreElements()) {
      MolecularDisplayViewer panel = (MolecularDisplayViewer)e.nextElement();
      panel.updateMousePressed(evt);
      // The viewer handles the press before its previous point is reset to where the press
      // happened.
      panel.setPrevious(evt.getX(), evt.getY());
    }
  }

  public void mouseClicked(MouseEvent evt) {
    Enumeration e = panels.elements();
    while (e.hasMoreElements()) {
      MolecularDisplayViewer panel = (MolecularDisplayViewer)e.nextElement();
      panel.updateMouseClicked(evt);
      panel.setPrevious(evt.getX(), evt.getY());
    }
  }

  public void mouseReleased(MouseEvent evt) {
    Enumeration e = panels.elements();
    while (e.hasMoreElements()) {
      MolecularDisplayViewer panel = (MolecularDisplayViewer)e.nextElement();
      panel.updateMouseReleased(evt);
      panel.setPrevious(evt.getX(), evt.getY());
    }
  }
}
