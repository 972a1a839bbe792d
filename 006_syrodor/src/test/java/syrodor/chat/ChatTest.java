/*
 * Runs the chat client against a real ChatServer, and against a plain ServerSocket that the test
 * drives by hand. Messages arrive on other threads, so await polls a condition every 50 ms for up
 * to 100 tries (about five seconds) before asserting it. said scans a channel's buffer for a
 * ChatMessage with the given sender and text.
 */
package syrodor.chat;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import chatserver.ChatServer;
import syrodor.chat.messages.ChatMessage;

class ChatTest {

    static void await(BooleanSupplier condition, String what) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean(), what);
    }

    static boolean said(Channel channel, String sender, String text) {
        for (Object o : channel.getBuffer())
            if (o instanceof ChatMessage && ((ChatMessage) o).getSender().equals(sender) && ((ChatMessage) o).getText().equals(text)) return true;
        return false;
    }

    @Test
    void twoClientsSeeEachOthersJoinMessageAndPartThroughTheServer() throws Exception {
        // Port 0 asks for any free port; both clients then connect to the port that getPort
        // reports.
        ChatServer server = new ChatServer(0);
        new Thread(server).start();
        Chat ann = new Chat("localhost", server.getPort());
        Chat bob = new Chat("localhost", server.getPort());
        try {
            ann.login("ann", "Ann");
            Channel annLab = ann.createChannel("#vlab");
            // Each wait fixes the order: bob logs in only after ann is seen in #vlab, so both
            // sides can observe bob's join.
            await(() -> annLab.getMembers().contains("ann"), "ann in #vlab");
            bob.login("bob", "Bob");
            Channel bobLab = bob.createChannel("#vlab");
            await(() -> annLab.getMembers().contains("bob"), "ann sees bob join");
            await(() -> bobLab.getMembers().contains("ann"), "bob sees ann");

            bobLab.send("hello ann");
            await(() -> said(annLab, "bob", "hello ann"), "ann hears bob");

            bob.partChannel(bobLab);
            await(() -> !annLab.getMembers().contains("bob"), "ann sees bob part");
        } finally {
            // Logout runs on the Swing event thread through invokeAndWait, and the server is
            // closed even when an assertion fails.
            javax.swing.SwingUtilities.invokeAndWait(() -> { ann.logout(); bob.logout(); });
            server.close();
        }
    }

    @Test
    void anEmptyLineFromTheServerLeavesTheClientAnswering() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            Chat ann = new Chat("localhost", server.getLocalPort());
            ann.login("ann", "Ann");
            try (Socket client = server.accept()) {
                PrintWriter out = new PrintWriter(client.getOutputStream());
                // An empty CRLF line precedes the PING. The test passes only if the client reads
                // past that line and sends a line starting with PONG before the 5-second read
                // timeout.
                out.print("\r\nPING :probe\r\n");
                out.flush();
                client.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
                String line = in.readLine();
                while (line != null && !line.startsWith("PONG")) line = in.readLine();
                assertNotNull(line, "the client answers the PING after the empty line");
            }
        }
    }
}
