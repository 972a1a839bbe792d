package workbench;

import views.InteractionModel;

/**
 * An InteractionModel that holds a Factory.
 */
public interface WorkbenchInteractionModel extends InteractionModel {

	/**
	 * @param factory
	 */
	public void setFactory( Factory factory );
	/**
	 * @return
	 */
	public Factory getFactory();
	

}
