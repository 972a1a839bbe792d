/*
 * Keeps a piston in slot 0 and the gas particles in one state array with four entries each: x, x
 * velocity, y, y velocity. setup places the piston and scatters the particles below it at speed vi
 * in random directions. advanced steps the array through the base class, reflects particles off
 * the walls and the piston, and sets the piston's acceleration from the momentum they pass to it.
 * draw renders the piston, its stacked weights and the particles.
 */
package velroRel.idealgas.msu;

import java.awt.Color;
import java.awt.Graphics;

class particle2D extends rk4 {

  double      ax;
  /**
   * Constant pull on the piston toward the floor, since screen y grows downward.
   */
  double      ay  = 980.0;

  int         xmin, xmax, ymin, ymax;
  int         xmin2, xmax2, ymin2, ymax2;
  int         nP;                                      // number of moving
  int         nP4;                                     // store in y array
  int         dx, dy;
  public static int massCount = 1;
  int         width = 50;
  int         x1, x2;
  double      vtmp;
  boolean     up;
  double      inverse = -1.0;
  double      vv;
  double      time;
  public static int thickness = 20;

  int         size2 = 3;
  int         ytmp;

  particle2D(int num, int mc, int xi, int xf, int yi, int yf, double vi) {
    // One extra slot holds the piston, so num particles need (num+1)*4 entries.
    nP = num + 1;
    nP4 = 4 * nP;
    init(nP4, true);
    setup(mc, xi, xf, yi, yf, vi);
  }

  // ======================================================================
  int sign() {
    return (Math.random() <= 0.5) ? -1 : 1;
  }

  // =====================================================================
  void setup(int mc, int xi, int xf, int yi, int yf, double vi) {
    int i;
    y[0] = y[1] = y[3] = 0.0;
    xmin = xi + 1;
    xmax = xf - 1;
    int y0 = ymin = yi;
    ymax = yf - size2;
    xmin2 = 2 * xmin;
    xmax2 = 2 * xmax;
    dy = ymax - ymin;
    // The piston starts 70% down plus thickness: yi 0 and yf 400 give ymax 397 and y[2] 297.9, so
    // particles fill y 297 to 397 before ymin is restored.
    y[2] = 0.7 * dy + ymin + thickness; // start here
    ymin = (int) y[2];
    dy = ymax - ymin;
    ymin2 = 2 * ymin;
    ymax2 = 2 * ymax;
    massCount = mc;
    dx = xmax - xmin;
    double pi2 = 2.0 * Math.PI, theta;

    for (i = 4; i < nP4; i += 4) {
      y[i] = dx * Math.random() + xmin;
      y[i + 2] = dy * Math.random() + ymin;
      theta = pi2 * (Math.random() - 0.5);
      y[i + 1] = vi * Math.cos(theta);
      y[i + 3] = vi * Math.sin(theta);
    }
    initAcceleration();
    ymin = y0;
    dy = ymax - ymin;

    // Centres the 50-wide weight stack between the walls.
    int dd = (xmax - xmin - width) / 2;
    x1 = xmin + dd;
    x2 = xmax - dd;
  }

  // =====================================================================
  // display particles
  void draw(Graphics g) {
    g.setColor(Color.black);

    // draw bottom
    g.fillRect(xmin, ytmp = (int) y[2] - 2, dx, 2);

    // Weights are drawn as full 10-pixel blocks plus one remainder block: massCount 23 gives two
    // blocks of 10 and one of 3.
    for (int i = 0; i < massCount / 10; i++) {
      g.drawRect(x1, ytmp -= 10, width, 10);
    }
    g.drawRect(x1, ytmp -= massCount % 10, width, massCount % 10);

    g.setColor(Color.red);
    for (int i = 4; i < nP4; i += 4) {
      g.fillOval((int) y[i], (int) y[i + 2], size2, size2);
    }
  }

  // ======================================================================
  public void initAcceleration() {
    for (int i = 0; i < nP4; i += 4) {
      dydx[i + 1] = 0.0; // x
      dydx[i + 3] = 0.0; // y
    }
    dydx[3] = 0.0;
  }

  // ======================================================================
  public void derivs(double t, double y[], double dydx[]) {

    int i;
    // Only the position slots get derivatives here; the velocity slots keep what initAcceleration
    // and advanced stored.
    for (i = 0; i < nP4; i += 4) {
      dydx[i] = y[i + 1];
      dydx[i + 2] = y[i + 3];
    }
  }

  // ======================================================================
  int volume() {
    // Area between the piston and the floor: dx 248 with a gap of 100 gives 24800.
    return dx * (ymax - (int) y[2]);
  }

  // ======================================================================
  void massChange(int di) {
    massCount += di;
    // Mass is clamped at 1, which also keeps the divisor in advanced nonzero.
    if (massCount < 1)
      massCount = 1;
  }

  // ======================================================================
  void drawVelocity(Graphics g) {
    g.setColor(Color.black);
    int xc, yc;
    for (int i = 4; i < nP4; i += 4) {
      xc = (int) y[i] + 1;
      yc = (int) y[i + 2] + 1;

      g.drawLine(xc, yc, xc + (int) (y[i + 1] / 10), yc + (int) (y[i + 3] / 10));
    }
  }

  // ======================================================================
  synchronized void advanced(double dt) {
    int i;

    nextmove(dt);

    vv = 0.0;
    // The loop adds 2 and the body adds 2 more, so each pass moves i on by one particle, or four
    // entries.
    for (i = 4; i < nP4; i += 2) {
      if (y[i] > xmax) {
        // Mirrors the overshoot back inside the wall: xmax 200 and x 203 give 197, and the
        // velocity flips.
        y[i] = xmax2 - y[i];
        y[i + 1] *= inverse;
      } else if (y[i] < xmin) {
        y[i] = xmin2 - y[i];
        y[i + 1] *= inverse;
      }

      if (y[i += 2] > ymax) {
        y[i] = ymax2 - y[i];
        y[i + 1] *= inverse;
      } else if (y[i] < y[2] && y[i + 1] < 0) {
        y[i] = 2.0 * y[2] - y[i];

        vv += (y[i + 1] - y[3]); // collision on moving platform

        y[i + 1] *= inverse;
      }
    }

    // Piston acceleration is the weight pull plus impulse per mass, time and width: vv -200,
    // massCount 20, dt 0.05 and dx 248 give about 980 - 3226 = -2246, pushing the piston up.
    dydx[3] = ay + 4.0e3 * vv / (massCount * dt * dx);
  }
}
