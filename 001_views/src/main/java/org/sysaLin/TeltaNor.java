/*
 * Builds a window with two Jmol DisplayPanels side by side and a button bar beneath them. Both
 * panels share one DisplaySettings and one LinkedMouseManager, and their default mouse listeners
 * are removed so mouse input goes only through that manager. A background thread loads test0.xyz
 * into the first panel and test1.xyz into the second. The buttons reset all panels' rotation,
 * mirror only the first panel's X axis, or load one chosen PDB or XYZ file into every panel.
 */
package org.sysaLin;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.filechooser.FileFilter;

import org.openscience.jmol.AtomTypeTable;
import org.openscience.jmol.DisplayPanel;
import org.openscience.jmol.DisplaySettings;
import org.openscience.jmol.JmolResourceHandler;
import org.openscience.jmol.PDBReader;
import org.openscience.jmol.StatusBar;
import org.openscience.jmol.XYZReader;

public class TeltaNor extends JPanel implements Runnable {    
    
    /**
     * DisplayPanels in creation order; the loader thread and the buttons all walk this list.
     */
    Vector panels = new Vector();    
    
    private Thread loadThread = null;
    private DisplayPanel invertable = null;
    
    public TeltaNor() {
                        
        JPanel moleculePanel = new JPanel();
        DisplaySettings displaySettings = new DisplaySettings();
        
        /** initialize a display Panel */
    	moleculePanel.setLayout(new GridLayout(1,1));
        // One manager receives mouse events from both panels, so a drag on either can be passed to
        // both.
        LinkedMouseManager mm = new LinkedMouseManager();
    	// A GridLayout of one row and one column given two children computes (2 + 1 - 1) / 1 = 2
    	// columns, so the panels sit side by side.
    	for(int i=0; i<2; i++){
    		StatusBar sb = new StatusBar();
    		DisplayPanel dp = new DisplayPanel(sb,displaySettings);
    		JScrollPane scrollPane = new JScrollPane();
    		JViewport vport = scrollPane.getViewport();
    		vport.add(dp);
    		moleculePanel.add(vport);
    		dp.start();
    		// Removes the panel's own handlers before adding the shared manager, so no panel
    		// reacts to the mouse on its own.
    		removeMouseListeners(dp);
    		dp.addMouseMotionListener(mm);
    		dp.addMouseListener(mm);
    		mm.addDisplayPanel(dp);
    		panels.addElement(dp);
    	}        	    	             	    	
        	
        /** add the button panel below the molecules */
       	ButtonPanel buttonPanel = new ButtonPanel(this);
        // The molecules fill the centre and the buttons take the bottom edge.
        this.setLayout(new BorderLayout());
        this.add("Center",moleculePanel);
        this.add("South",buttonPanel);
        
        String propsDir = "maps.viewdb.jmolviewer.viewer";
        // The resource handler and atom type table are set up before the loader thread starts
        // reading molecule files.
        JmolResourceHandler.initialize(propsDir);
        File atypeFile = new File("maps/viewdb/jmolviewer/AtomTypes");
        new AtomTypeTable(null, atypeFile);
        /** launch a thread to load molecules */
		this.start();
    }
    
    public void removeMouseListeners(JComponent comp){
    	MouseListener listeners[] = comp.getMouseListeners();
    	for(int a=0; a<listeners.length; a++) comp.removeMouseListener(listeners[a]);
    	MouseMotionListener mlisteners[] = comp.getMouseMotionListeners();
    	for(int a=0; a<mlisteners.length; a++) comp.removeMouseMotionListener(mlisteners[a]);
    }
    
    public void run(){
 		// Panel at position i gets test{i}.xyz, so with two panels test0.xyz and test1.xyz are
 		// read.
 		int index=0;
    	Enumeration e = panels.elements();
    	while(e.hasMoreElements()){
    		DisplayPanel dp = (DisplayPanel)e.nextElement();
    		System.out.println(" index ; "+index);
			loadXYZ(dp,"maps/collections/molecules/test"+index+".xyz");
			index++;
			try{
				// sleep is static, so this pauses the loader thread itself for 500 ms between
				// files.
				loadThread.sleep(500);
			}catch(Exception ex){
				
			}
    	}
    }
    
