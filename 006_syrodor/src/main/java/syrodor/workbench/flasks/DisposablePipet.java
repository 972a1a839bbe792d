/*
 * Renders a thin 6x52 pipet on the workbench: a barrel and tip outlined in the current color, a
 * yellow bulb on top, and a solid column showing the held solution's volume. The constructor
 * narrows the inherited per-state tables to the normal state and the two active states.
 * FlaskRenderer.paintComponent then calls paintVolume, drawFlask and the empty paintTickMarks, in
 * that order.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;
import syrodor.widgets.desktop.RelativeLocation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * This class renders a disposable pipet with its volume and suction bulb. No volume graduations are drawn.
 * The preferred label location is the north. The detail view is not supported.
 *
 * <UL>
 * <LI>FlaskRenderer.NORMAL -- 6x52 Full-sized.</LI>
 * <LI>FlaskRenderer.ACTIVE_SOURCE -- 6x52 Full-sized.</LI>
 * <LI>FlaskRenderer.ACTIVE_RECIPIENT -- 6x52 Full-sized.</LI>
 * </UL>
 */
public class DisposablePipet extends FlaskRenderer
  {

    /**
     * Creates a new <I>DisposablePipet</I> object with a new <I>Solution</I>.
     */
    public DisposablePipet(Solution s)
      {
        super(s);

        // Not Supported (Comments in Javadocs Page)
        statesAllowed.clear(FlaskRenderer.PASSIVE_RECIPIENT);
        statesAllowed.clear(FlaskRenderer.PASSIVE_SOURCE);

        // Dimensions
        Dimension d = new Dimension(6, 52);
        for (int i = 0; i < NUM_STATES; i++)
          {
            if (statesAllowed.get(i))
              dimensions[i] = d;
          }

        // Start with the normal state's size
        setDimensions(dimensions[FlaskRenderer.NORMAL]);

        // Junctures -- "Bottom"
        juncturePoint[FlaskRenderer.ACTIVE_RECIPIENT] = RelativeLocation.SOUTH;
        juncturePoint[FlaskRenderer.ACTIVE_SOURCE] = RelativeLocation.SOUTH;
        // Both active states use the bottom juncture with a y offset of -3 pixels, while the
        // normal state keeps CENTER and a zero offset.
        yOffset[FlaskRenderer.ACTIVE_RECIPIENT] = -3;
        yOffset[FlaskRenderer.ACTIVE_SOURCE] = -3;

        // Pipet outline
        boundingShape.addRegion(new Rectangle(0, 0, 6, 52));
      }

    /**
     * Pipets have no detail view.
     */
    public boolean isDetailSupported()
      {
        return false;
      }

    /**
     * Deals only with the volume. Volumes greater than the maximum volume are capped.
     */
    public void paintVolume(Graphics canvas)
      {
        // Pipets have no graduations, so the volume is scaled directly: 0.0018 fills 34 pixels of the barrel.
        double volume = getArchetype().getVolume();
        double maxVolume = getArchetype().getMaximumVolume();
        volume = (volume > maxVolume) ? maxVolume : volume;
        // With a volume of 0.0009 the height is 17, so the rectangle starts at round(48 - 17) = 31
        // and is 18 pixels tall, filling rows 31 to 48. A full 0.0018 fills rows 14 to 48, the
        // whole barrel.
        double height = ((volume / 0.0018) * 34.0);
        canvas.fillRect(2, (int) (java.lang.Math.round(48.0 - height)), 2, ((int) height) + 1);
      }

    /**
     * Pipets have no graduations to mark.
     */
    public void paintTickMarks(Graphics canvas)
      {
      }

    /**
     * Draws the pipet render. Relies on <I>paintComponent()</I> to set the drawing color.
     */
    public void drawFlask(Graphics canvas)
      {
        // Barrel and tip
        canvas.drawLine(1, 14, 1, 47);
        // The two inner columns run down to row 51, forming the narrow tip below the barrel walls
        // at x = 1 and x = 4.
        canvas.drawLine(2, 48, 2, 51);
        canvas.drawLine(3, 51, 3, 48);

        canvas.drawLine(4, 47, 4, 14);

        // Bulb
        canvas.setColor(bulb);
        // Leaves the color set to bulb on return; paintComponent sets the outline color again
        // before paintTickMarks.
        canvas.drawLine(0, 1, 0, 4);
        canvas.drawLine(1, 0, 1, 9);
        canvas.drawLine(2, 0, 2, 12);
        canvas.drawLine(3, 0, 3, 12);
        canvas.drawLine(4, 0, 4, 9);
        canvas.drawLine(5, 1, 5, 4);
        canvas.drawLine(0, 13, 5, 13);
      }

    /**
     * The label is always placed north.
     */
    public RelativeLocation getPreferredLabelLocation()
      {
        RelativeLocation returnValue = null;

        // Overrides the superclass rule, so the label stays north in every state, not only in
        // ACTIVE_SOURCE.
        returnValue = RelativeLocation.NORTH;

        return returnValue;
      }



    private static final Color bulb = new Color(220, 216, 0);

  }
