/*
 * Turns mouse input on an AppWorkbench into layout changes: a press splits the panel at the click
 * point when the mode is horizontal or vertical, and a drag then moves the split line.
 */
package sketch;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import util.Log;

public class AppSketchMouseManager extends MouseAdapter implements MouseMotionListener{
	
	
	private AppWorkbench  workbench = null;
	
	
	
	
	
	public AppSketchMouseManager(AppWorkbench workbench){
		this.workbench = workbench;
	}
	
	
	/**
	 * This mouse component is used for the splitting of panels
	 */
	public void mousePressed(MouseEvent event)
	{
		Log.out(" mouse event ");
		if(workbench.getMode() == AppWorkbench.HORIZONTAL)workbench.split(AppWorkbench.HORIZONTAL,event.getX(),event.getY());
		else if(workbench.getMode() == AppWorkbench.VERTICAL)workbench.split(AppWorkbench.VERTICAL,event.getX(),event.getY());
				
		
	}
	
	
	public void mouseMoved(MouseEvent event)
	{
		
		
	}
	
	
	public void mouseDragged(MouseEvent event)
	{
		// Before any split this does nothing, because update only acts once both child panels
		// exist.
		if(workbench != null)workbench.update(event.getX(),event.getY());	
	}
	
	
	

}
