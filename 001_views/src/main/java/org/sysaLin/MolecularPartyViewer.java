/*
 * Builds a Swing panel that shows molecules in MolOverlayJPanel views, with a selection tree on
 * the west side and the views in the center. The constructor creates the views, replaces their
 * mouse handling with one shared LinkedMouseManager, and builds the tree from the first view's
 * tree model. Molecules reach the views through the load methods, which parse PDB or XYZ data with
 * the jmol readers into a ChemFile and either set it on one view or add it to every view. start
 * launches a background thread that reads test files into each view, and ButtonPanel builds mode,
 * load, remove, invert and rotate-to-origin controls that act on the views.
 */
package org.sysaLin;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.filechooser.FileFilter;

import org.openscience.jmol.AtomTypeTable;
import org.openscience.jmol.ChemFile;
import org.openscience.jmol.PDBReader;
import org.openscience.jmol.XYZReader;

import util.Log;

public class MolecularPartyViewer extends JPanel implements Runnable
{    
	/**
	 * Interaction modes passed to setMode and on to each view; ModeActionListener also passes 3
	 * for selection, which has no constant here.
	 */
	public static final int ROTATE    = 0;
	public static final int TRANSLATE = 1;
	public static final int ZOOM      = 2;

    /**
     * Holds the MolOverlayJPanel views; the constructor adds one, and the load, clear and mode
     * methods iterate over all of them.
     */
    Vector panels;
    /**
     * Thread made by start to execute run; null until start is called.
     */
    private Thread loadThread;
    public static File UserPropsFile;
    public static File UserAtypeFile;
    public static File HistoryPropsFile;
    private JPanel treePanel;
    private JPanel topPanel;

    public MolecularPartyViewer()
    {
	panels = new Vector();
	loadThread = null;
	treePanel = new JPanel();
   	topPanel = new JPanel();

	// One cell, so the single view fills the center area.
	topPanel.setLayout(new GridLayout(1, 1)); 

	// Shared by all views: each view sends its mouse and motion events to it and is registered
	// with it.
	LinkedMouseManager m = new LinkedMouseManager();
    	
	// Creates one view; the loop bound sets how many views the panel holds.
	for(int i = 0; i < 1; i++)
	{   
	    MolOverlayJPanel mdv = new MolOverlayJPanel();
	    // Only the viewport, not the scroll pane it came from, is added to topPanel.
	    JViewport vp = new JScrollPane().getViewport();
	    vp.add(mdv);

	    topPanel.add(vp);
	    mdv.start();
 	    // Runs after mdv.start(), so whatever listeners the view has by then are dropped and only
 	    // the shared manager handles its mouse input.
 	    removeMouseListeners(mdv);
	    mdv.addMouseMotionListener(m);
	    mdv.addMouseListener(m);
	    m.addMolecularDisplayViewer(mdv);
	    panels.addElement(mdv);
	}
	// Must come after the loop, because createTreePanel reads the first element of panels; this
	// replaces the empty JPanel made above.
	treePanel = createTreePanel();

	setLayout(new BorderLayout());
	add("West", treePanel);
	add("Center", topPanel);
    }

    /**
     * Rebuilds the layout from scratch: true puts the tree back on the west, false leaves only the
     * views in the center. Both panels stay in their fields, so the tree can be shown again later.
     */
    public void setControlsVisible(boolean visible)
    {
	if(visible)
	{    
	    removeAll();
	    setLayout(new BorderLayout());
	    add("West", treePanel);
	    add("Center", topPanel);
	}
	else 
	{
	    removeAll();
	    setLayout(new BorderLayout());
	    add("Center", topPanel);
	}
    }

    private JMolecularSelectionTreeJPanel createTreePanel()
    {
    	// Throws if panels is empty; the tree is built from this view's model and then registered
    	// with the same view.
    	MolOverlayJPanel mdv = (MolOverlayJPanel) panels.elementAt(0);
	JMolecularSelectionTreeJPanel tree = new JMolecularSelectionTreeJPanel(mdv.createMolecularTreeModel());
	mdv.setJMolecularSelectionTreeJPanel(tree);
	return tree;
    }

