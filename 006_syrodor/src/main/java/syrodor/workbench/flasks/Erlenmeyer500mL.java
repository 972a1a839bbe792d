/*
 * Renders a conical flask from hand-placed pixel lines in two layouts: one used when getState() is
 * 1, drawn diagonally across a 70 by 70 area, and an upright one used for every other state, 51 by
 * 69. setState rebuilds the hit region from rectangles, and contains tests the same rectangles as
 * inclusive bands in local coordinates. drawFlask, paintTickMarks and paintVolume paint the
 * outline, the graduations and the contents. paintVolume(Graphics) turns the solution's volume
 * into a level from 0 to 100 and passes it to paintVolume(Graphics, int); when solids are present
 * it blends their colours and draws a mound through drawPortion. Every branch reads getState(), so
 * a layout's rectangles, bands and line tables must be changed together.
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
 * All drawing below uses coordinates relative to the flask's top-left corner; only boundingShape
 * is shifted by getX() and getY().
 */
public class Erlenmeyer500mL extends FlaskRenderer{

    /** Creates a new instance of Erlenmeyer500mL */
    public Erlenmeyer500mL(Solution s) {
        // The superclass constructor runs first, so the per-state arrays changed below already
        // exist when they are written.
        super(s);
        // Clears bit 3 of statesAllowed and leaves every other bit as the superclass set it.
        statesAllowed.clear(3);
        // The upright outline reaches x 50 and y 68 inclusive, so one is added to get the pixel
        // count; for example, x from 0 to 50 is 51 pixels.
        Dimension d = new Dimension(50+1,68+1);
        // The diagonal outline and the contains bands for state 1 reach x 69 and y 69, which is 70
        // pixels each way, hence 68 + 2.
        Dimension d1 = new Dimension(68+2,68+2);

        // Indices 0, 2 and 4 share one Dimension object, so mutating it through any index changes
        // all three.
        dimensions[0] = d;
        dimensions[2] = d;
        dimensions[4] = d;
        dimensions[1] = d1;
        // Starts at the size stored for index 0, the upright size.
        setDimensions(dimensions[0]);

        // Entries are set only for indices 1, 2 and 4; this class never reads juncturePoint,
        // xOffset or yOffset itself.
        juncturePoint[4] = RelativeLocation.NORTH;
        juncturePoint[2] = RelativeLocation.NORTH;
        juncturePoint[1] = RelativeLocation.NORTH_WEST;
        // Index 1 is shifted 2 left and 17 down, index 4 only 2 left, and index 2 keeps whatever
        // the superclass set.
        xOffset[1] = -2;
        yOffset[1] = 17;
        xOffset[4] = -2;
        
    }
    
     /**
      * Hit-tests a point given in the flask's local coordinates, not translated by getX() and
      * getY() as boundingShape is. Each clause is one horizontal band with inclusive bounds and
      * matches one rectangle in setState. For example, in the upright layout (30, 10) falls in the
      * band x 18 to 32, y 5 to 15, so the result is true. A point outside every band, including
      * any negative coordinate, gives false.
      */
     public boolean contains(int x, int y) {
        boolean returnValue = false;
        
        // State 1 uses the diagonal layout's bands; any other state value falls through to the
        // upright bands.
        if (getState() == 1) {
            returnValue = 
                (x>=8 && x<=14 && y>=0 && y<=4) ||
                (x>=3 && x<=19 && y>=5 && y<=9) ||                
                (x>=0 && x<=27 && y>=10 && y<=14) ||
                (x>=5 && x<=38 && y>=15 && y<=19) ||
                (x>=10 && x<=49 && y>=20 && y<=23) ||
                (x>=13 && x<=61 && y>=24 && y<=27) ||
                (x>=15 && x<=66 && y>=28 && y<=31) ||
                (x>=17 && x<=69 && y>=32 && y<=39) ||
                (x>=20 && x<=68 && y>=40 && y<=46) ||
                (x>=23 && x<=61 && y>=47 && y<=55) ||
                (x>=26 && x<=52 && y>=56 && y<=61) ||
                (x>=28 && x<=46 && y>=62 && y<=66) ||
                (x>=32 && x<=41 && y>=67 && y<=69);
               
            
        } else {     
            // The upright bands are symmetric about x 25: the neck (x 18 to 32) widens step by
            // step to the full base (x 0 to 50) between y 53 and 63.
            returnValue = 
                (x>=16 && x<=34 && y>=0 && y<=4) ||
                (x>=18 && x<=32 && y>=5 && y<=15) ||
                (x>=16 && x<=34 && y>=16 && y<=22) ||
                (x>=14 && x<=36 && y>=23 && y<=28) ||               
                (x>=11 && x<=39 && y>=29 && y<=34) ||
                (x>=8 && x<=42 && y>=35 && y<=40) ||
                (x>=5 && x<=45 && y>=41 && y<=46) ||
                (x>=2 && x<=48 && y>=47 && y<=52) ||
                (x>=0 && x<=50 && y>=53 && y<=63) ||
                (x>=1 && x<=49 && y>=64 && y<=68);
        }  
        return returnValue;
    }
    
