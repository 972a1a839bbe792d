/*
 * Stand-in for the old molecular display library (org.openscience.jmol), which no
 * registry serves: only the members the project calls.
 */
package org.openscience.jmol;

import java.awt.event.MouseEvent;

/** A panel that takes the mouse gestures which turn, move and zoom a molecule. */
public interface MolecularDisplayViewer {
    void setPrevious(int x, int y);
    double getWorldX(int x);
    double getWorldY(int y);
    int getMode();
    boolean getWireFrameRotation();
    void updateWireRotation();
    void updateRotation(int x, int y);
    void updateXLate(int x, int y);
    void updateZoom(int x, int y);
    void updatePick(int x, int y, MouseEvent e);
    boolean getPainted();
    void repaint();
    void updateMousePressed(MouseEvent e);
    void updateMouseClicked(MouseEvent e);
    void updateMouseReleased(MouseEvent e);
}
