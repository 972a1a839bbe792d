/*
 * Minimal Condition that keeps a settable numeric value starting at 100 and reports good through a
 * flag that starts true and that no shown code changes; its thread and named sub-condition lookups
 * return null and its setters do nothing.
 */
package dmodel;

import zalveria.Grid;

public class GeneralCondition implements Condition
{
	public static final int COMPONENT_FAILURE = 0;
	public static final int GOOD = 1;
	
	private boolean isgood = true;
	
	private Grid scale = new Grid(0,0,100,100,20,20);
	private double value = 100;
	
	public GeneralCondition()
	{
	}
	
	public GeneralCondition (int type)
	{
		
	}
	
	public void setThread(Thread th){}
	public Thread getThread(){return null;}
	
	public double getValue()
	{
		return value;
	}
	
	public void setValue(double val)
	{
		this.value = val;
	}
	
	private int failure = GOOD;
	
	public Condition getCondition(String name){return null;}
	public void setCondition(String name, Condition condition){}
	
	
	public boolean isGood()
	{
		return isgood;
	}
	
}
