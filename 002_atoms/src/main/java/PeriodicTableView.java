/*
 * Adapts the periodic table panel to the View interface so a ViewBrowser can host it. The panel is
 * built on construction but only inserted when display is handed a context whose component is a
 * Container other than the current parent. setParent then empties that container and stacks the
 * panel vertically in it. Most other interface methods do nothing or return null, and getSize
 * returns a fixed 400 by 400. main loads application resources and shows a new view inside a
 * ViewBrowser in a 500 by 500 frame.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JFrame;

import util.ApplicationContext;

import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewBrowser;
import views.ViewResourceDatabase;

public class PeriodicTableView implements View {
    private periodicPanel ppanel;
    private Dimension sizeConstraint=new Dimension(400,400);

    private Container parent = null;
    private String instanceName = "unknown";

    /* constructor used to actually create an instance of the view.
     */
    public PeriodicTableView() {
        init();
    }

    public void init() {
	// The no-argument periodicPanel is used, so there is no config panel and the two tables sit in
	// a BorderLayout.
	ppanel= new periodicPanel();
    }

    public void setResourceDatabase(ViewResourceDatabase _loader) {
    }

    public void initialize(String[] _args) {
    }

    public void setParent(Container _container) {
        parent = _container;
        // Clearing first makes the panel the container's only child, whatever it held before.
        parent.removeAll();
        parent.setLayout(new BoxLayout(parent,BoxLayout.Y_AXIS));
        parent.add(ppanel);
        parent.layout();
	parent.validate();
	parent.setBackground(Color.white);
    }

    public void display(Graphics _g,GraphicsContext _context) {
	// Reparents only on the first Container seen or when the context switches to a different
	// Container; repeated calls with the same one change nothing.
	if (parent==null && _context.getComponent()!=null &&_context.getComponent() instanceof java.awt.Container) {
	    setParent((Container)_context.getComponent());
	} else {
	    if (parent!=_context.getComponent() &&  _context.getComponent() instanceof java.awt.Container) {
		setParent((Container)_context.getComponent());
	    }
	}
    }

    public void setLocation(Point _point) {
    }

    public void release(int _type) {
	return ;
    }

    public void setName(String _name) {
	instanceName = _name;
    }

    public void setSize(Dimension _size) {
    }

    public void setProperty(String _key,Object _value) {
    }

    public Object getProperty(String _key) {
        return null;
    }

    public Dimension getSize() {
        // The field itself is returned, not a copy.
        return sizeConstraint;
    }

    public InteractionModel getInteractionModel(int _index) {
        return null;
    }
    
    public void save(File _name) {
        return;
    }
    
    public void load(File _loadfile) {
        return;
    }

    public String getName() {
        return instanceName;
    }


    public static void main(String[] _args) {

	ApplicationContext.loadApplicationResources();


	JFrame frame;
	frame = new JFrame("View test");
	
	ViewBrowser browser;
	browser = new ViewBrowser();
	
	PeriodicTableView ptv;
	ptv = new PeriodicTableView();

	browser.setView(ptv);
	Container container;
	container = frame.getContentPane();
	container.setLayout(new BoxLayout(container,BoxLayout.Y_AXIS));
	container.add(browser);
	frame.pack();
	// Called after pack, this overrides the packed size with 500 by 500.
	frame.setSize(500,500);
	frame.setLocation(100,100);
	frame.setVisible(true);
	
    }

}
