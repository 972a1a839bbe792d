package syrodor.chemistry;

import java.awt.Color;
import java.util.Vector;

import syrodor.chemistry.event.SolutionEvent;
import syrodor.chemistry.event.SolutionListener;
import syrodor.chemistry.thermal.LogicalBunsenBurner;

/**
 * A solution in a vessel: volume (L), temperature (K) and amounts (mol) of
 * species. Its heat capacity is that of its water, 4184 J/(L K), plus each
 * species' moles times its specific heat. The reactions of the default
 * knowledge base that involve its species are brought to equilibrium, with
 * activities c = n/V for aqueous species and 1 for solids and gases, and their
 * heat goes into the temperature. Every change is announced to its listeners.
 */
public class Solution implements Cloneable {

  public static final double WATER_HEAT_CAPACITY = 4184.0;
  public static final double ROOM_TEMPERATURE = 298.15;
  public static final double BOILING_POINT = 373.15;
  /** share of the difference to room temperature an uninsulated solution loses each second */
  public static final double COOLING_RATE = 0.002;
  /** the colour of water, from which the coloured species subtract */
  private static final int[] WATER = {210, 230, 255};

  private String name;
  private String description;
  private double temperature;
  private double volume;
  private Vector species;
  private final Flask vessel;
  private boolean insulated = false;
  private LogicalBunsenBurner thermal = null;
  private Vector listeners = new Vector();

  public Solution(String name, String description, Double temperature, Double volume, Vector species, Flask vessel) {
    this.name = name;
    this.description = description;
    this.temperature = temperature.doubleValue();
    this.volume = volume.doubleValue();
    this.species = species;
    this.vessel = vessel;
  }

  public String getName() { return name; }

  public void setName(String name) {
    this.name = name;
    fireSolutionChanged();
  }

  public String getDescription() { return description; }

  public double getTemperature() { return temperature; }

  public void changeTemperature(double kelvin) {
    temperature = kelvin;
    equilibrate();
    fireSolutionChanged();
  }

  public boolean isInsulated() { return insulated; }

  public void setInsulated(boolean insulated) {
    this.insulated = insulated;
    fireSolutionChanged();
  }

  public double getVolume() { return volume; }

  public double getMaximumVolume() { return vessel.getCapacity(); }

  public Flask getVessel() { return vessel; }

  public int getSpeciesCount() { return species.size(); }

  public SpeciesNode getSpeciesAt(int i) { return (SpeciesNode) species.elementAt(i); }

  public LogicalBunsenBurner getThermal() { return thermal; }

  public void setThermal(LogicalBunsenBurner thermal) { this.thermal = thermal; }

  /** J/K */
  public double getHeatCapacity() {
    double c = WATER_HEAT_CAPACITY * volume;
    for (int i = 0; i < species.size(); i++) {
      SpeciesNode node = getSpeciesAt(i);
      c += node.getMoles() * node.getArchetype().getSpecificHeat();
    }
    return c;
  }

  /** g: the water (1 kg/L) and the species */
  public double getWeight() {
    double w = 1000.0 * volume;
    for (int i = 0; i < species.size(); i++) {
      SpeciesNode node = getSpeciesAt(i);
      w += node.getMoles() * node.getArchetype().getMolecularWeight();
    }
    return w;
  }

  /** mol/L */
  public double getConcentration(Species s) {
    SpeciesNode node = nodeOf(s, false);
    return node == null || volume <= 0 ? 0 : node.getMoles() / volume;
  }

  /**
   * Water's colour less that of each coloured aqueous species, whose saturation
   * grows with its concentration up to its colour concentration.
   */
  public Color getColor() {
    double r = WATER[0], g = WATER[1], b = WATER[2];
    for (int i = 0; i < species.size(); i++) {
      SpeciesNode node = getSpeciesAt(i);
      Species s = node.getArchetype();
      if (!s.getState().equals("aq") || s.getStandardColorConcentration() <= 0 || node.getMoles() <= 0 || volume <= 0) continue;
      double strength = Math.min(1.0, node.getMoles() / volume / s.getStandardColorConcentration());
      Color c = Color.getHSBColor(s.getHue() / 360f, (float) (s.getSaturation() / 100.0 * strength), s.getValue() / 100f);
      r -= 255 - c.getRed();
      g -= 255 - c.getGreen();
      b -= 255 - c.getBlue();
    }
    return new Color(clamp(r), clamp(g), clamp(b));
  }

  private static int clamp(double v) {
    return (int) Math.max(0, Math.min(255, v));
  }

  /**
   * One second of stirring: the burner's heat goes in, an uninsulated solution
   * cools towards room temperature, and the reactions come to equilibrium.
   */
  public void findEquilibrium() {
    if (thermal != null) {
      temperature += thermal.getPower() / getHeatCapacity();
    }
    if (!insulated) {
      temperature -= COOLING_RATE * (temperature - ROOM_TEMPERATURE);
    }
    temperature = Math.min(temperature, BOILING_POINT);
    equilibrate();
    fireSolutionChanged();
  }