    /**
     * Every call discards the old region and builds a new IShape, so repeated calls don't pile up
     * rectangles.
     */
    public void setState(int s){
        super.setState(s);        
        // getState() is read after super.setState, so the region follows the state the superclass
        // actually stored, not necessarily s.
        boundingShape = new IShape();
        
        // Each Rectangle here is the same band as in contains, written as (x, y, width, height)
        // with width = right - left + 1; for example, band x 8 to 14, y 0 to 4 becomes (8, 0, 7,
        // 5).
        if (getState() == 1) {
            boundingShape.addRegion(new Rectangle(8,0,7,5));
            boundingShape.addRegion(new Rectangle(3,5,17,5));
            boundingShape.addRegion(new Rectangle(0,10,28,5));
            boundingShape.addRegion(new Rectangle(5,15,34,5));
            boundingShape.addRegion(new Rectangle(10,20,40,4));
            boundingShape.addRegion(new Rectangle(13,24,49,4));
            boundingShape.addRegion(new Rectangle(15,28,52,4));
            boundingShape.addRegion(new Rectangle(17,32,53,8));
            boundingShape.addRegion(new Rectangle(20,40,49,7));
            boundingShape.addRegion(new Rectangle(23,47,39,9));
            boundingShape.addRegion(new Rectangle(26,56,27,6));
            boundingShape.addRegion(new Rectangle(28,62,19,5));
            boundingShape.addRegion(new Rectangle(32,67,10,3));           
        } else {
            boundingShape.addRegion(new Rectangle(16, 0, 19, 5));
            boundingShape.addRegion(new Rectangle(18, 5, 15, 11));
            boundingShape.addRegion(new Rectangle(16, 16, 19, 7));
            boundingShape.addRegion(new Rectangle(14, 23, 23, 6));
            boundingShape.addRegion(new Rectangle(11, 29, 29, 6));
            boundingShape.addRegion(new Rectangle(8, 35, 35, 6));
            boundingShape.addRegion(new Rectangle(5, 41, 41, 6));
            boundingShape.addRegion(new Rectangle(2, 47, 47, 6));             
            boundingShape.addRegion(new Rectangle(0,53,51,11));
            boundingShape.addRegion(new Rectangle(1,64,49,5));           
        }
        
        // The rectangles are built in local coordinates, then moved to the flask's current
        // position. The region is built only here, so it holds the position of the last setState
        // call.
        boundingShape.translate(getX(), getY());
    }

