/*
 * Stores added simulations and reports each addition to every registered listener as an ADDED
 * event.
 */
package dmodel;

import java.util.Enumeration;
import java.util.Vector;

public class SimulationRepository
{
	private Vector simulations = new Vector();
	private Vector listeners = new Vector();
	
	public SimulationRepository()
	{
		
	}
	
	public void addRepositoryListener(SimulationRepositoryListener srl)
	{
		listeners.addElement(srl);
	}
	
	public void removeRepositoryListener(SimulationRepositoryListener srl)
	{
		listeners.removeElement(srl);
	}
	
	public void addSimulation(Simulation sim)
	{
		simulations.addElement(sim);
		notifyListeners(sim);
	}
	
	private void notifyListeners(Simulation sim)
	{
		// One event instance is shared by all listeners, which are notified in registration order
		// after the simulation is appended.
		SimulationRepositoryEvent sre = new SimulationRepositoryEvent(sim, SimulationRepositoryEvent.ADDED);
		
		Enumeration enumeration = listeners.elements();
		
		while(enumeration.hasMoreElements())
		{
			((SimulationRepositoryListener) enumeration.nextElement()).setSimulationRepositoryEvent(sre);
		}
	}
	
	
	
	
}
