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
import org.openscience.jmol.JmolResourceHandler;
import org.openscience.jmol.PDBReader;
import org.openscience.jmol.XYZReader;

import util.ApplicationContext;

/**
 * Panel that shows molecules in MolOverlayJPanel views, with a selection tree on the left and a
 * control bar below. As a Runnable, its run method loads the first molecules on a background
 * thread that start() launches.
 */
public class JMolecularOverlayViewer extends JPanel implements Runnable
{

  /**
   * Mode codes passed to each panel's setMode: 0, 1 and 2. ModeActionListener uses 3 for Select.
   */
  public static final int ROTATE = 0;
  public static final int TRANSLATE = ROTATE + 1;
  public static final int ZOOM = TRANSLATE + 1;

  /**
   * Holds the MolOverlayJPanel views in the order they were made. Every load, mode and button
   * action walks this vector, and createTreePanel reads element 0, so it must be filled before
   * that call.
   */
  Vector panels = new Vector();

  public static File UserPropsFile;
  public static File UserAtypeFile;
  public static File HistoryPropsFile;

  private Thread loadThread = null;
  private MolOverlayJPanel invertable = null;
  /**
   * Builds the panels and joins them to one shared mouse manager. It lays out the tree, the views
   * and the buttons, then sets up Jmol resources from the viewdb property. With the default
   * "maps/viewdb", the resource name becomes "maps.viewdb.jmolviewer.viewer" and atom types come
   * from "maps/viewdb/jmolviewer/AtomTypes".
   */
  public JMolecularOverlayViewer()
  {
    JPanel bp = new JPanel();
    bp.setLayout(new GridLayout(1, 1));


    // One manager is registered on every panel, so mouse drags drive all of them together.
    LinkedMouseManager manager = new LinkedMouseManager();

    // Runs once, so panels holds exactly one view.
    for (int i = 0; i < 1; i++)
    {
      MolOverlayJPanel jp = new  MolOverlayJPanel();
      JScrollPane sp = new JScrollPane();
      JViewport viewport1 = sp.getViewport();
      viewport1.add(jp);
      // The viewport, not the scroll pane, goes into the one-cell grid, so no scroll bars are
      // shown.
      bp.add(viewport1);


      jp.start();
      // Clears the listeners the panel registered for itself, so that only the shared manager
      // receives its mouse events.
      removeMouseListeners(jp);
      jp.addMouseMotionListener(manager);
      jp.addMouseListener(manager);
      manager.addMolecularDisplayViewer(jp);
      panels.addElement(jp);
    }
    // Must follow the loop, since it reads the first panel from panels.
    JMolecularSelectionTreeJPanel treePanel = createTreePanel();
    ButtonPanel buttonPanel = new ButtonPanel(this);

    setLayout(new BorderLayout());
    add("West", treePanel);
    add("Center", bp);
    add("South", buttonPanel);
    String s = ApplicationContext.getProperty("viewdb");
    if (s == null)
    {
      s = "maps/viewdb";
    }
    // Drops only the last slash, so "maps/viewdb/" becomes "maps/viewdb" before it is joined with
    // "/jmolviewer".
    if (s.endsWith("/"))
    {
      s = s.substring(0, s.lastIndexOf("/"));
    }
    String packageName = s;

    // Turns the directory path into a dotted resource name.
    packageName = packageName.replace('/', '.');

    JmolResourceHandler.initialize(packageName + ".jmolviewer.viewer");
    File atypesFile = new File(s + "/jmolviewer/AtomTypes");
    // The table is built for its side effect; the instance is not kept.
    new AtomTypeTable(null, atypesFile);
  }

  /**
   * Builds the tree from the first panel's molecular tree model and hands the tree back to that
   * same panel.
   */
  private JMolecularSelectionTreeJPanel createTreePanel()
  {
    final MolOverlayJPanel jp = (MolOverlayJPanel)panels.elementAt(0);
    JMolecularSelectionTreeJPanel new1 = new JMolecularSelectionTreeJPanel(jp.
        createMolecularTreeModel());
    jp.setJMolecularSelectionTreeJPanel(new1);
    return new1;
  }

  /**
   * Removes every mouse and mouse-motion listener from the component; other kinds of listeners
   * stay.
   */
  public void removeMouseListeners(JComponent jc)
  {
    MouseListener[] listeners = jc.getMouseListeners();
    for (int i = 0; i < listeners.length; i++)
    {
      jc.removeMouseListener(listeners[i]);
    }
    MouseMotionListener[] mmlisteners = jc.getMouseMotionListeners();
    for (int i = 0; i < mmlisteners.length; i++)
    {
      jc.removeMouseMotionListener(mmlisteners[i]);
    }

  }

