package dmodel;

public interface Condition
{
	/** getCondition returns a condition by name **/
	public Condition getCondition(String name);
	/** setCondition sets a condition by name **/
	public void setCondition(String name, Condition condition);
	/** isGood returns true if condition is satisfied, false otherwise **/
	public boolean isGood();
	/** setThread set thread for checking condition (only needed is dynamic) **/
	public void setThread(Thread thread);
	/** getThread get thread for checking condition (only needed is dynamic) **/
	public Thread getThread();
}
