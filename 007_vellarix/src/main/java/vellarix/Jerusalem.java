/*
 * Builds and runs a desktop window that holds a VirtualLab above a scrollable strip of collected
 * items, and lets other code drop stockroom solutions onto a lab workbench. Construction builds
 * the lab, fills solutionCache by walking the stockroom tree, and registers the object with
 * LinkFactory under "vlab". addSolution waits about a second on its own thread. It then shows the
 * window on the Swing event thread, fetches the named Solution from solutionCache and hands a
 * clone to the workbench chosen by getWorkbench. The VISIBLE flag written by setVisible is read by
 * the VLabBackPack strip through getVisible to decide when to load.
 */
package vellarix;

import imap.LinkFactory;

import syrodor.chemistry.Solution;
import syrodor.realm.filesystem.AbstractFile;
import syrodor.realm.filesystem.views.FileTreeNode;
import syrodor.vlab.VLSplash;
import syrodor.vlab.VirtualLab;
import syrodor.vlab.stockroom.StockroomTree;
import syrodor.vlab.workbench.WorkbenchPage;
import syrodor.vlab.workspace.Workspace;
import syrodor.vlab.workspace.WorkspacePage;
import syrodor.widgets.IInternalFrameSansTitleBar;
import syrodor.widgets.IProgressPanel;
import syrodor.widgets.ImageLoader;
import syrodor.workbench.Workbench;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

import widgets.SmallScrollBar;

public  class Jerusalem implements VisibleManager
{

     VLabBackPack vlabb = null;

    /**
     * Field initializers such as appFrame and propertiesFile run before this body, so buildLab can
     * use them even though they are declared further down.
     */
    public Jerusalem()
    {
        buildLab();
      	LinkFactory.addConnectableObject("vlab", this);
    }

