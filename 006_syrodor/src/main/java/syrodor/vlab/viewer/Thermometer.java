/*
 * Draws the current solution's temperature in Celsius as a horizontal bar whose colour moves from
 * the look-and-feel text colour toward its highlight colour, followed by the number, a raised "o"
 * and "C". The bar maps 0 to 120 degrees onto the width minus space reserved for the label.
 * Nothing is drawn when there is no solution or the viewer is off. updateUI fixes the height to a
 * single line of text, so layouts treat it as one thin strip.
 */
package syrodor.vlab.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class Thermometer extends Viewer
{
public Thermometer()
{
	Color c = MetalLookAndFeel.getControlShadow();
	Border line = BorderFactory.createLineBorder(c);
	Border space = BorderFactory.createEmptyBorder(GAP,GAP,GAP,GAP);
	Border both = BorderFactory.createCompoundBorder(line,space);
	setBorder(both);
	setBackground(Color.white);
}

public void paintComponent(Graphics g)
{
	super.paintComponent(g);
	if ((getCurrentSolution()!=null) && isEnabled())
	{
		Insets i = getInsets();

		int height = getSize().height;
		int width = getSize().width-RESERVED; //reserve some space for label
		int textPos = 0; //track so we can keep track of 'target x position'
		// Subtracting 273.15 treats the solution's temperature as kelvin. The cast then truncates
		// toward zero: 25.678 becomes 2567 and then 25.67, and -3.456 becomes -3.45.
		double temp = getCurrentSolution().getTemperature()-273.15; //C
		//round to two decimal places
		temp = (int) (temp*100);
		temp /= 100;

		//get original color
		Color initialColor = MetalLookAndFeel.getSystemTextColor();
		int initial_r = initialColor.getRed();
		int initial_g = initialColor.getGreen();
		int initial_b = initialColor.getBlue();
		//get final color
		Color finalColor = MetalLookAndFeel.getTextHighlightColor();
		int final_r = finalColor.getRed();
		int final_g = finalColor.getGreen();
		int final_b = finalColor.getBlue();

		g.setColor(new Color(initial_r,initial_g,initial_b));
		// At or below 0 C no bar is drawn and the label starts at x = 0.
		if (temp > MIN_TEMP)
		{
			// Example: 60 C gives a ratio of 0.5, so with a width of 200 the bar is 100 pixels.
			// Above MAX_TEMP the ratio is held at 1, so the bar is never wider than width.
			double ratio = Math.min(1.0,(temp-MIN_TEMP)/(MAX_TEMP-MIN_TEMP));
			int barWidth = (int) Math.round(ratio*width);
			int barHeight = height-i.top-i.bottom;
			//calculate slope from initial color value
			double differenceR = ((double)final_r-initial_r)/(width);
			double differenceG = ((double)final_g-initial_g)/(width);
			double differenceB = ((double)final_b-initial_b)/(width);
			//for every possible bar-width, generate a new color
			//  w/ the same (height of) the text
			for (int x=i.left;x<barWidth;x++)
			{
				int red = initial_r + (int) Math.round(differenceR*x);
				int green = initial_g + (int) Math.round(differenceG*x);
				int blue = initial_b + (int) Math.round(differenceB*x);
				g.setColor(new Color(red,green,blue));
				g.drawLine(x,i.top,x,i.top+barHeight-1); //paint along the white space
			}
			textPos = barWidth+GAP;
		}

		// The text baseline sits on the lowest pixel row inside the border.
		int baseline = height-i.bottom-1;

		Font normalFont = MetalLookAndFeel.getSystemTextFont();
		//style for the degree symbol:
		Font circleFont = MetalLookAndFeel.getSubTextFont();
		g.setFont(normalFont);
		FontMetrics fm = g.getFontMetrics();
		String stringTemperature = Double.toString(temp);
		g.drawString(stringTemperature,textPos,baseline);
		textPos += fm.stringWidth(stringTemperature);
		//print the o for degrees
		g.setFont(circleFont);
		// Metrics are fetched again because the font changed, so the width of the degree mark is
		// measured in its own font.
		fm = g.getFontMetrics(); //so we draw using correct width
		g.drawString(CIRCLE,textPos,baseline-SUPER_SCRIPT_OFFSET);
		textPos += fm.stringWidth(CIRCLE);
		g.setFont(normalFont);
		g.drawString(UNITS,textPos,baseline);
	}
}

//make sure thermometer is always properly sized:
public void updateUI()
{
	super.updateUI();
	Font normalFont = MetalLookAndFeel.getSystemTextFont();
	FontMetrics fm = getFontMetrics(normalFont);
	// Height is the font's line height plus 4. A minimum width of 0 and a maximum of
	// Short.MAX_VALUE let only the width stretch. JPanel's constructor calls updateUI, so these
	// hints exist before the constructor sets the border.
	int height = fm.getHeight()+4; //a tad taller than the text
	int width = getPreferredSize().width;
	setMinimumSize(new Dimension(0,height));
	setPreferredSize(new Dimension(width,height));
	setMaximumSize(new Dimension(Short.MAX_VALUE,height));
}

//class constants:
private static final int MIN_TEMP = 0;
/**
 * MIN_TEMP and MAX_TEMP are in Celsius, since the temperature is converted before it is compared
 * with them.
 */
private static final int MAX_TEMP = 120;
private static final int GAP = 3;
/**
 * Pixels taken from the bar's scale so the label still has room when the bar is near full.
 */
private static final int RESERVED = 20; //reserve space for text
private static final String CIRCLE = "o"; //how the o looks in superscript
private static final String UNITS = "C";
private static final int SUPER_SCRIPT_OFFSET = 3;
}
