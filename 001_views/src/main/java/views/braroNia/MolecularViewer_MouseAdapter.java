/*
 * Passes each mouse press position to MolecularViewer.mouseDown; no button or modifier information
 * is forwarded.
 */
package views.braroNia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Handles mouse events (button pressed): forwards the position to the viewer
 */

public class MolecularViewer_MouseAdapter extends MouseAdapter

{
    private MolecularViewer viewer = null;

    public MolecularViewer_MouseAdapter(MolecularViewer MV)
    {
        this.viewer = MV;
    }

    public void mousePressed(MouseEvent e)
    {
        viewer.mouseDown(e.getX(), e.getY());
    }
}
