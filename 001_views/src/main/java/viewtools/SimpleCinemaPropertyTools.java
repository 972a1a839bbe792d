/*
 * Shows the current view's properties in a vertical list panel, refreshed each time
 * initializeTools receives a view.
 */
package viewtools;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;

import views.View;

import widgets.PropertyPanelList;

import workbench.JWorkBenchTools;

public class SimpleCinemaPropertyTools extends JWorkBenchTools{

    private PropertyPanelList propertyPanel = new PropertyPanelList(new Dimension(120, 300));

//##############################################################
    public SimpleCinemaPropertyTools() {
        // initComponents then sets 100 by 300, so that is the final preferred size.
        setPreferredSize(new java.awt.Dimension(100, 200));
        initComponents();
    }

    private void initComponents() {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.add(propertyPanel);
        this.setPreferredSize(new Dimension(100, 300));
    }

//##############################################################
    public void initializeTools(View view){
        // The list panel takes a Vector of objects; the view is its only element.
        java.util.Vector objects = new java.util.Vector();
        objects.addElement(view);
        propertyPanel.updateTable(objects);
        propertyPanel.setSize(100, 300);
    }

//##############################################################

    public void update (String toolName, String state){}
}//end class
