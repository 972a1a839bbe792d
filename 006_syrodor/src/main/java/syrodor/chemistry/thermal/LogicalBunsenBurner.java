package syrodor.chemistry.thermal;

/**
 * The heat a burner gives the solution it heats, in watts.
 */
public class LogicalBunsenBurner {

  private double power = 0;

  public LogicalBunsenBurner() {
  }

  public void setPower(double watts) {
    power = watts;
  }

  public double getPower() {
    return power;
  }
}