    /**
     * Flattens the molecule lists of all views' tree models into one new Vector, in panel order;
     * each element must be a MolOverlayGrid or the cast throws ClassCastException.
     */
    public Vector getMolecules()
    {
	Vector v;
	Vector out = new Vector();
		
	MolecularTreeModel mtm;
	MolOverlayJPanel mdv;
	
	for(Enumeration e = panels.elements(); e.hasMoreElements();)
	{
	    mdv = (MolOverlayJPanel)e.nextElement();
	    mtm = mdv.getMolecularTreeModel();
	    v = mtm.getMolList();
	    for(int j = 0; j < v.size(); j++)
	    {
		out.addElement((MolOverlayGrid) v.elementAt(j));
	    }
	}
	return out;
    }
    
    /**
     * Strips every mouse and mouse-motion listener from c; the getter arrays are copies, so
     * removing inside the loop does not skip entries.
     */
    public void removeMouseListeners(JComponent c)
    {
	MouseListener[] mListener = c.getMouseListeners();
	for(int i = 0; i < mListener.length; i++)
	    c.removeMouseListener(mListener[i]);
	
	MouseMotionListener[] mmListener = 
	    c.getMouseMotionListeners();
	for(int i = 0; i < mmListener.length; i++)
	    c.removeMouseMotionListener(mmListener[i]);
    }
    
    /**
     * Runs on loadThread: for each view it reads three XYZ files relative to the working
     * directory, gives the view the ChemFile held in f, then sleeps 500 ms before the next view.
     */
    public void run()
    {
	
	// With count 3 the names are test3.xyz, test4.xyz and test5.xyz; f ends up holding the result
	// for test4.xyz, and the result for test5.xyz is not kept.
	int count = 3;
	MolOverlayJPanel mdv;
	for(Enumeration e = panels.elements(); e.hasMoreElements();)
	{
	    mdv = (MolOverlayJPanel)e.nextElement();

	    ChemFile f = loadXYZ("maps/collections/molecules/test" + count + 
				 ".xyz");
	    f = loadXYZ("maps/collections/molecules/test" + (count + 1)+ 
				 ".xyz");
	    loadXYZ("maps/collections/molecules/test" + (count + 2)+ 
				 ".xyz");
	    
	    mdv.setChemFile(f);
	    
	    // sleep is static, so this pauses the running thread, which is loadThread itself; an
	    // interrupt is swallowed.
	    try{ loadThread.sleep(500);} catch(Exception exc){}
	}
	
    }
    /**
     * Each call creates and starts a new thread; an earlier one is not stopped.
     */
    public void start()
    {
	loadThread = new Thread(this);
	loadThread.start();
    }

    /**
     * Reads the PDB file at fileName and sets the result on one view; on an open or parse error
     * the trace is printed and setChemFile is not reached, and the stream is closed either way.
     */
    public void loadPDB(MolOverlayJPanel mdv, String fileName)
    {
	FileInputStream is = null;
	try
	{
	    File file = new File(fileName);
	    is = new FileInputStream(file);
	    PDBReader pdbr = new PDBReader(new InputStreamReader(is));
	    ChemFile cf = pdbr.read();
	    mdv.setChemFile(cf);
	}
	catch (Exception e) 
	{
	    e.printStackTrace();
	}
	finally
	{
	    util.Sys.closeQuietly(is);
	}
    }

    /**
     * Same as the PDB version but with XYZReader, and the ChemFile also records fileName exactly
     * as given.
     */
    public void loadXYZ(MolOverlayJPanel mdv, String fileName)
    {
	FileInputStream is = null;
	try
	{
	    File file = new File(fileName);
	    is = new FileInputStream(file);
	    XYZReader pdbr = new XYZReader(new InputStreamReader(is));
	    ChemFile cf = pdbr.read();
	    cf.setFileName(fileName);
	    mdv.setChemFile(cf);
	}
	catch (Exception e) 
	{
	    e.printStackTrace();
	}
	finally
	{
	    util.Sys.closeQuietly(is);
	}
    }

