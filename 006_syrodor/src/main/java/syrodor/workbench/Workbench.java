/*
 * Runs a lab bench on an IDesktop. Menu actions place flasks and tools on it. A ConnectionManager
 * records which components are joined and tells a LayoutManager and every added flask about each
 * join. A DropManager handles any drop that a target accepts. The workbench hears its own drags:
 * it detaches the selection when a drag starts and offers a lone dropped component to the
 * component under the drop point. It keeps at most one source and one recipient flask, sets their
 * states only while both are present, and tells WorkbenchListeners whenever either one changes.
 */
package syrodor.workbench;

import syrodor.chemistry.FlaskFactory;
import syrodor.chemistry.Solution;
import syrodor.widgets.IAction;
import syrodor.widgets.IDesktop;
import syrodor.widgets.IInternalFrame;
import syrodor.widgets.IUtilities;
import syrodor.widgets.desktop.IDesktopComponent;
import syrodor.widgets.event.DragEvent;
import syrodor.widgets.event.DragListener;
import syrodor.workbench.event.WorkbenchEvent;
import syrodor.workbench.event.WorkbenchListener;
import syrodor.workbench.flasks.GraphicalFlask;
import syrodor.workbench.tools.Burner;
import syrodor.workbench.tools.Scale;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JInternalFrame;

/**
 * The desktop where flasks, burners and scales stand. A flask dropped on
 * another makes them the source and recipient of a pour; a flask and a burner
 * or a scale dropped on each other are joined. Dragging or removing a
 * component parts it from what it was joined to.
 */
public class Workbench extends IDesktop implements DragListener {

  /**
   * Each flask action adds a new Solution named after the action's label, in the vessel that
   * FlaskFactory returns for the number given here.
   */
  public IAction BEAKER_250_ACTION = new AddFlaskAction(this, "250 mL Beaker", 1);
  public IAction BEAKER_600_ACTION = new AddFlaskAction(this, "600 mL Beaker", 2);
  public IAction ERLENMEYER_250_ACTION = new AddFlaskAction(this, "250 mL Erlenmeyer", 7);
  public IAction ERLENMEYER_500_ACTION = new AddFlaskAction(this, "500 mL Erlenmeyer", 8);
  public IAction GRADUATED_CYLINDER_10_ACTION = new AddFlaskAction(this, "10 mL Graduated Cylinder", 9);
  public IAction GRADUATED_CYLINDER_25_ACTION = new AddFlaskAction(this, "25 mL Graduated Cylinder", 10);
  public IAction GRADUATED_CYLINDER_50_ACTION = new AddFlaskAction(this, "50 mL Graduated Cylinder", 11);
  public IAction PIPET_5_ACTION = new AddFlaskAction(this, "5 mL Pipet", 12);
  public IAction PIPET_10_ACTION = new AddFlaskAction(this, "10 mL Pipet", 13);
  public IAction PIPET_25_ACTION = new AddFlaskAction(this, "25 mL Pipet", 14);
  public IAction PIPET_DISPOSABLE_ACTION = new AddFlaskAction(this, "Disposable Pipet", 15);
  public IAction VOLUMETRIC_100_ACTION = new AddFlaskAction(this, "100 mL Volumetric Flask", 17);
  public IAction VOLUMETRIC_250_ACTION = new AddFlaskAction(this, "250 mL Volumetric Flask", 18);
  public IAction VOLUMETRIC_500_ACTION = new AddFlaskAction(this, "500 mL Volumetric Flask", 19);
  public IAction VOLUMETRIC_1000_ACTION = new AddFlaskAction(this, "1000 mL Volumetric Flask", 20);
  public IAction SOLID_BOTTLE_ACTION = new AddFlaskAction(this, "Solid Bottle", 16);
  public IAction BURET_ACTION = new AddFlaskAction(this, "50 mL Buret", 5);
  /**
   * True makes a Bunsen burner, false a scale.
   */
  public IAction BURNER_ACTION = new AddToolAction(this, "Bunsen Burner", true);
  public IAction SCALE_ACTION = new AddToolAction(this, "Scale", false);
  /**
   * True opens the thermal properties dialog, false the relabel dialog, each for the one selected
   * flask.
   */
  public IAction THERMAL_PROPERTIES_ACTION = new FlaskDialogAction(this, "Thermal Properties...", true);
  public IAction RELABEL_FLASK_ACTION = new FlaskDialogAction(this, "Relabel Flask...", false);

