package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;
import syrodor.widgets.IShape;
import syrodor.widgets.desktop.RelativeLocation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * <p>
 * Class GradCyl10mL represents a 10 ml graduated cylinder
 * </p>
 */
public class GradCyl10mL extends FlaskRenderer
{
	/**
	 *  Constructor with Solution parameter
	 *
	 *@param  s  Solution object to associate with this flask
	 */
	public GradCyl10mL(Solution s)
	{
		// The arrays filled below are indexed by flask state: states 0, 2 and 4 share the 19x40
		// upright size and state 1 gets the wider 42x40 tilted size. The flask starts with the
		// state-0 size.
		super(s);
		// State 3 is removed from statesAllowed, so this cylinder has no form for it.
		statesAllowed.clear(3);
		Dimension d = new Dimension(19, 40);
		Dimension d1 = new Dimension(42, 40);
		dimensions[0] = d;
		dimensions[2] = d;
		dimensions[4] = d;
		dimensions[1] = d1;
		setDimensions(dimensions[0]);
		juncturePoint[4] = RelativeLocation.NORTH;
		juncturePoint[2] = RelativeLocation.NORTH;
		// Only the tilted state 1 joins at its north-west corner, and it is shifted 2 pixels left
		// and 13 down from that point.
		juncturePoint[1] = RelativeLocation.NORTH_WEST;
		xOffset[1] = -2;
		yOffset[1] = 13;
		setViewportDimension(new Dimension(15, 17));
		setDetailDimension(new Dimension(60, 80));
		setDetailOffset(40);
	}

	/**
	 *  Override method to specialize in case the flask is in the tilted state.
	 *
	 *@param  x  X location to test for containment
	 *@param  y  Y location to test for containment
	 *@return    TRUE if the interior region contains specified point, FALSE
	 *      otherwise
	 */
	public boolean contains(int x, int y)
	{
		// Coordinates here are local to the flask and bounds are inclusive. They match the
		// rectangles that setState builds; for example Rectangle(0, 0, 13, 7) covers x 0..12 and y
		// 0..6.
		boolean returnValue = false;

		// Tilted: six stacked bands step down and to the right, following the diagonal body drawn
		// by drawFlask.
		if (this.getState() == 1)
		{
			returnValue = (x >= 0 && x <= 12) && (y >= 0 && y <= 6) ||
					(x >= 4 && x <= 19) && (y >= 7 && y <= 13) ||
					(x >= 11 && x <= 26) && (y >= 14 && y <= 20) ||
					(x >= 18 && x <= 30) && (y >= 21 && y <= 23) ||
					(x >= 21 && x <= 37) && (y >= 24 && y <= 28) ||
					(x >= 25 && x <= 36) && (y >= 29 && y <= 37);
		}
		else
		{
			// Upright: the full-width base rows 37..39, plus the narrow stem in columns 6..12.
			returnValue = (x >= 0 && x <= 18) && (y >= 37 && y <= 39) ||
					(x >= 6 && x <= 12) && (y >= 0 && y <= 36);
		}

		return returnValue;
	}

	/**
	 *  Override to further make adjustments per state of flask
	 *
	 *@param  s  Flask state
	 */
	public void setState(int s)
	{
		super.setState(s);
		// The shape is rebuilt from scratch on every call, so no regions from the previous state
		// remain. It has to come after super.setState, because getState decides which regions are
		// added.
		boundingShape = new IShape();

		if (this.getState() == 1)
		{
			boundingShape.addRegion(new Rectangle(0, 0, 13, 7));
			boundingShape.addRegion(new Rectangle(4, 7, 16, 7));
			boundingShape.addRegion(new Rectangle(11, 14, 16, 7));
			boundingShape.addRegion(new Rectangle(18, 21, 13, 3));
			boundingShape.addRegion(new Rectangle(21, 24, 17, 5));
			boundingShape.addRegion(new Rectangle(25, 29, 12, 9));
		}
		else
		{
			boundingShape.addRegion(new Rectangle(0, 37, 19, 3));
			boundingShape.addRegion(new Rectangle(6, 0, 7, 37));
		}

		// The regions are built in local coordinates and then moved to the flask's current
		// position.
		boundingShape.translate(getX(), getY());
	}

