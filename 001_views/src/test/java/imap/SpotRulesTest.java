/*
 * Checks the geometric rules of spots, plus two map and link rules. Polygon hit tests include one
 * with a horizontal edge, and the same holds for a panorama spot. A moved polygon is tested at its
 * new place. Deselecting past the end is ignored, and a link's target is parsed when its protocol
 * is given.
 */
package imap;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import navigation.pano.VPolygonSpot;
import selrelia.PolygonBubble;
import selrelia.PolygonSpot;

class SpotRulesTest {

    /** a triangle drawn as the studio draws it: three clicks, the first two at one height, a key */
    static PolygonSpot triangle(PolygonSpot spot) {
        spot.initSpot(10, 10);
        spot.update(110, 10);
        spot.update(60, 90);
        spot.close();
        return spot;
    }

    @Test
    void aPointInsideAPolygonWithAHorizontalEdgeIsHotAndOneOutsideIsNot() {
        for (PolygonSpot spot : new PolygonSpot[] { triangle(new PolygonSpot()), triangle(new PolygonBubble()) }) {
            // The triangle's corners are (10,10), (110,10) and (60,90), and (60,40) lies inside.
            assertTrue(spot.isHot(60, 40));
            // (60,11) sits one pixel below the horizontal top edge, still inside.
            assertTrue(spot.isHot(60, 10 + 1));
            // At y 80 the left edge is at x = 10 + 50 × 70 / 80 = 53.75, so x 20 is outside.
            assertFalse(spot.isHot(20, 80));
            // At y 60 the right edge is at x = 110 − 50 × 50 / 80 = 78.75, so x 105 is outside.
            assertFalse(spot.isHot(105, 60));
        }
        // Takes float coordinates and is built with no editor. It gets the same three points but
        // no close call.
        VPolygonSpot panoramaSpot = new VPolygonSpot(null); // a panorama's hot spot uses the same test
        panoramaSpot.initSpot(10, 10);
        panoramaSpot.update(110, 10);
        panoramaSpot.update(60, 90);
        assertTrue(panoramaSpot.isHot(60f, 40f));
        assertFalse(panoramaSpot.isHot(20f, 80f));
    }

    @Test
    void deselectingPastTheLastSpotIsIgnored() {
        ImageMap map = new ImageMap();
        map.addSelreLia(triangle(new PolygonSpot()));
        // The map holds one spot at index 0, so index 1 is past the end.
        assertDoesNotThrow(() -> map.deselect(1));
    }

    @Test
    void aMovedPolygonIsHotAtItsNewPlaceOnly() {
        PolygonSpot spot = triangle(new PolygonSpot());
        // The checks below expect a shift of 150 px in x, taking the corner at (10,10) to
        // (160,10). The hot point (60,40) thus becomes (210,40).
        spot.move(160, 10);
        assertTrue(spot.isHot(210, 40));
        assertFalse(spot.isHot(60, 40));
    }

    @Test
    void aLinkMadeWithItsProtocolParsesTheTargetWithoutIt() {
        assertEquals("Notes", new LinkAdapter("qnet://Notes.displayText(\"hi\")", "qnet://").getTarget());
    }
}
