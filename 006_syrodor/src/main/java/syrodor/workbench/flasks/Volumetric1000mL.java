/*
 * Renders and hit-tests a 1000 mL volumetric flask for a Solution in two pixel layouts. State 1,
 * which the code calls desktop mode, uses a tilted layout, and every other state shares one
 * upright layout. The constructor fills the inherited per-state tables, and setState rebuilds the
 * bounding shape from the same row strips that contains tests in local coordinates. paintVolume
 * turns the solution's volume into a percentage of capacity and fills hard-coded pixel rows from
 * the bottom up through a fall-through switch, then lays settled solids over it with a blended
 * colour and drawPortion rows. paintDetailView draws a magnified neck whose liquid level is mapped
 * linearly around the mark, and drawFlask and paintTickMarks draw the outline and the mark.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;
import syrodor.chemistry.Species;
import syrodor.chemistry.SpeciesNode;
import syrodor.widgets.IShape;
import syrodor.widgets.desktop.RelativeLocation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Every drawing coordinate in this renderer is local to the flask's own origin: 103x103 for the
 * tilted state 1 and 56x122 for the upright states. A pixel change in one layout must therefore be
 * made in contains, setState and that layout's paint routines together.
 */
public class Volumetric1000mL extends FlaskRenderer {

    public Volumetric1000mL(Solution s) {
	super(s);
	// Clears entry 3 of the inherited statesAllowed; state 3 also gets no dimension, juncture
	// point or offset below.
	statesAllowed.clear(3);
	Dimension d = new Dimension(56,122);
	Dimension d1 = new Dimension(103,103);
	// States 0, 2 and 4 share one Dimension instance because they share the upright coordinate
	// system; state 1 gets a square that holds the tilted outline, whose widest points reach x=102
	// and y=102.
	dimensions [0] = d;
	dimensions [2] = d;
	dimensions [4] = d;
	dimensions [1] = d1;
	// The initial size is state 0's upright size.
	setDimensions(dimensions[0]);
	// Only state 1 gets x and y offsets here; state 0's juncture point and offsets keep their
	// inherited values.
	juncturePoint[4] = RelativeLocation.NORTH;
	juncturePoint[2] = RelativeLocation.NORTH;
	juncturePoint[1] = RelativeLocation.NORTH_WEST;
	xOffset[1] = -2;
	yOffset[1] = 15;
	setViewportDimension(new Dimension(16,20));
	// The 65x80 detail area holds everything paintDetailView draws, which spans x 9 to 53 and y 0
	// to 78.
	setDetailDimension(new Dimension(65,80));
	setDetailOffset(40);
    }

    /**
     *  Does this flask contain the point x,y?
     */
    public boolean contains(int x, int y) {
	// Tests the local point against inclusive row strips of the outline. Each strip matches a
	// Rectangle in setState whose width and height are max minus min plus one; for example x
	// 0..12, y 0..6 becomes Rectangle(0,0,13,7).
	boolean returnValue = false;
	// Check to see if we're one of these
	if (getState() == 1) {
	    // Normal
	    returnValue = 
		(x >= 0 && x <= 12 && y >= 0 && y <= 6) ||
		(x >= 0 && x <= 18 && y >= 7 && y <= 12) ||
		(x >= 7 && x <= 26 && y >= 13 && y <= 20) ||
		(x >= 15 && x <= 34 && y >= 21 && y <= 28) ||
		(x >= 23 && x <= 42 && y >= 29 && y <= 36) ||
		(x >= 31 && x <= 74 && y >= 37 && y <= 42) ||
		(x >= 37 && x <= 91 && y >= 43 && y <= 51) ||
		(x >= 40 && x <= 101 && y >= 52 && y <= 77) ||
		(x >= 43 && x <= 99 && y >= 78 && y <= 85) ||
		(x >= 48 && x <= 81 && y >= 86 && y <= 93) ||
		(x >= 54 && x <= 83 && y >= 94 && y <= 101);
	} else {
	    // All orientations have same coordinate system
	    returnValue = 
		(x >= 22 && x <= 33 && y >= 0 && y <= 7) ||
		(x >= 23 && x <= 32 && y >= 8 && y <= 54) ||
		(x >= 17 && x <= 38 && y >= 55 && y <= 63) ||
		(x >= 10 && x <= 47 && y >= 64 && y <= 72) ||
		(x >= 4 && x <= 51 && y >= 73 && y <= 81) ||
		(x >= 0 && x <= 55 && y >= 82 && y <= 109) ||
		(x >= 3 && x <= 52 && y >= 110 && y <= 116) ||
		(x >= 6 && x <= 49 && y >= 117 && y <= 121);
	}
	return returnValue;
    }


