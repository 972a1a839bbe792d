package syrodor.chemistry;

/**
 * A kind of vessel: its type code, capacity (L) and whether it may stand on a
 * burner or a scale.
 */
public class Flask {

  private final int type;
  private final double capacity;
  private final boolean burnerCompatible;
  private final boolean scaleCompatible;

  public Flask(int type, double capacity, boolean burnerCompatible, boolean scaleCompatible) {
    this.type = type;
    this.capacity = capacity;
    this.burnerCompatible = burnerCompatible;
    this.scaleCompatible = scaleCompatible;
  }

  public int getType() { return type; }

  public double getCapacity() { return capacity; }

  public boolean isBurnerCompatible() { return burnerCompatible; }

  public boolean isScaleCompatible() { return scaleCompatible; }
}
