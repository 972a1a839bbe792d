package velroRel.idealgas.msu;

import java.awt.Container;
import java.awt.Graphics;

import javax.swing.BoxLayout;

import views.GraphicsContext;
import views.ViewAdapter;
import views.ViewResourceDatabase;

/**
 * <code>IdealGasSimulation</code> provides an implementation of the 
 * Ideal Gas Simulation that utilizes the views framework.
 * The simulation panel is placed into the container supplied by the
 * graphics context the first time the view is displayed.
 */

public class IdealGasSimulation extends ViewAdapter
{
	
	/** the parent of the container for Swing style views */
	private Container parent = null;

	/** object to hold the simulation code and screen graphics */
	private idealGas bench = null;
	
	/** ViewResourceDatabase object */
	private ViewResourceDatabase database = null;

	
	/**
	 * Called to initialize any resources that might be need later
	to complete the view.
	 */
	public void setResourceDatabase( ViewResourceDatabase database ) {
		this.database = database ;
	}


	/**
	 * Called whenever the view needs to draw itself.
	 */
	public void display( Graphics g , GraphicsContext gc ) {		
		// did we receive a new component?
		if ( parent == null || parent != gc.getComponent() ) {
			// is this a container?
			if ( gc.getComponent() instanceof Container ) {
				setParent( (Container) gc.getComponent() ) ;
			}
		}
	}
	
	
	/**
	 * Called to effect the parent container.
	 */
	private void setParent( Container parent ) {
		// remove the contents of a previous parent
		if ( this.parent != null ) {
			this.parent.removeAll();
		}
		
		// Set parent.
		this.parent = parent;
		this.parent.setLayout( new BoxLayout( this.parent, BoxLayout.Y_AXIS ) ) ;
		
		// Create IdealGas JPanel for the parent to manage.
		bench = new idealGas();
		this.parent.add( bench );
		
		// Give IdealGas JPanel its final size.
		this.parent.layout();
		this.parent.validate();
		bench.init();
		bench.start();
	}
	
}
