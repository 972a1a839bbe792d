/*
 * Starts the desktop workbench. A static initializer creates the application context, loads its
 * resources and makes the single shared frame. main then builds a JGen and calls
 * buildAndDisplayWorkBench, which creates the project panel and its ProjectDataManager, registers
 * that manager, builds the menu bar, and then lays out, centers and shows the frame. Only after
 * that does a background thread fill the toolbar with buttons whose Action classes are named in
 * resource files. The static frame and the instance fields desktop and tree_model are shared by
 * the menu, look-and-feel and toolbar code.
 */
import action.ApplicationObjects;
import action.Cre8Action;
import action.NewProjectAction2;
import action.ToggleWorkbenchtoolsAnimationAction;

import imap.LinkFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

import calrofen.NavGeneratorDialog;

import pdm.gui.ProjectDataManagerPanel;
import pdm.gui.ProjectEditorActionObject;
import pdm.usr.PDMApplicationContext;

import util.ApplicationContext;
import util.Log;
import util.Sys;
import util.WindowManager;

import altania.CreateAltaNia;

import views.ViewEditor;

import widgets.JTopMenuBar;
import widgets.JTreeFromFilePanel;
import widgets.PropFileActionListener;

import workbench.ApplicationStateManager;
import workbench.ApplicationStateManagerListener;
import workbench.CreateStudioDesktop;
import workbench.JProjectPublishApplicationDialog;
import workbench.JProjectPublishDialog;
import workbench.ProjectDataManager;
import workbench.TopAppPanel;
import workbench.pdm.ProjectManagerActionListener;
import workbench.pdm.ProjectResources;
import workbench.widgets.ProjectSpaceTextField;

public class JGen
{

   /**
    * Static, so the frame exists before main runs and is the one window that setLF restyles and
    * that the toolbar lives in.
    */
   private static JFrame frame;
   /**
    * The one desktop handed to every view creator, property-file editor and the
    * ProjectDataManager; the toolbar thread also asks it for the ViewEditor.
    */
   CreateStudioDesktop desktop = new CreateStudioDesktop();

   /**
    * Stays null until buildAndDisplayWorkBench copies the project panel's tree model into it, so
    * buildToolBar must run after that step for the published "TreeModel" object to be non-null.
    */
   TreeModel tree_model = null;

   /**
    * Runs once, when the class is first initialized, which is before main, so the context, its
    * resources and the frame are ready before any other method here uses them.
    */
   static 
   {
      new ApplicationContext(); 
      ApplicationContext.loadApplicationResources();
      
      frame = new JFrame("CreateStudio v0.1_dm-:cstudio:Thu Jan  9 01:00:48  2003[w/conditions]");
      // Registered as the top component so that buildMenus can fetch the frame back as the parent
      // for view creators built from the menu tree.
      ApplicationContext.setTopComponent(frame);
   }

   /** a toolbar button's tool tip: its action's name, else the action's text */
   private static String toolTipOf(Action action)
   {
      // For example, an action whose NAME value is "Open" gets the tip "Open", while one with no
      // NAME falls back to its own toString text.
      Object name = action.getValue(Action.NAME);
      return name != null ? name.toString() : action.toString();
   }

