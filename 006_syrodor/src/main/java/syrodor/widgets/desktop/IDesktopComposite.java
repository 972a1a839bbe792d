/*
 * Groups desktop components into one composite that paints them, hit-tests them, passes mouse
 * events to them and positions them by constraints. Children are kept in insertion order in one
 * vector and constraints in another. doLayout places a child only after every component it depends
 * on has been placed, then shifts the group so its smallest x and y become 0 and sizes the
 * composite to the group's extent. An optional anchor component makes the composite follow that
 * component's movement between layouts, and the desktop margin clamps the final position. Colours,
 * font, selection and rollover set on the composite are pushed down to every child, and cloning
 * copies the children and rebuilds the constraints by index.
 */
package syrodor.widgets.desktop;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

public class IDesktopComposite extends IDesktopComponent {
    /**
     * Children in insertion order. This order is the paint order, so later children are drawn on
     * top, and getComponentAt searches it back to front so the topmost child wins.
     */
    private Vector children = new Vector();
    /**
     * Constraints linking pairs of components. getConstraintsFor matches a component on either
     * side of a constraint.
     */
    private Vector constraints = new Vector();

    /**
     * Component whose movement the composite follows. anchorComponent sets it together with
     * anchorPosition, and doLayout reads both only when the anchor is non-null.
     */
    private IDesktopComponent anchor = null;
    private RelativeLocation anchorPosition = null;
    //The anchor point last computed from the anchor component
    private double anchorX = 0;
    private double anchorY = 0;

    /**
     * Child currently under the mouse. mouseMoved uses it to send entered and exited events only
     * when the hovered child changes, and mouseExited clears it.
     */
    private IDesktopComponent mouseOver = null;

    /**
     * False only while invalidate is running doLayout.
     */
    private boolean valid = true;

    /**
     * Copies through the copy constructor, so the children are cloned rather than shared.
     */
    public Object clone() {
        return new IDesktopComposite(this);
    }

    /**
     * Appends the child at the end, so it paints on top and is hit first. The child takes the
     * composite's current four colours but not its font.
     */
    public void add(IDesktopComponent component) {
        children.insertElementAt(component, children.size());
        component.setParent(this);

        component.setBackgroundColor(getBackgroundColor());
        component.setForegroundColor(getForegroundColor());
        component.setSelectedColor(getSelectedColor());
        component.setRolloverColor(getRolloverColor());
    }

    /**
     * Besides detaching the child, drops every constraint that names it on either side, so later
     * layouts do not refer to a component that is no longer a child.
     */
    public void remove(IDesktopComponent component) {
        children.removeElement(component);
        component.setParent(null);
        Enumeration elements = getConstraintsFor(component).elements();
        while(elements.hasMoreElements()) {
            IDConstraint idc = (IDConstraint) elements.nextElement();
            constraints.removeElement(idc);
        }
    }

    /**
     * Paints the children in list order, each in its own coordinate space. The origin moves to the
     * child's corner and the clip narrows to the child's size, then both are restored so the next
     * child starts from the composite's own origin and clip.
     */
    public void paintChildren(Graphics g) {
        Rectangle clip = g.getClipBounds();
        IDesktopComponent child;
        Enumeration elements = children.elements();
        while(elements.hasMoreElements()) {
            child = (IDesktopComponent) elements.nextElement();
            g.translate(child.getX(), child.getY());
            g.clipRect(0,0, child.getWidth(), child.getHeight());
            child.paint(g);
            g.translate(-child.getX(), -child.getY());
            // Restoring the saved clip is needed because clipRect only ever shrinks the clip;
            // without it, each child would also be clipped to all earlier children.
            g.setClip(clip);
        }

    }

