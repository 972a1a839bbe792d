package assessment;

/**
 * Status that takes over the state and status of another status on update.
 */
public class AbsoluteStatus extends Status
{

	public AbsoluteStatus(Status s)
	{
		// call super
		
		super.setStatus(s.getStatus());
	}
	
	public Status update(Status s)
	{
		setState(s.getState());
		setStatus(s.getStatus());
		
		return this;
	}
}
