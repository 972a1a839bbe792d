/*
 * Panel that shows one component at a time in its center, inside a 2-pixel empty border; setting a
 * new component first removes the previous one.
 */
package syrodor.widgets.tabpane;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class DefaultDisplayManager extends JPanel implements DisplayManager {
    private Component current = null;
    
    public void setCurrentlyDisplayedComponent(Component c) {
        if (current != null) {
            remove(current);
        }

        // A null argument is swapped for an empty panel, so current is never null after the first
        // call.
        if (c == null) {
            c = new JPanel();
        }

        current = c;
        add(c, BorderLayout.CENTER);
        
        revalidate();
    }

    public Component getCurrentlyDisplayedComponent() {
        return current;
    }

    public DefaultDisplayManager() {
        this.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        this.setLayout(new BorderLayout());
    }
}
