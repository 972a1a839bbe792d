package living.builder;

/**
 * This interface will force that all sub types that implement it
 * to provide an interface that will parse a string
 */

public interface EditableConditionNode
{
    public void parseCondition( String aText );
}
