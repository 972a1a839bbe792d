/*
 * Tracks which named component was clicked last and keeps a RadialManager's selection in step with
 * it. Each action from a Component moves the current name into previousName, takes the component's
 * name, has the manager deselect the old name and select the new one, and passes the new name to
 * the parent as a selection title.
 */
package widgets;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RadialActionListener implements ActionListener {   
    private String previousName = null;
    private String currentName = null;
    private RadialManager manager = null;    
    private RadialActionListenerListener parent = null;
    
    public RadialActionListener( RadialActionListenerListener parent, RadialManager manager ) {
        this.manager = manager;        
        this.parent = parent;
    }
    public void actionPerformed( ActionEvent ae ) {                
        Object source = ae.getSource();
        if ( source != null && source instanceof Component ) {
            Component component = (Component)source;
            previousName = currentName;
            String name = component.getName();
            // A component without a name leaves currentName unchanged, so that same name is
            // deselected and then selected again.
            if ( name != null ) currentName = name;
            updateManager();            
            parent.updateSelectionTitle( currentName );
        }
    }
    public void updateManager() {        
        if (manager != null && (previousName != null) && (currentName != null)) {
            manager.deselect( previousName );
            manager.select( currentName );        
        } else if (manager != null) {            
            manager.select( currentName );            
        }
    }    
}
