/*
 * Implements a workbench tool showing a bunsen burner with an animated flame above it and, while
 * the tool has focus, up and down buttons that change the flame height. The flame height is the
 * one shared value: incrementFlameHeight and decrementFlameHeight, called from the arrow buttons
 * on press and on each tick of their repeat timers, both go through setFlameHeight, which resizes
 * the Flame component and sets the power of the LogicalBunsenBurner peer. Flame runs its own Swing
 * timer that scrolls a buffer of random noise over a shaded base color, and stopFlame halts it.
 * Focus changes add or remove the control unit and rebuild the layout constraints, and drops are
 * accepted only for flasks whose vessel reports itself burner compatible.
 */
package syrodor.workbench.tools;

import syrodor.chemistry.thermal.LogicalBunsenBurner;
import syrodor.widgets.IShape;
import syrodor.widgets.desktop.IDConstraint;
import syrodor.widgets.desktop.IDFiller;
import syrodor.widgets.desktop.IDesktopComponent;
import syrodor.widgets.desktop.IDesktopComposite;
import syrodor.widgets.desktop.RelativeLocation;
import syrodor.workbench.flasks.GraphicalFlask;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/** A graphical tool representing a bunsen burner.
 */
public class Burner extends GraphicalTool {
    /** Default constructor. Adds the burner and flame graphics, lays them
     *  out and applies the initial flame height.
     */
    public Burner () {
        // Instance field initializers run right after this call returns, in declaration order, so
        // flame, the arrows and controls already exist when the body below uses them.
        super();

        // add graphics to composite
        add(bunsen);
        add(flame);
        
        // Create the constraints and lay out the components
        setLayout();
        anchorComponent(bunsen, RelativeLocation.NORTH);
        // Pushes the starting height of 6 (minFlameHeight + 2) to the flame component and sets the
        // peer's power to 240.
        setFlameHeight(flameHeight);
    }

    /**
     * Clears and rebuilds every constraint, so it must run again whenever a child is added or
     * removed. The constructor, focusGained and focusLost all call it after changing the children.
     */
    protected void setLayout() {
        removeAllConstraints();
        addConstraint(new IDConstraint(bunsen, 
                                       RelativeLocation.NORTH, 
                                       flame, 
                                       RelativeLocation.SOUTH, 
                                       0, 
                                       0));
        // The controls are constrained only while focused, the same state in which focusGained has
        // added them, so the constraint never refers to a child that focusLost has removed.
        if (hasFocus()) {
            addConstraint(new IDConstraint(bunsen, 
                                           RelativeLocation.EAST, 
                                           controls, 
                                           RelativeLocation.EAST, 
                                           -6, 
                                           0));
        }
        // Applies the constraints just built; without it the new set would not affect child
        // positions.
        doLayout();
    }

    /** Return whether the IDesktopComponent can be dropped onto this burner.
     *  Only flasks whose vessel is burner compatible are accepted.
     */    
    public boolean isDropSupported (IDesktopComponent cmp) {
        // Any other component type is rejected, including null, because instanceof is false for
        // null.
        if (cmp instanceof GraphicalFlask) {
            GraphicalFlask flask = (GraphicalFlask)cmp;
            return flask.getPeer().getVessel().isBurnerCompatible();
        } else { 
            return false;
        }
    }

    /** Get the bounding shape of this component.
     */
    public IShape getBoundingShape () {
        // The burner body's shape is in its own coordinates, so it is shifted by the body's
        // position within this composite before the flame strip is added.
        int xOffset = bunsen.getX();
        int yOffset = bunsen.getY();
        IShape region = bunsen.getBoundingShape();
        // Cloned before translating and adding a region, so the BunsenBurner's own shape is not
        // shifted again on every call.
        region = (IShape)region.clone();
        region.translate(xOffset, yOffset);
        // The flame strip starts at y 0 and is flameHeight rows tall at the flame's x, e.g. 8 by 6
        // at start and 8 by 25 at the maximum, so hit testing grows and shrinks with the flame.
        region.addRegion(new Rectangle(flame.getX(), 0, 
                                       flame.getWidth(), flameHeight));
        return region;
    }
    
    /**
     * The guard keeps repeated focus events from adding the controls twice. The controls are added
     * before setLayout so the constraint that setLayout adds refers to a child that is present.
     */
    public void focusGained () {
        if (!hasFocus()) {
            super.focusGained();
            add(controls);
            setLayout();
        }
    }
    
    /**
     * Mirrors focusGained: removes the controls only if focused, then rebuilds the constraints
     * without them.
     */
    public void focusLost () {
        if (hasFocus()) {
            super.focusLost();
            remove(controls);
            setLayout();
        }
    }
    
    /** Increment the flame height. Will yield no effect if the flame height is currently set
     *  to the maximum size.
     */    
    public void incrementFlameHeight () {
        // Steps by one up to maxFlameHeight, e.g. 24 becomes 25, which then disables the up arrow;
        // at 25 the height stays unchanged.
        if (flameHeight < maxFlameHeight){
            setFlameHeight(flameHeight + 1);
        }
        if (flameHeight == maxFlameHeight) {
            up.setEnabled(false);
        }
        // After any increment the height is above zero, so the down arrow is switched back on if
        // the height had reached zero.
        if (down.isEnabled() == false) {
            down.setEnabled(true);
        }
    }
    