    /**
     * Returns the parsed ChemFile, or null when the file can't be opened or read, so callers have
     * to handle null.
     */
    public ChemFile loadXYZ(String fileName)
    {
	FileInputStream is = null;
	try
	{
	    File file = new File(fileName);
	    is = new FileInputStream(file);
	    XYZReader pdbr = new XYZReader(new InputStreamReader(is));
	    ChemFile cf = pdbr.read();
	    cf.setFileName(fileName);
	    return cf;
	}
	catch (Exception e) 
	{
	    e.printStackTrace();
	}
	finally
	{
	    util.Sys.closeQuietly(is);
	}
	return null;
    }

    
    /**
     * Returns a fixed name regardless of any name set on the component.
     */
    public String getName()
    {
	return "MolecularPartyViewer";
    }

    /** removes every molecule from the panels */
    public void clearMolecules()
    {
	for(Enumeration e = panels.elements(); e.hasMoreElements();)
	{
	    MolOverlayJPanel mdv = (MolOverlayJPanel)e.nextElement();
	    // The list is emptied in place, so anything holding the same Vector sees it empty; a view
	    // without a model skips this step but is still refreshed and repainted.
	    if(mdv.getMolecularTreeModel() != null) mdv.getMolecularTreeModel().getMolList().removeAllElements();
	    mdv.updateTreePanel();
	    mdv.repaint();
	}
    }

     /**
      * Chooses the reader by the lower-cased suffix, so TEST.PDB counts as PDB; a null name or any
      * other suffix loads nothing. The stream is not closed here, so the caller keeps ownership of
      * it.
      */
     public void loadMolecule(InputStream is, String name)
     {
     	
     	System.out.println(" loading the molecule : " + name);
 	
     	if(name != null)
	{
     		String check = name.toLowerCase();

		if(check.endsWith(".pdb"))
		{
			loadPDB(is, name);
		}
		else if(check.endsWith(".xyz"))
		{
			loadXYZ(is, name);
     		}
	}     	
     }

    /**
     * Like the String variant, but also stores the file's short name, not its path, on the
     * ChemFile.
     */
    public void loadPDB(MolOverlayJPanel mdv, File file)
    {
	FileInputStream is = null;
	try
	{
	    is = new FileInputStream(file);
	    PDBReader pdbr = new PDBReader(new InputStreamReader(is));
	    ChemFile cf = pdbr.read();
	    cf.setFileName(file.getName());
	    mdv.setChemFile(cf);
	}
	catch (Exception e) 
	{
	    e.printStackTrace();
	}
	finally
	{
	    util.Sys.closeQuietly(is);
	}
    }

     /**
      * Reads from a caller-owned stream, which is left open, and adds the result to every view
      * instead of setting it on one.
      */
     public void loadPDB(InputStream is, String name)
     {
	 try
	 {
	     PDBReader pdbr = new PDBReader(new InputStreamReader(is));
	     ChemFile cf = pdbr.read();
	     cf.setFileName(name);
	     setChemFileToAllPanels(cf);
	 }
	 catch (Exception e) 
	 {
	     e.printStackTrace();
	 }
     }

    public void loadXYZ(MolOverlayJPanel mdv, File file)
    {
	FileInputStream is = null;
	try
	{
	    is = new FileInputStream(file);
	    XYZReader pdbr = new XYZReader(new InputStreamReader(is));
	    ChemFile cf = pdbr.read();
	    cf.setFileName(file.getName());
	    mdv.setChemFile(cf);
	}
	catch (Exception e) 
	{
	    e.printStackTrace();
	}
	finally
	{
	    util.Sys.closeQuietly(is);
	}

    }
    
    /**
     * XYZ counterpart of loadPDB(InputStream, String); the stream is likewise left open.
     */
    public void loadXYZ(InputStream is, String name)
    {
	try
	{
	    XYZReader pdbr = new XYZReader(new InputStreamReader(is));
	    ChemFile cf = pdbr.read();
	    cf.setFileName(name);
	    setChemFileToAllPanels(cf);
	}
	catch (Exception e) 
	{
	    e.printStackTrace();
	}
    }

