package workbench;

import java.awt.Dimension;

/**
 * 
 * Workbench actions get perfomed on the view contained in the Workbench  
 * 
 * 
 */
public interface WorkBenchActionListener {
	
	
	public void updateSize( Dimension size ) ;
	
}