  /**
   * Field initialisers run before the constructor body, so these managers already exist when the
   * constructor registers the layout with the connections.
   */
  private final ConnectionManager connections = new ConnectionManager(this);
  private final LayoutManager layout = new LayoutManager(this);
  private final DropManager drops = new DropManager(this);
  /**
   * Listeners of pair changes; the list is copied before each notification.
   */
  private final Vector workbenchListeners = new Vector();
  /**
   * Either of the pair may be null; flask states are set only while both are present.
   */
  private GraphicalFlask source = null;
  private GraphicalFlask recipient = null;

  /**
   * The workbench listens to its own drags, so moving a component can detach it and then join it
   * again.
   */
  public Workbench() {
    setBackground(Color.white);
    connections.addConnectionListener(layout);
    addDragListener(this);
  }

  /** puts a flask holding the solution on the workbench */
  public void add(Solution s) {
    add(new GraphicalFlask(s));
  }

  public void add(IDesktopComponent c) {
    // A flask is also registered as a connection listener, so every flask on the bench receives
    // each connection made or broken.
    super.add(c);
    if (c instanceof GraphicalFlask) connections.addConnectionListener((GraphicalFlask) c);
  }

  public void remove(Vector components) {
    for (int i = 0; i < components.size(); i++) {
      // Each component is detached before removal, so no pour pair, burner or scale still refers
      // to a component that is no longer on the bench; a burner's flame is also stopped.
      if (components.elementAt(i) instanceof WorkbenchComponent) detach((WorkbenchComponent) components.elementAt(i));
      if (components.elementAt(i) instanceof Burner) ((Burner) components.elementAt(i)).stopFlame();
    }
    super.remove(components);
  }

  /** a flask pours into a flask that receives, or a pipet draws from a flask */
  public boolean flasksAreCompatible(GraphicalFlask from, GraphicalFlask to) {
    return from != to
        && ((from.isStateSupported(1) && to.isStateSupported(4)) || (from.isStateSupported(2) && to.isStateSupported(3)));
  }

  public GraphicalFlask getSourceFlask() { return source; }

  public GraphicalFlask getRecipientFlask() { return recipient; }

  public void setSourceFlask(GraphicalFlask flask) {
    // Setting the same flask again does nothing and fires no event; otherwise the old pair's
    // states are reset before the new pair is set up.
    if (flask == source) return;
    breakPair();
    source = flask;
    makePair();
  }

  public void setRecipientFlask(GraphicalFlask flask) {
    if (flask == recipient) return;
    breakPair();
    recipient = flask;
    makePair();
  }

  private void breakPair() {
    // Only a complete pair was connected and given states, so a half pair has nothing to undo.
    if (source != null && recipient != null) {
      connections.disconnectSourceAndRecipient();
      source.setState(0);
      recipient.setState(0);
    }
  }

  private void makePair() {
    if (source != null && recipient != null) {
      // Drawing is tried first: source 2 and recipient 3 when the recipient supports 3 and the
      // source supports 2; otherwise source 1 and recipient 4.
      boolean draw = recipient.isStateSupported(3) && source.isStateSupported(2);
      source.setState(draw ? 2 : 1);
      recipient.setState(draw ? 3 : 4);
      connections.connectSourceAndRecipient();
    }
    // Listeners hear every change, even when the pair is incomplete. They are called on a copy, so
    // one of them may remove itself while being told.
    WorkbenchEvent event = new WorkbenchEvent(this);
    Vector copy = (Vector) workbenchListeners.clone();
    for (int i = 0; i < copy.size(); i++) ((WorkbenchListener) copy.elementAt(i)).flasksChanged(event);
  }

  public void setBurner(Burner burner, GraphicalFlask flask) {
    // The flask records its burner, and the connection manager records the join.
    flask.setBurner(burner);
    connections.connectFlaskAndBurner(flask, burner);
  }

  public void setScale(Scale scale, GraphicalFlask flask) {
    flask.setScale(scale);
    connections.connectFlaskAndScale(flask, scale);
  }

  public Vector getGroup(WorkbenchComponent c) {
    return connections.getGroup(c);
  }

  /** parts a component from its pour, burner and scale */
  private void detach(WorkbenchComponent c) {
    // When both flasks are set, the first call resets both states and the second only clears the
    // recipient; each call that changes a field fires its own event.
    if (c == source || c == recipient) {
      setSourceFlask(null);
      setRecipientFlask(null);
    }
    if (c instanceof GraphicalFlask) {
      GraphicalFlask flask = (GraphicalFlask) c;
      if (flask.getBurner() != null) flask.getBurner().setFlask(null);
      // The scale and the flask each drop their reference to the other.
      if (flask.getScale() != null) {
        flask.getScale().setSubject(null);
        flask.setScale(null);
      }
    } else if (c instanceof Burner && ((Burner) c).getFlask() != null) {
      ((Burner) c).setFlask(null);
    } else if (c instanceof Scale && ((Scale) c).getSubject() instanceof GraphicalFlask) {
      ((GraphicalFlask) ((Scale) c).getSubject()).setScale(null);
      ((Scale) c).setSubject(null);
    }
    connections.disconnect(c);
  }

