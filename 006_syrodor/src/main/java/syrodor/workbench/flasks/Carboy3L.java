/*
 * A plain vessel with a 64 by 80 body, a 14 by 10 neck and no ticks.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;

/**
 * A 3-L carboy.
 */
public class Carboy3L extends PlainVessel {

  public Carboy3L(Solution s) {
    super(s, 64, 80, 14, 10, false);
  }
}
