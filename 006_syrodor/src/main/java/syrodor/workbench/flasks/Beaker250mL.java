/*
 * Draws a 250-mL beaker holding a Solution and decides which points belong to it. Every method
 * branches on getState(): state 1 uses a tilted 45x47 layout, and states 0, 2 and 4 share an
 * upright 38x36 layout. Painting is split into the empty outline, the liquid level, a coloured
 * layer for solid species, and tick marks. All of these are drawn in coordinates that start at 0
 * inside the flask. setState rebuilds boundingShape for the chosen layout and shifts it to the
 * flask's current position, while contains tests flask-local coordinates directly.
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
 * Beaker250mL provides a visual representation of a 250-mL
 * beaker, which contains some quantity of solution. How much of the
 * beaker shows graphically as full depends on how much of it is
 * actually filled with solution.
 *
 */
public class Beaker250mL extends FlaskRenderer {

	/**
	 * Create a beaker with contents defined by next.
	 *
	 * @param next The solution contained by this beaker.
	 */
    public Beaker250mL(Solution next) {
	    super(next);
	    // Removes state 3 from the states this beaker allows; no size, junction point or geometry
	    // is set up for it below.
	    statesAllowed.clear(3);
	    // The tables below are indexed by state number. Both sizes match the extents tested in
	    // contains: the upright shape reaches x 37 and y 35, and the tilted one reaches x 44 and y
	    // 46.
	    Dimension smallSize = new Dimension(38,36);
	    Dimension largeSize = new Dimension(45,47);
	    dimensions[0] = smallSize;
	    dimensions[2] = smallSize;
	    dimensions[4] = smallSize;
	    dimensions[1] = largeSize;
	    // The flask starts with the upright state-0 size until a state change picks another entry.
	    setDimensions(dimensions[0]);
	    // Junction points and offsets are set only for the states that need them; other entries
	    // keep whatever values they already held.
	    juncturePoint[4] = RelativeLocation.NORTH;
	    juncturePoint[2] = RelativeLocation.NORTH;
	    juncturePoint[1] = RelativeLocation.WEST;
	    yOffset[1] = 11;
	    xOffset[4] = -12;
	}

	/**
	 * Calculates whether this uses the supplied point inside its
	 * onscreen area.
	 *
	 * @param x the x location.
	 * @param y the y location.
	 * @return true if it uses the point; false if not.
	 */
	public boolean contains(int x, int y) {
		// The tests use flask-local coordinates, with 0 at the flask's corner, unlike
		// boundingShape, which setState shifts to the flask's position.
		boolean returnValue = false;
		if (getState() == 1) {
		    // The tilted outline is approximated by horizontal bands that widen towards rows 22 to
		    // 30 and narrow again. For example, (22,45) falls in the last band (x 19 to 30, y 42
		    // to 46) and is inside, while (2,3) matches no band and is outside.
		    returnValue = (x >= 19) && (x <= 23) && (y >= 0) && (y <= 3) ||
		    (x >= 13) && (x <= 29) && (y >= 4) && (y <= 9) ||
		    (x >= 7) && (x <= 35) && (y >= 10) && (y <= 15) ||
		    (x >= 2) && (x <= 41) && (y >= 16) && (y <= 21) ||
		    (x >= 0) && (x <= 44) && (y >= 22) && (y <= 30) ||
		    (x >= 7) && (x <= 41) && (y >= 31) && (y <= 35) ||
		    (x >= 13) && (x <= 36) && (y >= 36) && (y <= 41) ||
		    (x >= 19) && (x <= 30) && (y >= 42) && (y <= 46);
		} else {
            // Upright outline: a rim and spout across rows 0 to 8, the body between x 5 and 35
            // down to row 33, and a slightly narrower base. For example, (3,20) lies left of the
            // body wall and gives false.
            returnValue = (x >= 1) && (x <= 37) && (y >= 0) && (y <= 3) ||
            (x >= 0) && (x <= 37) && (y >= 4) && (y <= 8) ||
            (x >= 5) && (x <= 35) && (y >= 9) && (y <= 33) ||
            (x >= 6) && (x <= 34) && (y >= 34) && (y <= 35);
		}
		return returnValue;
	}