    /** Decrement the flame height. Will yield no effect if the flame height is currently
     *  set to zero.
     */
    public void decrementFlameHeight () {
        // Steps down by one to a floor of 0, not minFlameHeight, which only seeds the starting
        // height. Going from 1 to 0 disables the down arrow.
        if (flameHeight > 0) {
            setFlameHeight(flameHeight - 1);
        }
        if (flameHeight == 0) {
            down.setEnabled(false);
        }
        // The height is now below the maximum, so the up arrow is re-enabled if it was greyed out
        // at 25.
        if (up.isEnabled() == false) {
            up.setEnabled(true);
        }
    }
    
    /**
     * Stores the value without clamping; the increment and decrement methods are what keep it
     * within 0 to maxFlameHeight.
     */
    public void setFlameHeight (int f) {
        flameHeight = f;
        flame.setHeight(flameHeight);
        // Power is 40 per unit of height: 0 gives 0, the starting 6 gives 240 and the maximum 25
        // gives 1000.
        getPeer().setPower(10 * 4 * flameHeight);
    }
    
    /** Stops the flame's animation, once the burner has left the workbench. */
    public void stopFlame () {
        // The flame's timer repaints every 100 ms until stopped. The enclosing class may reach the
        // inner class's private timer field.
        flame.timer.stop();
    }

    /**
     * Returns the flask last passed to setFlask, or null if none was set.
     */
    public GraphicalFlask getFlask () {
        return flask;
    }
    
    /**
     * Only stores the reference; nothing else in this class reads or changes it.
     */
    public void setFlask (GraphicalFlask f) {
        flask = f;
    }
    
    /** Get the logical bunsen burner backing this component.
     */
    public LogicalBunsenBurner getPeer () {
        // The same peer object is kept for the component's lifetime, and setFlameHeight is what
        // writes its power.
        return peer;
    }

    private GraphicalFlask flask = null;
    private LogicalBunsenBurner peer = new LogicalBunsenBurner();
    /**
     * Used only to derive the starting flameHeight below.
     */
    private int minFlameHeight = 4;
    /**
     * Upper bound for incrementFlameHeight, and also the row count of the flame's noise buffer,
     * whose index wraps at one less than this value.
     */
    private int maxFlameHeight = 25;
    /**
     * Starts at 6 and must be declared before flame, whose constructor reads it.
     */
    private int flameHeight = minFlameHeight + 2;
    /**
     * Created after the height fields so Flame's constructor sees 6 and 25 instead of default
     * zeros.
     */
    private Flame flame = new Flame();
    /**
     * up and down must be initialized before controls, because BurnerControlUnit's constructor
     * adds them as children.
     */
    private UpArrow up = new UpArrow();
    private DownArrow down = new DownArrow();
    private BunsenBurner bunsen = new BunsenBurner();
    /**
     * Added to this composite only while focused, by focusGained, and removed by focusLost.
     */
    private BurnerControlUnit controls = new BurnerControlUnit();

    /** An IDesktopComponent that draws the animated flame.
     */
    public class Flame extends IDesktopComponent implements ActionListener {
        public Flame () {
            super();
            // Width is fixed at 8; height starts at the outer flameHeight and later follows
            // setFlameHeight.
            setDimensions(8, flameHeight);
            // First painted row for each of the 8 columns. The two middle columns start at row 0
            // and the edges at row 4, so the top of the flame comes to a point.
            columnHeights = new int[] {4, 3, 2, 0, 0, 2, 3, 4};
            
            // Indexed [column][row] with 25 rows. Every row gets noise here, before the timer's
            // first tick and before any paint.
            matrix = new double[getWidth()][maxFlameHeight];
            for (int y = 0; y < maxFlameHeight; y++) {
                resetRow(y);
            }
            
            // fire the animation loop
            timer.start();
        }

        /**
         * Each column gets the baseline color darkened toward the edges. From its first row it
         * fades from near the desktop background into that color over ten rows, and per-pixel
         * noise from the scrolling buffer is added before drawing each pixel.
         */
        public void paintComponent(Graphics canvas) {

            // With shadingMargin 3 this is 9, the number of rows over which a column fades in from
            // its top.
            double yShade = shadingMargin * shadingMargin;

            // For width 8, half is 3.5 and cutoff 0.5, so only the two middle columns, at distance
            // 0.5, keep the full baseline color.
            double half = (getWidth() - 1) / 2.0;
            double cutoff = half - shadingMargin;
            for (int x = 0; x < getWidth(); x++) {
                double r, g, b;
                r = baseline.getRed();
                g = baseline.getGreen();
                b = baseline.getBlue();

                // Distance from the center: columns 0 and 7 get 3.5, so factor 3 subtracts 45 from
                // each channel; columns 2 and 5 get factor 1 and lose 15. Red can go negative here
                // and is clamped later.
                double folded = Math.abs(x - half);
                if (folded > cutoff) {
                    double factor = folded - cutoff;
                    r -= factor * shadingFactor[0];
                    g -= factor * shadingFactor[1];
                    b -= factor * shadingFactor[2];
                }

                // Fetched on every paint, so a change of desktop background shows in the fade on
                // the next repaint.
                Color dColor = getDesktop().getBackground();
                double rDiff = dColor.getRed() - r;
                double gDiff = dColor.getGreen() - g;
                double bDiff = dColor.getBlue() - b;

                // One tenth of the gap to the background, so factor 9 moves a color 90% of the way
                // there.
                rDiff = rDiff / (yShade + 1);
                gDiff = gDiff / (yShade + 1);
                bDiff = bDiff / (yShade + 1);

                // Rows above the column's start height are left unpainted, which shapes the tip.
                int h = columnHeights[x];
                for (int y = h; y < getHeight(); y++) {
                    double rY, gY, bY;
                    rY = r; gY = g; bY = b;
                
                    // Trace with background red 255 and base red 10: rDiff is 24.5, so the first
                    // row gets 10 + 9 × 24.5 = 230.5, and the row nine below gets factor 0 and
                    // plain 10.
                    if ((y - h) <= yShade) {
                        double factor = yShade - y + h;
                        rY += factor * rDiff;
                        gY += factor * gDiff;
                        bY += factor * bDiff;
                    }

                    // The row index wraps at 24, so with mHead 23 and y 5 the buffer row read is
                    // 4. Advancing mHead shifts which noise row every pixel row reads.
                    double noise = matrix[x][(mHead + y) % (maxFlameHeight - 1)];
                    rY += noise;
                    gY += noise;
                    bY += noise;

                    // java.awt.Color rejects int components outside 0 to 255 with an exception, so
                    // the darkening and the noise must be clamped before conversion.
                    rY = (rY < 0) ? 0 : rY;
                    rY = (rY > 255) ? 255 : rY;
                    gY = (gY < 0) ? 0 : gY;
                    gY = (gY > 255) ? 255 : gY;
                    bY = (bY < 0) ? 0 : bY;
                    bY = (bY > 255) ? 255 : bY;

                    // Rounded instead of truncated, so 230.5 becomes 231.
                    int iR = (int)Math.round(rY);
                    int iG = (int)Math.round(gY);
                    int iB = (int)Math.round(bY);
                    canvas.setColor(new Color(iR, iG, iB));
                    canvas.fillRect(x, y, 1, 1);
                }
            }
        }

