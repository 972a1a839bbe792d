/*
 * A tool panel that stacks an action chooser, a property table and an object-property tree
 * vertically, all driven by the view passed to initializeTools. That call gives the view to the
 * table and the tree. For a BackPackView it also registers this panel as a state listener and
 * hands the view to the action panel. Later state changes then refresh the table or point the tree
 * at the newly selected view.
 */
package fenvito;

import backpack.BackPackView;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;

import views.NewViewState;
import views.View;
import views.ViewStateChangeListener;

import widgets.PropertyPanelList;

import workbench.JWorkBenchTools;

public class BackPackTools extends JWorkBenchTools implements 
    ViewStateChangeListener {
  
  private PropertyPanelList propertyPanel = 
	new PropertyPanelList(new Dimension(120,120));
  
  private CurrentBackPackItemPanel cbip = new CurrentBackPackItemPanel();
  private Vector views = new Vector();
    private BackpackActionPanel backpackActionPanel = new BackpackActionPanel();
  
  public BackPackTools(){
	setPreferredSize(new Dimension(140, 200));
	initComponents();
  }
  
  
  private void initComponents(){
    setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
    add(backpackActionPanel);
    
    add(propertyPanel);
    add(cbip);
    // Runs after the constructor's 140x200 call, so 230x330 is the preferred size that stays.
    setPreferredSize(new Dimension(230, 330));
  }
  
  public void initializeTools(View view){
    
    // view is a backpackview here
    views =new Vector();
    views.addElement(view);
    propertyPanel.updateTable(views);
    cbip.setView(view);//current backpack item
    
    if(view instanceof BackPackView){
      ((BackPackView)view).addViewStateChangeListener(this);
        backpackActionPanel.setBench((BackPackView) view);
    }
  }
  
  public void update(String attrib, String value){
  }
  
  public void stateChanged(NewViewState newState){
    // action 0: a view attribute changed, action 1: an object was selected
    if(newState.getAction() == 0){
      propertyPanel.updateTable(views);
    }else if(newState.getAction() == 1){
      Object selected = newState.getNewObject();
      views.elementAt(0);
      
      if(selected instanceof View){
        cbip.setView((View)selected);
      }
    }
  }
}
