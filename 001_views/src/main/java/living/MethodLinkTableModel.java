/*
 * Presents one MethodLinkActionNode's action as a single editable table cell and writes edits back
 * to the node through updateTarget. Of the condition-change callbacks, only target id and type
 * changes are logged; the others ignore their events.
 */
package living;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import living.builder.MethodLinkActionNode;
import living.builder.TargetNodeManager;

public class MethodLinkTableModel extends AbstractTableModel implements ConditionChangeListener, TargetNodeManager {
    private MethodLinkActionNode node = null;
 public MethodLinkTableModel() {
      init();
  }
 /**
  * init runs before the node is stored, so an overriding init still sees node as null.
  */
 public MethodLinkTableModel(MethodLinkActionNode node){
   init();
   this.node = node;
 }
protected void init(){
}
public int getRowCount() {
    return 1;
}
public int getColumnCount() {
    return 1;
}

/**
 * Every column yields the node's action string. With no node, the placeholder text is returned
 * instead.
 */
public Object getValueAt(int row, int column) {

  if(node==null){
    return "No Action Defined";
  }

     switch(column){
     case 0:
            return node.getActionString();
     default:
            return node.getActionString();

     }

}

public String getColumnName(int column)
{
  switch(column){
  case 0:
         return "Method True Action";
  case 1:
         return "Link";
  default:
         return "Link";

  }
}

/**
 * Column 0's class is taken from the row 0 value, so it follows whatever getValueAt returns at the
 * time.
 */
public Class getColumnClass(int column)
{

   if(column==0){
      return getValueAt(0,column).getClass();
   }

  return super.getColumnClass(column);
}

public boolean isCellEditable(int row, int column)
{
   return true;
}
public void updateTarget(int row,String objectName,String newValue){

if(node==null){
  return;
}
 // Only edits tagged with this column name, matched ignoring case, reach the node. Other names,
 // and any edit while no node is set, are dropped.
 if(objectName.equalsIgnoreCase("Method True Action")){
   node.setAction(newValue);
   }

}
public void conditionTargetIdChanged(String newId){
  util.Log.living( " condition target id changed : " + newId);
}
public void conditionTargetTypeChanged(String newType){
  util.Log.living( " condition target type changed : " + newType);
}
public void conditionConditionWasAdded(Condition cond){

}
public void conditionMethodCheckWasAdded(MethodCheck method){

}
public void conditionMethodCheckListWasAdded(Vector list){

}
public void conditionNameChanged(String newName){

}
public void conditionActionWasAdded(Action action){

}
}
