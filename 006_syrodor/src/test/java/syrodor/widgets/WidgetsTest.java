package syrodor.widgets;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import syrodor.widgets.tree.ITreeCellRenderer;

class WidgetsTest {

    @Test
    void aDraggedDividerStaysWhenOnlyTheWidthChanges() {
        ISplitPane pane = new ISplitPane(45);
        pane.setBounds(0, 0, 200, 400);
        pane.notifyDivderLocationChange(150); // what the UI reports when a drag ends
        pane.setBounds(0, 0, 300, 400);
        assertEquals(150, pane.getDividerLocation());
    }

    @Test
    void aTreeWithARendererAndNoEditorTakesANewLookAndFeel() {
        ITree tree = new ITree();
        tree.setCellRenderer(new ITreeCellRenderer() {
            public Object clone() { return this; }
        });
        assertDoesNotThrow(tree::updateUI);
    }

    @Test
    void aPathUnderAnUnknownMenuFindsNothing() {
        IMenuBar bar = new IMenuBar();
        assertNull(bar.get("Nowhere/Item"));
        assertDoesNotThrow(() -> bar.remove("Nowhere/Item"));
    }
}