  /**
   * Pours up to the given volume into another solution, as far as this one
   * holds and the other's vessel takes: every species goes in proportion, the
   * temperatures mix by heat capacity, then the other comes to equilibrium.
   * Returns the volume poured.
   */
  public double transfer(Solution to, double litres) {
    double v = Math.min(litres, Math.min(volume, to.getMaximumVolume() - to.volume));
    if (v <= 0 || to == this) return 0;
    double share = v / volume;
    double movedCapacity = getHeatCapacity() * share;
    double toCapacity = to.getHeatCapacity();
    for (int i = 0; i < species.size(); i++) {
      SpeciesNode node = getSpeciesAt(i);
      double moved = node.getMoles() * share;
      node.setMoles(node.getMoles() - moved);
      SpeciesNode target = to.nodeOf(node.getArchetype(), true);
      target.setMoles(target.getMoles() + moved);
    }
    if (toCapacity + movedCapacity > 0) {
      to.temperature = (toCapacity * to.temperature + movedCapacity * temperature) / (toCapacity + movedCapacity);
    }
    volume -= v;
    to.volume += v;
    to.equilibrate();
    fireSolutionChanged();
    to.fireSolutionChanged();
    return v;
  }

  private SpeciesNode nodeOf(Species s, boolean create) {
    for (int i = 0; i < species.size(); i++) {
      if (getSpeciesAt(i).getArchetype() == s) return getSpeciesAt(i);
    }
    if (!create) return null;
    SpeciesNode node = new SpeciesNode(s);
    species.addElement(node);
    return node;
  }

  /** brings the reactions of the default knowledge base that involve present species to equilibrium */
  void equilibrate() {
    Knowledgebase kb = KnowledgebaseManager.getDefaultKnowledgebase();
    if (kb == null || volume <= 0) return;
    Vector reactions = new Vector();
    for (int i = 0; i < species.size(); i++) {
      if (getSpeciesAt(i).getMoles() <= 0) continue;
      Vector containing = kb.getReactionsContaining(getSpeciesAt(i).getArchetype());
      for (int j = 0; j < containing.size(); j++) {
        if (!reactions.contains(containing.elementAt(j))) reactions.addElement(containing.elementAt(j));
      }
    }
    for (int pass = 0; pass < 50 && !reactions.isEmpty(); pass++) {
      double largest = 0;
      for (int j = 0; j < reactions.size(); j++) {
        Reaction r = (Reaction) reactions.elementAt(j);
        double extent = extent(r);
        if (extent == 0) continue;
        double capacity = getHeatCapacity();
        for (int i = 0; i < r.getSpeciesCount(); i++) {
          SpeciesNode node = nodeOf(r.getSpeciesAt(i), true);
          node.setMoles(Math.max(0, node.getMoles() + r.getCoefficientAt(i) * extent));
        }
        if (capacity > 0) temperature -= extent * r.getEnthalpy() * 1000.0 / capacity;
        largest = Math.max(largest, Math.abs(extent));
      }
      if (largest < 1e-12) break;
    }
  }

  /** the extent (mol) that brings the reaction quotient to the equilibrium constant, within the amounts present */
  private double extent(Reaction r) {
    double low = Double.NEGATIVE_INFINITY, high = Double.POSITIVE_INFINITY;
    boolean aqueous = false;
    for (int i = 0; i < r.getSpeciesCount(); i++) {
      double n = moles(r.getSpeciesAt(i));
      double nu = r.getCoefficientAt(i);
      if (nu < 0) high = Math.min(high, n / -nu);
      else if (nu > 0) low = Math.max(low, -n / nu);
      aqueous |= r.getSpeciesAt(i).getState().equals("aq");
    }
    if (!aqueous || Double.isInfinite(low) || Double.isInfinite(high) || low >= high) return 0;
    double lnK = r.getLogEquilibriumConstant(temperature);
    if (affinity(r, high, lnK) <= 0) return high;
    if (affinity(r, low, lnK) >= 0) return low;
    for (int k = 0; k < 200; k++) {
      double mid = (low + high) / 2;
      if (affinity(r, mid, lnK) > 0) high = mid;
      else low = mid;
    }
    return (low + high) / 2;
  }

  /** ln Q - ln K after the given extent */
  private double affinity(Reaction r, double extent, double lnK) {
    double lnQ = 0;
    for (int i = 0; i < r.getSpeciesCount(); i++) {
      if (!r.getSpeciesAt(i).getState().equals("aq")) continue;
      double c = (moles(r.getSpeciesAt(i)) + r.getCoefficientAt(i) * extent) / volume;
      lnQ += r.getCoefficientAt(i) * Math.log(Math.max(c, 1e-300));
    }
    return lnQ - lnK;
  }

  private double moles(Species s) {
    SpeciesNode node = nodeOf(s, false);
    return node == null ? 0 : node.getMoles();
  }

  public void addSolutionListener(SolutionListener listener) {
    if (!listeners.contains(listener)) listeners.addElement(listener);
  }

  public void removeSolutionListener(SolutionListener listener) {
    listeners.removeElement(listener);
  }

  protected void fireSolutionChanged() {
    SolutionEvent event = new SolutionEvent(this);
    Vector copy = (Vector) listeners.clone();
    for (int i = 0; i < copy.size(); i++) {
      ((SolutionListener) copy.elementAt(i)).solutionChanged(event);
    }
  }

  /** a copy with its own species amounts, without listeners or heat source */
  public Object clone() {
    Vector nodes = new Vector();
    for (int i = 0; i < species.size(); i++) nodes.addElement(getSpeciesAt(i).clone());
    Solution copy = new Solution(name, description, Double.valueOf(temperature), Double.valueOf(volume), nodes, vessel);
    copy.insulated = insulated;
    return copy;
  }

  public String toString() { return name; }
}
