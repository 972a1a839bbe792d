package workbench;

public interface WorkBenchState {

	public  WorkBenchState getCurrentState();
	// copy curretn state to given workbench
	public  void copyStateTo(IUserWorkBench wb);
	// return a name for the workbench that is meaningful
	public String getName();

}
