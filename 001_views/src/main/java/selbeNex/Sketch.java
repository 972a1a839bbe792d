/*
 * Sketch is a Swing panel acting as a ViewEditor around one SketchBench that is static, so every
 * Sketch in the process shares it. The first construction creates the bench and registers itself
 * on it. Later instances reuse that bench. Each constructor records its container, ensures the
 * bench exists and builds the layout for that container and type string. Most constructors then
 * register a root connectable object with LinkFactory. In default mode a SketchOpsPanel wraps the
 * bench and File and Edit menus go onto the application's top frame. A "SimulationSketch" instead
 * shows a SelneLioBench beside a tree panel and leaves opPanel null. Menu actions mostly delegate
 * to the shared bench, and bookmark files are located through the current user's ProjectDB.
 */
package selbeNex;

import imap.LinkFactory;
import imap.TreeConnectableContainer;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import pdm.gui.GlobalProjectExplorer;
import pdm.gui.ProjectDataManagerMediator;
import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import selneLio.SelneLioBench;
import selneLio.SimulationTreePanel;

import util.ApplicationContext;
import util.DirectoryFilter;
import util.FileNameExtensionFilter;

import views.View;
import views.ViewEditor;
import views.veditor.ViewEditorAction;
import views.veditor.ViewEditorListener;

import widgets.SmallScrollBar;

import brilavex.NSDLBrowserView;

import zenvonix.XMGraph;

public class Sketch extends JPanel implements ViewEditor 
{
	private Vector panels = new Vector();
	/**
	 * Shared by all Sketch instances; it is created once by setWorkBench and never replaced
	 * afterwards.
	 */
	private static SketchBench workbench = null;
	private SketchManager sketchManager = null;
	private SketchOpsPanel opPanel 	= null;
	/**
	 * The container given to the constructor; getJMenus wires "Save Layout" only when this is
	 * non-null.
	 */
	private Container currentFrame = null;
	/**
	 * Kept as a field so the background dialog opens on the colour last picked.
	 */
	private JColorChooser backgroundChooser = new JColorChooser();
	/**
	 * Split divider position saved when preview turns on and restored when it turns off; 200 is
	 * used if preview is turned off before ever being turned on.
	 */
	int prevLoc = 200;
	/**
	 * Registration order is notification order; the Vector allows duplicates, so a listener added
	 * twice is called twice.
	 */
	private Vector vlisteners = new Vector();
	
	public Sketch (JFrame frame)
	{
		// The bench must exist before createSketchType, because SketchOpsPanel and SketchManager
		// receive the static workbench and would otherwise get null.
		currentFrame = frame;
		setWorkBench ();
		createSketchType ( frame, "default" ); 
		setRootObject ();
	}
	
	public Sketch (JPanel pfr)
	{
		setWorkBench ();
		// currentFrame is set after the bench here, which is harmless since setWorkBench does not
		// read it.
		currentFrame = pfr;
		createSketchType ( pfr, "default" ); 
		setRootObject ();
	}

	
	public Sketch (JInternalFrame frame, String _type)
	{
		currentFrame = frame;
		setWorkBench();
		createSketchType( frame, _type );
		setRootObject();
	}
	
	public JSplitPane getSplitPane()
	{
		return (opPanel.getSplitPane());
	}
	
	/**
	 * Creates the top workbench object that uses connections that all other objects
	 * in the workbench must be connected at some point to that top object
	 */
	private void setRootObject()
	{
		// The root object is bound to the shared bench and published under the name "root", so
		// other connectable objects can link to it through LinkFactory.
		RootObject rhs = new RootObject( workbench );		 	
	 		// create visual tree container object
		TreeConnectableContainer tcc = new TreeConnectableContainer( rhs, "root" );
	 			// add it to the link factory so it can be used
		LinkFactory.addConnectableObject("root", rhs);
	}
	
	private void setWorkBench()
	{
		// Only the first Sketch builds the bench and becomes its sketch; if the constructor
		// throws, the trace is printed, workbench stays null and the next Sketch tries again.
		if ( workbench == null)
		{
			try
			{
				workbench = new SketchBench();
				workbench.setSketch( this );
			}catch (Exception e)
			{ e.printStackTrace(); }
		}
	}
	
	public void setToolMode(int mode)
	{
		// A simulation sketch has no ops panel, so the mode is dropped there.
		if ( opPanel != null )
			opPanel.setToolMode( mode );
	}
	
