/*
 * Check box menu item bound to an IAction in the same way as IButton, but it also carries the
 * action's keyboard accelerator. attachAction rewires the click and property-change listeners and
 * copies the accelerator and enabled state. propertyChange then mirrors enabled, selected and
 * accelerator changes, plus name and small icon for items built from an action.
 */
package syrodor.widgets;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.KeyStroke;

public class ICheckBoxMenuItem extends JCheckBoxMenuItem implements
    PropertyChangeListener {

    protected IAction   controller= null;
    protected boolean   obeyActionChanges = false;

    /**
     * Unhooks the previous action before hooking the new one. With null, the accelerator is
     * cleared and the item is disabled, so a detached item shows no shortcut and cannot be chosen.
     */
    public void attachAction(IAction action) {
        if (controller!=null) {
            removeActionListener(controller);
            controller.removePropertyChangeListener(this);
        }

        controller=action;

        if (controller!=null) {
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

    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();

        // Unlike IButton, no hideActionText client property is checked, so a name change always
        // replaces the text.
        if (obeyActionChanges) {
            if (evt.getPropertyName().equals(IAction.NAME)) {
                String text = (String)evt.getNewValue();
                setText(text);
            } else if (evt.getPropertyName().equals(IAction.SMALL_ICON)) {
                Icon icon = (Icon)(evt.getNewValue());
                setIcon(icon);
            }

        }

        // Because the chain is else-if, one event updates at most one of enabled, selected or
        // accelerator. The new value must be a Boolean or a KeyStroke to match.
        if (propertyName.equals("enabled"))
            setEnabled(((Boolean)evt.getNewValue()).booleanValue());
        else
            if (propertyName.equals("selected"))
                setSelected(((Boolean)evt.getNewValue()).booleanValue());
            else
                if (propertyName.equals("accelerator"))
                    setAccelerator((KeyStroke)(evt.getNewValue()));
    }

    /**
     * Creates an initially unselected check box menu item
     * with no set text or icon.
     */
    public ICheckBoxMenuItem() {
    }

    /**
     * Creates an initially unselected check box menu item
     * with an icon.
     *
     * @param icon the Icon image to display
     */
    public ICheckBoxMenuItem(Icon icon) {
        super(icon);
    }

    /**
     * Creates an initially unselected check box menu item with text.
     *
     * @param text    the text of the check box menu item.
     */
    public ICheckBoxMenuItem(String text) {
        super(text);
    }

    /**
     * Creates a check box menu item with the specified text
     * and selection state.
     *
     * @param text the text of the check box menu item.
     * @param b    the selected state of the check box menu item
     */
    public ICheckBoxMenuItem(String text, boolean b) {
        super(text, b);
    }


    /**
     * Creates an initially unselected check box menu item with
     * the specified text and icon.
     *
     * @param text the text of the check box menu item
     * @param icon the icon of the check box menu item
     */
    public ICheckBoxMenuItem(String text, Icon icon) {
        super(text, icon);
    }


    /**
     * Creates a check box menu item with the specified text,
     * icon, and selection state.
     *
     * @param text the text of the check box menu item
     * @param icon the icon displayed for the check box menu item
     * @param b    the selection state of the check box menu item
     */
    public ICheckBoxMenuItem(String text, Icon icon, boolean b) {
        super(text, icon, b);
    }

    /**
     * Creates an <code>ICheckBoxMenuItem</code> where properties are taken from the
     * <code>IAction</code> supplied.
     *
     * @param action - the IAction associated with this button.
     */
    public ICheckBoxMenuItem(IAction action) {
        // The initial check state comes from action.isSelected(), and later changes arrive as
        // "selected" property events. action must not be null.
        super((String)action.getValue(IAction.NAME),
               (Icon)action.getValue(IAction.SMALL_ICON),
               action.isSelected());

         obeyActionChanges=true;
         attachAction(action);
     }

}
