/*
 * Shows a small "Object Properties" heading above a property tree, stacked vertically with a fixed
 * preferred size. setView passes the given view to the tree's refreshTree. BackPackTools calls it
 * once when the tools are initialized and again whenever a selected object is a View.
 */
package fenvito;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import util.ApplicationConstants;

import views.View;

import widgets.reflex.PropertyTree;

/**
 * CurrentBackPackItemPanel allows the user to quickly see the contents of 
 * the most recently selected backpackItems
 *
 */

public class CurrentBackPackItemPanel extends JPanel {
    private PropertyTree tree = 
        new PropertyTree();
    public CurrentBackPackItemPanel(){
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        JLabel label = new JLabel("Object Properties");
        label.setFont(ApplicationConstants.SmallFont);
        add(label);
        add(tree);
        setPreferredSize(new Dimension(150,230));
    }
    
    public void setView(View view){
        tree.refreshTree(view);
    }
    
 
}
