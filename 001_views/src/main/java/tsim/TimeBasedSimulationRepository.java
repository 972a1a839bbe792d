/*
 * A static registry mapping simulation names to class names; each request builds a new instance by
 * reflection, optionally wrapped in a SimPostAccessCodec.
 */
package tsim;

import java.util.Hashtable;

import util.Log;

public final class TimeBasedSimulationRepository{

	private static Hashtable simulations = new Hashtable();

	static{
			simulations.put("Test1","tsim.build.PressureIndexSimulation");
			simulations.put("milton21","tsim.build.PressureIndexSimulation");
			// Add statements as necessary
	}

	public static void load(String maincodebase){
	}

	public static IndexedSimulation getIndexedSimulation(String name){
			String classname=(String)simulations.get(name);
			// Unknown names, empty class names, classes that are not IndexedSimulation and failed
			// instantiation all yield null.
			if((classname==null)||(classname.length()<=0))
						return null;

			try{
				// newInstance needs a public no-argument constructor.
				Class sclass=Class.forName(classname.trim());
				Object codecobj=sclass.newInstance();
				if(codecobj instanceof IndexedSimulation){
					return (IndexedSimulation)codecobj;
				}
				else{
					return null;
				}
			}
			catch(Exception ex){
				ex.printStackTrace();
				Log.err(" COULD NOT INSTANTIATE THE SIMULATION CLASS : "+classname);
				return null;
			}
	}

	public static FramePositionCodec getPostAccessCodec(String name){
			// A codec is returned even when sim is null; it then skips frame reporting.
			IndexedSimulation sim=getIndexedSimulation(name);
			return new SimPostAccessCodec(sim);
	}

}