	/**
	 * Changes the visual state of this flask and rebuilds its
	 * bounding shape for the new state.
	 *
	 * @param s The new state.
	 */
	public void setState(int s) {
		// getState() is read after the superclass call, so the shape follows whatever state that
		// call leaves in place.
		super.setState(s);
		// A fresh IShape replaces the old one, so regions from the previous state never linger.
		boundingShape = new IShape();
		// These rectangles roughly follow the bands used by contains for the same state, but they
		// are separate data, so a change to one outline must be repeated in the other.
		if (getState() == 1) {
		    boundingShape.addRegion(new Rectangle(19,0,5,5));
		    boundingShape.addRegion(new Rectangle(13,4,17,6));
		    boundingShape.addRegion(new Rectangle(7,10,29,6));
		    boundingShape.addRegion(new Rectangle(1,16,40,6));
		    boundingShape.addRegion(new Rectangle(0,24,45,10));
		    boundingShape.addRegion(new Rectangle(9,30,32,7));
		    boundingShape.addRegion(new Rectangle(15,38,20,6));
		    boundingShape.addRegion(new Rectangle(21,43,18,4));
		} else {
            boundingShape.addRegion(new Rectangle(1,0,37,4));
            boundingShape.addRegion(new Rectangle(0,4,38,5));
            boundingShape.addRegion(new Rectangle(5,8,31,25));
            boundingShape.addRegion(new Rectangle(6,34,22,2));
		}
		// The regions are built in flask-local coordinates and only then shifted, so the shape
		// reflects the flask's position at the time of this call.
		boundingShape.translate(getX(), getY());
	}

	/**
	 * Finds whether this flask supports a detail view.
	 *
	 * @return true if it does; false otherwise.
	 */
	public boolean isDetailSupported() {
		// Returns a constant, whatever the state or contents.
		return false;
	}

