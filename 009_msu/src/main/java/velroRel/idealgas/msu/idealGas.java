/*
 * Runs an animated gas in a box under a weighted piston, with text fields for particle count,
 * pressure and speed and a read-only volume field. init builds the fields and calls reset, which
 * centres the box walls x1 and x2 and builds or re-places a particle2D from the field values;
 * start spawns a thread whose run loop calls advanced about every delay milliseconds to step the
 * particles and repaint. Mouse presses pause the run, drags move both walls symmetrically and
 * rescale the pressure text, and release rebuilds the particles. The initialized flag makes reset
 * a no-op until init has built the fields.
 */
package velroRel.idealgas.msu;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.MouseInputAdapter;

public class idealGas extends JPanel implements Runnable {

  private JTextField  nText;
  private JTextField  pText;
  private JTextField  vText;
  private JTextField  sText;

  int                 offset;

  Dimension           area;
  Dimension           offDimension;
  particle2D          particles;

  int                 width;
  int                 height;                    // limits of graphics context
  int                 width0;                    // width at which P0 applies

  /**
   * Left and right wall positions; reset centres them so that x2 - x1 equals width.
   */
  int                 x1, x2;

  int                 ns;                        // number of particles last
  // time

  int                 N0  = 50;
  int                 P0  = 20;
  double              V0  = 100.0;
  boolean             initialized = false;
  Thread              animThread;                // animation thread
  long                startTime;
  long                lastTime;
  long                delay;                     // wait in milliseconds
  long                delta;
  boolean             running;                   // if true then the particles
  // are advanced
  private double      time;
  int                 dragging;                  // if -1 or 1 then dragging

  /**
   * Falls back to the default when getParameter has no value for the key.
   */
  String parameter(String name, String defaults) {
    String value;
    if ((value = getParameter(name)) == null)
      value = defaults;
    return value;
  }

  /**
   * Returns fixed strings for the three known keys, ignoring case, and null for any other key or a
   * null key.
   */
  public String getParameter(String key) {
    if (key != null) {
      if (key.equalsIgnoreCase("Number of Particle"))
        return "50";
      else if (key.equalsIgnoreCase("Pressure"))
        return "20";
      else if (key.equalsIgnoreCase("Velocity"))
        return "100";
    }

    return null;
  }

  /**
   * Clearing animThread makes run's loop condition fail, so the thread exits after its current
   * sleep.
   */
  public void stop() {
    animThread = null;
    running = false;
  }

  // ================================================================
  public void reset(boolean type) {
    // setBounds can call this during layout before init has built the fields, and the guard skips
    // that case.
    if (!initialized || nText == null)
      return;
    area = getSize();
    Graphics g = getGraphics();
    // Centres the box: a 600-wide panel with width 250 gives x1 = 175 and x2 = 425.
    x1 = (area.width - width) / 2;
    x2 = x1 + width;

    // construct particle2D
    if (type && nText != null) {
      nText.setText(String.valueOf(N0));
      // width/width is 1, so a button reset restores the pressure text to P0.
      pText.setText(String.valueOf((double) P0 * width / width));
      vText.setText(String.valueOf(V0));
    }

    try {
      int nn = getInt(nText);
      double vv = Double.valueOf(vText.getText()).doubleValue();

      // A new particle count needs a fresh state array; the same count only re-places the
      // particles in the existing one.
      if (ns != nn) {
        particles = new particle2D(nn, getInt(pText), x1, x2, 0, height, vv);
      } else {
        particles.setup(getInt(pText), x1, x2, 0, height, vv);
      }
      ns = nn;
    } catch (NumberFormatException e) {
      // Unparsable input falls back to the defaults N0, P0 and V0.
      particles = new particle2D(N0, P0, x1, x2, 0, height, V0);
    }
 
    clear();
    start();
  }

  int getInt(JTextField t) {
    // Parsing as a double and then truncating also accepts text such as 10.0, which mouseDrag
    // writes.
    return (int) Double.parseDouble(t.getText());
  }

  // ================================================================
  // buffer for double-buffering which is not neccessary
  // in swing
  
  public void paintComponent(Graphics gs) {
	  Dimension d = this.getSize();
	  // height is taken from the current size on each paint, so the box outline follows resizes.
	  height = d.height;
	  gs.setColor(Color.white);
	  gs.fillRect(0, 0, d.width, height);

	  if (particles != null) {
		  particles.draw(gs);
	  }

	  updateMe(gs);
	  
  }

  public synchronized boolean mouseUp(Event e, int x, int y) {
    running = true;
    // Only a wall drag rebuilds the particles, so that the new walls and rescaled pressure take
    // effect.
    if (dragging != 0)
      reset(false);
    dragging = 0;
    clear();
    return true;
  }