        /**
         * Fills one buffer row with noise: spread is 31, so each value is 31 × random − 16, in the
         * range −16 up to just below 15, with a mean of −0.5.
         */
        protected void resetRow (int r) {
            double spread = flameVariations + 1.0;
            for (int x = 0; x < getWidth(); x++) {
                double random = Math.random();
                matrix[x][r] = spread * random - 0.5 - spread / 2.0;
            }
        }
        
        /** Return that <code>this</code> component is not draggable.
         */
        public boolean isDraggableFrom (int x, int y) {
            return false;
        }
        
        /**
         * Each tick advances the head one row around the buffer and refills the new head row,
         * which is drawn at the top. Every pixel row then shows the noise previously shown one row
         * below it, so the pattern moves up one pixel per tick.
         */
        public void actionPerformed(ActionEvent ae) {
            int next = (mHead + 1) % (maxFlameHeight - 1);
            resetRow(next);
            mHead = next;
            repaint();
        }
        
        /**
         * Fires actionPerformed every 100 ms, ten frames a second, on the Swing event thread. The
         * constructor starts it and only stopFlame stops it.
         */
        private Timer timer = new Timer(100, this);
        /**
         * Center color before shading, fading and noise.
         */
        private Color baseline = new Color(10, 240, 240);
        private int[] columnHeights;
        
        /**
         * Shading width in columns; its square also sets how many rows the top fade covers.
         */
        private int shadingMargin = 3;
        /**
         * Per-channel darkening for each column step beyond the cutoff, 15 per step.
         */
        private double[] shadingFactor = {15.0, 15.0, 15.0};

        // circular buffer
        private double[][] matrix;
        /**
         * Buffer row drawn at pixel row 0. It stays in 0..23 because it is only ever advanced
         * modulo 24.
         */
        private int mHead = 0;
        /**
         * Widens the noise range: a value of 30 yields about ±16 per channel.
         */
        private double flameVariations = 30.0;
    }
    
    /** A component that draws a bunsen burner.
     */
    public class BunsenBurner extends IDesktopComponent {
        public BunsenBurner () {
            super();
            // Sets the component's size; the regions below describe the opaque stem, pipe band and
            // base.
            setDimensions(48, 61);
           
            // set up the bounding region for this component
            boundingShape.addRegion(new Rectangle(16, 0, 18, 47));
            // With the stem rectangle above, these cover x 16–33 for y 0–46, x 0–33 for y 47–54
            // and x 13–33 for y 55–61, the same areas contains() tests. The two must be changed
            // together.
            boundingShape.addRegion(new Rectangle(0, 47, 34, 8));
            boundingShape.addRegion(new Rectangle(13, 55, 21, 7));
        }
        
        /**
         * Calls super first so that swapColors sees the state just set when it checks rollover and
         * selection.
         */
        public void setRollover (boolean r) {
            super.setRollover(r);
            swapColors();
        }
        
        /**
         * Same ordering as setRollover: store the flag, then repick the palette.
         */
        public void setSelected (boolean s) {
            super.setSelected(s);
            swapColors();
        }
        
        /** Return whether a point is contained within this component.
         */
        public boolean contains (int x, int y) {
            // Hand-written copy of the three bounding regions, with inclusive bounds matching each
            // rectangle's x, y, width and height.
            return (x >= 16 && x <= 33 && y >= 0 && y < 47) ||
                   (x >= 0 && x <= 33 && y >= 47 && y <= 54) ||
                   (x >= 13 && x <= 33 && y > 54 && y < 62);
        }
        
