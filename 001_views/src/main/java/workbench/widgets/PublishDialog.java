/*
 * Builds a two-tab publishing dialog. The first tab lists the current user project's bookmark
 * files and previews the selected one's frame layout in a PreviewPanel. The second tab lets the
 * user choose a splash-screen image. Picking a list entry records it as the start file, parses it
 * as a JAXB bookmark, falls back to an older bookmark format, and passes the frames to the
 * preview. Ok and Cancel store OK or CANCEL and dispose the dialog, after which callers read
 * getGo, getStartFile and the splash-screen getters.
 */
package workbench.widgets;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.ApplicationConstants;
import util.ApplicationContext;
import util.FileNameExtensionFilter;
import util.WindowManager;

import views.ViewBrowser;
import views.persist.bookmark.CBookmark;
import views.persist.bookmark.Frame;
import views.persist.bookmark.MyColor;

import widgets.SmallScrollBar;

public class PublishDialog extends JDialog
{
	public final static int OK = 1;
	public final static int CANCEL = 0;
	
	private JFrame frame = null;
	private String simpleDialogDesc = "Select initial content upon loading the application.   This is the start bookmark file.";
	private String moreDialogDesc =  "Define a splash screen";
	/**
	 * Default start file, replaced by the first listed bookmark when the project has any, and
	 * again by each list selection.
	 */
	private String startFile = "start.xml";
	/**
	 * Starts at 0, which equals CANCEL, so closing the window without pressing either button reads
	 * as cancelled.
	 */
	private int value = 0;
	private PreviewPanel previewPanel = null;
	private File splashScreenImageFile = null;
	private Image splashScreenImage  = null;
	
	// Set up the tabbed pane.
	public PublishDialog(JFrame parent)
	{
		// Passing true makes the dialog modal, so showing it blocks the caller until Ok or Cancel
		// hides and disposes it.
		super(parent, true);
		this.frame = parent;
		
		// The list tab must be built first because createListDialogBox is where previewPanel is
		// created, and loadBookmark and setMessage both draw into it.
		JPanel listPanel = createListDialogBox();
		
		JPanel featurePanel = createFeatureDialogBox();
		
	
		final int GAP = 5;
		// One empty border, 20 pixels on top and sides and GAP below, pads both tabs; b is then
		// reused for the button panel.
		Border b = BorderFactory.createEmptyBorder(20, 20, GAP, 20);
		listPanel.setBorder(b);
		featurePanel.setBorder(b);

		// Lay out the content pane.
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.addTab("Select initial content", null, listPanel, simpleDialogDesc);
		tabbedPane.addTab("Loading process", null, featurePanel, moreDialogDesc);
		
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());
		cp.add(tabbedPane, BorderLayout.CENTER);
		