	public Dimension getViewSize()
	{
		return ( workbench.getMainGraphSize() );
	}
	
	public void setLock( String _name, boolean status)
	{
		// Only the name "bench", in any letter case, changes the lock, but listeners are told for
		// any name, with text such as "lock: true".
		if ( _name.equalsIgnoreCase("bench"))
		{
			workbench.setLocked( status );
		}
		notifyViewEditorListeners( new ViewEditorAction( "lock: " + status, this ));
	}
	
	protected void notifyViewEditorListeners( ViewEditorAction vea )
	{
		// Each listener receives the same action object, in the order it was added.
		Enumeration e = vlisteners.elements();
		while ( e.hasMoreElements() )
		{
			ViewEditorListener vel = (ViewEditorListener) e.nextElement( );
			vel.editModeAction( vea );
		}
	}
	
	/**
	 * Adds an action listener for view editor actions
	 * @param vel the listener
	 */
	public void addViewEditorListener ( ViewEditorListener vel )
	{
		vlisteners.addElement( vel );
	}
	
	/**
	 * Removes a view editor listener
	 * @param vel the listener to remove
	 */
	public void removeViewEditorListener ( ViewEditorListener vel )
	{
		// Vector.removeElement drops only the first occurrence of a listener registered more than
		// once.
		vlisteners.removeElement( vel );
	}


	/**
	 * gets the lock status of the workbench interface
	 */
	public boolean getLock()
	{
		return ( workbench.getLocked() );
	}
	
