/*
 * Callback that receives a View to take on.
 */
package pdm.gui;

import views.View;

public interface ViewLoadListener {
	
	public void setView(View passedInOnView);
}
