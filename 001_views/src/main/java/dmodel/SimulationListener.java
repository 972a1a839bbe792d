/*
 * Receives the SimulationData that GeneralSimulation pushes on each tick.
 */
package dmodel;

public interface SimulationListener
{
	public void setSimulationData(SimulationData s);
}
