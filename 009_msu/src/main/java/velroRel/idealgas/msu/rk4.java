package velroRel.idealgas.msu;

/**
 * Fourth-order Runge-Kutta integrator for the state vector y. A step starts
 * from dydx: derivs() fills in the derivatives it knows and leaves the other
 * entries (set by the subclass itself, e.g. accelerations) as they are; the
 * later stages use work arrays that hold only what derivs() computes.
 */
abstract class rk4 {

  double[] y;
  double[] dydx;
  private double[] yt, dyt, dym;
  private double x;

  void init(int n, boolean allocate) {
    if (allocate || y == null) {
      y = new double[n];
      dydx = new double[n];
      yt = new double[n];
      dyt = new double[n];
      dym = new double[n];
    }
    x = 0.0;
  }

  public abstract void derivs(double x, double y[], double dydx[]);

  /** advances y by one step of length h */
  void nextmove(double h) {
    int n = y.length;
    double hh = 0.5 * h;

    derivs(x, y, dydx);
    for (int i = 0; i < n; i++)
      yt[i] = y[i] + hh * dydx[i];
    derivs(x + hh, yt, dyt);
    for (int i = 0; i < n; i++)
      yt[i] = y[i] + hh * dyt[i];
    derivs(x + hh, yt, dym);
    for (int i = 0; i < n; i++) {
      yt[i] = y[i] + h * dym[i];
      dym[i] += dyt[i];
    }
    derivs(x + h, yt, dyt);
    for (int i = 0; i < n; i++)
      y[i] += h / 6.0 * (dydx[i] + dyt[i] + 2.0 * dym[i]);
    x += h;
  }
}