        /**
         * Rollover and selection both pick the light palette, and the normal palette is restored
         * only when neither is set. Every color field is reassigned in both branches.
         */
        private final void swapColors () {
            if (isRollover() || isSelected()) {
                // light
                bunsen1 = lightBunsen1; bunsen2 = lightBunsen2;
                bunsen3 = lightBunsen3; bunsen4 = lightBunsen4;
                bunsen5 = lightBunsen5; bunsen6 = lightBunsen6;
                bunsen7 = lightBunsen7; bunsen8 = lightBunsen8;
                barrelBunsen1 = lightBarrelBunsen1; 
                barrelBunsen2 = lightBarrelBunsen2;
                barrelBunsen3 = lightBarrelBunsen3; 
                barrelBunsen4 = lightBarrelBunsen4;
                barrelBunsen5 = lightBarrelBunsen5;
                barrelBunsen6 = lightBarrelBunsen6;
                redBunsen1 = lightRedBunsen1; redBunsen2 = lightRedBunsen2;
                redBunsen3 = lightRedBunsen3; redBunsen4 = lightRedBunsen4;
                redBunsen5 = lightRedBunsen5; redBunsen6 = lightRedBunsen6;
                greenPipe1 = lightGreenPipe1; greenPipe2 = lightGreenPipe2;
                greenPipe3 = lightGreenPipe3; greenPipe4 = lightGreenPipe4;
                greenPipe5 = lightGreenPipe5; base1 = lightBase1;
                base2 = lightBase2; base3 = lightBase3;
                base4 = lightBase4; base5 = lightBase5;
                base6 = lightBase6; base7 = lightBase7;
                base8 = lightBase8;
                dialBunsen1 = lightDialBunsen1; 
                dialBunsen2 = lightDialBunsen2;
            } else {
                // normal
                bunsen1 = normalBunsen1; bunsen2 = normalBunsen2;
                bunsen3 = normalBunsen3; bunsen4 = normalBunsen4;
                bunsen5 = normalBunsen5; bunsen6 = normalBunsen6;
                bunsen7 = normalBunsen7; bunsen8 = normalBunsen8;
                barrelBunsen1 = normalBarrelBunsen1; 
                barrelBunsen2 = normalBarrelBunsen2;
                barrelBunsen3 = normalBarrelBunsen3; 
                barrelBunsen4 = normalBarrelBunsen4;
                barrelBunsen5 = normalBarrelBunsen5;
                barrelBunsen6 = normalBarrelBunsen6;
                redBunsen1 = normalRedBunsen1; redBunsen2 = normalRedBunsen2;
                redBunsen3 = normalRedBunsen3; redBunsen4 = normalRedBunsen4;
                redBunsen5 = normalRedBunsen5; redBunsen6 = normalRedBunsen6;
                greenPipe1 = normalGreenPipe1; greenPipe2 = normalGreenPipe2;
                greenPipe3 = normalGreenPipe3; greenPipe4 = normalGreenPipe4;
                greenPipe5 = normalGreenPipe5; base1 = normalBase1;
                base2 = normalBase2; base3 = normalBase3;
                base4 = normalBase4; base5 = normalBase5;
                base6 = normalBase6; base7 = normalBase7;
                base8 = normalBase8;
                dialBunsen1 = normalDialBunsen1; 
                dialBunsen2 = normalDialBunsen2;            
            
            }            
        }
                
        /**
         * Paints the burner one pixel column or row at a time with the current palette. Later
         * calls overwrite earlier ones where they overlap.
         */
        public void paintComponent (Graphics g) {
            // draw bunsen burner body
            g.setColor(bunsen1);
            g.drawLine(20, 0, 20, 5);
            g.setColor(bunsen2);
            g.drawLine(21, 0, 21, 5);
            g.setColor(bunsen3);
            g.drawLine(22, 0, 22, 5);
            g.setColor(bunsen4);
            g.drawLine(23, 0, 23, 5);
            g.setColor(bunsen5);
            g.drawLine(24, 0, 24, 5);
            g.setColor(bunsen6);
            g.drawLine(25, 0, 25, 5);
            g.setColor(bunsen7);
            g.drawLine(26, 0, 26, 5);
            g.setColor(bunsen8);
            g.drawLine(27, 0, 27, 5);

            // Barrel columns 21–26 brighten left to right, giving the stem a rounded look.
            g.setColor(barrelBunsen1);
            g.drawLine(21, 6, 21, 42);
            g.setColor(barrelBunsen2);
            g.drawLine(22, 6, 22, 42);
            g.setColor(barrelBunsen3);
            g.drawLine(23, 6, 23, 42);
            g.setColor(barrelBunsen4);
            g.drawLine(24, 6, 24, 42);
            g.setColor(barrelBunsen5);
            g.drawLine(25, 6, 25, 42);
            g.setColor(barrelBunsen6);
            g.drawLine(26, 6, 26, 42);
            
            // The red collar covers rows 38–50 and is drawn after the barrel, so it overwrites the
            // barrel's rows 38–42.
            g.setColor(redBunsen1);
            g.drawLine(21, 38, 21, 50);
            g.setColor(redBunsen2);
            g.drawLine(22, 38, 22, 50);
            g.setColor(redBunsen3);
            g.drawLine(23, 38, 23, 50);
            g.setColor(redBunsen4);
            g.drawLine(24, 38, 24, 50);
            g.setColor(redBunsen5);
            g.drawLine(25, 38, 25, 50);
            g.setColor(redBunsen6);
            g.drawLine(26, 38, 26, 50);

            // The base columns step in height toward the outer edges, forming sloped sides that
            // reach down to row 61.
            g.setColor(base1);
            g.drawLine(13, 61, 13, 61);
            g.drawLine(14, 60, 14, 61);
            g.drawLine(15, 59, 15, 61);
            g.drawLine(16, 58, 16, 61);

            g.setColor(base2);
            g.drawLine(17, 57, 17, 61);
            g.drawLine(18, 55, 18, 61);
            g.drawLine(19, 50, 19, 61);
            g.drawLine(18, 50, 18, 52);
            g.drawLine(17, 50, 17, 52);
            g.drawLine(16, 50, 16, 52);
            g.drawLine(15, 50, 15, 52);
                
            g.setColor(base3);
            g.drawLine(20, 49, 20, 55);
            g.drawLine(20, 59, 20, 61);
            g.drawLine(21, 49, 21, 55);
            g.drawLine(21, 59, 21, 61);
            
            g.setColor(base4);
            g.drawLine(22, 49, 22, 55);
            g.drawLine(22, 59, 22, 61);
            g.drawLine(23, 49, 23, 55);
            g.drawLine(23, 59, 23, 61);
            
            g.setColor(base5);
            g.drawLine(24, 49, 24, 55);
            g.drawLine(24, 59, 24, 61);
            g.drawLine(25, 49, 25, 55);
            g.drawLine(25, 59, 25, 61);
            
            g.setColor(base6);
            g.drawLine(26, 49, 26, 55);
            g.drawLine(26, 59, 26, 61);
            g.drawLine(27, 49, 27, 55);
            g.drawLine(27, 59, 27, 61);
            
            // Column 28 reuses base6 over the full base height.
            g.drawLine(28, 50, 28, 61);
            
            g.setColor(base7);
            g.drawLine(29, 54, 29, 61);
            g.drawLine(30, 56, 30, 61);
            
            g.setColor(base8);
            g.drawLine(31, 58, 31, 61);
            g.drawLine(32, 59, 32, 61);
            g.drawLine(33, 60, 33, 61);
            g.drawLine(34, 61, 34, 61);
            
            g.setColor(dialBunsen1);
            g.drawLine(22, 57, 24, 57);
            g.drawLine(24, 57, 24, 56);
            
            g.setColor(dialBunsen2);
            g.drawLine(25, 57, 26, 57);

            // Fixed black band at columns 13–14, between the pipe and the base; it does not change
            // with rollover.
            g.setColor(Color.black);
            g.drawLine(14, 48, 14, 54);
            g.drawLine(13, 48, 13, 54);
            
            // Five horizontal pipe rows from x 0 to 12, shaded from light at the top to dark at
            // the bottom.
            g.setColor(greenPipe1);
            g.drawLine(0, 49, 12, 49);
            g.setColor(greenPipe2);
            g.drawLine(0, 50, 12, 50);
            g.setColor(greenPipe3);
            g.drawLine(0, 51, 12, 51);
            g.setColor(greenPipe4);
            g.drawLine(0, 52, 12, 52);
            g.setColor(greenPipe5);
            g.drawLine(0, 53, 12, 53);
        }
        
