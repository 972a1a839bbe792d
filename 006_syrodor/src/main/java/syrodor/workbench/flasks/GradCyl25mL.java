/*
 * Draws and hit-tests a 25 mL graduated cylinder in two poses: tilted when the state is 1, and
 * upright in every other state. The constructor fills the inherited per-state size, juncture and
 * offset tables. setState rebuilds a bounding shape from rectangles that copy the hit bands in
 * contains, then shifts it to the current location. getPixelLevel and paintDetailView turn the
 * archetype solution's volume, held in litres, into pixel heights. paintVolume, paintTickMarks and
 * drawFlask draw the small figure, and drawFlask shares its shading colour fields with
 * changeColor.
 */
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
 * Graduated cylinder, 25 mL
 * 
 */
public class GradCyl25mL extends FlaskRenderer {

   public GradCyl25mL(Solution archetype) {
   
      // The inherited statesAllowed, dimensions, juncturePoint and offset tables are filled in
      // only after the superclass constructor has run.
      super(archetype);
      
      // State 3 is not allowed for
      // this glassware
      statesAllowed.clear(3);
            
      // Small size
      Dimension smallDim = new Dimension(23,55);
      // Large size
      Dimension largeDim =  new Dimension(51,50);
      // States 0, 2 and 4 share the upright 23x55 size, and state 1 uses the tilted 51x50 size;
      // the figure starts at the upright size.
      dimensions[0] = smallDim;
      dimensions[2] = smallDim;
      dimensions[4] = smallDim;
      dimensions[1] = largeDim;
      setDimensions(dimensions[0]);
      
      // theta = 90, up
      juncturePoint[4] = RelativeLocation.NORTH;
      // States 4 and 2 join at the top centre, while the tilted state 1 joins at the top-left
      // corner.
      juncturePoint[2] = RelativeLocation.NORTH;
      
      // 45 degrees, up/left
      juncturePoint[1] = RelativeLocation.NORTH_WEST;
      // The tilted pose's juncture is nudged 2 px left and 13 px down from that corner.
      xOffset[1] = -2;
      yOffset[1] = 13;

      // The detail view paints within x 0..52 and y 0..78, so it fits the 60x80 detail size set
      // here.
      this.setViewportDimension(new Dimension(15,17));
      this.setDetailDimension(new Dimension(60,80));
      this.setDetailOffset(40);
   }

   /**
    * Determines if mouse events can be assigned to this piece of glassware
    * when the coordinates (for example, of a click) are at a specific locus
    * (in the coordinates of the parent container, which is the Desktop). 
    *
    * <p>This method uses bit-mapping to improve reaction of rollover region.
    *
    * @param     x The x (horizontal) coordinate of the locus.
    * @param     y The y (vertical) coordinate of the locus.
    * @return    true if the locus can have mouse events assigned; false
    *            otherwise.
    */
   public boolean contains(int x, int y) {
   
      // x and y are compared directly against fixed bands with no shift applied, and both ends of
      // each range are inclusive. For example, (8,20) hits the upright shaft band (x 7..15, y
      // 3..44), but (2,20) misses every band.
      boolean returnValue = false;
      
      // Only state 1 uses the ten stepped diagonal bands of the tilted outline; any other state
      // falls to the upright bands.
      if (this.getState() == 1) {
         // Large
   
            returnValue = (
               (x >= 3 && x <= 10 && y >= 0 && y <= 3) 
            || 
               (x >= 0 && x <= 15 && y >= 4 && y <= 8)
            ||
               (x >= 3 && x <= 20 && y >= 9 && y <= 13)
            ||
               (x >= 9 && x <= 26 && y >= 14 && y <= 19)
            ||
               (x >= 15 && x <= 32 && y >= 20 && y <= 25)
            ||
               (x >= 21 && x <= 37 && y >= 26 && y <= 30)
            ||
               (x >= 26 && x <= 44 && y >= 31 && y <= 33)
            ||
               (x >= 29 && x <= 50 && y >= 34 && y <= 38)
            ||
               (x >= 33 && x <= 45 && y >= 39 && y <= 43)
            ||
               (x >= 35 && x <= 40 && y >= 44 && y <= 49)
            );
      }
      else {
         // Small
         returnValue = (
             (x >= 5 && x <= 16 && y >= 0 && y <= 2)
          ||
             (x >= 7 && x <= 15 && y >= 3 && y <=44)
          ||
             (x >= 6 && x <= 16 && y >= 45 && y <=48)
          ||
             (x >= 3 && x <= 19 && y >= 49 && y <= 51)
          ||
             (x >= 0 && x <= 22 && y >= 52 && y <= 54)
         );
      }

      return returnValue;
   }
   
