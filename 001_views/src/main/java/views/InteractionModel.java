package views;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * An interaction model contains the interaction handlers
 * for a particular view.  The interaction model is the
 * default interaction model.  If other interaction models
 * are present the view should have the requests for their
 * generation explicit in the generic interaction model
 * API outlined here but reimplemented to meet 
 * the needs of the interaction model assigned
 * to the view.
 */
public interface InteractionModel {

  /**
   * returns a generic mouse listener for the 
   * interaction model.  
   */
  public MouseListener getMouseListener();

  /**
   * returns a generic mouse motion listener for the 
   * interaction model.  
   */
  public MouseMotionListener getMouseMotionListener(); 

  /**
   * returns a generic key listener for the 
   * interaction model.  
   */
  public KeyListener getKeyListener();   
 
  /**
   * returns a generic action listener for the 
   * interaction model.  
   */
  public ActionListener getActionListener();

  /**
  * Return a string description of the interaction model.
  */
  public String getID(); 

}
