package workbench;

/**
 *	This interface defines the methods that a mode Manager must use ...!
 */
public interface ModeManager {
	public void setMode(int mode);
	
	/**
	 * Gets the mode attribute of the ModeManager object
	 *
	 * @return     The mode value
	 */
	public int getMode();
}
