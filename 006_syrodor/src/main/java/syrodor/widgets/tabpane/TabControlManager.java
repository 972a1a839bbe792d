/*
 * Toolbar holding a row of TabButtons for an ITabPane, with a Vector of them kept in the same
 * order as its child components. Pressing a tab passes its index to the parent pane's
 * setSelectedIndex, while setSelectedTabButton marks which button is drawn as selected. A
 * left-button drag enters a drag state that paints a small arrow before the hovered tab. Releasing
 * moves the selected tab there and notifies RearrangeListeners. paint leaves the top line open
 * under the selected tab.
 */
package syrodor.widgets.tabpane;

import syrodor.widgets.ITabPane;
import syrodor.widgets.IToolBar;
import syrodor.widgets.IconSet;
import syrodor.widgets.event.RearrangeEvent;
import syrodor.widgets.event.RearrangeListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class TabControlManager extends IToolBar {
    /**
     * Must match the toolbar's child order, since indices taken from one are used on the other.
     */
    private Vector buttons = new Vector();
    private TabButton selectedTab = null;
    private ITabPane parent = null;
    private Vector listeners = new Vector();

    /**
     * Drag state shared with the nested listeners; hovering is the tab the drop arrow points at,
     * or null for the end of the row.
     */
    boolean dragging = false;
    TabButton hovering = null;

    private MouseAdapter selectionListener = new TabSelectionListener(this);
    private TabButtonRearrangeListener rearrangingListener
            = new TabButtonRearrangeListener(this);
    
    public TabButton addTabButton(String name, IconSet iconSet) {
        TabButton button = new TabButton(name, iconSet);
        button.addMouseListener(selectionListener);
        buttons.addElement(button);
        add(button);
        
        // The first tab links focus to itself and gets selected; each later tab is linked from the
        // previous last one and back to the first, keeping a closed focus cycle.
        if (buttons.size() == 1) {
            button.setNextFocusableComponent(button);
            parent.setSelectedIndex(0);
        } else {
            TabButton prevLast =
                    (TabButton) buttons.elementAt(buttons.size() - 2);
            TabButton firstBtn = (TabButton) buttons.elementAt(0);

            prevLast.setNextFocusableComponent(button);

            button.setNextFocusableComponent(firstBtn);
        }

        button.addMouseListener(rearrangingListener);
        button.addMouseMotionListener(rearrangingListener);

        return button;
    }

    /**
     * An index out of range, such as -1, leaves no tab selected once the old one is cleared.
     */
    public void setSelectedTabButton(int index) {
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }

        selectedTab = null;

        if (index > -1 && index < buttons.size()) {
            selectedTab = (TabButton) buttons.elementAt(index);
            selectedTab.setSelected(true);
        }
    }

    public void remove(int index) {
        // Removing at the same index from both the vector and the toolbar keeps their orders
        // matching.
        buttons.removeElementAt(index);

        super.remove(index);

        // Re-paint the tab buttons or we'll have some leaving
        // footprints. =)
        this.repaint();
    }

    public void updateUI() {
        super.updateUI();

        this.setMinimumSize(new Dimension(0, 2));

        this.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
    }

    public void paint(Graphics g) {
        super.paint(g);

        g.setColor(MetalLookAndFeel.getControlShadow());
        if (selectedTab != null) {
            // The shadow line stops at the selected tab's left edge and resumes at its right edge,
            // leaving the top open beneath it.
            g.drawLine(0, 0, selectedTab.getX(), 0);
            g.drawLine(selectedTab.getX() + selectedTab.getWidth() - 1, 0,
                       this.getWidth() - 2, 0);
        }
        else {
            g.drawLine(0, 0, this.getWidth() - 2, 0);
        }

        g.setColor(MetalLookAndFeel.getControlHighlight());
        if (selectedTab != null) {
            g.drawLine(0, 1, selectedTab.getX() - 1, 1);
            g.drawLine(selectedTab.getX() + selectedTab.getWidth(), 1,
                       this.getWidth() - 1, 1);
        }
        else {
            g.drawLine(0, 1, this.getWidth() - 1, 1);
        }
        g.drawLine(this.getWidth() - 1, 0, this.getWidth() - 1, 0);

        if (dragging) {
            // The arrow's x is the summed width of the tabs before the hovered one; with hovering
            // null every tab is summed, placing it after the last. With tabs 40 and 60 wide and
            // the second hovered, xpos is 40.
            int xpos = 0;
            for (int i = 0; i < buttons.size(); i++) {
                TabButton temp = (TabButton) buttons.elementAt(i);
                if (temp == hovering) {
                    break;
                } else {
                    xpos += temp.getWidth();
                }
            }
            g.setColor(MetalLookAndFeel.getBlack());
            // Five shrinking rows draw a 9-pixel-wide downward triangle.
            g.drawLine(xpos, 0, xpos + 8, 0);
            g.drawLine(xpos + 1, 1, xpos + 7, 1);
            g.drawLine(xpos + 2, 2, xpos + 6, 2);
            g.drawLine(xpos + 3, 3, xpos + 5, 3);
            g.drawLine(xpos + 4, 4, xpos + 4, 4);
        }
    }

    public void addRearrangeListener(RearrangeListener l) {
        listeners.addElement(l);
    }

    public void removeRearrangeListener(RearrangeListener l) {
        listeners.removeElement(l);
    }

    public TabControlManager(ITabPane parent) {
        super();

        this.setFloatable(false);

        this.parent = parent;

        this.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                // Entering the bar's own area past x 5 while dragging clears hovering, so a drop
                // there targets the end of the row.
                if (dragging && e.getX() > 5) {
                    hovering = null;
                    repaint();
                }
            }
        });
    }

    static class TabSelectionListener extends MouseAdapter {
        private final TabControlManager controlManager;

        public void mousePressed(MouseEvent e) {
            Component comp = (Component) e.getSource();
            int idx = controlManager.buttons.indexOf(comp);

            if (idx != -1) {
                controlManager.parent.setSelectedIndex(idx);
            }
        }

        TabSelectionListener(TabControlManager controlManager) {
            this.controlManager = controlManager;
        }
    }

    static class TabButtonRearrangeListener extends MouseAdapter
            implements MouseMotionListener {
        private final TabControlManager controlManager;

        public void mouseDragged(MouseEvent e) {
            // Only the first left-button drag event starts the drag, and the marker starts at the
            // selected tab.
            if (!controlManager.dragging &&
                SwingUtilities.isLeftMouseButton(e)) {
                controlManager.dragging = true;
                controlManager.hovering = controlManager.selectedTab;
                controlManager.repaint();
            }
        }

        public void mouseMoved(MouseEvent e) {

        }

        public void mouseEntered(MouseEvent e) {
            if (controlManager.dragging &&
                controlManager.hovering != e.getSource()) {
                controlManager.hovering = (TabButton) e.getSource();
                controlManager.repaint();
            }
        }

        public void mouseReleased(MouseEvent e) {
            if (controlManager.dragging) {
                int oldIndex = controlManager.buttons.indexOf(
                        controlManager.selectedTab);
                int newIndex = controlManager.buttons.size();
                if (controlManager.hovering != null) {
                    newIndex = controlManager.buttons.indexOf(
                            controlManager.hovering);
                }
                // Taking the tab out shifts later tabs left by one, so a later target is reduced.
                // With four tabs, dropping tab 1 onto tab 3 gives 2, landing it just before the
                // old tab 3; with no hovered tab the target starts one past the last position.
                if (oldIndex < newIndex) {
                    newIndex -= 1;
                }

                if (oldIndex != newIndex) {
                    // The move always applies to selectedTab; its border is saved and set back so
                    // the re-added button keeps it, and the vector gets the same insert so it
                    // still matches the child order.
                    Border oldBorder = controlManager.selectedTab.getBorder();
                    controlManager.remove(controlManager.selectedTab);
                    controlManager.add(controlManager.selectedTab, newIndex);
                    controlManager.selectedTab.setBorder(oldBorder);
                    controlManager.buttons.insertElementAt(
                            controlManager.selectedTab, newIndex);
                    // Listeners are called only when the position really changed, after the move
                    // is complete.
                    RearrangeEvent event = new RearrangeEvent(
                            controlManager, oldIndex, newIndex);
                    for (int i = 0; i < controlManager.listeners.size(); i++) {
                        ((RearrangeListener) controlManager.listeners.elementAt(i))
                                .rearrangementPerformed(event);
                    }
                }
                // Drag state is cleared on every release so the arrow is gone on the repaint.
                controlManager.dragging = false;
                controlManager.revalidate();
                controlManager.repaint();

            }
        }

        TabButtonRearrangeListener(TabControlManager controlManager) {
            this.controlManager = controlManager;
        }
    }
}
