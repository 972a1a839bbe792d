/*
 * Pairs a Simulation with an action code: ADDED 1, REMOVED -1, NOTHING 0. The constructor sets
 * both fields, so NOTHING appears only if it is passed in.
 */
package dmodel;

public class SimulationRepositoryEvent
{
	private int action = NOTHING;
	private Simulation simulation = null;
	
	public static final int ADDED = 1;
	public static final int REMOVED = -1;
	public static final int NOTHING = 0;
	
	public SimulationRepositoryEvent(Simulation sim, int action)
	{
		this.simulation = sim;
		this.action = action;
	}
	
	public int getAction()
	{
		return action;
	}
	
	public Simulation getSimulation()
	{
		return simulation;
	}
}