        /**
         * Each field starts from the normal palette, so the first paint before any rollover uses
         * normal colors; swapColors reassigns them later.
         */
        private Color bunsen1 = normalBunsen1, bunsen2 = normalBunsen2,
                      bunsen3 = normalBunsen3, bunsen4 = normalBunsen4,
                      bunsen5 = normalBunsen5, bunsen6 = normalBunsen6,
                      bunsen7 = normalBunsen7, bunsen8 = normalBunsen8,
                      barrelBunsen1 = normalBarrelBunsen1, 
                      barrelBunsen2 = normalBarrelBunsen2,
                      barrelBunsen3 = normalBarrelBunsen3, 
                      barrelBunsen4 = normalBarrelBunsen4,
                      barrelBunsen5 = normalBarrelBunsen5,
                      barrelBunsen6 = normalBarrelBunsen6,
                      redBunsen1 = normalRedBunsen1, redBunsen2 = normalRedBunsen2,
                      redBunsen3 = normalRedBunsen3, redBunsen4 = normalRedBunsen4,
                      redBunsen5 = normalRedBunsen5, redBunsen6 = normalRedBunsen6,
                      greenPipe1 = normalGreenPipe1, greenPipe2 = normalGreenPipe2,
                      greenPipe3 = normalGreenPipe3, greenPipe4 = normalGreenPipe4,
                      greenPipe5 = normalGreenPipe5, base1 = normalBase1,
                      base2 = normalBase2, base3 = normalBase3,
                      base4 = normalBase4, base5 = normalBase5,
                      base6 = normalBase6, base7 = normalBase7,
                      base8 = normalBase8,
                      dialBunsen1 = normalDialBunsen1, 
                      dialBunsen2 = normalDialBunsen2;            
    }
    
    /** A component that includes a control unit for the Burner.
     */
    public class BurnerControlUnit extends IDesktopComposite {
        public BurnerControlUnit () {
            // Fixed 9 by 10 spacer that separates the two arrows vertically.
            IDFiller filler = new IDFiller(9, 10);

            // Add the buttons and constraints
            add(up);
            add(filler);
            add(down);

            RelativeLocation south = RelativeLocation.SOUTH;
            RelativeLocation north = RelativeLocation.NORTH;            
            // The first constraint ties the up arrow above the spacer and the second ties the
            // spacer above the down arrow, stacking up, spacer and down.
            IDConstraint t = new IDConstraint(up, south, filler, north, 0, 0);
            IDConstraint b = new IDConstraint(filler, south, down, north, 0, 0);
            
            // Do the layout
            addConstraint(t);
            addConstraint(b);            
            // Lays out once at construction; the stacking never changes afterwards.
            doLayout();
        }
    }
    
