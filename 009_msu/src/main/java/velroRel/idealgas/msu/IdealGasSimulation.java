/*
 * Hosts the gas animation panel inside whatever container a view's graphics context supplies:
 * display notices a new container, setParent stops any running panel, clears the old container and
 * installs, initialises and starts a fresh one, and release stops the animation thread.
 */
package velroRel.idealgas.msu;

import java.awt.Container;
import java.awt.Graphics;

import javax.swing.BoxLayout;

import views.GraphicsContext;
import views.ViewAdapter;
import views.ViewResourceDatabase;

public class IdealGasSimulation extends ViewAdapter {
	private Container parent = null;    
    private idealGas bench = null;
	private ViewResourceDatabase database = null; 
	
	public void setResourceDatabase(ViewResourceDatabase resourceDatabase) {
		this.database = resourceDatabase;
	}

	
	public void display(Graphics g, GraphicsContext context) {
		// Reattaching happens only when the context's component differs from the current parent,
		// so repeated repaints reuse the running panel.
		if(parent == null || (parent != context.getComponent())){
			if(context.getComponent() instanceof Container){
				this.setParent((Container)context.getComponent());
			}
		}
	}
	
    private void setParent(Container parent) {
        // First time through we create the panel
        if (this.parent != null) {
        	if (bench != null) bench.stop();
        	this.parent.removeAll();
        }

        this.parent = parent;
        this.parent.setLayout(new BoxLayout(parent, BoxLayout.Y_AXIS));

        bench = new idealGas();
        this.parent.add(bench);
        this.parent.layout();
        this.parent.validate();
        
        bench.init();
        bench.start();
    }

    public void release(int type) {
        if (bench != null) bench.stop();
    }
}
