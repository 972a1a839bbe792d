/*
 * A desktop manager for internal frames. It keeps frames inside their parent while they are
 * dragged or resized, places icons in rows along the bottom edge, and deselects every sibling
 * frame or iconified frame in the same layer when one frame is activated. iconifyFrame computes an
 * icon's position with getBoundsForIconOf only the first time a frame is iconified, then marks the
 * frame with setWasIcon so later iconifications reuse the icon's last bounds. deactivateFrame does
 * nothing.
 */
package syrodor.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;

import javax.swing.DefaultDesktopManager;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;

public class MultiEnabledDesktopManager extends DefaultDesktopManager
{
    static final String PREVIOUS_BOUNDS_PROPERTY = "previousBounds";    
    static final String HAS_BEEN_ICONIFIED_PROPERTY = "wasIconOnce";
    
    /**
     * Removes the frame from its parent and adds its desktopIcon in its
     * place.
     */
    public void iconifyFrame(JInternalFrame frame)
    {
        Component desktopIcon = frame.getDesktopIcon();
        
        // Only the first iconification positions the icon; after that the icon keeps whatever
        // bounds it last had.
        if (!wasIcon(frame))
        {
            Rectangle bounds = getBoundsForIconOf(frame);
            desktopIcon.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
            setWasIcon(frame, Boolean.TRUE);
        }
        
        // The frame is swapped for its icon in the same container, the area it covered is
        // repainted, and the frame is deselected, ignoring a veto.
        Container c = frame.getParent();
        c.remove(frame);
        c.add(desktopIcon);
        c.repaint(frame.getX(),frame.getY(), frame.getWidth(),
            frame.getHeight());
        
        try { frame.setSelected(false); } catch (PropertyVetoException e2) {}
    }
    
    /**
     * To activate a frame we have to walk all its siblings and make sure
     * they aren't selected.
     */
    public void activateFrame(JInternalFrame frame)
    {
        Container c = frame.getParent();
        Component [] children;
        
        // An iconified frame has no parent, so its icon's container is used instead; if neither
        // has a parent, there is nothing to deactivate.
        if (c == null)
        {
            c = frame.getDesktopIcon().getParent();
            if (c == null)
                return;
        }
        
        // If our parent is a JDesktop we can make use of the layer API
        if (c instanceof JLayeredPane)
        {
            c = ((JLayeredPane)c);
            // In a layered pane only components in the frame's own layer are visited, so selected
            // frames in other layers stay selected.
            children = ((JLayeredPane)c).getComponentsInLayer
                (JLayeredPane.getLayer(frame));
        }
        else
            children = c.getComponents();
        
        for (int i = 0, numC = children.length; i < numC; i++)
        {
            if (children[i] != frame && children[i] instanceof JInternalFrame)
            {
                JInternalFrame iFrame = (JInternalFrame)children[i];
                
                if (iFrame.isSelected())
                    try { iFrame.setSelected(false); }
                catch (PropertyVetoException e2) {}
            }
            else if (children[i] instanceof JInternalFrame.JDesktopIcon &&
                children[i] != frame.getDesktopIcon())
            {
                JInternalFrame iFrame = ((JInternalFrame.JDesktopIcon)children[i]).
                    getInternalFrame();
                
                if (iFrame.isSelected())
                    try { iFrame.setSelected(false); }
                catch (PropertyVetoException e2) {}
            }
        }
        
        frame.moveToFront();
    }
    
    /**
     * Does nothing.
     */
    public void deactivateFrame(JInternalFrame f)
    {}

    /**
     * Keep the frame within the parent's bounds.
     */
    public void dragFrame(JComponent f, int newX, int newY)
    {
        Rectangle b = f.getParent().getBounds();
        Rectangle fBounds = f.getBounds();
        
        // Clamps the position so the whole frame stays in the parent: first to at least 0, then to
        // at most the parent size minus the frame size. For example, parent width 500, frame width
        // 200 and newX 350 give 300; a frame wider than its parent ends with a negative x.
        if (newX < 0)
            newX = 0;
        if (newY < 0)
            newY = 0;
        
        if (newX + fBounds.width > b.width)
            newX = b.width - fBounds.width;
        if (newY + fBounds.height > b.height)
            newY = b.height - fBounds.height;
        
        super.dragFrame(f, newX, newY);
    }
    
