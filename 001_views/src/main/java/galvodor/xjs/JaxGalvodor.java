/*
 * Converts Graph2D and Cinema2D data to and from the JaxGrid and JaxCinema bindings and stores
 * them as XML files. generateJaxGrid and SaveGrid copy a graph's name, bounds and points into a
 * JaxGrid. SaveCinema wraps such a grid with movie and simulation strings and writes it out.
 * LoadCinema lets the user pick an XML file, then rebuilds a view-mode Graph2D and the cinema
 * settings from it.
 */
package galvodor.xjs;

import galvodor.Cinema2D;
import galvodor.Graph2D;

import java.awt.Component;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import galraria.ml.bind.StructureValidationException;

import util.FileNameExtensionFilter;
import util.Log;

/**
 *  A binding interface utility class that binds XML to JAVA and viceversa.
 * 
 *         
 */
public class JaxGalvodor{
	/**
	 * 
	 * @param g a graph
	 */
	public static JaxGrid generateJaxGrid(Graph2D g){
		JaxGrid jax_grid = new JaxGrid();
		try {
			// A graph named "wave" is stored as "_wave".
			jax_grid.setName("_" + g.getGraphName() );			
			jax_grid.setXmin(g.getxmin());
			jax_grid.setYmin(g.getymin());
			jax_grid.setXmax(g.getxmax());			
			jax_grid.setYmax(g.getymax());
			
			Point2D[] pts = g.getPoints();			
			List gnodes = jax_grid.getJaxGridNode();
			for (int i = 0; i < pts.length; i++){
				JaxGridNode node = new JaxGridNode();				
				// Points are copied only up to the first null entry, and the node built for that
				// slot is dropped.
				if (pts[i] == null) break;
				node.setX(pts[i].getX());
				node.setY(pts[i].getY());				
				gnodes.add(node);		
				node.validate();
			}
			jax_grid.validate();
		}
		catch (Exception ex){
			ex.printStackTrace();
			// Any failure yields null, and SaveCinema then leaves the cinema without a grid.
			return null;
		}
		return jax_grid;
	}

	
	
	/**
	 * 
	 * @param cin2d the cinema to initialize
	 * @param dir starting directory of the file chooser; the chosen XML file provides movie, grid and simulation data.
	 * @param parent parent component of the dialog
	 */
	public static void LoadCinema( Cinema2D cin2d, String dir, Component parent ){	
	    JFileChooser chooser = new JFileChooser(dir);	    	    
	    FileNameExtensionFilter filter = new FileNameExtensionFilter("xml");	    
	    filter.setDescription("simcinema");
	    chooser.setFileFilter(filter); 	    
	    	    
	    chooser.setVisible(true);
	    int result = chooser.showOpenDialog(parent);
	    // Cancelling the dialog returns without touching cin2d.
	    if(result == JFileChooser.APPROVE_OPTION){	    	
	    	File f = chooser.getSelectedFile();	    
	    
	    	InputStream is = null;
	    		    
		    try {				
				is = new FileInputStream(f);
				JaxCinema jax = JaxCinema.unmarshal(is);
				
				/**  initialie Cinema2d */
				JaxGrid jgrid = jax.getJaxGrid();
				
				Graph2D g = new Graph2D();
				g.setGraphName(jgrid.getName());
				g.setxmin(jgrid.getXmin());
				g.setxmax(jgrid.getXmax());
				g.setymin(jgrid.getYmin());
				g.setymax(jgrid.getYmax());
				
				List nodes = jgrid.getJaxGridNode();
				// The graph is sized to the node count before points are placed at indexes 0, 1,
				// ... in document order.
				g.resetPoints(nodes.size());
				
				int index = 0;			
				for (Iterator iterator = nodes.listIterator(); iterator.hasNext();)					
				{					
					JaxGridNode gnode = (JaxGridNode) iterator.next();
					g.addPoint(index++, gnode.getX(), gnode.getY());	

				}
				
				g.setMode( Graph2D.VIEW );
				String sim = jax.getSimulation();
				// Strips the prefix SaveCinema adds, so "simulation:run1" becomes "run1". Values
				// without the prefix pass through as they are.
				if (sim != null && sim.startsWith("simulation:")) sim = sim.substring("simulation:".length());
				// cin2d is updated only after the file is read and the graph is built, so a parse
				// failure leaves it unchanged.
				cin2d.setMovieFileName(jax.getMovie());
				cin2d.setSimulation(sim);
				cin2d.setGraph2D(g);
			}
		    catch (Exception e) { e.printStackTrace(); }
		    finally { try { if (is != null) is.close(); } catch (IOException e) { e.printStackTrace(); } }
		}
	}
	
	/**
	 * Set the movie file path in the simulation
	 * Set the simulation name in simulation
	 * @param filename
	 */
	public static void SaveCinema( Cinema2D cin2d, String n, String filename  ){
		try {
			JaxCinema cin = new JaxCinema();		
			// Concatenating with "" turns a null movie name into the text "null", so setMovie
			// never receives null here.
			cin.setMovie(""+cin2d.getMovieFileName());
			// A simulation "run1" is written as "simulation:run1", which LoadCinema strips back to
			// "run1".
			cin.setSimulation("simulation:"+cin2d.getSimulation());
			
			JaxGrid g = generateJaxGrid( cin2d.getGrid() );
			if (g != null) cin.setJaxGrid(g);
			
			cin.validate();
			
	    	// The output path is n with surrounding whitespace removed.
	    	File file = new File(n.trim()); //TODO: vALIDATE
		    	
			FileOutputStream fo = new FileOutputStream(file);
			try {
				cin.marshal(fo);
			}
			finally {
				// The stream is closed even when marshalling throws.
				fo.close();
			}
		}
		catch ( Exception ex){
			ex.printStackTrace();
			// Any failure is reported in a dialog with no parent component, after the stack trace
			// is printed.
			JOptionPane.showMessageDialog(null, "Could not save the cinema to " + n + ": " + ex);
		}
	}
	
	/**
	 * SaveGrid saves a Graph 2D to disk
	 * @param name name of the grid
	 * @param g Graph2D object.
	 */
	public static void SaveGrid( String name, Graph2D g ){
		JaxGridNode node;
		JaxGrid grid = new JaxGrid();	
		try {			
			// Unlike generateJaxGrid, SaveGrid stores the name without an underscore prefix.
			grid.setName(name); //TODO: validate
			grid.setXmin(g.getxmin());
			grid.setYmin(g.getymin());
			grid.setXmax(g.getxmax());			
			grid.setYmax(g.getymax());
			
			Point2D[] pts = g.getPoints();			
			List gnodes = grid.getJaxGridNode();
			for (int i = 0; i < pts.length; i++){
				if (pts[i] == null) break;
				node = new JaxGridNode();
				node.setX(pts[i].getX());
				node.setY(pts[i].getY());
				gnodes.add(node);							
				node.validate();
			}

			grid.validate();
		}
		catch (StructureValidationException svx){ 
			Log.err( " COULD NOT VALIDATE THE XML TREE " );
			svx.printStackTrace();
			// A validation failure returns before any file is created.
			return;
		}
		
		try {			
	    	// A name "grid1" is written to "grid1.xml". A relative name resolves against the
	    	// working directory.
	    	File file = new File(name + ".xml");
			FileOutputStream fo = new FileOutputStream(file);
			try {
				grid.marshal(fo);
			}
			finally {
				fo.close();
			}
		}
		catch ( Exception e ){
			e.printStackTrace();
		}	
	}
}
