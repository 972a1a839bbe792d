/*
 * Contract for a tool panel that accepts named property values and a View.
 */
package bind;

import views.View;

public interface WorkbenchToolPanel {

	void setProperty(String name, Object value);
	void setView(final View view);

}
