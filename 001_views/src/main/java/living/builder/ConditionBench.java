/*
 * Draws a set of object glyphs on a scaled graph and lets the mouse pick and drag them. Hovering
 * hit-tests the glyphs in world coordinates and marks one as selected. Pressing records the world
 * point, and dragging shifts the selected glyph by the world-space distance since the previous
 * event. Rendering paints a black background, then the graph, then the glyphs in insertion order,
 * so later glyphs draw on top.
 */
package living.builder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import zenvonix.AnimatingSurface;

/**
 * Test of a rules engine.
 *
 */
public class ConditionBench extends AnimatingSurface {
  /**
   * Holds ObjectGlyph instances in insertion order, which is both the drawing order and the
   * hit-test order.
   */
  private  Vector livingObjects = new Vector();
  private MyXMGraph graph = new MyXMGraph();
  private ObjectGlyph selected = null;
  /**
   * Last pointer position in world coordinates. It is set on press and advanced on every drag
   * step, so each drag event applies only the latest increment.
   */
  double prevwx = -1;
  double prevwy = -1;

  public ConditionBench() {
    graph.setBackground(new Color(0, 59, 230));
    // The world window spans 0 to 500 on both axes, and rescale applies the new limits.
    graph.setxmin(0);
    graph.setxmax(500);
    graph.setymin(0);
    graph.setymax(500);
    graph.rescale();
    loadTest();
    start();
    addMouseListener(new MouseListener() {
      public void mouseClicked(MouseEvent e) {

      }

          /**
           * {@inheritDoc}
           */
          public void mousePressed(MouseEvent e) {
           prevwx = graph.Xwc(e.getX());
           prevwy = graph.Ywc(e.getY());
          }

          /**
           * {@inheritDoc}
           */
          public void mouseReleased(MouseEvent e) {
          }

          /**
           * {@inheritDoc}
           */
          public void mouseEntered(MouseEvent e) {
          }

          /**
           * {@inheritDoc}
           */
          public void mouseExited(MouseEvent e) {
          }
        });

    addMouseMotionListener(new MouseMotionListener(){

        /**
         * {@inheritDoc}
         */
        public void mouseDragged(MouseEvent e) {
          if(selected!=null){
            double wx = graph.Xwc(e.getX());
            double wy = graph.Ywc(e.getY());

            double posx = selected.getX();
            double posy = selected.getY();
            // Moves the glyph by the difference from the previous point. For example, a previous x
            // of 120 and a current x of 125 shifts the glyph right by 5 world units.
            selected.update(posx+(wx -prevwx),posy+(wy-prevwy));
            prevwx = wx;
            prevwy = wy;
          }
        }

        /**
         * {@inheritDoc}
         */
        public void mouseMoved(MouseEvent e) {

                  double wx = graph.Xwc(e.getX());
                  double wy = graph.Ywc(e.getY());
                  Enumeration enum1 = livingObjects.elements();
                  // Selection is rebuilt on every move. When glyphs overlap, the last one in the
                  // list that contains the point wins.
                  selected = null;

                  while (enum1.hasMoreElements()) {
                    ObjectGlyph obj = (ObjectGlyph) enum1.nextElement();
                    if (obj.isWithinBounds(wx, wy)) {
                    selected = obj;

                    } else {
                      obj.setSelected(false);
                    }
                  }
                if(selected!=null){
                  selected.setSelected(true);
                }
              }
        });
  }

  private void loadTest() {
    addObject(new Object());
    addObject(new Object());
    addObject(new Object());
    addObject(new Object());
    addObject(new Object());
    addObject(new Object());
    addObject(new Object());
    addObject(new Object());
    addObject(new Object());
    addObject(new Object());
    addObject(new Object());
    addObject(new Object());

  }

  /**
   * @param newPanelCoordX The coordinate to adjust for when the canvas coordinate is reset.
   * @param newPanelCoordY The coordinate to adjust for when the canvas coordinate is reset.
   */
  public void reset(int newPanelCoordX, int newPanelCoordY) {

  }

  /**
   *
   * @param panelCoordX The change in coordinate when adjusted (canvas coordinate).
   * @param panelCoordY The change in coordinate when adjusted (canvas coordinate).
   */
  public void step(int panelCoordX, int panelCoordY) {
  }

  public void setBounds(int x, int y, int w, int h) {
    super.setBounds(x, y, w, h);
    // The graph always covers the whole component from its own origin, whatever the component's
    // position in its parent.
    graph.setBounds(0, 0, w, h);
  }

  public void addObject(Object obj){
    // Staggers new glyphs diagonally by 10 per existing glyph. The first glyph lands at (100,100)
    // and the twelfth from loadTest at (210,210).
    DefaultObjectGlyph ob = new DefaultObjectGlyph(obj,100+(livingObjects.size()*10),100+(livingObjects.size()*10));
    livingObjects.addElement(ob);
  }
  /**
   * @param panelCoordX The current coordinate of the canvas.
   * @param panelCoordY The current coordinate of the canvas.
   * @param g2          The drawing engine.
   */
  public void render(int panelCoordX, int panelCoordY, Graphics2D g2) {

      // Make background
    g2.setColor(Color.black);
    Dimension d = getSize();
    g2.fillRect(0, 0, d.width, d.height);
    graph.rescale();
    graph.render(0, 0, g2);
    graph.rescale();
    for(int i=0;i<livingObjects.size();i++){
     ObjectGlyph ob = (ObjectGlyph)livingObjects.elementAt(i);
     ob.render(g2,graph);
     

    }

    }

  public void removeObject(Object object){
    for(int i=0;i<livingObjects.size();i++){
      // Matches by identity on the wrapped object and removes only the first glyph holding it.
      if(((ObjectGlyph)livingObjects.elementAt(i)).getObject()==object){
        livingObjects.removeElementAt(i);
        return;
      }
    }
  }
  public void clearAllLivingObjects(){
    // Selection is cleared as well, so a drag cannot move a glyph that is no longer in the list.
    livingObjects.removeAllElements();
    if(selected!=null){
      selected=null;
    }
  }
}
