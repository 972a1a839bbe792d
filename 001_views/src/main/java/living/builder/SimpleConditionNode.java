package living.builder;

import living.Condition;

/**
 * Simple interface that has the behavior that a condition node will need.
 */

public interface SimpleConditionNode 
{
    public void add( Object anObj ); 
    public void remove( Object anObj ); 
    public void append( Object anObj );
    public void insert( Object anObj, int pos );
    public void setParent( SimpleConditionNode aParent );
    public void addConditionNode( SimpleConditionNode scn );
	public Condition getCondition();
}