  /**
   * For each panel, reads three files from the collections directory. With the default property
   * and i at 3, the shown file is "maps/collections/molecules/test4.xyz". i is never changed, so
   * every panel gets the same files.
   */
  public void run()
  {
    Enumeration e = panels.elements();
    int i = 3;

    while (e.hasMoreElements())
    {
      MolOverlayJPanel jp = (MolOverlayJPanel)e.nextElement();
      String s = ApplicationContext.getProperty("collections");
      if (s == null)
        s = "maps/collections";

      if (s.endsWith("/"))
      {
        s = s.substring(0, s.lastIndexOf("/"));
      }
      // three test molecules are read, only the middle one is shown
      loadXYZ(s + "/molecules/test" + i + ".xyz");

      ChemFile chemFile1 = loadXYZ(s + "/molecules/test" + (i + 1) + ".xyz");

      loadXYZ(s + "/molecules/test" + (i + 2) + ".xyz");
      jp.setChemFile(chemFile1);

      try
      {
        // Pauses half a second between panels; an interruption is ignored.
        Thread.sleep(500);

      }
      catch (Exception exc)
      {
      }
    }
  }

  /**
   * Each call creates and starts a new thread that runs run().
   */
  public void start()
  {
    loadThread = new Thread(this);
    loadThread.start();
  }