     /**
      * Always false for this flask.
      */
     public boolean isDetailSupported(){
        return false;
    } 

     
      /**
       * Converts the solution's volume to a whole level from 0 to 100 and fills that many levels
       * of liquid, using the colour already set on the canvas. If any species in state "s" is
       * present, it then draws a heap of solid on the bottom in a blended colour and restores the
       * canvas colour. Colour is restored only on that path, because the liquid pass never changes
       * it.
       */
      public void paintVolume(Graphics canvas) {
        int lines;
        int lineOffset;
        int lineStep;
        // Multiplying by 100 before dividing by the maximum gives a percentage; the threshold
        // below compares against this scaled value, so it passes when the raw volume is at least
        // 0.0002.
        double volume = getArchetype().getVolume() * 100;
        double maxVolume = getArchetype().getMaximumVolume();
        // Example: volume 250 in a maximum of 500 gives 25000 / 500 = 50, so level 50. A volume of
        // 1 gives 100 / 500 = 0.2, which rounds to 0.
        lines = (int) Math.round(volume / maxVolume);
             
         //
         //  Paint the solution volume.
         //          
                    
        if (volume >= .02) {
            // In state 1 the bottom pixel row is drawn for any volume over the threshold, even
            // when the level rounds to 0 and the table draws nothing.
            if (getState() == 1) {
                canvas.drawLine(35, 68, 39, 68);
            } else {
                // The upright table has no cases below 3, so a small but nonzero volume is raised
                // to 3 and shows the two lowest rows.
                lines = (lines < 3) ? 3 : lines;
            }
        }
        // Levels above 100 have no case in either table, so they are capped and a full flask is
        // drawn instead of nothing.
        lines = (lines > 100) ? 100 : lines;

        // Level 0, and negative levels from a volume below zero, match no case and draw no liquid.
        paintVolume(canvas, lines);
        
         //
         //  Paint solids, if any
         //

        double sum = 0;
        // First pass: total the moles of every species whose state string is "s"; this sum scales
        // both the colour weights and the size of the heap.
        for (int i = 0; i < getArchetype().getSpeciesCount(); i++) {
            SpeciesNode current = getArchetype().getSpeciesAt(i);            
            // Exact string comparison, so only the lowercase "s" counts as solid.
            if (current.getArchetype().getState().equals("s")){
                sum += current.getMoles();
            }
        }
        
        // Zero or negative totals skip the solid drawing entirely and leave the canvas colour
        // untouched.
        if (sum > 0) {
            double r;
            double g;
            double b;
            double scale;
            // The caller's colour is saved here and put back at the end of this block.
            Color temp = canvas.getColor();
            
            // The blend starts from a mid grey, and each coloured solid subtracts the complement
            // of its own colour from it.
            r = 192;
            g = 192;
            b = 192;
            scale = 0;
                        
            for (int i=0; i < getArchetype().getSpeciesCount(); i++){
                SpeciesNode sn = getArchetype().getSpeciesAt(i);
                Species s = sn.getArchetype();
                // Solids whose standard colour concentration is 0 add nothing to the blend, but
                // their moles still count in sum and in the heap size.
                if (s.getState().equals("s") && s.getStandardColorConcentration() != 0){
                    // Each solid's share of all solids weights its saturation; for example, 0.2
                    // mol out of 0.5 gives 0.4.
                    scale = sn.getMoles() / sum;                         
                    float hue = s.getHue() / 360.0F;
                    // Saturation is stored out of 100 and is scaled by the share, then capped at
                    // 1, the top of the HSB range; hue is out of 360 and value out of 100.
                    float saturation = (float) s.getSaturation() * (float) scale / 100;
                    saturation = (saturation > 1) ? 1 : saturation;
                    float value = s.getValue() / 100.0F;
                    Color c = Color.getHSBColor(hue, saturation, value);
                    // Subtracts 255 minus each channel. Example: one pure red solid (255, 0, 0)
                    // leaves r at 192 and drives g and b to 192 - 255 = -63, which the clamps
                    // below raise to 0.
                    r -= (255 - c.getRed());
                    g -= (255 - c.getGreen());
                    b -= (255 - c.getBlue());                    
                }
            }
            
            // Several solids can push a channel below zero; Color rejects negative components, so
            // each is clamped to 0. Channels never rise above 192, so no upper clamp is needed.
            r = (r < 0) ? 0 : r;
            g = (g < 0) ? 0 : g;
            b = (b < 0) ? 0 : b;
            
            canvas.setColor(new Color((int) r, (int)g, (int)b));

            // One heap level per 0.01 mol, capped at 80 and then divided by 3, so the heap level
            // is at most 26. Example: 0.5 mol gives 50, then 16.
            lines = (int)Math.round(sum / .01);
            lines = (lines > 80) ? 80 : lines;
            // Integer division truncates: 80 / 3 is 26, and anything below 3 becomes 0, which
            // draws no heap.
            lines /= 3;            
            lineOffset = 4;
            lineStep = 1;

            // The upright layout fills 7 levels below the heap instead of 4 and steps down two
            // levels per portion instead of one.
            if (getState() != 1) {
                lineOffset = 7;
                lineStep = 2;                            }
            
            // Fills the solid colour with the liquid table from the bottom up to a few levels
            // below the heap level; a negative result matches no case and fills nothing. Example
            // in state 1: heap level 16 fills levels up to 12.
            paintVolume(canvas,lines-lineOffset);
        
            int portion;
                    
            // Draws at most four portions, from portion 1 at the heap level downward, stopping
            // early once the level reaches 0. Example upright with level 16: drawPortion at 16,
            // 14, 12 and 10 with portions 1 to 4, each wider than the one above, giving a mound.
            for (portion = 1; (lines > 0) && (portion < 5); portion++, lines-=lineStep){
                drawPortion(canvas, lines, portion);
            }
         
            // Restores the colour saved before the solid drawing so later painting isn't tinted.
            canvas.setColor(temp);
            
        }

    }
     
     
    /**
     * Fills a level by relying on switch fall-through: entry at case n draws the row for n and
     * every row below it down to the bottom, since no case ends in break. Where the flask is
     * wider, several levels share one row. A level with no matching case, including 0, negatives
     * and anything above 100, draws nothing. The solid heap also reuses this method with its own
     * level.
     */
    public void paintVolume(Graphics canvas, int lines) {
        if (getState() == 1) {
        
            // In state 1 each drawn row is horizontal across the diagonal outline; the rows run
            // from y 18 at level 100 down to y 68.
            switch (lines){
                
                case(100):  canvas.drawLine(9, 18, 33, 18);      
                case(99):   canvas.drawLine(10, 19, 35, 19);
                case(98):   canvas.drawLine(11, 20, 38, 20);
                case(97):   canvas.drawLine(12, 21, 40, 21);
                case(96):   canvas.drawLine(13, 22, 46, 22);                
                // Labels listed out of numeric order still work, because a switch jumps to the
                // matching label and then falls through the statements below it.
                case(94):
                case(95):   canvas.drawLine(13, 23, 46, 23);
                case(92): 
                case(93):          canvas.drawLine(14, 24, 49, 24);
                case(90):
                case(91):          canvas.drawLine(14, 25, 52, 25);
                case(88):
                case(89):          canvas.drawLine(15, 26, 55, 26);
                case(86):
                case(87):          canvas.drawLine(15, 27, 58, 27);
                case(83):
                case(84):                
                case(85):   canvas.drawLine(16, 28, 61, 28);
                case(79):
                case(80):
                case(81):
                case(82):   canvas.drawLine(16, 29, 63, 29);
                case(76):
                case(77):
                case(78):   canvas.drawLine(17, 30, 64, 30);
                case(72):
                case(73):
                case(74):
                case(75):   canvas.drawLine(17, 31, 65, 31);
                case(69):
                case(70):
                case(71):   canvas.drawLine(18, 32, 67, 32);
                case(65):
                case(66):
                case(67):
                case(68):   canvas.drawLine(18, 33, 67, 33);
                case(61):
                case(62):
                case(63):
                case(64):   canvas.drawLine(19, 34, 67, 34);
                case(58):
                case(59):
                case(60):   canvas.drawLine(19, 35, 68, 35);
                case(54):
                case(55):
                case(56):
                case(57):   canvas.drawLine(20, 36, 68, 36);
                case(50):
                case(51):
                case(52): 
                case(53):   canvas.drawLine(20, 37, 68, 37);
                case(47):
                case(48):
                case(49):   canvas.drawLine(20, 38, 68, 38);
                case(43):
                case(44):
                case(45):
                case(46):   canvas.drawLine(21, 39, 68, 39);                
                case(40):
                case(41):
                case(42):   canvas.drawLine(21, 40, 67, 40);
                case(36):
                case(37):
                case(38):
                case(39):   canvas.drawLine(22, 41, 66, 41);
                case(33):
                case(34):
                case(35):   canvas.drawLine(22, 42, 65, 42);
                case(30):
                case(31):
                case(32):   canvas.drawLine(22, 43, 64, 43);
                case(27):
                case(28):
                case(29):   canvas.drawLine(23, 44, 63, 44);
                case(25):
                case(26):   canvas.drawLine(23, 45, 62, 45);
                case(22):
                case(23):
                case(24):   canvas.drawLine(23, 46, 61, 46);
                case(20):
                case(21):   canvas.drawLine(24, 47, 60, 47);
                case(18):
                case(19):   canvas.drawLine(24, 48, 59, 48);
                case(16):
                case(17):   canvas.drawLine(24, 49, 58, 49);
                case(14):
                case(15):   canvas.drawLine(25, 50, 57, 50);
                case(13):   canvas.drawLine(25, 51, 56, 51);
                case(11):
                case(12):   canvas.drawLine(25, 52, 55, 52);
                case(10):   canvas.drawLine(26, 53, 54, 53);
                case(8):
                case(9):    canvas.drawLine(26, 54, 53, 54);
                case(7):    canvas.drawLine(26, 55, 52, 55);
                case(6):    canvas.drawLine(27, 56, 51, 56);
                case(5):    canvas.drawLine(27, 57, 50, 57);
                case(4):    canvas.drawLine(27, 58, 49, 58);
                // Level 3 draws two rows and level 2 draws two rows, so the lowest levels cover
                // more than one row each where the body is narrow.
                case(3):    canvas.drawLine(28, 59, 48, 59);
                            canvas.drawLine(28, 60, 47, 60);
                case(2):    canvas.drawLine(28, 61, 46, 61);
                            canvas.drawLine(29, 62, 45, 62);
                // Level 1 draws the final six rows, the narrow tip of the diagonal outline; every
                // higher level falls through to these as well.
                case(1):    canvas.drawLine(29, 63, 44, 63);
                            canvas.drawLine(30, 64, 43, 64);
                            canvas.drawLine(31, 65, 42, 65);
                            canvas.drawLine(32, 66, 41, 66);
                            canvas.drawLine(33, 67, 40, 67);
                            canvas.drawLine(35, 68, 39, 68);                        
            }
            
        } else {
        
            // Upright layout: rows at the top of the neck are drawn several per level, and lower
            // rows in the wide base take several levels per row. The lowest case is 3, which is
            // why the caller raises small volumes to 3.
            switch (lines) {
                // Level 100 fills from y 5, just under the rim, all the way down to y 67.
                case 100: canvas.drawLine(19, 5, 31, 5);
                          canvas.drawLine(19, 6, 31,6);
                case 99:  canvas.drawLine(19,7,31,7);
                          canvas.drawLine(19,8,31,8);
                          canvas.drawLine(19,9,31,9);
                          canvas.drawLine(19,10,31,10);
                case 98:  canvas.drawLine(19,11,31,11);
                          canvas.drawLine(19,12,31,12);
                          canvas.drawLine(19,13,31,13);
                          canvas.drawLine(19,14,31,14);
                case 97:  canvas.drawLine(19,15,31,15);
                          canvas.drawLine(19,16,31,16);
                          canvas.drawLine(18,17,32,17);
                          canvas.drawLine(18,18,32,18);                          
                case 96:  canvas.drawLine(18,19,32,19);
                          canvas.drawLine(18,20,32,20);
                          canvas.drawLine(17,21,33,21);
                case 95:  canvas.drawLine(17,22,33,22);
                          canvas.drawLine(17,23,33,23);
                case 94:  canvas.drawLine(16,24,34,24);
                          canvas.drawLine(16,25,34,25);
                case 93:  canvas.drawLine(16,26,34,26);
                          canvas.drawLine(15,27,35,27);
                case 92:  canvas.drawLine(15,28,35,28);
                case 91:  canvas.drawLine(15,29,35,29);
                          canvas.drawLine(14,30,36,30);
                case 90:  canvas.drawLine(14,31,36,31);
                case 89:  canvas.drawLine(13,32,37,32);
                case 88:  canvas.drawLine(13,33,37,33);
                case 87:  canvas.drawLine(12,34,38,34);
                case 86:  canvas.drawLine(12,35,38,35);
                case 85:  canvas.drawLine(11,36,39,36);
                case 84:  canvas.drawLine(11,37,39,37);                
                case 82:
                case 83:  canvas.drawLine(10,38,40,38);
                case 81:  canvas.drawLine(10,39,40,39);
                case 79:
                case 80:  canvas.drawLine(9,40,41,40);  
                case 78:  canvas.drawLine(9,41,41,41);              
                case 76:
                case 77:  canvas.drawLine(8,42,42,42);
                case 74:
                case 75:  canvas.drawLine(8,43,42,43);    
                case 72:
                case 73:  canvas.drawLine(7,44,43,44);
                case 70:
                case 71:  canvas.drawLine(7,45,43,45);
                case 68:
                case 69:  canvas.drawLine(6,46,44,46);
                case 66:
                case 67:  canvas.drawLine(6,47,44,47);
                case 64:
                case 65:  canvas.drawLine(5,48,45,48);
                case 61:
                case 62:
                case 63:  canvas.drawLine(5,49,45,49);
                case 59:
                case 60:  canvas.drawLine(4,50,46,50);
                case 56:
                case 57:
                case 58:  canvas.drawLine(4,51,46,51);                
                case 53:
                case 54:
                case 55:  canvas.drawLine(3,52,47,52);
                case 50:
                case 51:
                case 52:  canvas.drawLine(3,53,47,53);
                case 47:
                case 48:
                case 49:  canvas.drawLine(2,54,48,54);
                case 44:
                case 45:
                case 46:  canvas.drawLine(2,55,48,55);
                case 40:
                case 41:
                case 42:
                case 43:  canvas.drawLine(2,56,48,56);
                case 37:
                case 38:
                case 39:  canvas.drawLine(1,57,49,57);
                case 33:
                case 34:
                case 35:
                case 36:  canvas.drawLine(1,58,49,58);
                case 30:
                case 31:
                case 32:  canvas.drawLine(1,59,49,59);
                case 26:
                case 27:
                case 28:
                case 29:  canvas.drawLine(1,60,49,60);
                case 22: 
                case 23: 
                case 24:
                case 25:  canvas.drawLine(1,61,49,61);
                case 19:
                case 20:
                case 21:  canvas.drawLine(1,62,49,62);
                case 15:
                case 16: 
                case 17:
                case 18:  canvas.drawLine(2,63,48,63);
                case 12:
                case 13: 
                case 14: canvas.drawLine(2,64,48,64);
                case 8: 
                case 9:   
                case 10:
                case 11: canvas.drawLine(3,65,47,65);
                case 5: 
                case 6: 
                case 7: canvas.drawLine(4,66,46,66); 
                case 3: 
                case 4: canvas.drawLine(5,67,45,67);
            }                                      
        }
    }  
    
