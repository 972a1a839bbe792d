package syrodor.chemistry;

/**
 * A chemical species of a knowledge base. Units: enthalpy of formation kJ/mol,
 * entropy J/(mol K), specific heat J/(mol K), molecular weight g/mol; state
 * "aq", "s" or "g"; colour as hue 0-360, saturation and value 0-100, reached at
 * the colour concentration (mol/L).
 */
public class Species {

  private final int id;
  private final String name;
  private final double enthalpy;
  private final double entropy;
  private final double specificHeat;
  private final String state;
  private final int charge;
  private final double molecularWeight;
  private final int hue;
  private final int saturation;
  private final int value;
  private final double colorConcentration;

  public Species(int id, String name, double enthalpy, double entropy, double specificHeat, String state,
                 int charge, double molecularWeight, int hue, int saturation, int value, double colorConcentration) {
    this.id = id;
    this.name = name;
    this.enthalpy = enthalpy;
    this.entropy = entropy;
    this.specificHeat = specificHeat;
    this.state = state;
    this.charge = charge;
    this.molecularWeight = molecularWeight;
    this.hue = hue;
    this.saturation = saturation;
    this.value = value;
    this.colorConcentration = colorConcentration;
  }

  public int getId() { return id; }

  public String getName() { return name; }

  public double getEnthalpy() { return enthalpy; }

  public double getEntropy() { return entropy; }

  public double getSpecificHeat() { return specificHeat; }

  public String getState() { return state; }

  public int getCharge() { return charge; }

  public double getMolecularWeight() { return molecularWeight; }

  public int getHue() { return hue; }

  public int getSaturation() { return saturation; }

  public int getValue() { return value; }

  public double getStandardColorConcentration() { return colorConcentration; }

  public String toString() { return name; }
}