   public void setState(int state) {
      
      // The superclass call comes first so that getState below already reports the new state.
      super.setState(state);
         
      // Set up the drawable shape
      boundingShape = new IShape();
   
      // Each rectangle covers the same pixels as a band in contains; for example,
      // Rectangle(3,0,8,4) spans x 3..10 and y 0..3.
      if (this.getState() == 1) {
         boundingShape.addRegion(new Rectangle(3,0,8,4));
         boundingShape.addRegion(new Rectangle(0,4,16,5));
         boundingShape.addRegion(new Rectangle(3,9,18,5));
         boundingShape.addRegion(new Rectangle(9,14,18,6));
         boundingShape.addRegion(new Rectangle(15,20,18,6));
         boundingShape.addRegion(new Rectangle(21,26,17,5));
         boundingShape.addRegion(new Rectangle(26,31,19,3));
         boundingShape.addRegion(new Rectangle(29,34,22,5));
         boundingShape.addRegion(new Rectangle(33,39,13,5));
         boundingShape.addRegion(new Rectangle(35,44,6,6));
      }
      else {
         boundingShape.addRegion(new Rectangle(5,0,12,3));
         boundingShape.addRegion(new Rectangle(7,3,9,42));
         boundingShape.addRegion(new Rectangle(6,45,11,4));
         boundingShape.addRegion(new Rectangle(3,49,17,3));
         boundingShape.addRegion(new Rectangle(0,52,23,3));
      }
      // The regions are laid out from the figure's own corner and then moved by the current getX
      // and getY.
      boundingShape.translate(this.getX(),this.getY());

   }
  
