/*
 * Drives the workbench of a single VirtualLab, shared by every test, along the paths a user takes.
 * select walks the stockroom tree depth-first and selects the first node whose text matches the
 * name, failing with that name if none does. retrieve fires the stockroom's RETRIEVE_ACTION and
 * takes the first selected bench component as the new flask. Because the lab is static, flasks
 * from earlier tests stay on the bench.
 */
package syrodor.vlab;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import syrodor.chemistry.Solution;
import syrodor.realm.filesystem.AbstractFile;
import syrodor.vlab.workbench.WorkbenchPage;
import syrodor.workbench.DropManager;
import syrodor.workbench.Workbench;
import syrodor.workbench.flasks.GraphicalFlask;
import syrodor.workbench.tools.Burner;

class WorkbenchTest {

    static VirtualLab lab = VirtualLabTest.lab("assignments/Default.xml");

    static Workbench workbench() {
        return ((WorkbenchPage) lab.getWorkspace().getPage(0)).getWorkbench();
    }

    /** the stockroom file of that name, selected in the tree */
    static AbstractFile select(String name) {
        Enumeration e = ((DefaultMutableTreeNode) lab.getStockroom().getTreeModel().getRoot()).depthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.toString().equals(name)) {
                lab.getStockroom().setSelectionPath(new TreePath(node.getPath()));
                return (AbstractFile) node.getUserObject();
            }
        }
        throw new AssertionError(name);
    }

    /** retrieves the solution as the stockroom's Retrieve does; returns its flask, which the bench selects */
    static GraphicalFlask retrieve(String name) {
        select(name);
        lab.getStockroom().RETRIEVE_ACTION.actionPerformed(null);
        return (GraphicalFlask) ((java.util.Vector) workbench().getSelected()).elementAt(0);
    }

    @Test
    void retrievePutsACopyOfTheStockroomSolutionOnTheBench() {
        Solution stock = (Solution) select("Silver nitrate").getData();
        GraphicalFlask flask = retrieve("Silver nitrate");
        // The bench gets its own Solution object, so setting it to 330 K leaves the stockroom
        // entry at 298.15 K.
        assertNotSame(stock, flask.getPeer());
        assertEquals("Silver nitrate", flask.getPeer().getName());
        flask.getPeer().changeTemperature(330);
        assertEquals(298.15, stock.getTemperature());
    }

    @Test
    void theTransferBarPoursTheTypedVolumeFromTheSourceIntoTheRecipient() {
        GraphicalFlask acid = retrieve("Hydrochloric acid");
        GraphicalFlask cobalt = retrieve("Cobalt chloride");
        // Dropping the acid on the cobalt chloride makes the acid the transfer bar's source.
        new DropManager(workbench()).drop(acid, cobalt);
        assertSame(acid, workbench().getSourceFlask());

        // The controls are found by position: the text field at index 0 takes the volume in mL,
        // and the button at index 2 pours. Pouring 25 mL takes the acid from 0.1 L to 0.075 L and
        // the cobalt chloride from 0.1 L to 0.125 L.
        Component[] controls = ((java.awt.Container) lab.getTransferBar().getCurrentModel().getControls()).getComponents();
        ((JTextField) controls[0]).setText("25");
        ((JButton) controls[2]).doClick();
        assertEquals(0.075, acid.getPeer().getVolume(), 1e-12);
        assertEquals(0.125, cobalt.getPeer().getVolume(), 1e-12);
    }

    @Test
    void aFlaskOnABurnerWarms() {
        GraphicalFlask flask = retrieve("Sodium chloride");
        Burner burner = new Burner();
        workbench().add(burner);
        // Dropping the flask on the burner makes the burner's peer the solution's thermal source.
        // Ten calls of the flask's actionPerformed must warm it by more than 2 K, and removing the
        // burner from the bench must clear that link.
        new DropManager(workbench()).drop(flask, burner);
        assertSame(burner.getPeer(), flask.getPeer().getThermal());
        double t = flask.getPeer().getTemperature();
        for (int second = 0; second < 10; second++) flask.actionPerformed(null);
        assertTrue(flask.getPeer().getTemperature() > t + 2, "T " + flask.getPeer().getTemperature());
        workbench().remove(burner);
        assertNull(flask.getPeer().getThermal());
    }
}