    public void setState(int s) {
	// The superclass call must come first so that getState below reports the new state, and a
	// fresh IShape is built so strips from the previous layout are dropped.
	super.setState(s);
	boundingShape = new IShape();
	if (getState() == 1) {
	    // Normal
	    boundingShape.addRegion(new Rectangle(0,0,13,7));
	    boundingShape.addRegion(new Rectangle(0,7,19,6));
	    boundingShape.addRegion(new Rectangle(7,13,20,8));
	    boundingShape.addRegion(new Rectangle(15,21,20,8));
	    boundingShape.addRegion(new Rectangle(23,29,20,8));
	    boundingShape.addRegion(new Rectangle(31,37,44,6));
	    boundingShape.addRegion(new Rectangle(37,43,55,9));
	    boundingShape.addRegion(new Rectangle(40,52,62,26));
	    boundingShape.addRegion(new Rectangle(43,78,57,8));
	    boundingShape.addRegion(new Rectangle(48,86,34,8));
	    boundingShape.addRegion(new Rectangle(54,94,30,8));
	} else {
	    // All orientations have same coordinate system
	    boundingShape.addRegion(new Rectangle(22,0,12,8));
	    boundingShape.addRegion(new Rectangle(23,8,10,47));
	    boundingShape.addRegion(new Rectangle(17,55,22,9));
	    boundingShape.addRegion(new Rectangle(10,64,38,9));
	    boundingShape.addRegion(new Rectangle(4,73,48,9));
	    boundingShape.addRegion(new Rectangle(0,82,56,28));
	    boundingShape.addRegion(new Rectangle(3,110,50,7));
	    boundingShape.addRegion(new Rectangle(6,117,44,5));
	}
	// The regions are built in local coordinates and then moved to the flask's position, whereas
	// contains expects coordinates that are already relative to the origin.
	boundingShape.translate(getX(),getY());
    }

    /**
     * Returns a fixed value that depends on neither the state nor the contents.
     */
    public int getPixelLevel() {
	return 42;
    }

