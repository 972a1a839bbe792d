/*
 * Animated panel that displays one Graph2D, with a vertical JGridSlider kept just left of the
 * graph's control port. Moving the slider sets the graph's plot value. Pressing or dragging the
 * mouse moves the slider to the pointer's height and sets the y of the graph point under the
 * cursor to that height. Callers drive the graph by index through setCurrentIndex, which records a
 * point and recentres the visible x range on that index. The zoom methods narrow or shift that
 * range. setminIndex, setmaxIndex and initialize record the starting x range that zoomTo measures
 * from.
 */
package galvodor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import zenvonix.AnimatingSurface;

/**
 * <p>Animated surface that renders a Graph2D. A JGridSlider sits just left of
 * the graph's control port; its value sets the graph's plot value
 * (see LinePointAdjustChangeListener).</p>
 */
public class AnimatedGraphSurface extends AnimatingSurface 
implements Graph2DContainer {
    
    private Graph2D graph = null;
    /**
     * Fraction that zoomOut adds to each half of the range, i.e. 10 percent.
     */
    private double zoomFactor = .1;
    private JGridSlider slider = null;
    /**
     * Starting x range recorded by setminIndex, setmaxIndex or initialize. zoomTo always shrinks
     * this range, never the current one.
     */
    private double initMax=0;
    private double initMin=0;
    public final static  Color backgroundColor = new Color(20,  0,  150);
    
    public AnimatedGraphSurface(){
      super();
      this.setLayout(null);
      this.slider = new JGridSlider();
      this.add(slider);
      // Placeholder bounds. setBounds moves the slider beside the control port once the surface is
      // laid out.
      slider.setBounds(100, 10, 20, 60);
      this.graph = new Graph2D();
      // The graph's y range is copied from the slider, so slider values and graph heights share
      // one scale.
      graph.setymin(slider.getymin());
      graph.setymax(slider.getymax());
      this.setBackground(backgroundColor);
      slider.setBackground(backgroundColor);
      PointMouseManager manager = new  PointMouseManager(this);
      this.addMouseListener(manager);
      this.addMouseMotionListener(manager);
      slider.addChangeListener(new LinePointAdjustChangeListener());
      start();
    }
    /**
     * Draws only the graph. The slider is a child component, so Swing paints it separately.
     */
    public void render(int w, int h, Graphics2D g2){
               
      if ( graph != null )
        graph.render(g2);
    }
    /**
     * Does nothing, so each animation frame only redraws the current graph state.
     */
    public void step(int counter, int frame){
    }
    public void setBounds(int x, int y, int w, int h){
      super.setBounds(x,y,w,h);
               
      // The graph fills the whole surface. The slider sits 21 pixels left of the control port,
      // with the port's top and height. Example: at width 500, Graph2D puts a 50-pixel port at
      // x=225, so the slider goes to x=204 with width 20.
      if ( this.graph != null ){
        this.graph.setBounds(0,0,w,h);
        Graph2DControlPort gcp = this.graph.getGraph2DControlPort();
        Point displayPoint = gcp.getLocation();
        Dimension displaySize = gcp.getSize();
        slider.setBounds(displayPoint.x-21, displayPoint.y, 20, displaySize.height);
      }
      
    }
    public Graph2D getGraph(){
      return graph;
    }
    public void zoomIn(double _value){
    }
    /**
     * Copies the slider value into the graph. Graph2D uses it as the y of the next built point, or
     * of the point being edited.
     */
    public class LinePointAdjustChangeListener implements ChangeListener {
      public void stateChanged(ChangeEvent _e){
        graph.setPlotValue(slider.getValue());
        repaint();
      }
    }
    /**
     * The new graph is sized to the current surface and its cursor is moved to index 0. In BUILD
     * mode, index 0 clears the graph's points.
     */
    public void setGraph(Graph2D _graph){
      this.graph = _graph;
      this.graph.setBounds(0,0,this.getSize().width, this.getSize().height);
      this.setCurrentIndex(0);
      
    }
    /**
     * Shrinks the starting range by _percentage percent and centres it on the cursor. Example:
     * start range 0..200, 25 percent, cursor at 80 gives a range of 150, shown as 5..155. At 100
     * percent or more the range would be zero or negative, so a width of 3 is used instead.
     */
    public void zoomTo(double _percentage){
      double max = this.initMax;
      double min = this.initMin;
      double sRange = max - min;
      sRange -= (sRange*_percentage)*.01;
      if ( sRange <= 0 )
        sRange = 3;
      double cur = graph.getCursorIndexX();
      double newMax = cur + (sRange/2.0);
      double newMin = cur - (sRange/2.0);
      this.graph.setxmax(newMax);
      this.graph.setxmin(newMin);
      
    }
    /**
     * Takes half the current range, enlarges it by zoomFactor and centres it on _percentFactor.
     * Example: range 100 and centre 50 give a half-width of 55, so the window is -5..105.
     */
    public void zoomOut(double _percentFactor){
      double sRange = this.graph.getxmax()-this.graph.getxmin();
      sRange = sRange/2;
      this.graph.setxmax(_percentFactor+(sRange+(sRange*zoomFactor)));
      this.graph.setxmin(_percentFactor-(sRange+(sRange*zoomFactor)));
      
    }
    public void setminIndex(int _min){
      this.initMin = (double)_min;
      this.graph.setxmin((double)_min);
    }
    public void setmaxIndex(int _max){
      this.initMax = (double)_max;
      this.graph.setxmax((double)_max);
    }
    /**
     * The point capacity is the x span plus 2. Example: an x range of 0..100 gives 102 slots.
     */
    public void initialize(double _min, double _max){
      // set read out ranges
      this.graph.setymin(_min);
      this.graph.setymax(_max);
      // set number of points
      this.initMax = this.graph.getxmax();
      this.initMin = this.graph.getxmin();
      this.graph.resetPoints((int)(initMax-initMin)+2);
    }
    public void conclude(String _packet){
      this.graph.conclude(_packet);
    }
    /**
     * Keeps the current span and recentres it on the index. Example: range 0..100 and index 30
     * give -20..80.
     */
    public void setCurrentIndex(int _index){
      graph.updateCursorPoint(_index);
      // move position in window
      double sRange = this.graph.getxmax()-this.graph.getxmin();
      sRange = sRange/2;
      this.graph.setxmax((double)_index+(sRange));
      this.graph.setxmin((double)_index-(sRange));
      
    }
    public void reset(int i, int j){
      
    }
    
    public void resetPoints(){
      graph.resetPoints();
    }
    
    /**
     * Press and drag do the same thing, so a click-and-drag edits continuously.
     */
    static class PointMouseManager extends MouseAdapter
    implements MouseMotionListener{
        
        private final AnimatedGraphSurface surface;
        
        PointMouseManager(AnimatedGraphSurface _surface){
            surface = _surface;
        }
        public void mousePressed(MouseEvent e){
            int x = e.getX();
            int y = e.getY();
            // The slider and the graph point at the cursor both follow the pointer's y.
            surface.slider.setYScreenValue(y);
            surface.graph.grabCursor(y);
            surface.repaint();
        }
        public void mouseClicked(MouseEvent e){}
        public void mouseMoved(MouseEvent e){}
        public void mouseDragged(MouseEvent e){
            int x = e.getX();
            int y = e.getY();
            surface.slider.setYScreenValue(y);
            surface.graph.grabCursor(y);
            surface.repaint();
        }
        
    }
}
