/*
 * A plain vessel with a 26 by 36 body under a 10 by 8 neck, without ticks.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;

/**
 * A 100-mL bottle.
 */
public class Bottle100mL extends PlainVessel {

  public Bottle100mL(Solution s) {
    super(s, 26, 36, 10, 8, false);
  }
}
