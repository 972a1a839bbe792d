/*
 * Callback that SimulationRepository invokes with an event for each added simulation.
 */
package dmodel;

public interface SimulationRepositoryListener
{
	public void setSimulationRepositoryEvent(SimulationRepositoryEvent sre);
}
