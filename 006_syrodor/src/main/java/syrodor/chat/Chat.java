package syrodor.chat;

import syrodor.chat.event.ChatEvent;
import syrodor.chat.event.ChatListener;
import syrodor.chat.messages.ActionMessage;
import syrodor.chat.messages.ChatMessage;
import syrodor.chat.messages.ClientMessage;
import syrodor.chat.messages.EnterMessage;
import syrodor.chat.messages.ErrorMessage;
import syrodor.chat.messages.LeaveMessage;
import syrodor.chat.messages.MotdMessage;
import syrodor.chat.messages.TextMessage;
import syrodor.chat.messages.WelcomeMessage;

import java.io.IOException;
import java.net.Socket;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Chat is a simplified frontend for an IRC connection.  It manages all the major
 * details of communicating with an IRC server.<br>
 * <br>
 *
 */
public class Chat {

	/** A list of Channels currently opened to the remote server. */
	private Vector channels = new Vector();

	/** The Nickname of the logged in User. */
	private String nick = "";

	/** The Real Name of the logged in User. */
	private String name = "";

	/** The remote server host or IP address. */
	private String serverIP = null;

	/** The remote server port number. */
	private int serverPort = -1;

	/** The socket used for the remote server connection. */
	private Socket serverSocket;

	/** The text reader used to read remote input. */
	private ChatReader inputReader;

	/** The text writer used to send remote output. */
	private ChatWriter outputWriter;

	/** The list of ChatListeners that are listening for Chat state changes. */
	private Vector listeners = new Vector();

	public void login(String nick, String name) {

		this.nick = nick;
		this.name = name;

		if (getChannel("SERVER") == null) {
			createChannel("SERVER");
		}

		deliverMessage(
			new ClientMessage("SERVER","Connecting to chat server...") );

		try { 
			initializeIO(); 
		} catch (Exception e) { 
			System.err.println("Error in IRC I/O initialization.");
			getChannel("SERVER").messageReceived(
				new ErrorMessage(-1,"Unable to connect to chat server: " + e.getMessage()) );
			return;
		}

		this.outputWriter.nick(nick);			// Set the nickname.
		this.outputWriter.user(nick,name);		// Set the real name.

		// Now that the connection has been established, let's join all the
		// channels we were watching before the connection was lost.
		for (int i = 0; i < this.channels.size(); i++) {
			Channel chan = (Channel)this.channels.elementAt(i);
			if (chan.getName().charAt(0) == '#' || chan.getName().charAt(0) == '&') {
				this.outputWriter.joinChannel(chan.getName());
			}
		}

		ChatEvent event = new ChatEvent(this,null);
		for (int i = 0; i < this.listeners.size(); i++) {
			ChatListener listener = (ChatListener)this.listeners.elementAt(i);
			listener.loggedIn(event);
		}

	}

	public void logout() {

		if (this.isIoInitialized()) {

			this.outputWriter.quit("User logged out.");
			closeConnection();

			// Leave all the '#' and '&' channels.
			for (int i = 0; i < this.channels.size(); i++) {
				Channel chan = (Channel)this.channels.elementAt(i);
				if (chan.getName().charAt(0) == '#' || chan.getName().charAt(0) == '&') {
					chan.messageReceived(new LeaveMessage(chan.getName(),nick));
				}
			}

			// The connection to the IRC server has been terminated.  Notify
			// all the listeners.
			ChatEvent event = new ChatEvent(this,null);
			for (int i = 0; i < this.listeners.size(); i++) {
				ChatListener listener = (ChatListener)this.listeners.elementAt(i);
				listener.loggedOut(event);
			}
		}

	}

	public Vector getUserListing() {
		Vector users = new Vector();
		Channel usersChan = getChannel("&USERS");
		if (usersChan != null) {
			users = usersChan.getMembers();
		}
		return users;
	}

	/**
	 * Finds an open Channel by name, ignoring case.
	 */
	public Channel getChannel(String name) {
		Channel val = null;
		for (int i = 0; i < channels.size(); i++) {
			Channel chan = (Channel)this.channels.elementAt(i);
			if (chan.getName().equalsIgnoreCase(name)) {
				val = chan;
				break;
			}
		}
		return val;
	}

	public Channel createChannel(String name) {

		Channel val = null;

		// First, check to make sure that a Channel by this name does NOT already exist.
		val = this.getChannel(name);
		if (val == null) {
			val = new Channel(name,this);
			this.channels.addElement(val);
			if (name.charAt(0) == '#' || name.charAt(0) == '&') {
				this.outputWriter.joinChannel(name);
			}
		}
		// An existing channel is announced again, so that its page is shown.
		ChatEvent event = new ChatEvent(this, val);
		for (int i = 0; i < this.listeners.size(); i++) {
			ChatListener listener = (ChatListener)this.listeners.elementAt(i);
			listener.channelCreated(event);
		}
		return val;
	}

