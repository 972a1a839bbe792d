/*
 * Copies samples/demo/nested.xml to a .bookmark file and opens it with BookmarkView, expecting two
 * view browsers. The first must be titled "Inside", have bounds 0,0 360x90 and hold a TextView.
 */
package views;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pdm.usr.PDMApplicationContext;

class BookmarkViewTest {

    @Test
    void aLessonJaxbRefusesFallsBackToTheOldFormat(@TempDir Path dir) throws Exception {
        PDMApplicationContext.setCurrentUserProjectDB("samples/demo");
        File lesson = dir.resolve("two.bookmark").toFile();
        // Working on a copy leaves the sample file untouched.
        Files.copy(new File("samples/demo/nested.xml").toPath(), lesson.toPath());

        BookmarkView view = new BookmarkView(lesson);
        assertEquals(2, view.getViewBrowsers().size());
        ViewBrowser first = (ViewBrowser) view.getViewBrowsers().get(0);
        assertEquals("Inside", first.getTitle());
        assertEquals(new java.awt.Rectangle(0, 0, 360, 90), first.getBounds());
        assertTrue(first.getView() instanceof TextView);
    }
}
