package widgets.reflex;

import java.lang.reflect.Method;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node for Java getter/setter implementations
 * Allow for easy development of Java beans
 */
public class PropertyTreeNode extends DefaultMutableTreeNode
{
  private Method setMethod = null;
  
  public PropertyTreeNode(Object object)
  {  setUserObject(object);
  }
  
  /**
   * Sets the setter method; a later call replaces an earlier one.
   * @param method
   */
  public void setSetterMethod(Method method)
  {  setMethod = method;
  }
  
  public Method getSetterMethod()
  {  return setMethod;
  }
}
