/*
 * Builds a VirtualLab from a problem file and inspects its stockroom tree. stockroom walks the
 * tree depth-first, joining each node's toString to its parent's path with "/". For example, a
 * root child "Stockroom" with a child "Solutions" yields "Stockroom" and then
 * "Stockroom/Solutions", and the root itself is never listed.
 */
package syrodor.vlab;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JLayeredPane;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import syrodor.widgets.IInternalFrameSansTitleBar;
import syrodor.widgets.IMessageDialog;
import syrodor.widgets.IProgressPanel;

class VirtualLabTest {

    static VirtualLab lab(String problem) {
        return new VirtualLab(new IProgressPanel(), new IInternalFrameSansTitleBar(), problem, true);
    }

    /** every node of the stockroom tree below its root, as "parent/child" */
    static List<String> stockroom(VirtualLab lab) {
        List<String> names = new ArrayList<>();
        walk((TreeNode) lab.getStockroom().getTreeModel().getRoot(), "", names);
        return names;
    }

    static void walk(TreeNode node, String path, List<String> names) {
        for (Enumeration e = node.children(); e.hasMoreElements();) {
            TreeNode child = (TreeNode) e.nextElement();
            String name = path + child;
            names.add(name);
            walk(child, name + "/", names);
        }
    }

    @Test
    void aProblemFileLoadsItsRealmsIntoTheStockroom() {
        VirtualLab lab = lab("assignments/Default.xml");
        List<String> names = stockroom(lab);
        assertTrue(names.contains("Stockroom/Solutions/Cobalt chloride"), names.toString());
        assertTrue(names.contains("Stockroom/Documents/Cobalt chloride equilibrium"), names.toString());

        // Loading a second problem replaces the tree. Only the Silver realm's nodes remain, in
        // exactly this order, and the Default realm's nodes are gone.
        lab.loadProblemSpecification("assignments/Silver.xml");
        assertEquals(List.of("Silver stockroom", "Silver stockroom/Silver chloride", "Silver stockroom/Silver nitrate",
                             "Silver stockroom/Sodium chloride"), stockroom(lab));
    }

    @Test
    void aProblemFileWithAWrongRealmDriverIsRefusedWithAMessage(@TempDir Path dir) throws Exception {
        VirtualLab lab = lab("assignments/Default.xml");
        // The copy of Default.xml names java.lang.String as the realm driver. It also points the
        // knowledge base files at absolute paths, so they still resolve from the temporary
        // directory and the driver is what fails.
        String spec = Files.readString(Path.of("assignments/Default.xml"))
            .replace("syrodor.textRealm.TextRealm", "java.lang.String")
            .replace("\"species.xml\"", "\"" + Path.of("assignments/species.xml").toAbsolutePath() + "\"")
            .replace("\"reactions.xml\"", "\"" + Path.of("assignments/reactions.xml").toAbsolutePath() + "\"");
        Path bad = dir.resolve("Bad.xml");
        Files.writeString(bad, spec);

        lab.loadProblemSpecification(bad.toString());
        boolean message = false;
        // The refusal must appear as an IMessageDialog in the modal layer. The stockroom from the
        // earlier Default problem must be kept.
        for (java.awt.Component c : lab.getMainFrame().getLayeredPane().getComponentsInLayer(JLayeredPane.MODAL_LAYER))
            message |= c instanceof IMessageDialog;
        assertTrue(message);
        assertTrue(stockroom(lab).contains("Stockroom/Solutions/Cobalt chloride"));
    }
}
