/*
 * A plain vessel with a 56 by 80 body, an 18 by 12 neck and no ticks.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;

/**
 * A 2.5-L bottle.
 */
public class Bottle2500mL extends PlainVessel {

  public Bottle2500mL(Solution s) {
    super(s, 56, 80, 18, 12, false);
  }
}
