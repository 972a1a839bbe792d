/*
 * Provides a Swing layout surface made of a scaled main grid graph and a list of frame graphs held
 * in `panels`. Each frame can hold either an editable workbench wrapped in a FocusPanel or a
 * read-only ViewBrowser. Content arrives through file drops, bookmark loaders and project-database
 * view loads, and leaves through JAXB bookmark files, printing and standalone browser views. Most
 * methods find the Swing child that belongs to a frame by comparing positions rather than by a
 * stored link, so frame bounds and child bounds must stay in step; FocusPanel.setBounds keeps them
 * in step by also resizing its frame. previewAll switches between EDIT, where frames hold
 * FocusPanels, and PREVIEW, where those panels are replaced by browsers, and listeners, the undo
 * manager and the workbench state stack hear of loads, clears and mode changes.
 */
package selbeNex;

import action.ApplicationUndoManager;

import zalveria.Graph;

import selbeNex.actions.ContentRemoveAction;
import selbeNex.actions.KillPanelAction;
import selbeNex.bookmarks.Bookmark;
import selbeNex.bookmarks.Frame;

import gdm.FileTypes;
import gdm.collections.CollectionLoader;
import gdm.collections.CollectionManager;

import imap.LinkFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.undo.UndoableEdit;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import living.LoadLivingObjects;

import pdm.gui.JMSlickTree;
import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.ApplicationConstants;
import util.ApplicationContext;
import util.Message;
import util.MessageListener;
import util.Sys;

import views.ApplicationBrowserManager;
import views.InteractionModel;
import views.OnboardCamera;
import views.View;
import views.ViewBrowser;
import views.ViewFactory;
import views.ViewListener;
import views.persist.bookmark.CBookmark;
import views.persist.bookmark.MyColor;
import views.persist.bookmark.ObjectFactory;
import views.veditor.ViewEditorAction;

import workbench.IUserWorkBench;
import workbench.JWorkBench;
import workbench.JWorkBenchPanel;
import workbench.JWorkBenchTools;
import workbench.SaveView;
import workbench.WorkBenchCollectionDataListener;

import brilavex.NSDLBrowserView;

import zenvonix.AnimatingSurface;
import zenvonix.GraphListener;
import zenvonix.XMGraph;

/**
 * The constructor registers the surface as the message listener, as the "bench" component in the
 * application context and as its own drop target. Every frame child is placed by absolute bounds
 * under a null layout.
 */
