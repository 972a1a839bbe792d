/*
 * Renders a slim 5 mL pipet glyph and an enlarged detail view of its liquid level. The constructor
 * narrows the inherited set of allowed states and fixes the size, junction points and hit region.
 * drawFlask outlines the glass in the canvas's current color. paintVolume fills the interior in
 * three stacked segments that follow that outline, and paintTickMarks marks the row reported by
 * getPixelLevel. paintDetailView draws a magnified tube whose liquid top is scaled from the
 * solution's volume.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;
import syrodor.widgets.desktop.RelativeLocation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Pipet5mL extends FlaskRenderer
{
	//constructor
	public Pipet5mL(Solution data)
	{
		super(data);
		
		// With states 4 and 2 cleared, the loop below gives the 12 by 109 size only to the states
		// still allowed.
		statesAllowed.clear(4);
		statesAllowed.clear(2);
			
		Dimension d = new Dimension(12, 109);
		
		for (int i = 0; i < 5; i++)
			if (statesAllowed.get(i))
				dimensions[i] = d;
				
		// This reads dimensions[0], so it relies on state 0 having a size, either from the loop or
		// from the base class.
		setDimensions(dimensions[0]);
		
		juncturePoint[3] = RelativeLocation.SOUTH;
		juncturePoint[1] = RelativeLocation.SOUTH;
		
		// States 3 and 1 attach at the south edge, raised 3 pixels; state 1 is also shifted 1
		// pixel left.
		yOffset[3] = -3;
		yOffset[1] = -3;
		
		xOffset[1] = -1;
		
		setViewportDimension(new Dimension(15, 20));
		setDetailDimension(new Dimension(60,80));
		setDetailOffset(40);

		// The hit region covers the whole 12 by 109 glyph.
		boundingShape.addRegion(new Rectangle(0, 0, 12, 109));
	}
	
	//methods
	public boolean isDetailSupported()
	{
		return true;
	}
	
	public int getPixelLevel()
	{
		// This is the row of the single tick drawn by paintTickMarks.
		return 51;
	}
	
	public void paintDetailView(Graphics canvas)
	{
		Color glass; 
		
		// Selection takes precedence over rollover.
		if (this.isSelected())
			glass = getSelectedColor();
		else if (this.isRollover())
			glass = getRolloverColor();
		else
			glass = getForegroundColor();
		
		Color d              = getDesktop().getBackground();
		int   r              = d.getRed();
		int   g              = d.getGreen();
		int   b              = d.getBlue();
		Color liq         = getArchetype().getColor();
		int   liqR           = liq.getRed();
		int   liqG           = liq.getGreen();
		int   liqB           = liq.getBlue();
		
		canvas.setColor(glass);
		canvas.drawLine(21,  0, 21, 77);
		canvas.drawLine(36,  0, 36, 77);
		
		// Six columns on each side of the centre shade the tube, each step outward 5 levels darker
		// than the desktop background.
		for (int i = 1; i <= 6; i++)
		{
			canvas.setColor(new Color(r-5*i, g-5*i, b-5*i));
			canvas.drawLine(28-i,  0, 28-i, 77);
			canvas.drawLine(29+i,  0, 29+i, 77);
		}
		
		canvas.setColor(new Color(liqR, liqG, liqB));
		double volume = getArchetype().getVolume();
		// Maps the volume above 0.00472 onto the 78-pixel tube. For example, 0.005 gives about
		// 35.8, so pHeight rounds to 42, the row of the line labelled 5.
		double height  = ((volume - 0.00472)/0.0006099999999999994)*78;
		int    pHeight = (int)Math.round(78-height);
		// Extra rise of the liquid edge per column, largest next to the walls.
		int[]  meniscus = {0, 0, 1, 1, 2, 4};
		
		canvas.fillRect(22, pHeight, 14, (int)height + 1);
		
		// now draw meniscus.
		for (int i = 0; i <= 5; i++)
		{
			// Each column further out is 5 darker again, and the values are clamped at 0.
			int newR = liqR-5*(i+1);
			int newG = liqG-5*(i+1);
			int newB = liqB-5*(i+1);
			
			newR = (newR < 0)? 0: newR;
			newG = (newG < 0)? 0: newG;
			newB = (newB < 0)? 0: newB;

			canvas.setColor(new Color(newR, newG, newB));
			
			int diff = pHeight - meniscus[i];
			// Drawn only when the meniscus top falls inside the 78-pixel tube.
			if (diff < 78)
			{
				canvas.drawLine(27-i, pHeight-meniscus[i], 27-i, 78);
				canvas.drawLine(30+i, pHeight-meniscus[i], 30+i, 78);
			}
		}
		
		canvas.setColor(glass);
		Font numbers = new Font("Arial", Font.PLAIN, 9);
		canvas.setFont(numbers);
		canvas.drawString("5", 27, 40);
		canvas.drawLine(22, 42, 36, 42);
	}
	
	public void paintVolume(Graphics canvas)
	{
		double volume = getArchetype().getVolume();
		double maxVolume = getArchetype().getMaximumVolume();
		volume = (volume > maxVolume)?maxVolume:volume;
		
		// The segments follow drawFlask's outline: the tip column rises from row 105, then the
		// 4-pixel-wide bulge covers rows 64 to 72, then the stem. For example, 0.000675 gives a
		// height of 16 and a fill starting at row 89.
		if (volume < 0.00135)
		{
			double height = (volume/0.00135)*32;
		
			canvas.fillRect(4, (int)Math.round(105-height), 2, (int)height + 1);
		}
		else if (volume >= 0.00135 && volume < 0.00455)
		{
			canvas.fillRect(4, 73, 2, 32);
			
			double height = ((volume - 0.00135)/0.0032)*9;

			canvas.fillRect(3, (int)Math.round(73-height), 4, (int)height + 1);
			// Single pixels one row above the band, on its outer columns.
			canvas.drawLine(3, (int)Math.round(73-height) - 1, 3, (int)Math.round(73-height) -1);
			canvas.drawLine(6, (int)Math.round(73-height) - 1, 6, (int)Math.round(73-height) -1);
		}
		else
		{	
			canvas.fillRect(4, 73, 2, 32);
			canvas.fillRect(3, 64, 4, 9);
				
			// Volume above 0.00455, up to maxVolume, spreads over the 32 stem rows.
			double height = ((volume - 0.00455)/(maxVolume - 0.00455))*32;
				
			canvas.fillRect(4, (int)Math.round(64-height), 2, (int)height + 1);
		}
	}
	
	public void paintTickMarks(Graphics canvas)
	{
		canvas.drawLine(4, 51, 5, 51);	
	}


	public void drawFlask(Graphics canvas)
	{
		
		// The outline uses the canvas's current color; the wall columns widen at rows 64 to 72 to
		// frame the bulge.
		canvas.drawLine(3,  32, 3,  63);
		canvas.drawLine(2,  64, 2,  72);
		canvas.drawLine(3,  73, 3, 104);
		canvas.drawLine(4, 105, 4, 108);
		canvas.drawLine(5, 105, 5, 108);
		canvas.drawLine(6, 104, 6,  73);
		canvas.drawLine(7,  72, 7,  64);
		canvas.drawLine(6,  63, 6,  32);
		
		canvas.setColor(bulbTop);
		canvas.drawLine(0,  1, 0,  15);
		canvas.drawLine(9,  1, 9,  15);
		canvas.fillRect(1, 0, 8, 16);
		
		canvas.setColor(lightLine);
		canvas.drawLine(2,  2, 2,  13);
		canvas.drawLine(5,  2, 5,  13);
		canvas.drawLine(8,  2, 8,  13);
		
		canvas.setColor(darkLine);
		canvas.drawLine(1,  2, 1,  13);
		canvas.drawLine(4,  2, 4,  13);
		canvas.drawLine(7,  2, 7,  13);
		
		canvas.setColor(bulbBottom);
		canvas.drawLine(4, 16, 4, 19);
		canvas.drawLine(5, 16, 5, 19);
		
		canvas.drawLine(4, 26, 4, 31);
		canvas.drawLine(5, 26, 5, 31);
		
		canvas.setColor(button);
		canvas.drawLine(4, 22, 4, 23);
		canvas.drawLine(5, 22, 5, 23);
		
		canvas.setColor(groove);
		canvas.drawLine(4, 20, 4, 21);
		canvas.drawLine(5, 20, 5, 21);
		canvas.drawLine(4, 24, 4, 25);
		canvas.drawLine(5, 24, 5, 25);
		
		// The result is 191, the same gray as bulbBottom. Each column outward darkens by 5, and
		// slant shortens the two outer columns.
		int color = 255-64;
		int[] slant = {0, 0, 2, 4};
		
		for (int i = 1; i <= 4; i++)
		{
			canvas.setColor(new Color(color-5*i, color-5*i, color-5*i));
			canvas.drawLine(4-i, 16, 4-i, 31-slant[i-1]);
			canvas.drawLine(5+i, 16, 5+i, 31-slant[i-1]);
		}			
	}
	
	public RelativeLocation getPreferredLabelLocation()
	{
		RelativeLocation returnValue = null;

		// Always NORTH.
		returnValue = RelativeLocation.NORTH;

		return returnValue;
    }

	//references to resources
	private final static Color bulbTop = new Color(114, 114, 114);
	private final static Color lightLine = new Color(125, 125, 125);
	private final static Color darkLine = new Color(103, 103, 103);
	private final static Color bulbBottom = new Color(191, 191, 191);
	private final static Color button = new Color(120, 120, 120);
	private final static Color groove = new Color(100, 100, 100);
}
