/*
 * Turns project files dropped in the JMSlickTree flavor into internal frames holding ViewBrowser
 * panels on a desktop. drop reads a File from the transfer data and sends views to loadView and
 * bookmarks to the file-based loadBookmark. When that XML cannot be read, it falls back to
 * loadDeprecatedFrameWork and the Bookmark-based loadBookmark. Every view is fetched by name from
 * the current user's ProjectDB, and bookmark loading runs on its own thread with a
 * ProgressMonitor. Listeners in createListeners are told of JWorkBenchFrames added with the "new
 * workbench" constraint.
 */
package workbench;

import selbeNex.bookmarks.Bookmark;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import pdm.gui.JMSlickTree;
import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.ApplicationConstants;
import util.ApplicationContext;

import views.View;
import views.ViewBrowser;
import views.persist.bookmark.CBookmark;
import views.persist.bookmark.MyColor;

/**
 * Only drop does any work; the four empty callbacks give no drag feedback and reject nothing
 * before the drop.
 */
public class CreateDesktopPane extends JDesktopPane implements 
DropTargetListener{
	
	/** Holds the interaction listeners. */
	private java.util.Vector createListeners;

	/** Constructor. */
	public CreateDesktopPane() {
		createListeners = new java.util.Vector();
		// The DropTarget installs itself on this component, so no field is needed to keep it.
		new DropTarget(this, this);
	}
	
	//dummy method for interface DropTargetListener
	public void dragExit( DropTargetEvent e ) { }
   
    //dummy method for interface DropTargetListener
	public void dragEnter( DropTargetDragEvent e ) { }

    //dummy method for interface DropTargetListener
	public void dragOver( DropTargetDragEvent e ) { }

    //dummy method for interface DropTargetListener
	public void dropActionChanged( DropTargetDragEvent e ) { }

	public void drop( DropTargetDropEvent e ) {

		Transferable t = e.getTransferable();
		e.acceptDrop(e.getDropAction());

		try {
		
			// Any failure here, such as data not offered in JMSlickTree.INFO_FLAVOR, reaches the
			// catch below and shows a dialog naming the Transferable's class.
			Object data = t.getTransferData(JMSlickTree.INFO_FLAVOR);

			// Other data, and files that are neither bookmarks nor views, are ignored without a
			// message; the bookmark test runs first and checks only the name.
			if(data instanceof File) {
				
				File _sbookmark = (File)data;
				
				if(gdm.FileTypes.isBookmark(_sbookmark.getName())){
					loadBookmark(_sbookmark);		
				} else if(gdm.FileTypes.isView(_sbookmark)) {
					loadView(_sbookmark);
				} 
			}
			
				e.dropComplete(true);
			} catch(Exception ex) {
				e.dropComplete(false);
				JOptionPane.showMessageDialog(this, "object : " + t.getClass().getName() + " is not compatable! ");
			}
        
		}

	/** Loads a view file and shows it in a JInternalFrame on this desktop. */	
	public void loadView(File _v) {
		//Grab the view, put it in a JInternalFrame and then put that on the desktop
		try{
			ProjectDB prjdb = PDMApplicationContext.getCurrentUserProjectDB();
			// Only the file name reaches ProjectDB.loadView, so the view is looked up by name in
			// the current user's project, not read from the dropped path.
			View _view = prjdb.loadView(null,_v.getName());
			ViewBrowser viewBrowser = new ViewBrowser();
			viewBrowser.setView(_view);			
			JInternalFrame jif = new JInternalFrame(_v.getName(),true,true,true,true);
			java.awt.Container c = jif.getContentPane();
			c.setLayout(new BorderLayout());
			c.add("Center", viewBrowser);

			// The stored size is used only when both sides exceed 10 pixels; a 5x400 view gets the
			// 200x150 default.
			if(_view.getSize().width > 10 && _view.getSize().height > 10){
				jif.setSize(_view.getSize());
			} else {
				jif.setSize(200, 150);
			}
			// This single-argument add goes through addImpl rather than add(Component, Object), so
			// no listener is notified.
			this.add(jif);
			jif.setLocation(3,3);
			jif.setVisible(true);
				
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns at once; loading runs on a new thread, so the frame may not exist yet when this
	 * returns.
	 */
	public void loadBookmark(final File _bookmark) {
		new Thread() {
			public void run(){
			//Build GUI
			// The whole thing is later encapsulated within a JInternalFrame. 
			ProgressMonitor progressMonitor = 
					new ProgressMonitor(ApplicationContext.getTopComponent(),
											"Loading " + _bookmark.getAbsolutePath(), "", 0, 100);
			// Zero delays make the monitor pop up at once instead of first estimating how long the
			// work will take.
			progressMonitor.setMillisToDecideToPopup(0);
			progressMonitor.setMillisToPopup(0);
			progressMonitor.setProgress(10);
			progressMonitor.setNote("Loading...");
		
			String ftitle = _bookmark.getName();
			
			JInternalFrame jif = new JInternalFrame(ftitle,true,true,true,true);				
			final ViewBrowser browser = new ViewBrowser();
			// A null layout lets each frame panel keep the absolute bounds stored in the bookmark.
			browser.setLayout(null);			
			JPanel pdf = new JPanel();
			pdf.setLayout(new BorderLayout());
			pdf.add("Center", browser);	
	
			java.awt.Container jifcontainer = jif.getContentPane();
			jifcontainer.setLayout(new BorderLayout());
			jifcontainer.add(pdf);
		
			//DESERIALIZE THE NEW BOOKMARK FROM XML_TO_JAVA	
			try {
				final String PACKAGE = "views.persist.bookmark";			
				JAXBContext jbc = JAXBContext.newInstance(PACKAGE);
				Unmarshaller u = jbc.createUnmarshaller();
					
				progressMonitor.setNote( "Unmarshalling xml" );
				progressMonitor.setProgress( 20 );
					
				InputStream _isbmk = new FileInputStream(_bookmark);
				CBookmark bmk;
				try {
					bmk = (CBookmark)u.unmarshal( _isbmk );
				} finally {
					_isbmk.close();
				}
					
				final MyColor mycolor = bmk.getColor();
				final int width = bmk.getWidth();
				final int height = bmk.getHeight();
				java.util.List frames = bmk.getFrames();
				progressMonitor.setNote( " Loading " + frames.size() + " panels " );
				progressMonitor.setProgress( 30 );
				//NOW LAY PANELS AND VIEWS OUT ACCORDING TO BOOKMARK...
				final JInternalFrame fjif = jif;
				doUpdate( new Runnable() {
								public void run() {
									browser.setBackground(new Color(mycolor.getR(), mycolor.getG(), mycolor.getB()));
									browser.setSize(width,height);
									// The frame is 10 pixels larger each way, so a 400x300 bookmark gives a 410x310
									// frame; it is shown before the loop, so panels appear as they load.
									fjif.setSize(width + 10, height + 10);
									CreateDesktopPane.this.add(fjif);
									fjif.setLocation(10,10);
									fjif.setVisible(true);
								}
				});
				java.util.ListIterator ssturator = frames.listIterator();
					
				int fcount = 0;
				while(ssturator.hasNext()) {
					final views.persist.bookmark.Frame sframe = (views.persist.bookmark.Frame)ssturator.next();
					final ViewBrowser workFramePanel = new ViewBrowser();
					doUpdate( new Runnable() {
									public void run() {
										browser.add(workFramePanel);
										workFramePanel.setBounds( sframe.getX(), sframe.getY(), sframe.getWidth(), sframe.getHeight() );
										workFramePanel.setTitle( sframe.getTitle() );
									}
					});
					ProjectDB prjdb = PDMApplicationContext.getCurrentUserProjectDB();
					// A view that fails to load is printed and its panel stays empty while the
					// loop goes on.
					try {
						final View v = prjdb.loadView(null,sframe.getView());
						doUpdate( new Runnable() {
										public void run() {
											workFramePanel.setView(v);
										}
						});
					} catch( Exception e ) {
						e.printStackTrace();
					}								
				}
				
				progressMonitor.setProgress( 10 );
				progressMonitor.setNote( " Complete! ");
				progressMonitor.close();
				CreateDesktopPane.this.repaint();
				Date date = new Date();
				String dateStr = ApplicationConstants.formatter.format( date );		
				CreateDesktopPane.this.pushState("Background Load " + ftitle + ":" + dateStr);	
					
			} catch(JAXBException jex) {
				// Only unmarshalling and I/O failures fall back to the older format, after closing
				// the monitor.
				progressMonitor.close();
				jex.printStackTrace();
				CreateDesktopPane.this.loadDeprecatedFrameWork(_bookmark);;
			} catch(IOException jex) {
				progressMonitor.close();
				jex.printStackTrace();
				CreateDesktopPane.this.loadDeprecatedFrameWork(_bookmark);;
			}
		}}.start();	
	}


	/**
	 * Works only for existing files whose name contains "xml" or "XML" after the first character, or
	 * ends with ".bookmark": "old.xml" qualifies, while "xmlbook" does not because indexOf returns 0.
	 */
	final void loadDeprecatedFrameWork( File _sbook ) {
		String fname = _sbook.getName();
		
		if( (fname.indexOf( "xml" )>0 || fname.indexOf( "XML" )>0 || fname.endsWith( ".bookmark" ))) {
			if( _sbook.exists() ) {

				try{
					InputStream _isbook = new FileInputStream( _sbook );
					try {
						Bookmark _sbmark = Bookmark.unmarshal( _isbook );
						// The loader thread uses the Bookmark object, not the stream, so closing
						// the stream once the thread has started does not affect it.
						loadBookmark( _sbmark );				
					} finally {
						_isbook.close();						
					}					
						
				} catch( Exception e ) {
					e.printStackTrace();
				} 
			}
			else return;
		} else {
			return;
		}
	}
	
	public void loadBookmark(final selbeNex.bookmarks.Bookmark _sbmark) {
		if(_sbmark == null) {
			util.Log.err("appsketch- selbeNex.SketchBench::loadBookmark ( etc . ) : _sbookmark is null ");
			util.Log.err("\t\tFailed to load the bookmark.");
			return;
		}
		//Build GUI
		// The whole thing is later encapsulated within a JInternalFrame. 
		final ProgressMonitor progressMonitor = new ProgressMonitor(ApplicationContext.getTopComponent(),"Loading...","",0,100);
		progressMonitor.setMillisToDecideToPopup(0);
		progressMonitor.setMillisToPopup(0);
		
			new Thread() {
				public void run() {
					// Monitor changes go through doUpdate to the event dispatch thread, and this
					// worker waits for each before going on.
					doUpdate( new Runnable() {
									public void run() {
										progressMonitor.setNote( "Unmarshalling... " );
										progressMonitor.setProgress( 0 );								
									}
					});
				
				String ftitle = _sbmark.name();
				JInternalFrame jif = new JInternalFrame(ftitle,true,true,true,true);				
				ViewBrowser pdf = new ViewBrowser();
				pdf.setLayout(null);
				pdf.setTitle(ftitle);
				JPanel pdf2 = new JPanel();
				pdf2.setLayout(new BorderLayout());
				pdf2.add("Center", pdf);
				java.awt.Container jifcontainer = jif.getContentPane();
				jifcontainer.setLayout(new BorderLayout());
				jifcontainer.add(pdf2);
				
				int width = _sbmark.width();
				int height = _sbmark.height();
			
				pdf.setBounds(0,0,width,height);
				jif.setSize(width + 10, height + 10);

				doUpdate( new Runnable() {
								public void run() {
									progressMonitor.setNote( "Loading Layout..." );
									progressMonitor.setProgress( 10 );								
								}
				});
					
				//For each frame: obtain the view from the database, put it into a ViewBrowser
				//and add that ViewBrowser to pdf.
				
				java.util.ListIterator ssturator = _sbmark.frame().listIterator();
				int fcount = 0;
				while(ssturator.hasNext()) {
					selbeNex.bookmarks.Frame sframe = (selbeNex.bookmarks.Frame)ssturator.next();
					ViewBrowser workFramePanel = new ViewBrowser();
					pdf.add(workFramePanel);
					workFramePanel.setBounds( sframe.x(), sframe.y(), sframe.w(), sframe.h() );
					workFramePanel.setTitle( sframe.title() );
					ProjectDB prjdb = PDMApplicationContext.getCurrentUserProjectDB();
					try {
						View v = prjdb.loadView(null,sframe.view());
						workFramePanel.setView(v);						
					} catch( Exception e ) {
						e.printStackTrace();
					}								
				}
				
				doUpdate( new Runnable() {
								public void run() {
									progressMonitor.setNote( "Loading View Objects..." );
									progressMonitor.setProgress( 20 );								
								}
				});
				doUpdate( new Runnable() {
								public void run() {
									progressMonitor.setNote( "Loading View Objects..." );
									progressMonitor.setProgress( 90 );								
								}
				});
				// Unlike the file-based loader, the frame is attached only after every panel has
				// been filled.
				final JInternalFrame fjif = jif;
				doUpdate( new Runnable() {
								public void run() {
									CreateDesktopPane.this.add(fjif);
									fjif.setLocation(10,10);
									fjif.setVisible(true);
									progressMonitor.close();
								}
				});
				Date date = new Date();
				String dateStr = ApplicationConstants.formatter.format( date );		
				CreateDesktopPane.this.pushState("Background Load " + ftitle + ":" + dateStr);
			} }.start();
	}
	
	/**
	 * Blocks until runme has run on the event dispatch thread, so it must be called from another
	 * thread, as invokeAndWait refuses the dispatch thread itself; interruptions and exceptions
	 * from runme are printed and logged, not rethrown.
	 */
	void doUpdate( Runnable runme ) {

			try {
				SwingUtilities.invokeAndWait( runme );
			}
			catch( Exception e ) {
				e.printStackTrace();
				util.Log.err( "error@doUpdate" );
			}
	}
	
	/** Stores state information; currently does nothing. */
	public void pushState(String _s_out) {
		}
	
		/** Adds a CreateDesktopInteractionListener to listen for View events. */
		public void addCreateListener(CreateDesktopInteractionListener l) {
			// Vector keeps duplicates, so a listener added twice is notified twice; removeElement
			// drops only the first copy.
			createListeners.addElement(l); }
	
		/** Removes a CreateDesktopInteractionListener. */
		public void removeCreateListener(CreateDesktopInteractionListener l) {
			createListeners.removeElement(l); }
		 
		/** Adds a component, notifying listeners when it is a new workbench frame. */
		public void add(java.awt.Component comp, Object constraints) {			
			// constraints must be non-null since toString is called on it; the match ignores case,
			// and listeners run before super.add, so during frameAdded the frame is not yet a
			// child here.
			if(constraints.toString().equalsIgnoreCase("new workbench") && comp instanceof JWorkBenchFrame)
				notifyOfNewFrame((JWorkBenchFrame)comp);
			super.add(comp, constraints);
			}

	/** Named adds are ignored. */
	public java.awt.Component add(String name, java.awt.Component comp) {			
			// Because of this, add("Center", c) and other named adds put nothing on this desktop.
			return null;
			}
			
	/** Notifies listeners of a new JInternalFrame. */
	public void notifyOfNewFrame(JWorkBenchFrame ivf)
		{
			// Listeners are called synchronously, in the order they were added.
			java.util.Enumeration e = createListeners.elements();
			
			while(e.hasMoreElements()){
				((CreateDesktopInteractionListener)e.nextElement()).frameAdded(ivf);}
		}

	/** Returns the preferred size. */
	public Dimension getPreferredSize() {
		return new Dimension(600,500);
		}
		
	}// class_end_bracket
