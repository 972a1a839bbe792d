package syrodor.chat.messages;

import syrodor.chat.Message;

/**
 * A user left a channel, or, with an empty target, the server.
 */
public class LeaveMessage extends Message
{
	private final String username;

	public LeaveMessage(String target, String username) {
		super(target);
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
