package imap;

/**
 * The receiver can be any class that has the ability to take an action
 * based on an event.
 */
public interface LinkListener{
	public void linkAction(LinkEvent le);
}
