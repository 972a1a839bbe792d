package syrodor.chat.messages;

/**
 * Represents a message-of-the-day line sent by the server.
 */
public class MotdMessage extends ServerMessage
{
	public MotdMessage(String text) {
		super(text);
	}
}
