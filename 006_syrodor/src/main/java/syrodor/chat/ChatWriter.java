/*
 * Builds IRC command lines such as NICK, JOIN, PRIVMSG and QUIT, and writes each one to the server
 * socket's output stream.
 */
package syrodor.chat;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * ChatWriter provides an interface for the {@link Chat} class to send
 * output to the IRC Server.<br>
 * <br>
 *
 */
class ChatWriter {

	private PrintWriter out;

	void closeConnection() {
		out.close();
	}

	void quit(String txt) {
		this.out.println("QUIT :" + txt);
	}

	void part(String name) {
		this.out.println("PART " + name);
	}

	void sendMessage(String who,String str) {
		// Newlines become spaces, so message text cannot end the PRIVMSG line early and be read by
		// the server as a second command.
		str = str.replace('\n',' ');
		this.out.println("PRIVMSG " + who + " :" + str);
	}

	void nick(String nick) {
		this.out.println("NICK " + nick);
	}

	void user(String nick,String safeName) {
		this.out.println("USER " + nick + " - - :" + safeName);
	}

	void pong(String txt) {
		this.out.println("PONG :" + txt);
	}

	void joinChannel(String chanName) {
		this.out.println("JOIN " + chanName);
	}

	ChatWriter(Socket socket) throws IOException {
		super();
		OutputStream outstr = socket.getOutputStream();
		// Auto-flush is on, so each println reaches the socket at once without an explicit flush.
		this.out = new PrintWriter(new OutputStreamWriter(outstr),true);
	}

}
