/*
 * A Grid subclass that draws a single title string in yellow.
 */
package zalveria;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class GraphLabel extends Grid {
  private String title = "";
  private Point titleposition = new Point(10,10);
  private Dimension viewport = null;
  private Color titleColor = Color.yellow;

  public GraphLabel(String title) {
    super();
    this.title = title;
  }

public void setTitle(String title) { this.title = title; }
public String getTitle() { return title; }

  /**
   * The title position is recomputed only on the first viewport or one that differs by equals;
   * since initTitlePosition is empty here, the title stays at (10,10) unless a subclass overrides
   * it.
   */
  public void display(Graphics g, Dimension viewport) {
    //set and check viewport
    if(this.viewport == null || !(this.viewport.equals(viewport))) {
      this.viewport = viewport;
      this.initTitlePosition();
    }

    g.setColor(titleColor);
    g.drawString(this.title,titleposition.x,titleposition.y);
  }

  public void initTitlePosition() {}

}
