/*
 * Draws a bar chart of Double values, where each bar's height is the base-10 logarithm of its
 * value. The y-axis covers a whole number of decades, from yMin to yMax. scaleY works this range
 * out from scratch with 15% padding. updateData only ever widens the range, and setValueAt leaves
 * it as it is. paintComponent draws the border, then the grid, the axis labels and finally the
 * bars. The grid, labels and bars all use the same pixels-per-decade step, which is the panel
 * height divided by (yMax - yMin). Values at or below Y_CUTOFF are left out of the scaling and
 * drawn as "~0".
 */
package syrodor.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * This takes in a Vector of Double values, and plots the magnitudes of
 * each of the values on a log10 scale.
 * <br>
 */
public class IBarGraph extends JPanel {
    /**
     * Allows the user to manually re-scale the panel.
     */
    public void scaleY() {
        // With no values, yMin and yMax keep their old values; after construction both are 0.
        if (values.size() > 0) {
            int index = 0;
			// Leading values below the cutoff are skipped, so the first plottable value sets both
			// the minimum and the maximum.
			while((index < values.size()) &&
                                 (((Double)values.elementAt(index))
								  .doubleValue() < Y_CUTOFF)) {
				++index;
			}
			// If every value is below the cutoff, the range is left unchanged.
			if (index == values.size())
				return;
			double value = ((Double)(values.elementAt(index++)))
                            .doubleValue();
			double minValue = value, maxValue = value;
			for (;index < values.size(); ++index) {
                value = ((Double)(values.elementAt(index))).doubleValue();
                if (value > Y_CUTOFF) {
                    maxValue = (value > maxValue) ? value : maxValue;
					minValue = (value < minValue) ? value : minValue;
                }
            }

			//Scale this to log 10:
			double logMaxValue = Math.log(maxValue) / Math.log(10);
			// Math.log is the natural log; dividing by ln 10 turns it into log10.
			double logMinValue = Math.log(minValue) / Math.log(10);
			
			//Pad the range by 15% on each side:
			double yRange = logMaxValue - logMinValue;
            // Example: values 1e-3 and 1e2 give logs -3 and 2. The range is 5 and the padding
            // 0.75, so yMax = ceil(2.75) = 3 and yMin = floor(-3.75) = -4.
            double yDeltaScale = 0.15 * yRange;
            if (yDeltaScale < 0) {
                yDeltaScale = -yDeltaScale;
            }
            //A single magnitude gets a fixed padding instead:
            if (yDeltaScale == 0.0d)
                yDeltaScale = 3.0d;
            // A single plottable value of 100 has log 2 and gets a padding of 3, so yMax = 5 and
            // yMin = -1.
            yMax = (int)(Math.ceil(logMaxValue + yDeltaScale));
            yMin = (int)(Math.floor(logMinValue - yDeltaScale));
        }
    }

    /**
     * Adds a value to this set.
     */
    public void addBar(double value, int index) {
        // The index must be between 0 and size inclusive. After the insert, the whole range is
        // recomputed.
        values.insertElementAt(new Double(value), index);
        scaleY();
        repaint();
    }

    /**
     * Sets the value of a bar in this set.
     */
    public void setValueAt(int index, double value) {
        // The y range is not recomputed here; it stays as it was until scaleY, addBar, setData or
        // updateData runs.
        values.setElementAt(new Double(value), index);
        repaint();
    }

    /**
     * Sets the data model for this bar graph.
     */
    public void setData(Vector data) {
        // The caller's Vector is kept as is, not copied, so later changes to it show up on the
        // next repaint.
        values = data;
        scaleY();
        repaint();
    }
    
	/**
	 * Updates this bar graph from another set of values.
	 */
	public void updateData(Vector data) {
		// Example: with yMin -4 and yMax 3, a new value of 1e5 has log 5. rescaleMax then gets a
		// range of 9 and a padding of 1.35, so yMax = ceil(6.35) = 7. yMin stays at -4.
		values = data;
		//Figure out if we need to scale...however, we won't scale down:
		for(int index = 0;index < values.size();index++) {
			double value = ((Double)(values.elementAt(index))).doubleValue();
			if (value > Y_CUTOFF) {
				double logValue = Math.log(value) / Math.log(10);
				// Each value can move only one end, and neither end ever moves inward.
				if (logValue > yMax)
					rescaleMax(logValue);
				else
					if (logValue < yMin)
						rescaleMin(logValue);
			}
		}
		repaint();
	}
	
