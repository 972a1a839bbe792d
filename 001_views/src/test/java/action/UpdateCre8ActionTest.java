/*
 * Runs UpdateCre8Action.fetchUpdates against an in-process HTTP server and checks that listed
 * files land in the working directory while a name leading out of it is refused.
 */
package action;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.swing.ProgressMonitor;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class UpdateCre8ActionTest {

    /** serves the given files at http://localhost:port/updates/ and fetches them with the action */
    static void update(Map<String, String> files) throws IOException {
        // Port 0 lets the system pick a free port, read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/updates/", exchange -> {
            String body = files.get(exchange.getRequestURI().getPath().substring("/updates/".length()));
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A name not in the map gets 404 with length -1, meaning no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        });
        server.start();
        try {
            new UpdateCre8Action().fetchUpdates("http://localhost:" + server.getAddress().getPort() + "/updates/",
                    new ProgressMonitor(null, "Updating", "", 0, 100));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void theListedFileIsSavedIntoTheWorkingDirectory() throws IOException {
        File saved = new File("update-test.txt");
        saved.delete();
        // index.prop lists the names to fetch; the listed file's body must end up in
        // update-test.txt.
        update(Map.of("index.prop", "update-test.txt=1\n", "update-test.txt", "new component"));
        assertEquals("new component", Files.readString(saved.toPath()));
        saved.delete();
    }

    @Test
    void aNameClimbingOutOfTheWorkingDirectoryIsRefused() {
        // The refusal must name the entry and leave nothing written one level up.
        IOException refused = assertThrows(IOException.class, () -> update(Map.of("index.prop", "../x=1\n", "../x", "outside")));
        assertTrue(refused.getMessage().contains("../x"));
        assertFalse(new File("../x").exists());
    }
}