    public void start(){
		// Does nothing while a previous load is still running; once it has finished, a call starts
		// a new thread and reloads the files.
		if(loadThread != null && loadThread.isAlive()) return;
		loadThread = new Thread(this);
		loadThread.start();
	}

  	public void loadPDB(DisplayPanel dp, String molfile){
  		
		try{
			File file = new File(molfile);
			FileInputStream fis = new FileInputStream(file);               
			dp.setChemFile(new PDBReader(new InputStreamReader(fis)).read());

		}catch(Exception e){
			e.printStackTrace();
		}    		
	}
  	/**
  	 * Read errors are only printed, so the panel keeps whatever it showed before.
  	 */
  	public void loadXYZ(DisplayPanel dp, String molfile){
  		
		try{
			File file = new File(molfile);
			FileInputStream fis = new FileInputStream(file);               
			// The stream is closed whether or not parsing succeeds.
			try{
				dp.setChemFile(new XYZReader(new InputStreamReader(fis)).read());
			}finally{
				fis.close();
			}

		}catch(Exception e){
			e.printStackTrace();
		}    		
	}

  	public void loadPDB(DisplayPanel dp, File moleculeFile){
		try{	    		
			FileInputStream fis = new FileInputStream(moleculeFile);               
			try{
				dp.setChemFile(new PDBReader(new InputStreamReader(fis)).read());
			}finally{
				fis.close();
			}

		}catch(Exception e){
			e.printStackTrace();
		}    		
  	}
  	public void loadXYZ(DisplayPanel dp, File moleculeFile){
		try{	    		
			FileInputStream fis = new FileInputStream(moleculeFile);               
			try{
				dp.setChemFile(new XYZReader(new InputStreamReader(fis)).read());
			}finally{
				fis.close();
			}

		}catch(Exception e){
			e.printStackTrace();
		}    		
  	}

  	/**
  	 * Loads test.pdb from the working directory into every panel.
  	 */
  	public void loadtest(){

		Enumeration e = panels.elements();
		while(e.hasMoreElements()){
			DisplayPanel dp = (DisplayPanel)e.nextElement();
    		/** load test.pdb into each panel */
    		try{
       			File file = new File("test.pdb");
    			FileInputStream fis = new FileInputStream(file);               
    			dp.setChemFile(new PDBReader(new InputStreamReader(fis)).read());
    
    		}catch(Exception ex){
    			ex.printStackTrace();
    		}    		
		}
 	}
    
	public static void main(String[] args) {
		
		TeltaNor amvt = new TeltaNor();
		JFrame frame = new JFrame("Disterymers");

		/**
		 * Load the Atom Types for the molecular format
		 * 
		 */
		File atypeFile = new File("AtomTypes");
		// Reads the atom types from the working directory, after the constructor has already read
		// them from the maps folder.
		new AtomTypeTable(null, atypeFile);
		
		Container contentPane = frame.getContentPane();
		contentPane.setLayout(new BoxLayout(contentPane,BoxLayout.X_AXIS));
		contentPane.add(amvt);
		frame.pack();
		// The fixed size replaces the size that pack just computed.
		frame.setSize(500,450);
		frame.setLocation(299,199);
		frame.setVisible(true);
		
		// start the molecule loading thread
		amvt.start();
	}
	
	/**
	 * Filter used for both JFileChooser and File.list that accepts directories and names ending in
	 * one of at most two suffixes.
	 */
	static class FileNameExtensionFilter extends FileFilter implements FilenameFilter {
		public static final int MAX_EXTENSIONS = 2;
		public static final int MAX_PREFIX = 2;
		private String[] extension;
		private int numExtensions;
		private String[] prefix;
		private int numPrefixes;
		private String description;
		private final TeltaNor viewer;
		
		FileNameExtensionFilter(TeltaNor viewer, String extension) {
			this.viewer = viewer;
			this.extension = new String[MAX_EXTENSIONS];
			numExtensions = 0;
			prefix = new String[MAX_PREFIX];
			numPrefixes = 0;
			description = "undefined";
			// The constructor's suffix takes the first slot, leaving room for one more.
			this.extension[numExtensions] = extension;
			numExtensions++;
		}
		