public class SketchBench extends AnimatingSurface
    implements MessageListener, DropTargetListener, IUserWorkBench {
    /**
     * Size of the main grid in pixels and also its world range: x runs from 0 to MAX_WIDTH and y
     * from -MAX_HEIGHT to 0. setMainWindowWidth and setMainWindowHeight rewrite these, and
     * preferredSize and the ruler read them.
     */
    public int MAX_WIDTH    = 500;
    public int MAX_HEIGHT   = 500;
    private static final Font smallFont   = new Font("Helvetica", Font.PLAIN, 9);
    private static final Font bigFont     = new Font("Helvetica", Font.PLAIN, 12);
    /**
     * Mode values stored by setMode. BUILD is the starting value, loadBookmark(File) switches to
     * EDIT, and previewAll toggles between PREVIEW and EDIT.
     */
    public static final int BUILD     = 0;
    public static final int EDIT     = 1;
    public static final int REMOVE     = 2;
    public static final int PREVIEW     = 3;
    private SketchManager sketchManager = null;
    private EditManager editManager = null;
    private RemoveManager removeManager = null;
    /**
     * SketchWindowListeners that receive the new grid size whenever the width or height setter
     * runs.
     */
    private Vector mainWindowListeners  = new Vector();
    /**
     * Frame graphs in insertion order. getGraph returns the first hit in this order, so earlier
     * frames win where frames overlap. The XMGraphVector type releases graphs from their parent
     * when they are removed.
     */
    Vector panels  = new XMGraphVector(this);
    private Graph selected = null;
    /**
     * The FocusPanel most recently constructed or given by other code. The FocusPanel constructor
     * deselects the previous one and stores itself here, and saveSelectedView and
     * getSelectedFocusPanel read it.
     */
    FocusPanel selectedComponent = null;
    private int mode = SketchBench.BUILD;
    /**
     * The grid graph set through setMainWindow. Most methods dereference it without a null check,
     * so buildDefault must have run first.
     */
    XMGraph mainGraph  = null;
    private int currentx = 0;
    private int currenty = 0;
    /**
     * A single selected-graph listener. addSelectedGraphListener replaces it rather than adding to
     * a list, and the mouse-press highlighter and updateGraphListener notify it.
     */
    private GraphListener listener = null;
    /**
     * Pixel offset of the grid from the bench origin. It is added to browser positions in
     * setRootView, subtracted in createNSDLBrowserView, and used to place the axis labels.
     */
    private int offsetx = 0;
    private int offsety = 0;
    SketchOpsPanel parent   = null;
    /**
     * Colour of the link text drawn by setMessage and render.
     */
    private final Color stringColor = new Color(0,51,153);
    static int index = 0;
    /**
     * Holds whatever name setBookmarkName stored; it starts as "nothing".
     */
    private String currentBookmarkName = "nothing";
    ViewBrowser rootBrowser                   = null;
    private Sketch sketch = null;
    /**
     * SketchBenchListeners that receive action codes: 0 when a bookmark load starts, 4 when
     * preview is set, and 5 when edit is set.
     */
    private Vector actionListeners = new Vector();

    /**
     * The offsets must be set before buildDefault, because buildDefault places the grid at
     * (offsetx, offsety). With the values here the grid starts at (10,20).
     */
    public SketchBench() {
        offsetx  = 10;    offsety  = 20;   buildDefault();
        Message.addListener(this);
        ApplicationContext.setComponent("bench", this);
        new DropTarget(this, this);
    }

    public SketchBench(String rootpath) {
    }

    public void setSketch(Sketch s ) {sketch = s;}
    public void setBookmarkName(String name) {currentBookmarkName = name;    }
    public String getBookmarkName() {return currentBookmarkName;    }
    public void dragEnter(DropTargetDragEvent e) {}
    public void dragOver(DropTargetDragEvent e) {}
    public void dragExit(DropTargetEvent e) {}
    public void dropActionChanged(DropTargetDragEvent e) {}
    /**
     * Routes an edit to the application-wide undo manager, the same manager that
     * clearPanels_Undoable and killPanel use.
     */
    private void addUndoableActionEvent(UndoableEdit e) {
        ApplicationUndoManager pdm = PDMApplicationContext.getUndoManager();
        pdm.addEdit(e);
    }

    /**
     * Accepts the drop before reading it, then asks only for the tree's INFO_FLAVOR. Any
     * exception, including an unsupported flavor, marks the drop as failed and shows a dialog
     * naming the transferable's class. A non-File object is still completed as successful.
     */
    public void drop(DropTargetDropEvent dtde) {
        dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        Transferable t = dtde.getTransferable();
        try {
            Object o = t.getTransferData(JMSlickTree.INFO_FLAVOR);
            if (o instanceof File) {
                File f = (File) o;
                // Bookmark files replace the whole layout through loadBookmark(File). View files
                // only fill the frame under the drop point.
                if (FileTypes.isBookmark(f.getName())) {
                    loadBookmark(f);
                }
                else if(FileTypes.isView(f)) {
                    /// we've received notification of a view file reference. These
                    /// will need to exist inside some XMGraph. Determine which one
                    Point p = dtde.getLocation();
                    // The drop location is in bench pixels, the same space as a frame's XI and YI.
                    // A drop on a gap between frames therefore finds nothing and shows the warning
                    // instead.
                    XMGraph g = getGraph(p.x, p.y);
                    if (g != null) {
                        g.setViewLink(f.getName());
                        // The link is set before loading starts, so the loader reads the new view
                        // name from the frame. Mode 1 is passed through to FrameViewLoader as
                        // given.
                        startGraphLoadingThread(g, 1);
                    } else {
                        testmy();
                    }
                }
            }
            dtde.dropComplete(true);
        } catch (Exception ex) {// catch exception
            dtde.dropComplete(false);
            JOptionPane.showMessageDialog(this,
            "object : " + t.getClass().getName() + " is not compatable! ");
        }
    }

    private void testmy() {
        new DropOutsideFrameWarning(this).start();
    }

    /**
     * Matches a child only when its top-left corner equals the frame's XI/YI exactly, with no
     * tolerance. This is stricter than the edge tests used elsewhere in this class.
     */
    public boolean containsContent(XMGraph xmg) {
        Component [] c = getComponents();
        for (int i = 0; i < c.length; i++) {
            if (c[i].getLocation().x == xmg.getXI()) {
                if (c[i].getLocation().y == xmg.getYI()) return true;
            }
        }
        return false;
    }

    /**
     * Setting both delays to zero makes the monitor appear at once instead of after Swing's
     * default wait. Progress runs from 0 to 100, and the loader thread reports into it.
     */
    public void startGraphLoadingThread(XMGraph p, int mode) {
        ProgressMonitor pm = new ProgressMonitor(
        ApplicationContext.getTopComponent(),
        "Loading...", "", 0, 100);
        pm.setMillisToDecideToPopup(0);
        pm.setMillisToPopup(0);
        new FrameViewLoader(this, pm, p, mode).start();
    }

    /**
     * The null layout is needed so the browser keeps the bounds it already has instead of being
     * placed by a layout manager.
     */
    private void setRootBrowser(ViewBrowser browser) {
            rootBrowser = browser;
            setLayout(null);
            add(rootBrowser);
    }

    /**
     * Rebuilds the bench from a bookmark view. It clears the frames and unregisters every browser,
     * then trims links in the view, then creates one frame for each browser that has a view.
     * Browsers without a view are registered with the manager but never added to the bench.
     */
    public void setRootView(views.BookmarkView view) {
        clearPanels();
        ApplicationBrowserManager pdm = PDMApplicationContext.getApplicationBrowserManager();
        pdm.removeAllBrowsers();
        if (view instanceof views.BookmarkView) {
            LinkFactory.trimConnectablesToBookmarkRootAndBackground(view);
        }
        Vector viewBrowsers = view.getViewBrowsers();
        int vbsize = viewBrowsers.size();
        for (int j = 0; j < vbsize; j++) {
                ViewBrowser browser = (ViewBrowser) viewBrowsers.elementAt(j);
                pdm.addViewBrowser(browser);
                ViewBrowser rootBrowser = browser;
                if (rootBrowser != null) {
                        View bview = rootBrowser.getView();
                        if (bview != null) {
                                // Browser coordinates are shifted by the grid offset. A browser
                                // stored at (30,40) with the default offset (10,20) ends up,
                                // together with its new frame, at (40,60).
                                XMGraph g = new XMGraph(rootBrowser.getX() + offsetx, rootBrowser.getY() + offsety);
                                g.setViewLink(bview.getName());
                                g.setTitle(rootBrowser.getTitle());
                                g.setBounds(rootBrowser.getX() + offsetx,
                                rootBrowser.getY() + offsety,
                                rootBrowser.getWidth(),  rootBrowser.getHeight());
                                addGraph(g);
                                add(rootBrowser);
                                rootBrowser.setBounds(rootBrowser.getX() + offsetx,
                                rootBrowser.getY() + offsety,
                                rootBrowser.getWidth(),  rootBrowser.getHeight());
                        }
                }
        }
        // setBackground is overridden below, so this colour reaches the main graph while the bench
        // itself stays white.
        setBackground(view.getBackground());
        updateUI();
    }

    /**
     * Builds the default grid and wires the mouse handlers. World y runs from -MAX_HEIGHT at the
     * bottom to 0 at the top, and rescale must follow the range setters so the pixel mapping uses
     * the new range. The edit and remove managers are created here but are not attached as
     * listeners.
     */
    public void buildDefault()      {
        XMGraph mainWindow = new XMGraph(offsetx,offsety);
        mainWindow.setDisplayText(false);
        mainWindow.setInset(0,0);
        mainWindow.setBounds(offsetx,offsety, MAX_WIDTH, MAX_HEIGHT);
        mainWindow.setBackground(Color.white);
        // setMainWindow below reapplies black as the foreground, so this grey does not last.
        mainWindow.setForegroundColor(Color.gray);
        mainWindow.paintGrid(true);
        setBackground(Color.white);
        setForeground(Color.black);
        setLayout(null);
        mainWindow.setxmin( 0);
        mainWindow.setxmax( MAX_WIDTH);
        mainWindow.setymin( - MAX_HEIGHT);
        mainWindow.setymax( 0);
        mainWindow.rescale();
        sketchManager = new SketchManager(this);
        // SketchManager receives both motion and button events, and setGraphListener forwards to
        // it.
        addMouseMotionListener(sketchManager);
        addMouseListener(sketchManager);
        editManager   = new EditManager(this);
        removeManager = new RemoveManager(this);
        HighLightGraphMouseMotionListener highLight = new HighLightGraphMouseMotionListener(this, this);
        addMouseMotionListener(highLight);
        addMouseListener(highLight);
        setRequestFocusEnabled(true);
        setMainWindow(mainWindow);
        addMouseListener(new BenchFocusListener(this));
    }

    /**
     * Adds a 40-pixel margin beyond the grid and its offset. With the defaults this gives
     * 500+10+40 by 500+20+40, which is 550 by 560.
     */
    public Dimension preferredSize() {
        return new Dimension(MAX_WIDTH + offsetx + 40, MAX_HEIGHT + offsety + 40);
    }

    protected void setParentPanel(SketchOpsPanel p) {parent = p;}
    /**
     * Goes to the SketchManager, not to the `listener` field that addSelectedGraphListener sets.
     */
    public void setGraphListener(GraphListener l) {if (sketchManager != null) sketchManager.setGraphListener(l);}
    public Vector getPanels() {return panels;}
    public void addSelectedGraphListener(GraphListener gl) {listener = gl;}
    public int getMaxWidth() {return MAX_WIDTH;}
    public int getMaxHeight() {return MAX_HEIGHT;}
    public int getOffsetX() {return offsetx;}
    public int getOffsetY() {return offsety;}
    public void setOffsetX(int t){offsetx = t;}
    public void setOffsetY(int t) {offsety = t;}
    public void addMainWindowListener(SketchWindowListener swl) {mainWindowListeners.addElement(swl);}
    public void addGraph(XMGraph g) {panels.addElement(g);}
    public void removeGraph(XMGraph g) {panels.removeElement(g);}

    /**
     * Besides removing the child, releases what it holds. A ViewBrowser loses its children and its
     * view. A FocusPanel's clear() releases its workbench view first. removeAll,
     * clearPanels_Undoable and killPanel all remove children through this method.
     */
    public void remove(Component o) {
        if (o instanceof ViewBrowser) {
            ((ViewBrowser) o).removeAll();
            ((ViewBrowser) o).clear();
            ((ViewBrowser) o).setView(null);
       }
       else if (o instanceof FocusPanel) {
           ((FocusPanel)o).clear();
           ((FocusPanel)o).removeAll();
       }
       super.remove(o);
    }

    /**
     * Unlike remove, leaves a ViewBrowser's view attached and does not clear it. It only strips
     * the browser's children.
     */
    private void removeQuietly(Component o) {
        if (o instanceof ViewBrowser) {
            ((ViewBrowser) o).removeAll();
        }
        else if (o instanceof FocusPanel) {
            ((FocusPanel)o).clear();
            ((FocusPanel)o).removeAll();
        }
        super.remove(o);
    }

    public Graph getSelected() {return selected;}
    public int getOffSetX() {return offsetx;}
    public int getOffSetY() {return offsety;}
    private void notifyMainWindowListeners(SketchWindowSizeEvent e) {
        Enumeration en = mainWindowListeners.elements();
        while(en.hasMoreElements()) {
            SketchWindowListener s = (SketchWindowListener) en.nextElement();
            s.updateSize(e);
        }
    }

    /**
     * Resets the world range and pixel width of the grid, then rescales. The bench bounds are set
     * from (0,0) without the offsets. For w = 800, x runs from 0 to 800 and listeners receive
     * (800, MAX_HEIGHT).
     */
    public void setMainWindowWidth(int w) {
        MAX_WIDTH = w;
        mainGraph.setxmin( 0);
        mainGraph.setxmax( MAX_WIDTH);
        mainGraph.setymin( - MAX_HEIGHT);
        mainGraph.setSize(new Dimension(w,mainGraph.getHeight()));
        mainGraph.setymax( 0);
        mainGraph.rescale();
        setBounds(0,0,MAX_WIDTH, MAX_HEIGHT);
        notifyMainWindowListeners(new SketchWindowSizeEvent(w, MAX_HEIGHT));
        updateUI();
    }

    /**
     * Same as the width setter but for height. For w = 300, y runs from -300 to 0 and the graph
     * keeps its current width.
     */
    public void setMainWindowHeight(int w) {
        MAX_HEIGHT = w;
        mainGraph.setxmin( 0);
        mainGraph.setxmax( MAX_WIDTH);
        mainGraph.setymin( - MAX_HEIGHT);
        mainGraph.setSize(new Dimension(mainGraph.getWidth(), w));
        mainGraph.setymax(0);
        mainGraph.rescale();
        setBounds(0,0,MAX_WIDTH, MAX_HEIGHT);
        notifyMainWindowListeners(new SketchWindowSizeEvent(MAX_WIDTH, w));
        updateUI();
    }

    /**
     * Does not call super.removeAll. Only ViewBrowser and FocusPanel children are removed (each
     * through remove, which clears again), so plain JPanels placed by setView stay on the bench.
     * The frame list is left untouched; clearPanels empties it as well.
     */
    public void removeAll() {
        Component [] c = getComponents();
        ApplicationBrowserManager pdm
            = PDMApplicationContext.getApplicationBrowserManager();
        pdm.removeAllBrowsers();
        for (int i = 0; i < c.length; i++) {
            if (c[i] instanceof ViewBrowser) {
                ((ViewBrowser) c[i]).clear();
                this.remove(c[i]);
            }
            else if (c[i] instanceof FocusPanel) {
                ((FocusPanel) c[i]).clear();
                this.remove(c[i]);
            }
        }
    }

    /**
     * Checks whether any child lines up with frame g. If none does, the tool panel is reset;
     * `parent` must be set first.
     */
    public void updateTools(XMGraph g) {
        Component [] c = getComponents();
        boolean found = false;
        for (int i = 0; i < c.length; i++) {
            // The values named mid* are half of each right and bottom edge, not the centre. For
            // example, a child at x 40 with width 200 gives 240/2 = 120, and a frame at x 42 with
            // width 203 gives 245/2 = 122. The difference of 2 passes, so right edges up to about
            // 5 pixels apart count as a match.
            int wi = c[i].getWidth() + c[i].getX();
            int hi = c[i].getHeight() + c[i].getY();
            int midw = wi/2;
            int midh = hi/2;
            int locx = (g.getXI() + g.getWidth())/2;
            int locy = (g.getYI() + g.getHeight())/2;
            if (midw <= locx + 2 && midw >= locx - 2) {

                if (midh <= locy+2  && midh >= locy-2) {
                    found = true;
                }
            }
        }
        if (!found) {
            parent.resetSketchToolPanel();
        }
    }

    /**
     * Shows the given component, for example the tools tabs built by setWorkBenchTools, in the
     * parent's tool area.
     */
    public void updateTools(JComponent j) {    parent.setToolPanel(j);   }

    public String getProjectLocation() {
        ProjectDB pdb = PDMApplicationContext.getCurrentUserProjectDB();
        return pdb.getRoot();
    }

    public boolean getGridSetting() {return mainGraph.getShowGrid() == true;}

    /**
     * Clears the bench and records one ContentRemoveAction per browser (kind 0) or focus panel
     * (kind 1) with its view name, so each removal can be undone. After that it empties the frame
     * list and pushes a state named "Clear Workbench" followed by the formatted date.
     */
    public void clearPanels_Undoable() {
        Component [] c = getComponents();
        ApplicationBrowserManager pdm
            = PDMApplicationContext.getApplicationBrowserManager();
        ApplicationUndoManager undo = PDMApplicationContext.getUndoManager();
        pdm.removeAllBrowsers();
        for (int i = 0; i < c.length; i++) {
            if (c[i] instanceof ViewBrowser) {
                ViewBrowser v = (ViewBrowser) c[i];
                View view = v.getView();
                // Looks up the frame one pixel inside the child's corner. getGraph tests edges
                // inclusively, so a point exactly on a shared border could match a neighbouring
                // frame listed earlier.
                XMGraph g = getGraph(v.getX()+1, v.getY()+1);
                undo.addEdit(new ContentRemoveAction(this, g, 0, view.getName()));
                v.clear();
                this.remove(c[i]);
            }
            else if (c[i] instanceof FocusPanel) {
                FocusPanel v = (FocusPanel) c[i];
                View view = v.getView();
                XMGraph g = getGraph(v.getX()+1, v.getY()+1);
                undo.addEdit(new ContentRemoveAction(this, g, 1, view.getName()));
                v.clear();
                this.remove(c[i]);
            }
        }
        // Empties the frames after the loop because the lookups above still need them.
        // XMGraphVector releases each graph as it goes.
        panels.removeAllElements();
    Date d = new Date();
    String dateval = ApplicationConstants.formatter.format(d);
    String mess = "Clear Workbench" + dateval;
    pushState(mess);
        repaint();
    }

    /**
     * removeAll clears the Swing children and then the frame list is emptied. No undo edit and no
     * state push are made, unlike clearPanels_Undoable.
     */
    public void clearPanels() {
        removeAll();
        panels.removeAllElements();
    }

    /**
     * Appends `selected` to the frames, even if it is null, and then forgets it.
     */
    public void commitSelected() {panels.addElement(selected);selected = null;}
    public void removeSelected() {selected = null;}

    public XMGraph getMainWindow() {return mainGraph;}
    private void setMode(int mode) {this.mode = mode;}

    /**
     * Writes the bench through LayoutPrinter and then refreshes the parent's template tree only
     * when a parent panel is set.
     */
    public void printLayout( File printLocation) {
        LayoutPrinter lp = new LayoutPrinter();
        lp.print(this, printLocation);
        if (parent != null)
        parent.reloadTempletTree();
    }

    public Enumeration getGraphs() {
        return panels.elements();
    }

    /**
     * Stores the coordinates only; nothing is repainted.
     */
    public void highlight(int x, int y) {
        currentx = x; currenty = y; int i = 0;
    }

    /**
     * Returns the first frame, in panels order, whose rectangle contains the point, with both
     * edges inclusive. A frame at x 40 with width 200 covers x 40 through 240. Returns null when
     * no frame matches.
     */
    public XMGraph getGraph(int x, int y) {
        Enumeration en = panels.elements();
        while (en.hasMoreElements()) {
            XMGraph g = (XMGraph) en.nextElement();
            if (g.getXI() <= x && g.getXI() + g.getWidth() >= x) {
                if (g.getYI() <= y && g.getYI() + g.getHeight() >= y) return g;
            }
        }
        return null;
    }

    /**
     * Converts the ends of the world range to pixels with X and Y. Because world y increases
     * upward, ymax (0) gives the top pixel and ymin gives the bottom. The left and top edges are
     * excluded and the right and bottom edges are included.
     */
    public boolean inMainGraphBounds(int x, int y) {
        if (x > mainGraph.X(mainGraph.getxmin())  && x <= mainGraph.X(mainGraph.getxmax()  ))
            if (y > mainGraph.Y(mainGraph.getymax())  && y <= mainGraph.Y(mainGraph.getymin())  )
                return true;
        return false;
    }

    /**
     * Applies the fixed grid style each time a graph becomes the main window, whether from
     * buildDefault or from setMainGraph.
     */
    public void setMainWindow(XMGraph g) {
        mainGraph = g;
        mainGraph.setForegroundColor(Color.black);
        mainGraph.setInset(0,0);
        mainGraph.setBackground(Color.white);
        mainGraph.setDisplayText(false);
        mainGraph.paintGrid(true);
    }

    public void addWindow(XMGraph g) {panels.addElement(g);}

    /**
     * Deselecting focus panels also deselects their frames through FocusPanel.setSelected. Frames
     * without a focus panel keep whatever selection they had.
     */
    public void selectGraph(XMGraph g) {
        deselectAllPanels();
        g.setSelected(true);
    }

    public void updateGraphListener(XMGraph g) {if (listener != null) listener.updateGraph(g);}
    public void setMainGraphBackground(Color c)    {        mainGraph.setBackground(c);    }
    /**
     * Returns 0 by 0 before a main graph exists instead of failing.
     */
    public Dimension getMainGraphSize()    {
        if (mainGraph != null) return new Dimension(mainGraph.getWidth(), mainGraph.getHeight());
        else return new Dimension(0,0);
    }

    /**
     * Runs r on the event thread and waits for it. invokeAndWait rejects calls made from the event
     * thread itself, so callers must be on another thread. Interruption and exceptions thrown by r
     * are logged.
     */
    void doUpdate(Runnable r) {
        try { SwingUtilities.invokeAndWait(r);}
        catch(Exception e) {e.printStackTrace();util.Log.err("error@doUpdate");}
    }

    public void printBookMark(File outputTo) {
        try {
           JAXBContext jc = JAXBContext.newInstance("views.persist.bookmark");
           jc.createUnmarshaller();
        } catch (JAXBException je) {
            je.printStackTrace();
        }
    }

    /**
     * Older writer, as its warning says. It builds a Bookmark with the file name, the grid size
     * and one Frame per frame graph in panels order.
     */
    public void saveBookmark(File outputTo) {
        Sys.displayWarning("DEPRECATED METHOD CALL: " + outputTo.getPath());
        Bookmark bookmark = new Bookmark();
        bookmark.name( outputTo.getName());
        int h = mainGraph.getHeight();
        int w = mainGraph.getWidth();
        bookmark.height(h);
        bookmark.width(w);
        List list = bookmark.frame();
        XMGraph g;
        for (int i = 0; i < panels.size();i++) {
            g = (XMGraph) panels.elementAt(i);
            Frame frame = new Frame();
            frame.title(g.getTitle());
            frame.view(g.getViewLink());
            frame.x(g.getXI());
            frame.y(g.getYI());
            frame.w(g.getWidth());
            frame.h(g.getHeight());
            list.add(frame);
        }
        try {// Create a FileOutputStream and marshal the bookmark into it

            // Validation runs before the stream is opened, so a bookmark that fails validation
            // never creates or truncates the file.
            bookmark.validate();

            FileOutputStream ostrm       = new FileOutputStream(outputTo);
            try{
               bookmark.marshal(ostrm);
               // The bookmark panel is refreshed only after marshalling succeeds. The finally
               // block closes the stream either way, and all errors are printed only.
               BookmarkPanel.refresh();
            }finally { ostrm.close(); }
        }catch(Exception be) {     be.printStackTrace();        }
    }


    /**
     * Writes the current layout as a formatted JAXB bookmark. It records the file name as the
     * bookmark name, the package name as the parser, the grid size, its background RGB and grid
     * flag, and one frame per frame graph with its view link, title and bounds.
     */
    public void saveBookmarkFile( File outputTo ) {
        try{
            JAXBContext jc = JAXBContext.newInstance( "views.persist.bookmark" );
            CBookmark b        = ObjectFactory.createCBookmark();
            String name        = outputTo.getName();
            String parser      = "views.persist.bookmark";
            int w             = mainGraph.getWidth();
            int h             = mainGraph.getHeight();
            b.setName(name);
            b.setParser(parser);
            b.setWidth(w);
            b.setHeight(h);
            MyColor col = ObjectFactory.createMyColor();
            // Because setBackground forwards its colour to the main graph, this is the last colour
            // passed to setBackground.
            Color c   = mainGraph.getBackground();
            col.setR(c.getRed());
            col.setG(c.getGreen());
            col.setB(c.getBlue());
            b.setColor(col);
            b.setShowGrid(mainGraph.getShowGrid());
            List l             = b.getFrames();
            for ( int i = 0; i < panels.size( ); i++ ) {
                XMGraph g = ( XMGraph ) panels.elementAt( i );
                views.persist.bookmark.Frame frame = ObjectFactory.createFrame();
                frame.setView( g.getViewLink() );
                frame.setTitle( g.getTitle() );
                frame.setX( g.getXI() );
                frame.setY( g.getYI() );
                frame.setWidth( g.getWidth() );
                frame.setHeight( g.getHeight() );
                l.add( frame );
            }
            Marshaller m = jc.createMarshaller();
            m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );
            FileOutputStream ostrm   = new FileOutputStream(outputTo);
            try {
                m.marshal( b, ostrm );
            } finally {
                ostrm.close( );
            }
            // The bookmark panel is refreshed only when marshal and close both succeed. JAXB or IO
            // failures show a warning naming the path.
            BookmarkPanel.refresh();
        }catch( JAXBException je ) { je.printStackTrace();
            Sys.displayWarning("Could not save bookmark: " + outputTo.getPath());
        }catch( IOException io ) { io.printStackTrace();
            Sys.displayWarning("Could not save bookmark: " + outputTo.getPath());
        }
    }

    /**
     * Snapshots the bench under message m and pushes it onto the application's workbench state
     * stack. clearPanels_Undoable and previewAll use it.
     */
    public void pushState(String m) {
        SketchBenchState sbs = new SketchBenchState(m, this);
        PDMApplicationContext.getWorkBenchStateManager().pushState(sbs);
    }

    /**
     * A null bookmark means parsing failed upstream, so the method logs and returns before any
     * loader runs or any listener is told. Otherwise a loader is started with a monitor that
     * appears immediately, and listeners receive code 0 with the bookmark name.
     */
    public void loadBookmark(Bookmark bookmark ) {
        if (bookmark == null) { /// the bookmark could not be parsed, provide user with output
            util.Log.err("appsketch- selbeNex.SketchBench::loadBookmark ( etc . ) : _sbookmark is null ");
            util.Log.err("\t\tFailed to load the bookmark.");
            return;
        }
        ProgressMonitor pm = new ProgressMonitor(ApplicationContext.getTopComponent(),
        "Loading...", "", 0, 100);
        pm.setMillisToDecideToPopup(0);
        pm.setMillisToPopup(0);
        new OldBookmarkLoader(this, pm, bookmark).start();
        String bmname = bookmark.name();
        notifySketchBenchListeners(
            new SketchBenchAction(0, bmname, this)
        );
    }

    /**
     * Listeners are kept in a Vector, so adding the same listener twice makes it hear each action
     * twice.
     */
    public void addSketchBenchListener(SketchBenchListener sn){
        actionListeners.addElement(sn);
    }
    public void removeSketchBenchListener(SketchBenchListener sn){
        actionListeners.removeElement(sn);
    }
    /**
     * Calls each listener in the order it was added.
     */
    private void notifySketchBenchListeners(SketchBenchAction sn){
        Enumeration en = actionListeners.elements();
        SketchBenchListener sl;
        while(en.hasMoreElements()) {
            sl = (SketchBenchListener) en.nextElement();
            sl.benchAction(sn);
        }
    }

    /**
     * Same flow as the Bookmark overload, but loads through BookmarkViewLoader and takes the name
     * from the view. A null view is logged and ignored.
     */
    public void loadBookmark(BookmarkView bookmarkView) {
        if (bookmarkView == null) { /// the bookmark could not be parsed, provide user with output
            util.Log.err("appsketch- selbeNex.SketchBench::loadBookmark ( etc . ) : _sbookmark is null ");
            util.Log.err("\t\tFailed to load the bookmark.");
            return;
        }
        ProgressMonitor pm = new ProgressMonitor(ApplicationContext.getTopComponent(),
        "***" , "", 0, 100);
        pm.setMillisToDecideToPopup(0);
        pm.setMillisToPopup(0);
        new BookmarkViewLoader(this, pm, bookmarkView).start();
        String bmname = bookmarkView.getName();
        notifySketchBenchListeners(
            new SketchBenchAction(0, bmname, this)
        );
    }


    /**
     * Loads every frame, even one that already has content. load reuses a matching FocusPanel
     * instead of stacking a second one.
     */
    public void loadAllViews() {
        for (int i = 0; i < panels.size();i++) {
            XMGraph g = (XMGraph) panels.elementAt(i);
            load(g);
        }
    }

    /**
     * Uses the same half-edge test as updateTools, restricted to FocusPanels, and returns the
     * first match in child order or null.
     */
    public FocusPanel getFocusPanel(XMGraph xmg) {
        Component [] c = getComponents();
        for (int i = 0; i < c.length; i++) {
            if (c[i] instanceof FocusPanel) {
                int wi = c[i].getWidth() + c[i].getX();
                int hi = c[i].getHeight() + c[i].getY();
                int midw = wi/2;
                int midh = hi/2;
                int locx = (xmg.getXI() + xmg.getWidth())/2;
                int locy = (xmg.getYI() + xmg.getHeight())/2;
                if (midw <= locx + 2 && midw >= locx - 2) {
                    if (midh <= locy+2  && midh >= locy-2) {
                        return ((FocusPanel) c[i]);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same test for any JPanel. FocusPanels and plain placeholder JPanels therefore both count,
     * whichever comes first in child order.
     */
    public JPanel getJPanelAt(XMGraph xmg) {
        Component [] c = getComponents();
        for (int i = 0; i < c.length; i++) {
            if (c[i] instanceof JPanel) {
                int wi = c[i].getWidth() + c[i].getX();
                int hi = c[i].getHeight() + c[i].getY();
                int midw = wi/2; int midh = hi/2;
                int locx = (xmg.getXI() + xmg.getWidth())/2;
                int locy = (xmg.getYI() + xmg.getHeight())/2;
                if (midw <= locx + 2 && midw >= locx - 2) {
                    if (midh <= locy+2  && midh >= locy-2) {
                        return ((JPanel) c[i]);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds an editable workbench for the frame's view link and puts it in the frame. The view is
     * loaded by name and renamed to the link, and its "tools" and "collections" objects come from
     * the project DB. Any exception, such as a view that fails to load, is printed and logged, and
     * the frame is left as it was.
     */
    public void load(XMGraph g) {
        try {
            ProjectDB pdb             = PDMApplicationContext.getCurrentUserProjectDB();
            String title              = g.getViewLink();
            View view                 = pdb.loadView( null,  title);
            view.setName( title);
            JWorkBenchTools wbTools   = (JWorkBenchTools)
                pdb.getWorkBenchObject( view, "tools" );
            CollectionManager cm      = new CollectionManager();
            Object o                  = pdb.getWorkBenchObject(view, "collections");
            Vector collectionLoaders  = new Vector();
            // The stored collections object may be a Vector of loaders, a single loader or
            // nothing. Each case becomes a Vector, which is empty for null.
            if (o instanceof Vector) {  collectionLoaders  = (Vector)o;  }
            else if (o != null) collectionLoaders.addElement(o);
            cm.setCollectionLoaders( collectionLoaders );
            JWorkBench wb             =   new JWorkBench( cm );
            wb.setView( view ); wb.setWorkBenchTools( wbTools );
            JWorkBenchPanel wbPanel   = new JWorkBenchPanel();
            wbPanel.setWorkBenchNoTools( wb );
            FocusPanel fp             = getFocusPanel(g);
            // Reuses a FocusPanel that lines up with the frame. A new one becomes
            // bench.selectedComponent through its constructor.
            if (fp == null) {
                fp                    = new FocusPanel(this, wbPanel, g);
            } else { fp.setWorkbenchPanel(wbPanel, g);}
            setLayout(null);
            add(fp);
            // FocusPanel.setBounds also resizes the frame, so frame and panel end up with
            // identical bounds.
            fp.setBounds(g.getXI(),g.getYI(),
            g.getWidth(), g.getHeight());
        } catch(Exception ex) {
        ex.printStackTrace();
        util.Log.err("selbeNex.SketchBench.loadViewForEditing:\n" +
        " Failed to load the JWorkBench for editing \n for editing. " +
        "send the following output to \n helpdesk@support.example ");
        }
    }

    /**
     * Places a read-only browser over frame g. The view link is trimmed before lookup, and a view
     * that loads as null, or whose load throws, is logged and nothing is added.
     */
    public void preview(XMGraph g) {
        ProjectDB pdb             = PDMApplicationContext.getCurrentUserProjectDB();
        String title              = g.getViewLink();
        if (title != null) title = title.trim();
        View view                 = null;
            try{
            view = pdb.loadView( null,  title);
            }catch(Exception ex) {
            ex.printStackTrace();
        }
                if (view == null) {
                util.Log.err( " FAILED TO LOAD THE PREVIEW "  + g.getTitle() + ", " + g.getViewLink());
                return;
                }
                ViewBrowser vb = new ViewBrowser(g.getTitle());
                ApplicationBrowserManager pdm
            = PDMApplicationContext.getApplicationBrowserManager();
                // Registering with the browser manager lets removeAllBrowsers drop this browser
                // later. The browser is added on top of whatever already occupies the frame.
                pdm.addViewBrowser( vb );
                vb.setView(view);
                if (g != null) {
                int x = g.getXI();
                int y = g.getYI();
            int w = g.getWidth();
            int h = g.getHeight();
            add(vb);
            vb.setBounds(x,y,w,h);
            }
            vb.repaint();
            updateUI();
    }

    /**
     * Same assembly as load, but it uses a view the caller supplies and does not rename it.
     * addNotify is called on the panel at the end, and any failure is only printed.
     */
    public void editView(XMGraph g, View view) {
    try {
        ProjectDB pdb             = PDMApplicationContext.getCurrentUserProjectDB();
        JWorkBenchTools wbTools   = (JWorkBenchTools)
                pdb.getWorkBenchObject( view, "tools" );
        CollectionManager cm      = new CollectionManager();
            Object o                  = pdb.getWorkBenchObject(view, "collections");
            Vector collectionLoaders  = new Vector();
            if (o instanceof Vector) {
                collectionLoaders  = (Vector)o;
            } else if (o != null) collectionLoaders.addElement(o);
            cm.setCollectionLoaders( collectionLoaders );
            JWorkBench wb             =   new JWorkBench( cm );
            wb.setView( view );
        wb.setWorkBenchTools( wbTools );
            JWorkBenchPanel wbPanel   = new JWorkBenchPanel();
            wbPanel.setWorkBenchNoTools( wb );
            FocusPanel fp             = getFocusPanel(g);
            if (fp == null) {
        fp                        = new FocusPanel(this, wbPanel, g);
        } else {
            fp.setWorkbenchPanel(wbPanel, g);
        }
        setLayout(null); add(fp);
            fp.setBounds(g.getXI(),g.getYI(),
            g.getWidth(), g.getHeight());
            fp.addNotify();
    } catch(Exception ex) {
        ex.printStackTrace();
    }
    }

    public void setGridVisible(boolean b) {
            mainGraph.paintGrid(b);
            this.repaint();
    }

    /**
     * Puts the bench in EDIT mode and clears it before the file loader starts, so loaded frames
     * never mix with old ones. Listeners receive code 0 with the file name.
     */
    public void loadBookmark(File bookmarkLocation ) {
        setMode(SketchBench.EDIT);
            clearPanels();
        new BookmarkFileLoader(this, bookmarkLocation).start();
        String bmtitle = bookmarkLocation.getName();
        notifySketchBenchListeners(
            new SketchBenchAction(0, bmtitle, this)
        );
    }

    /**
     * The bench itself always stays white. The requested colour goes to the main graph once one
     * exists, which is why getBackgroundColor always reports white.
     */
    public void setBackground(Color c ) {
        super.setBackground(Color.white);
        if (mainGraph != null) mainGraph.setBackground(c);
    }

    /**
     * Loads an old-format bookmark file and then locks every frame.
     */
    final void loadDeprecatedFrameWork(File bookmarkLocation ) {
        String fname = bookmarkLocation.getName();
        // The name counts as a bookmark when "xml" or "XML" appears after its first character or
        // it ends in ".bookmark". "a.xml" qualifies, but a name starting with "xml" and lacking
        // such an ending does not.
        boolean bmfile             = fname.indexOf("xml")  >0 || fname.indexOf("XML") > 0 || fname.endsWith(".bookmark");
        if (bmfile) {
            if (bookmarkLocation.exists()) {
                try {
                    // Create an InputStream filestream and unmarshall it
                    InputStream istrm      = new FileInputStream(bookmarkLocation);
                    try{
                        // Unmarshal errors and a null bookmark are both handled: exceptions are
                        // printed, and null is logged by loadBookmark. The lock then applies to
                        // whatever frames are in the list at that moment.
                        loadBookmark(Bookmark.unmarshal(istrm));
                        setLocked(true);
                    }finally { istrm.close(); }
                }catch( Exception be) {        be.printStackTrace();        }
            }
        }
    }


    public void reset(int mx, int my) {}
    public void step(int mx, int my) {}
    /**
     * Last text drawn by setMessage. It is compared by reference, so an equal string held in a
     * different object still triggers a redraw.
     */
    String prevMess = null;

    /**
     * Draws straight onto the screen instead of waiting for a repaint. It wipes a 19-pixel strip
     * from x 10 and writes the link text at (120,15). When the component is not displayable,
     * getGraphics gives null and nothing, not even prevMess, changes. A null message only wipes
     * the strip, and an empty one shows "No Link".
     */
    public void setMessage(String m) {
        Graphics g = getGraphics();
    if (g != null && m != prevMess) {// then repaint the message
            prevMess       = m;
            Dimension size = getSize();
            g .setColor(Color.white);
            g .setFont(ApplicationConstants.MediumFont);
        g.fillRect(10, 0, size.width, 19 );
            g.setColor(stringColor);
            if (m != null) {
            if (m.length() <= 0) {
            g.drawString("No Link" , 120, 15);
            } else {
            g .drawString("Link: " + m , 120, 15);
            }
            }
    }
        if (g != null) g.dispose();
    }

    /**
     * Paints the grid, then the axis labels, then each frame in panels order so later frames
     * overlap earlier ones, and finally the current link message on top.
     */
    public void render(int mx, int my, Graphics2D c) {
        if (mainGraph != null)  mainGraph.render(mx,my,c);
        /**
        * render the offset and the scale representation
        * of the x and y axis
        */
        int sp = 100;
        c.setFont(ApplicationConstants.SmallFont);
	c.setColor(Color.orange);
        int xaxis_s  = (int) mainGraph.getxmin(); int xaxis_e = (int) mainGraph.getxmax();
        int xaxis_y  = offsety;
	// X labels are placed every 100 world units below the top offset. With the defaults this draws
	// 0, 100, 200, 300 and 400; 500 is skipped because the loop stops before xmax.
	for (int i = xaxis_s; i < xaxis_e; i+= sp) {
	    c.drawString("" + i, mainGraph.X(i), xaxis_y + 20);
        }
        int yaxis_x   = offsetx + 2;
        c.setColor(Color. white);
        int yaxis_s   = (int) mainGraph.getymin(); int yaxis_e = (int) mainGraph.getymax();
	// Y values are negative, so the sign is flipped for display. The range -500 to 0 draws 500,
	// 400, 300, 200 and 100, and 0 is skipped.
	for (int i = yaxis_s; i < yaxis_e; i+=sp) {
            c.drawString("" + (i * -1), yaxis_x, mainGraph.Y(i));
	}
        Enumeration en = panels.elements();
        while(en.hasMoreElements()) {
            XMGraph g = (XMGraph) en.nextElement();
            g.render(mx,my,c,this);
        }
    c.setColor(stringColor);
        c.setFont(ApplicationConstants.MediumFont);
        if (Message.getLinkMessage() != null) {
        c.drawString("Link: " + Message.getLinkMessage() , 120, 15);
        }
    }

    /**
     * Applies the lock to every frame. When a sketch is attached, its view-editor listeners also
     * receive "lock: true" or "lock: false".
     */
    public void setLocked(boolean b) {
        for (int i = 0; i < panels.size(); i++) {
            ((XMGraph) panels.elementAt(i)).setLocked(b);
        }
    if (sketch != null) {
        ViewEditorAction vea = new ViewEditorAction(
            "lock: " + b, sketch);
            sketch.notifyViewEditorListeners(vea);
    }
    }

    /**
     * An empty bench reports unlocked. Otherwise the result is true only if every frame is locked.
     */
    public boolean getLocked() {
        if ( panels.size() <= 0) return false;
        boolean result = true;
        for (int i = 0; i < panels.size(); i++) {
            XMGraph g =  ((XMGraph) panels.elementAt(i));
            if (!g.getLocked()) result =  false;
        }
        return result;
    }

    private void deselectAllPanels() {
        Component [] c = getComponents();
        boolean found = false;
        for (int i = 0; i < c.length; i++) {
            if (c[i] instanceof FocusPanel) {
                ((FocusPanel)c[i]).setSelected(false);
            }
        }
    }

    /**
     * A BookmarkView replaces the whole layout. Any other view goes into each selected frame: a
     * ViewBrowser that lines up with the frame gets the new view after its old view is released
     * with argument 1.
     */
    public void setView(View v) {
            if(!(v instanceof BookmarkView)) {
            int size  = panels.size();
            for ( int i = 0; i < size; i++ ) {
                XMGraph g = ( XMGraph ) panels.elementAt( i );
                if(g.getSelected()==true) {
                    // we don't know the contents that this view
                    // contains, so replace the view of the browser occupying the
                    // registration bounds of the selected element
                    Component [] c = getComponents();
                    boolean found = false;
                    for (int j = 0; j < c.length; j++) {
                        int wi = c[j].getWidth() + c[j].getX();
                        int hi = c[j].getHeight() + c[j].getY();
                        int midw = wi/2;
                        int midh = hi/2;
                        int locx = (g.getXI() + g.getWidth())/2;
                        int locy = (g.getYI() + g.getHeight())/2;
                        if (midw <= locx + 2 && midw >= locx - 2) {
                            if(midh<= locy+2 && midh >= locy-2) {
                                // was the component a view browser?
                                if (c[j] instanceof ViewBrowser) {
                                    found = true;
                                    ViewBrowser viewBrowser=(ViewBrowser) c[j];
                                    View curview = viewBrowser.getView();
                                    if (curview != null) {
                                        curview.release(1);
                                    }
                                    viewBrowser.setView(v);
                                }
                            }
                        }
                    }
                    // With no matching browser, the frame gets an empty JPanel with its exact
                    // bounds. getJPanelAt can find that panel later.
                    if (!found) {
                        ViewBrowser viewBrowser=new ViewBrowser();
                        viewBrowser.setView(v);
                        if (g != null) {
                            if (g.getSelected()==true) {
                                int x = g.getXI();
                                int y = g.getYI();
                                int w = g.getWidth();
                                int h = g.getHeight();
                                /// an empty panel is placed here instead of the browser
                                JPanel j = new JPanel();
                                add(j);
                                j.setBounds(x,y,w,h);
                            }
                        }
                    }
                }
            }
            }else {
                loadBookmark((BookmarkView)v);
            }
    }

    /**
     * Wraps panel j in a new FocusPanel on the first selected frame only, then returns. The child
     * under the frame's top-left corner is removed first so the new panel does not sit on top of
     * old content. The new FocusPanel becomes the selected component through its constructor.
     */
    public void setViewWorkBench(JPanel j) {
        if (panels != null) {
            Enumeration en = panels.elements();
            while(en.hasMoreElements()) {
                XMGraph g = (XMGraph) en.nextElement();
                if(g.getSelected()==true) {
                    Component c = getComponentAt(g.getXI(), g.getYI());
                    if (c!=null) remove(c);
                    FocusPanel fp = new FocusPanel(this,j, g);
                    add(fp);
                    fp.setBounds(g.getXI(),g.getYI(),g.getWidth(),
                    g.getHeight());
                    this.updateUI();
                    return;
                }
            }
        }
        else {
            Log.warning(" the Panels vector were not found ");
        }

    }

    /**
     * Builds the side tools for a workbench panel: a "Tools" tab when tools exist and a
     * "Collections" tab that is always added. Collections shows one button per collection loader,
     * stacked vertically.
     */
    void setWorkBenchTools(JWorkBenchPanel j) {
        if (j != null) {
            JWorkBenchTools jt = j.getWorkbenchTools();
            JWorkBench jwb = j.getWorkBench();
            Vector v = jwb.getCollectionManager().getCollectionLoaders();
            int cnt  = 0;

JPanel jp_collectionLoaders = new JPanel();
jp_collectionLoaders.setLayout(new BoxLayout(jp_collectionLoaders, BoxLayout.Y_AXIS));
            Enumeration en = v.elements();
            while (en.hasMoreElements()) {
                final CollectionLoader cl = (CollectionLoader) en.nextElement();
                JButton jNewCollectionLoaderButton = new JButton(cl.getActionTitle());
                jNewCollectionLoaderButton.setForeground(Color.green);
                jNewCollectionLoaderButton.setBackground(Color.black);
                // Each loader reports the data it loads to this workbench, and pressing its button
                // runs the loader's own action.
                cl.addCollectionDataListener(
                new WorkBenchCollectionDataListener(jwb));
                jNewCollectionLoaderButton.addActionListener(
                cl.getActionListener());
                cnt++;
                jp_collectionLoaders.add(jNewCollectionLoaderButton);
            }
            JTabbedPane jtp = new JTabbedPane();
            if (jt != null) jtp.addTab("Tools", jt);
            jtp.addTab("Collections",jp_collectionLoaders);
jtp.setFont(ApplicationConstants.SmallFont);
            updateTools(jtp);
        }
    }

    /**
     * Same matching as setView, but the browser's previous view is not released. A new browser is
     * titled after the frame and registered with the manager. layout and repaint run even when
     * nothing was selected.
     */
    public void loadView(View v) {
        if (panels != null) {
            Enumeration en = panels.elements();
            while(en.hasMoreElements()) {
            XMGraph g = (XMGraph) en.nextElement();
            if(g.getSelected()==true) {
                // we don't know the contents that this view
                // contains, so look for a browser occupying the
                // registration bounds of the selected element
                Component [] c = getComponents();
                boolean found = false;
                for (int i = 0; i < c.length; i++) {
                    int wi = c[i].getWidth() + c[i].getX();
                    int hi = c[i].getHeight() + c[i].getY();
                    int midw = wi/2;
                    int midh = hi/2;
                    int locx = (g.getXI() + g.getWidth())/2;
                    int locy = (g.getYI() + g.getHeight())/2;
                    if (midw <= locx + 2 && midw >= locx - 2) {
                        if (midh <= locy+2  && midh >= locy-2) {
                            // was the component a view browser?
                            if (c[i] instanceof ViewBrowser) {
                            found = true;
                            ( (ViewBrowser)c[i]).setView(v);
                            }
                        }
                    }
                }
                if (!found) {
                    ViewBrowser viewBrowser=new ViewBrowser(g.getTitle());
                    PDMApplicationContext.getCurrentUserProjectDB();
                    ApplicationBrowserManager pdm
            = PDMApplicationContext.getApplicationBrowserManager();
                    pdm.addViewBrowser( viewBrowser );
                    viewBrowser.setView(v);
                    if (g != null) {
                        if (g.getSelected()==true) {
                            int x = g.getXI();
                            int y = g.getYI();
                            int w = g.getWidth();
                            int h = g.getHeight();
                            add(viewBrowser);
                            viewBrowser.setBounds(x,y,w,h);
                        }
                    }
                    viewBrowser.repaint();
                }
            }
            }
        }
        layout();
        this.repaint();
    }

    /**
     * Performs the same steps as loadView, including registering a new browser when no browser
     * lines up with a selected frame.
     */
    public void setView__(View v) {
    if (panels != null) {
        Enumeration en = panels.elements();
        while(en.hasMoreElements()) {
        XMGraph g = (XMGraph) en.nextElement();
        if(g.getSelected()==true) {
            // we don't know the contents that this view
            // contains, so look for a browser occupying the
            // registration bounds of the selected element
            Component [] c = getComponents();
            boolean found = false;
            for (int i = 0; i < c.length; i++) {
                int wi = c[i].getWidth() + c[i].getX();
                int hi = c[i].getHeight() + c[i].getY();
                int midw = wi/2;
                int midh = hi/2;
                int locx = (g.getXI() + g.getWidth())/2;
                int locy = (g.getYI() + g.getHeight())/2;
                if (midw <= locx + 2 && midw >= locx - 2) {
                    if (midh <= locy+2  && midh >= locy-2) {
                        // was the component a view browser?
                        if (c[i] instanceof ViewBrowser) {
                        found = true;
                        ( (ViewBrowser)c[i]).setView(v);
                        }
                    }
                }
            }
            if (!found) {
            ViewBrowser viewBrowser=new ViewBrowser(g.getTitle());
            PDMApplicationContext.getCurrentUserProjectDB();
            ApplicationBrowserManager pdm
            = PDMApplicationContext.getApplicationBrowserManager();
            pdm.addViewBrowser( viewBrowser );
            viewBrowser.setView(v);
                if (g != null) {
                    if (g.getSelected()==true) {
                        int x = g.getXI();
                        int y = g.getYI();
                        int w = g.getWidth();
                        int h = g.getHeight();
                        add(viewBrowser);
                        viewBrowser.setBounds(x,y,w,h);
                    }
                }
                viewBrowser.repaint();
            }
        }
        }
    }
    layout();
    this.repaint();
    }

    /**
     * Hands the switch back from preview to a PreviewDeactivator thread instead of doing it
     * inline.
     */
    private void deActivateViewPanels() {
        new PreviewDeactivator(this).start();
    }

    /**
     * Gives each selected frame that has no FocusPanel a fresh workbench. A FocusPanel counts as
     * the frame's content when its top-left corner lies within 2 pixels on each axis: a frame at
     * (40,60) and a panel at (42,59) match, but a panel at (43,60) does not.
     */
    public void loadEmptyAndSelectedViews() {
        if (panels != null) {
            Enumeration en = panels.elements();
            while(en.hasMoreElements()) {
            XMGraph g = (XMGraph) en.nextElement();
            if(g.getSelected() == true) {
                /// test the graph components to decide whether or not
                /// they contain the content
                boolean loadIt = true;
                Component [] c = getComponents();
                FocusPanel foundit = null;
                for (int i = 0; i < c.length; i++) {
                    if (c[i] instanceof FocusPanel) {
                        FocusPanel f = (FocusPanel) c[i];
                        if (f.getXMGraph() != null) {
                            int locx0 = g.getXI();
                            int locy0 = g.getYI();
                            int locx1 = f.getLocation().x;
                            int locy1 = f.getLocation().y;
                            if (Math.abs(locx0 - locx1) < 3) {
                                if (Math.abs(locy0 - locy1) < 3)
                                    loadIt = false;
                            }
                        }
                    }
                }
                if (loadIt) {
                try {
                    ProjectDB pdb             = PDMApplicationContext.getCurrentUserProjectDB();
                    String title              = g.getViewLink();
                    View view                 = pdb.loadView( null,  title);
                    view.setName( title);
                    JWorkBenchTools wbTools   =
                            (JWorkBenchTools)
                pdb.getWorkBenchObject( view, "tools" );
                    CollectionManager cm      = new CollectionManager();
                        Object o                  = pdb.getWorkBenchObject(view,
                        "collections");
                        Vector collectionLoaders  = new Vector();
                        if (o instanceof Vector) {
                        collectionLoaders  = (Vector)o;
                        } else if (o != null) collectionLoaders.addElement(o);
                        cm.setCollectionLoaders( collectionLoaders );
                        JWorkBench wb             =   new JWorkBench( cm );
                        wb.setView( view );
                wb.setWorkBenchTools( wbTools );
                        JWorkBenchPanel wbPanel   = new JWorkBenchPanel();
                        wbPanel.setWorkBenchNoTools( wb );
                // setViewWorkBench places the panel on the first selected frame in panels order,
                // not necessarily on g.
                setViewWorkBench(wbPanel);
                } catch(Exception ex) {
                    util.Log.err("selbeNex.SketchBench.loadViewForEditing:");
                    util.Log.err("selbeNex.SketchBench.loadViewForEditing:\n" +
                    " Failed to load the JWorkBench for editing \n for editing. " +
                    "send the following output to \n helpdesk@support.example ");
                    ex.printStackTrace();
                }
                }
            }
            }
        }
    }

    /**
     * Like loadEmptyAndSelectedViews, but it covers every frame, selected or not, and fills gaps
     * through load. It also strips each FocusPanel frame's text component while scanning.
     */
    public void loadAllEmptyViews() {
        if (panels != null) {
            Enumeration en = panels.elements();
            while(en.hasMoreElements()) {
                XMGraph g = (XMGraph) en.nextElement();
                //// test the graph components to decide whether or not
                ///// they contain the content
                boolean loadIt = true;
                Component [] c = getComponents();
                FocusPanel foundit = null;
                for (int i = 0; i < c.length; i++) {
                        if (c[i] instanceof FocusPanel) {
                        FocusPanel f = (FocusPanel) c[i];
                        f.getXMGraph().removeTextComponent();
                        if (f.getXMGraph() != null) {
                            int locx0 = g.getXI();
                            int locy0 = g.getYI();
                            int locx1 = f.getLocation().x;
                            int locy1 = f.getLocation().y;
                            if (Math.abs(locx0 - locx1) < 3) {
                                if (Math.abs(locy0 - locy1) < 3)
                                    loadIt = false;
                            }
                        }
                    }
                }
                if (loadIt) {load(g);}
            }
        }
    }


    /**
     * previewAll(true) fills every frame that lacks a workbench, then turns all FocusPanels into
     * browsers, loads living objects, pushes a dated state and sends code 4. Loading must come
     * before activation because activation converts only existing FocusPanels. previewAll(false)
     * starts the deactivator and sends code 5. The argument is returned as given.
     */
    public boolean previewAll(boolean b) {
        if (b) {
            setMode(PREVIEW);
            loadAllEmptyViews();
            activateViewPanels();
            loadLivingObjects();
            Date d = new Date();
            String dateval = ApplicationConstants.formatter.format(d);
            String mess = "Preview content: " + dateval;
            pushState(mess);
            notifySketchBenchListeners(
            new SketchBenchAction(4,
            "Preview Set", this)
            );
        } else {
            setMode(EDIT);
            deActivateViewPanels();
            notifySketchBenchListeners(
            new SketchBenchAction(5,
            "Edit Set", this)
            );
        }
        return b;
    }

    public int getMode() {return mode;}
    public void loadLivingObjects() {
        LoadLivingObjects llo = new LoadLivingObjects();
        llo.loadLivingObjects();
    }

    /**
     * Replaces every FocusPanel that holds a workbench view with a registered ViewBrowser of the
     * same size, titled after the frame. The view is released with argument 0 before the browser
     * takes it, and remove clears the focus panel. Errors are logged per panel and that panel
     * stays.
     */
    public void previewFocusPanels() {
        Component [] c = getComponents();
        PDMApplicationContext.getCurrentUserProjectDB();
        ApplicationBrowserManager pdm
            = PDMApplicationContext.getApplicationBrowserManager();
        // Unregisters all browsers first, so afterwards the manager holds only the browsers
        // created here.
        pdm.removeAllBrowsers();
        for (int i = 0; i < c.length; i++) {
            // was the component a focus panel?
            if (c[i] instanceof FocusPanel) {
                FocusPanel f = (FocusPanel) c[i];
                   Point location = f.getLocation();
                Dimension d = f.getSize();
                   JPanel j = f.getPanel();
                if (j != null) {
                    if (j instanceof JWorkBenchPanel) {
                        JWorkBenchPanel jwbp = (JWorkBenchPanel) j;
                        JWorkBench jwb = jwbp.getWorkBench();
                        if (jwb != null) {
                            View v = jwb.getView();
                            if (v != null) {
                                ViewBrowser viewBrowser=null;
                                try {
                                    String name = f.getXMGraphTitle();
                                    viewBrowser =  new ViewBrowser(name);
                                    v = jwb.getView();
                                    v.release( 0);
                                    View vx = v;
                                    if (vx == null) {
                                        util.Log.err(
                            " COULD NOT LOAD THE VIEW : " + v.getName());
                                    } else {
                                        viewBrowser.setView(vx);
                                    }
                                    add(viewBrowser);
                                    viewBrowser.setBounds(
                                                          location.x,
                                                          location.y,
                                                          d.width, d.height
                                                          );
                                    pdm.addViewBrowser(viewBrowser);
                                    f.setVisible(false);
                                    remove(f);
                                } catch(Exception ex) {
                                    ex.printStackTrace();
                                    util.Log.err(" FAILED TO LAOD THE VIEW  ");
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Same swap as previewFocusPanels, but it also deselects the frame and keeps its view link in
     * step with whatever the new browser loads.
     */
    public void activateViewPanels() {
        Component [] c = getComponents();
        PDMApplicationContext.getCurrentUserProjectDB();
        ApplicationBrowserManager pdm
            = PDMApplicationContext.getApplicationBrowserManager();
        pdm.removeAllBrowsers();
        for (int i = 0; i < c.length; i++) {
            // was the component a focus panel?
            if (c[i] instanceof FocusPanel) {
                FocusPanel f = (FocusPanel) c[i];
                   Point location = f.getLocation();
                Dimension d = f.getSize();
                   JPanel j = f.getPanel();
                if (j != null) {
                    if (j instanceof JWorkBenchPanel) {
                        JWorkBenchPanel jwbp = (JWorkBenchPanel) j;
                        JWorkBench jwb = jwbp.getWorkBench();
                        if (jwb != null) {
                            View v = jwb.getView();
                            if (v != null) {
                                ViewBrowser viewBrowser=null;
                                try {
                                    String name = f.getXMGraphTitle();
                                    viewBrowser =  new ViewBrowser(name);
// Looks 5 pixels inside the panel's corner so the point falls inside the frame rather than on its
// edge. When no frame is found, the exception is caught below, and the focus panel is left in
// place with no browser added.
XMGraph ggraph = getGraph(location.x + 5, location.y + 5);
ggraph.setSelected(false);
viewBrowser.addViewListener(
new ViewListener(){
public void viewLoaded(View view) {
ggraph.setViewLink(view.getName());
}
}
);
                                    viewBrowser.setView(jwb.getView());
                                    add(viewBrowser);
                                    viewBrowser.setBounds(
                                                          location.x,
                                                          location.y,
                                                          d.width,
                                                          d.height
                                                          );
                                    pdm.addViewBrowser(viewBrowser);
                                    f.setVisible(false);
                                    f.clear();
                                    remove(f);
                                } catch(Exception ex) {
                                    ex.printStackTrace();
                                    util.Log.err(" FAILED TO LAOD THE VIEW  ");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only selected frames are checked.
     */
    public boolean isInsideText(int x, int y) {
        int size = panels.size();
        for (int i = 0; i < size; i++) {
            XMGraph g = (XMGraph) panels.elementAt(i);
            if (g.getSelected() == true) {
                if (g.isInsideText(x,y)) return true;
            }
        }
        return false;
    }

    /**
     * Checks every frame, selected or not, and turns on editing for the text line under the point
     * in each frame that contains it.
     */
    public void setEditable(int x, int y) {
        int size = panels.size();
        for (int i = 0; i < size; i++) {
            XMGraph g = (XMGraph) panels.elementAt(i);
            if (g.isInsideText(x,y)) {g.setEditable(g.getLine(x,y), true);}
        }
    }

    /**
     * Unregisters all browsers and then removes the bench's browser and focus-panel children; the
     * frame list is kept.
     */
    public void removeBrowsers() {
            PDMApplicationContext.getCurrentUserProjectDB();
             ApplicationBrowserManager pdm
            = PDMApplicationContext.getApplicationBrowserManager();
          pdm.removeAllBrowsers();
            removeAll();
            repaint();
    }

    /**
     * Builds a standalone browser view of the layout. It is the size of the main grid and has one
     * ViewBrowser per frame, with offsets subtracted so a frame at (40,60) lands at (30,40).
     */
    public NSDLBrowserView createNSDLBrowserView() {
        NSDLBrowserView nsbv = new NSDLBrowserView();
        ProjectDB cpdb = PDMApplicationContext.getCurrentUserProjectDB();
        nsbv.setSize(mainGraph.getSize());
        Enumeration en = panels.elements();
        while (en.hasMoreElements()) {
        XMGraph g = (XMGraph) en.nextElement();
            View v             = null;
            String title = g.getViewLink();
            if (title != null) title = title.trim();
            // Picks a view for each frame. No link gives an OnboardCamera. A plain name (no "("
            // after the first character and no "load." prefix) is loaded from the DB, falling back
            // to a camera on null or error. Any other link is handled by the parenthesis branch
            // below.
            if (title == null) v = new OnboardCamera();
            else if (title.indexOf("(") <= 0
            && !title.startsWith("load.")) {
            try{
            v = cpdb.loadView( null,  title);
                if (v == null)  v              = new OnboardCamera();
            }catch(Exception ex) {
                v = new OnboardCamera();
            }
        } else {
        // Only an opening parenthesis after index 4 is parsed: for "shape(abc)" the text "abc"
        // goes to ViewFactory. For "view(abc)" the parenthesis is at index 4, and links starting
        // with "load." are also not parsed in this branch, so such frames get a browser with no
        // view.
        if (title.indexOf("(") > 4) {
            title = title.substring(
        title.indexOf("(")+1, title.lastIndexOf(")"));
        if (title != null && title.length() > 0) {
        v             = ViewFactory.loadViewFromString(title );
        }
        }
        }
            ViewBrowser vb = new ViewBrowser();
            vb.setTitle(g.getTitle());
            vb.setView(v);
            // The browser keeps the untrimmed link as its id, while lookups above used the trimmed
            // one.
            vb.setViewID(g.getViewLink());
            if (g != null) {
                int x = g.getXI() - offsetx;
                int y = g.getYI() - offsety;
                int w = g.getWidth();
                int h = g.getHeight();
                nsbv.addViewBrowser(vb,new Point(x,y),new Dimension(w,h));
            }
        }
        return nsbv;
    }

    /**
     * Saves the workbench view of the selected FocusPanel, then copies the saved name into the
     * panel label and the frame's link. Without a selected panel, or with one that does not hold a
     * workbench, it only logs.
     */
    public void saveSelectedView() {
        if (selectedComponent != null) {
            JPanel j = selectedComponent.getPanel();

            if (j != null && j instanceof JWorkBenchPanel) {
                final JWorkBenchPanel jwb = (JWorkBenchPanel) j;
                JWorkBench jwbn = jwb.getWorkBench();
                final SaveView sv = new SaveView(jwb);
                sv.saveView();
                selectedComponent.updateContentName();
        } else {
        util.Log.err("SketchBench-->saveSelectedView:: The " +
        "panel object on the SketchBench is not a  JWorkBenchPanel ");
        }
        } else {// no focus panel is selected
            util.Log.warning("Save view warning: " +
            "There is currently no workbench selected.");
        util.Log.warning("Click on the blue bar above the view object " +
            "to select a view panel.");
        }
    }

    /**
     * Saves every FocusPanel's workbench, using the save path that checks the current name.
     */
    public void saveAllViews() {
        Component [] c = getComponents();
        for (int i = 0; i < c.length; i++) {
            if (c[i] instanceof FocusPanel) {
                JPanel j = ((FocusPanel)c[i]).getPanel();
                if (j != null) {
                    if (j instanceof JWorkBenchPanel) {
                        JWorkBenchPanel jwb = (JWorkBenchPanel) j;
                        JWorkBench jwbn = jwb.getWorkBench();
                        final SaveView sv = new SaveView(jwb);
                        sv.saveViewCheckCurrentName();
                    }
                }
            }
        }
    }

    /**
     * The undo action captures the bounds before removal so undo can restore the panel in place.
     * The edit is registered only after the panel is gone and the tool panel is reset, which needs
     * `parent` set.
     */
    public void killPanel(JPanel p) {
        KillPanelAction kp = new KillPanelAction(this, p,p.getBounds());
        ApplicationUndoManager pm =    PDMApplicationContext.getUndoManager();
        remove(p);
        parent.resetSketchToolPanel();
        this.layout();
        repaint();
        pm.addEdit(kp);
    }

    ////
    // releases removed graphs from their parent
static    class XMGraphVector extends Vector {
private final SketchBench bench;
XMGraphVector(SketchBench bench){
super();
this.bench = bench;
}

        public void addElement(Object o){
        super.addElement(o);
        }

        public boolean removeElement(Object o) {
        if(o  instanceof XMGraph) {
            XMGraph abstractpicn = (XMGraph) o;
            abstractpicn.releaseFromParent(); };            return super.removeElement(o);
        }

        public void removeAllElements() {
            Enumeration en = elements();
            while (en.hasMoreElements()) {
                final Object pictureNode = en.nextElement();
                if(pictureNode instanceof XMGraph) {
                    XMGraph node = (XMGraph) pictureNode;
                    node.releaseFromParent();
                }

            }
            super.removeAllElements();
        }
    }

    /**
     * Only layout type 0 has an effect, and only when the selected FocusPanel holds a workbench
     * panel.
     */
    public void setCurrentFocusPanelLayout(int layoutType) {
        FocusPanel fp = getSelectedFocusPanel();
        if (fp != null) {
            if (layoutType == 0) {
                JWorkBenchPanel jwbp = fp.getWorkBenchPanel();
                if (jwbp != null)
                jwbp.activateLayout(layoutType);
            }
        }

    }

    public FocusPanel getSelectedFocusPanel() {
        return selectedComponent;
    }

    /**
     * Only an XMGraph is accepted. Other Graph types are ignored and the current grid is kept.
     */
    public void setMainGraph(Graph g) {
        if (g instanceof XMGraph) {
            setMainWindow((XMGraph) g);
        }
    }

    /**
     * Replaces the frame list only when v is non-empty and starts with an XMGraph. The replacement
     * is the caller's own Vector, so later removals no longer detach graphs as XMGraphVector does.
     */
    public void setSubGraphs(Vector v) {
        if (v.size() > 0) {
            if (v.firstElement() instanceof XMGraph) {
                panels = v;
            }
        }
    }

    /**
     * Only XMGraph frames can be loaded. Anything else is ignored.
     */
    public void loadGraph(Graph g) {
        if (g instanceof XMGraph) {
                load((XMGraph)g);
        }
    }

    public Graph getMainGraph() {
        return getMainWindow();
    }

    public Vector getSubGraphs() {
        return  panels;
    }

    public Color getBackgroundColor() {
        return getBackground();
    }

    /**
     * Reads the flag from the main graph, so it needs buildDefault or setMainGraph to have run.
     */
    public boolean getGridVisible() {
        return mainGraph.getShowGrid();
    }

    /**
     * Text event for title edits. The text is read from a JTextField source once, at construction,
     * and stays empty for other sources. textValueChanged treats a type of 0 (CONTENT_TITLE) as
     * the view name and any other type as the frame title.
     */
    static class MyTextEvent extends TextEvent {
        private int type                  = 0;
        private String text = "";
private final SketchBench bench;
        MyTextEvent(SketchBench bench, Object source, int runtype,
        int type) {
            super(source, runtype);this.bench = bench;
            this.type = type;
            if (source instanceof JTextField) {
            this.text = ((JTextField)source).getText();
        }
        }
        public int getType(){return type;}
        public String getText(){return text;}
    }

    /**
     * Modal naming dialog: an option pane holds the prompt word and a text field with Enter and
     * Cancel. Closing the window does nothing by itself and is handled by NameDialogCloser.
     * Pressing Enter in the field and the pane's answer changes are handled by their own
     * listeners, which are expected to fill typedText for getValidatedText.
     */
    static class CustomDialog extends JDialog {
        String typedText       = null;
        String magicWord       = null;
        JOptionPane optionPane = null;
        TextListener listener   = null;
        int type               = 0;
final SketchBench bench;
        public String getValidatedText() {return typedText;    }
        public CustomDialog(SketchBench bench, java.awt.Frame aFrame, TextListener t,
        String word, String text, int _type){
            super(aFrame, true);this.bench = bench;
            this.typedText = null;
            this.listener = null;
            this.type = 0;
            this.magicWord = word;
            this.type = _type;
            setTitle("Name");
            this.listener = t;
            String msgString1 = "" + magicWord;
            JTextField textField = new JTextField(10);
            Object[] array = {msgString1, textField};
            //Create an array specifying the number of dialog buttons
            //and their text.
            Object[] options = {"Enter", "Cancel"};

            //Create the JOptionPane.
            optionPane = new JOptionPane(array,
                                            JOptionPane.PLAIN_MESSAGE,
                                            JOptionPane.YES_NO_OPTION,
                                            null,
                                            options,
                                            options[0]);
            //Make this dialog display it.
            setContentPane(optionPane);
            //Handle window closing correctly.
            setDefaultCloseOperation(
            DO_NOTHING_ON_CLOSE);
            addWindowListener(new NameDialogCloser(this));

            textField.setText(text);
            textField.addActionListener(new NameDialogEnterListener(this));
            optionPane.addPropertyChangeListener(
                new NameDialogAnswerListener(this, textField));
        }
    }


    /**
     * Wraps a content panel, normally a JWorkBenchPanel, with title and view buttons, a kill label
     * and a drag border, and ties it to one frame graph. Its border insets (top 10, left 0, bottom
     * 10, right 10) drive the move and resize hit tests in DragMouseManager.
     */
    static class FocusPanel extends JPanel implements TextListener {
        public static final int CONTENT_TITLE = 0;
        public static final int CONTAINER_TITLE = 1;
        JPanel panel                     = null;
        private Font supersmallfont           = new Font("Helvetica", Font.PLAIN, 10);
        JTextField panelLabel            = new JTextField ();
        JTextField viewLabel             = new JTextField ();
        JButton viewLabelButton          = new JButton();
        JButton panelLabelButton         = new JButton();
        private boolean selected         = true;
        XMGraph graph                    = null;
        View wview                       = null;
        private JLabel killLabel         = new JLabel("x");
        private Insets focusInsets           = new Insets(0,0,10,10);
final SketchBench bench;
        /**
         * Building a FocusPanel selects it. The previous bench.selectedComponent is deselected and
         * this panel takes its place, so a load or swap that creates one also moves the selection.
         */
        FocusPanel(SketchBench bench, JPanel panel, XMGraph xmg) {
            this.bench = bench;
            setLayout(null);
            EmptyBorder eb = new EmptyBorder(0,0,0,0);
            EmptyBorder eb2 = new EmptyBorder(10,0,10,10);
            setBorder(new CompoundBorder(eb, eb2));
            DragMouseManager dmm = new DragMouseManager(bench, this, bench);
            addMouseMotionListener(dmm);
            addMouseListener(dmm);
            this.panel                   = panel;
                this.graph                   = xmg;
                   String title                = xmg.getTitle();
        String viewLink                 = xmg.getViewLink();
           viewLabel.setText(viewLink);
            panelLabel.addFocusListener(new FrameTitleFocusListener(this));
            viewLabel.addFocusListener(new ViewNameFocusListener(this));
            killLabel.setBackground(Color.white);
            add(killLabel);
            add(this.panel);
            viewLabelButton                   = new JButton(viewLink);
            panelLabelButton                  = new JButton(title);
            viewLabelButton.addActionListener(new RenameViewAction(this));
            panelLabelButton.addActionListener(new RetitleFrameAction(this));
            add(panelLabelButton);
            add(viewLabelButton);
            killLabel.addMouseListener(new KillLabelListener(this));
            if (this.panel instanceof JWorkBenchPanel) {
            JWorkBenchPanel jwbp = (JWorkBenchPanel) this.panel;
                if (jwbp != null) {
                    JWorkBench jwb = jwbp.getWorkBench();
                    wview          = jwb.getView();
                    if (wview != null) {
                        String n = wview.getName();
                        // Falls back to the frame title when the view name is null, empty or
                        // contains "untitled_". A view named "untitled_3" in a frame titled "Map"
                        // shows "Map".
                        if (n == null || n.length() <= 0 || n.indexOf("untitled_") >= 0) n = title;
                        viewLabel.setText(n);
                    }
                }
            }
            panelLabel.addCaretListener(new FrameTitleCaretListener(this));
            viewLabel.addCaretListener(new ViewNameCaretListener(this));
            panelLabel.setText(title);
            panelLabel.setBackground(Color.black);
            panelLabel.setForeground(Color.blue);
            viewLabel.setBackground(Color.black);
            viewLabel.setForeground(Color.yellow);
            panelLabel.setFont(supersmallfont);
            viewLabel.setFont(supersmallfont);
            viewLabelButton.setFont(supersmallfont);
            panelLabelButton.setFont(supersmallfont);
            setBackground(Color.red);
            if (bench.selectedComponent != null) bench.selectedComponent.setSelected(false);
            bench.selectedComponent = this;
            setSelected(true);
            addMouseListener(new FocusPanelSelector(this));
            killLabel.setVisible(true);
            this.panel.setVisible(true);
            this.panel.layout();
            validate();
            layout();
        }

        /**
         * Only MyTextEvent carries the text and its target; other text events are ignored.
         */
        public void textValueChanged(TextEvent te) {
            if (te instanceof MyTextEvent) {
                MyTextEvent mte = (MyTextEvent)te;
                if (mte.getType() == CONTENT_TITLE) {
                setContentTitle(mte.getText());
                } else {
                setContainerTitle(mte.getText());
                }
            }
        }

        /**
         * Rewrites the field only when it differs, so an edit made in the field is not written
         * back over itself. The button and the frame's view link always follow the new text.
         */
        private void setContentTitle(String s) {
            if (!s.equals(viewLabel.getText())) viewLabel.setText(s);
            viewLabelButton.setText(s);
            if (graph != null) graph.setViewLink(s);
        }

        private void setContainerTitle(String s) {
            if (!s.equals(panelLabel.getText())) panelLabel.setText(s);
            panelLabelButton.setText(s);
            if (graph != null) graph.setTitle(panelLabel.getText());
        }

    /**
     * On showing, gives the workbench the view's interaction model at index 2 when both exist.
     * getWorkBenchPanel's cast holds here because wview is only ever non-null while the panel is a
     * JWorkBenchPanel.
     */
    public void setVisible(boolean b) {
        super.setVisible(b);
        if(b==true) {
        View v = getView();
        if (v != null) {
            InteractionModel view_Imap = v.getInteractionModel(2);
        JWorkBench wbTemp = getWorkBenchPanel().getWorkBench();
            if (view_Imap != null && wbTemp        != null) {
            wbTemp.setInteractionModel(view_Imap);
            }
        }
        }
    }

    public String getXMGraphTitle(){return graph.getTitle();}
        public XMGraph getXMGraph(){return graph;}
        public void setLocked(boolean b) {
                if (graph != null) graph.setLocked(b);
        }

    public boolean getLocked() {
        if (graph != null) return graph.getLocked();
        return false;
    }

    /**
     * Detaches the view from the workbench without notifying, then releases it with argument 0.
     * The panel itself stays in place, and wview keeps pointing at the released view.
     */
    public void clear() {
        if (panel != null)  {
            if (panel instanceof JWorkBenchPanel) {
                /// release the view the workbench is holding
        JWorkBenchPanel jwbp = (JWorkBenchPanel) panel;
            if (jwbp != null) {
            JWorkBench jwb = jwbp.getWorkBench();
            wview = jwb.getView();
            jwb.setViewQuietly(null);
                if (wview != null)  {
                wview.release(0);
                }
            }
            }
        }
    }

        /**
         * The frame is set before clear, which releases the old view. Then the old panel is
         * swapped for the new one, and setSelected reapplies the selected layout to the new panel.
         */
        public void setWorkbenchPanel(JPanel panel,XMGraph graph) {
                this.graph = graph;
                clear();
                this.remove(this.panel);
                this.panel = panel;
                wview = (panel instanceof JWorkBenchPanel)
                    ? ((JWorkBenchPanel) panel).getWorkBench().getView() : null;
        add(this.panel);
                validate();
                layout();
                setSelected(true);
        }

        /**
         * Needs a frame graph, because selection is mirrored onto it. When selected, there is a
         * red strip 13 pixels high with buttons and the content is inset: a 200 by 150 panel puts
         * its content at (0,13) with size 190 by 127. When unselected, the buttons collapse, the
         * content starts at y 9 with full width, and the strip turns dark grey.
         */
        public void setSelected(boolean b) {
                this.selected = b;
                graph.setSelected(b);
            if (b==true) {
                setBackground(Color.red);
                                panel.setBounds(0+focusInsets.left,
                                        13+focusInsets.top,
                                        getSize().width-focusInsets.right,
                                        getSize().height-13-focusInsets.bottom);
                panelLabelButton.setBounds(3,0, 90, 12);
                                viewLabelButton.setBounds(100,0,90,12);
                                killLabel.setBounds(getSize().width - 10, 1, 8 ,10);
                            layout();
                        }
            else {
                                    panel.setBounds(0,9,getSize().width,
                                            getSize().height - 9);
                viewLabelButton.setBounds(0,0,0,0);
                panelLabelButton.setBounds(0,0,0,0);
                    killLabel.setBounds(getSize().width - 10, 1, 8 ,10);
                    setBackground(Color.darkGray);
                    validate();
                    panel.layout();
                                    layout();
                        }
        }

        public JPanel getPanel(){return panel;}

        public View getView(){return wview;}

        protected void updateContentName() {
                if (wview != null) {
                        viewLabel.setText(wview.getName());
                        if (graph != null) graph.setViewLink(wview.getName());
                   }
        }

        /**
         * Reapplies the inner layout for the new size, using a 12-pixel strip when selected. It
         * then gives the frame graph the same bounds. setLocation and setSize also reach this
         * method, so dragging or resizing a panel moves its frame with it.
         */
        public void setBounds(int x,int y,int width, int height) {
                super.setBounds(x,y,width,height);
                    int mintotal_w = 0+ focusInsets.left;
                int mintotal_h = 12 + focusInsets.top;
                int maxtotal_w = width - focusInsets.right;
                int maxtotal_h = height - 12 - focusInsets.bottom;
                if (selected) {
                killLabel.setBounds(getSize().width - 10, 1, 8 ,10);
                    panel.setBounds(0 + focusInsets.left,
                            12 + focusInsets.top,
                            width - focusInsets.right,
                            height - 12 - focusInsets.bottom);
            } else {
                panel.setBounds(0,9,width,height - 9);
            }
                    if (graph!=null) graph.setBounds(x,y,width,height);
            }

        public String getPanelLabel(){return panelLabel.getText();}

        public String getViewLabel(){return viewLabel.getText();}

        /**
         * In the thin unselected strip, draws the frame title at x 2 and the view name at x 90 in
         * yellow, because the buttons are hidden in that state.
         */
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
                if (!selected) {
                        g.setColor(Color.yellow);
                        g.setFont(supersmallfont);
                        if (graph != null)
                        g.drawString(graph.getTitle(),2,9);
                        if (wview != null && wview.getName() != null)
                        g.drawString(wview.getName(),90,9);
        }
        }

        /**
         * The cast fails with ClassCastException when the panel is a plain JPanel, as happens with
         * setViewWorkBench callers that pass one.
         */
        public JWorkBenchPanel getWorkBenchPanel() {return (JWorkBenchPanel)
            panel;}
    }

    /**
     * Reports one step of a multi-frame load: the note shows the frame and view titles, and the
     * progress is index/max as a percentage. Loading 3 of 4 gives 75. It calls updateUI, so it is
     * meant to run on the event thread, for example through doUpdate.
     */
    class MyRunnablePanelLoader implements Runnable {
        float index = 0; float max = 1;
        String graphTitle = ":";String viewTitle   = "";
        ProgressMonitor pm             = null;
        MyRunnablePanelLoader(ProgressMonitor pm,
        int loadIndex, int maX, String gTitle, String vTitle) {
            index = loadIndex; max = maX; graphTitle = gTitle; viewTitle = vTitle; this.pm = pm;
        }
        public void run() {
            pm.setNote( "" + graphTitle + ", " + viewTitle);
            pm.setProgress((int)  ((index/max) * 100));
            updateUI();
        }
    }

    ////
    // forwards the graph under a mouse press to the selected graph listener
    static class HighLightGraphMouseMotionListener    extends MouseAdapter
    implements MouseMotionListener {
        /**
         * Forwards the frame under a mouse press to the bench's selected-graph listener; movement
         * and drags are ignored. The constructor's second argument is not stored.
         */
        private XMGraph selectedGraph = null;
private final SketchBench bench;
        public HighLightGraphMouseMotionListener(SketchBench bench, SketchBench sketchbench) {
            this.bench       = bench;
            this.selectedGraph = null;
        }

        public void mouseMoved(MouseEvent me) {
        }

        public void mouseDragged(MouseEvent me) {
        }

        public void mousePressed(MouseEvent me) {
            selectedGraph = bench.getGraph(me.getX(),me.getY());
            if (selectedGraph != null) {
                if (bench.listener != null) bench.listener.updateGraph(selectedGraph);
            }
        }
    }

    ////
    //
    static class SketchBenchRuler extends JSlider    implements MouseMotionListener {
        private final SketchBench bench;

        public SketchBenchRuler(SketchBench bench, int orientation, int minimum, int maximum, int init) {
            super(orientation, minimum, maximum, init);this.bench = bench;
            Font mysmallestfont = new Font("Helvetica", Font.PLAIN, 8);
            setFont(mysmallestfont);
        }

       public void mouseMoved(MouseEvent me) {
            bench.mainGraph.rescale();
            if (getOrientation() == HORIZONTAL) {
                setValue((int)bench.mainGraph.Xwc(me.getX()-(bench.offsetx*2)));
            }
            else {
                // The vertical value is counted from the top: a world y of -120 gives 500 - 120 =
                // 380 with the default height.
                setValue(bench.MAX_HEIGHT - (int)Math.abs(bench.mainGraph.Ywc(me.getY()-(bench.offsety*2))));
            }
       }
       public void mouseDragged(MouseEvent me) {
            bench.mainGraph.rescale();
            if (   getOrientation() == HORIZONTAL  ) {
            setValue((int)bench.mainGraph.Xwc(me.getX()-(bench.offsetx*2)));
            }
            else {
                setValue(bench.MAX_HEIGHT - (int)Math.abs(bench.mainGraph.Ywc(me.getY()-(bench.offsety*2))));
            }
       }
   }


///
////
// mouse event inner class: moves and resizes a focus panel
    static class DragMouseManager extends MouseMotionAdapter implements MouseListener {
        Rectangle rect;
        FocusPanel panel     = null;
        JPanel top           = null;
        int orig_offsetx     = 0;
        int orig_offsety     = 0;
        int origLocationx    = 0;
        int origLocationy    = 0;
        boolean INSIDE       = true;
        boolean MV           = false;
private final SketchBench bench;
        DragMouseManager(SketchBench bench, FocusPanel p, JPanel top) {
            this.bench = bench;
            rect = new Rectangle();
            this.panel = p;this.top = top;
            orig_offsetx = 0;orig_offsety = 0;origLocationx = 0;origLocationy = 0;
            INSIDE = true; MV=false;
        }

        /**
         * Only runs the border test; the pointer is not changed.
         */
        public void mouseMoved(MouseEvent me)  {
        CompoundBorder cb= (CompoundBorder) panel.getBorder();
            if(isInsideBorder(me.getX(),me.getY())) {
            }
        }
        public void mouseDragged(MouseEvent me)  {
            // Locked frames ignore both moving and resizing.
            if (panel.getLocked()) return;
            CompoundBorder cb= (CompoundBorder) panel.getBorder();
            int x = me.getX();
            int y = me.getY();
            if(isInsideBorderTop(x,y)) {
                rect = panel.getBounds(rect);
                // Works in bench pixels, so the shift does not depend on where the panel currently
                // is. A press at local (50,5) on a panel at (100,100) records (150,105); a drag to
                // local (60,8) gives (160,108), so the panel moves to (110,103).
                int xx = x + panel.getLocation().x;
                int yy = y + panel.getLocation().y;
                int offix = origLocationx + xx -orig_offsetx;
                int offiy = origLocationy + yy -orig_offsety;
                // Rejects a move that would take the panel to x or y of 0 or less, which keeps it
                // off the bench's top and left edges.
                if (offix <=0 || offiy <= 0) return;
                MV = true;
                panel.setLocation(offix,offiy);
            }else if (isInsideBorderNotTop(x,y)) {
            Dimension d = panel.getSize();
            // Size comes from the bench's origin plus the local pointer position. With the bench
            // at (0,0), a drag to local (180,140) gives 180 by 140, and neither side goes below 25
            // pixels.
            rect = top.getBounds(rect);
                rect.height = rect.y + y;
                rect.width = rect.x + x;
                if (rect.width <= 25) rect.width = 25;
                if (rect.height <= 25) rect.height = 25;
                panel.setSize(rect.width,rect.height);
             }
        }
        public void mouseClicked(MouseEvent me)  {}
        /**
         * Stores the press point in bench pixels and the panel's origin; mouseDragged measures its
         * move from these.
         */
        public void mousePressed(MouseEvent me)  {
                orig_offsetx = me.getX() + panel.getLocation().x;
            orig_offsety = me.getY() + panel.getLocation().y;
            origLocationx = panel.getLocation().x;
            origLocationy = panel.getLocation().y;
            }
        public void mouseReleased(MouseEvent me) {
            MV = false;
        }
        public void mouseEntered(MouseEvent me)  {}
        public void mouseExited(MouseEvent me)   {}

        /**
         * True when the point lies in any border strip of the panel's insets, with the edges
         * inclusive.
         */
        boolean isInsideBorder(int x, int y) {
        if (!INSIDE) return false;
            Insets insets = panel.getBorder().getBorderInsets(panel);
            Dimension d   = panel.getSize();
            boolean i     = false;
            if (y <= insets.top || y >= (d.height - insets.bottom)
            || x <= insets.left || x >= (d.width - insets.right)) {
                i         = true;
            }
           return i;
        }

        /**
         * In move mode any point counts as top. Otherwise only points above the top inset do.
         */
        boolean isInsideBorderTop(int x, int y) {
            if (MV) return true;
            Insets insets = panel.getBorder().getBorderInsets(panel);
            Dimension d = panel.getSize();
            boolean i = false;
            if (y < insets.top) {
                i = true;
            }
            return i;

        }

        /**
         * Resize applies outside the top strip, except in the interior's upper half. For a 200 by
         * 150 panel with bottom inset 10 the limit is 70, so (100,50) does not resize, while
         * (100,100) or a point on the left edge at x 0 does.
         */
        boolean isInsideBorderNotTop(int x, int y) {
            if (!INSIDE) return false;
            if (MV) return false;
            Insets insets = panel.getBorder().getBorderInsets(panel);
            Dimension d = panel.getSize();
                boolean i = false;
            if (y <= 0) {
            i= false;
            } else if (y < insets.top) {
            i= false;
            } else {
            if (y > insets.top
            && y < (d.height - insets.bottom)/ 2
            && x > insets.left
            && x < (d.width - insets.right)) {
                i= false;
            }else {
            i= true;
            }
            }
                        return i;
        }

    }
    /**
     * Loads one frame's workbench through the outer bench's load. The monitor is stored but not
     * used by run.
     */
    public class MyRunnable  implements Runnable {
        private XMGraph graph          = null;
        private ProgressMonitor pm     = null;
        MyRunnable(XMGraph g, ProgressMonitor pm) {
            this.graph = g; this.pm = pm;
        }
        public void run() {
            SketchBench.this.load(graph);
        }
    }


}
