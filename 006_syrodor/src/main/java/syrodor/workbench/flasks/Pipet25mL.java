/*
 * Draws a 12x109 pipette with a symmetric bulge and fills its stem by volume thresholds. Each
 * section paints on its own once the volume reaches its start, so a fuller pipette also repaints
 * every lower part. The detail view shows the single mark, with the liquid top placed by a narrow
 * volume window. The constructor allows only states 0, 1 and 3, all with the same size.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;
import syrodor.widgets.desktop.RelativeLocation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Pipet25mL extends FlaskRenderer {
    public Pipet25mL(Solution s) {
        super(s);

        // Clearing states 2 and 4 limits the size loop to states 0, 1 and 3.
        statesAllowed.clear(4);
        statesAllowed.clear(2);

        Dimension size = new Dimension(12, 109);
        for (int k=0; k<5; k++) {
            if (statesAllowed.get(k)) dimensions[k] = size;
        }
        setDimensions(dimensions[0]);

        // States 3 and 1 join at the south edge, 3 pixels up, and state 1 is also one pixel left.
        juncturePoint[3] = RelativeLocation.SOUTH;
        juncturePoint[1] = RelativeLocation.SOUTH;
        yOffset[3] = -3;
        yOffset[1] = -3;
        xOffset[1] = -1;

        // The viewport is one pixel shorter than the 10 mL pipette's; the detail size and offset
        // are the same.
        setViewportDimension(new Dimension(15, 19));
        setDetailDimension(new Dimension(60, 80));
        setDetailOffset(40);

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
        // Columns 27..22 and 30..35 are each 5 levels darker than the background, shading the
        // glass outward from the centre.
        for (int k=1; k<=6; k++) {
            g.setColor(new Color(backRed-5*k, backGreen-5*k, backBlue-5*k));
            g.drawLine(28-k, 0, 28-k, 77);
            g.drawLine(29+k, 0, 29+k, 77);
        }

        //liquid
        g.setColor(new Color(liqRed, liqGreen, liqBlue));
        double liquidMax = 78.0;
        double volume = getArchetype().getVolume();
        // Linear mapping: 0.024115 puts the top at y 78 and 0.025996 at y 0. The mark line at y 41
        // corresponds to about 0.02501, since height 37 is 37/78 of the 0.001881 window.
        double height = (volume-0.024115)/0.0018809999999999973*liquidMax;
        int pHeight =  (int)Math.round(liquidMax-height);

        int[] meniscus = {0,0,1,1,2,4};
        g.fillRect(22, pHeight, 14, (int)height+1);
        // Columns nearer the walls start up to 4 pixels higher and are darker per step, clamped at
        // 0.
        for (int k=0; k<=5; k++) {
            int newRed = liqRed-5*(k+1);
            int newGreen = liqGreen-5*(k+1);
            int newBlue = liqBlue-5*(k+1);
            newRed = (newRed<0?0:newRed);
            newGreen = (newGreen<0?0:newGreen);
            newBlue = (newBlue<0?0:newBlue);
            g.setColor(new Color(newRed, newGreen, newBlue));
            int liqHeight = pHeight-meniscus[k];
            if (liqHeight<78) {
                g.drawLine(27-k, liqHeight, 27-k, 78);
                g.drawLine(30+k, liqHeight, 30+k, 78);
            }
        }

        //numbers
        g.setColor(foreColor);
        Font numbers = new Font("Arial", Font.PLAIN, 9);
        g.setFont(numbers);
        g.drawString("25", 24, 40);
        g.drawLine(22, 41, 36, 41);
    }

    /**
     * Paints the pipette's solution volume and mark level, if applicable.
     * @param g Graphics canvas
     */
    public void paintVolume(Graphics g) {
        double volume = getArchetype().getVolume();
        double maxVolume = getArchetype().getMaximumVolume();
        volume = (volume>maxVolume?maxVolume:volume);

        int filled;
        // Lower stem: nothing is drawn at volume 0 or below. Example: 0.002 gives (int)15.89 = 15,
        // a 16-pixel bar from y 89. The cap at 28 keeps the bar from y 76 downward.
        if (volume>0) {
            filled = (int)(volume/0.00365*29);
            filled = (filled>28?28:filled);
            g.fillRect(4, 104-filled, 2, filled+1);
        }
        // These single lines fill the taper between the stem and the bulb as the volume passes
        // each threshold.
        if (volume>=0.00365) {
            g.drawLine(3, 75, 6, 75);
        }
        if (volume>=0.00465) {
            g.drawLine(2, 74, 7, 74);
        }
        if (volume>=0.00642) {
            // Bulb: up to 10 rows rising from y 73, capped at 9 so the top row is y 64.
            filled = (int)((volume-0.00642)/0.016919999999999998*10);
            filled = (filled>9?9:filled);
            g.fillRect(1, 73-filled, 8, filled+1);
        }
        if (volume>=0.02334) {
            // Two short rows at y 63 and 62 close the upper taper once the volume passes 0.02334
            // and 0.02378.
            g.drawLine(2, 63, 7, 63);
        }
        if (volume>=0.02378) {
            g.drawLine(3, 62, 6, 62);
        }
        if (volume>=0.02389) {
            // Upper stem: scaled over the volume from 0.02389 to the maximum and capped at 29, so
            // the bar stays at or below y 32.
            filled = (int)((volume-0.02389)/(maxVolume-0.02389)*30);
            filled = (filled>29?29:filled);
            g.fillRect(4, 61-filled, 2, filled+1);
        }
    }

    public void paintTickMarks(Graphics g) {
        //tick marks
        g.drawLine(4, 51, 5, 51);
    }

    public void drawFlask(Graphics g) {
        //sides
        g.drawLine( 3, 32,  3, 62);
        // The walls at x 3 and 6 bulge symmetrically to x 0 and 9 between y 65 and 73, joined by
        // one-pixel diagonals.
        g.drawLine( 6, 32,  6, 62);
        g.drawLine( 2, 63,  1, 64);
        g.drawLine( 7, 63,  8, 64);
        g.drawLine( 0, 65,  0, 73);
        g.drawLine( 9, 65,  9, 73);
        g.drawLine( 1, 74,  2, 75);
        g.drawLine( 8, 74,  7, 75);
        g.drawLine( 3, 76,  3, 104);
        g.drawLine( 6, 76,  6, 104);
        g.drawLine( 4, 105,  4, 108);
        g.drawLine( 5, 105,  5, 108);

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
        // outermost columns at the bottom.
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
