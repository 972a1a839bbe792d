package syrodor.chat.messages;

/**
 * An error the server reported (its numeric code, -1 if none); it goes to every channel.
 */
public class ErrorMessage extends TextMessage
{
	private final int code;

	public ErrorMessage(int code, String text) {
		super("", text);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
