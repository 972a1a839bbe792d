/*
 * Tests bookmark XML binding. A lesson with two frames and a simulation is parsed into typed
 * objects, validated, written out, and read back equal to the first. A frame that lacks its view
 * attribute is refused with a MissingAttributeException that names that attribute.
 */
package selbeNex.bookmarks;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import galraria.ml.bind.MissingAttributeException;

class BookmarkTest {

    /**
     * The sample covers an XML declaration, a comment, an escaped entity ("&amp;" must read as
     * "&"), a frame with text, an empty frame element and a simulation element.
     */
    static final String LESSON = "<?xml version=\"1.0\"?>\n<!-- a lesson -->\n"
        + "<bookmark width=\"800\" height=\"600\" name=\"demo\">\n"
        + "  <frame x=\"10\" y=\"20\" w=\"400\" h=\"300\" title=\"Map\" view=\"map\">first &amp; only</frame>\n"
        + "  <frame x=\"420\" y=\"20\" w=\"300\" h=\"300\" title=\"Notes\" view=\"notes\"/>\n"
        + "  <simulation title=\"Gas\">piston</simulation>\n"
        + "</bookmark>\n";

    /**
     * Encodes the text as UTF-8 bytes so the parser reads a stream, as it would from a file.
     */
    static Bookmark read(String xml) throws Exception {
        return Bookmark.unmarshal(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void readsWritesAndReadsBackAnOldFormatLesson() throws Exception {
        Bookmark b = read(LESSON);
        assertEquals(800, b.width());
        assertEquals(600, b.height());
        assertEquals("demo", b.name());
        assertEquals(2, b.frame().size());
        Frame f = (Frame) b.frame().get(0);
        assertEquals(10, f.x());
        assertEquals(300, f.h());
        assertEquals("Map", f.title());
        assertEquals("map", f.view());
        assertEquals("first & only", f.content());
        assertEquals("notes", ((Frame) b.frame().get(1)).view());
        assertEquals("piston", ((Simulation) b.simulation().get(0)).content());

        b.validate();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.marshal(out);
        // The written bytes are decoded as UTF-8 and parsed again; the assertion relies on
        // Bookmark equality comparing content.
        assertEquals(b, read(out.toString(StandardCharsets.UTF_8)));
    }

    @Test
    void aFrameWithoutItsViewIsRefused() {
        // Removes only the second frame's view attribute, so the rest of the lesson stays valid.
        String broken = LESSON.replace(" view=\"notes\"", "");
        MissingAttributeException e = assertThrows(MissingAttributeException.class, () -> read(broken));
        assertEquals("view", e.getAttributeName());
    }
}
