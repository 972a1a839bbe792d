package syrodor.chat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

import javax.swing.SwingUtilities;

/**
 * ChatReader is used to process and convert incoming chat data.  It takes
 * input from the server socket.  It sends output to {@link Chat}<br>
 * <br>
 *
 */
class ChatReader extends Thread {

	private BufferedReader in = null;
	private boolean connected = true;
	private Chat parent = null;

	void closeConnection() {
		this.connected = false;
		try { this.in.close(); } catch (Exception e) { }
	}

	/**
	 * Processes incoming chat data.
	 */
	public void run() {

		try {

			while (this.connected) {
				// Read data.
				String data = in.readLine();
				if (data == null) data = "ERROR :Connection closed by the server";
				if (data.trim().length() == 0) continue;
				final IRCLine line = new IRCLine(data);
				// Call ProcessInput with SwingUtilities.invokeLater()
				// Update the GUI on the AWT Thread.
				SwingUtilities.invokeLater(new ProcessInputThread(line));
				if (line.command.equals("ERROR")) {
					connected = false;
				}
			}

		} catch (IOException e) {
			IRCLine error = new IRCLine("ERROR :I/O Exception: " + e);
			final IRCLine _error = error;
			SwingUtilities.invokeLater(new ProcessInputThread(_error));
		}
	}

	ChatReader(Chat chat,Socket socket) throws IOException {
		super();
		this.parent = chat;
		this.in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		this.start();
	}

	private class ProcessInputThread extends Thread {
		private IRCLine line = null;
		public void run() {
			parent.processInput(line);
		}
		ProcessInputThread(IRCLine line) {
			super();
			this.line = line;
		}
	}

}
