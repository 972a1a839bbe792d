/*
 * Forwards mouse drags to a MolecularViewer as drag actions with mode code 0, skipping any event
 * whose position equals the last one forwarded.
 */
package views.braroNia;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Handles mouse events (pressed movement)
 */

public class MolecularViewer_MouseMotionAdapter extends MouseMotionAdapter
{
    MolecularViewer viewer = null;

    /**
     * Last forwarded drag point, starting at -1, so the first drag is forwarded unless it lands
     * exactly at (-1,-1); it is not reset between separate drags.
     */
    int prevx = -1, prevy=-1;
    public MolecularViewer_MouseMotionAdapter(MolecularViewer MV)
    {
        this.viewer = MV;
    }

    public void mouseDragged(MouseEvent e)
    {
        int x = e.getX();
        int y = e.getY();

        /** no movement, return... */
        if (x == prevx && y == prevy) return;

        /** drag action; the first case is always taken */
        switch (1) {
            case 1:
                // Mode 0 is sent whatever button or modifier is held, because the switch value is
                // fixed.
                viewer.mouseDragAction(0, x, y);
                break;
            case 2:
                viewer.mouseDragAction(4, x, y);
                break;
            case 3:
                viewer.mouseDragAction(8, x, y);
                break;
            case 4:
                viewer.mouseDragAction(9, x, y);
                break;
            case 5:
                viewer.mouseDragAction(5, x, y);
                break;
            default:
                viewer.mouseDragAction(e.getModifiers(), x, y);
        }
        // Stored only after forwarding, so repeated events at one pixel reach the viewer once.
        prevx = x;
        prevy = y;
    }
}
