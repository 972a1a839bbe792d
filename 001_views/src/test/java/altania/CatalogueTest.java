/*
 * Checks the view catalogue: every class its pages name must exist, a blank line in the tree file
 * must not drop entries, and the tree must report only the selected entry's tool, view and loader
 * classes.
 */
package altania;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

import widgets.JTreeFromFilePanel;

class CatalogueTest {

    /** A class of this part loads; a class of another part has its source there. */
    static boolean exists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            // When the class does not load, each folder whose name starts with three digits and an
            // underscore is searched for its source, so a.b.C looks for src/main/java/a/b/C.java.
            File[] parts = new File(".").listFiles((d, n) -> n.matches("\\d\\d\\d_.*"));
            for (File part : parts)
                if (new File(part, "src/main/java/" + name.replace('.', '/') + ".java").exists()) return true;
            return false;
        }
    }

    @Test
    void theCatalogueNamesOnlyClassesThatExist() throws Exception {
        Properties resources = new Properties();
        resources.load(new FileInputStream("maps/resources/ApplicationResources.prop"));
        DefaultMutableTreeNode root = JTreeFromFilePanel.getTreeFromFile(new FileInputStream("maps/resources/CreateItViews.tree"));
        Pattern tag = Pattern.compile("<(view|tools|collections)=([^>]+)>");
        int views = 0;
        for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
            String leaf = e.nextElement().toString();
            // Only leaves of the form label=key,file point at a page list; for Line
            // graph=viewdb,graphs.prop the key viewdb is looked up in ApplicationResources.prop to
            // get the folder, then graphs.prop is read from it.
            if (leaf.indexOf('=') < 0) continue;
            String[] place = leaf.substring(leaf.indexOf('=') + 1).split(",");
            File folder = new File(resources.getProperty(place[0].trim()));
            Properties entries = new Properties();
            entries.load(new FileInputStream(new File(folder, place[1].trim())));
            for (Object page : entries.values()) {
                Matcher m = tag.matcher(new String(Files.readAllBytes(new File(folder, (String) page).toPath())));
                while (m.find())
                    for (String cls : m.group(2).split(",")) {
                        // A tag may list several classes; arguments in parentheses are dropped, so
                        // a.B(x) is checked as a.B.
                        String name = cls.replaceAll("\\(.*\\)", "").trim();
                        assertTrue(exists(name), page + " names " + name);
                        if (m.group(1).equals("view")) views++;
                    }
            }
        }
        // More than ten view names must be found, so a pattern that matches nothing cannot pass.
        assertTrue(views > 10);
    }

    @Test
    void aBlankLineInTheCatalogueLosesNoEntry() throws Exception {
        String tree = "Create It\n Viewer\n\n Graphs\n  Line graph=viewdb,graphs.prop\n";
        DefaultMutableTreeNode root = JTreeFromFilePanel.getTreeFromFile(new ByteArrayInputStream(tree.getBytes()));
        // The blank line must neither end the tree nor add a node: Viewer and Graphs stay the
        // root's two children.
        assertEquals(2, root.getChildCount());
        assertEquals("Line graph=viewdb,graphs.prop", root.getLastLeaf().toString());
    }

    static void select(javax.swing.JTree tree, String label) {
        // Only visible rows are counted; when several match, the last one stays selected.
        for (int row = 0; row < tree.getRowCount(); row++)
            if (tree.getPathForRow(row).getLastPathComponent().toString().equals(label)) tree.setSelectionRow(row);
    }

    @Test
    void anEntryClickedAfterAnotherNamesOnlyItsOwnToolsAndLoaders() {
        util.ApplicationContext.loadApplicationResources("maps/resources");
        JAltaNiaTree tree = new JAltaNiaTree("viewdb", "views.prop");
        tree.setDescriptionPanel(new JAltaNiaEditorPane());
        select(tree, "Molecules");
        assertEquals("teltanor.JMolecularViewTools", tree.getSelectedToolClassName());
        // Selecting a second entry must clear the tool class and loaders left from Molecules.
        select(tree, "Line graph");
        assertEquals("views.LineGraphView", tree.getSelectedViewClassName());
        assertNull(tree.getSelectedToolClassName());
        assertTrue(tree.getCollectionClasses().isEmpty());
    }
}
