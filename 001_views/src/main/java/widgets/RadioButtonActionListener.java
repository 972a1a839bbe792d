/*
 * Passes the label of whichever button fired an action event to the parent's
 * updateRadialButtonSelectionTitle; events whose source is not an AbstractButton are ignored.
 */
package widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Tells its parent the text of the radio button chosen.
 */
public class RadioButtonActionListener implements ActionListener {
    private RadialActionListenerListener parent = null;

    public RadioButtonActionListener( RadialActionListenerListener parent ) {
        this.parent = parent;
    }

    /**
     * The button's label text is forwarded, not the event's action command.
     */
    public void actionPerformed( ActionEvent ae ) {
        Object source = ae.getSource();
        if ( source instanceof AbstractButton )
            parent.updateRadialButtonSelectionTitle( ((AbstractButton)source).getText() );
    }
}
