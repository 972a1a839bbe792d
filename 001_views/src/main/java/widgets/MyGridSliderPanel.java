/*
 * Draws a slider as a grid of evenly spaced lines with a blue marker and a value label at the
 * current point, laid out horizontally or vertically. A Grid maps between world values and pixels;
 * the panel sets its ranges and bounds and rescales it before each paint. Mouse presses and drags
 * turn the pointer into world coordinates, clamp them to the range, store the result as the
 * current value, notify each GridSliderListener and repaint. setValue and setCurrentPoint change
 * the value without notifying listeners.
 */
package widgets;

import zalveria.Grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

public class MyGridSliderPanel
	extends JPanel {

	private Grid slide = new Grid();
	private double currentPoint = 0;
	private double xincrement = 1.0;
	private double yincrement = 1.0;
	private Vector GridSliderListeners = new Vector();
	private boolean X_ORIENT = true;

	public static final int YMAX_LINES = 70;
	public static final int XMAX_LINES = 40;

	public MyGridSliderPanel(double min, double max, double cp, int orientation) {
		this(min, max, cp);
		this.setOrientation(orientation);
	}

	/**
	 * xlen becomes the minimum and ylen the maximum on both axes, since init receives them as
	 * (xlen, xlen, ylen, ylen); the four-argument constructor passes its min and max here.
	 */
	public MyGridSliderPanel(double xlen, double ylen, double cp) {
		super();
		this.init(xlen, xlen, ylen, ylen);
		setCurrentPoint(cp);

		MyGridMouseListener mmml = new MyGridMouseListener(this);
		this.addMouseListener(mmml);
		this.addMouseMotionListener(mmml);
		setPreferredSize(new Dimension(210,25));
	}

	public void setInsets(int i, int j) {
		slide.setXInset(i);
		slide.setYInset(j);
	}

	/**
	 * Any value other than JScrollBar.HORIZONTAL, including VERTICAL, selects the vertical layout.
	 */
	public void setOrientation(int s) {
		if (s == JScrollBar.HORIZONTAL) {
			X_ORIENT = true;
		} else {
			X_ORIENT = false;
		}
	}

	public void setGrid(Grid g) {
		slide = g;
	}

	public void init(double xlen, double ylen, double xmax, double ymax) {
		slide.setxmin(xlen);
		slide.setymin(ylen);
		slide.setxmax(xmax);
		slide.setymax(ymax);
	}

	/**
	 * The Grid always gets origin 0,0 with the panel's width and height because it draws in the
	 * panel's own coordinates; x2 and y2 are passed on as width and height.
	 */
	public void setBounds(int x1, int y1, int x2, int y2) {
		slide.setBounds(0, 0, x2, y2);
		super.setBounds(x1, y1, x2, y2);
	}

	public void setCurrentPoint(double cp) {
		currentPoint = cp;
	}

	public void setValue(double cp) {
		currentPoint = cp;
	}

	public double getValue() {
		return currentPoint;
	}

	public void paintComponent(Graphics g) {
		slide.rescale();
		g.setColor(Color.black);
		g.fill3DRect(0, 0, getSize().width, getSize().height, true);
		double x;
		g.setColor(Color.gray);
		if (X_ORIENT == true) {
			//If the number of lines would exceed the max allowed lines,
			//reset the xincrement interval
			if ((int) (slide.getxmax() / xincrement) > XMAX_LINES) {
				// The enlarged increment persists across later paints; for example xmax 100 with a
				// step of 1 becomes 100 / 40 = 2.5, giving about 40 lines.
				xincrement = slide.getxmax() / (double) XMAX_LINES;
			}

			for (x = slide.getxmin(); x < slide.getxmax(); x += xincrement) {
				g.drawLine(slide.X(x), slide.Y(slide.getymin()), slide.X(x), slide.getYi() + slide.Y(slide.getymax()));
			}
			//Put out current point indicator
			int l = slide.X(currentPoint);
			g.setColor(Color.blue);
			g.drawLine(l, slide.Y(slide.getymin()), l, slide.Y(slide.getymax()));

			g.setColor(Color.black);
			// A black box 50 by 15 pixels centred on the marker holds the value, printed as a
			// float to keep the text short.
			g.fillRect(l - 25, 4, 50, 15);
			String textVal = "" + (float) currentPoint;
			g.setColor(Color.white);
			g.drawString(textVal, l - 23, 12);

		} else {
			//Draw the initial horizontal lines
			if ((int) (slide.getymax() / yincrement) > YMAX_LINES) {
				// Same cap for the vertical layout: ymax 140 with a step of 1 becomes 140 / 70 =
				// 2.
				yincrement = slide.getymax() / (double) YMAX_LINES;
			}

			for (double k = slide.getymin(); k < slide.getymax(); k += yincrement) {
				g.drawLine(slide.getXi(), slide.Y(k), slide.X(slide.getxmax()), slide.Y(k));
			}
			//Update the 'current place' indicator
			int l = slide.Y(currentPoint);
			g.setColor(Color.blue);
			g.drawLine(slide.X(slide.getxmin()), l, slide.X(slide.getxmax()), l);
			g.setColor(Color.black);

			g.fillRect(10, l - 31, 50, 15);
			String textVal = "" + (float) currentPoint;
			g.setColor(Color.white);
			g.drawString(textVal, 12, l - 23);

		}
	}

	/**
	 * Passes currentPoint to each listener in the order they were added; the mouse handler calls
	 * this after each change.
	 */
	protected void notifyGridSliderListeners() {
		Enumeration e = GridSliderListeners.elements();
		while (e.hasMoreElements()) {
			GridSliderListener gsl = (GridSliderListener) e.nextElement();
			gsl.setGridSliderValue(currentPoint);
		}
	}

	/**
	 * Sets the grid spacing in world units; paintComponent may raise it to keep within the line
	 * caps.
	 */
	public void setIncrements(double dx, double dy) {
		xincrement = dx;
		yincrement = dy;
	}

	public void addGridSliderListener(GridSliderListener gsl) {
		GridSliderListeners.addElement(gsl);
	}

	public void removeGridSliderListener(GridSliderListener gsl) {
		GridSliderListeners.removeElement(gsl);
	}

	public void removeAllGridSliderListeners() {
		GridSliderListeners.removeAllElements();
	}

	public void setMinimum(double min) {
		slide.setxmin(min);
		slide.setymin(min);
		slide.rescale();
	}

	public void setMaximum(double max) {
		slide.setxmax(max);
		slide.setymax(max);
		slide.rescale();
	}

	//Class to handle all the mouse events
	static class MyGridMouseListener
		extends MouseAdapter
		implements MouseMotionListener {
		private final MyGridSliderPanel msp;

		MyGridMouseListener(MyGridSliderPanel msp) {
			super();
			this.msp = msp;
		}

		/**
		 * Both coordinates are clamped to the grid range, then only the one matching the
		 * orientation becomes the value.
		 */
		public void mouseDragged(MouseEvent m) {
			double sx = msp.slide.Xwc(m.getX());
			double sy = msp.slide.Ywc(m.getY());

			if (sx <= msp.slide.getxmin()) {
				sx = msp.slide.getxmin();
			}
			if (sx >= msp.slide.getxmax()) {
				sx = msp.slide.getxmax();
			}
			if (sy <= msp.slide.getymin()) {
				sy = msp.slide.getymin();
			}
			if (sy >= msp.slide.getymax()) {
				sy = msp.slide.getymax();
			}

			if (msp.X_ORIENT) {
				msp.setCurrentPoint(sx);
			} else {
				msp.setCurrentPoint(sy);
			}
			msp.notifyGridSliderListeners();
			msp.repaint();
			return;
		}

		public void mouseMoved(MouseEvent m) {
		}

		/**
		 * A press jumps the value to the pointer the same way a drag does.
		 */
		public void mousePressed(MouseEvent m) {
			double sx = msp.slide.Xwc(m.getX());
			double sy = msp.slide.Ywc(m.getY());

			if (sx <= msp.slide.getxmin()) {
				sx = msp.slide.getxmin();
			}
			if (sx >= msp.slide.getxmax()) {
				sx = msp.slide.getxmax();
			}
			if (sy <= msp.slide.getymin()) {
				sy = msp.slide.getymin();
			}
			if (sy >= msp.slide.getymax()) {
				sy = msp.slide.getymax();
			}

			if (msp.X_ORIENT) {
				msp.setCurrentPoint(sx);
			} else {
				msp.setCurrentPoint(sy);
			}
			msp.notifyGridSliderListeners();
			msp.repaint();
			return;
		}

	}
}
