/*
 * Provides the engine simulator both as an applet and as a standalone frame. buildEngineBlock
 * loads default.prop, has EngineFactory build the engine into a DorlaBexWidget, creates a
 * throttle, and lays the throttle and the widget side by side. init must call it before creating
 * the image-map control and the control panel, because those use the engine and thr fields it
 * sets. main calls only buildEngineBlock, so no control panel appears in the frame.
 */
package ice;

import dorlabex.Cylinder;
import dorlabex.Engine;
import dorlabex.EngineControlPanel;
import dorlabex.Gas;
import dorlabex.Throttle;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.Properties;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

import simcontrol.IMapControl;

import util.ApplicationContext;
import util.Log;

import views.GeneralViewResourceDatabase;

public class EngineLab extends Applet implements Runnable {
    private Engine engine;
    private GraphPanel graph;
    private EngineControlPanel uicontrols; 
    private DorlaBexWidget engineblock;
    private Image image;
    private Thread intro;
    private Throttle thr;

    public void init() {
      ApplicationContext.loadApplicationResources();
      setLayout(new BorderLayout());
      add(buildEngineBlock(), BorderLayout.CENTER);
      IMapControl imapcontrol = new IMapControl();
      imapcontrol.add(engine);
      uicontrols = new EngineControlPanel(this, imapcontrol, thr);
      uicontrols.setPreferredSize(imapcontrol.getPreferredSize());
      add(uicontrols, BorderLayout.SOUTH);
      // Engine and control are linked in both directions: the control was given the engine above,
      // and here the engine gets the control.
      engine.add(imapcontrol);
    }
    
     public JPanel  buildEngineBlock () {

      DorlaBexWidget engineBlock =
           new DorlaBexWidget("Engine Simulator");

      Properties prop = GeneralViewResourceDatabase.loadProperties("ice", "default.prop");
      if (prop != null ) {
        Log.style(" default .prop is " +  prop.toString());
      }    

      engine = EngineFactory.getEngine("Porsche" , prop, engineBlock);

      Cylinder cyl = engine.getCylinder(0);

      // This gas spans the first cylinder's min and max volumes divided by 1000, and it is used
      // only by the stroke loop below.
      Gas gas = new Gas(cyl.minVolume() / 1000, cyl.maxVolume() / 1000, 1, 270, 1000);

      thr = new Throttle(engine, 0, 150);

      thr.setPreferredSize(new Dimension(60, 350));

      double stroke = cyl.getStroke();
      double bore = cyl.getBore();

      double M_PI = 3.1415926535897932384626433;
          
      // With dtheta 0.11 and a limit of 4π (about 12.566), the loop runs 115 times, for theta from
      // 0 to 12.54.
      double s = M_PI * 4;
      
      double V_min = cyl.maxVolume();
      double V_max = cyl.minVolume();
        
      double theta = 0;
      double dtheta = .11;
      
      // Runs the gas through the four strokes over two crank revolutions;
      // the gas volume is in cubic centimeters.
      
      while ((theta < s))
        {
          // At theta 0 the cosine term is 1, so V_g equals V_max; at π it is 0, giving V_min; at
          // 2π it returns to V_max.
          double V_g =
            V_min
              + ((V_max - V_min) * ((Math.cos(theta) + 1) / 2));

          gas.setVolume(V_g / 1000);

          // Each π-wide interval picks stroke number 1 to 4 for calculatePressure; for example,
          // theta 4.0 lies between π and 2π and uses stroke 2.
          if (theta < M_PI) {
            gas.calculatePressure(1);

          } else if (theta < (M_PI * 2)) {
            gas.calculatePressure(2);

          } else if (theta < (M_PI * 3)) {
            gas.calculatePressure(3);
            
          } else if (theta < (M_PI * 4)) {
            gas.calculatePressure(4);

          }
          
          theta += dtheta;
        }
      
      engineBlock.setPart(engine);

      JPanel mainPanel = new JPanel();

      mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));

      mainPanel.add(thr);
      mainPanel.add(engineBlock);

      return mainPanel;
    } 
    
    public void paint(Graphics g) {
      Dimension screensize = getSize();

      g.setFont(new Font("Times", Font.BOLD, 20));
      g.setColor(Color.black);
      g.fillRect(0, 0, screensize.width, screensize.height);
      g.setColor(Color.orange);
      g.drawString(" Engine Launched", (int) (screensize.width / 2.0) - 100, (screensize.height / 2) + 10);
    }
    
    /**
     * Any running intro thread is stopped first, so at most one thread is kept in intro.
     */
    public void start() {
      if (intro != null) {
        stop();
      }
      intro = new Thread(this);
      intro.start();
    }
    
    public void stop() {
      if ((intro != null) && intro.isAlive()) {
        intro.stop();
      }
      intro = null;
    }
    
    public void load(String arg) {
      uicontrols.loadImageMap(arg, getDocumentBase());

    }
    
    /**
     * When no thread exists, start is called instead of stop; in either case the controls, the
     * engine and, if set, the graph are reset.
     */
    public void reset() {
      if (intro != null) {
        intro.stop();
      }
      else
        start();
        
      uicontrols.reset();
      engine.reset();
      if (graph != null) {
        graph.reset();
      }
    }
    
    public void run() {
    }
    
    /**
     * init is never run here, so only the throttle and the engine widget are shown, in a 300 by
     * 400 frame.
     */
    public static void main( String[] args) {
    
    JFrame frame = new JFrame("Engine Simulator");
    
    ApplicationContext.loadApplicationResources(frame);

    Container ce = frame.getContentPane();
        
    ce.setLayout(new BoxLayout(ce, BoxLayout.X_AXIS));
    
    Dimension maxSize = new Dimension(300, 400);
    
    EngineLab lab = new EngineLab();

    JPanel jpanel = lab.buildEngineBlock();
    ce.add(jpanel);
    
    frame.setSize(maxSize);
    
    frame.setLocation(new Point(100, 100));
    
    frame.setVisible(true);

  }

}