	public void partChannel(Channel chan) {
		if (chan != null) {
			if ((chan.getName().charAt(0) == '#' || chan.getName().charAt(0) == '&') && this.isIoInitialized()) {
				this.outputWriter.part(chan.getName());
			}
			chan.destroy();
			this.channels.removeElement(chan);
			ChatEvent event = new ChatEvent(this,chan);
			for (int i = 0; i < this.listeners.size(); i++) {
				ChatListener listener = (ChatListener)this.listeners.elementAt(i);
				listener.channelDestroyed(event);
			}
		}
	}

	/**
	 * Processes incoming input.
	 */
	protected void processInput(IRCLine line) {

		System.out.println(line);

		Message msg = null;
		String command = line.command;

		if (command.equals("PING")) {

			this.outputWriter.pong(line.trailing);

		} else if (command.equals("401")) {

			// Error: No such nick.
			String nick = (String)line.params.elementAt(1);
			msg = new ErrorMessage(401,line.trailing + ": " + nick);

		} else if (command.charAt(0) == '4' || command.charAt(0) == '5') {

			msg = new ErrorMessage(Integer.parseInt(command),line.trailing);

		} else if (command.equals("ERROR")) {

			msg = new ErrorMessage(-1,line.trailing);
			System.out.println("Error message: " + line.trailing);
			this.logout();

		} else if (command.equals("332")) {

			// Channel Topic Message.
			String topic = "Welcome to \"" + line.trailing + "\"";
			String channame = (String)line.params.elementAt(1);
			msg = new ChatMessage(channame,"SERVER",topic);

		} else if (command.equals("353")) {

			// List of people in a channel.
			String nicks = line.trailing;
			String chan = (String)line.params.elementAt(2);
			msg = new EnterMessage(chan,nicks);

		} else if (command.equals("JOIN")) {

			// A user joined a channel.
			String chanName = line.trailing;
			String userName = line.from;
			if (!userName.equalsIgnoreCase(this.nick)) {
				msg = new EnterMessage(chanName,userName);
			}

		} else if (command.equals("PART")) {

			// A user left a channel.
			String chan = (String)line.params.elementAt(0);
			String userName = line.from;
			msg = new LeaveMessage(chan,userName);

		} else if (command.equals("QUIT")) {

			// A user quit the service.
			String userName = line.from;
			msg = new LeaveMessage("",userName);

		} else if (command.equals("PRIVMSG")) {

			String target = (String)line.params.elementAt(0);

			if (target.equals(this.nick)) {
				target = line.from;			// Private message.
			}

			// If a Channel object representing this message's target
			// does not exist, go ahead and create it.
			// One possible reason that the Channel would not exist
			// is if you are receiving a Private message "out of the blue."
			if (this.getChannel(target) == null) {
				this.createChannel(target);
			}

			String txt = line.trailing;
			if (txt.length() > 7 && txt.charAt(0) == 1 && txt.startsWith("ACTION",1)) {
				// This is an ACTION message.
				txt = txt.substring(7,txt.length()-1);
				msg = new ActionMessage(target,line.from,txt);
			} else {
				// This is a normal Text Message.
				msg = new ChatMessage(target,line.from,txt);
			}

		} else if (command.equals("001") || command.equals("002") || command.equals("003")) {

			if (this.getChannel("SERVER") == null) {
				this.createChannel("SERVER");
			}
			msg = new WelcomeMessage(line.trailing);

		} else if (command.equals("375") || command.equals("372")) {

			if (this.getChannel("SERVER") == null) {
				this.createChannel("SERVER");
			}
			msg = new MotdMessage(line.trailing);

		}
		if (msg != null) {
			this.deliverMessage(msg);
		}

	}

