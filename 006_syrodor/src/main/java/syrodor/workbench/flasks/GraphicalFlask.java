/*
 * Wraps a Solution in a desktop component built from a vessel renderer, a 2-pixel filler and a
 * name label, placed by relative constraints, with an optional detail view anchored to the
 * renderer's east side. The flask listens to its Solution. Each change refreshes the label and
 * repaints. Once the Solution has a thermal source, a one-second Swing timer starts, and each tick
 * calls findEquilibrium. Focus gain, a solution change or attaching a burner creates the timer,
 * and focus loss stops and drops it. Attached burners and scales can move the label to the other
 * side, so changes to them, to state or to detail status rerun setLayout.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;
import syrodor.chemistry.event.SolutionEvent;
import syrodor.chemistry.event.SolutionListener;
import syrodor.widgets.IShape;
import syrodor.widgets.desktop.IDConstraint;
import syrodor.widgets.desktop.IDFiller;
import syrodor.widgets.desktop.IDesktopComponent;
import syrodor.widgets.desktop.ISubsciptLabel;
import syrodor.widgets.desktop.RelativeLocation;
import syrodor.workbench.Connection;
import syrodor.workbench.Workbench;
import syrodor.workbench.WorkbenchComponent;
import syrodor.workbench.event.ConnectionEvent;
import syrodor.workbench.event.ConnectionListener;
import syrodor.workbench.tools.Burner;
import syrodor.workbench.tools.Scale;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * A GraphicalFlask is a general class for GUI connection and interaction of
 * Solutions.  Other than renderer and label, the other children of this
 * WorkbenchComponent provide behind-the-scenes layout and interaction.
 */
