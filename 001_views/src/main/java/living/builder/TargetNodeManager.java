/*
 * Callback that updates a target given an int type, a name and text.
 */
package living.builder;

public interface TargetNodeManager {

  public void updateTarget(int aType,String aName,String aText);


}
