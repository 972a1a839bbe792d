package syrodor.chat.messages;

/**
 * Base class for text messages sent by the server, all of which use
 * "SERVER" as their sender.
 */
public abstract class ServerMessage extends TextMessage
{
	public ServerMessage(String text) {
		super("SERVER", text);
	}
}
