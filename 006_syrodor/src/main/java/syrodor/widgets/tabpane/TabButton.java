/*
 * Flat tab button drawn in Metal theme colors, whose look hangs on one selected flag. setSelected
 * swaps between the plain and selected icons, and a nested mouse listener swaps in the rollover
 * icon while the pointer is over an unselected tab. paint fills unselected tabs with the shadow
 * color, lets the button draw its label and icon, then draws highlight and shadow edges and a cut
 * bottom-left corner. For unselected tabs it also draws a beveled top line.
 */
package syrodor.widgets.tabpane;

import syrodor.widgets.IButton;
import syrodor.widgets.IconSet;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class TabButton extends IButton {
    private boolean selected = false;
    private ImageIcon tabIcon = null;
    private ImageIcon rolloverIcon = null;
    private ImageIcon selectedIcon = null;
    /**
     * Built in the field initializer with this, so it already exists when the constructor
     * registers it at its end.
     */
    private TabButtonRolloverListener rolloverAdapter 
            = new TabButtonRolloverListener(this);

    public void updateUI() {
        // The look-and-feel update can reinstall default border, focus and fill settings, so the
        // flat style is reapplied after it; a selected tab keeps whatever background it has.
        super.updateUI();

        this.setBorderPainted(false);
        this.setFocusPainted(false);
        this.setContentAreaFilled(false);

        if (!selected) {
            this.setBackground(MetalLookAndFeel.getControlShadow());
        }
    }

    public void paint(Graphics g) {
        // Content area filling is off, so unselected tabs get their darker fill here, before
        // super.paint draws the label and icon over it.
        if (!selected) {
            g.setColor(MetalLookAndFeel.getControlShadow());
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
        }

        super.paint(g);

        g.setColor(MetalLookAndFeel.getControlHighlight());
        g.drawLine(5, this.getHeight() - 1, this.getWidth(), 
                   this.getHeight() - 1);
        g.drawLine(this.getWidth() - 1, 0, this.getWidth() - 1, 
                   this.getHeight());

        // Selected and unselected tabs swap which of columns 0 and 1 gets the highlight and which
        // gets a shadow color further down.
        if (selected) {
            g.drawLine(2, this.getHeight() - 5, 4, this.getHeight() - 3);
            g.drawLine(1, 0, 1, this.getHeight() - 6);
        }
        else {
            g.drawLine(1, this.getHeight() - 5, 4, this.getHeight() - 2);
            g.drawLine(0, 0, 0, this.getHeight() - 6);
        }

        if (selected) {
            g.setColor(MetalLookAndFeel.getControlShadow());
            g.drawLine(0, 0, 0, this.getHeight() - 6);
        }
        else {
            g.setColor(MetalLookAndFeel.getControlDarkShadow());
            g.drawLine(1, 0, 1, this.getHeight() - 6);
        }

        g.drawLine(5, this.getHeight() - 2, this.getWidth() - 2, 
                this.getHeight() - 2);
        g.drawLine(this.getWidth() - 2, this.getHeight() - 2, 
                this.getWidth() - 2, 0);

        if (selected) {
            g.drawLine(1, this.getHeight() - 5, 4, this.getHeight() - 2);
        }
        else {
            g.drawLine(2, this.getHeight() - 5, 4, this.getHeight() - 3);
        }


        // Erase the tab-button corner.
        g.setColor(MetalLookAndFeel.getControl());
        // Each line is one pixel shorter than the last, clearing a five-pixel triangle so the
        // corner looks cut; at height 20 the first line spans y 15 to 19 and the last is the
        // single pixel at y 19.
        g.drawLine(0, this.getHeight() - 5, 0, this.getHeight() - 1);
        g.drawLine(1, this.getHeight() - 4, 1, this.getHeight() - 1);
        g.drawLine(2, this.getHeight() - 3, 2, this.getHeight() - 1);
        g.drawLine(3, this.getHeight() - 2, 3, this.getHeight() - 1);
        g.drawLine(4, this.getHeight() - 1, 4, this.getHeight() - 1);

        // Bevel the top edge.
        if (!selected) {
            g.setColor(MetalLookAndFeel.getControlDarkShadow());
            g.drawLine(0, 0, this.getWidth() - 1, 0);
            g.setColor(MetalLookAndFeel.getControlHighlight());
            g.drawLine(0, 1, this.getWidth() - 1, 1);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;

        if (this.selected) {
            this.setIcon(selectedIcon);
        }
        else {
            this.setIcon(tabIcon);
        }
        // the shade drawn in paint follows the flag; the icons alone may not change
        this.repaint();
    }

    TabButton() {
        this("Tab");
    }

    TabButton(String label) {
        this(label, null);
    }

    /**
     * With a null IconSet all three icons stay null, so the button shows only its label and the
     * rollover listener clears the icon instead of swapping it.
     */
    TabButton(String label, IconSet icon) {
        super(label);

        if (icon != null) {
            tabIcon = icon.getIcon();
            rolloverIcon = icon.getRolloverIcon();
            selectedIcon = icon.getSelectedIcon();
        }
        this.setIcon(tabIcon);

        this.setBackground(MetalLookAndFeel.getControlShadow());

        this.addMouseListener(rolloverAdapter);
    }

    static class TabButtonRolloverListener extends MouseAdapter {
        private final TabButton tabButton;

        public void mouseEntered(MouseEvent e) {
            // Selected tabs ignore rollover so they keep their selected icon.
            if (!tabButton.selected) {
                tabButton.setIcon(tabButton.rolloverIcon);
            }
        }

        public void mouseExited(MouseEvent e) {
            if (!tabButton.selected) {
                tabButton.setIcon(tabButton.tabIcon);
            }
        }

        TabButtonRolloverListener(TabButton tabButton) {
            this.tabButton = tabButton;
        }
    }
}
