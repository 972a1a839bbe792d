/*
 * Radio button menu item that can be driven by an IAction. attachAction registers the action as
 * the item's click handler and the item as the action's property listener, and propertyChange
 * copies the action's state back onto the item. Items built from an action also follow its name
 * and icon. Items attached later through attachAction follow only enabled, selected and
 * accelerator changes.
 */
package syrodor.widgets;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * An implementation of a radio button which can be selected or deselected, and
 * which displays its state to the user. Used with a setXXXGroup instance of
 * JRadioButtonMenuItem group to create a "radio button group," its like a
 * JCheckBox, but only one JCheckBox can be selected at a time.
 * 
 * @see JRadioButtonMenuItem
 * @see ButtonGroup
 */
public class IRadioButtonMenuItem extends JRadioButtonMenuItem implements
		PropertyChangeListener {
	/**
	 * The action currently wired to this item, or null for none. attachAction keeps this field and
	 * the listener registrations in step.
	 */
	protected IAction controller = null;
	/**
	 * Set only by the IAction constructor. When true, name and icon changes on the action are
	 * copied to the item.
	 */
	protected boolean obeyActionChanges = false;

	/**
	 * Attach a new Action to the item. If non-null, the action's accelerator
	 * and enabled state are applied to the item, and the item listens to the
	 * action's changes; if null, the item is disabled.
	 * 
	 * @param a
	 *            the Action for the MenuItem, or null
	 */
	public void attachAction(IAction a) {
		// Unhooks the previous action first, so it neither keeps receiving clicks from this item
		// nor keeps pushing its state into it.
		if (controller != null) {
			removeActionListener(controller);
			controller.removePropertyChangeListener(this);
		}

		controller = a;
		if (controller != null) {
			setAccelerator(controller.getAccelerator());
			setEnabled(controller.isEnabled());
			addActionListener(controller);
			controller.addPropertyChangeListener(this);
		} else {
			setAccelerator(null);
			setEnabled(false);
		}
	}

	public IAction getController() {
		return controller;
	}

	// Implementation of the PropertyChangeListener interface
	public void propertyChange(PropertyChangeEvent e) {
		// The keys "Name" and "SmallIcon" match Action.NAME and Action.SMALL_ICON. Enabled,
		// selected and accelerator changes apply whatever obeyActionChanges is, and
		// setSelected(true) inside a ButtonGroup also clears the group's other members.
		String propertyChange = e.getPropertyName();
		if (obeyActionChanges == true) {
			if (e.getPropertyName().equals("Name"))
				setText((String) e.getNewValue());
			else if (e.getPropertyName().equals("SmallIcon"))
				setIcon((Icon) e.getNewValue());
		}
		if (propertyChange.equals("enabled"))
			setEnabled(((Boolean) e.getNewValue()).booleanValue());
		else if (propertyChange.equals("selected"))
			setSelected(((Boolean) e.getNewValue()).booleanValue());
		else if (propertyChange.equals("accelerator"))
			setAccelerator((KeyStroke) e.getNewValue());
	}

	/**
	 * Creates an empty IRadioButtonMenuItem.
	 */
	public IRadioButtonMenuItem() {
		super();
	}

	/**
	 * Creates an IRadioButtonMenuItem with the specified image and no text.
	 * 
	 * @param icon
	 *            the image that the button should display
	 */
	public IRadioButtonMenuItem(Icon icon) {
		super(icon);
	}

	/**
	 * Creates an IRadioButtonMenuItem with the specified image and selection
	 * state, but no text.
	 * 
	 * @param icon
	 *            the image to that the button should display
	 * @param selected
	 *            if true, the button is initially selected; otherwise, the
	 *            button is initially unselected
	 */
	public IRadioButtonMenuItem(Icon icon, boolean selected) {
		super(icon, selected);
	}

	/**
	 * Creates an unselected IRadioButtonMenuItem with the specified text.
	 * 
	 * @param text
	 *            the string displayed on the IRadioButtonMenuItem.
	 */
	public IRadioButtonMenuItem(String text) {
		super(text);
	}

	/**
	 * Creates an IRadioButtonMenuItem with the specified text and selection
	 * state.
	 * 
	 * @param text
	 *            the string displayed on the IRadioButtonMenuItem.
	 * @param selected
	 *            boolean value indicating the initial selection state. If true
	 *            the IRadioButtonMenuItem is selected
	 */
	public IRadioButtonMenuItem(String text, boolean selected) {
		super(text, selected);
	}

	/**
	 * Creates an unselected IRadioButtonMenuItem with the specified image and
	 * text.
	 * 
	 * @param text
	 *            the text of the IRadioButtonMenuItem
	 * @param icon
	 *            the image that the IRadioButtonMenuItem should display
	 */
	public IRadioButtonMenuItem(String text, Icon icon) {
		super(text, icon);
	}

	/**
	 * Creates an IRadioButtonMenuItem with the specified text, image, and
	 * selection state.
	 * 
	 * @param text
	 *            the text of the IRadioButtonMenuItem
	 * @param icon
	 *            the image that the IRadioButtonMenuItem should display
	 * @param selected
	 *            if true, the button is initially selected; otherwise, the
	 *            button is initially unselected
	 */
	public IRadioButtonMenuItem(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
	}

	/**
	 * The initial text, icon and selection come from the action's values. obeyActionChanges is set
	 * before attachAction, so later name and icon changes on the action are followed too.
	 */
	public IRadioButtonMenuItem(IAction controller) {
		super((String) controller.getValue("Name"), (Icon) controller
				.getValue("SmallIcon"), controller.isSelected());
		this.obeyActionChanges = true;
		attachAction(controller);
	}
}