	/**
	 * Processes outgoing output.
	 */
	protected void processOutput(Channel source, String output) {

		// If we are not currently hooked in to an IRC server,
		// go ahead and send an error message.
		if (!this.isIoInitialized()) {
			ErrorMessage error = new ErrorMessage(-1,"Not connected to server.");
			source.messageReceived(error);
			return;
		}

		if (output.length() > 0) {

			TextMessage msg = null;

			// Process the text.

			if (output.charAt(0) == '/') {

				StringTokenizer tokens = new StringTokenizer(output);
				String command = tokens.nextToken();
				command = command.substring(1).toLowerCase();

				if (command.equals("help")) {

					if (tokens.hasMoreTokens()) {
						String txt = this.getHelpMessage(tokens.nextToken());
						msg = new ClientMessage(source.getName(),txt);
					} else {
						Channel chan = source;
						String chanName = chan.getName();
						chan.messageReceived(new ClientMessage(chanName,"HELP"));
						chan.messageReceived(new ClientMessage(chanName,"JOIN"));
						chan.messageReceived(new ClientMessage(chanName,"MSG"));
						chan.messageReceived(new ClientMessage(chanName,"PART"));
						String txt = this.getHelpMessage("help");
						msg = new ClientMessage(chanName,txt);
					}

				} else if (command.equals("j") || command.equals("join")) {

					if (tokens.hasMoreTokens()) {
						while (tokens.hasMoreTokens()) {
							String chanName = tokens.nextToken();
							if (chanName.charAt(0) != '#') {
								chanName = "#" + chanName;
							}
							this.createChannel(chanName);
						}
					} else {
						String txt = this.getHelpMessage(command);
						msg = new ClientMessage(source.getName(),txt);
					}

				} else if (command.equals("me")) {

					if (tokens.hasMoreTokens()) {
						StringBuffer txt = new StringBuffer();
						while (tokens.hasMoreTokens()) {
							txt.append(tokens.nextToken());
							if (tokens.hasMoreTokens()) {
								txt.append(" ");
							}
						}
						char MAGIC = '\u0001';
						String final_txt = MAGIC + "ACTION " + txt.toString() + MAGIC;
						this.outputWriter.sendMessage(source.getName(),final_txt);
						msg = new ActionMessage(source.getName(),nick,txt.toString());
					}

				} else if (command.equals("msg")) {

					if (tokens.countTokens() >= 2) {

						String nick = tokens.nextToken();
						StringBuffer txt = new StringBuffer();
						while (tokens.hasMoreTokens()) {
							txt.append(tokens.nextToken());
							if (tokens.hasMoreTokens()) {
								txt.append(" ");
							}
						}
						// We should now have the nick and the text.
						this.outputWriter.sendMessage(nick,txt.toString());

					} else {
						String txt = this.getHelpMessage(command);
						msg = new ClientMessage(source.getName(),txt);
					}

				} else if (command.equals("part")) {

					if (tokens.hasMoreElements()) {

						String chanName = (String)tokens.nextElement();
						if (!chanName.startsWith("#") && (this.getChannel(chanName) == null) && (this.getChannel("#" + chanName) != null)) {
							chanName = "#" + chanName;
						}
						Channel target = this.getChannel(chanName);
						if (target == null) {
							String name = source.getName();
							String txt = "No such channel: " + chanName;
							msg = new ClientMessage(name,txt);
						} else {
							this.partChannel(target);
						}

					} else {
						this.partChannel(source);
					}

				} else {
					String name = source.getName();
					String txt = "No such command: " + command.toUpperCase();
					msg = new ClientMessage(name,txt);
				}

			} else {

				this.outputWriter.sendMessage(source.getName(),output);

				msg = new ChatMessage(source.getName(),nick,output);

			}

			// If a message notification is waiting transmission to the client,
			// send it up.
			if (msg != null) {
				source.messageReceived(msg);
			}
		}
	}

	/**
	 * Gets Strings for command help.
	 */
	protected String getHelpMessage(String command) {
		String val = null;
		if (command.equals("help")) {
			val = "Usage: /HELP [command]";
		} else if (command.equals("j") || command.equals("join")) {
			val = "Usage: /" + command.toUpperCase() + " [channel]";
		} else if (command.equals("msg")) {
			val = "Usage: /MSG [nick] [message]";
		} else if (command.equals("part")) {
			val = "Usage: /PART <channel>";
		} else {
			val = "Unknown command: " + command.toUpperCase();
		}
		return val;
	}

	/**
	 * Delivers a Message up to the appropriate Channel(s).
	 */
	protected void deliverMessage(Message msg) {
		Enumeration e = this.channels.elements();
		while (e.hasMoreElements()) {
			Channel chan = (Channel)e.nextElement();
			String name = msg.target;
			if (name.equalsIgnoreCase(chan.getName()) || name.equals("")) {
				chan.messageReceived(msg);
			}
		}
	}

	protected boolean isIoInitialized() {
		return (this.serverSocket != null);
	}

	protected void initializeIO() throws IOException {
		this.serverSocket = new Socket(this.serverIP,this.serverPort);
		this.inputReader = new ChatReader(this,this.serverSocket);
		this.outputWriter = new ChatWriter(this.serverSocket);
	}

	protected void closeConnection() {
		this.inputReader.closeConnection();
		this.inputReader = null;
		this.outputWriter.closeConnection();
		this.outputWriter = null;
		try { this.serverSocket.close(); } catch (Exception e) { }
		this.serverSocket = null;
	}

	/**
	 * Add a ChatListener to this Chat's list of listeners.
	 */
	public void addChatListener(ChatListener listener) {
		this.listeners.addElement(listener);
	}
	/**
	 * Remove a ChatListener from this Chat's list of listeners.
	 */
	public void removeChatListener(ChatListener listener) {
		this.listeners.removeElement(listener);
	}

	public String getNick() {
		return nick;
	}

	public String getName() {
		return name;
	}

	public Chat(String serverIP, int serverPort) {
		super();
		this.serverIP = serverIP;
		this.serverPort = serverPort;
	}

}