	/**
	 * A Beaker doesn't show any volume at all if basically empty, but
	 * after reaching a certain level, it shows 3 marks. The measurements
	 * are based on an assumption about maximum volume of about 250 mL.
	 *
	 * @param canvas The graphics context for this.
	 */
	public void paintVolume(Graphics canvas) {
	    // Scaling by 100 before dividing turns the fill fraction into a whole-number level from 0
	    // to 100. For example, a volume of 125 with a maximum of 250 gives round(12500 / 250) =
	    // 50.
	    double volume = getArchetype().getVolume() * 100;
	    double maxVolume = getArchetype().getMaximumVolume();
	    int lines = (int) Math.round(volume / maxVolume);
        // The threshold applies to the scaled value, so it is reached once the raw volume is at
        // least 0.0002 in the Solution's units.
        if (volume >= 0.02) {
            // In the tilted state the bottom pixel is drawn directly, so a trace of liquid still
            // shows even when the rounded level is 0.
            if (getState() == 1) {
                canvas.drawLine(24,45,25,45);
            } else {
                // The upright switch draws nothing below level 3, so any measurable liquid is
                // raised to 3 to stay visible.
                lines = (lines < 3) ? 3 : lines;
            }
                
        }
        // Levels above 100 are capped, and levels of 0 or less reach the default branch and draw
        // nothing. The liquid is drawn in whatever colour the canvas already holds.
        lines = (lines > 100) ? 100 : lines;
        paintVolume(canvas,lines);

        // Total moles of species whose state string is "s"; these are drawn as a separate coloured
        // layer over the liquid.
        double sum = 0.0;
        for (int i = 0; i < getArchetype().getSpeciesCount() ; i++) {
            SpeciesNode current = getArchetype().getSpeciesAt(i);
            if (current.getArchetype().getState().equals("s")) {
                    sum += current.getMoles();
            }
        }
        // When no such species is present, nothing more is drawn and the canvas colour is never
        // changed.
        if (sum > 0.0) {
            Color temp = canvas.getColor();
            // Mixing starts from a light grey and subtracts each solid's darkness per channel, so
            // several coloured solids darken the result additively and no channel can rise above
            // 192.
            double r = (double) 192;
            double g = (double) 192;
            double b = (double) 192;
            double scale = 0.0;
            for (int i = 0; i < getArchetype().getSpeciesCount() ; i++) {
                SpeciesNode sn = getArchetype().getSpeciesAt(i);
                Species s = sn.getArchetype();
                // Solids with zero standard colour concentration still count toward sum, and so
                // toward the layer height, but add no colour.
                if (s.getState().equals("s") && (s.getStandardColorConcentration() != 0.0)) {
                    // Saturation is weighted by this species' mole fraction, so a minor solid
                    // gives a paler tint.
                    scale = sn.getMoles() / sum;
                    float hue = (float) s.getHue() / (float) 360;
                    float saturation = (float) s.getSaturation() * (float) scale / (float) 100;
                    saturation = (saturation > 1.0) ? (float) 1.0 : saturation;
                    float value = (float) s.getValue() / (float) 100;
                    // Example: hue 0, saturation 100, value 100 and scale 1 give pure red
                    // (255,0,0). Subtracting leaves r = 192, g = 192 - 255 = -63 and b = -63,
                    // which the clamps below turn into (192,0,0).
                    Color c = Color.getHSBColor(hue,saturation,value);
                    r -= (double) (255 - c.getRed());
                    g -= (double) (255 - c.getGreen());
                    b -= (double) (255 - c.getBlue());
                }
            }
            // Channels go negative when dark colours add up; they are clamped to 0 because Color
            // rejects components outside 0 to 255.
            r = (r < 0.0) ? 0.0 : r;
            g = (g < 0.0) ? 0.0 : g;
            b = (b < 0.0) ? 0.0 : b;
            canvas.setColor(new Color((int) r, (int) g, (int) b));
            // The layer height is one step per 0.01 mole, capped at 80 and halved to at most 40.
            // For example, 0.5 mole gives 50, then 25.
            lines = (int) Math.round(sum / 0.01);
            lines = (lines > 80) ? 80 : lines;
            lines = lines / 2;
            // In the tilted state the flat base starts 4 levels below the top and each portion
            // steps down by 1. Upright, the base starts 10 levels below and each portion steps
            // down by 3.
            int lineOffset = 4;
            int lineStep = 1;
            if (getState() != 1) {
                lineOffset = 10;
                lineStep = 3;
            }

            paintVolume(canvas,lines - lineOffset);
            int portion = 1;
            // Up to four rows are drawn above the base, each at a lower level and with a wider
            // span, forming a mound. Continuing the example, portions 1 to 4 use levels 25, 22, 19
            // and 16.
            while (lines > 0 && portion < 5) {
                drawPortion(canvas,lines,portion);
                lines = lines - lineStep;
                portion++;
            }
            // The caller's colour is restored, so later painting does not pick up the solid's
            // colour.
            canvas.setColor(temp);
        }
	}

