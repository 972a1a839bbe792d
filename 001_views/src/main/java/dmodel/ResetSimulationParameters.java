/*
 * Subclass of SimulationParameters that keeps the inherited defaults and adds nothing.
 */
package dmodel;

public class ResetSimulationParameters extends SimulationParameters
{
    public ResetSimulationParameters()
    {
    	
    }
}