    /**
     * Draws one horizontal line of the solid heap. lines selects the row, and portion, from 1 to
     * 4, widens the line by a fixed step per unit, between 4 and 6 pixels per side depending on
     * the row. Unlike paintVolume every case ends in break, so exactly one row is drawn. A level
     * with no case draws nothing. The only caller passes levels of at most 26.
     */
    private void drawPortion(Graphics canvas, int lines, int portion) {
        if (getState() == 1){
            // In the state 1 branch, the left end moves left by 3 to 5 pixels per portion and the
            // right end moves right by 2 to 5, so some rows widen unevenly.
            switch (lines){  
               
                    // Level 1 draws the whole tip of the diagonal layout, and only its top row
                    // depends on portion.
                    case 1:  canvas.drawLine(33-portion, 63, 44, 63);
                             canvas.drawLine(30, 64, 43, 64);
                             canvas.drawLine(31, 65, 42, 65);
                             canvas.drawLine(32, 66, 41, 66);
                             canvas.drawLine(33, 67, 40, 67);
                             // Both endpoints are the same, so this draws a single pixel.
                             canvas.drawLine(35, 68, 35, 68);
                    break;
                    // Example: portion 2 at level 2 draws from x 32 to 42 on row 61.
                    case 2: canvas.drawLine(36-2*portion, 61, 38+2*portion, 61);
                            canvas.drawLine(33-portion, 62, 41+portion, 62);
                    break;
                    case 3: canvas.drawLine(40-3*portion, 59, 36+3*portion, 59);
                            canvas.drawLine(36-2*portion, 60, 39+2*portion, 60);
                    break;
                    case 4: canvas.drawLine(39-3*portion, 58, 37+3*portion, 58);
                    break;
                    case 5: canvas.drawLine(39-3*portion, 57, 38+3*portion, 57);
                    break;
                    case 6: canvas.drawLine(39-3*portion, 56, 39+3*portion, 56);
                    break;
                    case 7: canvas.drawLine(38-3*portion, 55, 40+3*portion, 55);
                    break;
                    case 8: 
                    case 9: canvas.drawLine(38-3*portion, 54, 41+3*portion, 54);
                    break;
                    case 10: canvas.drawLine(38-3*portion, 53, 42+3*portion, 53);
                    break;
                    case 11:
                    case 12: canvas.drawLine(37-3*portion, 52, 43+3*portion, 52);
                    break;
                    case 13: canvas.drawLine(37-3*portion, 51, 44+3*portion, 51);
                    break;
                    case 14:
                    case 15: canvas.drawLine(41-4*portion, 50, 41+4*portion, 50);
                    break;
                    case 16:
                    case 17: canvas.drawLine(40-4*portion, 49, 42+4*portion, 49);
                    break;
                    case 18:
                    case 19: canvas.drawLine(40-4*portion, 48, 43+4*portion, 48);                    
                    break;
                    case 20:
                    case 21: canvas.drawLine(40-4*portion, 47, 44+4*portion, 47);                    
                    break;
                    case 22:
                    case 23:
                    case 24: canvas.drawLine(39-4*portion, 46, 45+4*portion, 46);                    
                    break;
                    case 25:                    
                    case 26: canvas.drawLine(39-4*portion, 45, 46+4*portion, 45);                    
                    break;
                    case 27:
                    case 28:
                    case 29: canvas.drawLine(43-5*portion, 44, 43+5*portion, 44);
                    break;
                    case 30:
                    case 31:
                    case 32: canvas.drawLine(43-5*portion, 43, 43+5*portion, 43);
                    break;
                    case 33:
                    case 34:
                    case 35: canvas.drawLine(43-5*portion, 42, 43+5*portion, 42);
                    break;
                    case 36:
                    case 37:
                    case 38:
                    case 39: canvas.drawLine(42-5*portion, 41, 42+4*portion, 41);
                    break;
                    case 40:
                    case 41:
                    case 42: canvas.drawLine(43-5*portion, 40, 43+5*portion, 40);
                    break;
                    case 43:
                    case 44:
                    case 45:
                    case 46: canvas.drawLine(42-5*portion, 39, 42+4*portion, 39);
                    break;
                    case 47:
                    case 48:
                    case 49: canvas.drawLine(42-5*portion, 38, 42+4*portion, 38);
                    break;
                    case 50:
                    case 51:
                    case 52:
                    case 53: canvas.drawLine(42-5*portion, 37, 42+4*portion, 37);
                    break;
                    case 54:
                    case 55:
                    case 56:
                    case 57: canvas.drawLine(43-5*portion, 36, 43+5*portion, 36);
                    break;                    
                    case 58:
                    case 59:
                    case 60: canvas.drawLine(43-5*portion, 35, 43+5*portion, 35);
                    break;
                    case 61:
                    case 62:
                    case 63:
                    case 64: canvas.drawLine(44-5*portion, 34, 44+4*portion, 34);
                    break;
                    case 65:
                    case 66:
                    case 67:
                    case 68: canvas.drawLine(43-5*portion, 33, 43+5*portion, 33);
                    break;    
                    case 69:
                    case 70:
                    case 71: canvas.drawLine(42-5*portion, 32, 42+4*portion, 32);
                    break;
                    case 72:
                    case 73:
                    case 74:
                    case 75: canvas.drawLine(43-5*portion, 31, 43+5*portion, 31);
                    break;
                    case 76:
                    case 77:
                    case 78: canvas.drawLine(44-5*portion, 30, 44+4*portion, 30);
                    break;
                    case 79:
                    case 80: canvas.drawLine(43-5*portion, 29, 43+5*portion, 29);
                    break;
           }              
        } else {
            // Upright heap rows are roughly centred on x 25, the flask's axis. Levels 1 and 2 have
            // no case, matching the liquid table's lowest case of 3.
            switch (lines){
                case 3:
                case 4:                    
                    // Example: portion 1 draws x 20 to 30 on the bottom row 67; portion 4 would
                    // reach x 5 to 45, the full inside width of that row.
                    canvas.drawLine(25-5*portion, 67, 25+5*portion, 67);
                    break;                                        
                case 5:
                case 6:
                case 7:                    
                    canvas.drawLine(24-5*portion, 66, 26+5*portion, 66);
                    break;                    
                case 8:   
                case 9:
                case 10:
                case 11:                    
                    canvas.drawLine(23-5*portion, 65, 27+5*portion, 65);
                    break;                                        
                case 12:
                case 13:
                case 14:                    
                    canvas.drawLine(22-5*portion, 64, 28+5*portion, 64);
                    break;                    
                case 15:   
                case 16:
                case 17:
                case 18:                    
                    canvas.drawLine(22-5*portion, 63, 28+5*portion, 63);
                    break;                                        
                case 19:
                case 20:
                case 21:                    
                    canvas.drawLine(25-6*portion, 62, 25+6*portion, 62);
                    break;                    
                case 22:   
                case 23:
                case 24:
                case 25:                    
                    canvas.drawLine(25-6*portion, 61, 25+6*portion, 61);
                    break;                                        
                case 26:
                case 27:
                case 28:               
                case 29:
                    canvas.drawLine(25-6*portion, 60, 25+6*portion, 60);
                    break;
                case 30:
                case 31:
                case 32:
                    canvas.drawLine(25-6*portion, 59, 25+6*portion, 59);
                    break;
                case 33:
                case 34:
                case 35:
                case 36:
                    canvas.drawLine(25-6*portion, 58, 25+6*portion, 58);
                    break;        
                case 37:
                case 38:
                case 39:              
                    canvas.drawLine(25-6*portion, 57, 25+6*portion, 57);
                    break;            
                case 40:
                case 41:
                case 42:
                case 43:
                    canvas.drawLine(22-5*portion, 56, 28+5*portion, 56);
                    break;    
                case 44:
                case 45:
                case 46:
                    canvas.drawLine(22-5*portion, 55, 28+5*portion, 55);
                    break;    
                case 47:
                case 48:
                case 49:
                    canvas.drawLine(22-5*portion, 54, 28+5*portion, 54);
                    break;    
                case 50:
                case 51:
                case 52:
                    canvas.drawLine(23-5*portion, 53, 27+5*portion, 53);
                    break;    
                case 53:
                case 54:
                case 55:
                    canvas.drawLine(23-5*portion, 52, 27+5*portion, 52);
                    break;    
                case 56:
                case 57:
                case 58:
                    canvas.drawLine(24-5*portion, 51, 26+5*portion, 51);
                    break; 
                case 59:
                case 60:
                    canvas.drawLine(24-5*portion, 50, 26+5*portion, 50);
                    break; 
                case 61:
                case 62:
                case 63:
                    canvas.drawLine(25-5*portion, 49, 25+5*portion, 49);
                    break; 
                case 64:
                case 65:
                    canvas.drawLine(25-5*portion, 48, 25+5*portion, 48);
                    break;           
                case 66:
                case 67:
                    canvas.drawLine(22-4*portion, 47, 28+4*portion, 47);
                    break;           
                case 68:
                case 69:
                    canvas.drawLine(22-4*portion, 46, 28+4*portion, 46);
                    break;           
                case 70:
                case 71:
                    canvas.drawLine(23-4*portion, 45, 27+4*portion, 45);
                    break;           
                case 72:
                case 73:
                    canvas.drawLine(23-4*portion, 44, 27+4*portion, 44);
                    break;           
                case 74:
                case 75:
                    canvas.drawLine(24-4*portion, 43, 26+4*portion, 43);
                    break;           
                case 76:
                case 77:
                    canvas.drawLine(24-4*portion, 42, 26+4*portion, 42);
                    break;           
                case 78:
                    canvas.drawLine(25-4*portion, 41, 25+4*portion, 41);
                    break;           
                case 79:
                case 80:
                    canvas.drawLine(25-4*portion, 40, 25+4*portion, 40);
                    break;           
            }      
        }            
    }