    /**
     * This method is used to render the bar graph. This is where the
     * user will find the routines responsible for drawing everything,
     * including the actual bars.
     * @param gr The Graphics context to use for rendering.
     */
    public void paintComponent(Graphics gr) {
        super.paintComponent(gr);
		// The border and axis column are painted even when there is no data.
		drawBorder(gr);

        if (values.size() == 0)
            return;

		// Grid lines are drawn before the bars, so the bars paint over them.
		drawLines(gr);
        drawAxisLabels(gr);
        drawBars(gr);
    }
    
	/**
	 * Rescales the max y value.
	 */
	protected void rescaleMax(double logValue) {
		// The new top is padded by 15% of its distance from the current yMin.
		double yRange = logValue - yMin;
		double yDeltaScale = 0.15 * yRange;
		if (yDeltaScale < 0)
			yDeltaScale = -yDeltaScale;
		yMax = (int)(Math.ceil(logValue + yDeltaScale));
	}

	/**
	 * Rescales the min y value.
	 */
	protected void rescaleMin(double logValue) {
		double yRange = yMax - logValue;
		double yDeltaScale = 0.15 * yRange;
		if (yDeltaScale < 0)
			yDeltaScale = -yDeltaScale;
		// The new bottom is padded by 15% of its distance from the current yMax, then floored to a
		// whole decade.
		yMin = (int)(Math.floor(logValue - yDeltaScale));
	}	

	/**
	 * Draws the border around the graph.
	 */
	protected void drawBorder(Graphics gr) {
		Insets borders = getInsets();
		int portalWidth = getWidth() - borders.left - borders.right;
		int portalHeight = getHeight() - borders.top - borders.bottom;
		gr.setColor(MetalLookAndFeel.getPrimaryControlShadow());
		// drawRect covers width+1 by height+1 pixels, so subtracting 1 keeps the outline inside
		// the insets.
		gr.drawRect(borders.left,borders.top,portalWidth - 1,portalHeight - 1);
		//Drawing the divider line between the scale indicator area:
		gr.drawLine(borders.left + axisWidth + 1,
                    borders.top,
					borders.left + axisWidth + 1,
                    borders.top + portalHeight - 1);
		//Drawing the scale indicator area:
		gr.setColor(MetalLookAndFeel.getControl());
		// The axis column is filled after the divider line is drawn, and it sits just left of that
		// line.
		gr.fillRect(borders.left + 1,borders.top + 1,
					axisWidth,portalHeight - 2);
	}
	
	/**
	 * Draws the grid lines.
	 */
	protected void drawLines(Graphics gr) {
		Insets borders = getInsets();
		int lineStart;
		int portalWidth = getWidth() - borders.left - borders.right;
		int portalHeight = getHeight() - borders.top - borders.bottom;
		// Height is reduced by one so the grid matches drawAxisLabels, which subtracts 1 the same
		// way.
		portalHeight--;
		// This is the pixel height of one decade. When yMax equals yMin, the double division gives
		// Infinity, which casts to Integer.MAX_VALUE, so neither loop below draws anything.
		int yDeltaScale = (int)(Math.floor(((double)portalHeight)
										   / (yMax - yMin)));
		//Vertical grid lines:
		gr.setColor(MetalLookAndFeel.getControlShadow().brighter());
		// Vertical lines use the same spacing as the horizontal ones, so the grid cells are
		// square.
		for(double xPos = (borders.left + axisWidth + 1) + yDeltaScale;
			xPos < portalWidth - 2; xPos += yDeltaScale) {
			int xxPos = (int)(Math.round(xPos));
			gr.drawLine(xxPos,
                        borders.top + 1,
                        xxPos,
						borders.top + portalHeight - 1);
		}
		//Horizontal lines, with the zero line and every fifth one highlighted:
		boolean isSpecialLine = false;
		// The first line drawn is one decade above the bottom; with yMin = -4 it is the -3 line.
		int lineID = yMin + 1;
		for(int istart = yDeltaScale;istart < portalHeight;istart += yDeltaScale) {
			// The zero line is drawn in black; other multiples of five are drawn in the darker
			// shadow colour.
			if (lineID == 0){
				gr.setColor(Color.black);
				isSpecialLine = true;
			}
			else if (lineID % 5 == 0){
				//If lineID is a multiple of 5 (5 or -5, ...)
				gr.setColor(MetalLookAndFeel.getControlShadow());
				isSpecialLine = true;
			}
			//Now, the actual line drawing ------------------------------------
			lineStart = borders.top + portalHeight - Math.round(istart);
			// Lines start just right of the divider at axisWidth + 1 and stop 2 pixels short of
			// the right edge.
			gr.drawLine(borders.left + axisWidth + 2,
                        lineStart,
                        borders.left + portalWidth - 2,
						lineStart);
			//-----------------------------------------------------------------
			if (isSpecialLine) {
				// After a highlighted line, the normal grid colour is set again for the lines that
				// follow.
				gr.setColor(MetalLookAndFeel.getControlShadow().brighter());
				isSpecialLine = false;
			}
			lineID++;
		}	
	}