  /** 
    * Fetches the level of liquid in pixels. 
    */
   public int getPixelLevel() {
   
      // Get volume & max volume
      double volume = getArchetype().getVolume();
      // Volumes are in litres, so 0.02375 is 23.75 mL.
      double maxVolume = getArchetype().getMaximumVolume();
      
      // Limit to max volume
      volume = volume > maxVolume ? maxVolume : volume;
      // Set minimum volume, so there'll be 
      // 5 mL when `empty'.
      if (volume < 0.005) {
         // Anything under 5 mL counts as 5 mL, which places the empty level at pixel 43.
         volume = 0.005;
      }
      else if (volume >= 0.02375) { // 23.75 ml
         // Volumes are capped at 23.75 mL, so the result runs from 43 down to 13. For example,
         // 14.375 mL gives round(0.5 * 30) = 15 and returns 28.
         volume = 0.02375;
      }
      
      // Determine value
      int height = (int)Math.round(((volume - 0.005) 
                                                     / 0.01875) * 30.0);
                                                     // 30 pixels = 18.75 ml
      
      // Flip graphic coordinates into cylinder coordinates
      return 43 - height;
   }
   
      
   /**
    * Paints the magnified detail view of the liquid level.
    *
    * @param     canvas The graphics canvas on which to draw.
    */
   public void paintDetailView(Graphics canvas) {
      

      // Selection wins over rollover, and rollover wins over the plain foreground colour for the
      // glass lines and marks.
      Color glass;

      if (this.isSelected()) {
         glass = getSelectedColor();
      }
      else if (this.isRollover()) {
         glass = getRolloverColor();
      }
      else {
         glass = this.getForegroundColor();
      }

      // The tube shading starts from the desktop background and darkens by 5 per step, reaching 50
      // below it at the eleventh step.
      Color background = getDesktop().getBackground();
      int bgRed = background.getRed();
      int bgGreen = background.getGreen();
      int bgBlue = background.getBlue();
     
      Color liq = getArchetype().getColor();
      int liqR = liq.getRed();
      int liqG = liq.getGreen();
      int liqB = liq.getBlue();

      // The glass walls are single lines at x 11 and x 46, running the full 78-pixel height.
      canvas.setColor(glass);
      
      // Draw left & right lips
      canvas.drawLine(11,0,11,77); 
      canvas.drawLine(46,0,46,77);

      // Shading
      for (int i = 0; i <= 10; i++) {
         canvas.setColor(new Color(bgRed - i * 5, bgGreen - i * 5, bgBlue - i * 5));
         // Columns 22 down to 12 and 35 up to 45 each take one shade, so both walls darken
         // outward.
         canvas.drawLine(22 - i,0,22 - i,77); // Line i at left
         canvas.drawLine(35 + i,0,35 + i,77); // and right
      }
         
      // Find liquid level, if any
      double volume = getArchetype().getVolume();
      
      // Define meniscus
      int[] meniscus = {0,0,1,1,1,2,2,3,3,4,5,7}; // dy

      // Base
      int baseR = 194;
      // The stand colour brightens by 5 in red and green per column in the loops below, and blue
      // stays 0.
      int baseG = 189;
      int baseB = 0;
      int[] base = {1,3,5,11,18,23}; // dy

      // Numbers
      Font numbers = new Font("Arial",Font.PLAIN,9);
      // These metrics are reused by the middle volume branch to right-align the numbers at x 25.
      FontMetrics fm = canvas.getFontMetrics(numbers);
      
      // Empty (or very little liquid inside)
      if (volume < 0.005) {
    
         // Fill with liquid
         // Draw miniscus surface
         // Draw base of cylinder
         
         //Liquid fill
         double height = (volume / 0.005) * 42.0; // 42 pixels = 0.005
         // Below 5 mL the surface rises 42 px per 5 mL from the bottom at 78. For example, 2.5 mL
         // gives a height of 21 and a surface at y 57.
         int pHeight = (int)Math.round(78.0 - height);
         canvas.setColor(new Color(liqR,liqG,liqB));
         // The fill is one pixel taller than the computed height, so even a tiny volume shows a
         // line at the bottom.
         canvas.fillRect(12,pHeight,34,(int)height+1);
                    
         // Miniscus surface: parallax view        
         if (volume > 0.000030) {
            // The meniscus is drawn only above 0.03 mL, using all twelve meniscus entries. Each
            // column is 4 darker than the last, clamped at 0, and rises meniscus[i] above the
            // surface, up to 7 px at the wall.
            for (int i = 0; i < 12; i++) {
               // Compute color
               int newR = liqR - ((i + 1) * 4);
               int newG = liqG - ((i + 1) * 4);
               int newB = liqB - ((i + 1) * 4);
               newR = newR < 0 ? 0 : newR;
               newG = newG < 0 ? 0 : newG;
               newB = newB < 0 ? 0 : newB;
               
               // Draw line
               canvas.setColor(new Color(newR,newG,newB));
               canvas.drawLine(23 - i,pHeight - meniscus[i],23 - i,78); // Line i at left
               canvas.drawLine(34 + i,pHeight - meniscus[i],34 + i,78); // and right
            }
         }           
         // Graduation marks: 
         // Increment of 1mL, numbering every 5 mL
         canvas.setColor(glass);
         canvas.setFont(numbers);
         
         // Marks sit every 8 px from y 70 up to y 6 for 1 to 9 mL. Only 5 mL gets a long line from
         // x 12 and a label placed 3 px above it.
         int x = 0;
         int y = 0;
         int xPos;
         for (int i = 1;  i < 10 ; i ++) {
   
            y = 78 - (i * 8);
  
            // No numbers on small tick marks
            if ((i % 5) == 0) {
               x = 12;
               String number = Integer.toString(i);
               fm = canvas.getFontMetrics(numbers);
               xPos = fm.stringWidth(number);
               canvas.drawString(number,25-xPos,y-3);
            }
            else {
               x = 35;
            }

            // Draw line
            canvas.drawLine(x,y,45,y); // Line i at left
         }

         // Cylinder base
         for (int i = 0; i <= 5; i++) {
            // Stand feet at columns 5..10 and 52..47 start base[i] px above the bottom, so the
            // outermost column is 1 px tall and the innermost is 23 px tall.
            canvas.setColor(new Color(baseR,baseG,baseB));
            canvas.drawLine(5 + i,78 - base[i],5 + i,77); // Line i at left
            canvas.drawLine(52 - i,78 - base[i],52 - i,77); // and right
         }
         for (int i = 0; i <= 11; i++) {
            // Columns 11..22 form the left stand face from y 55, brightening by 5 per column.
            canvas.setColor(new Color(baseR + (i * 5),baseG + (i * 5),baseB));
            canvas.drawLine(11 + i,55,11 + i,77); // Line i at left
         }
         for (int i = 0; i <= 7; i++) {
            // The right stand face has only 8 columns, 46 down to 39.
            canvas.setColor(new Color(baseR + (i * 5),baseG + (i * 5),baseB));
            canvas.drawLine(46 - i,55,46 - i,77); // Line i at right
         }
         
         // Base plate
         canvas.setColor(new Color(249,244,0));
         // The plate strip and the dark line at x 38 are drawn last, so they sit on top of the
         // gradient.
         canvas.fillRect(23,55,5,25);
         canvas.setColor(new Color(200,196,0));
         canvas.drawLine(38,55,38,77);
      }
   

      // Non-zero volume less than 23.75 ml
      else if (volume >= 0.005 && volume < 0.02375) {
         // Fill with liquid
         // Draw meniscus surface
         //Draw base of cylinder
         
         // Fill tube area
         canvas.setColor(liq);
         // In this range the surface stays fixed at y 38, and the scale and stand scroll under it
         // instead.
         canvas.fillRect(22,38,14,40);

         // Miniscus surface: parallax view 
         for (int i = 0; i <= 10; i++) {
            // Compute color
            int newR = liqR - ((i + 1) * 5);
            int newG = liqG - ((i + 1) * 5);
            int newB = liqB - ((i + 1) * 5);
            newR = newR < 0 ? 0 : newR;
            newG = newG < 0 ? 0 : newG;
            newB = newB < 0 ? 0 : newB;
            
            // Draw line
            canvas.setColor(new Color(newR,newG,newB));
            // Only eleven meniscus entries are used here, and each line runs from the raised
            // surface to y 78.
            canvas.drawLine(22 - i,38 - meniscus[i],22 - i,78); // Line i at left
            canvas.drawLine(35 + i,38 - meniscus[i],35 + i,78); // and right
         }
      
         // Graduations - 8 pixels = 1 mL
         int viewY = (int)Math.round(((volume - 0.005) / 0.01875) * 151); // 23.75 ml - 5 ml = 18.75 ml -> 151 pixels
         // viewY is the scroll offset, with 151 px per 18.75 mL (about 8 px per mL). For example,
         // 10 mL gives round(0.2667 * 151) = 40; exactly 5 mL would give 0 and is raised to 1.
         viewY = (viewY < 1) ? 1 : viewY;
         
         int y = 0;
         canvas.setColor(glass);

         // Show graduations....tick every 1 mL; 
         // Increment of 1mL, numbering every 5 mL
         int ctr = viewY - 1;
         // The loop leaves first at 0 until ctr reaches a non-zero multiple of 8. Because viewY is
         // at least 1, that is the first whole-millilitre mark at or above viewY; viewY 40 stops
         // at 40, and viewY 41 stops at 48.
         int first = 0;
         
         while (first == 0) {
         
            ctr++;
            // Start with the first 1 mL marker
            if ((ctr % 8) == 0) {
               first = ctr;
            }  
         }
         
         int numML = 0;
         int xPos = 0;
         canvas.setFont(numbers);
         // First onscreen graduation
         for (; ctr <= viewY + 78; ctr += 8) {
               
            // Map into screen coordinates
            y = 77 - (ctr - viewY);
            // Each step of 8 px is one millilitre. With viewY 40, ctr 40 lands at y 77 as the
            // labelled 5 mL mark, and ctr 48 lands at y 69 as 6 mL.
            numML = ctr / 8;
            // Marks above 25 mL are skipped even when they would fall on screen.
            if (numML <= 25) {

               // No numbers on small tick marks
               if ((numML % 5) == 0) {
                  // Draw line
                  canvas.drawLine(12,y,45,y); // Line i at left
                  String number = Integer.toString(numML);
                  // This uses the metrics taken at the start of the method, which were built from
                  // the same font.
                  xPos = fm.stringWidth(number);
                  canvas.drawString(number,25-xPos,y-3);
               }
               else {
                  canvas.drawLine(35,y,45,y); // Line i at left
               }
            }

         }
      
         //Cylinder stand (onscreen?)
         if (viewY <= 23) {
   
            // Cylinder base
            canvas.setColor(new Color(baseR,baseG,baseB));
            // The stand shows only while viewY is 23 or less, and it is pushed down by viewY - 1.
            // At viewY 1 it matches the empty view exactly.
            for (int i = 0; i <= 5; i++) {
               y = 78 - base[i] + (viewY - 1);
               // Foot columns pushed below y 77 are skipped. At viewY 23 only the innermost column
               // (base 23) still lands at y 77.
               if (y <= 77) {  // On screen?
                  canvas.drawLine(5 + i,y,5 + i,77); // Line i at left
                  canvas.drawLine(52 - i,y,52 - i,77); // and right
               }
            }
            
            // The stand top follows the scroll; for example, viewY 23 puts it at y 77.
            y = 55 + (viewY - 1);
            
            for (int i = 0; i <= 11; i++) {
               canvas.setColor(new Color(baseR + (i * 5),baseG + (i * 5),baseB));
               canvas.drawLine(11 + i,y,11 + i,77); // Line i at left
            }
            
            // Base plate
            canvas.setColor(new Color(249,244,0));
            // The plate height shrinks as the stand scrolls down, so it always ends at the bottom
            // edge.
            canvas.fillRect(23,y,5,78-y);
            
            // On this side ten columns (46..37) are brightened, rather than eight as in the empty
            // view.
            for (int i = 0; i <= 9; i++) {
               canvas.setColor(new Color(baseR + (i * 5),baseG + (i * 5),baseB));
               canvas.drawLine(46 - i,y,46 - i,77); // Line i at right
            }
            
            canvas.setColor(new Color(200,196,0));
            canvas.drawLine(38,y,38,77);
         }
         
      }

      // Full liquid, to neck
      else {
         
         // Fill with liquid to neck
         // Fill neck to 25 mL
         // Add markings
                  
         // Liquid fill
         double height = ((volume - 0.02375) / 0.005000000000000001) * 36.0; // 36 pixels above 23.75 ml
         // At or above 23.75 mL the surface starts at y 36 and rises 36 px per 5 mL. At 23.75 mL
         // the fill runs from y 36 for 43 px, and 25 mL lifts the surface about 9 px.
         int pHeight = (int)Math.round(36.0 - height);
         canvas.setColor(new Color(liqR,liqG,liqB));
         canvas.fillRect(12,pHeight,34,(int)height+43);
                    
         // Miniscus surface: parallax view        
         for (int i = 0; i <= 10; i++) {
           
            // Compute color
            int newR = liqR - ((i + 1) * 5);
            int newG = liqG - ((i + 1) * 5);
            int newB = liqB - ((i + 1) * 5);
            newR = newR < 0 ? 0 : newR;
            newG = newG < 0 ? 0 : newG;
            newB = newB < 0 ? 0 : newB;

            // Draw line
            canvas.setColor(new Color(newR,newG,newB));
            // Here the meniscus lines stop at y 77 instead of 78.
            canvas.drawLine(22 - i,pHeight - meniscus[i],22 - i,77); // Line i at left
            canvas.drawLine(35 + i,pHeight - meniscus[i],35 + i,77); // and right
   
         }
         // Graduation marks: 8pixels = 1 mL, starting at 19
         canvas.setColor(glass);
         canvas.setFont(numbers);
         
         int x;
         // This fixed scale shows 19 to 25 mL at y 75, 67, down to 27, and only 20 and 25 mL get
         // long labelled marks.
         for (int i = 1;  i <= 7 ; i ++) {
   
            int numML = 18 + i;
            int y = 75 - (8 * (i-1));
  
            // No numbers on small tick marks
            if ((numML % 5) == 0) {
               x = 12;
               String number = Integer.toString(numML);
               fm = canvas.getFontMetrics(numbers);
               int xPos = fm.stringWidth(number);
               canvas.drawString(number,25-xPos,y-3);
            }
            else {
               x = 35;
            }

            // Draw line
            canvas.drawLine(x,y,45,y); // Line i at left
         }
      }
    
      
      return;

   }

   
   /** Draws the volume indicator for the format derived from a pen drawing. */ 


