/*
 * Tests molecular views. A temporary project folder gets a view marker file, a copied XYZ file, a
 * written PDB file and a molecule list. The view loaded from it must report each molecule's name
 * with its atom and bond counts, and a copy saved to a second folder must load back the same. A
 * second test loads one PDB file twice into the first panel of an overlay viewer and expects two
 * molecules in its tree.
 */
package teltanor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.openscience.jmol.ChemFile;
import org.sysaLin.JMolecularOverlayViewer;
import org.sysaLin.MolOverlayGrid;
import org.sysaLin.MolOverlayJPanel;
import org.sysaLin.MolecularTreeModel;
import pdm.usr.PDMApplicationContext;
import util.ApplicationContext;

class MolecularViewTest {

    /**
     * Points the project database at the folder, loads the named view with a null first argument,
     * and casts it to JMolecularView; loadMolecule runs before the caller reads the molecules.
     */
    static JMolecularView open(Path project, String view) throws Exception {
        PDMApplicationContext.setCurrentUserProjectDB(project.toString());
        JMolecularView molecules = (JMolecularView) PDMApplicationContext.getCurrentUserProjectDB().loadView(null, view);
        molecules.loadMolecule();
        return molecules;
    }

    /** name: atoms / bonds, for each molecule */
    static List<String> describe(JMolecularView view) throws Exception {
        List<String> list = new ArrayList<>();
        // Reads the private viewer field; each molecule is cast to MolOverlayGrid, and its counts
        // come from its ChemFile.
        java.lang.reflect.Field f = JMolecularView.class.getDeclaredField("viewer");
        f.setAccessible(true);
        for (Object o : ((org.sysaLin.MolecularPartyViewer) f.get(view)).getMolecules()) {
            ChemFile c = ((MolOverlayGrid) o).getChemFile();
            list.add(((MolOverlayGrid) o).getName() + ": " + c.getNumberOfAtoms() + " atoms / " + c.getBonds().size() + " bonds");
        }
        return list;
    }

    @Test
    void moleculesReadFromXyzAndPdbAndMoleculeXmlRoundTrips(@TempDir Path project) throws Exception {
        // Paths like "maps/resources" are relative, so they resolve against the working directory
        // the tests run in.
        ApplicationContext.loadApplicationResources("maps/resources");
        File folder = project.resolve("mols").toFile();
        folder.mkdirs();
        // The marker file named after the folder holds the view class; copy.xml below follows the
        // same pattern.
        Files.writeString(folder.toPath().resolve("mols.xml"), "<view=teltanor.JMolecularView>");
        Files.copy(Path.of("maps/collections/molecules/test3.xyz"), folder.toPath().resolve("water.xyz"));
        // Six HETATM records give one C, one O and four H atoms. The file lists no bonds, yet five
        // are expected: C–O, three C–H and O–H.
        Files.writeString(folder.toPath().resolve("methanol.pdb"), String.join("\n",
                "HETATM    1  C   MOH A   1       0.000   0.000   0.000  1.00  0.00           C",
                "HETATM    2  O   MOH A   1       1.410   0.000   0.000  1.00  0.00           O",
                "HETATM    3  H1  MOH A   1      -0.360   1.030   0.000  1.00  0.00           H",
                "HETATM    4  H2  MOH A   1      -0.360  -0.510   0.890  1.00  0.00           H",
                "HETATM    5  H3  MOH A   1      -0.360  -0.510  -0.890  1.00  0.00           H",
                "HETATM    6  HO  MOH A   1       1.730  -0.910   0.000  1.00  0.00           H", "END", ""));
        // Lists water.xyz before methanol.pdb, which is the order of the expected descriptions.
        Files.writeString(folder.toPath().resolve("molecule.xml"), "<?xml version=\"1.0\"?>\n<JMultiMoleculeViewer name=\"m\">"
                + "<JMolecule name=\"water.xyz\" description=\"\"><JFileDescription description=\"\" extension=\"xyz\"><location description=\"\">_</location></JFileDescription></JMolecule>"
                + "<JMolecule name=\"methanol.pdb\" description=\"\"><JFileDescription description=\"\" extension=\"pdb\"><location description=\"\">_</location></JFileDescription></JMolecule>"
                + "</JMultiMoleculeViewer>");

        JMolecularView view = open(project, "mols");
        // The names appear without extensions; water has 3 atoms and 2 bonds.
        assertEquals(List.of("water: 3 atoms / 2 bonds", "methanol: 6 atoms / 5 bonds"), describe(view));

        File copy = project.resolve("copy").toFile();
        copy.mkdirs();
        Files.writeString(copy.toPath().resolve("copy.xml"), "<view=teltanor.JMolecularView>");
        // Saves into copy/copy, then opens the view named "copy" from the same project.
        view.save(new File(copy, "copy"));
        assertEquals(List.of("water: 3 atoms / 2 bonds", "methanol: 6 atoms / 5 bonds"), describe(open(project, "copy")));
    }

    @Test
    void theOverlayViewerAddsALoadedPdbMoleculeToThoseShown() throws Exception {
        JMolecularOverlayViewer viewer = new JMolecularOverlayViewer();
        java.lang.reflect.Field f = JMolecularOverlayViewer.class.getDeclaredField("panels");
        f.setAccessible(true);
        // Takes the first panel from the viewer's private panels Vector.
        MolOverlayJPanel panel = (MolOverlayJPanel) ((java.util.Vector<?>) f.get(viewer)).elementAt(0);
        File pdb = new File("maps/collections/molecules/1HXW.pdb");
        viewer.loadPDB(panel, pdb);
        // The same file is loaded twice, and the count of 2 below shows the duplicate is kept.
        viewer.loadPDB(panel, pdb);
        MolecularTreeModel shown = panel.getMolecularTreeModel();
        assertEquals(2, shown.getChildCount(shown.getRoot()));
    }
}
