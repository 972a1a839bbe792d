package syrodor.chemistry;

/**
 * The vessels by type code: 1 250 mL beaker, 2 600 mL beaker, 3 100 mL bottle,
 * 4 2.5 L bottle, 5 50 mL buret, 6 3 L carboy, 7 250 mL Erlenmeyer, 8 500 mL
 * Erlenmeyer, 9-11 10/25/50 mL graduated cylinders, 12-14 5/10/25 mL pipets,
 * 15 disposable pipet, 16 solid bottle, 17-20 100/250/500/1000 mL volumetric
 * flasks. Beakers and Erlenmeyers go on a burner; everything but burets,
 * carboys and pipets goes on a scale.
 */
public final class FlaskFactory {

  private static final double[] CAPACITY = {0.25, 0.25, 0.6, 0.1, 2.5, 0.05, 3.0, 0.25, 0.5,
      0.01, 0.025, 0.05, 0.005, 0.01, 0.025, 0.0018, 0.1, 0.1, 0.25, 0.5, 1.0};

  private FlaskFactory() {}

  public static Flask getFlask(int type) {
    if (type < 1 || type >= CAPACITY.length) type = 7;
    boolean burner = type == 1 || type == 2 || type == 7 || type == 8;
    boolean scale = !(type == 5 || type == 6 || (type >= 12 && type <= 15));
    return new Flask(type, CAPACITY[type], burner, scale);
  }
}