	/**
	 *  Generic method to return pixel level of solution within the flask
	 *
	 *@return    Level of solution in the flask
	 */
	public int getPixelLevel()
	{
		double volume = getArchetype().getVolume();
		double maxVolume = getArchetype().getMaximumVolume();
		// The volume is first capped at the solution's maximum. It is then held between 0.00283
		// and 0.00816, so the level always stays within the stem.
		volume = (volume > maxVolume ? maxVolume : volume);
		if(volume > 0.00816)
		{
			volume = 0.00816;
		}
		else if(volume < 0.00284)
		{
			volume = 0.00283;
		}
		// The scale is 3 pixels per 0.001 of volume, measured up from y=36. For example, 0.005
		// gives height 15 and level 21. The upper clamp gives round(36 - 24.48) = 12, and the
		// lower clamp gives round(36 - 8.49) = 28.
		double height = volume * 3.0 * 1000.0;

		return (int) Math.round(36.0 - height);
	}

	/**
	 *  Paint zoomed cylinder in detail mode.
	 *
	 *@param  canvas  Graphics object to draw the detail onto.
	 */
	public void paintDetailView(Graphics canvas)
	{
		// The glass colour follows selection first, then rollover, then the plain foreground.
		java.awt.Color glass = null;
		if (isSelected())
		{
			glass = getSelectedColor();
		}
		else if (isRollover())
		{
			glass = getRolloverColor();
		}
		else
		{
			glass = getForegroundColor();
		}
		Color d = getDesktop().getBackground();
		int r = d.getRed();
		int g = d.getGreen();
		int b = d.getBlue();
		Color liq = getArchetype().getColor();
		int liqR = liq.getRed();
		int liqG = liq.getGreen();
		int liqB = liq.getBlue();
		canvas.setColor(glass);
		canvas.drawLine(16, 0, 16, 77);
		canvas.drawLine(45, 0, 45, 77);
		// Ten columns on each side of the centre get darker by 5 per step, moving from the centre
		// gap out toward the walls, starting from the desktop background.
		for (int i = 1; i <= 10; i++)
		{
			canvas.setColor(new Color(Math.max(0, r - (5 * i)), Math.max(0, g - (5 * i)), Math.max(0, b - (5 * i))));
			canvas.drawLine(27 - i, 0, 27 - i, 77);
			canvas.drawLine(34 + i, 0, 34 + i, 77);
		}
		double volume = getArchetype().getVolume();
		// Extra pixels that the liquid rises at each column moving outward from the centre, which
		// draws a curved meniscus.
		int[] meniscus =
		{0, 1, 1, 1, 2, 2, 3, 3, 4, 6};
		if (volume < 0.00284)
		{
			// low level: scale is fixed, liquid rises from the bottom
			double height = volume / 0.00284 * 42.0;
			// Below 0.00284 the liquid fills 42 pixels for the whole range, with its bottom at
			// y=78. For example, volume 0.00142 gives height 21 and a surface at y=57.
			int pHeight = (int) Math.round(78.0 - height);
			canvas.setColor(new Color(liqR, liqG, liqB));
			canvas.fillRect(17, pHeight, 28, (int) height + 1);
			// Very small volumes get a flat surface with no shaded meniscus.
			if (volume > 0.00003)
			{
				for (int i = 0; i <= 9; i++)
				{
					// Each meniscus column is 5 darker per step than the liquid, and each channel
					// is clamped at 0 so the Color constructor gets no negative value.
					int newR = liqR - (5 * (i + 1));
					int newG = liqG - (5 * (i + 1));
					int newB = liqB - (5 * (i + 1));
					newR = (newR < 0 ? 0 : newR);
					newG = (newG < 0 ? 0 : newG);
					newB = (newB < 0 ? 0 : newB);
					canvas.setColor(new Color(newR, newG, newB));
					canvas.drawLine(26 - i, pHeight - meniscus[i], 26 - i, 78);
					canvas.drawLine(35 + i, pHeight - meniscus[i], 35 + i, 78);
				}
			}
			canvas.setColor(glass);
			Font numbers = new Font("Arial", Font.PLAIN, 9);
			canvas.setFont(numbers);
			// Labels 0..5 are 15 pixels apart. Each one has five ticks 3 pixels apart. The first
			// tick (j == 0) is the long one starting at x=17, and the rest start at x=36.
			for (int i = 0; i <= 5; i++)
			{
				int x = 0;
				int y = 0;
				for (int j = 0; j <= 4; j++)
				{
					y = 63 + j * 3 - i * 15;
					if (j == 0)
					{
						x = 17;
					}
					else
					{
						x = 36;
					}
					String number = Integer.toString(i);
					FontMetrics fm = canvas.getFontMetrics(numbers);
					int xPos = fm.stringWidth(number);
					// Labels end at x=30, because the string width is subtracted from 30.
					canvas.drawString(number, 30 - xPos, 76 - i * 15);
					canvas.drawLine(x, y, 44, y);
				}
			}
			// The yellow base occupies rows 61..77 below the scale and is shaded from 194,189
			// upward by 5 per column.
			int baseR = 194;
			int baseG = 189;
			int baseB = 0;
			int[] base =
			{1, 7, 13, 17};
			for (int i = 0; i <= 3; i++)
			{
				canvas.setColor(new Color(baseR, baseG, baseB));
				canvas.drawLine(12 + i, 78 - base[i], 12 + i, 77);
				canvas.drawLine(49 - i, 78 - base[i], 49 - i, 77);
			}
			for (int i = 1; i <= 10; i++)
			{
				canvas.setColor(new Color(baseR + i * 5, baseG + i * 5, baseB));
				canvas.drawLine(15 + i, 61, 15 + i, 77);
			}
			for (int i = 1; i <= 7; i++)
			{
				canvas.setColor(new Color(baseR + i * 5, baseG + i * 5, baseB));
				canvas.drawLine(46 - i, 61, 46 - i, 77);
			}
			canvas.setColor(new Color(249, 244, 0));
			canvas.fillRect(26, 61, 6, 17);
			canvas.setColor(new Color(200, 196, 0));
			canvas.drawLine(38, 61, 38, 77);
		}
		else if (volume >= 0.00284 && volume <= 0.00816)
		{
			// middle level: liquid surface stays put and the scale scrolls
			double scrollValue = volume * 1000.0;
			int bAdjust = 0;
			int baseCounter = 0;
			int numML = 0;
			int counter = 0;
			int adjustment = 0;
			double divisor = 0.03333333333333333;
			boolean completion = false;
			canvas.setColor(new Color(liqR, liqG, liqB));
			canvas.fillRect(17, 36, 28, 42);
			for (int i = 0; i <= 9; i++)
			{
				int newR = liqR - (5 * (i + 1));
				int newG = liqG - (5 * (i + 1));
				int newB = liqB - (5 * (i + 1));
				newR = (newR < 0 ? 0 : newR);
				newG = (newG < 0 ? 0 : newG);
				newB = (newB < 0 ? 0 : newB);
				canvas.setColor(new Color(newR, newG, newB));
				canvas.drawLine(26 - i, 36 - meniscus[i], 26 - i, 78);
				canvas.drawLine(35 + i, 36 - meniscus[i], 35 + i, 78);
			}
			// The value is reduced by whole units until it lies in [0.84, 1.84), which leaves the
			// position within the current 1-unit division.
			while (scrollValue >= 1.84)
			{
				scrollValue--;
			}
			// Finds the first step of 1/15 unit above that remainder. For example, volume 0.005
			// gives a remainder of 1.0. Counter 3 is the first with 1.0 < 0.84 + 3 * 0.0667, so
			// adjustment is 3 and counter ends at 4. If no step matches, adjustment stays 0 and
			// counter ends at 15.
			while (counter < 15 && !completion)
			{
				if (scrollValue < 0.84 + 2 * counter * divisor)
				{
					adjustment = counter;
					completion = true;
				}
				counter++;
			}
			canvas.setColor(glass);
			Font numbers = new Font("Arial", Font.PLAIN, 9);
			canvas.setFont(numbers);
			// Above 0.00777 only labels 0..4 get ticks. The extra label at i == 4 then fills the
			// slot 15 pixels higher.
			if (volume > 0.00777)
			{
				numML = 4;
			}
			else
			{
				numML = 5;
			}
			for (int i = 0; i <= numML; i++)
			{
				int x = 0;
				int y = 0;
				for (int j = 0; j <= 4; j++)
				{
					y = 63 + j * 3 - i * 15;
					// All ticks move down by adjustment pixels, which is less than one 15-pixel
					// division.
					y += adjustment;
					if (j == 0)
					{
						x = 17;
					}
					else
					{
						x = 36;
					}
					// Labels move with counter - 1. When no step matched, they get one more pixel,
					// because counter ran to 15.
					int yPos = 76 - i * 15 + counter - 1;
					if (adjustment == 0)
					{
						yPos++;
					}
					FontMetrics fm = canvas.getFontMetrics(numbers);
					int num = i;
					// The labels start at the whole-unit count above 2.84. For 0.005, floor(5 -
					// 2.84) = 2, so the labels read 2..7.
					num += (int) Math.floor((volume * 1000.0) - 2.84);
					String number = Integer.toString(num);
					int xPos = fm.stringWidth(number);
					canvas.drawString(number, 30 - xPos, yPos);
					if (numML == 4 && i == 4)
					{
						num++;
						number = Integer.toString(num);
						xPos = fm.stringWidth(number);
						canvas.drawString(number, 30 - xPos, yPos - 15);
					}
					canvas.drawLine(x, y, 44, y);
				}
			}
			int baseR = 194;
			int baseG = 189;
			int baseB = 0;
			int[] base =
			{1, 7, 13, 17};
			// The base moves down 15 pixels per scrolled unit plus the partial shift. For 0.005,
			// bAdjust = 2 * 15 + 3 = 33, which puts the base top at y=94, below the liquid's
			// bottom edge at 78.
			baseCounter = (int) Math.floor((volume * 1000.0) - 2.84);
			bAdjust = baseCounter * 15 + counter - 1;
			if (adjustment == 0)
			{
				bAdjust += baseCounter + 1;
			}
			for (int i = 0; i <= 3; i++)
			{
				canvas.setColor(new Color(baseR, baseG, baseB));
				canvas.drawLine(12 + i, 78 - base[i] + bAdjust, 12 + i, 78);
				canvas.drawLine(49 - i, 78 - base[i] + bAdjust, 49 - i, 78);
			}
			for (int i = 1; i <= 10; i++)
			{
				canvas.setColor(new Color(baseR + i * 5, baseG + i * 5, baseB));
				canvas.drawLine(15 + i, 61 + bAdjust, 15 + i, 78);
			}
			for (int i = 1; i <= 7; i++)
			{
				canvas.setColor(new Color(baseR + i * 5, baseG + i * 5, baseB));
				canvas.drawLine(46 - i, 61 + bAdjust, 46 - i, 78);
			}
			canvas.setColor(new Color(249, 244, 0));
			canvas.fillRect(26, 61 + bAdjust, 6, 17);
			canvas.setColor(new Color(200, 196, 0));
			canvas.drawLine(38, 61 + bAdjust, 38, 78);
		}
		else
		{
			// high level: scale is fixed at the top, liquid rises above it
			double height = ((volume - 0.00816) / 0.0023499999999999997) * 36.0;
			int pHeight = (int) Math.round(36.0 - height);
			canvas.setColor(new Color(liqR, liqG, liqB));
			// The height + 43 keeps the fill reaching down to the bottom edge at y=78.
			canvas.fillRect(17, pHeight, 28, (int) height + 43);
			for (int i = 0; i <= 9; i++)
			{
				int newR = liqR - (5 * (i + 1));
				int newG = liqG - (5 * (i + 1));
				int newB = liqB - (5 * (i + 1));
				newR = (newR < 0 ? 0 : newR);
				newG = (newG < 0 ? 0 : newG);
				newB = (newB < 0 ? 0 : newB);
				canvas.setColor(new Color(newR, newG, newB));
				canvas.drawLine(26 - i, pHeight - meniscus[i], 26 - i, 78);
				canvas.drawLine(35 + i, pHeight - meniscus[i], 35 + i, 78);
			}
			canvas.setColor(glass);
			Font numbers = new Font("Arial", Font.PLAIN, 9);
			canvas.setFont(numbers);
			// Fixed labels 6..10 sit 15 pixels apart and start at y=66. Their ticks start 2 pixels
			// below the label baseline.
			for (int i = 0; i <= 4; i++)
			{
				int x = 0;
				int y = 0;
				for (int j = 0; j <= 4; j++)
				{
					y = 68 + j * 3 - i * 15;
					if (j == 0)
					{
						x = 17;
					}
					else
					{
						x = 36;
					}
					int num = i + 6;
					String number = Integer.toString(num);
					FontMetrics fm = canvas.getFontMetrics(numbers);
					int xPos = fm.stringWidth(number);
					canvas.drawString(number, 30 - xPos, 66 - i * 15);
					if (i == 0)
					{
						// The first row also gets a "5" one division lower, right-aligned using
						// the width of "6".
						canvas.drawString("5", 30 - xPos, 81 - i * 15);
					}
					canvas.drawLine(x, y, 44, y);
				}
			}
		}
	}

