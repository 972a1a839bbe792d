package widgets;

/**
 Special SizeActionEvent class signalling that the edit has been cancelled
*/
public class CancelSizeActionEvent extends SizeActionEvent {

	public CancelSizeActionEvent() {
		super(null);
	}

}