   public void paintVolume(Graphics canvas) {
      
      // In the tilted pose, volume above 2.7 mL fills up to 27 diagonal rows. Each row is a
      // 10-pixel line moved one pixel up and left from the row below, so a full cylinder's top row
      // sits at y 9.
      if (this.getState() == 1) {

         // Large
         
         double volume = getArchetype().getVolume();
         double maxVolume = getArchetype().getMaximumVolume();

         // Upper: 2.7mL
         if (volume > 0.0027) {
            int height = (int)Math.round(((volume - 0.0027) 
                                     / (maxVolume - 0.0027)) * 27);
            for (int i = 0; i < height; i++) {
               canvas.drawLine(31 - i,35 - i,41 - i,35 - i);
            }
         }      
         // Lower: .158mL
         if (volume > 0.000158) {
            // The height is capped at 10, and the switch falls through on purpose so that each
            // size also draws every narrower row below it. For example, height 5 draws the rows at
            // y 37, 38 and 39.
            int height = (int)Math.round(((volume / .00158) * 10));
            height = height > 10 ? 10 : height; 
            switch (height) {
               case 10:
                  canvas.drawLine(32,36,41,36);
               case 9:
               case 8:
               case 7:
               case 6:
               case 5:
                  canvas.drawLine(33,37,40,37);
               case 4:
               case 3:
                  canvas.drawLine(34,38,39,38);
               case 2:
               case 1:
                  canvas.drawLine(35,39,38,39);
                  break;
            }
         }     
         
         // The one-pixel tip at y 40 appears only from 0.2 mL upward.
         if (volume >= 0.0002) {
            canvas.drawLine(36,40,37,40);      
         }
      }
      
      else {
   
         // Small


         
         double volume = getArchetype().getVolume();
         double maxVolume = getArchetype().getMaximumVolume();
      
         // Limit to max volume
         volume = volume > maxVolume ? maxVolume : volume;
         
         // The upright fill scales the capped volume to 46 px. Half the maximum gives 23 rows,
         // filling x 8..14 from y 27 to 49.
         int height = (int)Math.round((volume 
                                                   / (maxVolume)) * 46);
                                                   
         canvas.fillRect(8,Math.round(50-height),7,Math.round(height));
         // A single pixel at each inner wall, one row above the fill, marks the surface edge.
         canvas.drawLine(8,49-height,8,49-height);         
         canvas.drawLine(14,49-height,14,49-height);         
                           
      }
   }
   
