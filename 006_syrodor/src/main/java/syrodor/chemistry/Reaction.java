package syrodor.chemistry;

import java.util.Vector;

/**
 * A reaction: species with stoichiometric coefficients, negative for
 * reactants and positive for products.
 */
public class Reaction {

  /** gas constant, J/(mol K) */
  public static final double R = 8.314;

  private final Vector species;
  private final Vector coefficients;

  public Reaction(Vector species, Vector coefficients) {
    this.species = species;
    this.coefficients = coefficients;
  }

  public int getSpeciesCount() { return species.size(); }

  public Species getSpeciesAt(int i) { return (Species) species.elementAt(i); }

  public double getCoefficientAt(int i) { return ((Double) coefficients.elementAt(i)).doubleValue(); }

  /** standard reaction enthalpy, kJ/mol */
  public double getEnthalpy() {
    double h = 0;
    for (int i = 0; i < getSpeciesCount(); i++) h += getCoefficientAt(i) * getSpeciesAt(i).getEnthalpy();
    return h;
  }

  /** standard reaction entropy, J/(mol K) */
  public double getEntropy() {
    double s = 0;
    for (int i = 0; i < getSpeciesCount(); i++) s += getCoefficientAt(i) * getSpeciesAt(i).getEntropy();
    return s;
  }

  /** ln K = -(dH - T dS) / RT */
  public double getLogEquilibriumConstant(double temperature) {
    return -(getEnthalpy() * 1000.0 - temperature * getEntropy()) / (R * temperature);
  }

  public double getEquilibriumConstant(double temperature) {
    return Math.exp(getLogEquilibriumConstant(temperature));
  }
}
