package syrodor.workbench.tools;

import syrodor.workbench.WorkbenchComponent;

/**
 * A tool on the workbench, such as a burner or a scale. A copy is a new tool
 * of the same kind.
 */
public abstract class GraphicalTool extends WorkbenchComponent {

  public Object clone() {
    try {
      return getClass().getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