    /** A down arrow button used for decrementing the flame height.
     */
    public class DownArrow extends IDesktopComponent 
    implements ActionListener {
        public DownArrow () {
            super();
            // 9 by 8 matches the painted arrow, which spans columns 1–8 and rows 0–7.
            setDimensions(9, 8);
        }

        
        public boolean isDraggableFrom (int x, int y) {
            return false;
        }        
        
        /**
         * Steps once at press, then the timer repeats the step every 100 ms while held. Presses
         * are handled even when disabled, and at height 0 decrementFlameHeight leaves the height
         * unchanged.
         */
        public void mousePressed (int x, int y) {
            downTimer.start();
            decrementFlameHeight();
        }
        
        /**
         * Ends the press-and-hold repeat.
         */
        public void mouseReleased (int x, int y) {
            if (downTimer.isRunning()) { downTimer.stop(); }
        }
        
        /**
         * Also ends the repeat when the pointer leaves, so the height does not keep dropping after
         * the pointer moves away without a release.
         */
        public void mouseExited () {
            super.mouseExited();
            if (downTimer.isRunning()) { downTimer.stop(); }
        }
        
        /**
         * Each timer tick is one more step, so holding for one second gives about ten steps after
         * the first.
         */
        public void actionPerformed (ActionEvent ae) {
            decrementFlameHeight();
        }
        
        /**
         * Uses the blue ramp only while the pointer is over the button and the button is enabled;
         * otherwise it uses the gray ramp. The pixel rows narrow downward to form a down arrow.
         */
        public void paintComponent (Graphics g) {
            if (isMouseOver() && isEnabled()) {
                g.setColor(blueArrow1);
                g.drawLine(2, 0, 2, 0);
                g.drawLine(7, 0, 7, 0);
                g.setColor(blueArrow2);
                g.drawLine(1, 1, 3, 1);
                g.drawLine(6, 1, 8, 1);
                g.setColor(blueArrow3);
                g.drawLine(1, 2, 8, 2);
                g.setColor(blueArrow4);
                g.drawLine(2, 3, 7, 3);                    
                g.setColor(blueArrow5);
                g.drawLine(2, 4, 7, 4);
                g.setColor(blueArrow6);
                g.drawLine(3, 5, 6, 5);
                g.setColor(blueArrow7);
                g.drawLine(3, 6, 6, 6);
                g.setColor(blueArrow8);
                g.drawLine(4, 7, 5, 7);
            } else {
                g.setColor(grayButton1);
                g.drawLine(2, 0, 2, 0);
                g.drawLine(7, 0, 7, 0);
                g.setColor(grayButton2);
                g.drawLine(1, 1, 3, 1);
                g.drawLine(6, 1, 8, 1);
                g.setColor(grayButton3);
                g.drawLine(1, 2, 8, 2);
                g.setColor(grayButton4);
                g.drawLine(2, 3, 7, 3);                    
                g.setColor(grayButton5);
                g.drawLine(2, 4, 7, 4);
                g.setColor(grayButton6);
                g.drawLine(3, 5, 6, 5);
                g.setColor(grayButton7);
                g.drawLine(3, 6, 6, 6);
                g.setColor(grayButton8);
                g.drawLine(4, 7, 5, 7);
            }
        }

        /**
         * Repaints on every call, even when the value is unchanged, so the color switch shows at
         * once.
         */
        public void setEnabled (boolean b) {
            if (b != enabled) {
                enabled = b;
            }
            
            repaint();
        }

        public boolean isEnabled () {
            return enabled;
        }
        
        /**
         * Starts enabled, which matches the starting height of 6.
         */
        private boolean enabled = true;
        /**
         * Repeat timer for press-and-hold; started and stopped only by the mouse handlers.
         */
        private Timer downTimer = new Timer(100, this);
    }
    
    /** An up arrow button used for incrementing the flame height.
     */
    public class UpArrow extends IDesktopComponent 
    implements ActionListener {
        public UpArrow () {
            super();
            // The painted arrow uses rows 0–7 and columns 1–8.
            setDimensions(9, 9);
        }

        
        public boolean isDraggableFrom (int x, int y) {
            return false;
        }        
        
        /**
         * Same press-and-hold scheme as DownArrow: one immediate step, then one more per 100 ms
         * tick. The upper bound in incrementFlameHeight makes extra steps at 25 have no effect.
         */
        public void mousePressed (int x, int y) {
            upTimer.start();
            incrementFlameHeight();
        }
        
        /**
         * Stops the repeat on release.
         */
        public void mouseReleased (int x, int y) {
            if (upTimer.isRunning()) { upTimer.stop(); }
        }
        
        /**
         * Stops the repeat when the pointer leaves.
         */
        public void mouseExited () {
            super.mouseExited();
            if (upTimer.isRunning()) { upTimer.stop(); }
        }
        
        /**
         * One increment per timer tick.
         */
        public void actionPerformed (ActionEvent ae) {
            incrementFlameHeight();
        }
        
        /**
         * Red ramp on hover while enabled, gray otherwise. The rows widen downward from a
         * two-pixel tip at the top, forming an up arrow.
         */
        public void paintComponent (Graphics g) {
            if (isMouseOver() && isEnabled()) {
                g.setColor(redArrow1);
                g.drawLine(4, 0, 5, 0);
                g.setColor(redArrow2);
                g.drawLine(3, 1, 6, 1);
                g.setColor(redArrow3);
                g.drawLine(3, 2, 6, 2);
                g.setColor(redArrow4);
                g.drawLine(2, 3, 7, 3);                    
                g.setColor(redArrow5);
                g.drawLine(2, 4, 7, 4);
                g.setColor(redArrow6);
                g.drawLine(1, 5, 8, 5);
                g.setColor(redArrow7);
                g.drawLine(1, 6, 3, 6);
                g.drawLine(6, 6, 8, 6);
                g.setColor(redArrow8);
                g.drawLine(2, 7, 2, 7);
                g.drawLine(7, 7, 7, 7);
            } else {
                g.setColor(grayButton1);
                g.drawLine(4, 0, 5, 0);
                g.setColor(grayButton2);
                g.drawLine(3, 1, 6, 1);
                g.setColor(grayButton3);
                g.drawLine(3, 2, 6, 2);
                g.setColor(grayButton4);
                g.drawLine(2, 3, 7, 3);                    
                g.setColor(grayButton5);
                g.drawLine(2, 4, 7, 4);
                g.setColor(grayButton6);
                g.drawLine(1, 5, 8, 5);
                g.setColor(grayButton7);
                g.drawLine(1, 6, 3, 6);
                g.drawLine(6, 6, 8, 6);
                g.setColor(grayButton8);
                g.drawLine(2, 7, 2, 7);
                g.drawLine(7, 7, 7, 7);
            }
        }

        /**
         * Repaints on every call so the red or gray choice updates immediately.
         */
        public void setEnabled (boolean b) {
            if (b != enabled) {
                enabled = b;
            }
            
            repaint();
        }

        public boolean isEnabled () {
            return enabled;
        }
        
        private boolean enabled = true;
        /**
         * Repeat timer for press-and-hold on the up arrow.
         */
        private Timer upTimer = new Timer(100, this);
    }

