/*
 * Draws and hit-tests a 250 mL volumetric flask in two poses. State 1 uses a 72 by 72 box whose
 * outline runs diagonally; every other state uses an upright 36 by 86 box. The constructor
 * registers those sizes, junction points and detail-view sizes with the FlaskRenderer base, and
 * setState rebuilds a bounding shape made of rectangle bands that contains mirrors in local
 * coordinates. The main view shows the outline, a liquid level set by the volume as a percentage
 * of the maximum, and a mound of solids whose height follows their total moles and whose colour
 * blends their HSB colours. paintDetailView draws a magnified neck showing the liquid, a curved
 * meniscus and the 250 calibration line.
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
 * All shape coordinates below are relative to the flask's top-left corner. The outline in
 * drawFlask, the bands in contains and the rectangles in setState describe the same pixels, so a
 * change to one must be copied to the others.
 */
public class Volumetric250mL extends FlaskRenderer {
    public Volumetric250mL ( Solution s ) {
        super (s);
        statesAllowed.clear (3);
        // One Dimension object is stored in slots 0, 2 and 4, so those slots share a single
        // instance, while slot 1 gets the larger square used by the diagonal pose.
        Dimension d = new Dimension (36,86);
        Dimension d1 = new Dimension (72,72);
        dimensions[0] = d;
        dimensions[2] = d;
        dimensions[4] = d;
        dimensions[1] = d1;
        // Must come after the slot assignments because it reads slot 0, the upright size.
        setDimensions (dimensions[0]);
        juncturePoint[4] = RelativeLocation.NORTH;
        juncturePoint[2] = RelativeLocation.NORTH;
        // Slot 1 joins at its north-west corner and is shifted by -2 across and 15 down; slots 2
        // and 4 join at north with no offset set here.
        juncturePoint[1] = RelativeLocation.NORTH_WEST;
        xOffset[1] = -2;
        yOffset[1] = 15;
        setViewportDimension (new Dimension (16,20));
        // The 60 by 80 detail size bounds paintDetailView, whose drawing stays within x 13..44 and
        // y 0..78.
        setDetailDimension (new Dimension (60,80));
        setDetailOffset (40);
    }

    /**
     * Tests a point against horizontal bands, one for each run of rows that shares the same left
     * and right wall. Both ends of every range are included, so x 71 on row 50 is inside in state
     * 1. Unlike boundingShape, this test adds neither getX nor getY, so it only gives the right
     * answer for coordinates relative to the flask.
     */
    public boolean contains(int x,int y) {
        boolean returnValue = false;
        // The state 1 bands step down and to the right from the mouth at the top left to the
        // bulb's bottom at row 71, matching the diagonal outline.
        if(getState() == 1) {
            returnValue = 
                (x>=3 && x<=10 && y>=0 && y<=3) ||
                (x>=0 && x<=15 && y>=4 && y<=10) ||
                (x>=6 && x<=22 && y>=11 && y<=17) ||
                (x>=13 && x<=29 && y>=18 && y<=24) ||
                (x>=20 && x<=36 && y>=25 && y<=31) ||
                (x>=27 && x<=46 && y>=32 && y<=34) ||
                (x>=30 && x<=63 && y>=35 && y<=38) ||
                (x>=33 && x<=69 && y>=39 && y<=44) ||
                (x>=34 && x<=71 && y>=45 && y<=55) ||
                (x>=36 && x<=69 && y>=56 && y<=63) ||
                (x>=39 && x<=61 && y>=64 && y<=68) ||
                (x>=44 && x<=56 && y>=69 && y<=71);
        }
        else {
            // Upright bands: a narrow neck (x 14..21, rows 6 to 46) widens into the bulb, is
            // widest (x 0..35) on rows 68..75 and ends at row 85, filling the 36 by 86 size.
            returnValue = 
                (x>=13 && x<=22 && y>=0 && y<=5) ||
                (x>=14 && x<=21 && y>=6 && y<=46) ||
                (x>=9 && x<=26 && y>=47 && y<=54) ||
                (x>=4 && x<=31 && y>=55 && y<=60) ||
                (x>=1 && x<=34 && y>=61 && y<=67) ||
                (x>=0 && x<=35 && y>=68 && y<=75) ||
                (x>=1 && x<=34 && y>=76 && y<=80) ||
                (x>=3 && x<=32 && y>=81 && y<=85);
        }
        return returnValue;
    }
    /**
     * Rebuilds boundingShape from scratch on every call so that it matches the new pose. Each
     * Rectangle covers the same inclusive band as contains, with width and height equal to end
     * minus start plus one: x 3..10, y 0..3 becomes Rectangle(3, 0, 8, 4).
     */
    public void setState(int s) {
        // Runs first because the branch below reads getState, which must already hold the new
        // value.
        super.setState (s);
        boundingShape = new IShape();
        if(getState() == 1) {
            boundingShape.addRegion (new Rectangle(3,0,8,4));
            boundingShape.addRegion (new Rectangle(0,4,16,7));
            boundingShape.addRegion (new Rectangle(6,11,17,7));
            boundingShape.addRegion (new Rectangle(13,18,17,7));
            boundingShape.addRegion (new Rectangle(20,25,17,7));
            boundingShape.addRegion (new Rectangle(27,32,20,3));
            boundingShape.addRegion (new Rectangle(30,35,34,4));
            boundingShape.addRegion (new Rectangle(33,39,37,6));
            boundingShape.addRegion (new Rectangle(34,45,38,11));
            boundingShape.addRegion (new Rectangle(36,56,34,8));
            boundingShape.addRegion (new Rectangle(39,64,23,5));
            boundingShape.addRegion (new Rectangle(44,69,13,3));
        }
        else {
            boundingShape.addRegion (new Rectangle(13,0,10,6));
            boundingShape.addRegion (new Rectangle(14,6,8,41));
            boundingShape.addRegion (new Rectangle(9,47,18,8));
            boundingShape.addRegion (new Rectangle(4,55,28,6));
            boundingShape.addRegion (new Rectangle(1,61,34,7));
            boundingShape.addRegion (new Rectangle(0,68,36,8));
            boundingShape.addRegion (new Rectangle(1,76,34,5));
            boundingShape.addRegion (new Rectangle(3,81,30,5));
        }
        // The bands are built relative to the flask and then offset by getX and getY, so this
        // shape is positioned by the flask's location while contains stays relative.
        boundingShape.translate (getX(),getY());
    }
    public int getPixelLevel() { return 25; }