		public void addExtension(String extension) {
			
			// Extra suffixes past the limit are ignored without notice.
			if(numExtensions + 1 > MAX_EXTENSIONS) return;
			this.extension[numExtensions++] = extension;
		}
		
		public void addPrefix(String prefix) {
			
			if(numPrefixes + 1 > MAX_PREFIX) return;
			this.prefix[numPrefixes++] = prefix;
		}
		
		/**
		 * Validates a file extension 
		 */
		public boolean accept(File dir, String name) {
			
			/** hide _dmode files */
 			if (name.startsWith("_dmode")) return false;
 
			// Names starting with "_dmode" are rejected first; then a plain suffix test with no
			// dot is made, so "xyz" matches any name ending in those letters.
			for(int i = 0; i < numExtensions; i++)
				if(name.endsWith(extension[i])) return true;
	
			// Names with no matching suffix pass only if they are directories.
			return (new File(dir,name)).isDirectory();
		}
		
		/**
		 * Validates a file extension 
		 */
		public boolean accept(File file) {
		
			// The constructor always stores one suffix, so directories always reach the return
			// true here.
			for(int i = 0; i < numExtensions; i++)
				if(file.getName().endsWith(extension[i]) || file.isDirectory())
					return true;
						
			return false;
		}
		
		public void setDescription(String description) {
			
			this.description = description;
		}
		
		public String getDescription() {
			
			return description;
		}
	}
	
	static class ButtonPanel extends JPanel {
		
  		final TeltaNor viewer;
		
  		ButtonPanel(TeltaNor viewer) {
		
			this.viewer = viewer;
			build();
		}
		
		public void build(){

			JButton invertButton = new JButton("Invert");
			invertButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent event){
					Enumeration e = viewer.panels.elements();
					int m=0;
					while(e.hasMoreElements()){
						// Returns after the first panel, so only that panel is mirrored.
						if(m>0) return;
						m++;
						DisplayPanel dp = (DisplayPanel)e.nextElement();
						dp.invertXAxis();
					}
						
				}
			});

			JButton rotateButton = new JButton("Rotate To Origin");
			rotateButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent event){
					Enumeration e = viewer.panels.elements();
					while(e.hasMoreElements()){
						DisplayPanel dp = (DisplayPanel)e.nextElement();
						// Resets every panel, not only the first.
						dp.rotateToInit();
					}
						
				}
			});

			JButton fileButton = new JButton("Load Molecule");
			fileButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent event){
					// The chooser opens in the molecule collection folder.
					File molCollection = new File("maps/collections/molecules");
					JFileChooser jf = new JFileChooser(molCollection);								    	
					FileNameExtensionFilter filter = new FileNameExtensionFilter(viewer, "xyz");
					filter.addExtension("pdb");
					// The filter already holds "xyz" and "pdb", so this third suffix is dropped by
					// the limit of two.
					filter.addExtension("xyz");
					filter.setDescription("pdb or xyz");        
					jf.setFileFilter(filter);
					// Nothing is loaded if the dialog is cancelled or the chosen file does not
					// exist.
					if (jf.showOpenDialog(viewer) == JFileChooser.APPROVE_OPTION) {
						File t = jf.getSelectedFile();
						if (t != null) if (t.exists()) {
							Enumeration e = viewer.panels.elements();
							while(e.hasMoreElements()){
								DisplayPanel dp = (DisplayPanel)e.nextElement();
					        	// The reader is picked from the ".xyz" or ".pdb" suffix; files
					        	// ending otherwise are skipped.
					        	if(t.getName().endsWith(".xyz"))
									viewer.loadXYZ(dp,t); 
					        	if(t.getName().endsWith(".pdb"))
									viewer.loadPDB(dp,t); 		
								}
							}
					}
				}
			});
			
			add(invertButton);
			add(rotateButton);
			add(fileButton);
			setPreferredSize(new Dimension(250,40));
		}		
	}
    
    static public File UserPropsFile, UserAtypeFile, HistoryPropsFile;

}