	/**
	 * Paints a "slice" of fluid that has a total of
	 * lines levels. If the number of levels is outside the range
	 * this flask supports in its current state, nothing shows.
	 *
	 * @param canvas The graphics context on which to paint.
	 * @param lines The number of levels to show.
	 */
	public void paintVolume(Graphics canvas, int lines) {
		// Each case draws its own row and then falls through to every lower case, so a level fills
		// from its row down to the bottom of the flask. The only break sits after the lowest row.
		if (getState() == 1) {
		    switch (lines) {
		    case 100 :
		    case 99 :
		    case 98 :
		    case 97 :
		    case 96 :
		    case 95 :
		    case 94 :
		    case 93 :
		    case 92 :
		    case 91 :
		    case 90 :
		    case 89 :
		    case 88 :
		    case 87 :
		    case 86 :
		    case 85 :
		    case 84 :
		    case 83 :
		    case 82 :
		    case 81 :
		    case 80 :
		    case 79 :
		    case 78 :
		    case 77 :
		    case 76 :
		    case 75 :
		    case 74 :
		    case 73 :
		    case 72 :
		    case 71 :
		    case 70 :
		    case 69 :
		    case 68 :
		    case 67 :
		    case 66 :
		    case 65 :
		    case 64 :
		    case 63 :
		    case 62 :
		    case 61 :
		    case 60 :
		    case 59 :
		    case 58 :
		    case 57 :
		    case 56 :
		    case 55 :
		    case 54 :
		    case 53 :
		    case 52 :
		    case 51 :
		    case 50 :
		    case 49 :
		    case 48 :
		    case 47 :
		    case 46 :
		    case 45 :
		    case 44 :
		    case 43 :
		    case 42 :
		    case 41 :
		    case 40 :
		    case 39 :
		    case 38 :
                // In the tilted state all levels from 38 to 100 stop at row 30, the widest row
                // drawn, so the visible fill stops growing above 38.
                canvas.drawLine(7,30,41,30);
    		case 34 :
    		case 35 :
    		case 36 :
    		case 37 :
                canvas.drawLine(9,31,40,31);
    		case 30 :
    		case 31 :
    		case 32 :
    		case 33 :
                canvas.drawLine(10,32,39,32);
    		case 26 :
    		case 27 :
    		case 28 :
    		case 29 :
                canvas.drawLine(11,33,38,33);
    		case 22 :
    		case 23 :
    		case 24 :
    		case 25 :
                canvas.drawLine(12,34,37,34);
    		case 19 :
    		case 20 :
    		case 21 :
                canvas.drawLine(13,35,36,35);
    		case 16 :
    		case 17 :
    		case 18 :
                canvas.drawLine(14,36,35,36);
    		case 14 :
    		case 15 :
                canvas.drawLine(15,37,34,37);
    		case 11 :
    		case 12 :
    		case 13 :
                canvas.drawLine(16,38,33,38);
    		case 9 :
    		case 10 :
                canvas.drawLine(17,39,32,39);
    		case 7 :
    		case 8 :
                canvas.drawLine(18,40,31,40);
    		case 5 :
    		case 6 :
                canvas.drawLine(19,41,30,41);
    		case 4 :
                canvas.drawLine(20,42,29,42);
    		case 2 :
    		case 3 :
                canvas.drawLine(21,43,28,43);
    		case 1 :
                canvas.drawLine(22,44,27,44);
                // This last row is two pixels wide and closes off the bottom point of the tilted
                // shape.
                canvas.drawLine(24,45,25,45);
                break;
	        default :
	            break;
		    }
		} else {
		    // Upright, level 100 starts at row 7 and each row covers three or four levels. For
		    // example, level 50 enters at case 50 and fills rows 21 through 34.
		    switch (lines) {
		    case 100 :
                canvas.drawLine(3,7,34,7);
		    case 96 :
            case 97 :
            case 98 :
            case 99 :
                canvas.drawLine(5,8,34,8);
		    case 92 :
            case 93 :
            case 94 :
            case 95 :
                canvas.drawLine(6,9,34,9);
   	        case 88 :
            case 89 :
            case 90 :
            case 91 :
                canvas.drawLine(6,10,34,10);
            case 85 :
            case 86 :
            case 87 :
                canvas.drawLine(6,11,34,11);
            case 81 :
            case 82 :
            case 83 :
            case 84 :
                canvas.drawLine(6,12,34,12);
            case 77 :
            case 78 :
            case 79 :
            case 80 :
                canvas.drawLine(6,13,34,13);
            case 74 :
            case 75 :
            case 76 :
                canvas.drawLine(6,14,34,14);
            case 70 :
            case 71 :
            case 72 :
            case 73 :
                canvas.drawLine(6,15,34,15);
            case 67 :
            case 68 :
            case 69 :
                canvas.drawLine(6,16,34,16);
            case 63 :
            case 64 :
            case 65 :
            case 66 :
                canvas.drawLine(6,17,34,17);
            case 60 :
            case 61 :
            case 62 :
                canvas.drawLine(6,18,34,18);
            case 56 :
            case 57 :
            case 58 :
            case 59 :
                canvas.drawLine(6,19,34,19);
            case 52 :
            case 53 :
            case 54 :
            case 55 :
                canvas.drawLine(6,20,34,20);
            case 49 :
            case 50 :
            case 51 :
                canvas.drawLine(6,21,34,21);
            case 45 :
            case 46 :
            case 47 :
            case 48 :
                canvas.drawLine(6,22,34,22);
            case 42 :
            case 43 :
            case 44 :
                canvas.drawLine(6,23,34,23);
            case 38 :
            case 39 :
            case 40 :
            case 41 :
                canvas.drawLine(6,24,34,24);
    		case 34 :
    		case 35 :
    		case 36 :
    		case 37 :
                canvas.drawLine(6,25,34,25);
    		case 31 :
    		case 32 :
    		case 33 :
                canvas.drawLine(6,26,34,26);
    		case 27 :
    		case 28 :
    		case 29 :
    		case 30 :
                canvas.drawLine(6,27,34,27);
    		case 24 :
    		case 25 :
    		case 26 :
                canvas.drawLine(6,28,34,28);
    		case 20 :
    		case 21 :
    		case 22 :
    		case 23 :
                canvas.drawLine(6,29,34,29);
    		case 17 :
    		case 18 :
    		case 19 :
                canvas.drawLine(6,30,34,30);
    		case 13 :
    		case 14 :
    		case 15 :
    		case 16 :
                canvas.drawLine(6,31,34,31);
    		case 9 :
    		case 10 :
    		case 11 :
    		case 12 :
                canvas.drawLine(6,32,34,32);
    		case 6 :
    		case 7 :
    		case 8 :
                canvas.drawLine(7,33,33,33);
            case 3 :
            case 4 :
            case 5 :
    		    // Levels 1 and 2 match no upright case and draw nothing, which is why the
    		    // one-argument paintVolume raises visible liquid to level 3.
    		    canvas.drawLine(8,34,32,34);
                break;
            default :
                break;
		    }
		}
	}