    /**
     * Keep the frame inside the parent bounds.
     */
    public void resizeFrame(JComponent f, int newX, int newY, int newWidth, int newHeight)
    {
        Rectangle b = f.getParent().getBounds();
        
        // Moving a left or top edge past 0 shrinks the frame by the overshoot so the opposite edge
        // stays put. For example, newX -10 with width 200 becomes x 0 with width 190. Right and
        // bottom edges are then cut at the parent's width and height.
        if (newX < 0)
        {
            newWidth += newX;
            newX = 0;
        }
        if (newY < 0)
        {
            newHeight += newY;
            newY = 0;
        }
        
        if (newX + newWidth > b.width)
            newWidth = b.width-newX;
        if (newY + newHeight > b.height)
            newHeight = b.height-newY;
        
        super.resizeFrame(f, newX, newY, newWidth, newHeight);
    }
    
    /**
     * Returns the bounds a desktopIcon will take when added to the
     * desktop. Currently, the bounds are along the lower-left hand side.
     */
    protected Rectangle getBoundsForIconOf(JInternalFrame f)
    {
        // We have to walk all the components in our grand-parent's tree
        Rectangle parentBounds = f.getParent().getBounds();
        Dimension iconSize = f.getDesktopIcon().getPreferredSize();
        int w = iconSize.width;
        int h = iconSize.height;
        // The default is the lower-left corner: x 0, with y one icon height above the parent's
        // bottom.
        int x = 0;
        int y = parentBounds.height-h;
        
        // If we have no parent fall through and use the lower-left rule.
        if (f.getParent() == null && f.getDesktopIcon().getParent() ==
            null)
            return new Rectangle(x, y, w, h);
        
        // Find out the bottom-most leftmost Rectangle and place the
        // icon immediately to its right
        {
            JInternalFrame iFrame = null;
            Container grandParent;
            grandParent = f.getParent();
            
            // If the frame is being de-iconified then our parent is
            // null. We will use our desktopIcons parent to derive the
            // bounds from
            if (grandParent == null)
                grandParent = f.getDesktopIcon().getParent();
            
            int numC = grandParent.getComponentCount();
            int xLimit = 0, yLimit = parentBounds.height;
            
            // Scans every frame and icon in the container, skipping f and any frame never
            // iconified. It tracks the smallest icon top y and, at that y, the largest right edge.
            // If no other icon is found, yLimit stays at the parent height, y keeps its default
            // and x becomes 0.
            for (int i = numC-1; i >= 0; i--)
            {
                // Handle the frame case
                if (grandParent.getComponent(i) instanceof JInternalFrame)
                    iFrame = (JInternalFrame)grandParent.getComponent(i);
                
                // Handle the desktopIcon case
                else if (grandParent.getComponent(i) instanceof JInternalFrame.JDesktopIcon)
                    iFrame = (((JInternalFrame.JDesktopIcon)grandParent.
                    getComponent(i)).getInternalFrame());
                else
                    iFrame = null;
                
                if (iFrame != null)
                {
                    if (iFrame != f && wasIcon(iFrame))
                    {
                        Rectangle currentBounds = iFrame.getDesktopIcon().getBounds();
                        
                        if (currentBounds.y < yLimit)
                        {
                            yLimit = currentBounds.y;
                            xLimit = currentBounds.x + currentBounds.width;
                        }
                        // If equal we then use the leftmost rule
                        else if (currentBounds.y == yLimit &&
                            currentBounds.x + currentBounds.width >
                            xLimit)
                            xLimit = currentBounds.x + currentBounds.width;
                    }
                }
            }
            
            // Use the row of the bottom-most existing icon, if any.
            if (yLimit != parentBounds.height)
                y = yLimit;
            // Apply the value to the next slot
            x = xLimit;
        }
        
        // Wrap to the row above if the icon does not fit.
        if (x + w > parentBounds.width)
        {
            x = 0;
            y -= h;
        }
        
        return new Rectangle(x, y, w, h);
    }
}
