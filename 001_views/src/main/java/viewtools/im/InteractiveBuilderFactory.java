/*
 * Callback contract through which a view forwards mouse presses, releases, moves, drags and key
 * codes to a spot builder.
 */
package viewtools.im;

import java.util.EventObject;

import workbench.Factory;

public interface InteractiveBuilderFactory extends Factory {
    public void updateDown(int x, int y);
    public void updateUp(int x, int y);
    public void updateMotion(int x, int  y);
    public void updateDrag(int x, int y);
    public void updateKeyDown(EventObject e, int keyCode);
}