	/**
	 *  Paint volume inside cylinder
	 *
	 *@param  canvas  Graphics object to draw volume onto
	 */
	public void paintVolume(Graphics canvas)
	{
		// This method never sets a colour itself, so it paints with whatever colour the caller has
		// left on canvas.
		if (this.getState() == 1)
		{
			double volume = getArchetype().getVolume() * 10.0;
			double maxVolume = getArchetype().getMaximumVolume();
			// The fill level is rounded to tenths of the maximum and capped at 10. Zero or
			// negative values reach default and draw nothing.
			int lines = (int) Math.round(volume / maxVolume);
			lines = (lines > 10 ? 10 : lines);
			// The cases have no break and fall through on purpose. A level of 5 draws the strokes
			// for cases 5 down to 1, so the liquid builds up from the lowest diagonal stroke at
			// (28,31).
			switch (lines)
			{
				case 10:
					canvas.drawLine(5, 8, 14, 8);
					canvas.drawLine(6, 9, 15, 9);
				case 9:
					canvas.drawLine(7, 10, 16, 10);
					canvas.drawLine(8, 11, 17, 11);
				case 8:
					canvas.drawLine(9, 12, 18, 12);
					canvas.drawLine(10, 13, 19, 13);
				case 7:
					canvas.drawLine(11, 14, 20, 14);
					canvas.drawLine(12, 15, 21, 15);
				case 6:
					canvas.drawLine(13, 16, 22, 16);
					canvas.drawLine(14, 17, 23, 17);
				case 5:
					canvas.drawLine(15, 18, 24, 18);
					canvas.drawLine(16, 19, 25, 19);
				case 4:
					canvas.drawLine(17, 20, 26, 20);
					canvas.drawLine(18, 21, 27, 21);
				case 3:
					canvas.drawLine(19, 22, 28, 22);
					canvas.drawLine(20, 23, 29, 23);
				case 2:
					canvas.drawLine(21, 24, 30, 24);
					canvas.drawLine(22, 25, 31, 25);
				case 1:
					canvas.drawLine(23, 26, 32, 26);
					canvas.drawLine(24, 27, 32, 27);
					canvas.drawLine(25, 28, 31, 28);
					canvas.drawLine(26, 29, 30, 29);
					canvas.drawLine(27, 30, 29, 30);
					canvas.drawLine(28, 31, 28, 31);
					break;
				default:
					break;
			}
		}
		else
		{
			double volume = getArchetype().getVolume();
			double maxVolume = getArchetype().getMaximumVolume();
			volume = (volume > maxVolume ? maxVolume : volume);
			// This uses the same 3-pixels-per-0.001 scale above y=36 as getPixelLevel, but with no
			// lower or upper clamp besides the maximum volume.
			double height = volume * 3.0 * 1000.0;
			// A height of 0.45 or less would round to a zero-height rectangle, so nothing is
			// drawn.
			if (height > 0.45)
			{
				canvas.fillRect(7, (int) Math.round(36.0 - height), 5, (int) Math.round(height));
				// The two single pixels one row above the surface at the glass edges raise its
				// corners into a meniscus.
				canvas.drawLine(7, (int) Math.round(35.0 - height), 7, (int) Math.round(35.0 - height));
				canvas.drawLine(11, (int) Math.round(35.0 - height), 11, (int) Math.round(35.0 - height));
			}
		}
	}