		JPanel buttonPanel = new JPanel();
		final JButton ok = new JButton("Ok");
		final JButton cancel = new JButton("Cancel");
		// The value is stored before disposing so that getGo reports OK once the blocked modal
		// show returns.
		ok.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PublishDialog.this.setValue( PublishDialog.OK );
				PublishDialog.this.setVisible( false );
				PublishDialog.this.dispose();
			}
		});
			
		
		buttonPanel.add(ok);
		buttonPanel.add(cancel);
		
		cancel.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PublishDialog.this.setValue( PublishDialog.CANCEL );
				PublishDialog.this.setVisible( false );
				PublishDialog.this.dispose();
			}
		});
		
		cp.add(buttonPanel, BorderLayout.SOUTH);
		b = BorderFactory.createEmptyBorder(1, 1, 1, 1);
		buttonPanel.setBorder(b);
	}
	
	
	/* (non-Javadoc)
	 * @see java.awt.Component#setVisible(boolean)
	 */
	public void setVisible(boolean b) {
  		// Each time the dialog is shown it is re-centred at a fixed 450 by 350 size; hiding skips
  		// the centring.
  		if ( b )
  			WindowManager.center( this, new Dimension( 450, 350 ) );
  		
  		super.setVisible( b );
  	}
	
	
	/**
	 * Sets the value in which the dialog is exited.  
	 * 
	 * @param value
	 */
	public void setValue(int value) { this.value = value; }
	
	/**
	 * Returns if the user clicked Ok or Cancel
	 * @return PublishDialog.OK or PublishDialog.CANCEL
	 * 
	 */
	public int getGo() { return value; }
	
	
	
	private JPanel createListDialogBox() {
		JPanel listPanel = new JPanel();
		
		// Read once; the selection listener captures this same ProjectDB, so previews keep loading
		// from it even if the current project changes while the dialog is open.
		final ProjectDB pdb = PDMApplicationContext.getCurrentUserProjectDB();
		
		Vector v = new Vector();
		
		//Must iterate and only grab Bookmarks
		Vector filenames = pdb.getBookmarks();
		// Each bookmark entry is cast to String and copied into v, which backs the JList.
		for ( int i=0; i<filenames.size(); i++ ) {
			String file = ( String ) filenames.elementAt( i );
			v.addElement( file ); 
		}
	
		//Select the first one as the start value
		if ( v.size() > 0 )
			setStartFileName( (String )v.elementAt( 0 ) );
		
		//Create a list of the bookmark files
		final JList list = new JList(v);
	
		JScrollPane listScrollPane = SmallScrollBar.createScrollPane( list );
		JPanel simplePanel = new JPanel();
		simplePanel.setLayout( new BoxLayout(simplePanel,BoxLayout.Y_AXIS) );
		simplePanel.setPreferredSize( new Dimension(200,340));
		simplePanel.add( new JLabel("Select a bookmark below: ") );
		simplePanel.add(listScrollPane);
		
		previewPanel = new PreviewPanel();
		
		list.addListSelectionListener( new ListSelectionListener() {
			public void valueChanged( ListSelectionEvent e ) {
				// The chosen name becomes the start file before any preview is tried, so a file
				// that fails to preview is still the one published.
				String file = ( String ) list.getSelectedValue();
				PublishDialog.this.setStartFileName( file );

				//Must grab an instance of the xml file itself
				InputStream ins = null;
				// The JAXB format is tried first; a JAXBException sends the file to the old-format
				// parser, while an IOException, including the null-stream case, goes straight to
				// the message.
				try {

					//Load the bookmark... and display it for at start
					ins = pdb.getInputStream( file );

					//Extract the data out of there
					if ( ins == null )
						throw new IOException(" Failed to load the file ");

					JAXBContext ctx;

					String packageName = "views.persist.bookmark";
					// The context is built from the views.persist.bookmark package on every
					// selection, so a failure to create it also lands in the old-format fallback.
					ctx = JAXBContext.newInstance(packageName);

					Unmarshaller unmarshaller = ctx.createUnmarshaller();
					Object o = unmarshaller.unmarshal(ins);
					CBookmark bookmark = (CBookmark) o;

					//Send bookmark back to the panelPreview for drawing
					PublishDialog.this.loadBookmark(bookmark);

				} catch ( JAXBException e1) {
					// The fallback opens a fresh stream because the first one may already have
					// been partly read by the JAXB unmarshaller.
					InputStream oldIns = null;
					try {
						oldIns = pdb.getInputStream( file );
						PublishDialog.this.loadBookmark( selbeNex.bookmarks.Bookmark.unmarshal( oldIns ) );
					} catch ( Exception e2 ) {
						// Any failure in the old-format path shows text in place of a layout.
						PublishDialog.this.setMessage("No Preview Available");
					} finally {
						util.Sys.closeQuietly( oldIns );
					}
				} catch ( IOException e1) {
					PublishDialog.this.setMessage("No Preview Available");
				} finally {
					// Closes the first stream on every path, including after the fallback has run.
					util.Sys.closeQuietly( ins );
				}

				//Redraw the preview
				previewPanel.repaint();
			}
		});
	
		
		listPanel.setLayout( new BorderLayout() );
		// The list sits on the left of the split pane and the preview on the right.
		listPanel.add("Center", new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, simplePanel, previewPanel) );
		
		return listPanel;
	}
	
	
	/**
	 * Clearing the message switches the preview back to drawing layouts. clearPanels resets it to
	 * 500 by 500 on white before the bookmark's own size and colour overwrite those values.
	 */
	public void loadBookmark( CBookmark bookmark ) {
		
		previewPanel.setMessage( null );
		previewPanel.clearPanels();
		
		String name = bookmark.getName();
		MyColor bColor = bookmark.getColor();
		int w = bookmark.getWidth(); 
		int h = bookmark.getHeight();
		List frameList = bookmark.getFrames();
		
		// java.awt.Color throws IllegalArgumentException if any component lies outside 0 to 255.
		Color color = new Color( bColor.getR(), bColor.getG(), bColor.getB() );
		
		//Set main canvas size/background color
		previewPanel.setMainWidth( w );
		previewPanel.setMainHeight( h );
		previewPanel.setBackgroundColor( color );
		
		// This sets the Component name of the preview; PreviewPanel draws nothing with it.
		previewPanel.setName( name );
		
		//Iterate through and show all the panels
		ListIterator it = frameList.listIterator();
		
		int count = 0;
		while ( it.hasNext() ) {
			Frame frame = ( Frame )it.next();
			
			//Add the panel to be painted
			ViewBrowser vb = new ViewBrowser();
			// Each ViewBrowser here only holds position, size, title and view ID for PreviewPanel
			// to draw as a titled outline. Y counts down from the top, so with height 500 a frame
			// at y 20 has its top edge at grid y 480.
			vb.setLocation( frame.getX(),frame.getY() );
			
			vb.setSize( new Dimension( frame.getWidth(), frame.getHeight() ));
			vb.setTitle( frame.getTitle() ); 
			vb.setViewID( frame.getView() );
					
			//Add it to the main panel
			previewPanel.addPanel(vb);

		}
		
		previewPanel.repaint();
	}
	
	
	/**
	 * Previews a lesson of the old format.
	 */
	public void loadBookmark( selbeNex.bookmarks.Bookmark bookmark ) {
		// Follows the same steps as the CBookmark overload, but this format supplies no colour, so
		// the background is always white.
		previewPanel.setMessage( null );
		previewPanel.clearPanels();
		previewPanel.setMainWidth( bookmark.width() );
		previewPanel.setMainHeight( bookmark.height() );
		previewPanel.setBackgroundColor( Color.white );
		previewPanel.setName( bookmark.name() );
		for ( ListIterator it = bookmark.frame().listIterator(); it.hasNext(); ) {
			selbeNex.bookmarks.Frame frame = ( selbeNex.bookmarks.Frame )it.next();
			ViewBrowser vb = new ViewBrowser();
			vb.setLocation( frame.x(), frame.y() );
			vb.setSize( new Dimension( frame.w(), frame.h() ));
			vb.setTitle( frame.title() );
			vb.setViewID( frame.view() );
			previewPanel.addPanel(vb);
		}
		previewPanel.repaint();
	}

	//--------------------------------------------
	// Method Name:        setMessage
	//
	// Purpose:            Shows a message in the preview panel instead of a bookmark
	//---------------------------------------------
	public void setMessage(String s) {
		// The preview is repainted at once because, while a message is set, PreviewPanel paints it
		// in yellow on black in place of any layout.
		previewPanel.setMessage( s );
		previewPanel.repaint();
	}
	
	public String getStartFile() { return startFile; }
	
	public void setStartFileName(String s) { startFile = s; }
	
	public void setSplashScreen(Image image) {  splashScreenImage = image; }
	
	public void setSplashScreenFile(File f) {  splashScreenImageFile = f; }
	
	public File getSplashScreenFile() { return splashScreenImageFile;  }
	
	public Image getSplashScreen() { return splashScreenImage; }
	
	
	
	
	/**
	 * Builds the splash-screen tab: an image-name field and a load button that start disabled, are
	 * enabled by "Use Splash Screen" and are disabled again by the default "No Splash Screen".
	 */
	private JPanel createFeatureDialogBox()
	{
		
		//The splash screen consists of an image chosen by the user
		final PublishDialog publish = this;
		final JPanel splashScreen = new JPanel();
		splashScreen.setLayout( new BoxLayout(splashScreen,BoxLayout.Y_AXIS));
		splashScreen.add( new JLabel("Current Image") ); 
		
		final JTextField imageName = new JTextField();
		imageName.setPreferredSize( new Dimension(230,20));
		
		
		final JButton load = new JButton("Click here to load an Image");
		load.setFont( ApplicationConstants.SmallFont );
		splashScreen.add( imageName );
		splashScreen.add( load );
		imageName.setEnabled( false );
		load.setEnabled( false );
		// Everything starts disabled to match the No Splash Screen default that is selected
		// further down.
		splashScreen.setEnabled( false ); 
		
		
		
		load.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				//Choose a image file from a specific directory
				ProjectDB pdb = PDMApplicationContext.getCurrentUserProjectDB();
				// The chooser opens in the current project's root directory.
				final File dir = pdb.getRootDirectory(); 
				
				final JDialog chooserImage = new JDialog(PublishDialog.this,"Splash Screen");
				final JFileChooser fileChooser = new JFileChooser( dir );
				fileChooser.setApproveButtonText("Load Image");
				fileChooser.setDialogTitle("Load an Image for the Splash Screen");
				fileChooser.setFileFilter( new FileNameExtensionFilter(".jpg") );
				// The chooser fires this listener for both its approve and cancel buttons, and the
				// wrapping dialog is hidden at the end either way.
				fileChooser.addActionListener( new ActionListener(){
					public void actionPerformed( ActionEvent e) {
				
						//Find the file if possible
						File selectedFile = fileChooser.getSelectedFile();
						if ( selectedFile != null) {
							
							// An image and file are stored only when loading succeeds; otherwise
							// any earlier splash image and file are kept.
							Image img = ApplicationContext.getAbsoluteImage( selectedFile, publish );
							if ( img == null )
								System.out.println(" no image fouind ");
							else {
								
								setSplashScreen( img );
								setSplashScreenFile( selectedFile );
								imageName.setText(""+selectedFile.getAbsolutePath() );
							}
																
							chooserImage.setVisible( false );
						}
						
						//Cancel button
						chooserImage.setVisible( false );
					}
				});
			
				//Show the chooser until action is taken
				Container container = chooserImage.getContentPane(); 
				container.setLayout( new BoxLayout( container, BoxLayout.Y_AXIS ));
				container.add( fileChooser );
			
				chooserImage.setSize( new Dimension(450,340));
				// This JDialog is created without modality, so setVisible returns at once and the
				// image is stored later by the chooser's listener.
				WindowManager.center( publish, chooserImage );
				chooserImage.setVisible( true );
			}
		});
		
		
		//Create the radio buttons.
	    JRadioButton[] radioButtons = new JRadioButton[2];
	    // The group makes the two choices mutually exclusive, and each listener acts only when its
	    // own button is selected.
	    final ButtonGroup group = new ButtonGroup();
	    JRadioButton autoButton = null;

	    radioButtons[0] = new JRadioButton("Use Splash Screen");
	    radioButtons[0].setActionCommand("pickone");
	    radioButtons[1] = new JRadioButton("No Splash Screen");
	    radioButtons[1].setActionCommand("nonautooption");

	    for (int i = 0; i < radioButtons.length; i++) {
	        group.add(radioButtons[i]);
	    }

	    radioButtons[0].addActionListener( new ActionListener(){ 
	    	public void actionPerformed(ActionEvent e) {
	    		if ( radioButtons[0].isSelected() ) {
	    			splashScreen.setEnabled( true );
	    			imageName.setEnabled( true );
	    			load.setEnabled( true );
	    		}
	    	}
	    });
	    
	    radioButtons[1].addActionListener( new ActionListener(){ 
	    	public void actionPerformed(ActionEvent e) {
	    		if ( radioButtons[1].isSelected() ) {
	    			imageName.setEnabled( false );
	    			load.setEnabled( false );
	    			splashScreen.setEnabled( false ); 
	    		}
	    	}
	    });
	    
	    // Selecting a button from code fires no action event, so the disabled state set earlier is
	    // what matches this default.
	    radioButtons[1].setSelected( true );
	   
	    
	    //Quick button to demonstrate a splash screen
	    JButton showIt = new JButton("Show it!");
	    showIt.addActionListener( new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		if ( splashScreenImage != null ) {
	    		}
	    		
	    	}
	    });
	    
	    //Align the radio buttons on the left side of the dialog
	    int numChoices = radioButtons.length;
	    JPanel radioPanel = new JPanel();
	    radioPanel.setLayout(new BoxLayout(radioPanel, BoxLayout.Y_AXIS));
	    for ( int i = 0; i < numChoices; i++) {
	    	//Add each button to the panel, one below the other
	    	radioPanel.add( radioButtons[i] );
	    }
	  
	    
	    JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		// West holds the radio choices; East holds the splash controls inside a FlowLayout panel,
		// so they keep their preferred size.
		panel.add("West",radioPanel);
	    
		JPanel sp = new JPanel();
		sp.add( splashScreen );
		panel.add("East",sp); 
		panel.add( showIt,BorderLayout.SOUTH );
	    
	    showIt.addActionListener( new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		ButtonModel selected = group.getSelection();
	    		String cmd = selected.getActionCommand();
	    		
	    				    		
	    	}
	    	
	    	
	    });
	   
		return panel;
		
	}
		
}