	/**
	 * The solution volume actually shows as several sections, each shaped as
	 * if a right rectangular prism is inscribed in a cone.
	 * Each of these shapes has a height and a width. However, each is decremented
	 * size-wise by the previous one, and because all of them effectively
	 * inhabit a single cone, it turns out that its actual "footprint" is the
	 * same for them all.
	 *
	 * @param canvas The graphics context on which to draw.
	 * @param lines The visual thickness of all the sections.
	 * @param portion The current section to paint.
	 */
	private void drawPortion(Graphics canvas, int lines, int portion) {
	// Unlike paintVolume, every case ends in break, so one call draws a single row chosen by
	// lines, and portion only widens that row.
	if (getState() == 1) {
	    switch (lines) {
	        case 1 :
                canvas.drawLine(22,44,28,44);
                canvas.drawLine(24,45,25,45);
                break;
	        case 2 :
                canvas.drawLine(25 - portion,43,28,43);
                break;
	        case 3 :
	        case 4 :
                canvas.drawLine(24 - portion,42,25 + portion,42);
                break;
	        case 5 :
	        case 6 :
                canvas.drawLine(27 - 2 * portion,41,22 + 2 * portion,41);
                break;
	        case 7 :
	        case 8 :
                canvas.drawLine(26 - 2 * portion,40,23 + 2 * portion,40);
                break;
	        case 9 :
	        case 10 :
                canvas.drawLine(25 - 2 * portion,39,24 + 2 * portion,39);
                break;
	        case 11 :
	        case 12 :
	        case 13 :
                canvas.drawLine(24 - 2 * portion,38,25 + 2 * portion,38);
                break;
	        case 14 :
	        case 15 :
                canvas.drawLine(23 - 2 * portion,37,26 + 2 * portion,37);
                break;
	        case 16 :
	        case 17 :
	        case 18 :
                canvas.drawLine(22 - 2 * portion,36,27 + 2 * portion,36);
                break;
	        case 19 :
	        case 20 :
	        case 21 :
                canvas.drawLine(22 - 2 * portion,35,28 + 2 * portion,35);
                break;
	        case 22 :
	        case 23 :
	        case 24 :
	        case 25 :
                canvas.drawLine(23 - 2 * portion,34,29 + 2 * portion,34);
                break;
	        case 26 :
	        case 27 :
	        case 28 :
	        case 29 :
                canvas.drawLine(23 - 2 * portion,33,29 + 2 * portion,33);
                break;
	        case 30 :
	        case 31 :
	        case 32 :
	        case 33 :
                canvas.drawLine(22 - 2 * portion,32,28 + 2 * portion,32);
                break;
	        case 34 :
	        case 35 :
	        case 36 :
	        case 37 :
                canvas.drawLine(21 - 2 * portion,31,27 + 2 * portion,31);
                break;
	        case 38 :
	        case 39 :
	        case 40 :
	        case 41 :
	        case 42 :
	        case 43 :
	        case 44 :
	        case 45 :
	        case 46 :
	        case 47 :
	        case 48 :
	        case 49 :
	        case 50 :
	        case 51 :
	        case 52 :
	        case 53 :
	        case 54 :
	        case 55 :
	        case 56 :
	        case 57 :
	        case 58 :
	        case 59 :
	        case 60 :
	        case 61 :
	        case 62 :
	        case 63 :
	        case 64 :
	        case 65 :
	        case 66 :
	        case 67 :
	        case 68 :
	        case 69 :
	        case 70 :
	        case 71 :
	        case 72 :
	        case 73 :
	        case 74 :
	        case 75 :
	        case 76 :
	        case 77 :
	        case 78 :
	        case 79 :
	        case 80 :
                // Levels 38 to 80 all map to row 30, the same top row that paintVolume uses in
                // this state. For example, portion 1 spans x 19 to 29.
                canvas.drawLine(21 - 2 * portion,30,27 + 2 * portion,30);
                break;
    	    default :
    	        break;
		}
	} else {
 	    switch (lines) {
 	        case 80 :
 	        case 79 :
 	        case 78 :
 	        case 77 :
                canvas.drawLine(19-3*portion,13,19+3*portion,13);
                break;
		    case 76 :
			case 75 :
			case 74 :
                canvas.drawLine(19-3*portion,14,19+3*portion,14);
                break;
		    case 73 :
			case 72 :
			case 71 :
			case 70 :
                canvas.drawLine(19-3*portion,15,19+3*portion,15);
                break;
			case 69 :
			case 68 :
			case 67 :
                canvas.drawLine(20-3*portion,16,20+3*portion,16);
                break;
		    case 66 :
			case 65 :
			case 64 :
			case 63 :
                canvas.drawLine(21-3*portion,17,21+3*portion,17);
                break;
			case 62 :
			case 61 :
			case 60 :
                canvas.drawLine(20-3*portion,18,20+3*portion,18);
                break;
		    case 59 :
			case 58 :
			case 57 :
			case 56 :
                canvas.drawLine(20-3*portion,19,20+3*portion,19);
                break;
    		case 55 :
			case 54 :
			case 53 :
			case 52 :
                canvas.drawLine(21-3*portion,20,21+3*portion,20);
                break;
			case 51 :
			case 50 :
			case 49 :
                canvas.drawLine(21-3*portion,21,21+3*portion,21);
                break;
			case 48 :
			case 47 :
			case 46 :
			case 45 :
                canvas.drawLine(21-3*portion,22,21+3*portion,22);
                break;
			case 44 :
			case 43 :
			case 42 :
                canvas.drawLine(20-3*portion,23,20+3*portion,23);
                break;
			case 41 :
			case 40 :
			case 39 :
			case 38 :
                canvas.drawLine(19-3*portion,24,19+3*portion,24);
                break;
			case 37 :
			case 36 :
			case 35 :
			case 34 :
                canvas.drawLine(20-3*portion,25,20+3*portion,25);
                break;
			case 33 :
			case 32 :
			case 31 :
                canvas.drawLine(20-3*portion,26,20+3*portion,26);
                break;
			case 30 :
			case 29 :
			case 28 :
			case 27 :
                canvas.drawLine(19-3*portion,27,19+3*portion,27);
                break;
			case 26 :
			case 25 :
			case 24 :
                canvas.drawLine(19-3*portion,28,19+3*portion,28);
                break;
			case 23 :
			case 22 :
			case 21 :
			case 20 :
                canvas.drawLine(20-3*portion,29,20+3*portion,29);
                break;
			case 19 :
			case 18 :
			case 17 :
                canvas.drawLine(20-3*portion,30,20+3*portion,30);
                break;
			case 16 :
			case 15 :
			case 14 :
			case 13 :
                canvas.drawLine(20-3*portion,31,20+3*portion,31);
                break;
			case 12 :
			case 11 :
			case 10 :
			case 9 :
                canvas.drawLine(21-3*portion,32,21+3*portion,32);
                break;
    		    case 8 :
    		    case 7 :
    		    case 6 :
                canvas.drawLine(21-3*portion,33,21+3*portion,33);
                break;
    		    case 5 :
    		    case 4 :
    		    case 3 :
	    		// Levels below 3 draw nothing, matching the lowest level that paintVolume draws
	    		// upright.
	    		canvas.drawLine(20-3*portion,34,20+3*portion,34);
    	        break;
    	    default :
    	        break;
		}
	}
	}

