/*
 * Reaches the lab through the link mechanism rather than directly. vlab polls for the connectable
 * "vlab" every 100 ms, up to 200 tries (about 20 s), and fails the test if it never appears.
 */
package vellarix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import imap.LinkFactory;
import syrodor.chemistry.KnowledgebaseManager;
import syrodor.chemistry.Solution;
import syrodor.workbench.Workbench;
import syrodor.workbench.flasks.GraphicalFlask;
import util.ApplicationContext;

class LabLinkTest {

    /** the lab that maps/resources/Connectables.prop creates as link target "vlab" */
    static Object vlab() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Object o = LinkFactory.getConnectableObjects().getConnectableObjects("vlab");
            if (o != null) return o;
            Thread.sleep(100);
        }
        return fail("no connectable vlab");
    }

    @Test
    void aLessonLinkPutsTheNamedSolutionOnAWorkbench() throws Exception {
        ApplicationContext.loadApplicationResources("maps/resources");
        Jerusalem lab = (Jerusalem) vlab();
        Workbench wb = lab.getWorkbench();
        int before = wb.getIDesktopComponentCount();

        // The link text names the target, the method and its argument; connect("") fires it. The
        // test then waits up to 5 s for the bench to gain a component.
        LinkFactory.getLink("link://vlab.addSolution(Cobalt chloride)").connect("");
        for (int i = 0; i < 50 && wb.getIDesktopComponentCount() == before; i++) Thread.sleep(100);

        GraphicalFlask flask = (GraphicalFlask) ((Vector) wb.getSelected()).elementAt(0);
        assertEquals("Cobalt chloride", flask.getPeer().getName());
        // The bench flask holds a copy, never the cached solution itself.
        assertNotSame(lab.solutionCache.get("Cobalt chloride"), flask.getPeer());
        assertTrue(lab.getVisible());
    }

    @Test
    void aStockroomSolutionMixedAfterTheLinkTargetLabLoadedReactsAsTheProblemSays() throws Exception {
        VlabCoopApp app = new VlabCoopApp();
        new Jerusalem(); // the link target vlab that the program builds at start loads the problem file again

        Solution cobalt = (Solution) ((Solution) app.solutionCache.get("Cobalt chloride")).clone();
        ((Solution) ((Solution) app.solutionCache.get("Hydrochloric acid")).clone()).transfer(cobalt, 0.05);

        // Mixing 0.05 L of the cached acid into a copy of the cached cobalt chloride must give
        // about 0.0139 of species 3, within 0.0005. That result depends on the reaction data of
        // the problem file, even after that file is loaded again.
        assertEquals(0.0139, cobalt.getConcentration(KnowledgebaseManager.getDefaultKnowledgebase().getSpecies(3)), 0.0005);
    }
}
