package syrodor.chat.messages;

import syrodor.chat.Message;

/**
 * A line of text for a channel (the target).
 */
public class TextMessage extends Message
{
	private final String text;

	public TextMessage(String target, String text) {
		super(target);
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
