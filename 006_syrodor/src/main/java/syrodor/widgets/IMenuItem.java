/*
 * Menu item that takes its behavior and state from an IAction. attachAction makes the action the
 * item's ActionListener and registers the item for the action's property changes, which
 * propertyChange then copies onto the item. Items built from an action also follow its name and
 * icon, because obeyActionChanges is set before attaching.
 */
package syrodor.widgets;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**  IMenu items not only update their enabled states...
    they also hook into the action they are associated with and
    update their enabled state, selected state, name, etc
    based on changes to the action.  The skucked up thing is that
    they don't have the same interface for bound properties, so
    this listener needs to be shutoff if we want to just dump
    actions right into the menu.  If you want the text/icon changes
    you need to use the method below to hook this all up.
 */

public class IMenuItem extends JMenuItem implements PropertyChangeListener {

    protected IAction controller = null;
    /**
     * When true, propertyChange also copies Name and SmallIcon changes. Only the IAction
     * constructor sets it.
     */
    protected boolean obeyActionChanges = false;

    public void attachAction(IAction toAction) {

        // The old action is removed from both listener lists first, so an item never follows two
        // actions.
        if (controller != null) {
            removeActionListener(controller);
            controller.removePropertyChangeListener(this);
        }

        controller = toAction;

        if (controller != null) {
            
            // Accelerator and enabled state are copied now, since later changes only arrive as
            // events.
            setAccelerator(controller.getAccelerator());
            
            setEnabled( controller.isEnabled() );
            addActionListener(controller);
            controller.addPropertyChangeListener(this);
        }
        
        // disable if no controller...

        else {
            // Without an action the item is disabled and loses its shortcut.
            setAccelerator(null);
            setEnabled(false);
        }
    }

    // return the action we're attached to

    public IAction getController() {
        return controller;
    }

    // called back from the action

    public void propertyChange(PropertyChangeEvent info) {

        String changed = info.getPropertyName();

        // update the text that we display based on the name change

        if (obeyActionChanges) {

            if (info.getPropertyName().equals("Name")) {
                setText((String)info.getNewValue());
                repaint();
            }
            
            else if (info.getPropertyName().equals("SmallIcon")) {
                setIcon((Icon)info.getNewValue());
                invalidate();
                repaint();
            }
        }

        // Enabled, selected and accelerator changes are always followed, whatever
        // obeyActionChanges says.
        if (changed.equals("enabled")) {
            setEnabled( ((Boolean) info.getNewValue() ).booleanValue() );
            repaint();
        }

        else if (changed.equals("selected")) {
            setSelected( ((Boolean)info.getNewValue() ).booleanValue() );
        }

        else if (changed.equals("accelerator")) {
            setAccelerator( (KeyStroke)info.getNewValue() );
        }
    }

    public IMenuItem() {
        this(null,null);
    }

    public IMenuItem(String name) {
        this(name,null);
    }

    public IMenuItem(Icon icon) {
        this(null,icon);
    }

    public IMenuItem(String name, Icon icon) {
        super(name,icon);
    }

    // takes its name and icon from the action and follows its changes

    public IMenuItem(IAction theAction) {
        // The action must be non-null. Its "Name" and "SmallIcon" values give the initial text and
        // icon.
        super((String)theAction.getValue("Name"),(Icon)theAction.getValue("SmallIcon"));
        // This is set before attaching, so name and icon events are followed from the first one.
        obeyActionChanges = true;
        attachAction(theAction);
    }
}
