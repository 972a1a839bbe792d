/*
 * Action whose target is a whole nested Condition; it is serialized as an action element holding
 * that condition's full JAXB tree instead of a link.
 */
package living;

import java.util.List;

public class ConditionAction extends Action {
	
	private Condition condition = null;
		
	public ConditionAction ( Condition _c ){
		super();
		setType("ConditionAction");
		setCondition ( _c );
	}
	
	public void setCondition ( Condition _c ){
		condition = _c;
	}
	public Condition getCondition (){
		return condition;
	}
    
    public living.jaxb.Action buildJAXAction (){
		living.jaxb.Action action = new living.jaxb.Action();
		action.type ( this.getType() );
		
		List l = action.linkOrCondition();
		// Requires a non-null condition; otherwise this call fails.
		l.add( condition.getJAXCondition() );

		return action;
	}
}
