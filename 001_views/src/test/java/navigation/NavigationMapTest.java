/*
 * Tests navigation maps of circle nodes joined by hyper paths. A map saved, read back and saved
 * again must give the same file body. A traveller moved along a path to a node must make selecting
 * that node follow its link. A path the builder tool starts on a node and ends on empty space must
 * not be stored.
 */
package navigation;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import imap.LinkFactory;
import navigation.nav.CircleNodeSpot;
import navigation.nav.Factory;
import navigation.nav.IMapNav;
import navigation.navbuilder.BuildHyperPathMouseListener;
import navigation.navbuilder.WorkBench;
import views.ReaderContext;

class NavigationMapTest {

    /**
     * The second point, 12 px to the right of (x, y), sets the circle's size. Each node links to a
     * URL ending in its title.
     */
    static CircleNodeSpot node(String title, int x, int y) {
        CircleNodeSpot node = new CircleNodeSpot();
        node.initSpot(x, y);
        node.update(x + 12, y);
        node.setTitle(title);
        node.setLink(LinkFactory.getLink("http://example.org/" + title));
        return node;
    }

    /**
     * Reads a saved file without its lines beginning with <H2> or <i>, which the comparisons leave
     * out.
     */
    static List<String> body(File file) throws Exception {
        return Files.readAllLines(file.toPath()).stream()
                .filter(l -> !l.startsWith("<H2>") && !l.startsWith("<i>")).collect(Collectors.toList());
    }

    @Test
    void aNavigationMapRoundTripsThroughImapWithItsNodesAndPaths(@TempDir Path dir) throws Exception {
        IMapNav map = new IMapNav();
        CircleNodeSpot a = node("a", 20, 30), b = node("b", 120, 80), c = node("c", 60, 150);
        map.addSelreLia(a);
        map.addSelreLia(b);
        map.addSelreLia(c);
        map.createPath(a, b);
        map.createPath(b, c);
        File first = dir.resolve("first.imap").toFile(), second = dir.resolve("second.imap").toFile();
        map.save(first);

        IMapNav read = new IMapNav();
        // Reading needs a ReaderContext wrapping a component.
        read.read(new BufferedReader(new FileReader(first)), new ReaderContext(new Panel()));
        read.save(second);
        List<String> written = body(first);
        // The second save equals the first, so reading lost nothing the writer wrote.
        assertEquals(written, body(second));
        // Three nodes and two paths, a–b and b–c, must appear in the file.
        assertEquals(3, written.stream().filter(l -> l.contains("value=CIRCLENODESPOT")).count());
        assertEquals(2, written.stream().filter(l -> l.contains("value=navigation.nav.HyperPath")).count());
    }

    @Test
    void aNodeTheTravellerReachesFollowsItsOwnLink() {
        JLabel probe = new JLabel();
        // Registered as probe, so the link below calls setText on this label.
        LinkFactory.addConnectableObject("probe", probe);
        IMapNav map = new IMapNav();
        CircleNodeSpot hall = node("hall", 20, 30), lab = node("lab", 120, 80);
        // The traveller spot starts on the hall node.
        hall.addSelreLia(Factory.createHuman("visitor", new Panel()));
        lab.setLink(LinkFactory.getLink("link://probe.setText(lab)"));
        map.addSelreLia(hall);
        map.addSelreLia(lab);
        map.createPath(hall, lab);

        // Moves the traveller from hall to lab along the path joining them.
        lab.transferSpotFromNode(hall);
        // lab was added second, so it is index 1; selecting it follows its link and sets the label
        // to "lab".
        assertTrue(map.select(1));
        assertEquals("lab", probe.getText());
    }

    @Test
    void aPathStartedOnANodeAndCancelledOnEmptySpaceIsNotKept(@TempDir Path dir) throws Exception {
        WorkBench bench = new WorkBench();
        IMapNav map = (IMapNav) bench.getImageMap();
        map.addSelreLia(node("a", 20, 30));
        BuildHyperPathMouseListener pathTool = new BuildHyperPathMouseListener(bench);
        // A press at (20,30) lands on node a and starts a path.
        pathTool.mousePressed(new MouseEvent(bench, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 30, 1, false));
        // A press at (300,300) hits no node and ends the path without a second end.
        pathTool.mousePressed(new MouseEvent(bench, MouseEvent.MOUSE_PRESSED, 0, 0, 300, 300, 1, false));
        File file = dir.resolve("map.imap").toFile();
        map.save(file);
        assertEquals(0, body(file).stream().filter(l -> l.contains("value=navigation.nav.HyperPath")).count());
    }
}