  /**
   * Reads a PDB file by path and replaces the panel's molecule. If the file cannot be opened or
   * read, only a stack trace is printed and setChemFile is not called.
   */
  public void loadPDB(MolOverlayJPanel mtp, String loadfile)
  {
    try
    {
      File chemFile = new File(loadfile);
      FileInputStream instream = new FileInputStream(chemFile);
      mtp.setChemFile(new PDBReader(new InputStreamReader(instream)).
                      read());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void loadXYZ(MolOverlayJPanel mtp, String loadfile)
  {
    try
    {
      File chemFile = new File(loadfile);
      FileInputStream instream = new FileInputStream(chemFile);
      mtp.setChemFile(new XYZReader(new InputStreamReader(instream)).
                      read());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Returns the parsed file, or null after printing the trace when opening or reading fails;
   * callers receive that null as it is.
   */
  public ChemFile loadXYZ(String loadfile)
  {
    try
    {
      File chemFile = new File(loadfile);
      FileInputStream instream = new FileInputStream(chemFile);
      return new XYZReader(new InputStreamReader(instream)).
          read();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Unlike the path-based version, adds the molecule to the panel with addChemFile instead of
   * replacing it.
   */
  public void loadPDB(MolOverlayJPanel mtp, File loadfile)
  {
    try
    {
      FileInputStream instream = new FileInputStream(loadfile);
      mtp.addChemFile(new PDBReader(new InputStreamReader(instream)).
                      read());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * File-based form that replaces the panel's molecule with setChemFile, like the path version.
   */
  public void loadXYZ(MolOverlayJPanel mtp, File loadfile)
  {
    try
    {
      FileInputStream instream = new FileInputStream(loadfile);
      mtp.setChemFile(new XYZReader(new InputStreamReader(instream)).
                      read());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public ChemFile loadXYZ(File loadfile)
  {
    try
    {
      FileInputStream instream = new FileInputStream(loadfile);
      return new XYZReader(new InputStreamReader(instream)).
          read();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Reads test.pdb from the working directory into every panel, replacing their molecules. A
   * failure for one panel is printed and the loop goes on.
   */
  public void loadtest()
  {
    Enumeration e = panels.elements();
    while (e.hasMoreElements())
    {
      MolOverlayJPanel jp = (MolOverlayJPanel)e.nextElement();
      try
      {
        File chemFile = new File("test.pdb");
        FileInputStream instream = new FileInputStream(chemFile);
        jp.setChemFile(new PDBReader(new InputStreamReader(instream)).
                       read());
      }
      catch (Exception ext)
      {
        ext.printStackTrace();
      }
    }
  }

  /**
   * A test main.
   */
  public static void main(String[] args)
  {
    final JMolecularOverlayViewer jmdv = new JMolecularOverlayViewer();
    JFrame f = new JFrame("Disterymers");

    // The constructor already loaded atom types from the viewdb path; this loads them again from
    // "AtomTypes" in the working directory.
    File atypesFile = new File("AtomTypes");
    new AtomTypeTable(null, atypesFile);

    Container content = f.getContentPane();
    content.setLayout(new BoxLayout(content, BoxLayout.X_AXIS));
    content.add(jmdv);
    f.pack();
    f.setSize(550, 450);
    f.setLocation(299, 199);
    f.setVisible(true);
    // Called after the frame is shown, so the background load fills a visible window.
    jmdv.start();
  }

  /**
   * Applies the same mode to every panel in panels.
   */
  public void setMode(int mode)
  {
    Enumeration e = panels.elements();
    while (e.hasMoreElements())
    {
      MolOverlayJPanel jp = (MolOverlayJPanel)e.nextElement();
      jp.setMode(mode);
    }
  }

  /**
   * Maps the label of the clicked radio button, ignoring case, to a mode code and applies it to
   * every panel; a label outside the four is ignored.
   */
  class ModeActionListener
      implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      JRadioButton jrb = (JRadioButton)e.getSource();
      if (jrb.getText().equalsIgnoreCase("Rotate"))
      {
        setMode(ROTATE);
      }
      else if (jrb.getText().equalsIgnoreCase("Zoom"))
      {
        setMode(TRANSLATE);
      }
      else if (jrb.getText().equalsIgnoreCase("Translate"))
      {
        setMode(ZOOM);
      }
      else if (jrb.getText().equalsIgnoreCase("Select"))
      {
        setMode(3);
      }
    }
  }

  /**
   * Control bar. It keeps the viewer so its listeners can reach viewer.panels and the load
   * methods.
   */
  static class ButtonPanel
      extends JPanel
  {
    final JMolecularOverlayViewer viewer;

    ButtonPanel(final JMolecularOverlayViewer viewer0)
    {
      viewer = viewer0;
      build();
    }

    public void build()
    {
      Font font = new Font("Helvetica", Font.PLAIN, 9);
      JPanel typeButtons = new JPanel();
      // With the row count set to 1, GridLayout adds columns as needed, so the four radio buttons
      // sit in one row even though the column count is 3.
      typeButtons.setLayout(new GridLayout(1, 3));
      JRadioButton rotate = new JRadioButton("Rotate");
      rotate.setFont(font);
      JRadioButton zoom = new JRadioButton("Zoom");
      zoom.setFont(font);
      JRadioButton translate = new JRadioButton("Translate");
      translate.setFont(font);
      JRadioButton select = new JRadioButton("Select");
      select.setFont(font);
      typeButtons.add(rotate);
      typeButtons.add(zoom);
      typeButtons.add(translate);
      typeButtons.add(select);
      // The group makes the four choices exclusive; Rotate starts selected.
      ButtonGroup bg = new ButtonGroup();
      bg.add(rotate);
      bg.add(zoom);
      bg.add(translate);
      bg.add(select);

      rotate.setSelected(true);
      // ModeActionListener is an inner class, so it must be created through the viewer instance.
      ModeActionListener mal = viewer.new ModeActionListener();
      rotate.addActionListener(mal);
      zoom.addActionListener(mal);
      translate.addActionListener(mal);
      select.addActionListener(mal);

      JButton invertb = new JButton("Invert");
      invertb.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // The counter makes the loop return on its second pass, so only the first panel's X axis
          // is inverted.
          int i = 0;
          Enumeration e = viewer.panels.elements();
          while (e.hasMoreElements())
          {
            if (i > 0)
            {
              return;
            }
            i++;
            MolOverlayJPanel jp = (MolOverlayJPanel)e.nextElement();
            jp.invertXAxis();
          }
        }
      });
      JPanel rtoPanel = new JPanel();
      JButton rotateTo = new JButton("Rotate To Origin");
      rotateTo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          Enumeration e = viewer.panels.elements();
          while (e.hasMoreElements())
          {
            MolOverlayJPanel jp = (MolOverlayJPanel)e.nextElement();
            jp.rotateToInit();
          }
        }
      });
      final JButton addb = new JButton("Load Molecule");
      addb.addActionListener(new ActionListener()
      {
        // Opens a chooser in the molecules folder under the collections property. Each panel then
        // loads the chosen file by its ending: ".xyz" goes through loadXYZ and addChemFile, and
        // ".pdb" through loadPDB, which also adds. Any other ending loads nothing.
        public void actionPerformed(ActionEvent ae)
        {
          File chemFile;
          String s = ApplicationContext.getProperty("collections");
          if (s == null)
            s = "maps/collections";

          if (s.endsWith("/"))
            s = s.substring(0, s.lastIndexOf("/"));

          chemFile = new File(s + "/molecules");
          final JFileChooser fc = new JFileChooser(chemFile);

          // The constructor stores "xyz" and addExtension("pdb") fills the second slot. With
          // MAX_EXTENSIONS at 2, the later addExtension("xyz") is ignored, so the filter keeps xyz
          // and pdb.
          FileNameExtensionFilter filter = new FileNameExtensionFilter(viewer,
              "xyz");
          filter.addExtension("pdb");
          filter.addExtension("xyz");
          filter.setDescription("pdb or xyz");
          fc.setFileFilter(filter); //Set file filter
          int returnVal = fc.showOpenDialog(viewer);
          if (returnVal == JFileChooser.APPROVE_OPTION)
          {
            chemFile = fc.getSelectedFile();
            if (chemFile != null)
            {
              if (chemFile.exists())
              {
                Enumeration e = viewer.panels.elements();
                while (e.hasMoreElements())
                {
                  MolOverlayJPanel jp = (MolOverlayJPanel)e.nextElement();
                  if (chemFile.getName().endsWith(".xyz"))
                  {
                    jp.addChemFile(viewer.loadXYZ(chemFile));
                  }
                  if (chemFile.getName().endsWith(".pdb"))
                  {
                    viewer.loadPDB(jp, chemFile);
                  }
                }
              }
            }
          }
        }
      });
      final JButton removeb = new JButton("Remove Molecule");
      removeb.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          Enumeration e = viewer.panels.elements();
          while (e.hasMoreElements())
          {
            MolOverlayJPanel jp = (MolOverlayJPanel)e.nextElement();
            jp.removeSelected();
          }

        }
      });

      typeButtons.setFont(font);
      invertb.setFont(font);
      rotateTo.setFont(font);
      addb.setFont(font);
      removeb.setFont(font);
      // These go into the bar's default FlowLayout in this order, so Remove Molecule appears
      // before Rotate To Origin and Load Molecule.
      add(typeButtons);
      add(invertb);
      add(removeb);
      add(rotateTo);
      add(addb);
      setPreferredSize(new Dimension(400, 40));
    }
  }

  /**
   * File chooser filter that matches names by their ending. It has room for at most two extensions
   * and two prefixes; further additions are dropped without notice.
   */
  static class FileNameExtensionFilter
      extends FileFilter
      implements FilenameFilter
  {
    public static final int MAX_EXTENSIONS = 2;
    public static final int MAX_PREFIX = 2;
    private String[] extension;
    /**
     * Number of filled slots in extension; only entries below this index are checked.
     */
    private int numExtensions;
    private String[] prefix;
    private int numPrefixes;
    /**
     * Stays "undefined" until setDescription is called; getDescription returns it to the chooser.
     */
    private String description;
    private final JMolecularOverlayViewer viewer;

    FileNameExtensionFilter(JMolecularOverlayViewer viewer0, String oneExtension)
    {
      viewer = viewer0;
      extension = new String[MAX_EXTENSIONS];
      numExtensions = 0;
      prefix = new String[MAX_PREFIX];
      numPrefixes = 0;
      description = "undefined";

      extension[numExtensions++] = oneExtension;
    }

    /**
     * Returns without change when both slots are full, for example on a third extension after two.
     */
    public void addExtension(String oneExtension)
    {
      if ( (numExtensions + 1) > MAX_EXTENSIONS)
      {
        return;
      }
      extension[numExtensions++] = oneExtension;
    }

    public void addPrefix(String onePrefix)
    {
      if ( (numPrefixes + 1) > MAX_PREFIX)
      {
        return;
      }
      prefix[numPrefixes++] = onePrefix;
    }

    /**
     * Required for the FilenameFilter interface and used by
     * the no-Swing chooser dialog.
     *
     * @see FilenameFilter
     * @see java.awt.FileDialog
     */
    public boolean accept(File dir, String name)
    {
      // Names starting with "_dmode" are rejected first. The suffix match has no dot, so "testxyz"
      // passes for "xyz". Any other name passes only if it is a directory, so the user can move
      // through folders.
      if (name.startsWith("_dmode"))
        return false;
      for (int i = 0; i < numExtensions; ++i)
      {
        if (name.endsWith(extension[i]))
        {
          return true;
        }
      }

      File potentialDirectory = new File(dir, name);
      return potentialDirectory.isDirectory();
    }

    /**
     * Required for the FileFilter interface and used by
     * the Swing chooser dialog.
     *
     * @see javax.swing.filechooser.FileFilter
     * @see javax.swing.JFileChooser
     */
    public boolean accept(File f)
    {
      // Accepts a name ending with any stored extension, or any directory. The directory check
      // sits inside the loop, so it is reached only when at least one extension is stored; the
      // constructor always stores one.
      for (int i = 0; i < numExtensions; ++i)
      {
        if (f.getName().endsWith(extension[i]))
        {
          return true;
        }
        if (f.isDirectory())
        {
          return true;
        }
      }
      return false;
    }

    /**
     * Sets the description string used in the Swing chooser dialog.
     *
     * @param description The description string for the file chooser.
     */
    public void setDescription(String description)
    {
      this.description = description;
    }

    /**
     * Required for the FileFilter interface and used by Swing.
     *
     * @see javax.swing.filechooser.FileFilter
     * @see javax.swing.JFileChooser
     */
    public String getDescription()
    {
      return description;
    }

  }

}