    /**
     * Adds cf to each view in panels, so the same ChemFile instance is shared by all of them; with
     * no views only an error is logged.
     */
    private void setChemFileToAllPanels(ChemFile cf)
    {	
	if(panels.size() <= 0)
	{
	    Log.err(" No panels for adding the chem file ");
	}

	MolOverlayJPanel mdv;
	for(Enumeration e = panels.elements(); e.hasMoreElements();)
	{
	    mdv = (MolOverlayJPanel)e.nextElement();

	    if(mdv != null)
	    {
	       mdv.addChemFile(cf);
	    }
	    else 
		Log.err(" No MolOverlayJPanel's available ");
	}

    }

    /**
     * Returns null on failure, as loadXYZ(String) does; only the file's short name is stored on
     * the result.
     */
    public ChemFile loadXYZ(File file)
    {
	FileInputStream is = null;
	try
	{
	    is = new FileInputStream(file);
	    XYZReader pdbr = new XYZReader(new InputStreamReader(is));
	    ChemFile cf = pdbr.read();
	    cf.setFileName(file.getName());
	    return cf;
	}
	catch (Exception e) 
	{
	    e.printStackTrace();
	}
	finally
	{
	    util.Sys.closeQuietly(is);
	}
	return null;
    }
    
    /**
     * For each view, opens test.pdb in the working directory, parses it and sets it, so the file
     * is read once per view.
     */
    public void loadtest()
    {
	MolOverlayJPanel mdv;
	for(Enumeration e = panels.elements(); e.hasMoreElements();)
	{
	    mdv = (MolOverlayJPanel)e.nextElement();

	    FileInputStream is = null;
	    try
	    {
		File file = new File("test.pdb");
		is = new FileInputStream(file);
		PDBReader pdbr = new PDBReader(new InputStreamReader(is));
		ChemFile cf = pdbr.read();
		cf.setFileName(file.getName());
		mdv.setChemFile(cf);
	    }
	    catch (Exception e2) 
	    {
		e2.printStackTrace();
	    }
	    finally
	    {
		util.Sys.closeQuietly(is);
	    }
	}
    }

    /**
     * Shows a JMolecularOverlayViewer in a frame whose size 550 by 450 replaces the one pack
     * computed, then starts its loading; the AtomTypeTable is built from the AtomTypes file in the
     * working directory and att is not referenced again here.
     */
    public static void main(String args[])
    {
	JMolecularOverlayViewer mv = new JMolecularOverlayViewer();
	JFrame frame = new JFrame("Disterymers");
		
	File file = new File("AtomTypes");
		
	AtomTypeTable att = new AtomTypeTable(null,file);
	
	Container contentPane = frame.getContentPane();
	contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.X_AXIS));
	contentPane.add(mv);
	
	frame.pack();
	frame.setSize(550,450);
	frame.setLocation(299,199);
	frame.setVisible(true);
   	mv.start();
    }
    
    /**
     * Forwards the mode to every view; the values used are ROTATE, TRANSLATE, ZOOM, or 3 from
     * ModeActionListener.
     */
    public void setMode(int m)
    {
	for(Enumeration e = panels.elements(); e.hasMoreElements();)
	{
	    MolOverlayJPanel mdv = (MolOverlayJPanel)e.nextElement();
	    mdv.setMode(m);
	}
    }

/**
 * Serves both JFileChooser, as a FileFilter, and file-listing APIs, as a FilenameFilter, matching
 * names by plain suffix against up to MAX_EXTENSIONS stored extensions.
 */
static class FileNameExtensionFilter extends FileFilter implements FilenameFilter 
{
    public static final int MAX_EXTENSIONS = 2;
    public static final int MAX_PREFIX     = 2;
    private String[] extension;
    /**
     * Count of filled slots in extension; the constructor fills slot 0, so it starts at 1.
     */
    private int numExtensions;
    private String[] prefix;
    private int numPrefixes;
    private String description;
    private final MolecularPartyViewer viewer;
    
