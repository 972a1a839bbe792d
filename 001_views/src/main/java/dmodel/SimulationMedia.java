/*
 * Callback pair for refreshing everything and for setting a time value.
 */
package dmodel;

public interface SimulationMedia
{
	public void updateAll();
	public void setTime(double TIME);
}