    /**
     * Draws graduation marks on the current canvas colour. In state 1 they are short diagonal
     * strokes. Upright they alternate long and short horizontal ticks, with a "500" label.
     */
    public void paintTickMarks(Graphics canvas) {

        // The nine diagonal strokes alternate longer and shorter marks, like the upright ticks.
        if (getState() == 1) { 
           
          canvas.drawLine(18, 21, 22, 17);
          canvas.drawLine(31, 29, 32, 28);
          canvas.drawLine(33, 37, 37, 33);
          canvas.drawLine(39, 38, 41, 36);
        
          canvas.drawLine(40, 43, 44, 39);
          canvas.drawLine(44, 43, 46, 41);        
          canvas.drawLine(44, 47, 48, 43);
          canvas.drawLine(48, 48, 50, 46);
          canvas.drawLine(48, 52, 52, 48);
        
        } else {
                
            // Long ticks span x 22 to 28 and short ones x 25 to 28, all ending at the same right
            // edge; rows at y 19 and 34 are further apart than those lower down, where the body is
            // wider.
            canvas.drawLine(22, 19, 28, 19);       
            canvas.drawLine(25, 34, 28, 34);
            canvas.drawLine(22, 41, 28, 41);       
            canvas.drawLine(25, 46, 28, 46);
            canvas.drawLine(22, 50, 28, 50);
            canvas.drawLine(25, 53, 28, 53);
            canvas.drawLine(22, 56, 28, 56);
            canvas.drawLine(25, 59, 28, 59);
            canvas.drawLine(22, 62, 28, 62);
           
            // A new Font is created on every paint and left set on the canvas afterwards, so later
            // text drawn on this Graphics uses it unless reset.
            Font numbers = new Font("Arial", Font.PLAIN, 9);
            canvas.setFont(numbers);
            canvas.drawString("500", 3, 64);
        }
    }