    /**
     * Draws the magnified neck in this order: glass edges, shaded interior, liquid column with a
     * meniscus, then the label and the mark on top.
     */
    public void paintDetailView(Graphics canvas) {
	Color glass;
	// Selected takes priority over rollover, and rollover over the plain foreground colour.
	if (isSelected()) {
	    glass = getSelectedColor();
	} else if (isRollover()) {
	    glass = getRolloverColor();
	} else {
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
	// Draw the outside edges of the flask
	canvas.drawLine(9,0,9,77);
	canvas.drawLine(53,0,53,77);
	// Draw the inside of the flask
	for (int i = 1; i <= 14; i++) {
	    canvas.setColor(new Color(r-(4*i),g-(4*i),b-(4*i)));
	    canvas.drawLine(24-i,0,24-i,77);
	    canvas.drawLine(38+i,0,38+i,77);
	}
	// Draw the liquid (if there is any) level
	canvas.setColor(new Color(liqR,liqG,liqB));
	double volume = getArchetype().getVolume(); // liters
	// Map our volume to a pixel level
	double height = ((volume - 0.9958)/(0.009959999999999969))*78;
	int pHeight = (int) Math.round(78.0-height);
	// This is the angle the liquid should take as it hits the side of the flask
	int [] meniscus = { 0,0,1,1,1,1,2,2,3,3,4,4,5,7 };
	// The flat body spans x 10 to 52, between the edge lines at 9 and 53. At exactly 0.9958 L it
	// is a single row at 78.
	canvas.fillRect(10,pHeight,43,(int) height + 1);
	// Add the angle
	for (int i = 0; i <= 13; i++) {
	    // Each meniscus column is darkened by 4*(i+1), from 4 at i=0 to 56 at i=13, and clamped at
	    // 0 so the Color constructor gets no negative component.
	    int newR = liqR-(4*(i+1));
	    int newG = liqG-(4*(i+1));
	    int newB = liqB-(4*(i+1));
	    newR = (newR < 0 ? 0 : newR);
	    newG = (newG < 0 ? 0 : newG);
	    newB = (newB < 0 ? 0 : newB);
	    canvas.setColor(new Color(newR,newG,newB));
	    int diff = pHeight-meniscus[i];
	    // Don't add lines unless we really need them
	    if (diff < 78) {
		canvas.drawLine(23-i,pHeight-meniscus[i],23-i,78);
		canvas.drawLine(39+i,pHeight-meniscus[i],39+i,78);
	    }
	}
	// Back to the glass colour for the label and mark
	canvas.setColor(glass);
	// Add the label
	Font numbers = new Font("Arial",Font.PLAIN,9);
	canvas.setFont(numbers);
	canvas.drawString("1000",22,40);
	// Draw the mark at 1000 mL
	canvas.drawLine(9,45,53,45);
    }

    /**
     * Draws the liquid through paintVolume(Graphics,int) first, then any settled solids over it in
     * their own blended colour.
     */
    public void paintVolume(Graphics canvas) {
	// First, compute the fill level as a percentage of capacity
	double volume = getArchetype().getVolume()*100;
	double maxVolume = getArchetype().getMaximumVolume();
	int lines = (int) Math.round(volume/maxVolume);
	// The threshold applies to the scaled value, so it is met once getVolume() reaches 0.0002;
	// below that, an upright flask can round to 0 lines and look empty.
	if (volume >= 0.02) {
	    // Desktop mode
	    if (getState() == 1) {
		canvas.drawLine(66,101,75,101);
	    } else {
		// Flask mode -- draw at least one line.
		lines = (lines < 1 ? 1 : lines);
	    }
	}
	if (volume >= 0.02 && getState() == 1) {
	    // Desktop mode
	    canvas.drawLine(66,101,75,101);
	}
	// The cap of 100 keeps overfill bounded; any value above 97 sends paintVolume(Graphics,int)
	// into its neck-filling branch.
	lines = (lines > 100 ? 100 : lines);
	// The liquid is drawn in whatever colour the canvas already holds.
	paintVolume(canvas,lines);
	// Now let's split it up by species
	double sum = 0;
	for (int i = 0; i < getArchetype().getSpeciesCount(); i++) {
	    SpeciesNode current = getArchetype().getSpeciesAt(i);
	    if (current.getArchetype().getState().equals("s")) {
		sum += current.getMoles();
	    }
	}
	// The colour is blended subtractively from gray 192. Each coloured solid removes 255 minus
	// each channel of its HSB colour, with saturation scaled by its mole fraction and capped at 1.
	// For example, a lone solid with hue 0, saturation 100 and value 100 gives (255,0,0), leaving
	// r=192 and g and b clamped from -63 to 0.
	if (sum > 0) {
	    Color temp = canvas.getColor();
	    double r = 192;
	    double g = 192;
	    double b = 192;
	    double scale = 0;
	    for (int i = 0; i < getArchetype().getSpeciesCount(); i++) {
		SpeciesNode sn = getArchetype().getSpeciesAt(i);
		Species s = sn.getArchetype();
		if (s.getState().equals("s")) {
		    // Solids with a zero standard colour concentration add no colour, but they still count
		    // in sum, so they dilute the saturation of the others.
		    if (s.getStandardColorConcentration() != 0) {
			scale = sn.getMoles()/sum;
			float hue = s.getHue()/360.0f;
			float saturation = (((float) s.getSaturation())*(float) scale)/100.0f;
			saturation = (saturation > 1.0f ? 1.0f : saturation);
			float value = (s.getValue())/100.0f;
			Color c = Color.getHSBColor(hue,saturation,value);
			r -= (255-c.getRed());
			g -= (255-c.getGreen());
			b -= (255-c.getBlue());
		    }
		}
	    }   
	    r = (r < 0.0 ? 0.0 : r);
	    g = (g < 0.0 ? 0.0 : g);
	    b = (b < 0.0 ? 0.0 : b);
	    canvas.setColor(new Color((int) r,(int) g,(int) b));
	    // One step per 0.01 mol, capped at 80 and then divided by 6, so the layer is at most 13
	    // rows; for example, 0.3 mol gives 30 and then 5.
	    lines = (int) Math.round(sum/0.01);
	    lines = (lines > 80 ? 80 : lines);
	    lines /= 6;
	    int lineOffset = 3;
	    int lineStep = 1;
	    // The solid layer sits below the settled level, with a larger offset in the flask view
	    if (getState() != 1) {
		lineOffset = 4;
		lineStep = 1;
	    }
	    // For small amounts lines-lineOffset is zero or negative, and the fall-through switch then
	    // draws nothing.
	    paintVolume(canvas,lines-lineOffset);
	    // Then draw the partially dissolved portions on top
	    int portion = 1;
	    while (lines > 0 && portion < 5) {
		drawPortion(canvas,lines,portion);
		lines -= lineStep;
		portion++;
	    }
	    // Restores the colour the caller had set before the solid colour replaced it.
	    canvas.setColor(temp);
	}
    }

    /** 
     *  Custom paintVolume method for 1000 mL flask
     */
    public void paintVolume(Graphics canvas, int lines) {
	int ctr;
	// Desktop mode
	if (getState() == 1) {
	    // Use inexact algorithm to link lines with volume
	    if (lines > 97) {
		double volume = getArchetype().getVolume(); // liters
		double maxVolume = getArchetype().getMaximumVolume();
		if (volume > 0.99799) {
		    // Scales the fraction of the way from 0.99799 to the maximum onto 19 steps; halfway
		    // gives round(9.5) = 10, so segments for ctr 0..10 reach up to row 30.
		    int height = (int) Math.round((19.0*((volume - 0.99799)/(maxVolume - 0.99799))));
		    // Draw the curve
		    for (ctr = 0; ctr <= height; ctr++) {
			// Each segment moves one pixel up and to the left, following the neck's diagonal from
			// (12,6) to (45,39) in drawFlask.
			canvas.drawLine(35-ctr,40-ctr,45-ctr,40-ctr);
		    }
		}
		// Rows 41 to 44 switch on at fixed volume thresholds and fill the shoulder between the
		// neck and row 45.
		if (volume > 0.99698) {
		    canvas.drawLine(36,41,47,41);
		}
		if (volume > 0.99579) {
		    canvas.drawLine(37,42,49,42);
		}
		if (volume > 0.99438) {
		    canvas.drawLine(38,43,52,43);
		}
		if (volume > 0.99252) {
		    canvas.drawLine(38,44,57,44);
		}
		// Clamping to 97 after the neck is drawn makes the switch below fill the whole bulb.
		lines = 97;
	    }
	    // Each case draws its row and falls through to every lower case, so a value N fills from
	    // its own row down to row 101. Adjacent values share a row where the bulb's width changes
	    // slowly.
	    switch (lines) {
	    case 97:
		canvas.drawLine(40,45,66,45);
		canvas.drawLine(41,46,77,46);
	    case 96:
		canvas.drawLine(41,47,81,47);
	    case 95:
	    case 94: 
		canvas.drawLine(42,48,83,48);
	    case 93:
		canvas.drawLine(42,49,85,49);
	    case 92:
	    case 91:
		canvas.drawLine(43,50,87,50);
	    case 90:
		canvas.drawLine(43,51,89,51);
	    case 89:
	    case 88:
		canvas.drawLine(43,52,90,52);
	    case 87:
	    case 86:
		canvas.drawLine(44,53,91,53);
	    case 85:
	    case 84:
		canvas.drawLine(44,54,92,54);
	    case 83:
	    case 82:
		canvas.drawLine(44,55,93,55);
	    case 81:
	    case 80:
		canvas.drawLine(44,56,94,56);
	    case 79:
	    case 78:
		canvas.drawLine(44,57,95,57);
	    case 77:
	    case 76:
		canvas.drawLine(45,58,96,58);
	    case 75:
	    case 74:
		canvas.drawLine(45,59,97,59);
	    case 73:
	    case 72:
	    case 71:
		canvas.drawLine(45,60,97,60);
	    case 70:
	    case 69:
		canvas.drawLine(45,61,98,61);
	    case 68:
	    case 67:
		canvas.drawLine(45,62,99,62);
	    case 66:
	    case 65:
	    case 64:
		canvas.drawLine(45,63,99,63);
	    case 63:
	    case 62:
		canvas.drawLine(45,64,100,64);
	    case 61:
	    case 60:
	    case 59:
		canvas.drawLine(45,65,100,65);
	    case 58:
	    case 57:
	    case 56:
		canvas.drawLine(45,66,101,66);
	    case 55:
	    case 54:
		canvas.drawLine(46,67,101,67);
	    case 53:
	    case 52:
	    case 51:
		canvas.drawLine(46,68,101,68);
	    case 50:
	    case 49:
		canvas.drawLine(46,69,101,69);
	    case 48:
	    case 47:
	    case 46:
		canvas.drawLine(46,70,101,70);
	    case 45:
	    case 44:
		canvas.drawLine(46,71,101,71);
	    case 43:
	    case 42:
	    case 41:
		canvas.drawLine(46,72,101,72);
	    case 40:
	    case 39:
	    case 38:
		canvas.drawLine(46,73,101,73);
	    case 37:
	    case 36:
		canvas.drawLine(46,74,101,74);
	    case 35:
	    case 34:
	    case 33:
		canvas.drawLine(46,75,101,75);
	    case 32:
	    case 31:
		canvas.drawLine(46,76,100,76);
	    case 30:
	    case 29:
	    case 28:
		canvas.drawLine(46,77,99,77);
	    case 27:
	    case 26:
		canvas.drawLine(47,78,98,78);
	    case 25:
	    case 24:
		canvas.drawLine(47,79,97,79);
	    case 23:
	    case 22:
		canvas.drawLine(47,80,96,80);
	    case 21:
	    case 20:
		canvas.drawLine(47,81,95,81);
	    case 19:
	    case 18:
		canvas.drawLine(48,82,94,82);
	    case 17:
	    case 16:
		canvas.drawLine(48,83,93,83);
	    case 15:
	    case 14:
		canvas.drawLine(49,84,92,84);
	    case 13:
	    case 12:
		canvas.drawLine(49,85,91,85);
	    case 11:
		canvas.drawLine(50,86,90,86);
	    case 10:
		canvas.drawLine(50,87,89,87);
	    case 9:
	    case 8:
		canvas.drawLine(51,88,88,88);
	    case 7:
		canvas.drawLine(51,89,87,89);
	    case 6:
		canvas.drawLine(52,90,86,90);
	    case 5:
		canvas.drawLine(53,91,85,91);
	    case 4:
		canvas.drawLine(54,92,84,92);
	    case 3:
		canvas.drawLine(55,93,83,93);
		canvas.drawLine(56,94,82,94);
	    case 2:
		canvas.drawLine(57,95,81,95);
	    case 1:
		canvas.drawLine(58,96,80,96);
		canvas.drawLine(59,97,79,97);
		canvas.drawLine(61,98,78,98);
		canvas.drawLine(62,99,77,99);
		canvas.drawLine(64,100,76,100);
		// This bottom row is the same segment that paintVolume(Graphics) draws directly.
		canvas.drawLine(66,101,75,101);
	    // Case 0 draws nothing, and values outside 0..97 match no case.
	    case 0:
	    }

	} else {
	    // Flask mode
	    if (lines > 97) {
		// Rows 57 and 58 fill the base of the upright neck between the walls at x 23 and 32.
		canvas.drawLine(23,57,32,57);
		canvas.drawLine(23,58,32,58);
		lines = 97;
		double volume = getArchetype().getVolume(); // liters
		double maxVolume = getArchetype().getMaximumVolume();
		if (volume > 0.992507) {
		    // The column rises up to 45 rows above row 58. Halfway between 0.992507 and the
		    // maximum, height 22.5 gives a fillRect from row round(35.5) = 36, 23 rows tall.
		    double height = ((volume - 0.992507)/(maxVolume - 0.992507))*45.0;
		    canvas.fillRect(24,(int) Math.round((58.0-height)),8,(int) height + 1);
		    // Sides
		    canvas.drawLine(24,(int) Math.round((57.0-height)),24,(int) Math.round((57.0-height)));
		    canvas.drawLine(31,(int) Math.round((57.0-height)),31,(int) Math.round((57.0-height)));
		}
	    }
	    // Uses the same fall-through scheme for the upright bulb, ending at row 120 just inside
	    // the base line at row 121.
	    switch (lines) {
	    case 97:
		canvas.drawLine(23,59,32,59);
		canvas.drawLine(22,60,33,60);
		canvas.drawLine(22,61,33,61);
		canvas.drawLine(21,62,34,62);
		canvas.drawLine(21,63,34,63);
		canvas.drawLine(20,64,35,64);
		canvas.drawLine(19,65,36,65);
	    case 96:
		canvas.drawLine(19,66,36,66);
		canvas.drawLine(18,67,37,67);
		canvas.drawLine(17,68,38,68);
	    case 95:
		canvas.drawLine(16,69,39,69);
		canvas.drawLine(15,70,40,70);
	    case 94:
		canvas.drawLine(14,71,41,71);
		canvas.drawLine(13,72,42,72);
	    case 93:
		canvas.drawLine(13,73,42,73);
	    case 92:
		canvas.drawLine(12,74,43,74);
	    case 91:
		canvas.drawLine(11,75,44,75);
	    case 90:
		canvas.drawLine(10,76,45,76);
	    case 89:
		canvas.drawLine(9,77,46,77);
	    case 88:
		canvas.drawLine(8,78,47,78);
	    case 87:
		canvas.drawLine(7,79,48,79);
	    case 86:
	    case 85:
		canvas.drawLine(7,80,48,80);
	    case 84:
		canvas.drawLine(6,81,49,81);
	    case 83:
	    case 82:
		canvas.drawLine(5,82,50,82);
	    case 81:
		canvas.drawLine(5,83,50,83);
	    case 80:
	    case 79:
		canvas.drawLine(4,84,51,84);
	    case 78:
	    case 77:
		canvas.drawLine(4,85,51,85);
	    case 76:
	    case 75:
		canvas.drawLine(4,86,51,86);
	    case 74:
	    case 73:
		canvas.drawLine(3,87,52,87);
	    case 72:
	    case 71:
		canvas.drawLine(3,88,52,88);
	    case 70:
	    case 69:
		canvas.drawLine(3,89,52,89);
	    case 68:
	    case 67:
		canvas.drawLine(2,90,53,90);
	    case 66:
	    case 65:
		canvas.drawLine(2,91,53,91);
	    case 64:
	    case 63:
		canvas.drawLine(2,92,53,92);
	    case 62:
	    case 61:
	    case 60:
		canvas.drawLine(1,93,54,93);
	    case 59:
	    case 58:
		canvas.drawLine(1,94,54,94);
	    case 57:
	    case 56:
		canvas.drawLine(1,95,54,95);
	    case 55:
	    case 54:
	    case 53:
		canvas.drawLine(1,96,54,96);
	    case 52:
	    case 51:
		canvas.drawLine(1,97,54,97);
	    case 50:
	    case 49:
	    case 48:
		canvas.drawLine(1,98,54,98);
	    case 47:
	    case 46:
		canvas.drawLine(1,99,54,99);
	    case 45:
	    case 44:
		canvas.drawLine(1,100,54,100);
	    case 43:
	    case 42:
	    case 41:
		canvas.drawLine(1,101,54,101);
	    case 40:
	    case 39:
		canvas.drawLine(1,102,54,102);
	    case 38:
	    case 37:
	    case 36:
		canvas.drawLine(1,103,54,103);
	    case 35:
	    case 34:
		canvas.drawLine(1,104,54,104);
	    case 33:
	    case 32:
		canvas.drawLine(1,105,54,105);
	    case 31:
	    case 30:
	    case 29:
		canvas.drawLine(1,106,54,106);
	    case 28:
	    case 27:
		canvas.drawLine(2,107,53,107);
	    case 26:
	    case 25:
	    case 24:
		canvas.drawLine(2,108,53,108);
	    case 23:
	    case 22:
		canvas.drawLine(2,109,53,109);
	    case 21:
	    case 20:
		canvas.drawLine(2,110,53,110);
	    case 19:
	    case 18:
		canvas.drawLine(3,111,52,111);
	    case 17:
	    case 16:
		canvas.drawLine(3,112,52,112);
	    case 15:
	    case 14:
		canvas.drawLine(3,113,52,113);
	    case 13:
	    case 12:
		canvas.drawLine(4,114,51,114);
	    case 11:
	    case 10:
		canvas.drawLine(4,115,51,115);
	    case 9:
	    case 8:
		canvas.drawLine(5,116,50,116);
	    case 7:
	    case 6:
		canvas.drawLine(5,117,50,117);
	    case 5:
	    case 4:
		canvas.drawLine(6,118,49,118);
	    case 3:
		canvas.drawLine(7,119,48,119);
	    case 2:
	    case 1:
		canvas.drawLine(8,120,47,120);
	    case 0:
	    }
	}
    }


    /** 
     *  Routine for disolving solids. We have to handle several cases
     */
    public void drawPortion(Graphics canvas, int lines, int portion) {
	// Special case for desktop mode
	if (getState() == 1) {
	    // Unlike paintVolume, most cases here end in break, so a call draws only the row for one
	    // lines value, centred and widened by 4 pixels per side per portion.
	    switch (lines) {
	    case 80:
	    case 79:
		canvas.drawLine(67-(4*portion),57,71+(4*portion),57);	
		break;
	    case 78:
	    case 77:
		canvas.drawLine(68-(4*portion),58,72+(4*portion),58);	
		break;
	    case 76:
	    case 75:
	    case 74:
		canvas.drawLine(68-(4*portion),59,72+(4*portion),59);
		break;
	    case 73:
	    case 72: 
		canvas.drawLine(67-(4*portion),60,71+(4*portion),60);
		break;
	    case 71:
	    case 70: 
	    case 69:
		canvas.drawLine(67-(4*portion),61,71+(4*portion),61);
		break;
	    case 68:
	    case 67: 
		canvas.drawLine(67-(4*portion),62,71+(4*portion),62);
		break;
	    case 66:
	    case 65:
	    case 64:
		canvas.drawLine(68-(4*portion),63,72+(4*portion),63);
		break;
	    case 63:
	    case 62:
	    case 61:
		canvas.drawLine(67-(4*portion),64,71+(4*portion),64);
		break;
	    case 60:
	    case 59:
		canvas.drawLine(67-(4*portion),65,71+(4*portion),65);
		break;
	    case 58:
	    case 57:
	    case 56:
		canvas.drawLine(66-(4*portion),66,70+(4*portion),66);
		break;
	    case 55:
	    case 54:
	    case 53:
		canvas.drawLine(66-(4*portion),67,70+(4*portion),67);
		break;
	    case 52:
	    case 51:
	    case 50:
		canvas.drawLine(66-(4*portion),68,70+(4*portion),68);
		break;
	    case 49:
	    case 48:
		canvas.drawLine(67-(4*portion),69,71+(4*portion),69);
		break;
	    case 47:
	    case 46:
	    case 45:
		canvas.drawLine(66-(4*portion),70,70+(4*portion),70);
		break;
	    case 44:
	    case 43:
	    case 42:
		canvas.drawLine(66-(4*portion),71,70+(4*portion),71);
		break;
	    case 41:
	    case 40:
		canvas.drawLine(67-(4*portion),72,71+(4*portion),72);
		break;
	    case 39:
	    case 38: 
	    case 37:
		canvas.drawLine(68-(4*portion),73,72+(4*portion),73);
		break;
	    case 36:
	    case 35: 
	    case 34:
		canvas.drawLine(68-(4*portion),74,72+(4*portion),74);
		break;
	    case 33:
	    case 32:
		canvas.drawLine(68-(4*portion),75,72+(4*portion),75);
		break;
	    case 31:
	    case 30:
	    case 29:
		canvas.drawLine(68-(4*portion),76,72+(4*portion),76);
		break;
	    case 28:
	    case 27:
		canvas.drawLine(67-(4*portion),77,71+(4*portion),77);
		break;
	    case 26:
	    case 25:
	    case 24:
		canvas.drawLine(67-(4*portion),78,71+(4*portion),78);
		break;
	    case 23:
	    case 22:
		canvas.drawLine(68-(4*portion),79,72+(4*portion),79);
		break;
	    case 21:
	    case 20:
		canvas.drawLine(67-(4*portion),80,71+(4*portion),80);
		break;
	    case 19:
	    case 18: 
		canvas.drawLine(67-(4*portion),81,71+(4*portion),81);
		break;
	    case 17:
	    case 16:
		canvas.drawLine(66-(4*portion),82,70+(4*portion),82);
		break;
	    case 15:
	    case 14: 
		canvas.drawLine(66-(4*portion),83,70+(4*portion),83);
		canvas.drawLine(66-(4*portion),84,70+(4*portion),84);
		break;
	    case 13: 
	    case 12:
		canvas.drawLine(67-(4*portion),85,71+(4*portion),85);
		break;
	    case 11:
		canvas.drawLine(66-(4*portion),86,70+(4*portion),86);
		break;
	    case 10:
	    case 9:
		canvas.drawLine(67-(4*portion),87,71+(4*portion),87);
		break;
	    case 8: 
		canvas.drawLine(67-(4*portion),88,71+(4*portion),88);
		break;
	    case 7:
		canvas.drawLine(67-(4*portion),89,71+(4*portion),89);
		break;
	    case 6: 
		canvas.drawLine(67-(4*portion),90,70+(4*portion),90);
		break;
	    case 5:  
		canvas.drawLine(68-(4*portion),91,69+(4*portion),91);
		break;
	    case 4:
		// The lowest rows slow the widening to 3, 2 or 1 pixels per portion so the rows stay
		// within the narrowing base.
		canvas.drawLine(65-(3*portion),92,72+(3*portion),92);
		break;
	    case 3:  
		canvas.drawLine(62-(2*portion),93,75+(2*portion),93);
		break;
	    case 2:
		canvas.drawLine(64-(2*portion),94,74+(2*portion),94);
		canvas.drawLine(61-portion,95,77+portion,95);
		break;
	    case 1: 
		// Case 1 draws the fixed bottom rows; only the right end of row 96 depends on portion.
		canvas.drawLine(59,96,76+portion,96);
		canvas.drawLine(60,97,79,97);
		canvas.drawLine(62,98,78,98);
		canvas.drawLine(64,99,77,99);
		canvas.drawLine(67,100,76,100);
		break;
	    case 0:
		break;
	    }
	} else {
	    // Upright states centre the rows around x 25 to 32 and place them between rows 84 and 120,
	    // in the lower part of the upright bulb.
	    switch (lines) {	    
	    case 80:
	    case 79:
		canvas.drawLine(25-(4*portion),84,30+(4*portion),84);
		break;
	    case 78:
	    case 77: 
		canvas.drawLine(26-(4*portion),85,31+(4*portion),85);
		break;
	    case 76:
	    case 75:
		canvas.drawLine(26-(4*portion),86,31+(4*portion),86);
		break;
	    case 74:
	    case 73:
		canvas.drawLine(25-(4*portion),87,30+(4*portion),87);
		break;
	    case 72:
	    case 71: 
		canvas.drawLine(26-(4*portion),88,31+(4*portion),88);
		break;
	    case 70:
	    case 69:
		canvas.drawLine(27-(4*portion),89,32+(4*portion),89);
		break;
	    case 68:
	    case 67: 
		canvas.drawLine(27-(4*portion),90,32+(4*portion),90);
		break;
	    case 66:
	    case 65:
		canvas.drawLine(27-(4*portion),91,32+(4*portion),91);
		break;
	    case 64:
	    case 63:
		canvas.drawLine(26-(4*portion),92,31+(4*portion),92);
		break;
	    case 61:
	    case 60: 
		canvas.drawLine(26-(4*portion),93,31+(4*portion),93);
		break;
	    case 59:
	    case 58:
		canvas.drawLine(26-(4*portion),94,31+(4*portion),94);
		break;
	    case 57:
	    case 56: 
		canvas.drawLine(25-(4*portion),95,30+(4*portion),95);
		break;
	    case 55:
	    case 54:
	    case 53:
		canvas.drawLine(26-(4*portion),96,31+(4*portion),96);
		break;
	    case 52:
	    case 51:
		canvas.drawLine(25-(4*portion),97,30+(4*portion),97);
		break;
	    case 50:
	    case 49:
	    case 48: 
		canvas.drawLine(26-(4*portion),98,31+(4*portion),98);
		break;
	    case 47:
	    case 46:
		canvas.drawLine(27-(4*portion),99,32+(4*portion),99);
		break;
	    case 45:
	    case 44:
		canvas.drawLine(27-(4*portion),100,32+(4*portion),100);
		break;
	    case 43:
	    case 42:
	    case 41:
		canvas.drawLine(26-(4*portion),101,31+(4*portion),101);
		break;
	    case 40:
	    case 39:
		canvas.drawLine(26-(4*portion),102,31+(4*portion),102);
		break;
	    case 38:
	    case 37:
	    case 36:
		canvas.drawLine(25-(4*portion),103,30+(4*portion),103);
		break;
	    case 35:
	    case 34:
		canvas.drawLine(25-(4*portion),104,30+(4*portion),104);
		break;
	    case 33:
	    case 32:
		canvas.drawLine(25-(4*portion),105,30+(4*portion),105);
		break;
	    case 31:
	    case 30:
	    case 29:
		canvas.drawLine(26-(4*portion),106,31+(4*portion),106);
		break;
	    case 28:
	    case 27:
		canvas.drawLine(26-(4*portion),107,31+(4*portion),107);
		break;
	    case 26:
	    case 25:
	    case 24: 
		canvas.drawLine(26-(4*portion),108,31+(4*portion),108);
		break;
	    case 23:
	    case 22:
		canvas.drawLine(27-(4*portion),109,32+(4*portion),109);
		break;
	    case 21:
	    case 20:
		canvas.drawLine(27-(4*portion),110,32+(4*portion),110);
		break;
	    case 19:
	    case 18: 
		canvas.drawLine(27-(4*portion),111,32+(4*portion),111);
		break;
	    case 17:
	    case 16:
		canvas.drawLine(26-(4*portion),112,31+(4*portion),112);
		break;
	    case 15:
	    case 14: 
		canvas.drawLine(27-(4*portion),113,32+(4*portion),113);
		break;
	    case 13: 
	    case 12:
		canvas.drawLine(27-(4*portion),114,32+(4*portion),114);
		break;
	    case 11:
	    case 10:
		canvas.drawLine(26-(4*portion),115,31+(4*portion),115);
		break;
	    case 9:
	    case 8: 
		canvas.drawLine(25-(4*portion),116,30+(4*portion),116);
		break;
	    case 7:
	    case 6: 
		canvas.drawLine(25-(4*portion),117,30+(4*portion),117);
		break;
	    case 5:  
	    case 4:
		canvas.drawLine(25-(4*portion),118,30+(4*portion),118);
	    case 3:  
		canvas.drawLine(26-(4*portion),119,31+(4*portion),119);
		break;
	    case 2:
	    case 1: 
		canvas.drawLine(26-(4*portion),120,31+(4*portion),120);
		break;
	    case 0:
		break;
	    }
	}
    }


    /**
     * Draws one capacity mark in the canvas's current colour: a short diagonal across the tilted
     * neck in state 1, and a horizontal line across the neck interior, x 24 to 31, at row 43
     * otherwise.
     */
    public void paintTickMarks(Graphics canvas) {
	if (getState() == 1) {
	    // Desktop mode
	    canvas.drawLine(31,35,35,31);
	} else {
	    // Flask mode
	    canvas.drawLine(24,43,31,43);
	}
    }

    /**
     * Draws the outline as line segments in the current colour and local coordinates; the curves
     * are built from short runs that step one or two pixels per row.
     */
    public void drawFlask(Graphics canvas) {
	// Check for normal vs. flask mode
	if (getState() == 1) {
	    // Normal mode
	    canvas.drawLine(0,7,7,0);
	    canvas.drawLine(8,0,12,4);
	    canvas.drawLine(12,6,45,39);

	    // These supply the curved bottom of the flask
	    canvas.drawLine(46,40,47,40);
	    canvas.drawLine(48,41,49,41);
	    canvas.drawLine(50,42,52,42);
	    canvas.drawLine(53,43,57,43);
	    canvas.drawLine(58,44,66,44);
	    canvas.drawLine(67,45,77,45);
	    canvas.drawLine(78,46,81,46);
	    canvas.drawLine(82,47,83,47);
	    canvas.drawLine(84,48,85,48);
	    canvas.drawLine(86,49,87,49);
	    canvas.drawLine(88,50,89,50);

	    // The far shoulder runs down to the bulb's widest column, x 102, between rows 67 and 75.
	    canvas.drawLine(90,51,98,59);
	    canvas.drawLine(98,60,100,62);
	    canvas.drawLine(100,63,101,64);
	    canvas.drawLine(101,65,102,66);
	    canvas.drawLine(102,67,102,75);
	    
	    // The bottom of the flask
	    canvas.drawLine(101,76,76,101);
	    canvas.drawLine(75,102,66,102);
	    canvas.drawLine(65,101,64,101);
	    canvas.drawLine(63,100,62,100);
	    canvas.drawLine(61,99,60,98);

	    // Mirror image on other side
	    canvas.drawLine(59,98,51,90);
	    canvas.drawLine(50,89,50,88);
	    canvas.drawLine(49,87,49,86);
	    canvas.drawLine(48,85,48,84);
	    canvas.drawLine(47,83,47,82);
	    canvas.drawLine(46,81,46,78);

	    canvas.drawLine(45,77,45,67);

	    canvas.drawLine(44,66,44,58);
	    canvas.drawLine(43,57,43,53);
	    canvas.drawLine(42,52,42,50);
	    canvas.drawLine(41,49,41,48);
	    canvas.drawLine(40,47,40,46);

	    canvas.drawLine(39,45,6,12);
	    canvas.drawLine(4,12,0,8);
	} else {
	    // Flask mode
	    canvas.drawLine(23,0,32,0);
	    canvas.drawLine(33,1,33,7);
	    canvas.drawLine(32,8,32,56);
	    canvas.drawLine(33,57,33,59);
	    canvas.drawLine(34,60,34,61);
	    canvas.drawLine(35,62,35,63);
	    canvas.drawLine(36,64,37,65);
	    canvas.drawLine(37,66,43,72);
	    canvas.drawLine(43,73,49,79);
	    canvas.drawLine(49,80,51,82);
	    canvas.drawLine(51,83,52,84);
	    canvas.drawLine(52,85,52,86);
	    canvas.drawLine(53,87,53,89);
	    canvas.drawLine(54,90,54,92);
	    canvas.drawLine(55,93,55,106);
	    canvas.drawLine(54,107,54,110);
	    canvas.drawLine(53,111,53,113);
	    canvas.drawLine(52,114,52,115);
	    canvas.drawLine(51,116,51,117);
	    canvas.drawLine(50,118,47,121);
	    canvas.drawLine(46,121,8,121);
	    canvas.drawLine(7,120,5,118);
	    canvas.drawLine(4,117,4,116);
	    canvas.drawLine(3,115,3,114);
	    canvas.drawLine(2,113,2,111);
	    canvas.drawLine(1,110,1,107);
	    canvas.drawLine(0,106,0,93);
	    canvas.drawLine(1,92,1,90);
	    canvas.drawLine(2,89,2,87);
	    canvas.drawLine(3,86,3,84);
	    canvas.drawLine(4,83,4,82);
	    canvas.drawLine(5,81,6,80);
	    canvas.drawLine(6,79,12,73);
	    canvas.drawLine(12,72,18,66);
	    canvas.drawLine(18,65,19,64);
	    canvas.drawLine(20,63,20,62);
	    canvas.drawLine(21,61,21,60);
	    canvas.drawLine(22,59,22,57);
	    canvas.drawLine(23,56,23,8);
	    canvas.drawLine(22,7,22,1);
	}
    }

}
