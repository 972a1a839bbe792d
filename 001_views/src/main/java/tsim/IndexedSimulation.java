/*
 * A simulation driven by a frame index that reports its current SimValue.
 */
package tsim;

public interface IndexedSimulation{

	public void updateIndex(int index);
	public SimValue getSimValue();
}