	/**
	 * Draws the axis labels.
	 */
	protected void drawAxisLabels(Graphics gr) {
		Insets borders = getInsets();
		int portalHeight = getHeight() - borders.top - borders.bottom - 1;
		int yDeltaScale = (int)(Math.floor(((double)portalHeight) /
                                           (yMax - yMin)));
		
		// lineID counts decades exactly as drawLines does, so each label lines up with its grid
		// line.
		int lineID = yMin + 1;
		//Only every fifth line is labelled:
		gr.setFont(new Font("Arial",Font.PLAIN,11));
		gr.setColor(MetalLookAndFeel.getControlShadow());
		for(int istart = yDeltaScale;istart < portalHeight;istart += yDeltaScale) {
			// Java's % gives 0 for -5, 0 and 5, so negative multiples of five get labels too.
			if (lineID % 5 == 0) {
				String aNumber = Integer.toString(lineID);
				FontMetrics fm = gr.getFontMetrics();
				int textWidth = fm.stringWidth(aNumber);
				// The text is centred in the axis column; the +5 moves the baseline so the digits
				// sit roughly level with the line.
				gr.drawString(aNumber,borders.left + 2 + (axisWidth / 2)
							  - (textWidth / 2),
							  borders.top + 5 +
                              portalHeight - Math.round(istart));
			}
			lineID++;
		}
	}

    /**
     * Draws the bars.
     */
	protected void drawBars(Graphics gr) {
        //X-axis length, divided evenly among the bars
        Insets borders = getInsets();
        int portalWidth = getWidth() - borders.left - borders.right - 2;
        int portalHeight = getHeight() - borders.top - borders.bottom;
        // Each bar gets an equal slot. Example: panel width 400 with no insets gives 398; minus 17
        // and 3 that is 378, so 4 values get 94 pixels each.
        int xDeltaScale = (portalWidth - axisWidth - 3) / values.size();
        // The gap is 5% of the slot; for 94 that is 4 pixels.
        int xXDeltaScale = (int)(0.05 * xDeltaScale);
        // Slots wider than 3 pixels but narrower than 20 would get a gap of 0, so they are given 1
        // pixel.
        if (xXDeltaScale < 1) {
            if (xDeltaScale > 3)
                xXDeltaScale = 1;
        }
        int xStart = borders.left + (axisWidth + 2) + xXDeltaScale;
        int yDeltaScale = (int)(Math.floor(((double)portalHeight) / (yMax - yMin)));
        gr.setColor(Color.black);
        for(int index = 0;index < values.size();index++) {
            // Bar colours repeat every four bars, following ColorWheel.
            gr.setColor(ColorWheel.getRandomColor(index));
            double datValue = ((Double)(values.elementAt(index))).doubleValue();
            if (datValue > Y_CUTOFF) {
                // The height is the value's distance in decades above yMin, times the pixels per
                // decade.
                int height = (int)(Math.round(Math.max(0.0d,
															  (Math.log(datValue)/Math.log(10))
															  - yMin) * yDeltaScale));
                // Values below yMin get no bar rather than a reflected one.
                // The gap is taken off both sides of the slot, and the bar grows upward from the
                // bottom of the plot area.
                gr.fillRect(xStart + xXDeltaScale,
                            borders.top + portalHeight - 1 - height,
                            xDeltaScale - (2 * xXDeltaScale),
                            height);
            } else {
                //Values too small to plot on the log scale:
                gr.drawString("~0",
                              Math.round(xStart + (xDeltaScale / 2) - 8),
                              borders.top + portalHeight - 2);
            }
            // The next slot starts exactly one slot width to the right.
            xStart += xDeltaScale;
        }
	}

    //Class attributes:
    private static final double Y_CUTOFF = 1E-20;
    
    //Graph data:
    private int axisWidth = 17;
    /**
     * The range is kept in whole decades (powers of ten).
     */
    private int yMax;
    private int yMin;
    private Vector values;

    /**
     * scaleY on the empty vector leaves both ends at 0; nothing is plotted until data arrives.
     */
    public IBarGraph() {
        super();
        setOpaque(true);
        setBackground(Color.white);

        values = new Vector();
        scaleY();
    }
}
