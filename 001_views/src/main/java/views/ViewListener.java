/*
 * Callback interface through which a view is handed over once it is loaded.
 */
package views;

public interface ViewListener {

	public void viewLoaded(View view);
	
}