    private  void  buildLab()
    {
        VLSplash splash = new VLSplash();
        progress = splash.getProgressPanel();

        parentFrame = new IInternalFrameSansTitleBar();
        vLab = new VirtualLab(progress, parentFrame, propertiesFile, true);
        vLab.setBorder( BorderFactory.createEmptyBorder(1, 1, 0, 0) );
        parentFrame.setContentPane(vLab);
        // RenameListener copies every later "title" change of the inner frame onto appFrame; the
        // title copy a few steps below only takes the title present at build time.
        parentFrame.addPropertyChangeListener(new RenameListener());
        parentFrame.setBorder( BorderFactory.createEmptyBorder() );

        parentFrame.setPreferredSize(appFrame.getSize());
        parentFrame.setSize(parentFrame.getPreferredSize());
        appFrame.setTitle(parentFrame.getTitle());

        appFrame.setIconImage( ImageLoader.getImage("images/icon.gif") );
        int width = 850;
        int height = 550;
        Toolkit defaultTK = Toolkit.getDefaultToolkit();
        Dimension screenSize = defaultTK.getScreenSize();
        // Default size is 850x550; if the screen is narrower or shorter than that, both sides
        // become 6/7 of the screen in integer math, e.g. an 800x600 screen gives 685x514.
        if ((screenSize.width < width) || (screenSize.height < height))
        {
            height = (6 * screenSize.height) / 7;
            width = (6 * screenSize.width) / 7;
        }

        appFrame.setSize( width, height );
        centerWindow(appFrame);

        // A vertical BoxLayout stacks the lab frame above the backpack strip, and the strip sits
        // in a scroll pane so it can be scrolled to a row.
        JPanel panel = new JPanel();
        panel.setBorder( BorderFactory.createEmptyBorder() );
        panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS ) );
        panel.add( parentFrame );
        // Passing this lets the strip's button hide the whole window through setVisible(false) and
        // lets the strip read getVisible before loading.
        vlabb = new VLabBackPack( this );
        JScrollPane scp = SmallScrollBar.createScrollPane( vlabb );
        panel.add( scp );
        appFrame.setContentPane(panel);
        appFrame.addWindowListener(new QuitListener(this));

        // The stockroom tree's root is cast to FileTreeNode and walked once here to fill
        // solutionCache.
        StockroomTree stockroomTree = vLab.getStockroom();
        DefaultTreeModel model = stockroomTree.getTreeModel();
        Object object = model.getRoot();

        FileTreeNode rootNode = (FileTreeNode) object;
        loadFileTreeNode(rootNode);

    }

    /**
     * Returns the flag last passed to setVisible, not the frame's real state; it starts as false.
     */
    public  boolean getVisible()
    {
        return VISIBLE;
    }

    public  void setVisible( boolean _value )
    {
        VISIBLE = _value;
        if (appFrame != null)
            if (parentFrame != null)
            {
                if (_value) parentFrame.setVisible(true); // the window is laid out with the lab in it
                appFrame.setVisible(_value);
                parentFrame.setVisible(_value);
            }

        // Only when showing does the window get recentred, raised and the strip reloaded; hiding
        // just records the flag and hides both frames.
        if (VISIBLE)
        {
           centerWindow( appFrame );
           appFrame.toFront();
           vlabb.load(); // the strip shows the lesson's items again
        }
    }

    /**
     * Builds everything on the main thread, then shows the window.
     */
    public static void main(String[] args)
    {
	     Jerusalem vlab = new Jerusalem();
       vlab.setVisible(true);
    }

    // A  utility method that centers a window on the screen
    protected static void centerWindow(Window w)
    {
        // Center the application on the screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension windowSize = w.getSize();
        // Half the leftover space goes on each side; a window larger than the screen gets a
        // negative origin, e.g. width 1000 on an 800-wide screen gives x = -100.
        int x = (screenSize.width - windowSize.width)/2;
        int y = (screenSize.height - windowSize.height)/2;
        w.setLocation(x, y);
    }

    // The name of the properties file
    protected String propertiesFile = "assignments/Default.xml";

    // Components of the the UI
     protected static  IProgressPanel progress = null;
     protected  VirtualLab vLab;
     protected JFrame appFrame = new JFrame();

    //The parent IInternalFrame holding the virtual lab
    private  IInternalFrameSansTitleBar parentFrame;

    //A cache of all Solutions from the stockroom, keyed by name
    Hashtable solutionCache = new Hashtable();

    /**
     * VLabBackPack reads this through getVisible; its paintComponent loads items only while it is
     * true.
     */
    private boolean VISIBLE = false;

    // Listener to handle window events
    protected static  class QuitListener extends WindowAdapter
    {
        private final Jerusalem outer;
        protected QuitListener(Jerusalem outer)
        {
            this.outer = outer;
        }

        /**
         * The lab is shut down before the JVM exits with status 0, so nothing runs after this
         * handler.
         */
        public void windowClosing( WindowEvent event )
        {
            // Shut the app down
            outer.vLab.shutdown();
            outer.vLab = null;
            System.exit( 0 );
        }
    }

    // Listener to handle property change events
    protected class  RenameListener implements PropertyChangeListener
    {
	       public void propertyChange( PropertyChangeEvent e )
         {
            // Only "title" events are mirrored, and their new value is cast to String.
            if ( e.getPropertyName().equals( "title" ) ) appFrame.setTitle( ( String )e.getNewValue() );
	       }
    }

     /**
      * Depth-first walk: files whose type starts with "solution" are cached under the Solution's
      * name, and a later one with the same name replaces an earlier one. Types starting with
      * "directory" are recursed into. Other types and nodes without an AbstractFile are skipped.
      */
     void  loadFileTreeNode(FileTreeNode _node)
   {
        Enumeration e = _node.children();
        while(e.hasMoreElements())
        {
          FileTreeNode filetreeNode = (FileTreeNode) e.nextElement();
          Object userObject =  filetreeNode.getUserObject();

          if (userObject instanceof AbstractFile)
          {
            AbstractFile file = (AbstractFile) userObject;
            String type = file.getType();

            if (type.startsWith("solution"))
            {
                Solution s  = (Solution) file.getData();
                solutionCache.put(s.getName(), s);
            }
            else if (type.startsWith("directory"))
                loadFileTreeNode(filetreeNode);
          }
        }//while
    }

    /**
     * Prefers the selected page. If that page holds no workbench, the first WorkbenchPage in page
     * order is used and made current. E.g. with pages [notes, bench A, bench B] and notes
     * selected, it returns bench A and selects index 1.
     */
    public Workbench getWorkbench()
    {
        Workspace ws = vLab.getWorkspace();
        WorkspacePage current = ws.getSelectedPage();
        Workbench wb = null;
        if (! (current instanceof WorkbenchPage) )
        {

            for (int i=0; i<ws.getPageCount(); i++)
            {

                current = ws.getPage(i);
                if (current instanceof WorkbenchPage)
                {
                    WorkbenchPage wbpage = (WorkbenchPage) current;
                    wb = wbpage.getWorkbench();
                    ws.setCurrentPage(i);
                    break;

                }
            }
        }
        else
        {
            WorkbenchPage    workbenchPage = (WorkbenchPage) current;
            wb = workbenchPage.getWorkbench();
        }

        if (wb  == null )
        {
            // With no workbench page at all, one is created and the last page is read back as the
            // new one, then refreshed with updateUI.
            ws.createWorkbench(true);
            int index = ws.getPageCount()-1;
            WorkspacePage page = ws.getPage(index);
            wb =  ((WorkbenchPage) page).getWorkbench();
            wb.updateUI();
        }

        return wb;

    }


    /**
     * Returns at once, and the work happens later on the event thread; a key not in solutionCache
     * still shows the window but adds nothing.
     */
    public void addSolution(final String _key)
    {
        Toolkit defaultKit = Toolkit.getDefaultToolkit();
        defaultKit.getSystemEventQueue();

     try
    {
        Thread go = new Thread()
        {
             public void run()
             {
                 //= allow some time
                 for (int i=0; i<2; i++)
                    try
                    {
                        // Two 500 ms sleeps make about one second in total; an interrupt only cuts
                        // that sleep short.
                        Thread.sleep(500);
                    }
                    catch(Exception _ie){};

                 doUpdate(new Runnable() { public void run() {
                 setVisible(true);

                 Object objec = solutionCache.get(_key);
                 if (objec != null)
                 if (objec instanceof Solution)
                 {
                   final  Solution solution  = (Solution) objec;
                   Workbench wb = getWorkbench();
                   // The workbench receives the object returned by clone(), not the cached
                   // Solution itself.
                   wb.add((Solution) solution.clone());
                 }
                 }});

            }
	  };
	  go.start();

    }
    catch(Exception _e) {_e.printStackTrace();}


  }

  /**
   * Queues the runnable with invokeLater and returns without waiting, so exceptions thrown when it
   * later runs are not caught here.
   */
  void doUpdate(Runnable _runnable)
  {
	   try{
	    SwingUtilities.invokeLater(_runnable);
	   }
	   catch(Exception _e)
	     {
         _e.printStackTrace();

          util.Log.err("vellarix.VlabCoopApp::Error doing an update ");
     }
   }

}
