/*
 * Keeps an off-screen image the size of a Swing component, draws a running polyline of plotted
 * values into it, and copies that image onto whatever Graphics paint is given. Each plot call
 * widens the world range with fitPoint, maps the value to pixels with the inherited X and Y, and
 * joins it to the previous pixel position while refreshing a legend box. setBounds rebuilds the
 * buffer, repaints the axis and replays the points stored by plotBG as gray segments. When the
 * image cannot be created, og stays null and plot only tracks positions.
 */
package zalveria;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

public class ImageGraph extends Graph {

	/**
	 * Graphics of the buffer image; null whenever createImage failed, which plot and clear check
	 * before drawing.
	 */
	private Graphics og;
	private Image image;
	private JComponent component;
	private Color ptcolor = Color.cyan;
	private Color bgcolor = Color.white;
	private Color lncolor = Color.black;
	private int pheight = 8;
	private int pwidth = 8;
	/**
	 * Points plotted since the last reset; a segment is drawn only once this exceeds 1, so the
	 * first point after a reset just sets the start position.
	 */
	private int numPoints = 0;
	/**
	 * Pixel position of the last plotted point, where the next segment starts.
	 */
	private int prev_x = 0;
	private int prev_y = 0;
	private int current_x = 0;
	private int current_y = 0;
	private String xaxislabel = "";
	private String yaxislabel = "";

	public ImageGraph(JComponent component) {
		this(component, "", "");
	}

	public ImageGraph(JComponent component, String xlabel, String ylabel) {
		super(component.getSize().width, component.getSize().height, xlabel,
				ylabel);
		this.component = component;
		this.xaxislabel = xlabel;
		this.yaxislabel = ylabel;
		Dimension d = this.component.size();
		// AWT's createImage returns null for a component that is not yet displayable, so og may
		// stay null until a later setBounds succeeds.
		image = this.component.createImage(d.width, d.height);
		if (image != null)			og = image.getGraphics();
	}

	/* 
	 * @see zalveria.Graph#setBounds(int, int, int, int)
	 **/
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		try {
			image = component.createImage(width, height);
			if (image == null) {
				og = null;
				util.Log.err("Background buffer could not be created in the Image Graph: zalveria.ImageGraph::setBounds ");
				return;
			}
			og = image.getGraphics();
			// Zeroing the count means the next plot starts a fresh polyline in the new buffer
			// instead of joining a point drawn in the old one.
			prev_x = current_x;
			prev_y = current_y;
			numPoints = 0;
			og.setColor(Color.black);
			og.fillRect(this.getXI(), this.getYI(), width, height);
			og.setColor(Color.black);
			// Only the last colour set counts, so the axis is drawn in yellow over the black fill.
			og.setColor(Color.yellow);
			drawAxis(og);
			// Replays the background points added through plotBG, which the rebuilt buffer would
			// otherwise lose.
			if (points.size() > 0) {
				paintBGPlot(og);
			}
		} catch (Exception e) {
		}
	}

	public Graphics getOffGraphics() {
		return og;
	}

	/* 
	 * @see zalveria.Graph#clear()
	 **/
	public void clear() {
		// The count is reset even without a buffer, so the next plot does not join onto an old
		// point.
		numPoints = 0;
		if (og == null)
			return;
		og.setColor(Color.black);
		Dimension d = getSize();
		og.fillRect(this.getXI(), this.getYI(), d.width, d.height);
	}

	public void setNumPoints(int number) {
		numPoints = number;
	}

	public int getNumPoints() {
		return numPoints;
	}

	/* 
	 * @see zalveria.Graph#plot(double, double)
	 **/
	public void plot(double x, double y) {
		numPoints++;
		// Fitting first makes X and Y map with a range that already includes this value.
		fitPoint(x, y);
		current_x = X(x);
		current_y = Y(y);
		if (og == null) {
			prev_x = current_x;
			prev_y = current_y;
			return;
		}
		
		// The legend box is refilled on each plot, covering the previous values.
		drawLegend(og, x, y);
		og.setColor(ptcolor);

		if (this.numPoints > 1) {
			og.drawLine(current_x, current_y, prev_x, prev_y);
		}
		prev_x = current_x;
		prev_y = current_y;
	}
	
	/**
	 * Fills a 100 by 40 box at pixel (120, 40) in the off-screen buffer and writes both axis
	 * labels with the values cast to float.
	 */
	public void drawLegend(Graphics g, double x, double y){
		og.setFont(new Font("Times", Font.PLAIN, 9));
		og.setColor(Color.darkGray);
		og.fill3DRect(120,40,100, 40, true);
		og.setColor(Color.red);
		og.drawString(xaxislabel+"  "+ (float) x, 128, 58);
		og.drawString(yaxislabel+"  "+ (float) y, 128, 75);
	}

	/* 
	 * @see zalveria.Graph#plot(double, double, java.awt.Color)
	 **/
	public void plot(double x, double y, Color c) {
		// The colour stays in effect for later plot(x, y) calls as well.
		ptcolor = c;
		plot(x, y);
	}

	public void plot(double x, double y, String label) {
	}

	public void editPoint(int index, double x, double y) {
	}

	public int isPoint(double x, double y) {
		return -1;
	}

	public int getCurrentX() {
		return current_x;
	}

	public int getCurrentY() {
		return current_y;
	}

	/*
	 * Draw the buffer image to the graphics passed in.
	 */
	public void paint(Graphics g) {
		if (g == null)
			return;
		if (image != null) {
			g.drawImage(image, this.getXI(), this.getYI(), component);
		} else {
			util.Log
					.err("Background buffer was not generated in the Image Graph: zalveria.ImageGraph::paintComponent ");
		}
	}

	public double value(double x) {
		// The fraction is dropped before the pixel-to-world conversion, e.g. 12.7 is treated as
		// pixel 12.
		return Xwc((int) x);
	}

	public void paintBGPlot(Graphics g) {
		int number = points.size();
		RealPoint p1, p2;
		g.setColor(Color.gray);
		// Joins consecutive stored points; with fewer than two points nothing is drawn.
		for (int i = 0; i < (number - 1); i++) {
			try {
				p1 = (RealPoint) points.elementAt(i);
				p2 = (RealPoint) points.elementAt(i + 1);
				g.drawLine(this.X(p1.x), this.Y(p1.y), this.X(p2.x), this
						.Y(p2.y));
			} catch (ArrayIndexOutOfBoundsException e) {
			}
		}
	}

	/**
	 * Stores the point so setBounds can replay it and draws a 2 by 2 marker at once, which needs
	 * og to be non-null.
	 */
	public void plotBG(double x, double y) {
		RealPoint p = new RealPoint(x, y);
		points.addElement(p);
		og.setColor(Color.gray);
		og.drawOval(X(x), Y(y), 2, 2);
	}

	/* 
	 * @see zalveria.Graph#plot(double, double, java.lang.String,
	 *      java.awt.Color)
	 **/
	public void plot(double x, double y, String label, Color c) {
		// The label is ignored; only the colour is passed on.
		this.plot(x, y, c);
		
	}

	/**
	 * @return Returns the image.
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * @param image
	 *            The image to set.
	 */
	public void setImage(Image image) {
		this.image = image;
	}
	
	public void setCurrentPoints(int x, int y){
		current_x = x;
		current_y = y;
	}
}
