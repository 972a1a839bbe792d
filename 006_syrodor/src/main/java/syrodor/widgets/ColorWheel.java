/*
 * Maps an integer index to one of four fixed colours, so that graph parts numbered in order share
 * a small, repeating palette.
 */
package syrodor.widgets;

import java.awt.Color;

/**
 * This class is a helper class used to get a Color from a Color wheel.
 * It is used by the Graph components to ensure their choice of colors
 * has some sort of unity.
 */
public class ColorWheel {
    /**
     * Returns a color from a color wheel given an index.
     */
    public static Color getRandomColor(int index) {
        // Indices repeat every four: index 5 gives remainder 1 and so the second colour.
        int modValue = index % 4;
        switch(modValue) {
            case 0:
                return(new Color(52, 0, 140));
            case 1:
                return(new Color(0, 180, 0));
            case 2:
                return(new Color(0, 105, 179));
            case 3:
                return(new Color(214, 69, 57));
            default:
                // Java's % keeps the sign of the dividend, so a negative index gives a negative
                // remainder and reaches this null case.
                return(null);
        }
    }
}
