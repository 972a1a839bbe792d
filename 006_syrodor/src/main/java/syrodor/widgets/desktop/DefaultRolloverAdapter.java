package syrodor.widgets.desktop;

import syrodor.widgets.IDesktop;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Rollover adapter for IDesktop.
 */
public class DefaultRolloverAdapter implements RolloverAdapter {

    private IDesktopComponent current = null;	// Current rollover, in focus, component.
    private IDesktop desktop 		  = null;	// IDesktop rollovers are associated with.

    /**
     *  @see syrodor.widgets.desktop.RolloverAdapter#setCurrent
     */
    public void setCurrent(IDesktopComponent currentComp) {
        if (currentComp != this.current) {
            setRollover(this.current, false);
            setRollover(currentComp,  true);
            this.current = currentComp;
        }
    }
    private void setRollover(IDesktopComponent comp, boolean rollover) {
        // Sets rollover state and issues paint call.
        if (comp != null) {
            if (rollover != comp.isRollover()) {
                comp.setRollover(rollover);
                comp.repaint();
            }
        }
    }

    /**
     * Constructor.
     */
    public DefaultRolloverAdapter(IDesktop desktop) {
        this.desktop = desktop;
        desktop.addMouseListener(new DefaultRolloverAdapter.ExitAdapter(this));
        desktop.addMouseMotionListener(new DefaultRolloverAdapter.MotionAdapter(this));
    }

    private static final class MotionAdapter extends MouseMotionAdapter {
        private final DefaultRolloverAdapter instance;
        MotionAdapter(final DefaultRolloverAdapter instance) {
            this.instance = instance;
        }
        /**
         * User has moved the mouse.
         */
        public void mouseMoved(MouseEvent evt) {
            int xPos = evt.getX();
            int yPos = evt.getY();
            IDesktopComponent lastComp = instance.current;						// Current becomes last.
            instance.setCurrent(instance.desktop.getIDesktopComponentAt(xPos,yPos));	// Update "current".
            if (lastComp != instance.current) {
                if (lastComp != null)  lastComp.mouseExited();		// Notify component it's no longer being moused over.
                if (instance.current != null) instance.current.mouseEntered();  	// Notify component it is being moused over.
            }
            if (instance.current != null) {
                instance.current.mouseMoved(xPos-instance.current.getX(), yPos-instance.current.getY());
            }
        }
    }

    private static final class ExitAdapter extends MouseAdapter {
        private final DefaultRolloverAdapter instance;
        ExitAdapter(final DefaultRolloverAdapter instance) {
            this.instance = instance;
        }
        /**
         * The mouse has left the desktop.
         */
        public void mouseExited(MouseEvent evt) {
            if (instance.current != null) {
                instance.current.mouseExited();		// Notify component it's no longer being moused over.
            }
            instance.setCurrent(null);
        }
    }
}
