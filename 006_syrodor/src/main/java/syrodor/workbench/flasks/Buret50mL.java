package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;

/**
 * A 50-mL buret, graduated every 5 mL.
 */
public class Buret50mL extends PlainVessel {

  public Buret50mL(Solution s) {
    super(s, 10, 120, 6, 4, true);
  }
}
