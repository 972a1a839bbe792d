/*
 * Settings passed to a Simulation: a Hashtable of keyed values, an action string, a duration in
 * seconds that defaults to -1.0, and a list of input controls.
 */
package dmodel;

import java.util.Hashtable;
import java.util.Vector;

public class SimulationParameters
{
	private Hashtable params;
	private Vector inputcontrols = new Vector();
	private String action = null;	//special instruction for Simulation relative to object
	private double duration_seconds = -1.0;

	public SimulationParameters()
	{
		params = new Hashtable();
	}
	
	
	
	/**
	 * The data array is not stored; only the action is kept, and the empty table comes from
	 * this().
	 */
	public SimulationParameters(String action, String[] data)
	{
		this();
		this.action = action;
	}
	
	public void setDuration(double seconds)
	{
		duration_seconds = seconds;
	}
	
	public double getDuration()
	{
		return duration_seconds;	
	}
	
	public void setAction(String action)
	{
		this.action = action;
	}
	
	/**
	 * Hashtable rejects a null key or value with NullPointerException.
	 */
	public void put(String key, Object val)
	{
		params.put(key,val);
	}
	
	
	public Object get(String key)
	{
		return params.get(key);
	}
	
	public String getAction()
	{
		return action;
	}
	
	public Vector getInputControls()
	{
		return inputcontrols;
	}
	
	public void addInputControl(SimulationInputControl sic)
	{
		inputcontrols.addElement(sic);
	}
}