	private void createSketchType( JInternalFrame _frame, String _type )
	{
		// The type is matched ignoring case; every other value, including "default", builds the
		// ops-panel layout.
		if ( _type.equalsIgnoreCase("SimulationSketch"))
		{
			SelneLioBench _workbench = new SelneLioBench();
	 		JPanel panWithBench = new JPanel();
	 		panWithBench.setBackground(Color.black);
	 		// With a null layout the bench keeps the fixed bounds below: 510x510 at (20,20) inside
	 		// a 540x540 black panel, leaving a 20-pixel margin top and left and 10 pixels right
	 		// and bottom.
	 		panWithBench.setLayout( null );
	 		panWithBench.add( _workbench );
	 		panWithBench.setPreferredSize( new Dimension( 540, 540 ));
	 		_workbench.setBounds( 20,20, 510, 510);

	 		// The internal-frame variant scrolls the bench with SmallScrollBar and wraps the tree
	 		// in its own scroll pane. The JFrame variant uses a plain scroll pane and adds the
	 		// tree directly.
	 		JScrollPane spScrling = SmallScrollBar.createScrollPane(panWithBench);
			
	 		setLayout ( new BoxLayout ( this, BoxLayout.X_AXIS ));
	 		// create tree view panel
	     	SimulationTreePanel stp = new SimulationTreePanel ( _workbench );
	     	
	     	JScrollPane treeScrollPane = new JScrollPane ( stp, 
	     			ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, 
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
	     	stp.setPreferredSize( new Dimension ( 150, 300 ));
	     	// The true argument turns on continuous layout, so both sides redraw while the divider
	     	// is dragged.
	     	JSplitPane jspSplit = new JSplitPane ( JSplitPane.HORIZONTAL_SPLIT, true,
	     			treeScrollPane, spScrling );
	     	add ( jspSplit );
	     	jspSplit.validate();
		}
		else
		{
			setLayout (new BoxLayout (this, BoxLayout.X_AXIS));
			// In default mode opPanel and sketchManager are created here; the simulation branch
			// leaves both null and adds no menus.
			opPanel = new SketchOpsPanel( workbench );
			add( opPanel );
			sketchManager = new SketchManager( workbench );
			// Menus go to the application's top frame, not to the internal frame passed in.
			addMenus( ApplicationContext.getTopComponent() );
		}
	}
	
	private void createSketchType( JPanel _panel, String _type )
	{
		// The type argument is ignored, so a JPanel host always gets the default ops-panel layout.
		setLayout (new BoxLayout (this, BoxLayout.X_AXIS));
		
 		opPanel = new SketchOpsPanel( workbench );
 		
 		setBackground( Color.darkGray);
    	add( opPanel );
    	sketchManager = new SketchManager( workbench );
    	addMenus( ApplicationContext.getTopComponent() );
	}
	
	private void createSketchType( JFrame _frame, String _type )
	{
		if ( _type.equalsIgnoreCase("SimulationSketch"))
		{
			SelneLioBench _workbench = new SelneLioBench();
	 		JPanel panWithBench = new JPanel();
	 		panWithBench.setBackground(Color.black);
	 		panWithBench.setLayout( null );
	 		panWithBench.add( _workbench );
	 		panWithBench.setPreferredSize( new Dimension( 540, 540 ));
	 		_workbench.setBounds( 20,20, 510, 510);

	 		JScrollPane spScrling = new JScrollPane ( panWithBench, 
					ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, 
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			
	 		setLayout ( new BoxLayout ( this, BoxLayout.X_AXIS ));
	 		// create tree view panel
	     	SimulationTreePanel stp = new SimulationTreePanel ( _workbench );
	     	stp.setPreferredSize( new Dimension ( 150, 300 ));
	     	JSplitPane jspSplit = new JSplitPane ( JSplitPane.HORIZONTAL_SPLIT, true,
	     			stp, spScrling );
	     	add ( jspSplit );
	     	jspSplit.validate();
		}
		else
		{
			setLayout (new BoxLayout (this, BoxLayout.X_AXIS));
			opPanel = new SketchOpsPanel( workbench );
			add( opPanel );
			sketchManager = new SketchManager( workbench );
			addMenus( ApplicationContext.getTopComponent() );
		}
	}
	
	/**
	 * Unlike the other constructors, this one registers no root object with LinkFactory.
	 */
	public Sketch( JInternalFrame _frame )
	{
		currentFrame = _frame;
		setWorkBench();
		createSketchType( _frame, "default" );
	}
	
	/**
	 * Returns the menus to be added to an external JMenuBar
	 * @return the menus to be added to an external JMenuBar
	 */
	public Vector getJMenus()
	{
		// Returned order is Bookmarks, Workbench, Edit; the caller adds them to its own menu bar.
		Vector all = new Vector();
		
		JMenu opMenu1 = new JMenu ("Workbench");
		JMenuItem mi1 = new JMenuItem("Save Bookmark");
		
		
		JMenu optMenBookmarks = new JMenu ("Bookmarks");
 			// create bar Menu items
    	JMenuItem miLoadBook =  new JMenuItem( "Load Bookmark" );
    	JMenuItem miGotoBook =  new JMenuItem( "Go to Bookmark" );
    	optMenBookmarks.add ( miLoadBook );
    	optMenBookmarks.add ( miGotoBook );
    	// mi1 is declared beside the Workbench items but is placed in the Bookmarks menu; it saves
    	// in the current format through saveBookmarkFile.
    	optMenBookmarks.add ( mi1 );
    	JMenuItem miSaveOld = new JMenuItem( "Save Bookmark (old format)" );
    	optMenBookmarks.add ( miSaveOld );
    	miSaveOld.addActionListener( e -> saveOldBookmark() );
    	miGotoBook.addActionListener( e -> goToBookmark() );
		
    	JMenuItem opMenBit0 = new JMenuItem ("Save Layout");
  		JMenuItem opMenBit1 = new JMenuItem ("Save Selected");
  		JMenuItem opMenBit2 = new JMenuItem ("Save All");
  		
  		JMenu editMenu = new JMenu ("Edit");
  		JMenuItem opMenBit3 = new JMenuItem ("Clear All");
  		JMenuItem bgc = new JMenuItem ("Background Color");
		// The item's label holds the grid state: it starts as "Hide Grid", so the first click
		// hides the grid and relabels the item "Show Grid".
		final JMenuItem gridItem = new JMenuItem("Hide Grid" );
		
		gridItem.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent ae )
			{
				JMenuItem menItem = (JMenuItem) ae.getSource();
				if ( menItem.getText().equalsIgnoreCase("Show Grid") )
				{
					menItem.setText("Hide Grid");
					workbench.setGridVisible( true );
				}
				else
				{
					menItem.setText("Show Grid");
					workbench.setGridVisible( false );
				}
			}
		});
  		
