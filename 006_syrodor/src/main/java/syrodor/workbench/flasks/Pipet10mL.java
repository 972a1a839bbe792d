/*
 * Draws a 12x109 pipette: a grey bulb and plunger on top, a tapered glass outline, and a liquid
 * column whose height follows the solution's volume across three stem sections. A magnified detail
 * view shows the glass near the single mark, with the liquid top placed by a narrow volume window
 * around that mark. The constructor restricts the allowed states and gives every remaining state
 * the same size.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;
import syrodor.widgets.desktop.RelativeLocation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Pipet10mL extends FlaskRenderer {
    public Pipet10mL(Solution s) {
        super(s);

        // With states 2 and 4 disallowed, the loop below assigns the 12x109 size only to states 0,
        // 1 and 3.
        statesAllowed.clear(4);
        statesAllowed.clear(2);

        Dimension size = new Dimension(12, 109);
        for (int k=0; k<5; k++) {
            if (statesAllowed.get(k)) dimensions[k] = size;
        }
        setDimensions(dimensions[0]);

        // States 3 and 1 join at the south edge, shifted 3 pixels up, and state 1 is also shifted
        // one pixel left.
        juncturePoint[3] = RelativeLocation.SOUTH;
        juncturePoint[1] = RelativeLocation.SOUTH;
        yOffset[3] = -3;
        yOffset[1] = -3;
        xOffset[1] = -1;

        setViewportDimension(new Dimension(15, 20));
        setDetailDimension(new Dimension(60, 80));
        setDetailOffset(40);

        // The bounding shape is a single rectangle covering the whole 12x109 image.
        boundingShape.addRegion(new Rectangle(0, 0, 12, 109));
    }

    public boolean isDetailSupported() {
        return true;
    }

    public int getPixelLevel() {
        // Matches the tick mark drawn at y 51 in paintTickMarks.
        return 51;
    }

    public void paintDetailView(Graphics g) {
        Color foreColor;
        // The selection colour wins over rollover, which wins over the normal foreground.
        if (isSelected()) foreColor = getSelectedColor();
        else if (isRollover()) foreColor = getRolloverColor();
        else foreColor = getForegroundColor();

        Color backColor = getDesktop().getBackground();
        int backRed = backColor.getRed();
        int backGreen = backColor.getGreen();
        int backBlue = backColor.getBlue();
        
        Color liquidColor = getArchetype().getColor();
        int liqRed = liquidColor.getRed();
        int liqGreen = liquidColor.getGreen();
        int liqBlue = liquidColor.getBlue();

        //glass
        g.setColor(foreColor);
        g.drawLine(21, 0, 21, 77);
        g.drawLine(36, 0, 36, 77);
        // Shades the glass from the centre outward. k from 1 to 6 draws columns 27..22 and 30..35,
        // each 5 levels darker than the desktop background.
        for (int k=1; k<=6; k++) {
            g.setColor(new Color(Math.max(0, backRed-5*k), Math.max(0, backGreen-5*k),
                    Math.max(0, backBlue-5*k)));
            g.drawLine(28-k, 0, 28-k, 77);
            g.drawLine(29+k, 0, 29+k, 77);
        }

        //liquid
        g.setColor(new Color(liqRed, liqGreen, liqBlue));
        double liquidMax = 78.0;
        double volume = getArchetype().getVolume();
        // Volume maps linearly onto the 78-pixel view. 0.00968 gives height 0 with the top at y
        // 78, 0.01032 fills to y 0, and 0.01000 gives height 39, the y of the mark line drawn
        // below.
        double height = (volume-0.00968)/0.0006399999999999999*liquidMax;
        int pHeight =  (int)Math.round(liquidMax-height);

        int[] meniscus = {0,0,1,1,2,4};
        g.fillRect(22, pHeight, 14, (int)height+1);
        // Columns nearer the walls start higher by the meniscus offsets, up to 4 pixels at k 5.
        // Each step is 5 levels darker, clamped at 0 so Color never receives a negative component.
        for (int k=0; k<=5; k++) {
            int newRed = liqRed-5*(k+1);
            int newGreen = liqGreen-5*(k+1);
            int newBlue = liqBlue-5*(k+1);
            newRed = (newRed<0?0:newRed);
            newGreen = (newGreen<0?0:newGreen);
            newBlue = (newBlue<0?0:newBlue);
            g.setColor(new Color(newRed, newGreen, newBlue));
            int liqHeight = pHeight-meniscus[k];
            // A column whose top would fall at or below the bottom of the view is skipped.
            if (liqHeight<78) {
                g.drawLine(27-k, liqHeight, 27-k, 78);
                g.drawLine(30+k, liqHeight, 30+k, 78);
            }
        }

        //numbers
        g.setColor(foreColor);
        Font numbers = new Font("Arial", Font.PLAIN, 9);
        g.setFont(numbers);
        g.drawString("10", 24, 38);
        g.drawLine(22, 39, 36, 39);
    }

    /**
     * Paints the pipette's solution volume and mark level, if applicable.
     * @param g Graphics canvas
     */
    public void paintVolume(Graphics g) {
        double volume = getArchetype().getVolume();
        double maxVolume = getArchetype().getMaximumVolume();
        // Volume is capped at the maximum so overfilling never draws past the top section.
        volume = (volume>maxVolume?maxVolume:volume);

        double filled;
        if (volume<0.00135) {
            // Lower stem: up to 31 pixels rising from y 105. Example: 0.000675 gives filled 15.5,
            // so a 16-pixel bar is drawn from y 90.
            filled = volume/0.00135*31;
            g.fillRect(4, (int)Math.round(105-filled), 2, (int)filled+1);
        }
        else if (volume>=0.00135 && volume<0.00955) {
            // Middle section: the lower stem is drawn full and a 4-wide bar rises from y 74. For
            // 0.005, filled is about 4.9, which draws 5 pixels from y 69.
            g.fillRect(4, 74, 2, 31);
            filled = (volume-0.00135)/(0.00955-0.00135)*11;
            g.fillRect(3, (int)Math.round(74-filled), 4, (int)filled+1);

            //mark
            if ((int)Math.round(filled)>1 && (int)Math.round(filled)<11) {
                // Side marks are drawn only when the rounded fill is between 2 and 10 pixels.
                g.drawLine(2, (int)Math.round(74-filled)-1, 2,
                       (int)Math.round(74-filled)-1);
                g.drawLine(2, (int)Math.round(74-filled), 2, 73);
                g.drawLine(7, (int)Math.round(74-filled)-1, 7,
                       (int)Math.round(74-filled)-1);
                g.drawLine(7, (int)Math.round(74-filled), 7, 73);
            }
        }
        else {
            g.fillRect(4, 74, 2, 31);
            // Top section: the lower stem and the middle block are drawn full, and the upper stem
            // rises from y 63, scaled over the volume between 0.00955 and the maximum.
            g.fillRect(2, 63, 6, 11);
            filled = (volume-0.00955)/(maxVolume-0.00955)*31;
            g.fillRect(4, (int)Math.round(63-filled), 2, (int)filled+1);
        }
    }

    public void paintTickMarks(Graphics g) {
        //tick marks
        g.drawLine(4, 51, 5, 51);
    }

    public void drawFlask(Graphics g) {
        //sides
        g.drawLine( 3, 32,  3, 61);
        g.drawLine( 3, 62,  1, 64);
        g.drawLine( 1, 65,  1, 71);
        g.drawLine( 1, 72,  3, 74);
        g.drawLine( 3, 75,  3, 104);
        g.drawLine( 4, 105,  4, 108);
        g.drawLine( 5, 105,  5, 108);
        g.drawLine( 6, 104,  6, 75);
        g.drawLine( 6, 74,  8, 72);
        g.drawLine(8, 71, 8, 65);
        g.drawLine(8, 64, 6, 62);
        g.drawLine(6, 61, 6, 32);

        //bulb
        g.setColor(bulbTop);
        // The bulb is a solid block over rows 0..15 with alternating light and dark stripes.
        g.drawLine(0, 1, 0, 15);
        g.drawLine(9, 1, 9, 15);
        g.fillRect(1, 0, 8, 16);
        g.setColor(lightLine);
        g.drawLine(2, 2, 2, 13);
        g.drawLine(5, 2, 5, 13);
        g.drawLine(8, 2, 8, 13);
        g.setColor(darkLine);
        g.drawLine(1, 2, 1, 13);
        g.drawLine(4, 2, 4, 13);
        g.drawLine(7, 2, 7, 13);

        //plunger
        g.setColor(bulbBottom);
        g.drawLine(4, 16, 4, 19);
        g.drawLine(5, 16, 5, 19);
        g.drawLine(4, 26, 4, 31);
        g.drawLine(5, 26, 5, 31);

        //plunger button
        g.setColor(button);
        g.drawLine(4, 22, 4, 23);
        g.drawLine(5, 22, 5, 23);

        //plunger groove
        g.setColor(groove);
        g.drawLine(4, 20, 4, 21);
        g.drawLine(5, 20, 5, 21);
        g.drawLine(4, 24, 4, 25);
        g.drawLine(5, 24, 5, 25);

        //plunger sides
        int[] slant = {0, 0, 2, 4};
        // The plunger sides darken by 5 per column outward from 0xBF, and slant shortens the two
        // outermost columns by 2 and 4 pixels at the bottom.
        int color = 0xBF;
        for (int k=1; k<=4; k++) {
            g.setColor(new Color(color-5*k, color-5*k, color-5*k));
            g.drawLine(4-k, 16, 4-k, 31-slant[k-1]);
            g.drawLine(5+k, 16, 5+k, 31-slant[k-1]);
        }
    }

    public RelativeLocation getPreferredLabelLocation() {
        RelativeLocation returnValue = null;
        // Always north, whatever the state.
        returnValue = RelativeLocation.NORTH;
        return returnValue;
    }

    /**
     * Grey shades shared by every instance for the bulb and plunger.
     */
    private final static Color bulbTop = new Color(0x72, 0x72, 0x72);
    private final static Color lightLine = new Color(0x7D, 0x7D, 0x7D);
    private final static Color darkLine = new Color(0x67, 0x67, 0x67);
    private final static Color bulbBottom = new Color(0xBF, 0xBF, 0xBF);
    private final static Color button = new Color(0x78, 0x78, 0x78);
    private final static Color groove = new Color(0x64, 0x64, 0x64);

}
