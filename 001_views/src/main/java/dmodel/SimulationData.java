/*
 * Named numeric value fixed at 0.0 and "untitled" with no setters; getString returns the name.
 */
package dmodel;

public class SimulationData
{
	private double value = 0.0;
	private String name = "untitled";
	
	public double getDouble()
	{
		return value;
	}
	
	public String getName()
	{
		return name;
	}
	
	
	public String getString()
	{
		return name;
	}
}
