/*
 * Tests the project manager. The first test opens a folder as the current project and checks the
 * tree built for it. The second drives the Rename Project menu action through its dialog and
 * checks the folder and the current project are renamed. The third checks that a file explorer's
 * selection listener receives the current selection. Swing dialogs are found by polling the open
 * windows, and the test drives them on the event thread.
 */
package pdm.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pdm.usr.PDMApplicationContext;

class ProjectMenuTest {

    @TempDir
    Path dir;

    /**
     * Creates a project folder with an empty views folder and an empty intro.xml.
     */
    File project(String name) throws Exception {
        File project = dir.resolve(name).toFile();
        new File(project, "views").mkdirs();
        new File(project, "intro.xml").createNewFile();
        return project;
    }

    @Test
    void openingAFolderMakesItTheProjectAndTheTreeListsItsLessons() throws Exception {
        // Starts from the sample project, so opening the course is a switch.
        PDMApplicationContext.setCurrentUserProjectDB("samples/demo");
        ProjectDataManagerPanel panel = new ProjectDataManagerPanel();
        File course = project("course");

        panel.openUser(course.getPath());
        assertEquals(course.getAbsoluteFile(), PDMApplicationContext.getCurrentUserProjectDB().getRootDirectory().getAbsoluteFile());
        TreeModel tree = panel.getPDMTree().getModel();
        assertEquals(course.getAbsoluteFile(), ((File) tree.getRoot()).getAbsoluteFile());
        // The folder holds views and intro.xml, yet the tree lists one child: intro.xml.
        assertEquals(1, tree.getChildCount(tree.getRoot()));
        assertEquals("intro.xml", ((File) tree.getChild(tree.getRoot(), 0)).getName());
    }

    @Test
    void renameRenamesTheProjectFolder() throws Exception {
        File course = project("course");
        PDMApplicationContext.setCurrentUserProjectDB(course.getPath());
        JMenuItem rename = new JMenuItem("Rename Project");
        Vector items = new Vector();
        items.addElement(rename);
        ProjectEditorActionObject actions = new ProjectEditorActionObject(items);
        Hashtable selected = new Hashtable();
        // The action object reads its target folder from this selection table.
        selected.put("i:0", course);
        actions.setSelected(selected);

        // The click opens a modal dialog that would block, so it runs later on the event thread
        // while this thread searches for the dialog.
        SwingUtilities.invokeLater(rename::doClick);
        JDialog dialog = null;
        // Polls up to 100 × 100 ms = 10 s for any showing JDialog.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) dialog = (JDialog) w;
        }
        JDialog question = dialog;
        // Types the new name and presses OK on the event thread, as Swing requires.
        SwingUtilities.invokeAndWait(() -> {
            find(question, JTextField.class).setText("renamed");
            for (JButton b : all(question, JButton.class)) if (b.getText().equals("OK")) b.doClick();
        });
        // An empty task on the event thread returns only after the events queued ahead of it, so
        // the rename is done before the checks.
        SwingUtilities.invokeAndWait(() -> { });

        assertFalse(course.exists());
        assertTrue(new File(dir.toFile(), "renamed/intro.xml").exists());
        assertEquals("renamed", PDMApplicationContext.getCurrentUserProjectDB().getRootDirectory().getName());
    }

    @Test
    void theProjectActionsGetTheFilesSelectedNowNotTheOnesJustDeselected() throws Exception {
        File course = project("course");
        PDMApplicationContext.setCurrentUserProjectDB(course.getPath());
        FileExplorer explorer = new FileExplorer();
        Hashtable[] selected = new Hashtable[1];
        // Keeps only the last table the listener received.
        explorer.addFileSelectionListener(files -> selected[0] = files);
        JTree tree = explorer.getProjectTreePanel().getTree();
        Object root = tree.getModel().getRoot();
        // The path to the first child of the project root.
        TreePath lesson = new TreePath(new Object[] { root, tree.getModel().getChild(root, 0) });

        // Selecting the lesson and then the root must leave the listener with just the root, one
        // entry.
        tree.setSelectionPath(lesson);
        tree.setSelectionPath(new TreePath(root));

        assertEquals(1, selected[0].size());
        assertEquals(root, selected[0].elements().nextElement());
    }

    /**
     * Returns the first match in depth-first order; with no match, get(0) throws.
     */
    static <T> T find(java.awt.Container c, Class<T> type) {
        return all(c, type).get(0);
    }

    /**
     * Collects matching components at every depth, including nested containers.
     */
    static <T> java.util.List<T> all(java.awt.Container c, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        for (java.awt.Component k : c.getComponents()) {
            if (type.isInstance(k)) found.add(type.cast(k));
            if (k instanceof java.awt.Container) found.addAll(all((java.awt.Container) k, type));
        }
        return found;
    }
}
