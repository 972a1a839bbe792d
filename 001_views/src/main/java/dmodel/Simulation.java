package dmodel;

import assessment.Status;

import java.util.Vector;

/**
 * Simulation
 *
 * Description: the implementing class represents a model of the object it is modeling
 *              the simulation is responsible for recalculating and updating the specific
 *              parameters that are not necessarily updated by the presentation of the object
 *              (eg. status/condition, etc.)
 */


public interface Simulation
{
	
	/****************  for side effect steady time increment calculations *************************/
	public double getStartTime(); //side effect for updating even when not animating on this thread level
	public double getEndTime();
	
	public void setStartTime(double starttime);
	public void setEndTime(double endtime);
	
	public double getTimeIncrement();
	public SimulationDataTable calculate(double time, SimulationDataTable data);
	
	
	//Sets up the parameters to be used when the simulation is initialised or reset
	public void setInitParameters(SimulationParameters p);
	public SimulationParameters getInitParameters(); //returns parameters used to setup and reset this sim
	
	
	//Initialise the simulation and set the natural state
	public void start(SimulationParameters p);
	
	
	
    //Allow user to manually access sub-simulations model information if it is needed
	public Simulation getSimulation(String name);
	
	//Allow user to manually modify sub-simulations model information if it is needed
	public void setSimulation(Simulation old, String name);
	
	
	//Bring the simulation temporarily to a stop lay dormant
	public void stop(SimulationParameters p);
	
	
	//System slow update, doesnt update with ticks but asynchronously and allows for the 
	//evaluation of large cumbersome functions
	public void update(SimulationParameters p);
	
	
	//Runs the simulation from start to finish using the parameters given and updates the
	//specified condition.
	public Condition run(Condition condition);
	
	
    //Adds a Simulation Listener to send the data values to (ie: SimulationSetter)
	public void addSimulationListener(SimulationListener sl);
	
	
	//Returns the name of the Simulation
	public String getName();
	
	
	//returns (or wraps) the current status of the simulation
	public Status getStatus();
	
		//GRAB METHODS
	public void setSimulationMedia(SimulationMedia media);
	
	public boolean containsSimulations();
	public Simulation getSimulation(int index);
	public Vector getSimulations();
	public String[] getSimulationNameList();
	
}
