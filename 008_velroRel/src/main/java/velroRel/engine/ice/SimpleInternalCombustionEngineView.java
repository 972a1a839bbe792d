/*
 * Builds a Swing panel holding a throttle, a start/stop button and an engine-drawing widget at
 * fixed pixel positions, and hands it to a host through the View interface. build runs from the
 * constructor: it loads "default.prop" from the "ice" resources and asks EngineFactory for an
 * engine that draws into the widget, which the throttle then drives. When the host displays the
 * view, the panel replaces the host container's contents. The button's listener flips its label
 * between Start and Stop, starting the throttle or cutting it. main shows the view in a frame
 * through a ViewBrowser.
 */
package velroRel.engine.ice;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Properties;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import velroRel.engine.dorlabex.Cylinder;
import velroRel.engine.dorlabex.Engine;
import velroRel.engine.dorlabex.Gas;
import velroRel.engine.dorlabex.Throttle;

import util.ApplicationContext;
import util.Log;

import views.GeneralViewResourceDatabase;
import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewBrowser;
import views.ViewResourceDatabase;

public class SimpleInternalCombustionEngineView implements View {
   private ViewResourceDatabase database = null;
   /**
    * Preferred size given to the panel each time it is attached; setSize replaces it, and getSize
    * returns it.
    */
   private Dimension sizeconstraint = new Dimension(350, 350);
   private String name = "InternalCombustionEngine";
   /**
    * Container the panel was last attached to; display compares against it to avoid re-attaching
    * on every call.
    */
   private Container parentContainer = null;
   /**
    * Cleared at the end of build so that initialize and setContainer do not rebuild a view the
    * constructor already built.
    */
   private boolean notBuilt = true;

   private JPanel enginePanel = new JPanel();
   private Throttle throttle = null;

   public SimpleInternalCombustionEngineView() {
      build();
   }
   private void build() {
      enginePanel.setBackground(Color.black);
      DorlaBexWidget engineblock = new DorlaBexWidget("Engine Simulator");
      Properties properties =
         GeneralViewResourceDatabase.loadProperties("ice", "default.prop");
      // The loaded properties are only logged when found; the same value, null or not, is passed
      // to the factory below.
      if (properties != null) {
         Log.err(" default .prop is " + properties.toString());
      }
      // The widget is passed to the factory so the engine draws into it; cylinder 0 of this engine
      // then sets the volumes below.
      Engine engine = EngineFactory.getEngine("Porsche", properties, engineblock);
      Cylinder cylinder = engine.getCylinder(0);
      new Gas(cylinder.minVolume() / 1000.0, cylinder.maxVolume() / 1000.0, 1.0, 270.0, 1000.0);
      throttle = new Throttle(engine, 0.0, 150.0);
      throttle.setPreferredSize(new Dimension(60, 350));
      JButton startButton = new JButton("Start");
      startButton.setBackground(Color.black);
      startButton.setForeground(Color.yellow);
      startButton.setFont(new Font("Helvetica", Font.PLAIN, 9));
      startButton.addActionListener(new StartStopActionListener());
      // With a null layout the setBounds calls below fix each child's position and size; the
      // preferred size only tells the parent how big the panel wants to be.
      enginePanel.setLayout(null);
      enginePanel.setPreferredSize(sizeconstraint);
      engineblock.setPreferredSize(new Dimension(250, 350));
      enginePanel.add(throttle);
      // Throttle sits at the left from y 10 to 160, the button right below it at y 160, and the
      // engine widget fills the rest from x 60.
      throttle.setBounds(5, 10, 60, 150);
      enginePanel.add(engineblock);
      enginePanel.add(startButton);
      startButton.setBounds(5, 160, 55, 25);
      engineblock.setBounds(60, 0, 250, 350);
      notBuilt = false;
   }
   /////
   ///// View INTERFACE
   /////
   public void setResourceDatabase(ViewResourceDatabase _loader) {
      this.database = _loader;
   }
   public void initialize(String[] _args) {
      if (notBuilt == true) {
         build();
      }
   }
   public void display(Graphics _g, GraphicsContext _context) {
      // Re-attaches only when the context's component has changed, so repeated display calls with
      // the same host do nothing; a component that is not a Container is ignored.
      if (parentContainer == null || parentContainer != _context.getComponent()) {
         if (_context.getComponent() instanceof Container) {
            setContainer((Container) _context.getComponent());
         }
      }
   }
   public void setContainer(Container _container) {
      if (notBuilt == true) {
         build();
      }
      // Every other child of the host is removed, and a 1x1 GridLayout makes the engine panel fill
      // the whole container.
      _container.removeAll();
      _container.setLayout(new GridLayout(1, 1));
      enginePanel.setPreferredSize(sizeconstraint);
      _container.add(enginePanel);
      enginePanel.layout();
      _container.layout();
      _container.repaint();
      // Recorded last, so display sees this container as current and skips re-attaching it.
      parentContainer = _container;
   }

   public void setLocation(Point _point) {
   }
   public void release(int _mode) {

   }
   /**
    * Only stored here; it takes effect as the panel's preferred size the next time setContainer
    * runs.
    */
   public void setSize(Dimension _size) {
      sizeconstraint = _size;
   }
   public void setProperty(String _key, Object _value) {
   }
   public Object getProperty(String _key) {
      return null;
   }
   public Dimension getSize() {
      return sizeconstraint;
   }
   public InteractionModel getInteractionModel(int _index) {
      return null;
   }
   public void save(File _name) {
   }
   public void load(File _loadfile) {

   }

   public String getName() {
      return name;
   }
   public void setName(String _name) {
      name = _name;
   }

   public static void main(String[] _args) {
      ViewBrowser browser = new ViewBrowser();
      JFrame frame = new JFrame();
      ApplicationContext.loadApplicationResources(frame);
      Container container = frame.getContentPane();
      container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
      View view = new SimpleInternalCombustionEngineView();
      view.initialize(null);
      browser.setView(view);
      container.add(browser);
      // pack afterwards resizes the frame to its contents' preferred sizes, replacing the size set
      // here.
      frame.setSize(view.getSize());
      frame.setLocation(new Point(200, 100));
      frame.pack();
      frame.setVisible(true);
   }

   /**
    * Inner class so it can reach the view's throttle; the button's current label decides whether a
    * click starts or stops the engine.
    */
   class StartStopActionListener implements ActionListener {
      public void actionPerformed(ActionEvent _event) {
         Object object = _event.getSource();
         if (object instanceof JButton) {
            JButton button = (JButton) object;
            if (button.getText().equalsIgnoreCase("Start")) {
               // Starting sets the throttle to 90.0 and relabels the button, so the next click
               // takes the Stop branch and calls killSwitch.
               throttle.startWith(90.0);
               button.setText("Stop");
            } else if (button.getText().equalsIgnoreCase("Stop")) {
               button.setText("Start");
               throttle.killSwitch();
            }

         }
      }

   }

}