   /**
    * Draws the tick marks on the graduated cylinder, shown in the 
    * pen shape (using drawLine() calls rather than a polygon).
    */
   public void paintTickMarks(Graphics canvas) {
      // In the upright pose, marks at 48, 46 and 44 and a long mark at 42 come first. The loop
      // then adds short marks every 2 px, with a long mark after every four, so long marks fall at
      // 32, 22, 12 and 2.
      if (this.getState() != 1) {
      // Small
      
         canvas.drawLine(13,48,13,48);
         canvas.drawLine(13,46,13,46);
         canvas.drawLine(13,44,14,44);
         canvas.drawLine(11,42,14,42);      
         
         // Four short marks followed by one long mark, repeated
         int y = 40;
         for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
               canvas.drawLine(13,y,14,y);
               y -= 2;
            }
            canvas.drawLine(11,y,14,y);      
            y -= 2;
            
         }
      }
      else {
         // The five wider strokes are the long tilted marks, and the single pixels and two-pixel
         // steps after them are the short marks between.
         canvas.drawLine(33,33,36,30);
         canvas.drawLine(28,27,30,25);
         canvas.drawLine(22,22,25,19);
         canvas.drawLine(17,16,19,14);
         canvas.drawLine(11,11,14,8);
         
         canvas.drawLine(39,35,39,35);
         canvas.drawLine(38,33,38,33);
         canvas.drawLine(36,32,37,31);
         canvas.drawLine(34,29,34,29);
         canvas.drawLine(32,28,33,27);
         canvas.drawLine(31,26,31,26);
         canvas.drawLine(28,24,29,23);
         canvas.drawLine(27,22,27,22);
         canvas.drawLine(25,21,25,21);
         canvas.drawLine(23,18,23,18);
         canvas.drawLine(21,17,22,16);
         canvas.drawLine(20,15,20,15);
         canvas.drawLine(17,13,18,12);
         canvas.drawLine(16,11,16,11);
         canvas.drawLine(14,10,15,9);

      }
   }
   
    
   /**
    * Draws the graduated cylinder, shown in the pen shape.
    * In addition, this graphic adds the `shade' lines along the base of
    * the tool.
    * 
    * @param    canvas  The graphics context in which to draw.
    */
   public void drawFlask(Graphics canvas) {
   
      // The outline is drawn in whatever colour the canvas already holds; only the stand below
      // sets its own colours.
      if (this.getState() != 1) {
         //Small Graduated cylinder

         // Need to add shading lines through graphic...
         // Base

         canvas.drawLine(5,0,15,0);
         canvas.drawLine(16,1,16,1);
         canvas.drawLine(15,2,15,50);
         canvas.drawLine(14,50,7,50);
         canvas.drawLine(7,49,7,3);
         canvas.drawLine(6,2,5,1);
         
         // Red and green are reset before each run so every redraw starts from the same shade. The
         // blue field is never assigned, so it stays 0.
         drawBaseR = 189;
         drawBaseG = 186;

         // Set the starting base color
         canvas.setColor(new Color(drawBaseR,drawBaseG,drawBaseB));
    
         canvas.drawLine(0,54,0,54);    
         // Twenty-two steps across columns 0..22 raise red from 189 to exactly 255 and green to
         // 252, so the stand brightens from left to right.
         changeColor(canvas);
         canvas.drawLine(1,53,1,54);    
         changeColor(canvas);
         canvas.drawLine(2,52,2,54);    
         changeColor(canvas);
         canvas.drawLine(3,51,3,54);    
         changeColor(canvas);
         canvas.drawLine(4,51,4,54);    
         changeColor(canvas);
         canvas.drawLine(5,49,5,54);    
         
         int x = 6;
         for (x = 6; x <= 10; x++) {            
            changeColor(canvas);
            canvas.drawLine(x,45,x,54);    
            
         }
         for (x = 11; x <= 13; x++) {
            changeColor(canvas);
            canvas.drawLine(x,51,x,54);    
         }
         for (x = 14; x <= 16; x++) {
            changeColor(canvas);
            canvas.drawLine(x,45,x,54);    
         }
         changeColor(canvas);
         canvas.drawLine(17,49,17,54);    
         changeColor(canvas);
         canvas.drawLine(18,51,18,54);    
         changeColor(canvas);
         canvas.drawLine(19,52,19,54);    
         changeColor(canvas);
         canvas.drawLine(20,52,20,54);    
         changeColor(canvas);
         canvas.drawLine(21,53,21,54);    
         changeColor(canvas);
         canvas.drawLine(22,54,22,54);    

   
      }

      else {
         // Large graduated cylinder

         // Need to add shading lines through graphic...
         canvas.drawLine(0,7,7,0);
         canvas.drawLine(8,1,42,35);
         canvas.drawLine(42,36,37,41);
         canvas.drawLine(36,41,5,10);
         canvas.drawLine(4,9,3,9);
         canvas.drawLine(2,8,0,8);
         

         // Base: begin mostly in shade
         drawBaseR = 189;
         // The tilted stand takes 18 steps across columns 32..50, ending at red 243 and green 240.
         drawBaseG = 186;

         canvas.setColor(new Color(drawBaseR,drawBaseG,drawBaseB));

         canvas.drawLine(32,38,32,38);
         changeColor(canvas);
         canvas.drawLine(33,37,33,39);
         changeColor(canvas);
         canvas.drawLine(34,36,34,40);

         changeColor(canvas);
         // Columns 35 and 38 to 41 are drawn in two segments, leaving gaps in the stand's outline.
         canvas.drawLine(35,35,35,42);
         canvas.drawLine(35,45,35,49);

         changeColor(canvas);
         canvas.drawLine(36,36,36,48);

         changeColor(canvas);
         canvas.drawLine(37,37,37,47);
         
         changeColor(canvas);
         canvas.drawLine(38,32,38,33);
         canvas.drawLine(38,38,38,46);

         changeColor(canvas);
         canvas.drawLine(39,31,39,34);
         canvas.drawLine(39,39,39,45);

         changeColor(canvas);
         canvas.drawLine(40,31,40,35);
         canvas.drawLine(40,39,40,44);
         
         changeColor(canvas);
         canvas.drawLine(41,32,41,36);
         canvas.drawLine(41,38,41,43);

         changeColor(canvas);
         canvas.drawLine(42,33,42,42);

         changeColor(canvas);
         canvas.drawLine(43,34,43,41);

         changeColor(canvas);
         canvas.drawLine(44,34,44,40);

         changeColor(canvas);
         canvas.drawLine(45,35,45,39);

         changeColor(canvas);
         canvas.drawLine(46,35,46,38);

         changeColor(canvas);
         canvas.drawLine(47,34,47,37);

         changeColor(canvas);
         canvas.drawLine(48,34,48,36);

         changeColor(canvas);
         canvas.drawLine(49,34,49,35);

         changeColor(canvas);
         canvas.drawLine(50,34,50,34);

      }
        
   }
  
   /**
    * This internal method increments the red and green components of
    * the color used to shade the base.
    */

   protected void changeColor(Graphics canvas) {
      // Both steps come from the static deltas, so every instance shades by the same amount, and
      // the sum is clamped at 255.
      drawBaseR += deltaR;
      drawBaseG += deltaG;

      drawBaseR = drawBaseR > 255 ? 255 : drawBaseR;
      drawBaseG = drawBaseG > 255 ? 255 : drawBaseG;

      canvas.setColor(new Color(drawBaseR,drawBaseG,drawBaseB));
   }   
    
   // Color used for brush strokes
   private int drawBaseR = 0;
   /**
    * These values carry over between changeColor calls, and only drawFlask resets red and green.
    */
   private int drawBaseG = 0;
   private int drawBaseB = 0;
   /**
    * Shared by all instances, with 3 added per shading step.
    */
   private static int deltaR = 3;
   private static int deltaG = 3;   
  
}
