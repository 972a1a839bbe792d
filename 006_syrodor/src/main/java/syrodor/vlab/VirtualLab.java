/*
 * Assembles and runs the lab's main panel. The constructor installs the Metal look and feel and
 * frame icons, and binds Ctrl shortcuts for homework loading, clipboard and undo. It then builds
 * the workspace, stockroom, transfer bar, solution info and chat, wires their listeners, reports
 * progress, loads the problem specification, and lays everything out under a menu bar.
 * loadProblemSpecification can run again later: it reads an XML file, checks its required version
 * against the constants here, and rebuilds viewers, knowledgebases, realms, stockroom mounts,
 * transfer models and workspace pages from it. The inner actions open dialogs on the main frame or
 * shut the lab down.
 */
package syrodor.vlab;

import syrodor.chemistry.KnowledgebaseManager;
import syrodor.realm.RealmManager;
import syrodor.storage.text.FileGrabber;
import syrodor.storage.text.xml.Document;
import syrodor.storage.text.xml.Element;
import syrodor.storage.text.xml.Parser;
import syrodor.vlab.browser.HTMLPage;
import syrodor.vlab.chat.VLChat;
import syrodor.vlab.menu.VLMenuBar;
import syrodor.vlab.stockroom.StockroomExplorer;
import syrodor.vlab.stockroom.StockroomTree;
import syrodor.vlab.transfer.TransferBar;
import syrodor.vlab.transfer.TransferModel;
import syrodor.vlab.viewer.SolutionInfo;
import syrodor.vlab.viewer.Viewer;
import syrodor.vlab.workbench.WorkbenchPage;
import syrodor.vlab.workspace.Workspace;
import syrodor.vlab.workspace.WorkspacePage;
import syrodor.widgets.IAction;
import syrodor.widgets.IClipboard;
import syrodor.widgets.IHistoryBuffer;
import syrodor.widgets.IInternalFrame;
import syrodor.widgets.IMessageDialog;
import syrodor.widgets.IProgressPanel;
import syrodor.widgets.IUtilities;
import syrodor.widgets.ImageLoader;
import syrodor.widgets.themes.DefaultTheme;
import syrodor.workbench.Workbench;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class VirtualLab extends JPanel {

  // Actions
  public LoadHomeworkAction LOAD_HOMEWORK_ACTION = 
  new LoadHomeworkAction(this);
  
  public AboutDialogAction ABOUT_DIALOG_ACTION =
  new AboutDialogAction(this);
  
  /**
   * Enabled only when the lab runs as an application; the constructor sets this from its
   * application flag.
   */
  public ExitAction EXIT_ACTION = 
  new ExitAction(this);

  // Main Components
  private Workspace workspace;
  private TransferBar transferBar;
  private SolutionInfo solutionInfo;
  private StockroomTree stockroom;
  
  /**
   * Frame hosting this panel, used for the title, busy state and dialogs; it must be set before
   * loadMetalLaF and loadProblemSpecification run.
   */
  private IInternalFrame mainFrame;
  private VLMenuBar menuBar;
  
  private VLChat chat;

  // Constants
  private static final int H_GAP = 2;
  private static final int V_GAP = 2;

  // Versioning information
  public static final int MAJOR_VERSION = 1;
  /**
   * Version constants that loadProblemSpecification compares with a specification's version
   * attribute and that getVersionString displays.
   */
  public static final int MINOR_VERSION = 3;
  public static final int BUILD_NUMBER = 1;
  /**
   * Empty, so getVersionString adds no suffix.
   */
  public static final String VERSION_FLAG = "";
  public static final String BUILD_DATE = "September 17, 2002";

  public VirtualLab(IProgressPanel progress,
                    IInternalFrame frame, 
                    String propertiesFile, 
                    boolean application) {
    
    // Assigned first because loadMetalLaF and loadProblemSpecification, both called further down,
    // use the frame.
    mainFrame = frame;

    // The applet passes false, so Exit stays disabled there.
    EXIT_ACTION.setEnabled(application);
    KeyStroke k;

    // Register actions & set icons:
    k = KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK);
    // WHEN_IN_FOCUSED_WINDOW makes Ctrl+O work wherever focus is inside the window, not only when
    // this panel has focus.
    registerKeyboardAction(LOAD_HOMEWORK_ACTION, 
                           LOAD_HOMEWORK_ACTION.getName(), 
                           k, 
                           JComponent.WHEN_IN_FOCUSED_WINDOW);

    loadMetalLaF();
    ImageIcon blur = ImageLoader.getImageIcon("images/irLogo_B_LG.gif");
    ImageIcon focus = ImageLoader.getImageIcon("images/irLogo_W_DG.gif");
    IInternalFrame.setDefaultBlurIcon(blur);
    IInternalFrame.setDefaultFocusIcon(focus);

    // The progress steps in this constructor add up to 16: 1, 2, 1, 2, 2, 3 and 5.
    progress.incrementProgress();

    this.setLayout(new BorderLayout(H_GAP, V_GAP));
    progress.setDescription("Creating VirtualLab Components...");

    IClipboard clipboard = IUtilities.getClipboard();
    k = KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK);
    registerKeyboardAction(clipboard.CUT_ACTION, 
                           clipboard.CUT_ACTION.getName(), 
                           k, 
                           JComponent.WHEN_IN_FOCUSED_WINDOW);
    // The keystroke is both bound on this panel and stored as the shared clipboard action's
    // accelerator.
    clipboard.CUT_ACTION.setAccelerator(k);

    k = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK);
    registerKeyboardAction(clipboard.COPY_ACTION, 
                           clipboard.COPY_ACTION.getName(), 
                           k, 
                           JComponent.WHEN_IN_FOCUSED_WINDOW);
    clipboard.COPY_ACTION.setAccelerator(k);

    k = KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK);
    registerKeyboardAction(clipboard.PASTE_ACTION, 
                           clipboard.PASTE_ACTION.getName(), 
                           k, 
                           JComponent.WHEN_IN_FOCUSED_WINDOW);
    clipboard.PASTE_ACTION.setAccelerator(k);
    
    // Undo and redo come from the shared history buffer and are bound to Ctrl+Z and Ctrl+Y in the
    // same way.
    IHistoryBuffer historyBuffer = IUtilities.getHistoryBuffer();
    k = KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK);
    registerKeyboardAction(historyBuffer.UNDO_ACTION,
                           historyBuffer.UNDO_ACTION.getName(), 
                           k, 
                           JComponent.WHEN_IN_FOCUSED_WINDOW);
    historyBuffer.UNDO_ACTION.setAccelerator(k);
    
    k = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
    registerKeyboardAction(historyBuffer.REDO_ACTION,
                           historyBuffer.REDO_ACTION.getName(),
                           k, 
                           JComponent.WHEN_IN_FOCUSED_WINDOW);
    historyBuffer.REDO_ACTION.setAccelerator(k);
    
    // Construct the lab components...
    chat = new VLChat(this);
    workspace = new Workspace(this);
    StockroomExplorer stockroomExplorer = 
      new StockroomExplorer(workspace);
    
    // The stockroom tree is kept separately so that loadProblemSpecification can unmount and mount
    // paths on it.
    stockroom = stockroomExplorer.getStockroom();

    progress.incrementProgress(2);

    transferBar = new TransferBar(this);

    progress.incrementProgress();

    solutionInfo = new SolutionInfo();

    progress.incrementProgress(2);
    // Listeners are attached before createWorkbench so they are already in place when the first
    // workbench is made.
    workspace.addSelectionListener(solutionInfo);
    workspace.addWorkbenchListener(transferBar);
    workspace.createWorkbench();

    progress.incrementProgress(2);
    
    progress.setDescription("Reading Configuration...");
    // menuBar is still null here, so this load skips its menu rebuild; the menu bar is built once
    // further down.
    loadProblemSpecification(propertiesFile);

    progress.incrementProgress(3);
    
    // Tab focus cycles from the stockroom to the workspace, the transfer bar and solution info,
    // then back to the stockroom.
    stockroomExplorer.setNextFocusableComponent(workspace);
    workspace.setNextFocusableComponent(transferBar);
    transferBar.setNextFocusableComponent(solutionInfo);
    solutionInfo.setNextFocusableComponent(stockroomExplorer);

    
    // Layout: the stockroom sits on the west; beside it, the workspace is in the centre, solution
    // info to its east and the transfer bar below.
    JPanel desktopPanel = new JPanel(new BorderLayout(H_GAP, V_GAP));
    desktopPanel.add(transferBar, BorderLayout.SOUTH);
    desktopPanel.add(workspace, BorderLayout.CENTER);
    desktopPanel.add(solutionInfo, BorderLayout.EAST);

    JPanel main = new JPanel(new BorderLayout(H_GAP, 0));
    main.add(stockroomExplorer, BorderLayout.WEST);
    main.add(desktopPanel, BorderLayout.CENTER);

    // Built after the specification load; later loads replace it inside loadProblemSpecification.
    menuBar = new VLMenuBar(this);
    add(menuBar, BorderLayout.NORTH);
    add(main, BorderLayout.CENTER);
    progress.incrementProgress(5);
  } // end VirtualLab(IProgressPanel progress,...)

  /**
   * Reads and applies a problem specification, with the frame marked busy throughout. A missing or
   * unreadable file shows an error and leaves the lab unchanged. A failure inside the second try
   * shows a different error and keeps whatever steps had already run.
   */
  public void loadProblemSpecification(String filename) {
    
    Document properties = null;
    String prefix = "";
    
    mainFrame.setBusy(true);
    
    try {
      // Directory part of the file name, passed on to knowledgebases and realms
      if (filename.indexOf("/") > -1) {
        // Keeps the directory with its trailing slash, so "assignments/Default.xml" gives
        // "assignments/"; a name without a slash keeps the empty prefix.
        prefix = filename.substring(0, filename.lastIndexOf("/") + 1);
      }

      
      // Read Problem Specification.
      String propertiesFile = FileGrabber.getFile(filename);
      properties = Parser.parseXML(propertiesFile);
    }  // end try
    catch (Exception e) {
      String m = "Could not find the specified homework problem!\n\n" +
        "Please contact your instructor if the problem persists.";
      String t = "Error";
      
      mainFrame.add(new IMessageDialog(m, t), true);
      
      // Busy is cleared here because the null check below returns before the final setBusy(false).
      mainFrame.setBusy(false);
      e.printStackTrace();
    } // end catch (Exception e) 

    if (properties == null) {
      return;
    } // end if (properties == null) 
  
    try {
      Element root = properties.getFirstElement();
      
      // A missing version attribute defaults to "0", which never requires an update.
      String required = root.getAttribute("version", "0");
      
      int index = -1;
      int major = 0;
      int minor = 0;
      int build = 0;
      
      // Parses up to three dot-separated numbers: "1.3.2" gives major 1, minor 3, build 2, while
      // "1" sets only major. A non-numeric part throws NumberFormatException, handled by the catch
      // at the end.
      if (required.indexOf(".")>-1) {
        index = required.indexOf(".");
        major = new Integer(required.substring(0,index)).intValue();
        required = required.substring(index+1);
        
        if (required.indexOf(".")>-1) {
          index = required.indexOf(".");
          String minorString = required.substring(0,index);
          String buildString = required.substring(index+1);
          
          minor = new Integer(minorString).intValue();
          build = new Integer(buildString).intValue();
        } else {
          minor = new Integer(required).intValue();
        }
      } else {
        major = new Integer(required).intValue();
      }
      
      // Compared field by field against the constants 1.3.1. "1.3.2" requires an update because
      // build 2 exceeds 1, and "1.4" because minor 4 exceeds 3. "1.2.9" does not, since its minor
      // 2 is lower and the build is never checked.
      boolean updateRequired = false;
      if (major > MAJOR_VERSION) {
        updateRequired = true;
      } else if (major == MAJOR_VERSION) {
        if (minor > MINOR_VERSION) {
          updateRequired = true;
        } else if (minor == MINOR_VERSION) {
          if (build > BUILD_NUMBER) {
            updateRequired = true;
          }
        }
      }
      
      if (updateRequired) {
        
        String m = "This problem requires features that are not \n" +
          "available in this version of the virtual lab. \n" +
          "Please upgrade to a more recent version at \n" +
          "http://vlab.example/.";
        
        mainFrame.add(new IMessageDialog(m, "Error"), true);
        
        mainFrame.setBusy(false);
        // Returns before any lab state is cleared, so the currently loaded problem stays in place.
        return;
      }
      
      String title = "SyroDor Chemistry Lab";
      
      // Only the first TITLE element is used; the default title stays when there is none.
      Enumeration titles = root.getChildrenByName("TITLE");
      if (titles.hasMoreElements()) {
        title = ((Element)titles.nextElement()).getText();
      }
      
      // Prefixes the standard lab name unless the title already starts with it, so a title equal
      // to the default is left unchanged.
      if (!title.startsWith("SyroDor Chemistry Lab")) {
        title = new StringBuffer()
          .append("SyroDor Chemistry Lab")
          .append(" -- ")
          .append(title).toString();
      }
      mainFrame.setTitle(title);
      
      // Viewers are cleared first so that repeated loads do not accumulate them.
      solutionInfo.removeAllViewers();
      Enumeration sViewers = root.getChildrenByName("SOLUTION_VIEWERS");
      Element viewerList = sViewers.hasMoreElements() ? (Element)sViewers.nextElement() : null;
      
      // A null viewer list is treated as a specification error and reported through the catch
      // below.
      if (viewerList == null) {
        throw new Exception("No Solution Viewers Specified!");
      }
      
      Enumeration viewers = viewerList.getChildrenByName("VIEWER");
      while (viewers.hasMoreElements()) {
        Element current = (Element)viewers.nextElement();
        
        
        current.getAttribute("driver");
        // Each viewer's driver class must be a Viewer; it is created with its no-argument
        // constructor and configured from the element's attributes.
        Class c = loadDriver(current.getAttribute("driver"), Viewer.class);
        Viewer v = (Viewer) c.newInstance();
        v.load(current.getAttributes());
        
        solutionInfo.addViewer(v);
      } // end while (viewers.hasMoreElements()) 

      Enumeration kbases = root.getChildrenByName("KNOWLEDGEBASE");
      while (kbases.hasMoreElements()) {
        Element current = (Element)kbases.nextElement();
        Properties p = current.getAttributes();
        // Adds the specification's directory under "prefix" to the attributes handed to the
        // knowledgebase loader.
        p.put("prefix", prefix);
        KnowledgebaseManager.loadKnowledgebase(p);        
      } // end while hasMoreElements()

      // Realms are unloaded before the new ones load; knowledgebases are not unloaded in this
      // method.
      RealmManager.unloadAll();
      Enumeration realms = root.getChildrenByName("REALM");
      while (realms.hasMoreElements()) {
        Element current = (Element)realms.nextElement();
        Properties p = current.getAttributes();
        p.put("prefix", prefix);
        RealmManager.loadRealm(p);        
      } // end while hasMoreElements()
      
      // Only the first STOCKROOM element is read; each MOUNT supplies a realm, a path and, as its
      // text, the mounted name.
      stockroom.unmountAll();
      Enumeration stockrooms = root.getChildrenByName("STOCKROOM");
      if (stockrooms.hasMoreElements()) {
        Element sConfig = (Element)stockrooms.nextElement();
        
        Enumeration mountPoints = sConfig.getChildrenByName("MOUNT");
        while (mountPoints.hasMoreElements()) {
          Element mountPoint = (Element)mountPoints.nextElement();
          
          
          String realmName = mountPoint.getAttribute("realm");
          String path = mountPoint.getAttribute("path");
          String name = mountPoint.getText();

          stockroom.mountPath(realmName, path, name);
        } // end while (mountPoints.hasMoreElements())
        
      }
      
      // Models are cleared, then rebuilt from the first TRANSFERBAR element only.
      transferBar.removeAllModels();
      Enumeration transfers = root.getChildrenByName("TRANSFERBAR");
      if (transfers.hasMoreElements()) {
        Element tBar = (Element)transfers.nextElement();
        
        Enumeration models = tBar.getChildrenByName("MODEL");
        while (models.hasMoreElements()) {
          Element m = (Element)models.nextElement();
          
          String driver = m.getAttribute("driver");
          Class c = loadDriver(driver, TransferModel.class);
          TransferModel model = (TransferModel)c.newInstance();
          model.load(m.getAttributes());
          
          transferBar.addTransferModel(model);
        } // end while (models.hasMoreElements())
        
        // Selects the first model that is not disabled; if every model is disabled, none is
        // selected.
        for (int i = 0; i < transferBar.getModelCount(); i++) {
          if (!transferBar.getModelAt(i).isDisabled()) {
            transferBar.setCurrentModel(i);
            break;
          } // end if (!transferBar.getModelAt(i).isDisabled()) 
        } // end for (int i = 0; i < transferBar.getModelCount(); i++)
        
      }
      
      // Workbench pages are emptied; HTML pages are closed unless their URL starts with "docs/".
      for (int i = workspace.getPageCount() - 1; i >= 0; i--) {
        WorkspacePage current = workspace.getPage(i);
        if (current instanceof WorkbenchPage) {
          Workbench w = ((WorkbenchPage)current).getWorkbench();
          w.selectAll();
          w.removeCurrentlySelectedComponents();
          
        } else if (current instanceof HTMLPage) {
          HTMLPage hp = (HTMLPage)current;
          if (!hp.getURL().startsWith("docs/")) {
            workspace.removePage(hp);
          }
        }
      }
      
      // Null only during the constructor's own call; later loads replace the menu bar so it is
      // rebuilt against the newly loaded state.
      if (menuBar != null) {
        remove(menuBar);
        menuBar = new VLMenuBar(this);
        add(menuBar, BorderLayout.NORTH);        
      }
    }  // end try
    catch (Exception e) {
      String m = 
        "There was an error encountered within the homework \n" +
        "specification file!  Please email your instructor \n" +
        "if the problem persists.";
      String t = "Error"; 
      
      mainFrame.add(new IMessageDialog(m, t), true);
      
      e.printStackTrace();
    }

    // Reached both after success and after an error in the second try.
    mainFrame.setBusy(false);
  } // end loadProblemSpecification()

  /**
   * Loads a driver class named in a problem specification, without
   * initializing it, and checks that it is of the expected type.
   */
  private static Class loadDriver(String name, Class type) 
    throws ClassNotFoundException {
    // Passing false delays the class's static initialization until it is first instantiated.
    Class c = Class.forName(name, false, VirtualLab.class.getClassLoader());
    // A class of the wrong type is reported as ClassNotFoundException, so callers handle it like a
    // missing driver.
    if (!type.isAssignableFrom(c)) {
      throw new ClassNotFoundException(name);
    }
    return c;
  } // end loadDriver()


  /**
   * Shuts down the VirtualLab, removing all workspace pages and
   * disconnecting the chat.
   */
  public void shutdown() {
    // Called by the applet's stop and by ExitAction before the JVM exits.
    workspace.removeAllPages();
    chat.disconnect();
  } // end shutdown()

  // LookAndFeel initialization/statics/convenience methods ////////////////////

  /**
   * Attempts to load the Metal LookAndFeel with the default theme.
   * Terminates the program if that fails.
   */
  protected void loadMetalLaF() {
    try {
      // The theme is set before the look and feel is installed so Metal uses it;
      // updateComponentTreeUI then restyles the frame's existing components.
      MetalLookAndFeel.setCurrentTheme(new DefaultTheme());
      UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
      SwingUtilities.updateComponentTreeUI(mainFrame);
    }  // end try
    catch (UnsupportedLookAndFeelException e) {
      System.out.println("Metal Look & Feel not supported on this platform. \nProgram Terminated");
      // Every failure branch ends the JVM with status 0.
      System.exit(0);
    }   // end catch (UnsupportedLookAndFeelException e) 
    catch (IllegalAccessException e) {
      System.out.println("Metal Look & Feel could not be accessed. \nProgram Terminated");
      System.exit(0);
    }   // end catch (IllegalAccessException e) 
    catch (ClassNotFoundException e) {
      System.out.println("Metal Look & Feel could not be found. \nProgram Terminated");
      System.exit(0);
    }   // end catch (ClassNotFoundException e) 
    catch (InstantiationException e) {
      System.out.println("Metal Look & Feel could not be instantiated. \nProgram Terminated");
      System.exit(0);
    }   // end catch (InstantiationException e) 
    catch (Exception e) {
      System.out.println("Unexpected error. \nProgram Terminated");
      e.printStackTrace();
      System.exit(0);
    }
  } // end loadMetalLaF()
  
  public Workspace getWorkspace() {
    return workspace;
  } // end getWorkspace()

  public TransferBar getTransferBar() {
    return transferBar;
  } // end getTransferBar()

  public SolutionInfo getSolutionInfo() {
    return solutionInfo;
  } // end getSolutionInfo()

  public StockroomTree getStockroom() {
    return stockroom;
  } // end getStockroom()

  public IInternalFrame getMainFrame() {
    return mainFrame;
  } // end getMainFrame()

  public VLChat getChat() {
    return chat;
  } // end getChat()

  /**
   * Builds "major.minor.build", adds "-" and the flag when VERSION_FLAG is non-empty, then the
   * build date in parentheses; with the current constants the number part is "1.3.1".
   */
  public static String getVersionString() {
    String v = new StringBuffer()
      .append(MAJOR_VERSION)
      .append(".")
      .append(MINOR_VERSION)
      .append(".")
      .append(BUILD_NUMBER)
      .toString();

    if (VERSION_FLAG != null && VERSION_FLAG.length() > 0) {
      v = new StringBuffer().append(v).append("-").toString();
      v = new StringBuffer().append(v).append(VERSION_FLAG).toString();
    } // end if (VERSION_FLAG != null && VERSION_FLAG.length() > 0) 

    v = new StringBuffer()
      .append(v)
      .append(" (")
      .append(BUILD_DATE)
      .append(")")
      .toString();

    return v;
  } // end getVersionString()

  // Static Inner Class(es) ////////////////////////////////////////////////////

  public static class LoadHomeworkAction extends IAction {
    final private VirtualLab lab;
    
    LoadHomeworkAction(VirtualLab lab) { 
      super("Load Homework...");
      this.lab = lab;
      
      // The same Ctrl+O keystroke that the lab's constructor binds to this action on the panel.
      setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));

      String d = "Load a homework problem from the internet.";
      putValue(SHORT_DESCRIPTION, d); 
    } // end LoadHomeworkAction() 
    
    /**
     * Shows the homework dialog on the main frame, marking the frame busy while the dialog is
     * added.
     */
    public void actionPerformed(ActionEvent ae) {
      lab.mainFrame.setBusy(true);
      lab.mainFrame.add(new LoadHomeworkDialog(lab), true);

      lab.mainFrame.setBusy(false);
    } // end actionPerformed() 
  } // end class LoadHomeworkAction extends IAction
  
  public static class AboutDialogAction extends IAction {
    final private VirtualLab lab;
    
    AboutDialogAction(VirtualLab lab) {
      super("About...");
      this.lab = lab;
      
      String d = "About the virtual lab.";
      putValue(SHORT_DESCRIPTION, d);
    } // end AboutDialogAction()
    
    /**
     * Shows the about dialog on the main frame, marking the frame busy while it is added.
     */
    public void actionPerformed(ActionEvent ae) {
      lab.mainFrame.setBusy(true);
      lab.mainFrame.add(new AboutDialog(), true);

      lab.mainFrame.setBusy(false);
    } // end actionPerformed()
  } // end class AboutDialogAction extends IAction

  public static class ExitAction extends IAction {
    final private VirtualLab lab;
    
    ExitAction(VirtualLab lab) {
      super("Exit");
      this.lab = lab;
      
      String d = "Exit the Virtual Laboratory.";
      putValue(SHORT_DESCRIPTION, d);
    } // end ExitAction()
    
    public void actionPerformed(ActionEvent ae) {
      // Shuts the lab down before ending the JVM; the action can only fire when it is enabled,
      // which happens in application mode.
      lab.shutdown();
      System.exit(0);
    }
  } // end class ExitAction extends IAction
  
  
}  // end class VirtualLab extends JPanel
