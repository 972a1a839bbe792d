/*
 * A TextMessage subtype that ChannelView draws after a colon prefix in clientColor.
 */
package syrodor.chat.messages;

public class ClientMessage extends TextMessage
{
	public ClientMessage(String text, String shell) {
		super(text, shell);
	}
}
