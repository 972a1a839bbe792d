/*
 * Builds a layout in the host container that places a SimCinema view beside a simulation graph
 * view, with a video dimension tool and a print panel, all linked to one pressure index
 * simulation. The host comes from the graphics context on display, and setContainer then creates
 * every part anew, replacing whatever the container held.
 */
package sci;

import cinema.tools.VideoDimensionTool;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;

import sci.build.SimCinemaPrintPanel;

import tsim.build.PressureIndexSimulation;
import tsim.view.TSimGraphView;

import views.GraphicsContext;
import views.ViewAdapter;
import views.ViewBrowser;

/**
 * A view to use a cinema movie loading dialogue to create
 * a simcinema cinema for viewing.
 *
 */
public class CinemaToSimLinkViewer extends ViewAdapter{

    private Container container = null; 

    public CinemaToSimLinkViewer() {
	setSize(new Dimension( 340, 550));
    }

    public void display(Graphics graphics, GraphicsContext gcontext) {

	// Rebuilding happens only when the component changes, because each rebuild makes new views and
	// a new simulation.
	if(container == null || container != gcontext.getComponent()) {
	    if( gcontext.getComponent() instanceof Container) {
		setContainer((Container)gcontext.getComponent());
	    }
	}
    }
    
    
    public void setContainer(Container container) {
		this.container = container;

		SimCinema scinema = new SimCinema();
		ViewBrowser cinemaBrowser = new ViewBrowser();
		Dimension size = scinema.getPreferredSize();
		cinemaBrowser.setView(scinema);
		
		// create a graph view to test 
		TSimGraphView tsgv = new TSimGraphView();
		ViewBrowser vb = new ViewBrowser();
		vb.setView(tsgv);
		scinema.setGraph2DContainer( tsgv.getGraph2DContainer());
		
		// The same simulation object goes to the cinema, the graph view and the index editor
		// setup, linking all three.
		PressureIndexSimulation pis =  new PressureIndexSimulation();
		scinema.setSimulation(pis);
		tsgv.setSimulation(pis);
		pis.setAndInitializeIndexEditor(tsgv);
				
		// dimension tool
		VideoDimensionTool dTool = new VideoDimensionTool(scinema.getScreenPanel());
		dTool.setView(scinema);
				
		// print panel
		SimCinemaPrintPanel scPrintPanel = new SimCinemaPrintPanel( scinema);

		container.removeAll();
		container.setLayout(null);
		container.add(cinemaBrowser);
		container.add(vb);
		container.add(dTool);
		container.add( scPrintPanel );
		
		vb.setBounds(1, 2, 300, 300);
		

		cinemaBrowser.setBounds(302, 2, size.width, size.height);

		// The null layout makes these positions absolute; with the default cinema width of 300,
		// the tool starts at 300 + 300 - 40 = 560.
		dTool.setBounds( vb.getWidth() + cinemaBrowser.getWidth() - 40, 2, 150, 300);
		scPrintPanel.setBounds( 1, 302, 550, 60);
		scinema.setMovieLoaderVisible(true);
		container.setSize( 550, 500);

	}

	/**
	 * Reports single mode as always on.
	 *
	 * @return Boolean true for "SINGLE_MODE", otherwise null.
	 */
	public Object getProperty(String propertyName) {
		if(propertyName.equalsIgnoreCase("SINGLE_MODE")){
			return new Boolean(true);
		}
		return null;
	}
	


}
