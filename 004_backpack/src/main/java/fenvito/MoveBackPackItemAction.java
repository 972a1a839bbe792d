/*
 * A bench mouse manager that highlights the object under the pointer and drags it across the bench
 * in world coordinates. mouseMoved picks and highlights the hovered object, and mousePressed
 * records the grid-converted press point. Each mouseDragged then shifts the hovered object by the
 * distance moved since the last recorded point. A drag acts on whatever mouseMoved last found,
 * since nothing else sets selectedObject.
 */
package fenvito;

import anima.AnimaView;
import anima.ObjectConfigurationPanel;
import anima.SketchBenchMouseManager;
import anima.SpriteBench;

import zalveria.RealPoint;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * This object is devoted to having the user select objects in the view
 * and allowing these objects to be selected ... 
 */


public class MoveBackPackItemAction extends MouseAdapter 
    implements MouseMotionListener, SketchBenchMouseManager 
{
    private SpriteBench bench = null;
    private ObjectConfigurationPanel configPanel = null;
    private RealPoint prevPoint = new RealPoint(0.0,0.0);
    private AnimaView selectedObject = null;
    
    /**
     * Ctr 
     */
    public MoveBackPackItemAction(SpriteBench bench){
    	super();
    	
        this.bench = bench;
        configPanel = null;
    }
    
    //--------------------- MOUSE LISTENER ----------------
    public void mousePressed(MouseEvent evt){
	prevPoint = new RealPoint(bench.getGrid().Xwc(evt.getX()), bench.getGrid().Ywc(evt.getY()));
    }
    

    public void mouseReleased(MouseEvent evt){
    }
    
    
    
    
    
    //-------------------------------------------------------------
    // MOUSE MOTION ADAPTER
    //-------------------------------------------------------------
    
    public void mouseMoved(MouseEvent evt){
	// request an AnimaView under the event:
	AnimaView sprite = bench.getUnlockedObject(evt.getX(), evt.getY());
	// Clears the old highlight before switching, so at most one object stays highlighted by this
	// manager.
	if(sprite != selectedObject && selectedObject != null){
	    selectedObject.setHighlight(false);
	}
	
	if(sprite != null){
	    selectedObject = sprite;
	    // highlite
	    selectedObject.setHighlight(true);
	}else{
	    selectedObject = null;
	}
    }


    
    public void mouseDragged(MouseEvent evt){
	if(selectedObject != null){
	    RealPoint point = new RealPoint(bench.getGrid().Xwc(evt.getX()), bench.getGrid().Ywc(evt.getY()));
	    RealPoint at = selectedObject.getAbsoluteLocation();
	    // Example: with prevPoint at (2,3), the pointer now at (5,4) and the object at (10,10),
	    // the new location is (13,11).
	    selectedObject.setAbsoluteLocation(new RealPoint(at.getX() + point.getX() - prevPoint.getX(), at.getY() + point.getY() - prevPoint.getY()));
	    // Advances the reference point so the next drag event adds only its own increment.
	    prevPoint = point;
	}
    }
    
    
    
    
    public String getName(){
    	return "Move Object";
    }
    
    
    
    public JMenuItem [] getActionOptions(){
    	return null;
    }
    
    
    public JPanel getActionOptionParamPanel(){
    	return null;
    }
    
    public String toString(){
    	return getName();
    }
    
	public void display(Graphics g){
	    // 	If the object is not null ... 
	    if(null != selectedObject && !selectedObject.getLocked()){
    		g.setColor(Color.white);
    		g.drawString(" We have found the  object ", 30,20);
	    }
	}
}