    /**
     * Draws a magnified neck: glass walls at x 13 and 44, a background gradient that darkens
     * towards each wall, the liquid column whose top follows the volume, a meniscus that rises at
     * the walls, and the 250 label over the mark at y 40.
     */
    public void paintDetailView(Graphics canvas) {
        Color bg = getDesktop().getBackground();
        int rr = bg.getRed();
        int gg = bg.getGreen();
        int bb = bg.getBlue();
        Color glass;
        // Selection takes priority over rollover, and rollover takes priority over the plain
        // foreground colour.
        if(isSelected()) { glass = getSelectedColor(); }
        else if(isRollover()) { glass = getRolloverColor(); }
        else { glass = getForegroundColor(); }
        Color liq = getArchetype().getColor();
        int liqRed = liq.getRed();
        int liqGreen = liq.getGreen();
        int liqBlue = liq.getBlue();
        canvas.setColor(glass);
        canvas.drawLine(13,0,13,77);
        canvas.drawLine(44,0,44,77);
        // Each step darkens the background by 5 more per channel, clamped at 0, on columns 24 down
        // to 14 and 33 up to 43. Columns 25..32 are not touched by this loop.
        for(int i=1; i<=11; i++) {
            canvas.setColor(new Color(Math.max(0,rr-5*i),Math.max(0,gg-5*i),Math.max(0,bb-5*i)));
            canvas.drawLine(25-i,0,25-i,77);
            canvas.drawLine(32+i,0,32+i,77);
        }
        canvas.setColor(new Color(liqRed,liqGreen,liqBlue));
        double volume = getArchetype().getVolume();
        // Maps volume linearly, so 0.24718 gives height 0 and 0.24718 plus about 0.00596 gives the
        // full 78 rows. For a volume of 0.25: (0.25 - 0.24718) / 0.00596 * 78 ≈ 36.9, so pHeight =
        // round(78 - 36.9) = 41, just below the mark drawn at y 40.
        double height = ((volume-0.24718) / 0.005959999999999965 * 78.0 );
        int pHeight = (int)Math.round(78-height);
        // Lift in pixels for each pair of columns. Index 0 is the pair next to the centre (24 and
        // 33) and index 10 is the pair at the walls (14 and 43), so the liquid's edge curves up by
        // as much as 6 rows.
        int meniscus[] = { 0,1,1,1,1,2,2,2,3,4,6 };
        // Spans x 14..43, the whole interior. The +1 keeps one row visible when the height
        // truncates to 0.
        canvas.fillRect(14,pHeight,30,(int)height+1);
        // Overdraws columns 24..14 and 33..43 with the liquid colour darkened by 5(i+1), clamped
        // at 0, from each column's raised top down to y 78. For i = 10 the wall columns start at
        // pHeight - 6. The diff test skips any column whose raised top is at or below row 78, so a
        // flask with no visible liquid gets no meniscus strokes.
        for(int i=0; i<=10; i++) {
            int newRed = liqRed - (5*(i+1));
            int newGreen = liqGreen - (5*(i+1));
            int newBlue = liqBlue - (5*(i+1));
            if(newRed < 0) { newRed = 0; }
            if(newGreen < 0) { newGreen = 0; }
            if(newBlue < 0) { newBlue = 0; }
            canvas.setColor(new Color(newRed,newGreen,newBlue));
            int diff = pHeight - meniscus[i];
            if(diff < 78) {
                canvas.drawLine(24-i,pHeight-meniscus[i],24-i,78);
                canvas.drawLine(33+i,pHeight-meniscus[i],33+i,78);
            }
        }
        // The label and mark are drawn last, in the glass colour, so they sit on top of the
        // liquid.
        canvas.setColor(glass);
        Font numbers = new Font("Arial",Font.PLAIN,9);
        canvas.setFont(numbers);
        canvas.drawString("250",22,37);
        canvas.drawLine(14,40,43,40);
    }

