/*
 * Button that can be bound to an IAction. attachAction moves the click and property-change wiring
 * from the old action to the new one. propertyChange then keeps the button's enabled and selected
 * state in step with the action. Name and small icon are also followed, but only for buttons built
 * from an action. Inside a JToolBar the look-and-feel's default border is swapped for a small
 * empty one, and disabling the button also clears any rollover highlight.
 */
package syrodor.widgets;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class IButton extends JButton implements PropertyChangeListener {

    /**
     * Action currently wired to this button, or null. Clicks are forwarded to it as ActionEvents.
     */
    protected IAction   controller= null;
    /**
     * Set only by the IAction constructor. When true, later name and small-icon changes on the
     * action update the button's text and icon.
     */
    protected boolean   obeyActionChanges = false;

    /**
     * Detaches the previous action from both the click path and the property-change path before
     * attaching the new one, so the button never reports to two actions. Passing null leaves the
     * button disabled.
     */
    public void attachAction(IAction action) {
        if (controller!=null) {
            removeActionListener(controller);
            controller.removePropertyChangeListener(this);
        }

        controller=action;

        if (controller!=null) {
            setEnabled(controller.isEnabled());
            addActionListener(controller);
            controller.addPropertyChangeListener(this);
        } else
            setEnabled(false);
    }

    public IAction getController() {
        return controller;
    }

    /**
     * Sets the border of this component. The <code>Border</code> object is
     * responsible for defining the insets for the component (overriding any
     * insets set directly on the component) and for optionally rendering any
     * border decorations within the bounds of those insets. Borders should
     * be used (rather than insets) for creating both decorative and non-
     * decorative (such as margins and padding) regions for a swing component.
     * Compound borders can be used to nest multiple borders within a
     * component.
     *
     * @param border - the border to be rendered for this component.
     * @see Border
     * @see CompoundBorder
     */
    public void setBorder(Border border) {
        // The check compares by identity with the look-and-feel's Button.border, so only an
        // untouched default is replaced and a caller's own border is kept even in a toolbar.
        // getParent() is null before the button is added, so the toolbar rule only applies to
        // setBorder calls made after that, such as during a UI update.
        boolean isDefault =
            (border == UIManager.get("Button.border"));
        boolean inToolBar = (getParent() instanceof JToolBar);

        if (isDefault && inToolBar) {
            border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
             // Wrapping the border in BorderUIResource marks it as UI-supplied, so a later
             // look-and-feel update can replace it rather than keep it as the caller's choice.
             super.setBorder(
                 new BorderUIResource(border));
        } else
            super.setBorder(border);
    }

    public JToolTip createToolTip() {
        JToolTip t = super.createToolTip();
        // Tooltips use the Metal text highlight colour whatever look-and-feel is installed.
        t.setBackground(MetalLookAndFeel.getTextHighlightColor());
        return t;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();

        if (obeyActionChanges) {
            if (evt.getPropertyName().equals(IAction.NAME)) {
                // A TRUE "hideActionText" client property keeps the button icon-only even when the
                // action's name changes.
                Boolean b = (Boolean)getClientProperty("hideActionText");

                if ((b==null)||(!b.equals(Boolean.TRUE))) {
                    String text = (String)evt.getNewValue();
                    setText(text);
                }
            } else
            if (evt.getPropertyName().equals(IAction.SMALL_ICON)) {
                Icon icon = (Icon)(evt.getNewValue());
                setIcon(icon);
            }

        }

        // Enabled and selected are mirrored for every attached action, whether or not
        // obeyActionChanges is set. The new values must be Booleans.
        if (propertyName.equals("enabled"))
            setEnabled(((Boolean)evt.getNewValue()).booleanValue());
        else
            if (propertyName.equals("selected"))
                setSelected(((Boolean)evt.getNewValue()).booleanValue());
    }


    /**
     * Enables or disables the button to change its state in response to
     * interaction. A disabled button effectively conveys that the state of
     * the underlying application is such that the button's function
     * will be unavailable until the application returns to an appropriate state.
     *
     * <p>Overriden to fix problem where buttons will still display rollover state
     * when disabled.</p>
     *
     * @param b - true switches this component on; false switches it off.
     * @see java.awt.Component#enable
     */
    public void setEnabled(boolean b) {
        if ((!b)&&(getModel().isRollover()))
            getModel().setRollover(false);

        super.setEnabled(b);
    }

    /**
     * Creates an initially unconnected <code>IButton</code>.
     *
     * @see  #setAction
     */
    public IButton() {
    }


    /**
     * Creates an initially unconnected <code>IButton</code> with the specified
     * <code>Icon</code>.
     *
     * @param icon - the Icon image to display on the button.
     */
    public IButton(Icon icon) {
        super(icon);
    }



    /**
     * Creates an initially unconnected <code>IButton</code> with the specified
     * text.
     *
     * @param text - the text of the button.
     */
    public IButton(String text) {
        super (text);
    }


    /**
     * Creates an initially unconnected <code>IButton</code> with the specified
     * text and icon.
     *
     * @param text - the text of the button.
     * @param icon - the Icon image to display on the button.
     */
    public IButton(String text, Icon icon) {
        super(text, icon);
    }

    /**
     * Creates a <code>IButton</code> where properties are taken from the
     * <code>IAction</code> supplied.
     *
     * @param action - the IAction associated with this button.
     */
    public IButton(IAction action) {
        // Text and icon come from the action's NAME and SMALL_ICON values at construction, so
        // action must not be null. Setting obeyActionChanges makes later changes to those values
        // follow through.
        super((String)action.getValue(IAction.NAME), (Icon)action.getValue(IAction.SMALL_ICON));
        obeyActionChanges=true;
        attachAction(action);
    }

}
