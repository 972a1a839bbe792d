package widgets;

/**
 Mostly just a convenience interface to enable less code.. similar to 
 <Code>Runnable</Code>
 @see widgets.ActionPanel
*/
public interface CloseActionListener {
	public void closeAllNow();
}
