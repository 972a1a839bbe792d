package backpack;

import anima.SpriteBenchSerializable;

import java.io.Serializable;
import java.util.Vector;

import views.ViewState;

/**
 * Represents the state of an object at this current point.
 */
public class BackPackViewState extends ViewState implements Serializable {
	/**
	 * A description of the state. e.g. "Set Filter to randomly select 3 pictures".
	 */
	private String stateDesc="Nothing to report";
	/**
	 * Collection of BackPackItems
	 */
	private Vector backpackItems=new Vector();
	/**
	 * A serialized container for the bench.
	 */
	private SpriteBenchSerializable serializedBench=null;

	public BackPackViewState(){
		super("BackPack",20.50);
	}

	public void setBackPackItems(Vector v){
		backpackItems=v;
	}

	public Vector getBackPackItems(){
		return backpackItems;
	}

	public void setSpriteBenchSerializable(SpriteBenchSerializable s){
		serializedBench=s;
	}

	public SpriteBenchSerializable getSpriteBenchSerializable(){
		return serializedBench;
	}
}
