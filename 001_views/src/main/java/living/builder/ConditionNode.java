/*
 * Tree-node contract for conditions: indexed child access, child count, names, leaf status, and
 * adding named conditions.
 */
package living.builder;

public interface ConditionNode extends SimpleConditionNode {

    public String[] list();

    public ConditionNode[] getConditionNodes();

  public ConditionNode getNodeAt(int index);

    public void addCondition(String name);

    public int countChildNodes();

    public String getName();

    public boolean isLeaf();

}