    /**
     * Paints the contents in the main view in two passes. The liquid level uses whatever colour
     * the canvas already holds. Then, if any solid species has moles, a mound is drawn in a
     * blended colour, and the canvas colour is restored afterwards.
     */
    public void paintVolume(Graphics canvas) {
        double volume = getArchetype().getVolume() * 100.0;
        double maxVolume = getArchetype().getMaximumVolume();
        // The factor of 100 is applied before the division, so lines is a rounded percentage of
        // the maximum. For example, volume 0.1 and maximum 0.25 give 10 / 0.25 = 40.
        int lines = (int) Math.round(volume / maxVolume);
        // Any volume of at least 0.0002 shows something even when the percentage rounds to 0 or 1.
        // State 1 draws its bottom row directly; other states raise lines to 2, the lowest level
        // the upright switch draws.
        if(volume >= 0.02) {
            if(getState() == 1) {
                canvas.drawLine(48,70,54,70);
            }
            else {
                if(lines < 2) { lines=2; }
            }
        }
        // Levels above 93 (state 1) or 94 (upright) go to the neck branch of the two-argument
        // paintVolume, which sizes the neck fill from the raw volume rather than from lines.
        if(lines>100) { lines = 100; }
        paintVolume(canvas,lines);
        double sum = 0.0;
        // Only species whose state string is "s" count towards the solids total.
        for(int i=0; i<getArchetype().getSpeciesCount(); i++) {
            SpeciesNode current = getArchetype().getSpeciesAt(i);
            if(current.getArchetype().getState().equals("s")) { sum += current.getMoles(); }
        }
        if(sum > 0.0) {
            Color temp = canvas.getColor();
            // Starts from grey 192 and, for each coloured solid, subtracts each channel's
            // shortfall from 255, so every solid darkens the mix. A solid that resolves to (255,
            // 128, 0) takes the colour to r 192, g 65 and b -63, and b is then clamped to 0.
            double r = 192.0;
            double g = 192.0;
            double b = 192.0;
            double scale = 0.0;
            for(int i=0; i<getArchetype().getSpeciesCount(); i++) {
                SpeciesNode sn = getArchetype().getSpeciesAt(i);
                Species s = sn.getArchetype();
                // Solids whose standard colour concentration is zero still count in sum but add no
                // colour.
                if(s.getState().equals("s") && s.getStandardColorConcentration() != 0) {
                    scale = sn.getMoles()/sum;
                    float hue = (float)s.getHue() / 360.0f;
                    // Hue is converted from degrees to 0..1, and saturation and value from
                    // percent. Saturation is also scaled by this solid's share of the solid moles
                    // and capped at 1.
                    float saturation = (float)s.getSaturation() * (float)scale / 100.0f;
                    saturation = saturation > 1.0f ? 1.0f : saturation;
                    float value = (float)s.getValue() / 100.0f;
                    Color c = Color.getHSBColor(hue,saturation,value);
                    r = r - (double)(255-c.getRed());
                    g = g - (double)(255-c.getGreen());
                    b = b - (double)(255-c.getBlue());
                }
            }
            if(r < 0.0) { r = 0.0; }
            if(g < 0.0) { g = 0.0; }
            if(b < 0.0) { b = 0.0; }
            canvas.setColor(new Color((int)r,(int)g,(int)b));
            // Mound height is sum / 0.01, rounded, capped at 80, then divided by 3 with integer
            // division. So 0.5 mol gives 50 and then 16, while 0.9 mol gives 90, which is capped
            // to 80 and then becomes 26.
            lines = (int)Math.round(sum / 0.01);
            if(lines>80) { lines = 80; }
            lines = lines / 3;
            // The solid body's top sits lineOffset levels below the mound's peak, and each portion
            // goes lineStep levels lower. The upright pose uses larger values because its levels
            // are fewer pixels apart near the bottom.
            int lineOffset = 4;
            int lineStep = 1;
            if(getState() != 1) { 
                lineOffset = 8;
                lineStep = 2;
            }
            // A result of zero or below matches no case and draws nothing, leaving only the
            // portions.
            paintVolume(canvas, lines - lineOffset);
            int portion = 1;
            while(lines > 0 && portion<5) {
                drawPortion(canvas,lines,portion);
                lines -= lineStep;
                portion++;
            }
            canvas.setColor(temp);
        }
    }
    /**
     * Fills the flask up to a level with the canvas's current colour: levels 1..93 in state 1 and
     * 2..94 otherwise, with anything higher first filling the neck. The cases have no break, so
     * entering at a level draws that level's row and every lower row down to the bottom. Adjacent
     * levels often share a row, and a higher level always draws a superset of a lower one.
     */
    public void paintVolume(Graphics canvas, int lines) {
        double volume = getArchetype().getVolume();
        double maxVolume = getArchetype().getMaximumVolume();
        if(getState() == 1) {
            // Draws rows 34 and 35 at the neck's base, then height + 1 rows, each one pixel up and
            // to the left to follow the diagonal neck. With volume equal to maximum the height is
            // 23 and rows 33 down to 10 are filled. A volume below 0.24121 gives a negative height
            // and adds no neck rows. Setting lines to 93 then fills the whole bulb.
            if(lines > 93) {
                canvas.drawLine(30,34,40,34);
                canvas.drawLine(31,35,46,35);
                int height = (int)Math.round(((volume-0.24121)/(maxVolume-0.24121))*23.0);
                for(int ctr=0; ctr<=height; ctr++) {
                    canvas.drawLine(29-ctr,33-ctr,37-ctr,33-ctr);
                }
                lines = 93;
            }
            // Smaller levels have higher y values, so the rows run down the bulb from y 36 to y
            // 70.
            switch(lines) {
                case 93:
                    canvas.drawLine(32,36,55,36);
                case 92:
                case 91:
                    canvas.drawLine(33,37,59,37);
                case 90:
                case 89:
                    canvas.drawLine(34,38,61,38);
                case 88:
                case 87:
                case 86:
                    canvas.drawLine(34,39,63,39);
                case 85:
                case 84:
                case 83:
                    canvas.drawLine(34,40,64,40);
                case 82:
                case 81:
                case 80:
                    canvas.drawLine(35,41,65,41);
                case 79:
                case 78:
                case 77:
                    canvas.drawLine(35,42,66,42);
                case 76:
                case 75:
                case 74:
                    canvas.drawLine(35,43,67,43);
                case 73:
                case 72:
                case 71:
                    canvas.drawLine(35,44,68,44);
                case 70:
                case 69:
                case 68:
                case 67:
                    canvas.drawLine(35,45,68,45);
                case 66:
                case 65:
                case 64:
                case 63:
                    canvas.drawLine(35,46,69,46);
                case 62:
                case 61:
                case 60:
                case 59:
                    canvas.drawLine(36,47,69,47);
                case 58:
                case 57:
                case 56:
                    canvas.drawLine(36,48,70,48);
                case 55:
                case 54:
                case 53:
                case 52:
                    canvas.drawLine(36,49,70,49);
                case 51:
                case 50:
                case 49:
                case 48:
                    canvas.drawLine(36,50,70,50);
                case 47:
                case 46:
                case 45:
                case 44:
                    canvas.drawLine(36,51,70,51);
                case 43:
                case 42:
                case 41:
                case 40:
                    canvas.drawLine(36,52,70,52);
                case 39:
                case 38:
                case 37:
                case 36:
                    canvas.drawLine(36,53,70,53);
                case 35:
                case 34:
                case 33:
                case 32:
                    canvas.drawLine(36,54,70,54);
                case 31:
                case 30:
                case 29:
                    canvas.drawLine(36,55,69,55);
                case 28:
                case 27:
                case 26:
                case 25:
                    canvas.drawLine(37,56,68,56);
                case 24:
                case 23:
                case 22:
                    canvas.drawLine(37,57,67,57);
                case 21:
                case 20:
                case 19:
                    canvas.drawLine(37,58,66,58);
                case 18:
                case 17:
                case 16:
                    canvas.drawLine(37,59,65,59);
                case 15:
                case 14:
                case 13:
                    canvas.drawLine(38,60,64,60);
                case 12:
                case 11:
                    canvas.drawLine(38,61,63,61);
                case 10:
                case 9:
                    canvas.drawLine(39,62,62,62);
                case 8:
                case 7:
                    canvas.drawLine(39,63,61,63);
                case 6:
                case 5:
                    canvas.drawLine(40,64,60,64);
                case 4:
                    canvas.drawLine(41,65,59,65);
                case 3:
                    canvas.drawLine(42,66,58,66);
                case 2:
                    canvas.drawLine(43,67,57,67);
                // The bottom three rows are drawn for every level of 1 or more.
                case 1:
                    canvas.drawLine(44,68,56,68);
                    canvas.drawLine(46,69,55,69);
                    canvas.drawLine(48,70,54,70);
            }
        }
        else {
            // Draws three rows at the neck's base (47..49), then a neck column at x 15..20 with
            // height (volume - 0.24372) / (maximum - 0.24372) * 40. With volume and maximum both
            // 0.25 the height is 40, so the fill covers rows 7..47, and single pixels at x 15 and
            // 20 are drawn on row 6, one row above the fill.
            if(lines > 94) {
                canvas.drawLine(14,47,21,47);
                canvas.drawLine(14,48,21,48);
                canvas.drawLine(13,49,22,49);
                double height = ((volume-0.24372)/(maxVolume-0.24372))*40.0;
                canvas.fillRect(15,(int)Math.round(47-height),6,(int)height+1);
                canvas.drawLine(15,(int)Math.round(46-height),15,(int)Math.round(46-height));
                canvas.drawLine(20,(int)Math.round(46-height),20,(int)Math.round(46-height));
                lines = 94;
            }
            // The lowest case, 2, draws row 84. Levels below 2 match nothing, which is why the
            // single-argument paintVolume raises small volumes to 2.
            switch(lines) {
                case 94:
                    canvas.drawLine(13,50,22,50);
                    canvas.drawLine(12,51,23,51);
                    canvas.drawLine(11,52,24,52);
                case 93:
                    canvas.drawLine(10,53,25,53);
                case 92:
                    canvas.drawLine(10,54,25,54);
                case 91:
                    canvas.drawLine(9,55,26,55);
                case 90:
                    canvas.drawLine(8,56,27,56);
                case 89:
                    canvas.drawLine(7,57,28,57);
                case 88:
                case 87:
                    canvas.drawLine(6,58,29,58);
                case 86:
                case 85:
                    canvas.drawLine(5,59,30,59);
                case 84:
                case 83:
                    canvas.drawLine(5,60,30,60);
                case 82:
                case 81:
                    canvas.drawLine(4,61,31,61);
                case 80:
                case 79:
                case 78:
                    canvas.drawLine(3,62,32,62);
                case 77:
                case 76:
                case 75:
                    canvas.drawLine(3,63,32,63);
                case 74:
                case 73:
                case 72:
                    canvas.drawLine(2,64,33,64);
                case 71:
                case 70:
                case 69:
                case 68:
                    canvas.drawLine(2,65,33,65);
                case 67:
                case 66:
                case 65:
                    canvas.drawLine(2,66,33,66);
                case 64:
                case 63:
                case 62:
                case 61:
                    canvas.drawLine(2,67,33,67);
                case 60:
                case 59:
                case 58:
                    canvas.drawLine(1,68,34,68);
                case 57:
                case 56:
                case 55:
                case 54:
                    canvas.drawLine(1,69,34,69);
                case 53:
                case 52:
                case 51:
                case 50:
                    canvas.drawLine(1,70,34,70);
                case 49:
                case 48:
                case 47:
                case 46:
                    canvas.drawLine(1,71,34,71);
                case 45:
                case 44:
                case 43:
                case 42:
                    canvas.drawLine(1,72,34,72);
                case 41:
                case 40:
                case 39:
                case 38:
                    canvas.drawLine(1,73,34,73);
                case 37:
                case 36:
                case 35:
                case 34:
                    canvas.drawLine(1,74,34,74);
                case 33:
                case 32:
                case 31:
                case 30:
                    canvas.drawLine(1,75,34,75);
                case 29:
                case 28:
                case 27:
                case 26:
                    canvas.drawLine(2,76,33,76);
                case 25:
                case 24:
                case 23:
                    canvas.drawLine(2,77,33,77);
                case 22:
                case 21:
                case 20:
                case 19:
                    canvas.drawLine(2,78,33,78);
                case 18:
                case 17:
                case 16:
                    canvas.drawLine(3,79,32,79);
                case 15:
                case 14:
                case 13:
                    canvas.drawLine(3,80,32,80);
                case 12:
                case 11:
                case 10:
                    canvas.drawLine(4,81,31,81);
                case 9:
                case 8:
                case 7:
                    canvas.drawLine(4,82,31,82);
                case 6:
                case 5:
                case 4:
                    canvas.drawLine(5,83,30,83);
                case 3:
                case 2:
                    canvas.drawLine(6,84,29,84);
            }
        }
    }