	/**
	 * Shows the tick marks for this flask, if any are supported.
	 *
	 * @param canvas The graphics context on which to paint.
	 */
	public void paintTickMarks(Graphics canvas) {
	    // The tilted marks are short diagonal strokes running up the right side; the upright marks
	    // alternate short and long horizontal strokes.
	    if (getState() == 1) {
            canvas.drawLine(38,30,39,29);
            canvas.drawLine(35,30,39,26);
            canvas.drawLine(34,27,36,25);
            canvas.drawLine(31,26,35,22);
            canvas.drawLine(30,23,32,21);
            canvas.drawLine(27,22,31,18);
            canvas.drawLine(26,19,28,17);
            canvas.drawLine(23,18,27,14);
	    } else {
  	        // Short strokes span x 26 to 28 and long ones x 24 to 30, spaced two or three rows
  	        // apart from row 32 up to row 12.
  	        canvas.drawLine(26,32,28,32);
  	        canvas.drawLine(24,30,30,30);
  	        canvas.drawLine(26,27,28,27);
  	        canvas.drawLine(24,24,30,24);
  	        canvas.drawLine(26,21,28,21);
	        canvas.drawLine(24,18,30,18);
	        canvas.drawLine(26,15,28,15);
	        canvas.drawLine(24,12,30,12);
	        // The font stays set on the canvas after this method returns, so later text on the
	        // same Graphics uses it unless the caller resets it. The label is drawn only in
	        // upright states.
	        Font numbers = new Font("Arial",Font.PLAIN,9);
	        canvas.setFont(numbers);
	        canvas.drawString("250",8,24);
		}
	}

