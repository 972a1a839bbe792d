/*
 * Runs a simulation tree on its own thread. Each tick computes the elapsed milliseconds, lets this
 * object and every active child transform a fresh data table, pushes the latest SimulationData to
 * listeners, and sleeps for the time increment. The thread starts lazily from setSimulationData or
 * explicitly through start, and stop interrupts it. The same object also serves as a Swing
 * TreeModel whose root is itself and whose children are the sub-simulations, reached through the
 * Simulation interface.
 */
package dmodel;

import assessment.Status;

import zalveria.Grid;

import java.util.Date;
import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class GeneralSimulation implements Simulation, TreeModel, java.lang.Runnable
{
	private Vector listeners = new Vector();
	private SimulationData simulationdata = null;
	private Thread notifyListeners = null;
	private Vector simulations = new Vector();
	
	private String name = "Untitled";
	/**
	 * Shared by all instances; the no-argument and three-argument constructors increment it, so
	 * default names run Untitled1, Untitled2 and so on.
	 */
	private static int INDEX = 0;
	
	private Grid duration = new Grid();
	
	private double startTime = 0;
	/**
	 * An end before the start marks an open-ended run: run treats such children as always active,
	 * and getTimeIncrement falls back to 1.0.
	 */
	private double endTime = -100; //indefinite simulation
	
	public GeneralSimulation()
	{
		INDEX++;
		name = "Untitled"+INDEX;
	}
	
	public GeneralSimulation(String name, double starttime, double endtime)
	{
		INDEX++;
		this.name = name;
		this.startTime = starttime;
		this.endTime = endtime;
	}
	
	/**
	 * Unlike the other constructors, this one leaves INDEX unchanged.
	 */
	public GeneralSimulation(String name)
	{
		this.name = name;
	}
	
	
	//	implements Simulation interface
	public double getStartTime(){return startTime;}
	public double getEndTime(){return endTime;}
	
    public void setStartTime(double starttime){this.startTime=starttime;}
	public void setEndTime(double endtime){this.endTime = endtime;}
	
	public Vector getSimulations(){return simulations;}
	

	
	/**
	 * Splits the span into 100 steps; for example, start 0 and end 500 give 5.0. run sleeps that
	 * many milliseconds after truncating to long, so spans under 100 give a sleep of 0.
	 */
	public double getTimeIncrement()
	{
		if(endTime < startTime)
			return 1.0;
	
		return (endTime-startTime)/100.0;
	}
	
	
	public void run()
	{
		double TIME;
		double TIME_INC;
		Date time = new Date();
		Date time2 = new Date();
		double time_dbl;
		
		SimulationDataTable data;
		
		while(!Thread.currentThread().isInterrupted())
		{
			// Elapsed milliseconds since this thread entered run; this is the clock passed to
			// every calculate call.
			TIME = new Date().getTime()-time.getTime();
			time_dbl = TIME;
			
			data = new SimulationDataTable();
			data = calculate(time_dbl, data);
			
			for (int i=0; i< simulations.size(); i++)
			{
				Simulation sim = (Simulation) simulations.elementAt(i);
				
				// A child runs once the clock has reached its start, provided its end has not
				// passed or it is open-ended.
				if((sim.getStartTime() <= time_dbl) && (sim.getEndTime() >= time_dbl || sim.getEndTime() < sim.getStartTime()))
					data = sim.calculate(time_dbl, data);
			}
			
			// Listeners get the last value given to setSimulationData, not the table built above.
			for (int i=0; i< listeners.size(); i++)
				((SimulationListener) listeners.elementAt(i)).setSimulationData(simulationdata);
			
			TIME_INC = getTimeIncrement();
			
			try
			{
				Thread.sleep((long) TIME_INC);
			}
			catch(InterruptedException e)
			{
				// An interrupt during sleep clears the interrupted flag, so returning here is what
				// ends the loop after stop.
				return;
			}
			catch(Exception e)
			{
				util.Log.err("appsketch.dmodel.GeneralSimulation ");
				e.printStackTrace();
			}
		}
	}
	
	//simple update for side effects, since this is general it doesnt perform
	//any special functions
	public SimulationDataTable calculate(double time, SimulationDataTable data)
	{
		return data;
	}
	
	public void setInitParameters(SimulationParameters p){}
	public SimulationParameters getInitParameters(){return null;}
	
	
	public void start(SimulationParameters parameters){}
	
	
	public Simulation getSimulation(String name)
	{
		return null;
	}
	
	public void setSimulation(Simulation simulation, String name){}
	
	
	
	public void stop(SimulationParameters parameters){}
	
	
    public void update(SimulationParameters parameters){}
	
	
	public Condition run(Condition condition)
	{
		return null;
	}
	
	
	public Status getStatus()
	{
		return null;
	}
	
	
	public void setSimulationMedia(SimulationMedia smedia){}
	
	
	public boolean containsSimulations()
	{
		if(simulations.size() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Must not be called while the worker is alive, because the same thread would be started again
	 * and Thread.start throws IllegalThreadStateException.
	 */
	public void start()
	{
		if((notifyListeners == null) || (notifyListeners.isAlive() == false))
			notifyListeners = new Thread(this);
		
		notifyListeners.start();
	}
	
	public void stop()
	{
		if((notifyListeners != null) && (notifyListeners.isAlive()))
			notifyListeners.interrupt();
		
		// Clearing the reference lets the next start create a fresh thread.
		notifyListeners = null;
	}
	
	
	public void addSimulationListener(SimulationListener listener)
	{
		listeners.addElement(listener);
	}
	
	public void setSimulationData(SimulationData newData)
	{
		// Starts the tick thread lazily; the stored value reaches listeners on the next tick.
		if((notifyListeners == null)||(notifyListeners.isAlive() == false))
			start();
		
		simulationdata = newData;
	}
	
	public SimulationData getSimulationData()
	{
		return simulationdata;
	}
	
	public void removeSimulationListener(SimulationListener listener)
	{
		listeners.removeElement(listener);
	}
	
	
	public String getName()
	{
		return this.name;
	}
	
	
	//needed for TreeModel interface - 	"This class just has to respond to these minimal
	//										Methods and let the JTree construct its self from
	//										the JTreeModel...it's simple!"
	
	
	//	Return the root node of the tree
	public Object getRoot()
	{
		return this;
	}
	
	public String[] getSimulationNameList()
	{
		String[] temp = new String[simulations.size()];
		
		for(int i=0;i <simulations.size();i++)
			temp[i] = ((Simulation) simulations.elementAt(i)).getName();
		
		return temp;
	}
	
	public Simulation getSimulation(int index)
	{
		return ((Simulation) simulations.elementAt(index));
	}
	
	
	
	//	Return the child of parent at index index in the parent's child array.
	public Object getChild(Object parent, int index)
	{
		return ((Simulation)parent).getSimulation(index);
	}
	
	
	//	Return the number of children of parent
	public int getChildCount (Object parent)
	{
		Simulation psim = (Simulation)parent;
		
		// Children are counted through the name list, so its length must line up with
		// getSimulation's indexes.
		if (psim.containsSimulations())
			return psim.getSimulationNameList().length;
		else
			return 0;
	}
	
	
	//	Messaged when the user has altered the value for the item
	//    'path'.
	public void valueForPathChanged (TreePath path,
	Object                      newValue)
	{
		
	}
	
	
	//	Return the index of child in parent's child array, or -1
	//    if the child is not found.
	public int getIndexOfChild (Object parent,
	Object         child)
	{
		Simulation psim = (Simulation) parent;
		Simulation csim = (Simulation) child;
		
		// Matches by name, so with duplicate names the first match's index is returned, and -1 is
		// returned when nothing matches.
		String[] children = psim.getSimulationNameList();
		int idx = -1;
		
		for (int i=0;i<children.length; i++)
			if(csim.getName().equals(children[i]))
				return i;
			
		return idx;
	}
	
	
	//	Returns true if node is a leaf, false if not
	public boolean isLeaf(Object node)
	{
		return ! ((Simulation) node).containsSimulations();
	}
	
	
	public void addSimulation(Simulation sim)
	{
		simulations.addElement(sim);
	}
	
	/**
	 * Listeners are not stored, so addSimulation fires no tree events.
	 */
	public void addTreeModelListener(TreeModelListener l){}
	public void removeTreeModelListener (TreeModelListener l){}
	
	
	public String toString()
	{
		return getName();
	}
	
	
}
