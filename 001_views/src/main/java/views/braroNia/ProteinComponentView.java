/*
 * Adapts a MolecularViewer to the View interface so it can sit in a view browser. The constructor
 * records a PDB path under the collections property and starts a background thread that hands that
 * path to the viewer and starts it. Painting draws the molecule and, when a message is set, a
 * TextView on top; DISPLAY_MOLECULE and DISPLAY_MESSAGE choose which. getInteractionModel builds
 * mouse adapters that drive the same viewer.
 */
package views.braroNia;

import zalveria.Grid;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;

import util.ApplicationContext;
import util.Log;

import views.GraphicsContext;
import views.InteractionModel;
import views.TextView;
import views.View;
import views.ViewResourceDatabase;
import views.im.StIM;

public class ProteinComponentView  implements View, Runnable
{
    private MolecularViewer molview = null;
    /**
     * Size handed to the molecule viewer and to a TextView created in setText; starts at 140 by
     * 100 and is returned by getSize.
     */
    private Dimension sizecontaint = new Dimension(140,100);
    private Point locationConstraint = new Point(33,36);
    private GraphicsContext context= null;
    private boolean DISPLAY_MOLECULE = true;
    private boolean DISPLAY_MESSAGE = false;
    private Grid grid = new Grid();
    private TextView textview = null;
    /**
     * Path that the loader thread passes to the viewer; readPDB sets it and start must follow.
     */
    private String currentFile = null;
    private Thread loader = null;
    private Component component = null;
    /**
     * Returned by getName; empty until setName is called.
     */
    private String id="";


    public ProteinComponentView()
    {
        textview = new TextView("");
        DISPLAY_MESSAGE = false;

        molview = new MolecularViewer();
        molview.setLocation(new Point(0,0));


        // Falls back to maps/collections when the property is unset, giving
        // maps/collections/molecules/1HXW.pdb.
        String COLLECTION = ApplicationContext.getProperty("collections");

        String filename=null;
        if(COLLECTION==null)
        	COLLECTION="maps/collections";
        filename=COLLECTION+"/molecules/1HXW.pdb";

        // readPDB only records the path; the load happens in run on the thread that start
        // launches, so these two calls must keep this order.
        readPDB(filename);
        start();


    }

    /**
     * Records the file and resets display to molecule only; nothing is loaded until start runs the
     * loader thread.
     */
    public void readPDB(String filename)
    {
        DISPLAY_MOLECULE = true;
        DISPLAY_MESSAGE = false;
        currentFile = filename;
    }

    /** the pdbloader: starts the MolecularViewer with the specified filename */
    public void run()
    {
        Log.out(" ProteinComponentView::run - > file : "+currentFile);
        // Runs on the loader thread, so the constructor can return before the viewer has received
        // the file.
        molview.setPDBFile(currentFile);
        molview.start();
    }

    public void start()
    {
        // Each call creates and starts a new thread; the field keeps only the latest one.
        loader = new Thread(this);
        loader.start();
    }

    public void setText(String text, boolean displayMoleculeStill)
    {
        // The constructor always creates a TextView, so normally the existing one just gets the
        // new text here.
        if(textview==null)
        {
            textview = new TextView(text);
            textview.setSize(sizecontaint);
        }
        else textview.setText(text);
        // The message is always switched on; the molecule stays visible only when the caller asks
        // for it.
        this.DISPLAY_MOLECULE = displayMoleculeStill;
        DISPLAY_MESSAGE = true;
    }

  public void initialize(String args[]){}

  public void display(Graphics g, GraphicsContext context)  {
    // Re-binds the viewer only when the hosting component changes, so repeated paints in the same
    // component skip setComponent.
    if(component==null || component!=context.getComponent())
    {
      component = context.getComponent();
      molview.setComponent(context.getComponent());
    }

    this.context = context;
    if(DISPLAY_MOLECULE) molview.display(g,context);
    if(DISPLAY_MESSAGE) textview.display(g,context);

  }

    public void paint(Graphics g)
    {
        // The molecule is drawn first, so the message lands on top when both flags are set.
        if(DISPLAY_MOLECULE) molview.display(g,context);
        if(DISPLAY_MESSAGE) textview.display(g,context);

    }

    public void release(int displayID){}

    public void setSize(Dimension size)
    {
        this.sizecontaint = size;
        if(molview!=null)molview.setSize(sizecontaint);
    }

    public void setLocation(Point location)
    {
        this.locationConstraint = location;
    }

    public void setPreferredSize(Dimension d)
    {
    }

    public void setPreferredLocation(Point loc)
    {
        this.locationConstraint = loc;
    }

    public void setProperty(String prop, Object value)
    {
        if(prop==null) return;
        // Only parentComponent is handled; value must be a Component, which is shared with the
        // viewer and the TextView and then repainted.
        if(prop.equalsIgnoreCase("parentComponent"))
        {
            this.component = (Component)value;
            molview.setComponent(component);
            textview.setProperty(prop, value);
            component.repaint();

        }
    }

    /**
     * Builds fresh adapters on every call and registers them both with the StIM and directly on
     * the viewer.
     */
    public InteractionModel getInteractionModel(int type)
        {
            // create the listeners
            MolecularViewer_MouseMotionAdapter motionAdapter = new MolecularViewer_MouseMotionAdapter(molview);
            MolecularViewer_MouseAdapter mouseAdapter = new MolecularViewer_MouseAdapter(molview);

            // create the IM
            StIM st = new StIM(motionAdapter);
            st.addListener(mouseAdapter);

            molview.setMouseListener(mouseAdapter);
            molview.setMouseMotionListener(motionAdapter);


            return st;


        }

    public String getName(){ return id;}
    public void setName(String id)
    {
        this.id=id;
    }
    public Object getProperty(String prop)
    {
        // Always returns null, whatever property is asked for.
        return null;
    }
    public Dimension getSize(){return sizecontaint;}

    public void save(File f){}
    public void load(File f){}
    public void setResourceDatabase(ViewResourceDatabase db){}
}
