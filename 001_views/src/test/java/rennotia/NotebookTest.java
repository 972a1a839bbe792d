/*
 * Copies the sample notebook into a temporary project, loads it and saves it under another view
 * name. It then checks the paragraphs, styles and link written to document.mil. A second save of
 * the saved copy must give the same text apart from the view name.
 */
package rennotia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pdm.usr.PDMApplicationContext;

class NotebookTest {

    /**
     * Loads view from in the project and writes to's folder with an XML naming the view class. It
     * saves the view there and returns the document.mil it wrote.
     */
    static String saved(Path project, String from, String to) throws Exception {
        PDMApplicationContext.setCurrentUserProjectDB(project.toString());
        RennotiaView view = (RennotiaView) PDMApplicationContext.getCurrentUserProjectDB().loadView(null, from);
        File folder = project.resolve(to).toFile();
        folder.mkdirs();
        Files.writeString(folder.toPath().resolve(to + ".xml"), "<view=rennotia.RennotiaView>");
        view.save(new File(folder, to));
        return Files.readString(folder.toPath().resolve("document.mil"));
    }

    @Test
    void documentMilRoundTripsItsParagraphsAndStyles(@TempDir Path project) throws Exception {
        File sample = project.resolve("notebook").toFile();
        sample.mkdirs();
        Files.copy(Path.of("samples/demo/notebook/notebook.xml"), sample.toPath().resolve("notebook.xml"));
        Files.copy(Path.of("samples/demo/notebook/document.mil"), sample.toPath().resolve("document.mil"));

        String first = saved(project, "notebook", "first");
        // Splitting on the tag gives one more piece than the tag count. Two paragraphs give three
        // pieces, and 3 − 1 = 2.
        assertEquals(2, first.split("<JParagraph").length - 1);
        assertTrue(first.contains("alignment=\"1\""));
        assertTrue(first.contains("bold=true"));
        assertTrue(first.contains("ViewLink=qnet://Notes.load(star)"));
        assertTrue(first.contains("textContent=\"Show the sky\""));
        // Replacing the view names with X lets the two saves be compared apart from those names.
        assertEquals(first.replace("first", "X"), saved(project, "first", "second").replace("second", "X"));
    }
}
