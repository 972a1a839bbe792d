/*
 * Holds two separate results for an item: completion in status (INCOMPLETE, UNKNOWN, COMPLETE) and
 * correctness in state (INCORRECT, PARTIALLY_CORRECT, CORRECT). A map of named descriptions goes
 * with them. A new Status is UNKNOWN and INCORRECT unless a status is passed in. Here update
 * returns this unchanged; a subclass may override it to take over another status.
 */
package assessment;

import java.util.Properties;

/**
 * Expression of status.
 */
public class Status
{
	/** incomplete */
	public static final int INCOMPLETE = -1;
	
	/** complete */
	public static final int COMPLETE = 1;

	/** unknown */
	public static final int UNKNOWN = 0;

	/** the status info : complete or incomplete */
	private int status = UNKNOWN;
	private double percentComplete = 0;
	
	/** correct */
	public static final int CORRECT = 1;
	
	/** incorrect */
	public static final int INCORRECT = -1;
	
	/** partially correct */
	public static final int PARTIALLY_CORRECT = 0;
	
	/** user status. correct or incorrect*/
	private int state = INCORRECT;
	private double percentCorrect = 0;
	private Properties statusDesc = new Properties();
	
	/**
	 * @param status
	 */
	public Status(int status)
	{
		this.status = status;
	}
	
	public Status()
	{
	
	}
	
	public void setStatus(int status)
	{
		this.status = status;
	}

	public Status update(Status s)
	{
		return this;
	}
	
	public String getStatusString()
	{
		switch(status)
		{
			case INCOMPLETE : return "INCOMPLETE";
			case COMPLETE : return "COMPLETE"; 
			// Any value other than -1 or 1, including UNKNOWN, yields 'UNKNOWN STATUS'.
			default	: return "UNKNOWN STATUS"; 
		}
	}
	
	/**
	 * @return boolean
	 */
	public boolean isComplete()
	{
		if (status == COMPLETE) return true;
		else return false;
	}

	/**
	 * @param complete
	 */
	public void setComplete(boolean complete)
	{
		// Only two outcomes: false gives INCOMPLETE, never UNKNOWN.
		if (complete == true) status = COMPLETE;
		else status = INCOMPLETE;
	}
	
	public void setState(int state)
	{
		this.state = state;
	}
	
	public int getState()
	{
		return state;
	}
	
	public boolean stateGood()
	{
		if (state == CORRECT) return true;
		else return false;
	}
	
	public double getStateDouble()
	{
		// Raw code as a double, e.g. PARTIALLY_CORRECT gives 0.0.
		return (double) state + 0.0;
	}
	
	public String getStateString()
	{
		// Numeric text of the code, e.g. '-1' for INCORRECT, not a name.
		return state + "";
	}
	
	public boolean isCorrect()
	{
		if (state == CORRECT) return true;
		else return false;
	}
	
	/**
	 * @return int
	 */
	public int getStatus()
	{
		return status;
	}
	/**
	 * @param key
	 * @param value
	 */
	public void setDescription(String key, String value)
	{
		// Properties rejects a null key or value with a NullPointerException.
		statusDesc.put(key, value);
	}
}
