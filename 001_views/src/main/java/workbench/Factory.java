/*
 * Declares what an embeddable builder must do: take an initial value, draw itself with a Graphics
 * and a GraphicsContext, write its state into a given object, and accept a View and an
 * interaction-mode name.
 */
package workbench;

import views.GraphicsContext;
import views.View;

/** A class that builds an object used within a SelreLia. 
 *  For example. One can place a map inside of a selrelia by using a Factory sub-class 
 *  ( i.e. MapFactory ). */
 public interface Factory {
 	
 	/** Initializes the view with the passed value. */
 	public void initialize(Object _obj) ;
 	
 	public void display(java.awt.Graphics _g, GraphicsContext _gc);
 	
 	public void commit(Object _object_to_store_in);
 	
 	/** Pass null to this function to mark the end of a chain. */
 	public void setView(View _view_to_show);
 	
 	/** Sets the interaction mode. */
 	public void setAction(String name);
 	
 }// end of interface bracket