    public static final int GAP = 5;
        
    // Colors for the arrow buttons
    private static final Color redArrow1 = new Color(255, 0, 0);
    private static final Color redArrow2 = new Color(235, 0, 0);
    private static final Color redArrow3 = new Color(215, 0, 0);
    private static final Color redArrow4 = new Color(195, 0, 0);
    private static final Color redArrow5 = new Color(175, 0, 0);
    private static final Color redArrow6 = new Color(155, 0, 0);
    private static final Color redArrow7 = new Color(135, 0, 0);
    private static final Color redArrow8 = new Color(115, 0, 0);
    private static final Color redArrow9 = new Color(95, 0, 0);
    private static final Color redArrow10 = new Color(75, 0, 0);
    
    /**
     * Each blue step drops 20 from 255, like the red ramp. The down arrow paints its rows top to
     * bottom with the first eight entries.
     */
    private static final Color blueArrow1 = new Color(0, 0, 255);
    private static final Color blueArrow2 = new Color(0, 0, 235);
    private static final Color blueArrow3 = new Color(0, 0, 215);
    private static final Color blueArrow4 = new Color(0, 0, 195);
    private static final Color blueArrow5 = new Color(0, 0, 175);
    private static final Color blueArrow6 = new Color(0, 0, 155);
    private static final Color blueArrow7 = new Color(0, 0, 135);
    private static final Color blueArrow8 = new Color(0, 0, 115);
    private static final Color blueArrow9 = new Color(0, 0, 95);
    private static final Color blueArrow10 = new Color(0, 0, 75);

    /**
     * Gray ramp from black, used by both arrows when they are not hovered or are disabled.
     */
    private static final Color grayButton1 = new Color(0, 0, 0);
    private static final Color grayButton2 = new Color(24, 24, 24);
    private static final Color grayButton3 = new Color(30, 30, 30);
    private static final Color grayButton4 = new Color(41, 41, 41);
    private static final Color grayButton5 = new Color(51, 51, 51);
    private static final Color grayButton6 = new Color(62, 62, 62);
    private static final Color grayButton7 = new Color(72, 72, 72);
    private static final Color grayButton8 = new Color(82, 82, 82);
    private static final Color grayButtonShaddow = new Color(42, 42, 42);

    // Colors for the Bunsen burner
    private static final Color normalBunsen1 = new Color(60, 50, 34);
    private static final Color normalBunsen2 = new Color(83, 69, 47);
    private static final Color normalBunsen3 = new Color(106, 88, 57);
    private static final Color normalBunsen4 = new Color(111, 94, 65);
    private static final Color normalBunsen5 = new Color(127, 112, 86);
    private static final Color normalBunsen6 = new Color(142, 122, 88);
    private static final Color normalBunsen7 = new Color(161, 138, 100);
    private static final Color normalBunsen8 = new Color(164, 144, 112);

    /**
     * Barrel shades, darkest for the leftmost column.
     */
    private static final Color normalBarrelBunsen1 = new Color(135, 124, 98);
    private static final Color normalBarrelBunsen2 = new Color(157, 144, 113);
    private static final Color normalBarrelBunsen3 = new Color(184, 171, 133);
    private static final Color normalBarrelBunsen4 = new Color(212, 201, 158);
    private static final Color normalBarrelBunsen5 = new Color(222, 215, 185);
    private static final Color normalBarrelBunsen6 = new Color(232, 229, 195);
    
    private static final Color normalRedBunsen1 = new Color(104, 64, 36);
    private static final Color normalRedBunsen2 = new Color(136, 82, 43);
    private static final Color normalRedBunsen3 = new Color(139, 87, 49);
    private static final Color normalRedBunsen4 = new Color(144, 92, 52);
    private static final Color normalRedBunsen5 = new Color(155, 98, 57);
    private static final Color normalRedBunsen6 = new Color(194, 116, 59);
    
    private static final Color normalGreenPipe1 = new Color(94, 199, 80);
    private static final Color normalGreenPipe2 = new Color(80, 173, 68);
    private static final Color normalGreenPipe3 = new Color(65, 134, 56);
    private static final Color normalGreenPipe4 = new Color(61, 121, 53);
    private static final Color normalGreenPipe5 = new Color(52, 102, 46);
    
    private static final Color normalBase1 = new Color(51, 43, 30);
    private static final Color normalBase2 = new Color(83, 69, 47);
    private static final Color normalBase3 = new Color(106, 88, 57);
    private static final Color normalBase4 = new Color(111, 94, 65);
    private static final Color normalBase5 = new Color(118, 104, 80);
    private static final Color normalBase6 = new Color(123, 103, 71);
    private static final Color normalBase7 = new Color(134, 114, 81);
    private static final Color normalBase8 = new Color(138, 122, 96);

