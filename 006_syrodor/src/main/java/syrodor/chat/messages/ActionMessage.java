package syrodor.chat.messages;

/**
 * Represents an action performed by a chat user.
 */
public class ActionMessage extends ChatMessage
{
	public ActionMessage(String text, String shell, String sh) {
		super(text, shell, sh);
	}
}
