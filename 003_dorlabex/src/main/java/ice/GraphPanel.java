/*
 * Draws a Graph together with UpdatablePart items registered by add, up to a capacity fixed at
 * construction. paint(Graphics, double) draws off screen when setBounds managed to create an
 * image: it clears the image to black, lets each part draw onto the graph, then copies the image
 * to the screen. Otherwise it draws straight to the panel's Graphics. As an UpdatablePart itself,
 * the panel observes -1 for every property.
 */
package ice;

import dorlabex.UpdatablePart;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * GraphPanel is a Graph for interactive use
 * 
 */
public class GraphPanel extends JPanel implements UpdatablePart {

  private String title;
  private Image im;
  private Graphics offg;
  private Graph graph;
  private UpdatablePart[] uglyph;
  private int numUpdatables = 0;

  public GraphPanel(String implpy, int numberGlyphes) {
    super();

    // The capacity is fixed here; calling add more than numberGlyphes times throws
    // ArrayIndexOutOfBoundsException.
    uglyph = new UpdatablePart[numberGlyphes];
    
    graph = Graph.getGraph(implpy, this);
    graph.setxmax(1.5);
    graph.setymax(140);
    graph.rescale();
  }

  public GraphPanel(Graph graph, int numberGlyphes) {
    super();

    uglyph = new UpdatablePart[numberGlyphes];
    this.graph = graph;
  }
    
  public void add(UpdatablePart upart) {
    uglyph[numUpdatables] = upart;
    ++numUpdatables;                        
  }
    
  public void set(Graph graph) {
    this.graph = graph;
  }
    
  public void reset() {
    graph.clear();
    repaint();
  }
    
  public void paint(Graphics g) {
    if (graph != null) {
      graph.paint(g);
    }
  }

  public void deLink () {
  }

  public void paint(Graphics g, double ysc) {
      
    Dimension dim = getSize();
    Graphics gdis = getGraphics();
      
    if (offg != null) {
      offg.setColor(Color.black);
      offg.fillRect(0, 0, dim.width, dim.height);
      paint(graph, offg, ysc);
      gdis.drawImage(im, 0, 0, this);
      gdis.dispose();
    } else {
      paint(graph, gdis, ysc);
      if (gdis != null) {
        gdis.dispose();
      }
    }
  }
        
  public void paint(Graph graph, Graphics g, double ysc) {
    // The graph is repainted after each part draws: with three parts it paints three times, and
    // with none it is not painted at all.
    for (int index = 0; index < numUpdatables; index++) {
      uglyph[index].paint(graph, g, ysc);
      graph.paint(g);
    }
  }
    
  /**
   * The off-screen image is recreated at each bounds change to match the new size; if that fails,
   * offg becomes null and paint draws directly.
   */
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    
    try {
      im = createImage(width, height);
      offg = im.getGraphics();
    } catch (Exception ex) {
      offg = null;
    }
    
    if (graph != null) {
      graph.setBounds(0, 0, width, height);
    }
  }
    
  public void setGraph(Graph graph) {
    this.graph = graph;
  }
    
  public Graph getGraph() {
    return graph;
  }
    
  public void setGraph(String name) {
    graph = Graph.getGraph(name, this);
  }
    
  public void paint(SelreLia spot, Graphics g, double ysc) {
  }
    
  public void link(SelreLia spot) {
  }
        
  public float observe(int property) {
    return -1.0f;
    
  }
    
  /**
   * Any index at or beyond the number of added parts returns the panel itself: with two parts,
   * index 2 or 5 gives this.
   */
  public UpdatablePart getUpdatablePart(int i) {
    if (i >= numUpdatables) {
      return this;
    } else {
      return uglyph[i];
    }
  }
    
  public String type(int i) {
    return "GraphCanvas";
  }
    
  public String updatableType(String name) {
    return "updatabletype";
  }

}