  public void dragInitiated(DragEvent e) {
    // This runs before the selection moves, so every dragged component leaves its pour pair,
    // burner and scale first.
    Vector selected = (Vector) getSelected();
    for (int i = 0; i < selected.size(); i++) {
      if (selected.elementAt(i) instanceof WorkbenchComponent) detach((WorkbenchComponent) selected.elementAt(i));
    }
  }

  public void dragging(DragEvent e) {
  }

  /** a single component dropped on another that takes it is joined to it */
  public void dragTerminated(DragEvent e) {
    Vector selected = (Vector) getSelected();
    // Only a drag of exactly one workbench component can join; several components, or other kinds,
    // are just moved.
    if (selected.size() != 1 || !(selected.elementAt(0) instanceof WorkbenchComponent)) return;
    WorkbenchComponent dragged = (WorkbenchComponent) selected.elementAt(0);
    // Scans from the last component to the first and stops at the first other workbench component
    // that holds the drop point, even if it refuses the drop. The point is made local, so a drop
    // at (120, 80) on a component at (100, 50) tests contains(20, 30).
    for (int i = getIDesktopComponentCount() - 1; i >= 0; i--) {
      IDesktopComponent c = getIDesktopComponent(i);
      if (c != dragged && c instanceof WorkbenchComponent && c.contains(e.getX() - c.getX(), e.getY() - c.getY())) {
        if (c.isDropSupported(dragged)) drops.drop(dragged, (WorkbenchComponent) c);
        return;
      }
    }
  }

  public void addWorkbenchListener(WorkbenchListener l) {
    workbenchListeners.addElement(l);
  }

  public void removeWorkbenchListener(WorkbenchListener l) {
    workbenchListeners.removeElement(l);
  }

  /** the flask when exactly one is selected */
  GraphicalFlask getSelectedFlask() {
    // Null when nothing is selected, when several components are selected, or when the one
    // selected is not a flask.
    Vector selected = (Vector) getSelected();
    return selected.size() == 1 && selected.elementAt(0) instanceof GraphicalFlask ? (GraphicalFlask) selected.elementAt(0) : null;
  }

  static class AddFlaskAction extends IAction {
    private final Workbench workbench;
    private final int vessel;

    AddFlaskAction(Workbench workbench, String name, int vessel) {
      super(name);
      this.workbench = workbench;
      this.vessel = vessel;
    }

    public void actionPerformed(ActionEvent ae) {
      workbench.add(new Solution(getName(), "", Double.valueOf(Solution.ROOM_TEMPERATURE), Double.valueOf(0.0),
                                 new Vector(), FlaskFactory.getFlask(vessel)));
    }
  }

  static class AddToolAction extends IAction {
    private final Workbench workbench;
    private final boolean burner;

    AddToolAction(Workbench workbench, String name, boolean burner) {
      super(name);
      this.workbench = workbench;
      this.burner = burner;
    }

    public void actionPerformed(ActionEvent ae) {
      // The cast gives the conditional the IDesktopComponent type that this class's add accepts.
      workbench.add(burner ? (IDesktopComponent) new Burner() : new Scale());
    }
  }

  static class FlaskDialogAction extends IAction {
    private final Workbench workbench;
    private final boolean thermal;

    FlaskDialogAction(Workbench workbench, String name, boolean thermal) {
      super(name);
      this.workbench = workbench;
      this.thermal = thermal;
    }

    public void actionPerformed(ActionEvent ae) {
      GraphicalFlask flask = workbench.getSelectedFlask();
      IInternalFrame frame = IUtilities.getTopmostFrame(workbench);
      // With no single flask selected, or no frame to show a dialog in, the action only beeps.
      if (flask == null || frame == null) {
        Toolkit.getDefaultToolkit().beep();
        return;
      }
      // Each dialog works on the flask's peer rather than on the drawn flask.
      JInternalFrame dialog = thermal ? (JInternalFrame) new ThermalPropertiesDialog(flask.getPeer())
                                      : new RenameDialog(flask.getPeer());
      frame.add(dialog, true);
    }
  }
}
