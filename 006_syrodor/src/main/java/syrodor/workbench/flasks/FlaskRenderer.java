/*
 * Provides the shared per-state tables and paint sequence for workbench vessel renderers, each
 * tied to a Solution whose color and volume are read on every repaint. Tables indexed by the state
 * constants hold each state's size, juncture point and x/y offsets; the constructor fills them
 * with defaults, and subclasses overwrite the entries for the states they keep. setState swaps the
 * component size from the table, setBounds keeps the hit-test shape aligned with the component,
 * and paintComponent drives the abstract paint hooks in a fixed order. Detail-view size, viewport,
 * offset and alignment are plain stored values for callers.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;
import syrodor.widgets.desktop.IDesktopComponent;
import syrodor.widgets.desktop.RelativeLocation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.BitSet;

/**
 * This class handles rendering and manipulation of rendering aspects for flask-class objects. This is an
 * <I>abstract class</I>; the drawing of all data-dependent pieces is left to the subclass. It holds a
 * <I>Solution</I> whose data is read on repainting.
 *
 * @see syrodor.workbench.flasks.DisposablePipet
 */
public abstract class FlaskRenderer extends IDesktopComponent
  {

    /**
     * Creates a new <I>FlaskRenderer</I> object with default values. All states are initially supported.
     *
     * @param s The <I>Solution</I> object.
     */
    public FlaskRenderer(Solution s)
      {
        setArchetype(s);
        // The loop gives every state a non-null entry, so lookups for a state that a subclass
        // never configures still return 0x0, CENTER and zero offsets.
        for (int i = 0; i < FlaskRenderer.NUM_STATES; i++)
          {
            this.statesAllowed.set(i);
            this.dimensions[i] = new Dimension(0, 0);
            this.juncturePoint[i] = RelativeLocation.CENTER;
            this.xOffset[i] = 0;
            this.yOffset[i] = 0;
          }
        // Applies NORMAL's 0x0 size. Subclasses fill their dimensions afterwards and must call
        // setDimensions again themselves, as DisposablePipet does.
        setState(FlaskRenderer.NORMAL);
      }

    /**
     * Once boundaries have been adjusted, the bounding shape is moved along with them.
     *
     * @param x The x-coordinate of the <I>FlaskRenderer</I>
     *
     * @param y The y-coordinate of the <I>FlaskRenderer</I>
     *
     * @param width The width of the <I>FlaskRenderer</I>
     *
     * @param height The height of the <I>FlaskRenderer</I>
     */
    public void setBounds(int x, int y, int width, int height)
      {
        // Adjust the bounding shape
        int xOffset = x - this.getX();
        int yOffset = y - this.getY();
        // The delta is taken from the old position, so the translate must run before
        // super.setBounds updates getX and getY. Moving from (10, 20) to (15, 18) shifts the shape
        // by (5, -2). The local xOffset and yOffset hide the per-state arrays here.
        this.boundingShape.translate(xOffset, yOffset);
        super.setBounds(x, y, width, height);
      }

    /**
     * Mediates between superclass and concrete implementation.
     *
     * @param canvas The graphics context owned by the screen.
     */
    public void paintComponent(Graphics canvas)
      {
        // The volume is painted first, in the solution's color, so the outline drawn next lies
        // over it.
        canvas.setColor(getArchetype().getColor());
        paintVolume(canvas);
        Color c = null;
        // Selection takes priority over rollover, which takes priority over the plain foreground
        // color.
        if (isSelected())
          {
            c = getSelectedColor();
          }
        else if (isRollover())
          {
            c = getRolloverColor();
          }
        else
          {
            c = getForegroundColor();
          }
        canvas.setColor(c);
        drawFlask(canvas);
        // Set again because drawFlask may change the color, as DisposablePipet does for its bulb,
        // and the tick marks should use the outline color.
        canvas.setColor(c);
        paintTickMarks(canvas);
      }

    /**
     * Sets the state (default: <I>FlaskRenderer.NORMAL</I>) and applies that state's dimensions.
     *
     * @param s The desired state.
     */
    public void setState(int s)
    {
        // Does not consult statesAllowed, so an unsupported state still applies whatever dimension
        // its slot holds, which is 0x0 unless a subclass set it. Values outside 0 to NUM_STATES -
        // 1 throw ArrayIndexOutOfBoundsException.
        this.state = s;
        setDimensions(this.dimensions[s]);
    }

    /**
     * Gets the current state.
     *
     * @return The current state.
     */
    public int getState()
      {
        return this.state;
      }

    /**
     * Describes if a state of the object is supported.
     *
     * @param s The state to query.
     *
     * @return True if it is supported, false otherwise.
     */
    public boolean isStateSupported(int s)
      {

        // BitSet.get returns false for any index never set, including those at or above
        // NUM_STATES, and throws for a negative index.
        return this.statesAllowed.get(s);

      }

    /**
     * Gets the application point within the connected component where the <I>Connector</I> should be aligned.
     *
     * @param s The state for which to fetch the juncture point.
     *
     * @return The <I>RelativeLocation</I> defining that location.
     */
    public RelativeLocation getJuncturePoint(int s)
      {
        // Returns CENTER unless a subclass assigned a point for that state; an index outside the
        // table throws.
        return this.juncturePoint[s];
      }

    /**
     * Retrieves the x-axis offset.
     *
     * @param s The state for which to fetch the offset.
     *
     * @return The x offset, in pixels.
     */
    public int getXOffset(int s)
      {
        return this.xOffset[s];
      }

    /**
     * Retrieves the y-axis offset.
     *
     * @param s The state for which to fetch the offset.
     *
     * @return The y offset, in pixels.
     */
    public int getYOffset(int s)
      {
        // Offsets default to zero; DisposablePipet sets -3 for its two active states.
        return this.yOffset[s];
      }

    /**
     * Paints the volume of the flask. The drawing color is set to the solution's color beforehand.
     *
     * @param canvas The graphics context.
     */
    public abstract void paintVolume(Graphics canvas);

    /**
     * Paints the flask itself. The drawing color is set by <I>paintComponent()</I>.
     *
     * @param canvas The graphics context (drawing color already set).
     */
    public abstract void drawFlask(Graphics canvas);

    /**
     * Paints the flask's tick marks.
     *
     * @param canvas The graphics context (appropriate drawing color should be set).
     */
    public abstract void paintTickMarks(Graphics canvas);

    /**
     * Paints nothing by default.
     *
     * @param g The graphics context.
     */
    public void paintDetailView(Graphics g)
      {
      }

    /**
     * The default preferred label location is south, or north when in the active source state.
     */
    public RelativeLocation getPreferredLabelLocation()
      {
        RelativeLocation returnValue = null;

        // Normal flasks
        if (getState() == FlaskRenderer.ACTIVE_SOURCE)
          {
            returnValue = RelativeLocation.NORTH;
          }
        else
          {
            returnValue = RelativeLocation.SOUTH;
          }

        return returnValue;
      }

    /**
     * Returns the pixel <I>level</I> for the graphics. A level of 0 indicates that the graphic has no
     * independently resizable sub-elements. The default is 0.
     *
     * @return The pixel level of the symbol.
     */
    public int getPixelLevel()
      {
        return 0;
      }

    /**
     * Retrieves the <I>Dimension</I> of the detail view.
     *
     * @return The <I>Dimension</I>, or <I>null</I> if none has been set.
     */
    public Dimension getDetailDimension()
      {
        // Stays null until setDetailDimension is called; nothing here derives it from the state
        // tables.
        return detailDimension;
      }

    /**
     * Sets the <I>Dimension</I> of the detail view.
     *
     * @param detailD The <I>Dimension</I> of the unzoomed graphic.
     */
    public void setDetailDimension(Dimension detailD)
      {
        detailDimension = detailD;
      }

    /**
     * Retrieves the <I>Dimension</I> object which describes the viewport.
     *
     * @return The <I>Dimension</I> object describing the viewport, or null if none has been set.
     */
    public Dimension getViewportDimension()
      {
        return viewportDimension;
      }

    /**
     * Sets the <I>Dimension</I> object which describes the viewport.
     *
     * @param viewportD The <I>Dimension</I> object describing the viewport.
     */
    public void setViewportDimension(Dimension viewportD)
      {
        viewportDimension = viewportD;
      }

    /**
     * The offset of the <I>Detail View</I>.
     *
     * @return The x-offset. Positive is right.
     */
    public int getDetailOffset()
      {
        return detailOffset;
      }

    /**
     * Sets the offset of the <I>Detail View</I>.
     *
     * @param offset The x-offset. Positive is right.
     */
    public void setDetailOffset(int offset)
      {
        detailOffset = offset;
      }

    /**
     * The alignment of the <I>Detail View</I>.
     *
     * @return The <I>Detail View</I> alignment.
     */
    public int getDetailAlignment()
      {
        return detailAlignment;
      }

    /**
     * Sets the alignment of the <I>Detail View</I>.
     *
     * @param alignment The <I>Detail View</I> alignment.
     */
    public void setDetailAlignment(int alignment)
      {
        detailAlignment = alignment;
      }

    /**
     * Indicates whether the 'detail view' is supported by the component. By default it is supported in every
     * state except the active source state.
     *
     * @return True if the object has a detail view, false otherwise.
     */
    public boolean isDetailSupported()
      {
        boolean supported = true;
        // Depends only on the current state, so the answer changes whenever setState moves into or
        // out of ACTIVE_SOURCE.
        if (getState() == FlaskRenderer.ACTIVE_SOURCE)
          {
            supported = false;
          }
        return supported;
      }

    /**
     * Gets the <I>Solution</I> held by this renderer.
     *
     * @return The <I>Solution</I> controlled by <I>this</I> renderer.
     */
    public Solution getArchetype()
      {
        return this.archetype;
      }

    /**
     * Sets the <I>Solution</I> held by this renderer.
     *
     * @param s The <I>Solution</I> for <I>this</I> renderer.
     */
    public void setArchetype(Solution s)
      {
        // Does not trigger a repaint; the new Solution's color and volume are read at the next
        // paintComponent.
        this.archetype = s;
      }

    private Solution archetype = null;
    /**
     * Set to NORMAL before the constructor body runs; the constructor's setState call then applies
     * that state's size.
     */
    private int state = FlaskRenderer.NORMAL;
    private Dimension detailDimension = null;
    private Dimension viewportDimension = null;
    private int detailOffset = 0;
    private int detailAlignment = 2;
    private boolean detailSupported = false;

    /**
     * Bit i marks state i as supported. The constructor sets all five bits, and subclasses clear
     * the ones they drop.
     */
    protected BitSet statesAllowed = new BitSet(FlaskRenderer.NUM_STATES);
    /**
     * All four per-state tables are indexed by the state constants below, so each has NUM_STATES
     * slots.
     */
    protected Dimension dimensions[] = new Dimension[FlaskRenderer.NUM_STATES];
    protected RelativeLocation juncturePoint[] = new RelativeLocation[FlaskRenderer.NUM_STATES];
    protected int xOffset[] = new int[FlaskRenderer.NUM_STATES];
    protected int yOffset[] = new int[FlaskRenderer.NUM_STATES];

    // States
    public static final int NUM_STATES = 5;
    /**
     * State values run from 0 to 4, one below NUM_STATES, which sizes the BitSet and every
     * per-state table, so adding a state means raising NUM_STATES too.
     */
    public static final int NORMAL = 0;
    public static final int ACTIVE_SOURCE = 1;
    public static final int PASSIVE_SOURCE = 2;
    public static final int ACTIVE_RECIPIENT = 3;
    public static final int PASSIVE_RECIPIENT = 4;

  }
