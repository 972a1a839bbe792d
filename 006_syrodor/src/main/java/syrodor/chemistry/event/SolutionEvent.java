package syrodor.chemistry.event;

import java.util.EventObject;

import syrodor.chemistry.Solution;

/**
 * A solution changed: its name, temperature, volume or contents.
 */
public class SolutionEvent extends EventObject {

  public SolutionEvent(Solution source) {
    super(source);
  }

  public Solution getSolution() {
    return (Solution) getSource();
  }
}