    private static final Color normalDialBunsen1 = new Color(71, 59, 40);
    private static final Color normalDialBunsen2 = new Color(95, 82, 60);
    
    /**
     * Light palette chosen by swapColors during rollover or selection. Most entries are the normal
     * color raised by 15 in each channel, e.g. normalBunsen1 (60, 50, 34) becomes (75, 65, 49).
     */
    private static final Color lightBunsen1 = new Color(75, 65, 49);
    private static final Color lightBunsen2 = new Color(98, 84, 62);
    private static final Color lightBunsen3 = new Color(121, 103, 72);
    private static final Color lightBunsen4 = new Color(126, 109, 81);
    private static final Color lightBunsen5 = new Color(142, 127, 101);
    private static final Color lightBunsen6 = new Color(157, 137, 103);
    private static final Color lightBunsen7 = new Color(176, 153, 115);
    private static final Color lightBunsen8 = new Color(179, 159, 127);

    private static final Color lightBarrelBunsen1 = new Color(150, 139, 113);
    private static final Color lightBarrelBunsen2 = new Color(172, 159, 128);
    private static final Color lightBarrelBunsen3 = new Color(219, 186, 148);
    private static final Color lightBarrelBunsen4 = new Color(247, 216, 175);
    private static final Color lightBarrelBunsen5 = new Color(237, 230, 200);
    private static final Color lightBarrelBunsen6 = new Color(247, 244, 210);

    private static final Color lightRedBunsen1 = new Color(119, 79, 51);
    private static final Color lightRedBunsen2 = new Color(151, 98, 58);
    private static final Color lightRedBunsen3 = new Color(154, 102, 64);
    private static final Color lightRedBunsen4 = new Color(159, 107, 67);
    private static final Color lightRedBunsen5 = new Color(170, 113, 72);
    private static final Color lightRedBunsen6 = new Color(209, 131, 74);

    private static final Color lightGreenPipe1 = new Color(109, 214, 95);
    private static final Color lightGreenPipe2 = new Color(95, 187, 83);
    private static final Color lightGreenPipe3 = new Color(80, 149, 71);
    private static final Color lightGreenPipe4 = new Color(76, 136, 68);
    private static final Color lightGreenPipe5 = new Color(67, 118, 61);

    private static final Color lightBase1 = new Color(66, 58, 45);
    private static final Color lightBase2 = new Color(98, 84, 62);
    private static final Color lightBase3 = new Color(121, 103, 72);
    private static final Color lightBase4 = new Color(126, 109, 80);
    private static final Color lightBase5 = new Color(133, 119, 95);
    private static final Color lightBase6 = new Color(138, 118, 86);
    private static final Color lightBase7 = new Color(149, 129, 96);
    private static final Color lightBase8 = new Color(153, 137, 111);

    private static final Color lightDialBunsen1 = new Color(86, 74, 55);
    private static final Color lightDialBunsen2 = new Color(110, 97, 75);

    private static final Color selectedBunsen1 = new Color(62, 45, 32);
    private static final Color selectedBunsen2 = new Color(86, 63, 44);
    private static final Color selectedBunsen3 = new Color(110, 79, 53);
    private static final Color selectedBunsen4 = new Color(115, 86, 61);
    private static final Color selectedBunsen5 = new Color(130, 104, 82);
    private static final Color selectedBunsen6 = new Color(146, 112, 83);
    private static final Color selectedBunsen7 = new Color(166, 127, 95);
    private static final Color selectedBunsen8 = new Color(168, 134, 107);

    private static final Color selectedBarrelBunsen1 = new Color(138, 118, 95);
    private static final Color selectedBarrelBunsen2 = new Color(161, 137, 109);
    private static final Color selectedBarrelBunsen3 = new Color(188, 163, 128);
    private static final Color selectedBarrelBunsen4 = new Color(216, 193, 153);
    private static final Color selectedBarrelBunsen5 = new Color(225, 210, 182);
    private static final Color selectedBarrelBunsen6 = new Color(235, 224, 192);
    
    private static final Color selectedRedBunsen1 = new Color(110, 50, 30);
    private static final Color selectedRedBunsen2 = new Color(144, 63, 35);
    private static final Color selectedRedBunsen3 = new Color(146, 68, 41);
    private static final Color selectedRedBunsen4 = new Color(152, 73, 44);
    private static final Color selectedRedBunsen5 = new Color(163, 77, 48);
    private static final Color selectedRedBunsen6 = new Color(205, 88, 47);
    
    private static final Color selectedGreenPipe1 = new Color(109, 209, 70);
    private static final Color selectedGreenPipe2 = new Color(93, 182, 59);
    private static final Color selectedGreenPipe3 = new Color(74, 140, 49);
    private static final Color selectedGreenPipe4 = new Color(69, 127, 47);
    private static final Color selectedGreenPipe5 = new Color(59, 107, 41);
    
    private static final Color selectedBase1 = new Color(53, 39, 28);
    private static final Color selectedBase2 = new Color(86, 63, 44);
    private static final Color selectedBase3 = new Color(110, 79, 43);
    private static final Color selectedBase4 = new Color(115, 86, 61);
    private static final Color selectedBase5 = new Color(121, 97, 76);
    private static final Color selectedBase6 = new Color(127, 93, 66);
    private static final Color selectedBase7 = new Color(138, 104, 76);
    private static final Color selectedBase8 = new Color(141, 114, 92);

    private static final Color selectedDialBunsen1 = new Color(73, 53, 37);
    private static final Color selectedDialBunsen2 = new Color(98, 76, 57);

}
