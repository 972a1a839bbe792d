/*
 * Abstract Swing action that keeps all its state in AbstractAction's key/value table: name,
 * selected flag, accelerator, descriptions and small icon. Subclasses supply only actionPerformed.
 * Because every setter goes through putValue, components bound to the action receive
 * property-change events when a value changes.
 */
package syrodor.widgets;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * This class is derived from javax.swing.AbstractAction, and is suited for
 * use only as a base class. This Action holds stores abstract state and
 * represents a concrete behavioral action in a GUI.
 */
public abstract class IAction extends AbstractAction {
	public IAction() {
		this("");
	}

    public IAction(String name) {
		this(name, null);
    }

    public IAction(String name, Icon icon) {
		super(name, icon);
		// Storing false right away means isSelected has a Boolean to unbox from the first call on.
		setSelected(false);
    }

    public void setSelected(boolean selected) {
		putValue(SELECTED, Boolean.valueOf(selected));
	}

    public boolean isSelected() {
		// The cast-and-unbox works because the constructor always stores a Boolean under SELECTED.
		return((Boolean)getValue(SELECTED)).booleanValue();
    }

    public void setAccelerator(KeyStroke accelerator) {
		putValue(ACCELERATOR, accelerator);
    }

    public KeyStroke getAccelerator() {
		return((KeyStroke)getValue(ACCELERATOR));
    }

    public void setName(String name) {
    	// NAME is the key Swing buttons and menu items read for their label, so a rename here
    	// updates bound components.
    	putValue(NAME,name);
    }

	public String getName() {
		return((String)getValue(NAME));
	}

    public String getShortDescription() {
		Object value = getValue(SHORT_DESCRIPTION);
	
		return(value == null ? null : (String)value);
    }

    public void setShortDescription(String aDescription) {
		putValue(SHORT_DESCRIPTION, aDescription);
    }

    public String getLongDescription() {
		Object value = getValue(LONG_DESCRIPTION);

		return(value == null ? null : (String)value);
    }

    public void setLongDescription(String aDescription) {
		putValue(LONG_DESCRIPTION, aDescription);
    }

    public ImageIcon getSmallIcon() {
		Object value = getValue(SMALL_ICON);
	
		// The stored icon is returned only when it is an ImageIcon.
		return(value instanceof ImageIcon ? (ImageIcon)value : null);
    }

    public void setSmallIcon(ImageIcon anIcon) {
		putValue(SMALL_ICON, anIcon);
    }

    public abstract void actionPerformed(ActionEvent ae);

    //Fields:
	public static final String ENABLED = "enabled";
	/**
	 * A plain string key, used only by setSelected and isSelected in this class.
	 */
	public static final String SELECTED = "selected";
	/**
	 * The accelerator is stored under this class's own key, "accelerator", which is a different
	 * key from Swing's Action.ACCELERATOR_KEY.
	 */
	public static final String ACCELERATOR = "accelerator";
}
