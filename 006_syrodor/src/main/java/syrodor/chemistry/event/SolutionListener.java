package syrodor.chemistry.event;

import java.util.EventListener;

/**
 * Hears changes of a solution.
 */
public interface SolutionListener extends EventListener {

  void solutionChanged(SolutionEvent event);
}
