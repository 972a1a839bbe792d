package syrodor.chat.messages;

/**
 * Represents the welcome being sent from the backend.
 */
public class WelcomeMessage extends ServerMessage
{
	public WelcomeMessage(String text) {
		super(text);
	}
}