		bgc.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// The dialog is modal; OK applies the chooser's colour to the main graph and
				// repaints, and Cancel leaves the background unchanged.
				JColorChooser.createDialog( ApplicationContext.getTopComponent(), "Background Color",
						true, backgroundChooser, 
						new ActionListener() 
						{
							public void actionPerformed(ActionEvent ae) 
							{
								Color c = backgroundChooser.getColor();
								workbench.setMainGraphBackground( c );
								workbench.repaint();
							}
						},
						new ActionListener() 
						{
							public void actionPerformed(ActionEvent ae) 
							{
							}
						}).setVisible(true);
			}
		});
		
		final JMenuItem loadCurrentViewMenuItem = new JMenuItem ("Load Selected View(s)" );
		loadCurrentViewMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Vector viewPanels = workbench.getPanels();
				
				if (viewPanels.size() > 0) 
				{ // load each selected object except the main window
					XMGraph mainGraph = workbench.getMainWindow();
					XMGraph theObj;
				     
					for (int i = 0; i < viewPanels.size(); i++)
					{
						theObj = (XMGraph) viewPanels.elementAt(i);
						// The main window is skipped by identity even when selected; for example,
						// with panels main, A (selected) and B (unselected), only A is loaded.
						if (mainGraph == theObj) {}// do nothing
						else if (theObj.getSelected()) { workbench.load(theObj); }
					}
				}
			}
		});
		editMenu.add( loadCurrentViewMenuItem );
		editMenu.addMenuListener( new MenuListener()
		{
			public void menuCanceled(MenuEvent arg0)
			{
			}
			public void menuDeselected(MenuEvent arg0){}
			public void menuSelected(MenuEvent arg0) 
			{
				// label and enable the load item by the number of panels
				Vector viewPanels = workbench.getPanels();
				if ( viewPanels != null )
				{
					// For exactly one panel the label becomes singular; with none, the label stays
					// as it was and the item is only disabled.
					if (viewPanels.size() > 1) { loadCurrentViewMenuItem.setText("Load Selected Views"); }
					else if (viewPanels.size() == 1) { loadCurrentViewMenuItem.setText("Load Selected View"); }
					if (viewPanels.size() > 0) { loadCurrentViewMenuItem.setEnabled(true); }
					else { loadCurrentViewMenuItem.setEnabled(false); }
				}
				else
				{
					loadCurrentViewMenuItem.setEnabled(false);
				}
			}	
		});
		
  		// Added before any item, so the Workbench menu opens with a separator.
  		opMenu1.addSeparator();	
  		
  		{ // add save template
  			JMenuItem openMenu = new JMenuItem("Save as Templet");
  			JFrame fr = ApplicationContext.getTopComponent();
    		openMenu.addActionListener ( new PrintActionListener ( workbench, fr, "layoutTemplates" ) 	);
    		opMenu1.add( openMenu );
  		}
		
 		
		opMenu1.addSeparator();
  		opMenu1.add ( opMenBit3 );
  		opMenu1.add ( bgc );
  		opMenu1.add ( gridItem );
  		{	// add main window size menu
  			JMenuItem msItem = new JMenuItem("Main Frame Size (For DemoGen only)");
  			msItem.addActionListener( new ActionListener()
  					{
						public void actionPerformed(ActionEvent ae)
						{
							String size = JOptionPane.showInputDialog("Please input a value: width x height",
									getViewSize().width + "x" + getViewSize().height);
							ApplicationContext.getTopComponent();
							// The pattern accepts two integers split by x, X, a comma or a space,
							// with optional whitespace around them, such as "800x600", "800 X 600"
							// or "800,600". Cancel or any other text leaves the size unchanged.
							if ( size != null && size.matches("\\s*\\d+\\s*[xX, ]\\s*\\d+\\s*") )
							{
								// Trimming first keeps the split from producing empty parts; for
								// example " 800 x 600 " becomes "800 x 600" and then ["800",
								// "600"], giving width 800 and height 600.
								String[] wh = size.trim().split("\\s*[xX, ]\\s*");
								workbench.setMainWindowWidth( Integer.parseInt( wh[0] ) );
								workbench.setMainWindowHeight( Integer.parseInt( wh[1] ) );
							}
						}
  					}
  			);
  			opMenu1.add( msItem );
  		}
  		opMenu1.addSeparator();
  		opMenu1.add ( opMenBit0 );
  		opMenu1.add ( opMenBit1 );
  		opMenu1.add ( opMenBit2 );
  		
  		all.addElement( optMenBookmarks );
 		all.addElement( opMenu1 );
 		all.addElement( editMenu );
  		
  		opMenBit3.addActionListener( new ActionListener()
  				{
					public void actionPerformed(ActionEvent arg0) 
					{
						clearWorkbench();
					}
  				});
   		
 		opMenBit1.addActionListener(new ActionListener()
 		{
 			public void actionPerformed(ActionEvent arg0) 
 			{
				if (workbench != null) { workbench.saveSelectedView(); }
			}
 		});
 		
 		opMenBit2.addActionListener(new ActionListener()
 		{
 			public void actionPerformed(ActionEvent arg0) 
 			{
 				if (workbench != null) { workbench.saveAllViews(); }
 			}
 		});
 		
 			// if there is a frame to edit the saveAs Views
 			// should NOT do anything if there isnt.
 		if ( currentFrame != null )
 		{
 			// The listener captures the bench and the frame at menu-creation time.
 			opMenBit0.addActionListener ( new Sketch.SaveAsViewActionListener ( workbench, currentFrame ));
 		}

 		miLoadBook.addActionListener(new ActionListener()
 		{
 			
 			public void actionPerformed(ActionEvent arg0)
 			{
 				ProjectDB proj = PDMApplicationContext.getCurrentUserProjectDB();
 				// The chooser opens in the project root; only an existing, readable regular file
 				// is passed on, so picking a directory or a missing name does nothing.
 				File browseDir = proj.getRootDirectory();

 				JFileChooser fileChoose = new JFileChooser( browseDir );
 				FileNameExtensionFilter fnef = new FileNameExtensionFilter( ".xml" );
 				fileChoose.setFileFilter(fnef);
 				if ( fileChoose.showOpenDialog(Sketch.this) == JFileChooser.APPROVE_OPTION)
 				{
 					File fi = fileChoose.getSelectedFile();
 					
 					if ( fi.exists() && fi.isFile() && fi.canRead() )
 					{
 						workbench.loadBookmark( fi );
 					}
 				}
 			}
 		});

 		mi1.addActionListener( new ActionListener()
 		{
 			public void actionPerformed(ActionEvent ae)
 			{
	 			ProjectDB proj = PDMApplicationContext.getCurrentUserProjectDB();
	    		File pfil =proj.getRootDirectory();
	    		if ( !pfil.exists() || !pfil.isDirectory())
	    		{
	    			pfil = proj.getRootDirectory();
	    		}

	    		JFileChooser jsave = new JFileChooser( pfil );
	    		// The filter accepts the extensions "bookmark", "bookmark.xml" and "BOOKMARK". The
	    		// chosen file is passed on exactly as typed, and no extension is appended here.
	    		FileNameExtensionFilter fil = new util.FileNameExtensionFilter( "bookmark" );
	    		fil.addExtension( "bookmark.xml" );
	    		fil.addExtension( "BOOKMARK" );
	    		fil.setDescription(".bookmark");

	    		jsave.setFileFilter( fil );
	    		if ( jsave.showSaveDialog( Sketch.this ) == JFileChooser.APPROVE_OPTION )
	    		{
	    			File bookmarkFile = jsave.getSelectedFile();
	    			workbench.saveBookmarkFile( bookmarkFile );
	    			// The explorer is refreshed after saving so the new file shows up in the
	    			// project tree.
	    			GlobalProjectExplorer.refreshFileExplorer();
	    		}
 			}
 		});

		return all;
	}
	
	/**
	 * Saves the frames as a lesson of the old format, which the players read.
	 */
	private void saveOldBookmark()
	{
    				ProjectDB proj = PDMApplicationContext.getCurrentUserProjectDB();
    				// The "bookmarks" project property names the start directory. When it is
    				// unset, the path is empty, and when it is not an existing directory, the
    				// project root is used instead.
    				String bmDir = proj.getProperty("bookmarks");
    			
    				File pfil = new File( bmDir == null ? "" : bmDir );
    		    	if ( pfil.exists() && pfil.isDirectory() )
    		    	{
    		    	}
    		    	else
    		    		pfil = proj.getRootDirectory();
	    			JFileChooser jsave = new JFileChooser( pfil );

		    		FileNameExtensionFilter filt = new FileNameExtensionFilter( "xml" );

	    			filt.addExtension( "bookmark" );
			    	filt.addExtension( "XML" );
	    			filt.setDescription("Bookmarks.");
	    			jsave.setFileFilter(filt);
	    			
	    			if ( jsave.showSaveDialog( Sketch.this ) == JFileChooser.APPROVE_OPTION )
	    			{
	    				// saveBookmark writes the old format, unlike saveBookmarkFile used by the
	    				// "Save Bookmark" items.
	    				workbench.saveBookmark( jsave.getSelectedFile());
	    				GlobalProjectExplorer.refreshFileExplorer();
	    			}
	}

	/**
	 * Opens a lesson of the project, chosen by name.
	 */
	private void goToBookmark()
	{
		ProjectDB proj = PDMApplicationContext.getCurrentUserProjectDB();
		// Choices come from the project's bookmark list; the chosen entry's toString is resolved
		// against the project root, and Cancel returns null so nothing is loaded.
		Object lesson = JOptionPane.showInputDialog( this, "Lesson:", "Go to Bookmark", JOptionPane.PLAIN_MESSAGE,
				null, proj.getBookmarks().toArray(), null );
		if ( lesson != null )
			workbench.loadBookmark( new File( proj.getRootDirectory(), lesson.toString() ) );
	}

	public void saveBookmark( File selectedFile )
	{
		// This public entry point writes the current format, not the old one.
		workbench.saveBookmarkFile( selectedFile );
	}

	
	public void clearWorkbench()
	{
		// Clears through the bench's undoable path, so the clear can be reversed by its undo
		// support.
		workbench.clearPanels_Undoable();
	}
	
 	/**
 	 * gets the state 
 	 */
 	public int getState()
 	{
 		// mode 3 maps to state 0, every other mode to state 1
 		int ret = -1;
 		// getMode may be read twice; for example mode 3 gives 0, while mode 1 or mode 7 both give
 		// 1, so the initial -1 is never returned.
 		if ( workbench.getMode() == 3 )
 		{
 			ret = 0;
 		}
 		else if ( workbench.getMode() == 1 )
 		{
 			ret = 1;
 		}
 		else
 		{
 			ret = 1;
 		}
 		return ret;
 	}

	private void addMenus( JFrame jfr )
	{
		JMenuBar mb = new JMenuBar();
		// An existing menu bar is reused, so each call appends another File and Edit menu to it; a
		// new bar is installed only when the frame has none.
		if ( jfr.getJMenuBar() != null )
		{
			mb = jfr.getJMenuBar();
		}
		else
		{
			jfr.setJMenuBar( mb );
		}
		JMenu fileMen = new JMenu("File");
		JMenuItem openMenu = new JMenuItem("Open");
		// "Open" shares the bookmark picker used by "Go to Bookmark".
		openMenu.addActionListener( e -> goToBookmark() );
			JMenuItem saveMenu = new JMenuItem("Save");
			JMenuItem exitMenu = new JMenuItem("Exit");
	    JMenu optMenu = new JMenu ("Edit");
	    		JMenuItem opMenBit = new JMenuItem ("Clear All");
 
	    		
	    		optMenu.add ( opMenBit );
		// This separator is added while the File menu is still empty, so the menu starts with it.
		fileMen.addSeparator();
		JMenuItem saveasMenu = new JMenuItem("Save Template");
			// create product template save menu
		JFrame fr = ApplicationContext.getTopComponent();
    	saveasMenu.addActionListener ( new PrintActionListener ( workbench, fr, "layoutTemplates" ) 	);
		
	    opMenBit.addActionListener(new ActionListener()
		{
	    public void actionPerformed(ActionEvent ae)
	    {
	     	workbench.clearPanels_Undoable();	
	    }
		});
	    
		exitMenu.addActionListener ( new ActionListener ()
				{
					public void actionPerformed ( ActionEvent ae )
					{
						Log.out(" Exiting ! " );
						// Exits the JVM directly with status 1, without asking about unsaved work.
						System.exit( 1 );
					}
				});
		
		fileMen.add( openMenu );
		fileMen.add( saveasMenu );
		fileMen.addSeparator();
		fileMen.add( exitMenu );
		mb.add( fileMen );
		mb.add( optMenu );
	}

	private void addMenus( JInternalFrame jfr )
	{
			// Builds a fresh bar and installs it on the given internal frame, replacing any bar it
			// had.
			JMenuBar mb = new JMenuBar();
      		JMenu optMenu = new JMenu ("Options");
      		JMenu optMenBookmarks = new JMenu ("Bookmarks");
      		
      			// create bar Menu items
      		JMenuItem miSaveBook =  new JMenuItem( "Save Bookmark" );
      		JMenuItem miLoadBook =  new JMenuItem( "Go to Bookmark" );
      		optMenBookmarks.add ( miSaveBook );
      		optMenBookmarks.add ( miLoadBook );

      		JMenuItem opMenBit0 = new JMenuItem ("Save Layout");
      		JMenuItem opMenBit1 = new JMenuItem ("Save Selected");
      		JMenuItem opMenBit2 = new JMenuItem ("Save All");
      		
      		JMenu editMenu = new JMenu ("Edit");
      		JMenuItem opMenBit3 = new JMenuItem ("Clear All");
      		editMenu.add(opMenBit3);
      		
      		optMenu.addSeparator();

      		JMenuItem opMenBit5 = new JMenuItem ("Save as Templet");
      		JFrame fr = ApplicationContext.getTopComponent();
        	opMenBit5.addActionListener ( new PrintActionListener ( workbench, fr, "layoutTemplates" ) 	);

     		opMenBit3.addActionListener(new ActionListener()
     				{
     					public void actionPerformed(ActionEvent arg0) 
     					{
     						workbench.clearPanels_Undoable();
     					}
     				});

	 		opMenBit1.addActionListener(new ActionListener()
	 		{
	 			public void actionPerformed(ActionEvent arg0)
	 			{
					if (workbench != null) { workbench.saveSelectedView(); }
				}
	 		});
	 		
	 		opMenBit2.addActionListener(new ActionListener()
	 		{
	 			public void actionPerformed(ActionEvent arg0) 
	 			{
	 				if (workbench != null) { workbench.saveAllViews(); }
	 			}
	 		});

	 		opMenBit0.addActionListener ( new Sketch.SaveAsViewActionListener ( workbench, jfr ));
	 		
    		miSaveBook.addActionListener( new ActionListener()
    		{
    			public void actionPerformed(ActionEvent ae)
    			{
    				// Bookmarks saved from this bar use the old format.
    				saveOldBookmark();
    			}
    		});
    		
      		JMenu helpMenu = new JMenu ("Help");
      		JMenuItem msItem = new JMenuItem("Main Frame Size");
  			msItem.addActionListener( new ActionListener()
  					{
						public void actionPerformed(ActionEvent ae)
						{
							JOptionPane.showInputDialog("Please input a value");
							ApplicationContext.getTopComponent();
						}
  					});
  			
  			helpMenu.add( new JMenuItem("About ") );

      		optMenu.add( opMenBit5 );
      			optMenu.addSeparator();
      		optMenu.add ( opMenBit0 );
      		optMenu.add ( opMenBit1 );
      		optMenu.add ( opMenBit2 );

      		mb.add ( optMenu );
      		mb.add( editMenu );
      		mb.add( optMenBookmarks );
      		
      		
      		helpMenu.add( msItem );
      		mb.add ( helpMenu );
      		jfr.setJMenuBar( mb );
	}
	
	public void setView ( String name, View v )
	{
		// Only the view is passed to the bench; the name is used just for the log line.
		Log.setView( " Sketch.setView ( _name ===) : " + name );
		workbench.setView( v );
	}

	public void setViewTools ( String _name, JPanel _toolPanel )
	{
		// A null tool panel is replaced by an empty 120x20 placeholder, so the tool area keeps a
		// minimum size; nothing happens without an ops panel.
		if ( opPanel != null && _toolPanel != null )
			opPanel.setToolPanel( _toolPanel );
		else if ( opPanel != null )
		{
			JPanel nullToolPanel = new JPanel();
			nullToolPanel.setPreferredSize( new Dimension(120, 20));
			opPanel.setToolPanel(nullToolPanel);
		}
	}

	public boolean previewAll( boolean bol )
	{
		// Previous states are discarded on every call, whether preview is being turned on or off.
		PDMApplicationContext.getStateManager().removeAllPreviousStates();
		if ( bol && opPanel != null )
		{
			JSplitPane jsp = getSplitPane();
			// A second call with true in a row records the already-moved 0.99 position, so a later
			// off-call restores to that position.
			prevLoc = jsp.getDividerLocation();
			jsp.setDividerLocation( 0.99 );
		}
		else if ( opPanel != null )
		{
			getSplitPane().setDividerLocation( prevLoc );
		}
		// The bench's own result is returned; false is returned only when no bench exists.
		if ( workbench != null )
			return workbench.previewAll( bol );
		else
			return false;
	}

	public void saveAll() 
	{
		if ( workbench != null )
			workbench.saveAllViews();
	}

	public void setViewWorkBench( JPanel jp ) 
	{
		workbench.setViewWorkBench( jp );
		
	}

	public String getBookmarkName()
	{
		return ( workbench.getBookmarkName());
	}
	
	/** 
	 * SaveAsViewActionListener 
	 * saves an NSDLObject as a view xml and stores the information in a .xml file
	 * Asks whether or not to overwrite the the entry or create a new entry
	
	**/
	class SaveAsViewActionListener implements ActionListener
	{
		private SketchBench wb = null;
		private Container frame = null;
		/**
		 * Created on first use and then reused, so the dialog reopens in the last directory
		 * visited.
		 */
		private JFileChooser saveFile = null;
		private DirectoryFilter filter = new DirectoryFilter();
		
		public SaveAsViewActionListener( SketchBench _wb, Container _frame )
		{
			wb = _wb;
			frame = _frame;
		}
		
		public void actionPerformed(ActionEvent arg0)
		{
				// get the ProjectDB
			ProjectDB proj = PDMApplicationContext.getCurrentUserProjectDB();
			if ( proj != null )
			{
				File f = proj.getRootDirectory();
				if ( f != null )
				{
					if ( saveFile == null )
					{
						saveFile = new JFileChooser( f );
					}
					// DirectoryFilter is applied on every click, so the dialog is used to pick a
					// directory as the save target.
					saveFile.setFileFilter( filter );
					FileNameExtensionFilter fil = null;
					// The shared bench is the dialog's parent component.
					if ( saveFile.showSaveDialog( wb ) == JFileChooser.APPROVE_OPTION )
					{
						File f2 = saveFile.getSelectedFile();
						if ( f2.exists())
						{
							// An existing target goes through an overwrite prompt; a new name is
							// created directly.
							reSave( f2 );
						}
						else
						{
							saveNew ( f2 );
						}
						// The project manager is updated after either branch, even when the
						// overwrite prompt was declined.
						if ( frame != null )
						{
							if ( frame instanceof ProjectDataManagerMediator )
							{
								ProjectDataManagerMediator pdmMed = (ProjectDataManagerMediator) frame;
								pdmMed.updateProjectManager( f2 );
							}
						}
					}
				}
			}
		}
		
		private void saveNew ( File _f )
		{
				// create the directory first
			boolean isOK = _f.mkdir() || _f.isDirectory();
			// The chosen path must end up as a directory; an existing regular file makes mkdir
			// fail and isDirectory false, so only an error is logged.
			if ( isOK == false )
			{	util.Log.err(" could not make the directory : " + _f.getAbsolutePath()); return; }
			// When the bench produces no view, the directory is left in place and nothing is
			// written into it.
			View newView = wb.createNSDLBrowserView();
			if ( newView != null )
			{
				File f = new File(_f, _f.getName() );
				newView.save( _f );
					// #2 now save the location of the xml
				try
				{
					File f2 = new File( _f, _f.getName() + ".xml" );
					FileOutputStream fos = new FileOutputStream( f2 );
					PrintStream ps = new PrintStream( fos );
					Object o = newView.getProperty("arguments");
					String ARGS = "layout.xml";
					// For a chosen directory "demo", this writes demo/demo.xml with one line
					// "<view=" plus the view's class name plus "(layout.xml)>".
					ps.println("<view=" + newView.getClass().getName() + "(" + ARGS + ")>");
					// Closing the PrintStream also closes the underlying FileOutputStream.
					ps.close();
				}catch (IOException ioe)
				{
					ioe.printStackTrace();
					util.Log.err(" COULD NOT PRINT THE VIEW LOCATION FILE : ");
				}
			}
		}

		public void reSave( File _f )
		 {
			// Only YES proceeds; then saveNew accepts the existing directory, because mkdir fails
			// but isDirectory is true.
			int i = JOptionPane.showConfirmDialog( null, "overwrite: " + _f.getAbsolutePath() +"?", 
				  "Cancel", JOptionPane.YES_NO_OPTION);
			if ( i == JOptionPane.YES_OPTION )
			{
				saveNew( _f );
			}
		 }
		
		
	}

}
