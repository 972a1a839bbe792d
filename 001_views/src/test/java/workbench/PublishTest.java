/*
 * Publishes the demo project with start.xml as the start lesson, then runs the player's main. The
 * player must register a connectable "Map" whose view is an IMapViewer.
 */
package workbench;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import imap.LinkFactory;
import pdm.usr.PDMApplicationContext;
import selbeNex.Sketch;
import util.ApplicationContext;
import views.IMapViewer;
import views.ViewBrowser;

class PublishTest {

    @Test
    void thePlayerStartsWithTheLessonPublishedToApplication() throws Exception {
        // A fresh JFrame is set as the top component before the dialog is built.
        ApplicationContext.setTopComponent(new JFrame());
        PDMApplicationContext.setCurrentUserProjectDB("samples/demo");
        JProjectPublishApplicationDialog dialog = new JProjectPublishApplicationDialog(new Sketch(new JPanel()));
        dialog.setStartLesson("start.xml");
        // publish returns the path of the file it writes, and the finally block deletes that file
        // so the demo folder is left as it was.
        File init = new File(dialog.publish(new File("samples/demo")));
        try {
            educate.CreateViewer.main(new String[0]);
            ViewBrowser map = (ViewBrowser) LinkFactory.getConnectableObjects().getConnectableObjects("Map");
            assertTrue(map.getView() instanceof IMapViewer);
        } finally {
            init.delete();
        }
    }
}