    /**
     * Hit test that ignores the composite's own rectangle. It is true only if some child contains
     * the point after the point is moved into that child's coordinates, so gaps between children
     * do not count.
     */
    public boolean contains(int x, int y) {
        boolean contains = false;
        IDesktopComponent child;
        Enumeration elements = children.elements();
        while(elements.hasMoreElements()) {
            child = (IDesktopComponent) elements.nextElement();
            if(child.contains(x - child.getX(), y - child.getY())) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public void addConstraint(IDConstraint idconst) {
        constraints.addElement(idconst);
    }

    public void removeConstraint(IDConstraint idconst) {
        constraints.removeElement(idconst);
    }

    public void removeConstraints(Vector idconsts) {
        IDConstraint idconst;
        Enumeration elements = idconsts.elements();
        while(elements.hasMoreElements()) {
            idconst = (IDConstraint) elements.nextElement();
            removeConstraint(idconst);
        }
    }

    public void removeAllConstraints() {
        constraints.removeAllElements();
    }

    /**
     * Collects into a new vector every constraint where the component is the dependant or the
     * independant, and returns an empty vector when none match. Because the result is separate
     * from the main list, remove can iterate it while it deletes from the main list.
     */
    public Vector getConstraintsFor(IDesktopComponent component) {
        Vector result = new Vector();
        IDConstraint constraint;
        Enumeration elements = constraints.elements();
        while(elements.hasMoreElements()) {
            constraint = (IDConstraint) elements.nextElement();
            if(constraint.getDependant().equals(component) || constraint.getIndependant().equals(component)) {
                result.addElement(constraint);
            }
        }
        return result;
    }

    /**
     * Records the anchor and the point on it that anchorPosition selects, rounded up. For example,
     * an anchor at x=10 with width 25 and position EAST gives anchorX = ceil(10 + 25 * 1.0) = 35.
     * doLayout later compares this stored point with the anchor's current point to move the
     * composite.
     */
    public void anchorComponent(IDesktopComponent anchor, RelativeLocation anchorPosition) {
        this.anchor = anchor;
        this.anchorPosition = anchorPosition;
        anchorX = Math.ceil(anchor.getX() + anchor.getWidth() * anchorPosition.getX());
        anchorY = Math.ceil(anchor.getY() + anchor.getHeight() * anchorPosition.getY());
    }

    public void doLayout() {
        // Children not yet placed, and those already placed. A component can be placed only when
        // none of its independants is still in remaining.
        Vector remaining = new Vector();
        Vector completed = new Vector();

        Enumeration elements = children.elements();
        while(elements.hasMoreElements()) {
            remaining.addElement(elements.nextElement());
        }

        boolean canContinue = true;
        IDesktopComponent component;
        // Each pass places at most one component and then restarts the scan. If a full pass places
        // none, for example when two components are constrained on each other, canContinue stays
        // false and the loop ends, leaving those components at their previous coordinates.
        while(remaining.size() > 0 && canContinue) {
            canContinue = false;
            elements = remaining.elements();
            while(elements.hasMoreElements()) {
                component = (IDesktopComponent) elements.nextElement();
                //Check to see if this component depends on a component
                //that has not been positioned yet
                boolean canPosition = true;
                Vector componentConstraints = getConstraintsFor(component);
                Enumeration enum2 = componentConstraints.elements();
                while(enum2.hasMoreElements()) {
                    IDConstraint constraint = (IDConstraint) enum2.nextElement();
                    if(constraint.getDependant().equals(component)) {
                        if(remaining.contains(constraint.getIndependant())) {
                            canPosition = false;
                            break;
                        }
                    }
                }

                // The component is reset to (0,0) first, so one that is never a dependant ends up
                // at the origin. With several constraints on it, the last one in the list decides
                // its position.
                if(canPosition) {
                    int x = 0;
                    int y = 0;
                    component.setX(x);
                    component.setY(y);
                    enum2 = componentConstraints.elements();
                    while(enum2.hasMoreElements()) {
                        IDConstraint constraint = (IDConstraint) enum2.nextElement();
                        if(constraint.getDependant().equals(component)) {
                            IDesktopComponent independant = constraint.getIndependant();
                            RelativeLocation independantPosition = constraint.getIndependantPosition();
                            RelativeLocation dependantPosition = constraint.getDependantPosition();
                            // Target x is the point on the independant, truncated to int, minus
                            // the matching point on this component, plus the constraint offset.
                            // For example, an independant at x=10 with width 40 and position EAST
                            // gives 50; a dependant with width 20 and position WEST subtracts 0;
                            // an offset of 5 then gives x=55.
                            x = (int) ((int) (independant.getX() + independant.getWidth() * independantPosition.getX())
                                - component.getWidth() * dependantPosition.getX())
                                + constraint.getXOffset();
                            y = (int) ((int) (independant.getY() + independant.getHeight() * independantPosition.getY())
                                - component.getHeight() * dependantPosition.getY())
                                + constraint.getYOffset();
                            component.setX(x);
                            component.setY(y);
                        }
                    }
                    completed.addElement(component);
                    remaining.removeElement(component);
                    canContinue = true;
                    // Restarts the scan of remaining after a removal, instead of continuing an
                    // enumeration over the vector that was just changed.
                    break;
                }
            }
        }

        // Only children give an extent to measure; an empty composite collapses to zero size.
        if(children.size() > 0) {
            //Work out the reference point
            int referenceX = Integer.MAX_VALUE;
            int referenceY = Integer.MAX_VALUE;
            int x2 = Integer.MIN_VALUE;
            int y2 = Integer.MIN_VALUE;
            elements = children.elements();
            while(elements.hasMoreElements()) {
                component = (IDesktopComponent) elements.nextElement();
                referenceX = (component.getX() < referenceX)?component.getX():referenceX;
                referenceY = (component.getY() < referenceY)?component.getY():referenceY;
                int cx2 = component.getX() + component.getWidth();
                int cy2 = component.getY() + component.getHeight();
                x2 = (cx2 > x2)?cx2:x2;
                y2 = (cy2 > y2)?cy2:y2;
            }

            // Shifts all children so the smallest x and y become 0, which leaves x2 and y2 as the
            // group's width and height. For example, children spanning x from -15 to 45 move by
            // +15, and the width becomes 60.
            if(referenceX != 0 || referenceY != 0) {
                elements = children.elements();
                while(elements.hasMoreElements()) {
                    component = (IDesktopComponent) elements.nextElement();
                    component.setX(component.getX() - referenceX);
                    component.setY(component.getY() - referenceY);
                }
                x2 = x2 - referenceX;
                y2 = y2 - referenceY;
            }

            //Work out the preferred bounds for the panel
            int preferredX = getX();
            int preferredY = getY();
            //Anchor code here
            if(getAnchor() != null) {
                IDesktopComponent anchor = getAnchor();
                RelativeLocation location = getAnchorPosition();
                //obtain the anchor point from the object
                double px = Math.ceil(anchor.getX() + location.getX() * anchor.getWidth());
                double py = Math.ceil(anchor.getY() + location.getY() * anchor.getHeight());
                //obtain offset from the anchor point
                preferredX = (int) (preferredX + (anchorX - px));
                preferredY = (int) (preferredY + (anchorY - py));
                anchorX = px;
                anchorY = py;
            }
            //Keep the panel within the desktop margins
            if(getDesktop() != null) {
                int margin = getDesktop().getMargin();
                if(preferredX < margin) {
                    preferredX = margin;
                }
                if(preferredY < margin) {
                    preferredY = margin;
                }
                if(preferredX + x2 > getDesktop().getWidth() - margin) {
                    preferredX = getDesktop().getWidth() - margin - x2;
                }
                if(preferredY + y2 > getDesktop().getHeight() - margin) {
                    preferredY = getDesktop().getHeight() - margin - y2;
                }
            }

            // Width and height are the normalised extents x2 and y2.
            setBounds(preferredX, preferredY, x2, y2);
        } else {
            setDimensions(0, 0);
        }
    }

    /**
     * Runs a layout immediately. isValid reports false only for the duration of that layout.
     */
    public void invalidate() {
        valid = false;
        doLayout();
        valid = true;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Asks the topmost child under the point, in that child's coordinates; a point over no child
     * is not draggable.
     */
    public boolean isDraggableFrom(int x, int y) {
        boolean isDraggable = false;
        IDesktopComponent component = getComponentAt(x, y);
        if(component != null) {
            isDraggable = component.isDraggableFrom(x - component.getX(), y - component.getY());
        }
        return isDraggable;
    }

    /**
     * Only an actual change updates the composite and passes the same state to every child, so
     * children are not notified again when the state is already set.
     */
    public void setSelected(boolean selected) {
        if(selected != isSelected()) {
            super.setSelected(selected);
            IDesktopComponent component;
            Enumeration elements = children.elements();
            while(elements.hasMoreElements()) {
                component = (IDesktopComponent) elements.nextElement();
                component.setSelected(selected);
            }
        }
    }

    /**
     * Uses the same change-only propagation as setSelected. children can be null only if this runs
     * before the field initialisers, as happens when a superclass constructor calls this override.
     */
    public void setRollover(boolean rollover) {
        if(rollover != isRollover()) {
            super.setRollover(rollover);
            IDesktopComponent component;
            if(children != null) {
                Enumeration elements = children.elements();
                while(elements.hasMoreElements()) {
                    component = (IDesktopComponent) elements.nextElement();
                    component.setRollover(rollover);
                }
            }
        }
    }

    /**
    <p>Obtain the component at point (x, y) in relative coordinates
    </p>
    */
    public IDesktopComponent getComponentAt(int x, int y) {
        IDesktopComponent component = null;
        int cx = 0;
        int cy = 0;
        IDesktopComponent child;
        // Searches from the last child back to the first, so where children overlap, the one
        // painted last is returned. Returns null when no child contains the point.
        for(int i = children.size() - 1; i > -1; i--) {
            child = (IDesktopComponent) children.elementAt(i);
            if(child.contains(x - child.getX(), y - child.getY())) {
                component = child;
                break;
            }
        }
        return component;
    }

    /**
    <p>Obtain the child component at the specified zero-based index.
    </p>
    */
    public IDesktopComponent getComponent(int index) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the
        // children.
        return (IDesktopComponent) children.elementAt(index);
    }

    /**
     * Routes the event only to the topmost child under the point, with the coordinates moved into
     * that child's space by subtracting its position; mousePressed and mouseReleased do the same.
     */
    public void mouseClicked(int x, int y, int count) {
        IDesktopComponent component = getComponentAt(x, y);
        if(component != null) {
            component.mouseClicked(x - component.getX(), y - component.getY(), count);
        }
    }

    public void mousePressed(int x, int y) {
        IDesktopComponent component = getComponentAt(x, y);
        if(component != null) {
            component.mousePressed(x - component.getX(), y - component.getY());
        }
    }

    public void mouseReleased(int x, int y) {
        IDesktopComponent component = getComponentAt(x, y);
        if(component != null) {
            component.mouseReleased(x - component.getX(), y - component.getY());
        }
    }

    /**
     * When the hovered child changes, the previous one is told mouseExited and the new one
     * mouseEntered before the move itself is forwarded, and a single repaint follows.
     */
    public void mouseMoved(int x, int y) {
        boolean repaintNeeded = false;
        IDesktopComponent component = getComponentAt(x, y);
        if(component != mouseOver) {
            if(mouseOver != null) {
                mouseOver.mouseExited();
            }
            if(component != null) {
                mouseOver = component;
                mouseOver.mouseEntered();
            }
            repaintNeeded = true;
        }
        if(mouseOver != null) {
            mouseOver.mouseMoved(x - mouseOver.getX(), y - mouseOver.getY());
        }
        if(repaintNeeded) {
            repaint();
        }
    }

    /**
     * Leaving the composite also ends the hover on the child, so a later mouseMoved treats the
     * next child as newly entered.
     */
    public void mouseExited() {
        super.mouseExited();
        if(mouseOver != null) {
            mouseOver.mouseExited();
            mouseOver = null;
        }
    }

    /**
     * Returns the live vector, so changes made through it bypass add and remove and their parent
     * and constraint bookkeeping.
     */
    public Vector getChildren() {
        return children;
    }

    public IDesktopComponent getAnchor() {
        return anchor;
    }

    public RelativeLocation getAnchorPosition() {
        return anchorPosition;
    }

    /**
     * Applies to the composite and then to every current child. The other colour setters and
     * setFont work the same way, while children added later get their colours from add.
     */
    public void setForegroundColor(Color color) {
        super.setForegroundColor(color);
        for(int i = 0; i < children.size(); i++) {
            ((IDesktopComponent) children.elementAt(i)).setForegroundColor(color);
        }
    }

    public void setBackgroundColor(Color color) {
        super.setBackgroundColor(color);
        for(int i = 0; i < children.size(); i++) {
            ((IDesktopComponent) children.elementAt(i)).setBackgroundColor(color);
        }
    }

    public void setRolloverColor(Color color) {
        super.setRolloverColor(color);
        for(int i = 0; i < children.size(); i++) {
            ((IDesktopComponent) children.elementAt(i)).setRolloverColor(color);
        }
    }

    public void setSelectedColor(Color color) {
        super.setSelectedColor(color);
        for(int i = 0; i < children.size(); i++) {
            ((IDesktopComponent) children.elementAt(i)).setSelectedColor(color);
        }
    }

    public void setFont(Font font) {
        super.setFont(font);
        for(int i = 0; i < children.size(); i++) {
            ((IDesktopComponent) children.elementAt(i)).setFont(font);
        }
    }

    public IDesktopComposite() {}
    /**
     * Deep copy: each child is cloned and re-parented here, then each constraint is rebuilt to
     * point at the clones at the same indices, because the source's constraints refer to the
     * source's children. The anchor is mapped by index in the same way, while the RelativeLocation
     * objects are shared rather than copied.
     */
    public IDesktopComposite(IDesktopComposite source) {
        super(source);
        IDesktopComponent component;
        for(int i = 0; i < source.children.size(); i++) {
            component = (IDesktopComponent) ((IDesktopComponent) source.children.elementAt(i)).clone();
            component.setParent(this);
            children.addElement(component);
        }
        IDConstraint constraint;
        for(int i = 0; i < source.constraints.size(); i++) {
            constraint = (IDConstraint) source.constraints.elementAt(i);
            IDesktopComponent dependant = constraint.getDependant();
            IDesktopComponent independant = constraint.getIndependant();
            RelativeLocation dependantPosition = constraint.getDependantPosition();
            RelativeLocation independantPosition = constraint.getIndependantPosition();
            int xOffset = constraint.getXOffset();
            int yOffset = constraint.getYOffset();

            //Work out the indeces of the dependant and independant
            int dependantIndex = source.children.indexOf(dependant);
            int independantIndex = source.children.indexOf(independant);
            //Get the components with these indeces from the local set
            dependant = (IDesktopComponent) children.elementAt(dependantIndex);
            independant = (IDesktopComponent) children.elementAt(independantIndex);

            //construct and add the new constraint
            constraint = new IDConstraint(independant, independantPosition,
                dependant, dependantPosition,
                xOffset, yOffset);
            constraints.addElement(constraint);
        }
        //Work out the index of the anchor component in the children array
        if(source.anchor != null) {
            int index = source.children.indexOf(source.anchor);
            anchor = (IDesktopComponent) children.elementAt(index);
        }
        //Share the anchor relativelocation
        if(source.anchorPosition != null) {
            anchorPosition = source.anchorPosition;
        }
        // Copying the stored anchor point keeps the clone's first layout from treating the
        // anchor's whole position as movement; a stored 0 against a current 35 would shift it by
        // 35.
        anchorX = source.anchorX;
        anchorY = source.anchorY;
    }
}
