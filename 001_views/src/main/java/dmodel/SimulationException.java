/*
 * Checked exception whose toString returns only the description supplied at construction.
 */
package dmodel;

public class SimulationException extends Exception
{
	String description = "";
	
	public SimulationException(String description)
	{
		this.description = description;
	}
	
	public String toString()
	{
		return description;
	}
}
