/*
 * View that shows a simulated engine in a black panel laid out by absolute positions. A throttle
 * sits at the left, with a start/stop button under it and the DorlaBexWidget holding the
 * EngineFactory engine beside them. build runs in the constructor and clears notBuilt, so later
 * notBuilt checks only matter if that never finished. display moves the panel into the context's
 * component when it is a Container different from the last one. release restores the button text
 * and cuts the throttle.
 */
package ice;

import dorlabex.Cylinder;
import dorlabex.Engine;
import dorlabex.Gas;
import dorlabex.Throttle;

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

import util.ApplicationContext;
import util.Log;

import views.GeneralViewResourceDatabase;
import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewBrowser;
import views.ViewResourceDatabase;

/**
 * SimpleInternalCombustionEngineView shows an engine built by EngineFactory
 * in an DorlaBexWidget, with a throttle and a start/stop button.
 * It implements View.
 *
 */
public class SimpleInternalCombustionEngineView implements View {
  
  private ViewResourceDatabase database = null;
  
  /**
   * This preferred size is returned by getSize and reapplied at each setContainer; setSize
   * replaces it but does not affect the panel until the next setContainer.
   */
  private Dimension sizeconstraint = new Dimension(350, 350);

  private String name = "InternalCombustionEngine";
  
  private Container parentContainer = null;
  
      private boolean notBuilt = true;
      private JPanel enginePanel = new JPanel();
      private Throttle throttle = null;
      private JButton startButton = null;

      /**
       * SimpleInteralCombustionEngine Constructor Builds the view on the stack (no
       * Thread).
       */
      public SimpleInternalCombustionEngineView() {
        super();
        build();
      }
      
      private void build() {

        enginePanel.setBackground(Color.black);

        DorlaBexWidget engineBlock = new DorlaBexWidget("Engine Simulator");

        Properties prop = GeneralViewResourceDatabase
            .loadProperties("ice",
                "default.prop");
        
        if (prop != null) {
          Log.err(" default .prop is " + prop.toString());
        }

        Engine engine = EngineFactory.getEngine("Porsche", prop,
            engineBlock);

        Cylinder cyl = engine.getCylinder(0);

        Gas gas = new Gas(cyl.minVolume() / 1000, cyl.maxVolume() / 1000,
            1, 270, 1000);

        throttle = new Throttle(engine, 0, 150);

        throttle.setPreferredSize(new Dimension(60, 350));

        startButton = new JButton("Start");
        startButton.setBackground(Color.black);
        startButton.setForeground(Color.yellow);
        startButton.setFont(new Font("Helvetica", Font.PLAIN, 9));
        startButton.addActionListener(new StartStopActionListener());

        // With a null layout every child needs explicit bounds: the throttle at 5,10 (60 by 150),
        // the button at 5,160 (55 by 25) and the engine block from x 60.
        enginePanel.setLayout(null);

        enginePanel.setPreferredSize(sizeconstraint);

        engineBlock.setPreferredSize(new Dimension(250, 350));

        enginePanel.add(throttle);
        throttle.setBounds(5, 10, 60, 150);

        enginePanel.add(engineBlock);

        enginePanel.add(startButton);

        startButton.setBounds(5, 160, 55, 25);

        // DorlaBexWidget.setBounds also sizes the engine part to 250 by 350 at its origin.
        engineBlock.setBounds(60, 0, 250, 350);

        notBuilt = false;

      }
      
      public void setResourceDatabase(ViewResourceDatabase database) {
        this.database = database;
      }
      
      /**
       * Build Engine
       */
      public void initialize(String[] args) {
        if(notBuilt){
          build();
        }
      }
     
      /**
       * Display the Engine
       */
       public void display(Graphics graphics, GraphicsContext context) { 
        // The container is replaced only when none is set yet or the context's component has
        // changed, so repeated calls with the same component do nothing.
        if((parentContainer == null) || (parentContainer != context.getComponent()))  { 
          if(context.getComponent() instanceof Container){
            setContainer((Container)context.getComponent());
          }
        }
       }

       public void setContainer(Container container) { 
        
        if(notBuilt) {         
          build();
        }
        
        // Everything already in the container is removed so that the engine panel fills a 1 by 1
        // grid alone.
        container.removeAll();
        
        container.setLayout(new GridLayout(1,1));
        enginePanel.setPreferredSize(sizeconstraint);
        
        container.add(enginePanel);
            
        enginePanel.layout();
        container.layout(); 
        container.repaint();
 
        parentContainer = container;
        
       }
       
       public void setLocation(Point point) {

       }
       
       /**
        * type is ignored; the button reads Start again, so the next click restarts the throttle at
        * 90.
        */
       public void release(int type){
         if(startButton != null) {
         
           startButton.setText("Start");
         }
         
         if(throttle != null){
           throttle.killSwitch();
         }
       }

       public void setSize(Dimension size) {
         sizeconstraint = size;
       }

       public void setProperty(String name, Object value) {

       }

       public Object getProperty(String name) {
         return null;

       }

       public Dimension getSize() {
         return sizeconstraint;
       }

       public InteractionModel getInteractionModel(int index) {
         return null;

       }
       
       public void save(File file) {

     }

     public void load(File file) {

     }
  
  public void setName(String name){ 
        this.name = name;
    }
    
    public String getName() {
        return  name;
    }
    
    /**
     * pack runs after setSize, so the frame ends at the browser's preferred size rather than at
     * the view's size.
     */
    public static void main(String[] args) {
      
      ViewBrowser browser = new ViewBrowser();
      
      JFrame jf = new JFrame();
      ApplicationContext.loadApplicationResources(jf);
      Container ce = jf.getContentPane();
      
      ce.setLayout(new BoxLayout(ce,BoxLayout.X_AXIS));
      
      View view = new SimpleInternalCombustionEngineView();
      
      view.initialize(null);
      
      browser.setView(view);
      
      ce.add(browser);
      
      jf.setSize(view.getSize());
      jf.setLocation(new Point(200,100));
      jf.pack();
      jf.setVisible(true);
    }
  
  class StartStopActionListener implements ActionListener {
    
    public void actionPerformed(ActionEvent e) { 
      Object obj = e.getSource();
      
      if(obj instanceof JButton) {
        
          JButton button  = (JButton)obj;
          // The button text holds the state: Start begins the throttle at 90 and changes the text
          // to Stop, while Stop changes it back and calls killSwitch.
          if(button.getText().equalsIgnoreCase("Start")) { 
            throttle.startWith(90);
            button.setText("Stop");
          }
          else if(button.getText().equalsIgnoreCase("Stop")) {
            button.setText("Start");
            throttle.killSwitch();
          }
      }
    }
    
  }

}