	/**
	 *  Specific tick marks for this flask
	 *
	 *@param  canvas  Graphics object to draw tick marks onto.
	 */
	public void paintTickMarks(Graphics canvas)
	{
		if (this.getState() == 1)
		{
			int relY = 2;
			int relX = 2;
			// Tilted: one dot, then nine 2-pixel diagonal dashes every 2 pixels up and left along
			// the body.
			canvas.drawLine(28, 25, 28, 25);
			do
			{
				canvas.drawLine(28 - relX, 25 - relY, (28 - relX) + 1, (25 - relY) - 1);
				relY += 2;
				relX += 2;
			}
			while (relY < 20);
		}
		else
		{
			int relY = 6;
			// Upright: one dot at y=33, then 2-pixel ticks at y=30, 27, ... 6. These are the
			// 3-pixel steps of getPixelLevel, so y=33 marks 0.001 and y=6 marks 0.010.
			canvas.drawLine(10, 33, 10, 33);
			do
			{
				canvas.drawLine(10, 36 - relY, 11, 36 - relY);
				relY += 3;
			}
			while (relY <= 30);
		}
	}

	/**
	 *  Specific drawing for cylinder
	 *
	 *@param  canvas  Graphics object to draw flask onto.
	 */
	public void drawFlask(Graphics canvas)
	{
		// The glass outline is drawn in the caller's current colour. The base columns after it
		// switch colours, so the canvas colour is left at base15.
		if (this.getState() == 1)
		{
			// draw glass
			canvas.drawLine(0, 6, 6, 0);
			// The long diagonal outline runs from the top corner down to the base.
			canvas.drawLine(7, 1, 31, 25);
			canvas.drawLine(31, 26, 27, 30);
			canvas.drawLine(26, 29, 3, 6);
			canvas.drawLine(2, 6, 1, 6);
			// draw base
			canvas.setColor(base1);
                        canvas.drawLine(37, 24, 37, 24);
			canvas.setColor(base2);
                        canvas.drawLine(36, 24, 36, 25);
			canvas.setColor(base3);
                        canvas.drawLine(35, 24, 35, 26);
			canvas.setColor(base4);
                        canvas.drawLine(34, 24, 34, 27);
			canvas.setColor(base5);
                        canvas.drawLine(33, 25, 33, 28);
			canvas.setColor(base6);
                        canvas.drawLine(32, 24, 32, 29);
			canvas.setColor(base7);
                        canvas.drawLine(31, 24, 31, 30);
			canvas.setColor(base8);
                        canvas.drawLine(30, 23, 30, 26);
                        canvas.drawLine(30, 28, 30, 31);
			canvas.setColor(base9);
                        canvas.drawLine(29, 22, 29, 25);
                        canvas.drawLine(29, 29, 29, 32);
			canvas.setColor(base10);
                        canvas.drawLine(28, 22, 28, 24);
                        canvas.drawLine(28, 28, 28, 33);
			canvas.setColor(base11);
                        canvas.drawLine(27, 23, 27, 23);
                        canvas.drawLine(27, 27, 27, 34);
			canvas.setColor(base12);
                        canvas.drawLine(26, 26, 26, 35);
			canvas.setColor(base13);
                        canvas.drawLine(25, 25, 25, 30);
                        canvas.drawLine(25, 32, 25, 36);
			canvas.setColor(base14);
                        canvas.drawLine(24, 26, 24, 28);
			canvas.setColor(base15);
                        canvas.drawLine(23, 27, 23, 27);
		}
		else
		{
			// The upright stem outline runs along columns 6..12 from the rim at y=0 down to y=36.
			canvas.drawLine(4, 0, 12, 0);
			canvas.drawLine(12, 1, 12, 36);
			canvas.drawLine(11, 36, 6, 36);
			canvas.drawLine(6, 35, 6, 2);
			canvas.drawLine(5, 1, 5, 1);
			// draw base
			canvas.setColor(base1);
			canvas.drawLine(18, 39, 18, 39);
                        canvas.drawLine(17, 38, 17, 39);
                        canvas.drawLine(16, 37, 16, 39);
			canvas.drawLine(15, 37, 15, 39);
			canvas.drawLine(14, 35, 14, 39);
			canvas.setColor(base2);
                        canvas.drawLine(13, 31, 13, 39);
			canvas.setColor(base3);
                        canvas.drawLine(12, 31, 12, 39);
			canvas.setColor(base4);
                        canvas.drawLine(11, 31, 11, 39);
			canvas.setColor(base5);
                        canvas.drawLine(10, 37, 10, 39);
			canvas.setColor(base6);
                        canvas.drawLine(9, 37, 9, 39);
			canvas.setColor(base7);
                        canvas.drawLine(8, 31, 8, 39);
			canvas.setColor(base8);
                        canvas.drawLine(7, 31, 7, 39);
			canvas.setColor(base9);
                        canvas.drawLine(6, 31, 6, 39);
			canvas.setColor(base10);
                        canvas.drawLine(5, 31, 5, 39);
			canvas.setColor(base11);
                        canvas.drawLine(4, 35, 4, 39);
			canvas.setColor(base12);
                        canvas.drawLine(3, 37, 3, 39);
			canvas.setColor(base13);
                        canvas.drawLine(2, 37, 2, 39);
			canvas.setColor(base14);
                        canvas.drawLine(1, 38, 1, 39);
			canvas.setColor(base15);
                        canvas.drawLine(0, 39, 0, 39);
		}
	}

	/**
	 * Base shades step down by 5 in red and green from 249,244. base12 equals the 194,189 start
	 * used for the base in paintDetailView.
	 */
	private static final Color base1 = new Color(249, 244, 0);
	private static final Color base2 = new Color(244, 239, 0);
	private static final Color base3 = new Color(239, 234, 0);
	private static final Color base4 = new Color(234, 229, 0);
	private static final Color base5 = new Color(229, 224, 0);
	private static final Color base6 = new Color(224, 219, 0);
	private static final Color base7 = new Color(219, 214, 0);
	private static final Color base8 = new Color(214, 209, 0);
	private static final Color base9 = new Color(209, 204, 0);
	private static final Color base10 = new Color(204, 199, 0);
	private static final Color base11 = new Color(199, 194, 0);
	private static final Color base12 = new Color(194, 189, 0);
	private static final Color base13 = new Color(189, 184, 0);
	private static final Color base14 = new Color(184, 179, 0);
	private static final Color base15 = new Color(179, 174, 0);
}