    FileNameExtensionFilter(MolecularPartyViewer v, String ext) 
    {
        viewer = v;
        extension = new String[MAX_EXTENSIONS];
        numExtensions = 0;
        prefix = new String[MAX_PREFIX];
        numPrefixes = 0;
        description = "undefined";
        extension[numExtensions] = ext;
        ++numExtensions;
    }
    
    /**
     * Appends an extension when a slot is free and otherwise drops it silently; with
     * MAX_EXTENSIONS 2 and one set by the constructor, the load button's addExtension("pdb") fills
     * the last slot and its later addExtension("xyz") returns without storing.
     */
    public void addExtension(String ext)
    {
    	if(numExtensions + 1 > MAX_EXTENSIONS)
    	{
    		return;
    	}
       	extension[numExtensions++] = ext;
    }
    
    public void addPrefix(String pre)
    {
    	if(numPrefixes + 1 > MAX_PREFIX)
    	{
    		return;
    	}
    	prefix[numPrefixes++] = pre;
    }
	
    /**
     * Rejects names starting with _dmode, accepts names ending in any stored extension, and
     * otherwise accepts only directories. The suffix has no dot, so "xyz" also matches a name such
     * as dataxyz.
     */
    public boolean accept(File dir, String name)
    {
 	if(name.startsWith("_dmode"))
	{
	    return (false);
        }
        
    	
    	for(int i = 0; i < numExtensions; ++i)
    	{
    		if (name.endsWith(extension[i])) 
    		{
    			return (true);
    		}
    	}
	return (new File(dir,name).isDirectory());
    }
    
    /**
     * Directories pass as long as at least one extension is stored, which the constructor ensures;
     * unlike the two-argument accept, _dmode names are not rejected here.
     */
    public boolean accept(File file)
    {
    	for(int i = 0; i < numExtensions; ++i)
    	{
    		if(file.getName().endsWith(extension[i]) || file.isDirectory())
    			return true;
    	}
    	
    	return false;
    }
    
    public void setDescription(String desc)
    {
        description = desc;
    }
    
    public String getDescription()
    {
        return (description);
    }
}

/**
 * Inner, non-static class, so setMode acts on the enclosing viewer; it maps the pressed radio
 * button's label, ignoring case, to a mode value, and any other label changes nothing.
 */
class ModeActionListener implements ActionListener {
	
	public void actionPerformed(ActionEvent e) 
	{
		JRadioButton rb = (JRadioButton)e.getSource();
		
		if(rb.getText().equalsIgnoreCase("Rotate"))
		{
			setMode(ROTATE);
		}
		else if(rb.getText().equalsIgnoreCase("Zoom"))
		{
			setMode(TRANSLATE);
		}
		else if(rb.getText().equalsIgnoreCase("Translate"))
		{
			setMode(ZOOM);
		}
		else if(rb.getText().equalsIgnoreCase("Select"))
		{
			setMode(3);
		}
	}
}

  
/**
 * Control strip acting on the viewer it is given; the constructor calls build once to add the mode
 * buttons and four action buttons.
 */
static class ButtonPanel extends JPanel {
	
	final MolecularPartyViewer viewer;
	
