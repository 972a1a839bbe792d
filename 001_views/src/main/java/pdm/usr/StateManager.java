package pdm.usr;

import java.util.Enumeration;
import java.util.Hashtable;

import views.ViewState;

/**
* Manages all the states created and used by the application
*/
public class StateManager
{
	/** Simple Storage mechanism */
	private Hashtable stateTable;
	
	
	
	/**
	 * Constructs a new StateManager
	 */
	public StateManager()
	{
		stateTable = new Hashtable();
	}
	
	/**
	 * Puts a state into the manager
	 * @param key A key for some object
	 * @param state A state to attached to a particular key
	 */
	public void put(Object key, ViewState state)
	{
		stateTable.put(key, state);
	}
	
	/**
	 * Retrieves the state attached to a key from the manager
	 * @param key A key to search on
	 * @return From the key provided, a attached state object
	 */
	public ViewState get(Object key)
	{
		return (ViewState) stateTable.get(key);
	}
	
	/**
	 * A method for clearing all states.
	 * Intended for when states are definitely not needed anymore.
	 */
	public void removeAllPreviousStates()
	{
		Enumeration states = stateTable.elements();
		
		while(states.hasMoreElements())
		{
			ViewState state = (ViewState) states.nextElement();
			state.dispose();	
		}
		
		stateTable.clear();
	}
}