public class GraphicalFlask extends WorkbenchComponent 
    implements SolutionListener, ActionListener, ConnectionListener {


    /**
     * Creates a GraphicalFlask around a previously-existing Solution.
     *
     * @param peer a Solution
     */
    public GraphicalFlask(Solution peer) {
        super();
        this.peer = peer;
        peer.addSolutionListener(this);

        // The renderer must exist first, because the filler takes its width from it and both
        // setLayout and the anchor call read its preferred label location.
        renderer = chooseRenderer(peer);
        padding = new IDFiller(renderer.getWidth(), 2);
        label = new ISubsciptLabel(peer.getName());
        
        // All three children are added before setLayout, because the constraints it builds refer
        // to them.
        this.add(getRenderer());
        this.add(getPadding());
        this.add(getLabel());

        setLayout();

        anchorComponent(renderer, renderer.getPreferredLabelLocation());
    }

    /**
     * Copy constructor.
     *
     * @param other GraphicalFlask to be peered
     */
    public GraphicalFlask(GraphicalFlask other) {
        // Builds a new flask, with its own renderer, label and listener registration, around
        // whatever peer.clone() returns. None of other's burner, scale, detail or timer state is
        // carried over.
        this((Solution)other.peer.clone());
    }

    public Object clone() {
        return new GraphicalFlask(this);
    }

    /**
     * Called every second by stirring.  Makes peer.findEquilibrium() call.
     */
    public void actionPerformed(ActionEvent evt) {
        // Returns early when there is no peer, no thermal source or no timer. The timer guard
        // means a tick queued just before focusLost nulled the timer does nothing. evt is never
        // read, so focusGained can pass null to get an immediate first step.
        if (getPeer()==null) return;
        if (getPeer().getThermal()==null) return;
        if (stirring==null) return;

        // Any exception from findEquilibrium is swallowed, so a failing step does not stop the
        // timer from calling again a second later.
        try {getPeer().findEquilibrium();}
        catch (Exception e) {}
    }

    /**
     * Called when a connection is made in Workbench.
     */
    public void connectionMade(ConnectionEvent evt) {}

    /**
     * Called when a connection is broken in Workbench.
     */
    public void connectionBroken(ConnectionEvent evt) {

        Connection conn = evt.getConnection();
        WorkbenchComponent independant = conn.getIndependant();
        WorkbenchComponent dependent = conn.getDependant();

        // The burner is cleared only when the broken connection joins this flask and its current
        // burner, in either direction. Breaks involving other components or a scale leave the
        // state untouched.
        if ((independant==this && dependent==getBurner())
            ||(dependent==this && independant==getBurner())) {

            // setBurner(null) also detaches the peer's thermal source and lays the flask out
            // again.
            setBurner(null);
        }
    }

    public IShape getBoundingShape() {
        return getRenderer().getBoundingShape();
    }


    /**
     * Selects the kind of renderer which belongs in this GraphicalFlask.
     * 
     * @param s the flask's peer
     * @return the chosen renderer
     */
    protected static FlaskRenderer chooseRenderer(Solution s) {
        FlaskRenderer result = null;
        // Maps the vessel's type code to a renderer class. Code 7, and any code not listed, falls
        // to Erlenmeyer250mL, so a new vessel type without its own case silently gets that
        // renderer.
        switch(s.getVessel().getType()) {
            case 1:
                result = new Beaker250mL(s);
                break;
            case 2:
                result = new Beaker600mL(s);
                break;
            case 3:
                result = new Bottle100mL(s);
                break;
            case 4:
                result = new Bottle2500mL(s);
                break;
            case 5:
                result = new Buret50mL(s);
                break;
            case 6:
                result = new Carboy3L(s);
                break;
            case 8:
                result = new Erlenmeyer500mL(s);
                break;
            case 9:
                result = new GradCyl10mL(s);
                break;
            case 10:
                result = new GradCyl25mL(s);
                break;
            case 11:
                result = new GradCyl50mL(s);
                break;
            case 12:
                result = new Pipet5mL(s);
                break;
            case 13:
                result = new Pipet10mL(s);
                break;
            case 14:
                result = new Pipet25mL(s);
                break;
            case 15:
                result = new DisposablePipet(s);
                break;
            case 16:
                result = new SolidBottle(s);
                break;
            case 17:
                result = new Volumetric100mL(s);
                break;
            case 18:
                result = new Volumetric250mL(s);
                break;
            case 19:
                result = new Volumetric500mL(s);
                break;
            case 20:
                result = new Volumetric1000mL(s);
                break;
            default:
                result = new Erlenmeyer250mL(s);
        }
        return result;
    }

    public void setLayout() {
        // Constraints are rebuilt from scratch on each call, so anchors from an earlier label side
        // or a removed detail view never linger.
        removeAllConstraints();
        RelativeLocation rl = getRenderer().getPreferredLabelLocation();
        // Each constraint joins the rl side of one component to the cl side of the next, chaining
        // renderer, filler and label in a line.
        RelativeLocation cl = rl.createInverse();

        //if label is standing to the south and equipment is available which
        //wants to sit to the north, swap label and equip anchors
        if ((burner!=null || scale!=null) && rl.getY()==1.0) {
            // Example: with a burner attached and a location whose y is 1.0, rl and cl trade
            // places. The filler and label then chain out from the opposite side of the renderer,
            // leaving the original side free for the equipment.
            RelativeLocation tmp = cl;
            cl = rl;
            rl = tmp;
        }

        addConstraint(new IDConstraint(getRenderer(), rl, getPadding(),
            cl, 0, 0));
        addConstraint(new IDConstraint(getPadding(), rl, getLabel(), cl, 0, 0));

        // detail is non-null once setDetailStatus(true) has run, and the status is true only after
        // that, so this guard keeps a null component out of the constraints.
        if (getDetailStatus()) {
            addConstraint(
                    new IDConstraint(getRenderer(), RelativeLocation.EAST,
                                     detail, RelativeLocation.EAST, 0, 0));
        }

        doLayout();
    }

    public void focusGained() {
        super.focusGained();
        // Starts stirring only when heated and not already stirring, so repeated focus events
        // never stack timers. The timer is assigned before the immediate actionPerformed(null)
        // call, which would otherwise return at its null-timer guard.
        if (getPeer().getThermal()!=null && stirring==null) {
            stirring = new Timer(1000, this);
            actionPerformed(null);
            stirring.start();
        }
    }

    public void focusLost() {
        super.focusLost();
        // Stopping and nulling the timer ends stirring until focus, a solution change or a burner
        // starts a new one.
        if (stirring!=null) {
            stirring.stop();
            stirring = null;
        }
    }

    public void solutionChanged(SolutionEvent evt) {
        //check whether to start stirring
        if (getPeer().getThermal()!=null && stirring==null) {
            stirring = new Timer(1000, this);
            stirring.start();
        }

        //update name if necessary
        if (!label.getText().equals(getPeer().getName()))
            label.setText(getPeer().getName());

        if (hasFocus()) getDesktop().setSelected(this);

        repaint();
    }

    public boolean isDropSupported(IDesktopComponent dropping) {
        boolean result = false;
        // Another flask may be dropped only if the Workbench reports the pair as compatible, with
        // the dropped flask passed first. The desktop is cast to Workbench for this check.
        if (dropping instanceof GraphicalFlask) {
            GraphicalFlask target = (GraphicalFlask)dropping;
            Workbench wb = (Workbench) getDesktop();
            if (wb.flasksAreCompatible(target, this)) return true;
            else return false;
        }
        // Burners and scales are accepted according to the vessel's own flags, and any other
        // component type is refused.
        if (dropping instanceof Burner) {
            return getPeer().getVessel().isBurnerCompatible();
        }
        if (dropping instanceof Scale) {
            return getPeer().getVessel().isScaleCompatible();
        }
        return result;
    }

    public void setBurner(Burner b) {
        burner = b;
        if (b==null) {
            getPeer().setThermal(null);
            if (stirring != null) {
                stirring.stop();
                stirring = null;
            }
            setLayout();
        }
        else {
            // The peer is heated by the burner's own peer. A layout pass is needed only when the
            // label location's y is 1.0, the only case in which setLayout swaps sides for attached
            // equipment.
            getPeer().setThermal(burner.getPeer());
            if (getRenderer().getPreferredLabelLocation().getY()==1.0) {
                setLayout();
            }
            // Attaching a burner starts stirring even without focus. Detaching stops and drops the
            // timer.
            if (stirring == null) {
                stirring = new Timer(1000, this);
                stirring.start();
            }
        }
    }

    public void setScale(Scale s) {
        scale = s;
        // Same rule as setBurner: only a label location with y 1.0 can be swapped by an attached
        // scale, so other renderers skip the layout pass. A null scale clears the reference
        // through the same path.
        if (getRenderer().getPreferredLabelLocation().getY()==1.0) {
            setLayout();
        }
    }

    public Burner getBurner() {
        return burner;
    }

    public Scale getScale() {
        return scale;
    }

    public int getState() {
        return renderer.getState();
    }

    /**
     * Overwritten to handle detail changes.  Checks preferred location for
     * renderer before and after state change.  If they differ, setLayout()
     * is called to update inverse component locator.
     */
    public void setState(int state) {
        // The location is sampled before the state change because a renderer may prefer a
        // different label side in another state.
        FlaskRenderer renderer = getRenderer();
        //check renderer preferred label location
        RelativeLocation before = renderer.getPreferredLabelLocation();
        
        //change state
        renderer.setState(state);
       
        //handle perpetual detail
        if (state!=0) {
            // Any non-zero state shows detail whenever the renderer supports it, while state 0
            // keeps it only when the perpetual switch is on. Example: with perpetual false, state
            // 0 hides detail; with perpetual true on a supporting renderer, detail stays.
            this.setDetailStatus(isDetailSupported());
        }
        else this.setDetailStatus(perpetualDetailStatus&&isDetailSupported());
        
        //check renderer preferred label location again
        if (!renderer.getPreferredLabelLocation().equals(before))
            setLayout();
    }
    
    public boolean isStateSupported(int state) {
        return renderer.isStateSupported(state);
    }

    /**
     * Sets a switch which keeps turns on detailstatus whenever state is set
     * to normal.  This method works with setDetailStatus; both accomplish
     * the same thing under normal conditions.
     *
     * @param perpetual true if detail status should remain on even when fish
     *                  eye is not active.
     */
    public void setPerpetualDetailStatus(boolean perpetual) {
        // The flag is stored before setDetailStatus so that later setState(0) calls honour it.
        // Setting it here does not consult isDetailSupported.
        perpetualDetailStatus = perpetual;
        setDetailStatus(perpetual);
    }

    /**
     * Turns the detail view on or off.
     *
     * @param status true if detail status should be turned on;
     *               false to turn off
     */
    public void setDetailStatus(boolean status) {
        // Does nothing when the status is unchanged, which keeps detail from being added twice or
        // removed when it is absent.
        if (status!=getDetailStatus())
        {
            detailStatus = status;
            if (status) {
                if (detail ==null) {
                    // The detail view is built on first use and then reused across toggles,
                    // keeping the renderer it was built with.
                    detail = new DetailView(getRenderer());
                }
                add(detail);
            }
            else remove(detail);
            // Layout is rerun because setLayout constrains detail only while the status is on.
            setLayout();
        }
    }

    /**
     * Gets whether the renderer supports the perpetual-detail-status.
     *
     * @return true if detail is supported; false otherwise
     */
    public boolean isDetailSupported() {
        return renderer.isDetailSupported();
    }

    /**
     * Gets the renderer associated with this GraphicalFlask.
     *
     * @return FlaskRenderer for this GraphicalFlask
     */
    public FlaskRenderer getRenderer() {
        return renderer;
    }

    /**
     * Gets the rectangle defining absolute position on screen for the flask
     * renderer.
     *
     * @return renderer bounds
     */
    public Rectangle getRendererAbsoluteBounds() {
        // Child coordinates are relative to the flask, so the flask's own origin is added.
        // Example: a flask at (100, 50) with its renderer at (3, 20) sized 12x109 gives (103, 70,
        // 12, 109).
        return new Rectangle(getX()+renderer.getX(), getY()+renderer.getY(),
                             renderer.getWidth(), renderer.getHeight());
    }

    /**
     * Gets the rectangle defining absolute position on screen for the flask
     * label.
     *
     * @return label bounds
     */
    public Rectangle getLabelAbsoluteBounds() {
        // Label bounds are translated the same way as the renderer's.
        return new Rectangle(getX()+label.getX(), getY()+label.getY(),
                             label.getWidth(), label.getHeight());
    }

    /**
     * Gets the label which displays Solution's name.
     *
     * @return a label displaying flask's peer's name
     */
    public ISubsciptLabel getLabel() {
        return label;
    }

    /**
     * Gets a filler between the flask renderer and its label.
     *
     * @return a 2-pixel-high filler
     */
    public IDFiller getPadding() {
        return padding;
    }

    /**
     * Gets the Solution associated with this GraphicalFlask.
     *
     * @return peer Solution
     */
    public Solution getPeer() {
        return peer;
    }

    /**
     * Gets whether graphical flask is showing detail.
     *
     * @return true if detail view is on
     */
    public boolean getDetailStatus() {
        return detailStatus;
    }

    /**
     * Whether the detail status is perpetual.
     *
     * @return true if the detail status is perpetual
     */
    public boolean getPerpetualDetailStatus() {
    	return perpetualDetailStatus;
    }

    /**
     * Gets the Solution weight.
     */
    public double getWeight()
    { return getPeer().getWeight(); }


    ////////////////////////////////////////////////////////////////////////
    //
    // member variables
    //
    ////////////////////////////////////////////////////////////////////////

    protected Solution peer = null;
    /**
     * Only setDetailStatus changes this flag, and it mirrors whether detail is currently a child.
     */
    private boolean detailStatus = false;
    private boolean perpetualDetailStatus = false;
    private DetailView detail = null;
    private FlaskRenderer renderer = null;
    private ISubsciptLabel label = null;
    private IDFiller padding = null;
    /**
     * Non-null exactly while a stirring timer exists. The null checks before each creation keep it
     * to one timer per flask.
     */
    private Timer stirring = null;
    /**
     * Set through setBurner and cleared when its connection breaks. A non-null burner or scale can
     * swap the label side in setLayout.
     */
    private Burner burner = null;
    private Scale scale = null;
}
