/*
 * Shows a MethodCheck's parameters as a two-column editable table, with one row per expected
 * parameter: the expected parameter names sit beside the values entered for them. Edits to the
 * "Check Parameters" column are passed back to the MethodCheck by row index. The listener
 * callbacks only log target changes.
 */
package living;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import living.builder.DefaultMethodCheckNode;
import living.builder.TargetNodeManager;

public class MethodTableModel extends AbstractTableModel implements ConditionChangeListener,TargetNodeManager{
    private MethodCheck method = null;
 public MethodTableModel(){
    init();
  }
 public MethodTableModel(DefaultMethodCheckNode node){
   init();
   setMethod(node.getMethodCheck());
 }
protected void init(){
}
public void setMethod(MethodCheck method){
  this.method = method;
}
/**
 * The row count follows the expected-parameter array alone. With no method or no array, the table
 * is empty.
 */
public int getRowCount() {
    if(method==null){
      return 0;
    }
    String[] expected = method.getExpectedParams();
    if(expected!=null){
      return expected.length;
    }
    return 0;
}
public int getColumnCount() {
    return 2;
}

public Object getValueAt(int row, int column) {

  if(method==null){
    return "No Action Defined";
  }

     switch(column){
     case 0:

            // Each column checks the row against its own array's length. An entered-values array
            // shorter than the expected one therefore shows blank cells; for example, 3 expected
            // and 1 entered leaves rows 1 and 2 with an empty second column.
            String[] str = method.getExpectedParams();
             if(str!=null&&str.length>row){
                return str[row];
             }
             return "";
     case 1:
            String[] values = method.getEnteredParams();
            if(values!=null&&values.length>row){
              return values[row];
            }
            return "";
     default:
            return "nnnnuuullll";

     }

}

public String getColumnName(int column)
{
  switch(column){
  case 0:
         return "Expected Parameters";
  case 1:
         return "Check Parameters";
  default:
         return "Check Parameters";

  }
}

public Class getColumnClass(int column)
{

   // The row 0 value picks the column class. This works even for an empty table because getValueAt
   // length-checks both arrays before indexing.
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

 if(objectName.equalsIgnoreCase("Check Parameters")){
 if(method!=null){
   method.setUserParameters(row,newValue);
 }
}else if(objectName.equalsIgnoreCase("Expected Parameters")){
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
