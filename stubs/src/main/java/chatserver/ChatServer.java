/*
 * Stand-in for the chat server the virtual lab's chat (syrodor.chat) connects to, which is
 * not part of this project: a small IRC-style server for several clients at once. One line a
 * message: NICK, USER, JOIN, PART, PRIVMSG (to a channel or a nick), PING, QUIT; it answers
 * with the welcome and message-of-the-day replies, the topic and names of a joined channel,
 * relays joins, parts, quits and messages, and reports unknown nicks and commands.
 *
 *   java chatserver.ChatServer [port]      (default 6667)
 */
package chatserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatServer implements Runnable {

    private static final String NAME = "lab.chat";

    private final ServerSocket socket;
    private final Map<String, Client> clients = new LinkedHashMap<>();
    private final Map<String, Set<Client>> channels = new LinkedHashMap<>();

    public ChatServer(int port) throws IOException {
        socket = new ServerSocket(port);
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = new ChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 6667);
        System.out.println("chat server on port " + server.getPort());
        server.run();
    }

    /** accepts clients until the socket is closed */
    public void run() {
        try {
            while (true) {
                Socket s = socket.accept();
                Thread t = new Thread(new Client(s), "chat client");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException e) {
            // closed: stop accepting
        }
    }

    public void close() throws IOException {
        socket.close();
    }

    private class Client implements Runnable {
        private final Socket s;
        private final PrintWriter out;
        private String nick = null;
        private String user = null;
        private boolean welcomed = false;

        Client(Socket s) throws IOException {
            this.s = s;
            out = new PrintWriter(s.getOutputStream(), true, StandardCharsets.ISO_8859_1);
        }

        String prefix() {
            return ":" + nick + "!" + user + "@" + s.getInetAddress().getHostAddress();
        }

        void send(String line) {
            synchronized (out) {
                out.print(line + "\r\n");
                out.flush();
            }
        }

        void reply(String code, String rest) {
            send(":" + NAME + " " + code + " " + (nick == null ? "*" : nick) + " " + rest);
        }

        public void run() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (!handle(line)) break;
                }
            } catch (IOException e) {
                // connection lost: treated as a quit
            }
            quit("Connection closed");
        }

        /** returns false when the client quits */
        boolean handle(String line) {
            String trailing = null;
            int colon = line.indexOf(" :");
            if (colon >= 0) {
                trailing = line.substring(colon + 2);
                line = line.substring(0, colon);
            }
            String[] words = line.trim().split(" +");
            String command = words[0].toUpperCase();
            String arg = words.length > 1 ? words[1] : trailing;
            synchronized (ChatServer.this) {
                // Every command is handled before NICK and USER complete registration, whereas IRC
                // servers answer other commands with 451 until then.
                switch (command) {
                    case "NICK":
                        // Nicks are compared case-sensitively, unlike IRC, where nicks differing
                        // only in case collide, and a changed nick is not relayed to the client's
                        // channels.
                        if (clients.containsKey(arg)) {
                            reply("433", arg + " :Nickname is already in use");
                        } else {
                            clients.remove(nick);
                            nick = arg;
                            clients.put(nick, this);
                            welcome();
                        }
                        return true;
                    // Only the first parameter is kept, whereas IRC's USER takes four.
                    case "USER":
                        user = arg;
                        welcome();
                        return true;
                    case "JOIN":
                        for (String channel : arg.split(",")) join(channel);
                        return true;
                    case "PART":
                        for (String channel : arg.split(",")) part(channel);
                        return true;
                    case "PRIVMSG":
                        message(arg, trailing);
                        return true;
                    case "PING":
                        send(":" + NAME + " PONG " + NAME + " :" + (arg == null ? "" : arg));
                        return true;
                    case "PONG":
                        return true;
                    case "QUIT":
                        return false;
                    default:
                        reply("421", command + " :Unknown command");
                        return true;
                }
            }
        }

        void welcome() {
            if (welcomed || nick == null || user == null) return;
            welcomed = true;
            reply("001", ":Welcome to the lab chat, " + nick);
            reply("375", ":- " + NAME + " message of the day -");
            reply("372", ":- Be kind to each other.");
            reply("376", ":End of /MOTD command.");
        }

        void join(String channel) {
            Set<Client> members = channels.computeIfAbsent(channel, c -> new LinkedHashSet<>());
            if (!members.add(this)) return;
            for (Client c : members) c.send(prefix() + " JOIN :" + channel);
            // The topic is always the channel's own name, where IRC servers send 331 when no topic
            // is set.
            reply("332", channel + " :" + channel);
            StringBuilder names = new StringBuilder();
            for (Client c : members) names.append(names.length() == 0 ? "" : " ").append(c.nick);
            reply("353", "= " + channel + " :" + names);
            reply("366", channel + " :End of /NAMES list.");
        }

        void part(String channel) {
            Set<Client> members = channels.get(channel);
            if (members == null || !members.contains(this)) return;
            for (Client c : members) c.send(prefix() + " PART " + channel);
            members.remove(this);
        }

        void message(String target, String text) {
            if (target == null) {
                reply("411", ":No recipient given");
            } else if (text == null || text.isEmpty()) {
                reply("412", ":No text to send");
            } else if (channels.containsKey(target)) {
                for (Client c : channels.get(target)) if (c != this) c.send(prefix() + " PRIVMSG " + target + " :" + text);
            } else if (clients.containsKey(target)) {
                clients.get(target).send(prefix() + " PRIVMSG " + target + " :" + text);
            } else {
                reply("401", target + " :No such nick/channel");
            }
        }

        void quit(String why) {
            synchronized (ChatServer.this) {
                if (nick != null && clients.get(nick) == this) {
                    List<Client> told = new ArrayList<>();
                    for (Set<Client> members : channels.values()) {
                        if (!members.remove(this)) continue;
                        for (Client c : members) if (!told.contains(c)) { told.add(c); c.send(prefix() + " QUIT :" + why); }
                    }
                    clients.remove(nick);
                }
            }
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