  // ================================================================
  public idealGas() {
    width = 250;
    width0 = width;
    N0 = 50;
    P0 = 20;
    V0 = 100;
    setBackground(Color.white);
    delay = 50;
    running = true;
    MouseInputAdapter mouse = new MouseInputAdapter() {
      public void mousePressed(MouseEvent e) { mouseDown(null, e.getX(), e.getY()); }
      public void mouseDragged(MouseEvent e) { mouseDrag(null, e.getX(), e.getY()); }
      public void mouseReleased(MouseEvent e) { mouseUp(null, e.getX(), e.getY()); }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  // ================================================================
  public void updateMe(Graphics gs) {
    gs.setColor(Color.black);
    gs.drawRect(x1, 0, width, height);
  }
  
  // ================================================================
  public synchronized void start() {
    // Only one animation thread is created; later calls just rebase the timing.
    if (animThread == null) {
      animThread = new Thread(this);
      animThread.start();
      running = true;
    }
    // Rebasing startTime stops run from skipping its sleeps to catch up after a pause.
    lastTime = startTime = System.currentTimeMillis();
  }

  // ================================================================
  public boolean action(Event ev, Object arg) {
    String label = (String) arg;
    // Enter in a text field keeps the typed values; a button press restores the defaults first.
    if (ev.target instanceof JTextField)
      reset(false);
    else if (ev.target instanceof Button)
      reset(true);
    return true;
  }

  public boolean mouseDown(Event e, int x, int y) {
    // Pausing stops run from advancing the particles while the user interacts.
    running = false;
    // A press within 5 pixels of a wall starts a drag of that wall; elsewhere each particle's
    // velocity is drawn as a line one tenth of its length.
    if (Math.abs(x - x1) < 5)
      dragging = -1;
    else if (Math.abs(x - x2) < 5)
      dragging = 1;
    else {
      Graphics g = getGraphics();
      particles.drawVelocity(g);
    }
    repaint();
    return true;
  }

  void clear() {
  }

  // ======================================================================
  public void run() {
    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
    while (Thread.currentThread() == animThread) {

      // Scheduling on startTime + delay keeps a fixed 50 ms rate, and after an overrun the sleep
      // is zero rather than negative.
      startTime += delay;
      try {
        Thread.sleep(Math.max(0, startTime - System.currentTimeMillis()));
      } catch (InterruptedException e) {
        e.printStackTrace();
        return;
      }

      // dt is the real elapsed time, so a 52 ms gap advances the simulation by 0.052 s.
      delta = System.currentTimeMillis() - lastTime;
      lastTime += delta;

      if (delta > 0 && running) {
        double dt = (double) delta / 1000.0;
        advanced(dt);
      }
    }
  }

  // ======================================================================
  public void setBounds(int x, int y, int w, int h) {
    super.setBounds(x, y, w, h);
    // height is set before reset so that the particles fill the new height.
    height = h;
    reset(false);
  }

  public static void main(String[] args) {
    idealGas id = new idealGas();
    JFrame win = new JFrame("IdealGas Simulation");
    Container cp = win.getContentPane();
    cp.setLayout(new BorderLayout());
	cp.add("Center", id);
	win.pack();
	win.setSize(600, 500);
	win.setVisible(true);
	// init runs before start so that reset has built the particles before run first advances them.
	id.init();
	id.start();
  }
  
  public void init() {
    JPanel p = new JPanel();
    p.setLayout(new GridLayout(2, 1));
    JPanel p1 = new JPanel();
    p1.add(new JLabel("Particles"));
    p1.add(nText = new JTextField(parameter("Number of Particle", "50"), 3));
    // N0, P0 and V0 are read back from the fields, so they match what reset later restores as
    // defaults.
    N0 = getInt(nText);
    p1.add(new JLabel("Pressure"));
    p1.add(pText = new JTextField(parameter("Pressure", "20"), 3));
    P0 = getInt(pText);
    p.add(p1);
    p1 = new JPanel();
    p1.add(new JLabel("Velocity"));
    p1.add(vText = new JTextField(parameter("Velocity", "100."), 3));
    V0 = Double.valueOf(vText.getText()).doubleValue();
    p1.add(new Label(" Volume "));
    p1.add(sText = new JTextField("", 4));

    p.add(p1);
    add(p);
    revalidate();
    // Enter in any field is wrapped as a legacy Event whose target is a JTextField, so action
    // calls reset(false).
    for (JTextField t : new JTextField[] { nText, pText, vText })
      t.addActionListener(e -> action(new Event(e.getSource(), Event.ACTION_EVENT, null), null));
    // Set before reset so that its guard lets this first build through.
    initialized = true;
    reset(false);
  }

  // =====================================================================
  synchronized void advanced(double dt) {
    time += dt;
    try {
      particles.advanced(dt);
    } catch (ArrayIndexOutOfBoundsException ex) {
    }
    repaint();
    // The volume field refreshes about once per second and shows volume() divided by 1000.
    if (time > 1) {
      sText.setText(String.valueOf(particles.volume() / 1e3));
      time -= 1;
    }

  }

  // ======================================================================
  // moving piston
  public boolean mouseDrag(Event e, int x, int y) {
    int dd;
    if (dragging != 0) {
      Graphics g = getGraphics();
      // Erases the old outline by redrawing it in white.
      g.setColor(Color.white);
      g.drawRect(x1, 0, width, area.height);
      if (dragging == 1) {
        // Moving the right wall by dd moves the left wall by the same amount the other way,
        // keeping the box centred while width grows by 2*dd.
        dd = x - x2;
        x1 -= dd;
        x2 = x;
      } else {
        dd = x1 - x;
        x2 += dd;
        x1 = x;
      }
      width += 2 * dd;
      // Pressure scales inversely with width: P0 20, width0 250 and width 500 give 10.0.
      pText.setText(String.valueOf((double) P0 * width0 / width));
      repaint();
    }
    return true;
  }
}
