package syrodor.chat.messages;

/**
 * A line a user said in a channel.
 */
public class ChatMessage extends TextMessage
{
	private final String sender;

	public ChatMessage(String target, String sender, String text) {
		super(target, text);
		this.sender = sender;
	}

	public String getSender() {
		return sender;
	}
}