   public static void main(String[] _args)
   {
      String vers = System.getProperty("java.version");
      // This is a plain string comparison, character by character, not a numeric one: "1.3.1"
      // differs first at '3' versus '4', is less, and prints the warning. A newer runtime compares
      // greater and prints nothing, and either way startup goes on.
      if ( vers.compareTo( "1.4.0" ) < 0 )
      {
         System.out.println( "!!!WARNING: Swing must be run with a " +
                             "1.4.0 or higher version VM!!!" );
         System.out.println( "!!!WARNING: Swing must be run with a " +
                             "1.4.0 or higher version VM!!!" );
         System.out.println( "!!!WARNING: Swing must be run with a " +
                             "1.4.0 or higher version VM!!!" );
      }
      
      new LinkFactory();
      String resources = ApplicationContext.getProperty("resources");
      
      String lfile = resources+"/lf/milton.otm";
      
      new File(lfile); 
      
      // Creating the instance also builds the desktop field, which the workbench, menus and
      // toolbar all share.
      JGen jgen = new JGen();
      jgen.buildAndDisplayWorkBench();
   }

   
  
   
   /**
    * Builds three menus: Projects, the view-creation menu "Create It" and Settings. It reads the
    * ProjectDataManager back from ProjectResources, so buildAndDisplayWorkBench must register that
    * manager before calling this method.
    */
   private JMenuBar buildAppMenuBar(JFrame _parent, ProjectDataManagerPanel _pdmp)
   {
      JMenuBar menuBar = new JTopMenuBar();

      
      
      JMenu windows = new JMenu("Create It");
      JMenu pdm_menu = new JMenu("Projects");

      JMenu lookAndFeel = new JMenu("Look&Feel");
      
      JMenuItem mac = new JMenuItem("Mac");
      JMenuItem motif = new JMenuItem("Motif");
      JMenuItem windowslf = new JMenuItem("Windows");
      JMenuItem javalf = new JMenuItem("Java");
      
      // Each look-and-feel item passes a fixed class name to setLF. If a look and feel is not
      // available on this runtime, setLF swallows the exception and the current look stays.
      mac.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent A)
         {
            setLF("javax.swing.plaf.mac.MacLookAndFeel");
         
         }
      });
      
      motif.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent A)
         {
            setLF("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
            
         }
      });
      
      windowslf.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent A)
         {
            setLF("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            
         }
      });
      
      javalf.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent A)
         {
            setLF("javax.swing.plaf.metal.MetalLookAndFeel");
           
         }
      });
      
      lookAndFeel.add(mac);
      lookAndFeel.add(motif);
      lookAndFeel.add(windowslf);
      lookAndFeel.add(javalf);


      

      JMenuItem newViewMenuItem = new JMenuItem("Viewer");
      JMenuItem newNavMenuItem = new JMenuItem("Navigation Viewer");
      
      new JMenuItem("Character");
      new JMenuItem("Simulation");

      // Build menu from Menu Tree
      
      InputStream inputstream = ApplicationContext.getInputStream("resources", "CreateItViews.tree");

      if (inputstream != null)
      {
         try {
 
            
            // The tree's root does not become a menu entry; only its children and their
            // descendants are added to "Create It". If parsing or building throws, the stack trace
            // is printed and the menu stays empty, because the fixed submenus are only used when
            // the stream is null.
            DefaultMutableTreeNode treenode = 
                  JTreeFromFilePanel.getTreeFromFile(inputstream);
   
            Vector items = buildMenus(windows, treenode);

            for (int k = 0; k < items.size(); k++)
            {
               JMenuItem menuItem = (JMenuItem) items.elementAt(k);
               windows.add(menuItem);
            }
         }
         catch (Exception _e) { _e.printStackTrace(); }
      } else {
      
         
         // The Viewer and Navigation Viewer items appear only in this fallback branch, but their
         // listeners are attached further down whichever branch runs.
         JMenu cmuMenu = new JMenu("Carnegie Mellon U.");
         cmuMenu.add(newViewMenuItem);
         cmuMenu.add(newNavMenuItem);
         
   
         JMenu merlotMenu = new JMenu("The SSEC Visualization Project");
         JMenuItem merlotItem = new JMenuItem("VisAD");
         
         merlotMenu.add(merlotItem);
         
         // Each CreateAltaNia listener is built from a resource name and a property file name, the
         // same pair that "label=resource,propfile" entries in the menu tree supply.
         merlotItem.addActionListener
         (new CreateAltaNia(_parent, desktop, "viewdb", "visad.prop"));
         
         
         JMenu brownMenu = new JMenu("OpenSource");
         JMenuItem brownItem = new JMenuItem("Molecular Viewer");
         brownMenu.add(brownItem);
         brownItem.addActionListener
         (new CreateAltaNia(_parent, desktop, "viewdb", "opensrc.prop"));
   
   
         
         windows.add(cmuMenu);
         windows.addSeparator();
         windows.add(merlotMenu);
         windows.addSeparator();
         windows.add(brownMenu);
      }
      
      /*
       * Aggregate all of the project menus in this menu:
       * open, save, new, publish, remove, rename, load into viewer tab
       * and exit.
       */
      JMenuItem saveMenuItem = new JMenuItem("Save Project");
      JMenuItem openMenuItem = new JMenuItem("Open Project");
      JMenuItem newProjectMenuItem = new JMenuItem("New Project");
      JMenuItem removeProjectMenuItem = new JMenuItem("Remove Project");
      // Remove, rename and load start out disabled. Together with the publish submenu they go into
      // menuItemList, which is handed to the ProjectEditorActionObject registered as a listener on
      // the project manager; nothing else in this method enables them.
      removeProjectMenuItem.setEnabled(false);
      JMenuItem renameProjectMenuItem = new JMenuItem("Rename Project");
      renameProjectMenuItem.setEnabled(false);

      
      
      // Created as a JMenu although the variable is typed as a JMenuItem, so "Publish Project"
      // opens a submenu holding the two publish targets.
      JMenuItem publishProjectMenuItem = new JMenu("Publish Project");
      
      JMenuItem publishToApplet = new JMenuItem("To Applet");
      JMenuItem publishToApplication = new JMenuItem("To Application");
      
      publishProjectMenuItem.add(publishToApplication);
      publishProjectMenuItem.add(publishToApplet);

      
      JMenuItem loadIntoViewerTab = new JMenuItem("Load into Viewer Tab");
      loadIntoViewerTab.setEnabled(false);
      JMenuItem exitMenuItem = new JMenuItem("Exit");

    
      pdm_menu.add(openMenuItem);
      pdm_menu.add(saveMenuItem);
      pdm_menu.add(newProjectMenuItem);
      pdm_menu.add(publishProjectMenuItem);
      pdm_menu.addSeparator();
      pdm_menu.add(removeProjectMenuItem);
      pdm_menu.add(renameProjectMenuItem);
      pdm_menu.add(loadIntoViewerTab);
      pdm_menu.addSeparator();
      pdm_menu.add(exitMenuItem);
      
   

      newProjectMenuItem.addActionListener(  new NewProjectAction2() );

      publishToApplet.addActionListener
      (
         new ActionListener()
         {
            public void actionPerformed(ActionEvent A)
            {
               // The ViewEditor is fetched at click time, not when the menu is built, and the
               // dialog is centered at a fixed 420 by 400 size.
               ViewEditor vw = desktop.getViewEditor();
               JProjectPublishDialog d = new JProjectPublishDialog(vw);
               WindowManager.center(d, new Dimension(420,400));
               d.setVisible(true);
            }
         }
      );
      

      publishToApplication.addActionListener
      (
         new ActionListener()
         {
            public void actionPerformed(ActionEvent A)
            {
               ViewEditor vw = desktop.getViewEditor();
               JProjectPublishApplicationDialog d = 
                  new JProjectPublishApplicationDialog(vw);
               WindowManager.center(d, new Dimension(450,400));
               d.setVisible(true);
            }
         }
      );

      
      exitMenuItem.addActionListener
      (
         new ActionListener()
         {
            public void actionPerformed(ActionEvent _event)
            {
               // Exit uses the same Sys.exit(1) call as closing the frame window.
               Sys.exit(1);
            }
         }
      );
      
      Vector menuItemList = new Vector();
      menuItemList.addElement(removeProjectMenuItem); 
      menuItemList.addElement(renameProjectMenuItem);  
      menuItemList.addElement(loadIntoViewerTab);
      menuItemList.addElement(publishProjectMenuItem);  

      // This is the manager that buildAndDisplayWorkBench stored through ProjectResources before
      // building the menus.
      ProjectDataManager global_pdmanager = 
         ProjectResources.getProjectDataManager();

      ProjectEditorActionObject peao = 
         new ProjectEditorActionObject(menuItemList);

      global_pdmanager.addPDMListener(peao);

      // One listener instance serves both Save and Open, so it must tell the two apart from the
      // event it receives.
      ProjectManagerActionListener projectManagerActionListener = 
         new ProjectManagerActionListener(_parent, _pdmp);

      saveMenuItem.addActionListener(projectManagerActionListener);
      openMenuItem.addActionListener(projectManagerActionListener);

      newViewMenuItem.addActionListener(new CreateAltaNia(_parent, desktop,
                                                              "views",
                                                              "Views.prop"));
                                                              
                                                              
      
      newNavMenuItem.addActionListener(new NavGeneratorDialog(_parent, desktop));
      
      
      
      // Settings holds the look-and-feel submenu, editors for resource files, and the animation
      // toggle action.
      JMenu configurations = new JMenu("Settings");
      
      configurations.add(lookAndFeel);
      configurations.addSeparator();
      
      
      
      

      JMenuItem linkProperties = new JMenuItem("Link Parsers");
      JMenuItem viewProperties = new JMenuItem("View Pointers");
      JMenuItem resourceBuilder = new JMenuItem("Applications Resources");
      
      
      JMenuItem menuTree = new JMenuItem("Create Views");

      configurations.add(menuTree);
      
      configurations.add(linkProperties);
      configurations.add(viewProperties);
      
      configurations.add(resourceBuilder);

      configurations.addSeparator();
      
      configurations.add(new ToggleWorkbenchtoolsAnimationAction());

      


      // Each editor item opens its named resource file through a PropFileActionListener. "Create
      // Views" edits the same tree file that "Create It" was built from, and that menu is built
      // only once, here.
      linkProperties.addActionListener(
         new PropFileActionListener(desktop, "Links.prop"));

      viewProperties.addActionListener(
         new PropFileActionListener(desktop, "Views.prop"));
         

      resourceBuilder.addActionListener(
         new PropFileActionListener(desktop, "ApplicationResources.prop"));
      
      
      menuTree.addActionListener(
         new PropFileActionListener(desktop, "CreateItViews.tree"));

      // The Projects menu comes first in the bar, then Create It, then Settings.
      menuBar.add(pdm_menu);
      menuBar.add(windows);
      menuBar.add(configurations);

      return menuBar;
   }

   
   /**
    * Walks the children of _node recursively and returns their menu items without adding them to
    * anything; the caller attaches them. A child that has children becomes a JMenu filled from the
    * recursive call. A leaf becomes a plain item with no listener, unless its text holds '=', in
    * which case it becomes a view-creator item. Children that are not DefaultMutableTreeNode are
    * skipped.
    */
   private Vector buildMenus(JMenu _menu, DefaultMutableTreeNode _node)
   {
      JFrame _parent = ApplicationContext.getTopComponent();
      Vector items = new Vector();

      for (int i = 0; i < _node.getChildCount(); i++)   
      {
         TreeNode tnode = _node.getChildAt(i);

         if (tnode instanceof DefaultMutableTreeNode)
         {
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) tnode;
            
            Object object = dmtn.getUserObject();
            
            JMenuItem menuItem = null;
            if (dmtn.getChildCount() > 0)
            {
               menuItem = new JMenu(object.toString());
               Vector children = buildMenus((JMenu) menuItem, dmtn);

               for (int j = 0; j < children.size(); j++)
               {
                  
                  menuItem.add((JMenuItem) children.elementAt(j));
               }
               
               items.addElement(menuItem);
               
            } else {
         
            
            menuItem = new JMenuItem(object.toString());

            String itemString = object.toString();
            
            
            // Leaf entries of the form "label=resource,propfile" open a view chooser
            int eindex = itemString.indexOf("=");
            
            
            if (eindex >= 0)
            {
               String action = itemString.substring(0, eindex);
               String value  = itemString.substring(eindex+1);
               
               // These defaults stay when the value has no comma, or has one only at position 0:
               // "Globe=maps" and "Globe=,x.prop" both keep "viewdb" and "views.prop" and ignore
               // the rest of the value.
               String resource = "viewdb";
               String propfile = "views.prop";
               
               int cindex = value.indexOf(",");
               
               if (cindex > 0)
               {
                  resource = value.substring(0, cindex);
                  if (resource != null)
                  {
                     resource  = resource.trim();
                  }
                  
                  // Everything after the first comma, including any further commas, becomes the
                  // property file name.
                  propfile = value.substring(cindex+1);
                  
                  if (propfile != null)
                  {
                     propfile = propfile.trim();
                  }
               }
               
               if (action != null)
               {
                  action = action.trim();
               }
               
               // Replaces the item made above from the full text, so the menu shows only the label
               // before '='.
               menuItem = new JMenuItem(action);

               menuItem.addActionListener
                  (new CreateAltaNia(_parent, desktop, resource, propfile));

            }
          items.addElement(menuItem);
         }
         }
      }

      return items;
   }

   /**
    * Applies the named look and feel, restyles every component in the frame and repacks it.
    * Packing resizes the frame to its preferred size, which replaces the centered size chosen at
    * startup. Any exception, such as an unknown class name, is ignored and leaves the previous
    * look in place.
    */
   public void setLF(String _lf)
   {
      try {
      UIManager.setLookAndFeel(_lf);
      
      SwingUtilities.updateComponentTreeUI(frame);
      frame.pack();
      } catch (Exception _e) {}
   }

   /**
    * The order matters. The start project is set before the panel is constructed; the manager is
    * registered before the menus read it back; tree_model is filled before the toolbar thread
    * publishes it; and the toolbar is started only after the frame is visible.
    */
   public void buildAndDisplayWorkBench()
   {
      // The flag is set on ApplicationContext before any other workbench object is created.
      ApplicationContext.SHOW_EXCEPTIONS = true;
      
      TopAppPanel topPanel = new TopAppPanel();

      frame.addWindowListener( new WindowAdapter()
      {
         public void windowClosing(WindowEvent we)
         {
            Sys.exit(1);
         }
      });

      frame.setBackground(Color.blue);
      
      Container container = frame.getContentPane();
      container.setLayout(new BorderLayout());

      ProjectDataManagerPanel pdmp = null;

      String startProject = getStartProject();

      if (startProject != null)
      {
         
         
         // Applied only when the "projects" property is present, and before
         // ProjectDataManagerPanel is constructed.
         PDMApplicationContext.setCurrentUserProjectDB(startProject);
      }
     
      pdmp = new ProjectDataManagerPanel();
      
      tree_model = pdmp.getPDMTree().getModel();
      
      ProjectDataManager projectdm = 
         new ProjectDataManager(pdmp, desktop);

      ProjectResources.setProjectDataManager(projectdm);

      // The manager receives file selections made in the project panel.
      pdmp.addFileSelectionListener(projectdm);

      JMenuBar appMenuBar = buildAppMenuBar(frame, pdmp);

      frame.setJMenuBar(appMenuBar);

      desktop.updateMenus("Frames");

      topPanel.build(pdmp, desktop);
      container.add("Center", topPanel);
      container.doLayout();

      frame.pack();
      
      Toolkit defaultTK = Toolkit.getDefaultToolkit();
      Dimension screenSize = defaultTK.getScreenSize();

      // Defaults to 850 by 550. If the screen is smaller in either dimension, both sides become
      // six sevenths of the screen, using integer division: an 800 by 600 screen gives 4800/7 =
      // 685 by 3600/7 = 514.
      int sc_width = 850;
      int sc_height = 550;
         
      if (screenSize.width < sc_width || screenSize.height < sc_height)
      {
         sc_height = 6 * screenSize.height / 7;
         sc_width = 6 * screenSize.width / 7;
      }

      WindowManager.center(frame, new Dimension(sc_width, sc_height));
      frame.setVisible(true);
    
      // The toolbar is added to the North area after the frame is shown. It starts empty and is
      // filled by the thread that buildToolBar starts.
      JToolBar toolPanel = new JToolBar();
    
      container.add("North", toolPanel);
      buildToolBar(toolPanel);
   }
   
   /**
    * Returns the "projects" property as it stands; the caller treats null as meaning there is no
    * start project.
    */
   private String getStartProject()
   {
      String name = ApplicationContext.getProperty("projects");
     
      return name;
   }

   class ExecuteNewProjectAction implements ActionListener
   {
      public ExecuteNewProjectAction() {}
      public void actionPerformed(ActionEvent _event)
      {
         
      }
   }

   
  
   /**
    * Fills the toolbar on a new thread in four steps: buttons from projectView.prop, then a
    * project text field between separators, then buttons from toolbar.prop, then buttons from
    * navtoolbar.prop. Every Swing change is made through invokeAndWait, so the worker thread
    * blocks until the event thread has made it. The pauses of 500 and 200 ms make buttons appear
    * one at a time. The method returns at once, before any button exists.
    */
   public void buildToolBar(final JToolBar _toolbar)
   {
      
      Thread bt = new Thread()
      {
         public void run()
         {    
            ViewEditor ve = desktop.getViewEditor();
            
            // The ViewEditor and tree model are published under these keys before any toolbar
            // Action class is instantiated.
            ApplicationObjects.put("ViewEditor", ve);
            ApplicationObjects.put("TreeModel", tree_model);
            
            try {
              
            
            Properties properties = null;
             
            properties = ApplicationContext.loadProperties("resources", "projectView.prop");
                  
            // Each key is an image name and each value a fully qualified class name. Properties
            // keys come back in hash-table order, not file order, so button order within these two
            // sections is not the order of the file lines.
            Enumeration e = properties.keys();
            while (e.hasMoreElements())
            {
               try {
               String key = (String) e.nextElement();
               String value = properties.getProperty(key);
               Class cl = Class.forName(value);
        
               
               if (cl != null)
               {
                  // The class needs a public no-argument constructor and must implement Action.
                  // Otherwise the per-entry catch prints the stack trace and that entry is
                  // skipped.
                  Action action = (Action) cl.newInstance();
                  SwingUtilities.invokeAndWait(new Runnable() { public void run() {
                  JButton button = _toolbar.add(action);
                  // The text is cleared so that only the icon and tooltip are shown; a Cre8Action
                  // also gets the button as its source object.
                  button.setText("");
                  
                  if (action instanceof Cre8Action) 
                  {
                     Cre8Action cre8a = (Cre8Action) action;
                     button.setToolTipText(cre8a.getToolTip());
                     cre8a.setSourceObject(button);
                  } else if (action.toString() != null)
                  {
                     button.setToolTipText(toolTipOf(action));
                  }
                  
                  // Only keys ending in .gif or .jpg get an icon, looked up among "appicons"; if
                  // the image is not found, the button keeps no icon.
                  if (key.endsWith(".gif") ||
                      key.endsWith(".jpg"))
                  {
                     Image i_icon = ApplicationContext.getImage(key, "appicons");
                     if (i_icon != null)
                     {
                        button.setIcon(new ImageIcon(i_icon));
                     }
                  }
                  }});
               }
               } catch (Exception _e) { _e.printStackTrace(); }
               // The sleep sits outside the per-entry try, so an interruption here jumps to the
               // outer catch and stops the rest of the toolbar build.
               sleep(500);
            }
            
            SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            _toolbar.addSeparator();
            
            ProjectSpaceTextField ptextfield= new ProjectSpaceTextField();
            
            _toolbar.add(ptextfield);
           
           _toolbar.addSeparator();
            }});
           
           
           
           // Same key/class format as projectView.prop, with a shorter pause between buttons.
           properties = 
              ApplicationContext.loadProperties("resources", "toolbar.prop");
           
            e = properties.keys();
            while (e.hasMoreElements())
            {

               
               try {
               String key = (String) e.nextElement();
               String value = properties.getProperty(key);
               
               Class cl = Class.forName(value);

     
               if (cl != null)
               {
                  Action action = (Action) cl.newInstance();
                  SwingUtilities.invokeAndWait(new Runnable() { public void run() {
                  JButton button = _toolbar.add(action);
   
                  button.setText("");
                  
   
                  
                  if (action instanceof Cre8Action) 
                  {
                     Cre8Action cre8a = (Cre8Action) action;
                     button.setToolTipText(cre8a.getToolTip());
                     
                     
                     cre8a.setSourceObject(button);
                  } else if (action.toString() != null)
                  {
                     button.setToolTipText(toolTipOf(action));
                  }
   
                
                  if (key.endsWith(".gif") ||
                      key.endsWith(".jpg"))
                  {
                     Image i_icon = ApplicationContext.getImage(key, "appicons");
                     if (i_icon != null)
                     {
                        button.setIcon(new ImageIcon(i_icon));
                     }
                  }
                  }});
               }
               } catch (Exception _e) { _e.printStackTrace(); }
               
               sleep(200);
            }
     
            
            SwingUtilities.invokeAndWait(new Runnable() { public void run() { _toolbar.addSeparator(); }});
           
            BufferedReader reader;
            
            // This file is read line by line, so its buttons keep file order. Lines starting with
            // "#" are skipped; each other line must split on '=' into exactly two parts, image
            // name then class name.
            reader = ApplicationContext.getReader("navtoolbar.prop","resources");
            
            
            try {

               
               
               if (reader != null)
               {
                  String line = reader.readLine();
                  
                  while (line != null)
                  {
                     if (line.startsWith("#"))
                     {
                        line = reader.readLine();
                        
                     } else { 
                        
                         // Any failure on one line is ignored silently, and the loop moves on to
                         // the next line. A line with no '=' or with more than one, such as
                         // "a=b=c", gives other than two parts and adds no button.
                         try {
                          String[] va = line.split("=");
                         if (va != null && va.length == 2)
                         {
                             String imagename = va[0];
                             String objectname = va[1];

                             
                             Class cl = Class.forName(objectname);
                             
                             
                             if (cl != null)
                             {
                                Action action = (Action) cl.newInstance();
                                SwingUtilities.invokeAndWait(new Runnable() { public void run() {
                                JButton button = _toolbar.add(action);
                 
                                button.setText("");
                                
                 
                                
                                if (action instanceof Cre8Action) 
                                {
                                   Cre8Action cre8a = (Cre8Action) action;
                                   button.setToolTipText(cre8a.getToolTip());
                                   
                                   
                                   cre8a.setSourceObject(button);
                                } else if (action.toString() != null)
                                {
                                   button.setToolTipText(toolTipOf(action));
                                }
                 
                                
                                if (imagename.endsWith(".gif") ||
                                    imagename.endsWith(".jpg"))
                                {
                                   Image i_icon = ApplicationContext.getImage(imagename, "appicons");
                                   if (i_icon != null)
                                   {
                                      button.setIcon(new ImageIcon(i_icon));
                                   }
                                }
                                
                                // Only in this section, actions that implement
                                // ApplicationStateManagerListener are also registered with the
                                // workbench state manager.
                                if (action instanceof ApplicationStateManagerListener)
                                {
                                   ApplicationStateManager apm = 
                                      PDMApplicationContext.getWorkBenchStateManager();
                                   apm.addApplicationStateManagerListener((ApplicationStateManagerListener) action);
                                }
                                }});
                             }
                          
                             
                         }
                         
                         } catch (Exception _e) {}
                         
                         line=reader.readLine();
                         // Pauses after each non-comment line. Comment lines are skipped without a
                         // pause.
                         sleep(200);
                     }
                  }
                  // Closed only when the loop ends normally; an IOException goes to the catch
                  // below, which logs the failure.
                  reader.close();
               }
            } catch (IOException _oe) {
               
               Log.err(" Failed to load the navtoolbar.prop file from the resources ");
            }
            
           // A final UI refresh on the event thread after all sections have been added.
           SwingUtilities.invokeAndWait(new Runnable() { public void run() { _toolbar.updateUI(); }});
          
            
            } catch (Exception _ee) { _ee.printStackTrace(); }
         }
      };

      // Starting the thread lets buildAndDisplayWorkBench return while the buttons keep arriving
      // in the background.
      bt.start();
   }
}
