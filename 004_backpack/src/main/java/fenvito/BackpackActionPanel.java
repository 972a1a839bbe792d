/*
 * A labelled combo box lists mouse actions for a backpack sprite bench, and choosing an entry
 * installs it as the bench's mouse manager. setBench must run first, with a view whose bench is a
 * BackPackSpriteBench. It stores the view that the listener below uses and fills the box with a
 * select action and a move action.
 */
package fenvito;

import anima.SketchBenchMouseManager;
import anima.SpriteBench;

import backpack.BackPackSpriteBench;
import backpack.BackPackView;
import backpack.SelectBackpackItem;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import util.ApplicationConstants;

/** 
 * BackpackActionPanel allows the user to select from a list of 
 * different tools for navigating 
 *
 */

public class BackpackActionPanel extends JPanel {
    private final static Vector actionItems = new Vector();
    private JComboBox comboBox = null;
    private BackPackView view = null;
    public BackpackActionPanel(){
        init();
    }
    
    private void init(){
        JPanel jp = new JPanel();
        JLabel jl = new JLabel(" Actions ");
        jl.setFont(ApplicationConstants.SmallFont);
        comboBox = new JComboBox(actionItems);
        comboBox.setFont(ApplicationConstants.SmallFont);
        jp.setLayout(new BorderLayout());
        jp.add("North", jl);
        jp.add("Center", comboBox);
        
        add(jp);
        
        comboBox.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){
                event.getSource();
                // A selection index of -1, as when the box is emptied, makes getItemAt return
                // null, which falls into the error branch.
                JComboBox combo = (JComboBox) event.getSource();
                int index = combo.getSelectedIndex();
                Object object = combo.getItemAt(index);
                // this is selected ActionItem
                if(object instanceof SketchBenchMouseManager){
                    SketchBenchMouseManager actionItem = (SketchBenchMouseManager)object;
                    view.getBench().setMouseManager(actionItem);
                }else{
                    util.Log.err("\n\n error \nwith the mixed reception tools.  ");
                    util.Log.err("fenvito.BackpackActionPanel... combobox has no ");
                    util.Log.err(" SpriteBench MouseManager associated with the selected item");
                }
            }
        });
    }
    
    public void setBench(BackPackView view){
        
        // Any other bench type is rejected, and the stored view and the listed items stay as they
        // were.
        SpriteBench sbench = view.getBench();
        if(sbench instanceof BackPackSpriteBench){
            this.view = view;
        }else{
            util.Log.err("THIS OBJECT CANNOT HANDLE A NORMAL SPRITEBENCH... IT MUST USE A BACKPACKbench");
            
            return;
        }
        // Clears the entries of a previous bench so that each accepted setBench call leaves just
        // these two actions in the box.
        comboBox.removeAllItems();
        
        // THIS IS A SIMPLE MOUSE REACTION
        MoveBackPackItemAction moveAction = 
            new MoveBackPackItemAction(sbench);
        
        // MAKE SURE TO NOT LOSE STATE WHEN ADDING
        SketchBenchMouseManager state = sbench.getMouseManager();
        
        // THIS IS THE METHOD WHICH ALLOWS NEW BACKPACKITEMS TO BECOME SELECTED
        SelectBackpackItem selectAction = new SelectBackpackItem(
                    (BackPackSpriteBench)sbench);
        
        // Adding the first item to the empty box selects it, which fires the listener above and
        // installs selectAction on the bench; that is why the previous manager is saved
        // beforehand.
        comboBox.addItem(selectAction);
        comboBox.addItem(moveAction);
        
        // Restores the manager that was active before the items were added, so filling the box
        // does not switch the user's current tool.
        sbench.setMouseManager(state);
        
    }
}
