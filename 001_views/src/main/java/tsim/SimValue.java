/*
 * A simulation sample given as x and y doubles, plus a text form.
 */
package tsim;

public interface SimValue{

	public double getDoubleXValue();
	public double getDoubleYValue();
	
	public String getStringValue();
	}