    /**
     * Draws the outline in the current canvas colour, the same way each time for a given state;
     * the per-state dimensions from the constructor bound these lines.
     */
    public void drawFlask(Graphics canvas) {
        
        // The diagonal outline is a chain of short segments, each ending one pixel before the next
        // begins, so editing one segment can leave a gap or an overlap with its neighbour.
        if (getState()==1){ 
                        
            // Starts at the left of the rim, runs over the top, along the upper side and round to
            // the tip at (39, 69), then back along the lower side to (0, 12).
            canvas.drawLine(1,   11,   11,  1);
            canvas.drawLine(12,  0,    13,  0);
            canvas.drawLine(14,  1,    14,  4);
            canvas.drawLine(15,  5,    21,  11);
            canvas.drawLine(22,  12,   23,  12);
            canvas.drawLine(24,  13,   25,  13);
            canvas.drawLine(26,  14,   27,  14);
            canvas.drawLine(28,  15,   29,  15);
            canvas.drawLine(30,  16,   31,  16);
            canvas.drawLine(32,  17,   33,  17);
            canvas.drawLine(34,  18,   35,  18);
            canvas.drawLine(36,  19,   38,  19);
            canvas.drawLine(39,  20,   40,  20);
            canvas.drawLine(41,  21,   43,  21);
            canvas.drawLine(44,  22,   46,  22);
            canvas.drawLine(47,  23,   49,  23);
            canvas.drawLine(50,  24,   52,  24);
            canvas.drawLine(53,  25,   55,  25);
            canvas.drawLine(56,  26,   58,  26);
            canvas.drawLine(59,  27,   61,  27);
            canvas.drawLine(62,  28,   63,  28);
            canvas.drawLine(64,  29,   67,  32);        
            canvas.drawLine(68,  33,   68,  34);
            canvas.drawLine(69,  35,   69,  39);
            // This single diagonal segment is the longest edge, from (68, 40) to (40, 68).
            canvas.drawLine(68,  40,   40,  68);            
            canvas.drawLine(39,  69,   35,  69);
            canvas.drawLine(34,  68,   33,  68);
            canvas.drawLine(32,  67,   29,  64);
            canvas.drawLine(28,  63,   28,  62);
            canvas.drawLine(27,  61,   27,  59);
            canvas.drawLine(26,  58,   26,  56);
            canvas.drawLine(25,  55,   25,  53);
            canvas.drawLine(24,  52,   24,  50);
            canvas.drawLine(23,  49,   23,  47);
            canvas.drawLine(22,  46,   22,  44);
            canvas.drawLine(21,  43,   21,  41); 
            canvas.drawLine(20,  40,   20,  39);
                  
            canvas.drawLine(19,  38,   19,  36);
            canvas.drawLine(18,  35,   18,  34);             
            canvas.drawLine(17,  33,   17,  32);
            canvas.drawLine(16,  31,   16,  30);
            canvas.drawLine(15,  29,   15,  28);
            canvas.drawLine(14,  27,   14,  26);
            canvas.drawLine(13,  25,   13,  24);
            canvas.drawLine(12,  23,   12,  22);
            canvas.drawLine(11,  21,   7,   15);
            canvas.drawLine(6,   14,   1,   14);
            canvas.drawLine(0,   13,   0,   12);
        
        } else {
          // Draw top
          canvas.drawLine(16, 0, 34, 0);
          // Each left edge at x has a mirror at 50 - x on the right, such as 16 with 34 and 18
          // with 32, keeping the outline symmetric about x 25; change both together.
          canvas.drawLine(16,1,16,3);
          canvas.drawLine(34,1,34,3);
          canvas.drawLine(17,3,17,4);
          canvas.drawLine(33,3,33,4);
                  
          canvas.drawLine(18, 4,18,16);
          canvas.drawLine(32, 4,32,16);
          
          canvas.drawLine(17,16,17,20);
          canvas.drawLine(33,16,33,20);
          
          canvas.drawLine(16,20,16,23);
          canvas.drawLine(34,20,34,23);
          
          canvas.drawLine(15,23,15,26);
          canvas.drawLine(35,23,35,26);
          
          canvas.drawLine(14,26,14,29);
          canvas.drawLine(36,26,36,29);
          
          canvas.drawLine(13,29,13,31);
          canvas.drawLine(37,29,37,31);
          
          canvas.drawLine(12,31,12,33);
          canvas.drawLine(38,31,38,33);
          
          canvas.drawLine(11,33,11,35);
          canvas.drawLine(39,33,39,35);
          
          canvas.drawLine(10,35,10,37);
          canvas.drawLine(40,35,40,37);
          
          canvas.drawLine(9,37,9,39);
          canvas.drawLine(41,37,41,39);
          
          canvas.drawLine(8,39,8,41);
          canvas.drawLine(42,39,42,41);
          
          canvas.drawLine(7,41,7,43);
          canvas.drawLine(43,41,43,43);
          
          canvas.drawLine(6,43,6,45);
          canvas.drawLine(44,43,44,45);
          
          canvas.drawLine(5,45,5,47);
          canvas.drawLine(45,45,45,47);
          
          canvas.drawLine(4,47,4,49);
          canvas.drawLine(46,47,46,49);
          
          canvas.drawLine(3,49,3,51);
          canvas.drawLine(47,49,47,51);
          
          canvas.drawLine(2,51,2,53);
          canvas.drawLine(48,51,48,53);
          
          canvas.drawLine(1,53,1,56);
          canvas.drawLine(49,53,49,56);
          
          canvas.drawLine(0,56,0,63);
          canvas.drawLine(50,56,50,63);
          
          canvas.drawLine(1,63,1,65);
          canvas.drawLine(49,63,49,65);
          
          canvas.drawLine(2,65,2,66);
          canvas.drawLine(48,65,48,66);
          
          canvas.drawLine(3,66,3,67);
          canvas.drawLine(47,66,47,67);
          
          canvas.drawLine(4,67,4,68);
          canvas.drawLine(46,67,46,68);
          
          // The flat base closes the outline between the two lowest side segments at x 4 and x 46.
          canvas.drawLine(5,68,45,68);          
                                      
        }
    }

      
    
}