    /**
     * Draws one row of a solid mound. lines selects the same row that a fill to that level would
     * top out at; for example, 10 in state 1 and 80 in either pose select rows 62 and 41 or 62.
     * portion widens the row on each side by 2, 3 or 4 pixels per step, with the step growing on
     * wider rows. Each case breaks, so only that row is drawn. Levels outside 1..80 (state 1) or
     * 2..80 (upright) draw nothing.
     */
    public void drawPortion(Graphics canvas,int lines,int portion) {
        if(getState() == 1) {
            switch(lines) {
                // Level 1 also redraws the two bottom rows, matching the fill for level 1, which
                // covers rows 68..70.
                case 1:
                    canvas.drawLine(48-portion,68,52+portion,68);
                    canvas.drawLine(46,69,55,69);
                    canvas.drawLine(48,70,54,70);
                    break;
                case 2:
                    canvas.drawLine(52-(2*portion),67,49+(2*portion),67);
                    break;
                case 3:
                    canvas.drawLine(51-(2*portion),66,50+(2*portion),66);
                    break;
                case 4:
                    canvas.drawLine(50-(2*portion),65,50+(2*portion),65);
                    break;
                case 5:
                case 6:
                    canvas.drawLine(48-(2*portion),64,50+(2*portion),64);
                    break;
                case 7:
                case 8:
                    canvas.drawLine(47-(2*portion),63,53+(2*portion),63);
                    break;
                case 9:
                case 10:
                    canvas.drawLine(48-(2*portion),62,53+(2*portion),62);
                    break;
                case 11:
                case 12:
                    canvas.drawLine(49-(3*portion),61,50+(3*portion),61);
                    break;
                case 13:
                case 14:
                case 15:
                    canvas.drawLine(49-(3*portion),60,52+(3*portion),60);
                    break;
                case 16:
                case 17:
                case 18:
                    canvas.drawLine(48-(3*portion),59,53+(3*portion),59);
                    break;
                case 19:
                case 20:
                case 21:
                    canvas.drawLine(49-(3*portion),58,54+(3*portion),58);
                    break;
                case 22:
                case 23:
                case 24:
                    canvas.drawLine(51-(3*portion),57,55+(3*portion),57);
                    break;
                case 25:
                case 26:
                case 27:
                case 28:
                    canvas.drawLine(49-(3*portion),56,54+(3*portion),56);
                    break;
                case 29:
                case 30:
                case 31:
                    canvas.drawLine(52-(4*portion),55,52+(4*portion),55);
                    break;
                case 32:
                case 33:
                case 34:
                case 35:
                    canvas.drawLine(53-(4*portion),54,53+(4*portion),54);
                    break;
                case 36:
                case 37:
                case 38:
                case 39:
                    canvas.drawLine(54-(4*portion),53,52+(4*portion),53);
                    break;
                case 40:
                case 41:
                case 42:
                case 43:
                    canvas.drawLine(52-(4*portion),52,52+(4*portion),52);
                    break;
                case 44:
                case 45:
                case 46:
                case 47:
                    canvas.drawLine(52-(4*portion),51,53+(4*portion),51);
                    break;
                case 48:
                case 49:
                case 50:
                case 51:
                    canvas.drawLine(52-(4*portion),50,54+(4*portion),50);
                    break;
                case 52:
                case 53:
                case 54:
                case 55:
                    canvas.drawLine(53-(4*portion),49,54+(4*portion),49);
                    break;
                case 56:
                case 57:
                case 58:
                    canvas.drawLine(52-(4*portion),48,54+(4*portion),48);
                    break;
                case 59:
                case 60:
                case 61:
                case 62:
                    canvas.drawLine(53-(4*portion),47,52+(4*portion),47);
                    break;
                case 63:
                case 64:
                case 65:
                case 66:
                    canvas.drawLine(51-(4*portion),46,53+(4*portion),46);
                    break;
                case 67:
                case 68:
                case 69:
                case 70:
                    canvas.drawLine(52-(4*portion),45,52+(4*portion),45);
                    break;
                case 71:
                case 72:
                case 73:
                    canvas.drawLine(52-(4*portion),44,51+(4*portion),44);
                    break;
                case 74:
                case 75:
                case 76:
                    canvas.drawLine(51-(4*portion),43,49+(4*portion),43);
                    break;
                case 77:
                case 78:
                case 79:
                    canvas.drawLine(47-(3*portion),42,54+(3*portion),42);
                    break;
                case 80:
                    canvas.drawLine(47-(3*portion),41,51+(3*portion),41);
                    break;
            }
        }
        else {
            // The upright pose has no case for level 1, in line with its fill switch, which starts
            // at 2.
            switch(lines) {
                case 2:
                case 3:
                    canvas.drawLine(18-(3*portion),84,17+(3*portion),84);
                    break;
                case 4:
                case 5:
                case 6:
                    canvas.drawLine(18-(3*portion),83,18+(3*portion),83);
                    break;
                case 7:
                case 8:
                case 9:
                    canvas.drawLine(17-(3*portion),82,18+(3*portion),82);
                    break;
                case 10:
                case 11:
                case 12:
                    canvas.drawLine(16-(3*portion),81,19+(3*portion),81);
                    break;
                case 13:
                case 14:
                case 15:
                    canvas.drawLine(15-(3*portion),80,19+(3*portion),80);
                    break;
                case 16:
                case 17:
                case 18:
                    canvas.drawLine(16-(3*portion),79,20+(3*portion),79);
                    break;
                case 19:
                case 20:
                case 21:
                case 22:
                    canvas.drawLine(15-(3*portion),78,21+(3*portion),78);
                    break;
                case 23:
                case 24:
                case 25:
                    canvas.drawLine(15-(3*portion),77,20+(3*portion),77);
                    break;
                case 26:
                case 27:
                case 28:
                case 29:
                    canvas.drawLine(14-(3*portion),76,20+(3*portion),76);
                    break;
                case 30:
                case 31:
                case 32:
                case 33:
                    canvas.drawLine(17-(4*portion),75,17+(4*portion),75);
                    break;
                case 34:
                case 35:
                case 36:
                case 37:
                    canvas.drawLine(17-(4*portion),74,17+(4*portion),74);
                    break;
                case 38:
                case 39:
                case 40:
                case 41:
                    canvas.drawLine(18-(4*portion),73,17+(4*portion),73);
                    break;
                case 42:
                case 43:
                case 44:
                case 45:
                    canvas.drawLine(18-(4*portion),72,18+(4*portion),72);
                    break;
                case 46:
                case 47:
                case 48:
                case 49:
                    canvas.drawLine(19-(4*portion),71,18+(4*portion),71);
                    break;
                case 50:
                case 51:
                case 52:
                case 53:
                    canvas.drawLine(17-(4*portion),70,18+(4*portion),70);
                    break;
                case 54:
                case 55:
                case 56:
                case 57:
                    canvas.drawLine(17-(4*portion),69,18+(4*portion),69);
                    break;
                case 58:
                case 59:
                case 60:
                    canvas.drawLine(18-(4*portion),68,17+(4*portion),68);
                    break;
                case 61:
                case 62:
                case 63:
                case 64:
                    canvas.drawLine(14-(3*portion),67,19+(3*portion),67);
                    break;
                case 65:
                case 66:
                case 67:
                    canvas.drawLine(15-(3*portion),66,20+(3*portion),66);
                    break;
                case 68:
                case 69:
                case 70:
                case 71:
                    canvas.drawLine(14-(3*portion),65,20+(3*portion),65);
                    break;
                case 72:
                case 73:
                case 74:
                    canvas.drawLine(15-(3*portion),64,21+(3*portion),64);
                    break;
                case 75:
                case 76:
                case 77:
                    canvas.drawLine(16-(3*portion),63,19+(3*portion),63);
                    break;
                case 78:
                case 79:
                case 80:
                    canvas.drawLine(15-(3*portion),62,20+(3*portion),62);
                    break;
            }        
        }
    }    
    /**
     * Draws one mark on the neck in the caller's colour: a short diagonal in state 1, or a
     * horizontal stroke across the neck interior at row 26 otherwise.
     */
    public void paintTickMarks(Graphics canvas) {
        if(getState() == 1) {
            canvas.drawLine(19,22,22,19);
        }
        else {
            canvas.drawLine(15,26,20,26);
        }        
    }
    /**
     * Outlines the flask with straight segments in the caller's colour. In the upright pose every
     * left-hand segment has a mirror at 35 minus x, so the outline is symmetric about x 17.5, and
     * the bottom edge at row 85 is the last row of the 86-pixel height.
     */
    public void drawFlask(Graphics canvas) {
        if(getState() == 1) {
            canvas.drawLine(1,5,5,1);
            canvas.drawLine(6,0,7,0);
            canvas.drawLine(8,1,10,3);
            canvas.drawLine(10,5,38,33);
            canvas.drawLine(39,33,40,33);
            canvas.drawLine(41,34,46,34);
            canvas.drawLine(47,35,55,35);
            canvas.drawLine(56,36,59,36);
            canvas.drawLine(60,37,61,37);
            canvas.drawLine(62,38,63,38);
            canvas.drawLine(64,39,68,43);
            canvas.drawLine(69,44,69,45);
            canvas.drawLine(70,46,70,47);
            canvas.drawLine(71,48,71,54);
            canvas.drawLine(70,55,55,70);
            canvas.drawLine(54,71,48,71);
            canvas.drawLine(47,70,46,70);
            canvas.drawLine(45,69,44,69);
            canvas.drawLine(43,68,39,64);
            canvas.drawLine(38,63,38,62);
            canvas.drawLine(37,61,37,60);
            canvas.drawLine(36,59,36,56);
            canvas.drawLine(35,55,35,47);
            canvas.drawLine(34,46,34,41);
            canvas.drawLine(33,40,33,38);
            canvas.drawLine(32,37,5,10);
            canvas.drawLine(3,10,1,8);
            canvas.drawLine(0,7,0,6);
        }
        else {
            canvas.drawLine(14,0,21,0);
            canvas.drawLine(13,1,13,5);
            canvas.drawLine(22,1,22,5);
            canvas.drawLine(14,6,14,46);
            canvas.drawLine(21,6,21,46);
            canvas.drawLine(13,47,13,48);
            canvas.drawLine(22,47,22,48);
            canvas.drawLine(12,49,12,50);
            canvas.drawLine(23,49,23,50);
            canvas.drawLine(11,51,10,52);
            canvas.drawLine(24,51,25,52);
            canvas.drawLine(9,53,9,54);
            canvas.drawLine(26,53,26,54);
            canvas.drawLine(8,55,5,58);
            canvas.drawLine(27,55,30,58);
            canvas.drawLine(4,59,4,60);
            canvas.drawLine(31,59,31,60);
            canvas.drawLine(3,61,3,61);
            canvas.drawLine(32,61,32,61);
            canvas.drawLine(2,62,2,63);
            canvas.drawLine(33,62,33,63);
            canvas.drawLine(1,64,1,67);
            canvas.drawLine(34,64,34,67);
            canvas.drawLine(0,68,0,75);
            canvas.drawLine(35,68,35,75);
            canvas.drawLine(1,76,1,78);
            canvas.drawLine(34,76,34,78);
            canvas.drawLine(2,79,2,80);
            canvas.drawLine(33,79,33,80);
            canvas.drawLine(3,81,3,82);
            canvas.drawLine(32,81,32,82);
            canvas.drawLine(4,83,5,84);
            canvas.drawLine(31,83,30,84);
            canvas.drawLine(6,85,29,85);
        }
    }
}
