package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;

/**
 * A wide-mouthed bottle for solids.
 */
public class SolidBottle extends PlainVessel {

  public SolidBottle(Solution s) {
    super(s, 30, 32, 20, 6, false);
  }
}
