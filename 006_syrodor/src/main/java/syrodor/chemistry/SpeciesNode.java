/*
 * Holds one species with its current amount; Solution keeps one node per species and changes the
 * amount through setMoles.
 */
package syrodor.chemistry;

/**
 * An amount (mol) of a species in a solution.
 */
public class SpeciesNode implements Cloneable {

  private final Species archetype;
  private double moles;

  public SpeciesNode(Species archetype) {
    this(archetype, 0.0);
  }

  public SpeciesNode(Species archetype, double moles) {
    this.archetype = archetype;
    this.moles = moles;
  }

  public Species getArchetype() { return archetype; }

  public double getMoles() { return moles; }

  public void setMoles(double moles) { this.moles = moles; }

  /**
   * Shares the species but copies the amount, so a cloned Solution can react without changing the
   * original's amounts.
   */
  public Object clone() { return new SpeciesNode(archetype, moles); }
}
