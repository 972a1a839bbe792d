package zalveria;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

/**
 * This is a graph that works by blitting a Image onto a Graphics
 * canvas.  Again this is a component that paints itself onto another component.
 * With this we have the adventage of suppling a different Image for each canvas.
 */
public  abstract class BackDropGraph extends Graph {
  // Graphics for painting the backdrop
  private Graphics og;
  private Image backdrop;
  private Image backgroundImage = null;
  private Component component;
  private double x_increment = 1;
  private double y_increment = 1;
  boolean xGrid = true, yGrid = false;
  protected Color  bgcolor = Color.black;
  protected Color gridcolor = Color.blue;

 public BackDropGraph (String title, int width, int height) {
	super(title, width, height);
 }

  /**
   * We get one constructor for whatever component we want
   * and we get the title, and get the size
   *
   *@param component
   *@param xlabel
   *@param ylabel
   */
  public BackDropGraph (Component component, String xlabel, String ylabel) {
     super(component.getSize().width, component.getSize().height, xlabel, ylabel);
     this.component = component;
     {
        Dimension size = this.component.getSize();
        this.backdrop = this.component.createImage(size.width,size.height);
        if (backdrop != null)
           this.og = backdrop.getGraphics();
     }
  }

  /**
   * We get one constructor for whatever component we want
   * and we get the colors and the title, and get the size
   *
   *@param component
   *@param bgcolor
   *@param gridcolor
   *@param title
   */
  public BackDropGraph (Component component, Color bgcolor,
        Color gridcolor, String title) {
     super(component.getSize().width, component.getSize().height, title);
     this.component = component;
     this.gridcolor = gridcolor;
     this.bgcolor = bgcolor;
     {
        Dimension size = this.component.getSize();
        if((size.width > 0) && (size.height > 0))
           this.backdrop = this.component.createImage(size.width,size.height);
        if (backdrop != null)
           this.og = backdrop.getGraphics();
     }
  }

  /**
   * You have the abilit to set the image into the parent
   * canvas
   *
   *@param component
   *@param title
   *@param image
   */
  public BackDropGraph (Component component, String title, Image image) {
     this(component,title);
     this.backgroundImage = image;
  }
  /**
   * Creates the graph on the component with the given title
   */
  public BackDropGraph (Component component, String title) {
     this(component, "", "");
     setTitle(title);
  }

  public BackDropGraph (Component component) {
     this(component, "", "");
  }

   /**
    * If there is a key thing to this class,
    * THIS IS IT!  We have to take the old grid scale
    * and use its values to generate the new scale
    *
    *@param xi
    *@param yi
    *@param width
    *@param height
    */
   public void setBounds(int xi, int yi, int width, int height) {
      super.setBounds(xi,yi,width,height);
     try {
       if(component == null) return;
       this.backdrop = component.createImage(width, height);
       og = backdrop.getGraphics();
       paintBackDrop();
     }catch(Exception exc) {
        util.Log.warning(" COULD NOT CREAT THE BACKDROP width : "
         + width +
         " height : " + height);
     }
   }

  /**
   * Basically this tests what object is painting on the screen?
   *
   */
   public Component getParentComponent () {
      return component;
   }

   /**
    * Redraws the backdrop
    * when the grid scales are changed
    */
   public void setxmax (double xmax) {
      super.setxmax(xmax);
      paintBackDrop();
   }

   public void setymax (double ymax) {
      super.setymax(ymax);
      paintBackDrop();
   }

   public void setxmin (double xmin) {
      super.setxmin(xmin);
      paintBackDrop();
   }

   public void setymin (double ymin) {
      super.setymin(ymin);
      paintBackDrop();
   }

   protected void paintBackDrop () {
      if(!PAINTBACKGROUND) return;
      if (backdrop == null) return;
      Graphics graphics = backdrop.getGraphics();
      if (graphics == null) return;
      int xi = grid.xi;
      int yi = grid.yi;
      grid.xi = 0;
      grid.yi = 0;
      grid.rescale();
      int width = grid.getWidth();
      int height = grid.getHeight();
      // clear the background
      graphics.setColor(bgcolor);
      graphics.fillRect(0,0,width,height);

      //Draw the x and the y grid lines
      Font font = new Font("Times", Font.PLAIN, 9);
      graphics.setFont(font);
      graphics.setColor(gridcolor);
      double xmax = grid.getxmax();
      int xmaxpos = grid.X(xmax);
      double xmin = grid.getxmin();
      int xminpos = grid.X(xmin);
      double ymax = grid.getymax();
      int ymaxpos = grid.Y(ymax);
      double ymin = grid.getymin();
      int yminpos = grid.Y(ymin);

      // Determine Scale
      if (Math.abs((xmax-xmin)/x_increment) >= 30.0D) {
	x_increment = (xmax-xmin)/30.0D;
      }

      if (Math.abs((ymax-ymin)/y_increment) >= 30.0D) {
	y_increment = (ymax-ymin)/30.0D;
      }

      for (int i=0; i<xmax; i += x_increment) {
          graphics.drawLine(grid.X(i), yminpos, grid.X(i), ymaxpos);
          graphics.drawString(""+i, grid.X(i), grid.getYInset()-6);
      }
      for (int i=0; i<ymax; i += y_increment) {
          graphics.drawLine(xminpos, grid.Y(i), xmaxpos, grid.Y(i));

          graphics.drawString(""+i,(xmaxpos + grid.getXInset() - 20),grid.Y(i));
      }
      graphics.setColor(Color.blue);
      graphics.drawRect(grid.xi, grid.yi, width-1, height-1);
      grid.xi = xi;
      grid.yi = yi;
      grid.rescale();
   }

   public void paint(Graphics graphics) {
      if (graphics == null)
          System.exit(1);
      if (backdrop != null) {
        if(component == null) return;
        graphics.drawImage(backdrop,grid.xi,grid.yi, component);
      }
   }

  /**
   * In some cases, before or after a background is there
   * you want to have a background image.  You get this one
   * here
   *
   *@param graphics
   */
   public void paintBackgroundImage (Graphics graphics) {
      if (backgroundImage != null)  {
        if(component == null) return;
        graphics.drawImage(backgroundImage,0,0, component);
      }
   }
}