	ButtonPanel(final MolecularPartyViewer v)
	{
	    viewer = v;
	    build();
	}
	public void build() {
		
		Font f = new Font("Helvetica", Font.PLAIN, 9);
		
		JPanel modePanel = new JPanel();
		// GridLayout with a nonzero row count ignores the column count, so all four buttons go in
		// one row.
		modePanel.setLayout(new GridLayout(1,3));
		JRadioButton buttons[] = {	new JRadioButton("Rotate"), 
					  new JRadioButton("Zoom"),
					  new JRadioButton("Translate"),
					  new JRadioButton("Select")};
		
		for(int i = 0; i < buttons.length; i++)
		{
			buttons[i].setFont(f);
		}
		
		modePanel.add(buttons[0]);
		modePanel.add(buttons[1]);
		modePanel.add(buttons[2]);
		modePanel.add(buttons[3]);
		
		// Grouping makes the buttons mutually exclusive; setSelected on Rotate fires no
		// ActionEvent, so it does not itself set the views' mode.
		ButtonGroup group = new ButtonGroup();
		group.add(buttons[0]);
		group.add(buttons[1]);
		group.add(buttons[2]);
		group.add(buttons[3]);
		
		buttons[0].setSelected(true);
		
		// Qualified creation is needed because ModeActionListener is an inner class of the viewer;
		// one instance serves all four buttons.
		ModeActionListener ml = viewer.new ModeActionListener();
		buttons[0].addActionListener(ml);
		buttons[1].addActionListener(ml);
		buttons[2].addActionListener(ml);
		buttons[3].addActionListener(ml);
		
		JButton invert = new JButton("Invert");
		invert.addActionListener(
			new ActionListener() 
			{
			    	public void actionPerformed(ActionEvent e) 
				{
				    // count lets the loop body run once, so only the first view in panels is
				    // inverted.
				    int count = 0;
				    for(Enumeration en = viewer.panels.elements(); 
					en.hasMoreElements();)
				    {
					if(count > 0)
					{
					    break;
					}
					count++;
					MolOverlayJPanel mdv;
					mdv = (MolOverlayJPanel) en.nextElement();
					mdv.invertXAxis();
				    }
				}
			});
		
		JPanel cb = new JPanel();
		
		JButton gravity = new JButton("Rotate To Origin");
		gravity.addActionListener(
			new ActionListener() 
			{
		    	  public void actionPerformed(ActionEvent e) 
				  {
					  for(Enumeration en = viewer.panels.elements(); 
					  en.hasMoreElements();)
					  {
						  MolOverlayJPanel mdv;
					  	  mdv = (MolOverlayJPanel) en.nextElement();
					  	  mdv.rotateToInit();
					  }
				  }
			});
		
		JButton loadButton  = new JButton("Load Molecule");
		loadButton.addActionListener(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					// The chooser opens in maps/collections/molecules relative to the working
					// directory.
					File f = new File("maps/collections/molecules");
					JFileChooser fc = new JFileChooser(f);
					
					FileNameExtensionFilter filt = new
						FileNameExtensionFilter(viewer, "xyz");

					filt.addExtension("pdb");
					filt.addExtension("xyz");
					filt.setDescription("pdb or xyz");

					fc.setFileFilter(filt);

					if(fc.showOpenDialog(viewer) == JFileChooser.APPROVE_OPTION)
					{
						f = fc.getSelectedFile();
						if(f != null)
						{
							if(f.exists())
							{
								// The file is loaded separately for each view: XYZ files are
								// parsed again and added, PDB files are read and set through
								// loadPDB. Other suffixes load nothing, and the check here is
								// case-sensitive, unlike loadMolecule.
								for(Enumeration en = viewer.panels.elements();
								en.hasMoreElements();)
								{
									MolOverlayJPanel mdv;
									mdv = (MolOverlayJPanel) en.nextElement();
									
									if(f.getName().endsWith(".xyz"))
									{
										mdv.addChemFile(viewer.loadXYZ(f));
									}
									
									if(f.getName().endsWith(".pdb"))
									{
										viewer.loadPDB(mdv, f);
									}
								}
								return;
							}
						}
					}
				}
			});
	
		// Each view removes whatever it currently has selected.
		JButton removeButton = new JButton("Remove Molecule");
		removeButton.addActionListener(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					for(Enumeration en = viewer.panels.elements(); 
					en.hasMoreElements();)
					{
						MolOverlayJPanel mdv;
						mdv = (MolOverlayJPanel) en.nextElement();
						mdv.removeSelected();
					}
				}
			});

		modePanel.setFont(f);
		invert.setFont(f);
		gravity.setFont(f);
		loadButton.setFont(f);
		removeButton.setFont(f);
		
		add(modePanel);
		add(invert);
		add(removeButton);
		add(gravity);
		add(loadButton);
		
		setPreferredSize(new Dimension(400,40));
	}	
}
}
