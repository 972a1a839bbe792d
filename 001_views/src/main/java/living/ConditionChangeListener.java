/*
 * Callback set Condition uses to report, synchronously and in listener registration order, each
 * change to its target id, type or name and each added check, check list, sub-condition or action.
 */
package living;

import java.util.Vector;

public interface ConditionChangeListener {
   

	
	public void conditionTargetIdChanged ( String _id ) ;
    
	public void conditionTargetTypeChanged ( String _type ) ;
    
	public void conditionNameChanged ( String _name ) ;
  
	public void conditionMethodCheckWasAdded ( MethodCheck _mc ) ;

	public void conditionMethodCheckListWasAdded ( Vector _mccv ) ;
   
	public void conditionConditionWasAdded ( Condition _condition ) ;
	 
	public void conditionActionWasAdded ( Action _action ) ;

}
