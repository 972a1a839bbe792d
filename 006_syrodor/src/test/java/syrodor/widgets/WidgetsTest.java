/*
 * Exercises single widgets built on their own, outside a running lab: split-pane dividers, a
 * tree's look-and-feel update, menu paths, subscript tags and vetoed frame closing.
 */
package syrodor.widgets;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

import org.junit.jupiter.api.Test;

import syrodor.widgets.desktop.ISubsciptLabel;
import syrodor.widgets.tree.ITreeCellRenderer;

class WidgetsTest {

    @Test
    void aDraggedDividerStaysWhenOnlyTheWidthChanges() {
        ISplitPane pane = new ISplitPane(45);
        pane.setBounds(0, 0, 200, 400);
        pane.notifyDivderLocationChange(150); // what the UI reports when a drag ends
        // Only the width changes, from 200 to 300. The divider must keep the dragged 150 instead
        // of being placed again from the constructor's 45.
        pane.setBounds(0, 0, 300, 400);
        assertEquals(150, pane.getDividerLocation());
    }

    @Test
    void aTreeWithARendererAndNoEditorTakesANewLookAndFeel() {
        ITree tree = new ITree();
        tree.setCellRenderer(new ITreeCellRenderer() {
            public Object clone() { return this; }
        });
        // No cell editor is set, and updateUI must handle that case without throwing.
        assertDoesNotThrow(tree::updateUI);
    }

    @Test
    void aPathUnderAnUnknownMenuFindsNothing() {
        IMenuBar bar = new IMenuBar();
        assertNull(bar.get("Nowhere/Item"));
        assertDoesNotThrow(() -> bar.remove("Nowhere/Item"));
    }

    @Test
    void upperCaseSubscriptTagsAreMeasuredAndPaintedAsLowerCaseOnes() {
        ISubsciptLabel lower = new ISubsciptLabel("H<sub>2</sub>O");
        ISubsciptLabel upper = new ISubsciptLabel("H<SUB>2</SUB>O");
        // Equal widths show that the tags are recognised whatever their case. Painting into an
        // image of that size must not throw.
        assertEquals(lower.getWidth(), upper.getWidth());
        BufferedImage image = new BufferedImage(upper.getWidth(), upper.getHeight(), BufferedImage.TYPE_INT_RGB);
        assertDoesNotThrow(() -> upper.paintComponent(image.getGraphics()));
    }

    @Test
    void aVetoedCloseLeavesTheChildFrameOpenInItsParent() {
        IInternalFrame parent = new IInternalFrame("parent");
        IInternalFrame child = new IInternalFrame("child", false, true);
        parent.addModalInternalFrame(child);
        child.addVetoableChangeListener(e -> {
            if (JInternalFrame.IS_CLOSED_PROPERTY.equals(e.getPropertyName())) throw new PropertyVetoException("kept", e);
        });
        // setClosed is called here with no throws clause, so the veto is handled inside
        // IInternalFrame. The child must stay open and remain in the parent's layered pane.
        child.setClosed(true);
        assertFalse(child.isClosed());
        assertSame(parent.getLayeredPane(), child.getParent());
    }
}