	/**
	 * Paints an outline of the instance as an empty flask.
	 *
	 * @param canvas The graphics context on which to paint.
	 */
	public void drawFlask(Graphics canvas) {
	    // The outline is a chain of segments, some only one or two pixels long at the corners,
	    // tracing the same extents that contains tests for each state.
	    if (this.getState() == 1) {
            // Tilted outline: from the left corner up to the peak at (22,0), down the right side
            // to the bottom point near (24,46), and back up to the left corner.
            canvas.drawLine(0,30,0,24);
            canvas.drawLine(1,23,1,22);
            canvas.drawLine(2,21,2,20);
            canvas.drawLine(3,19,22,0);
            canvas.drawLine(23,1,23,3);
            canvas.drawLine(24,4,42,22);
            canvas.drawLine(43,23,43,24);
            canvas.drawLine(44,25,44,27);
            canvas.drawLine(43,28,43,29);
            canvas.drawLine(42,30,28,44);
            canvas.drawLine(27,45,26,45);
            canvas.drawLine(25,46,24,46);
            canvas.drawLine(23,45,22,45);
            canvas.drawLine(21,44,9,32);
            canvas.drawLine(8,31,7,31);
            canvas.drawLine(6,30,1,30);
	    } else {
    	    // Upright outline: the rim along row 0, the right wall at x 35, the rounded base at
    	    // row 35, the left wall at x 5, and a spout that bulges out to x 0 between rows 1 and
    	    // 8.
    	    canvas.drawLine(5,0,37,0);
            canvas.drawLine(37,1,35,3);
            canvas.drawLine(35,4,35,33);
            canvas.drawLine(34,33,34,34);
       	    canvas.drawLine(33,34,33,35);
            canvas.drawLine(32,35,7,35);
            canvas.drawLine(7,34,6,34);
            canvas.drawLine(6,33,5,33);
            canvas.drawLine(5,32,5,9);
            canvas.drawLine(4,8,3,8);
            canvas.drawLine(2,7,0,7);
            canvas.drawLine(0,6,0,5);
            canvas.drawLine(1,5,1,3);
            canvas.drawLine(2,3,2,2);
            canvas.drawLine(3,2,3,1);
            canvas.drawLine(3,1,5,1);
		}
	}
}
