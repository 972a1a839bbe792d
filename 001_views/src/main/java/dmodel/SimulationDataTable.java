/*
 * Maps field names to SimulationData in a Hashtable; null keys or values throw
 * NullPointerException, and a missing field returns null.
 */
package dmodel;

import java.util.Hashtable;

public class SimulationDataTable
{
	private Hashtable data;
	
	public SimulationDataTable()
	{
		data = new Hashtable();
	}
	
	public void putData(String field, SimulationData value)
	{
		data.put(field, value);
	}
	
	public SimulationData getData(String field)
	{
		return (SimulationData) data.get(field);
	}
	
	
}
