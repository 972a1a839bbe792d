/*
 * Declares setters through which the current view, mode and interaction model are reported.
 */
package workbench;

import views.InteractionModel;
import views.View;

public interface WorkBenchListeners  {

	public void setCurrentView( String name, View view );
	
	public void setCurrentMode( int mode );
	
	public void setCurrentInteractionModel( InteractionModel im );
	
}
