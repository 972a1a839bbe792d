/*
 * Edits spots on an image map with mouse and keyboard. In WILD mode a press selects the spot under
 * the pointer and records its index, and motion keeps the current spot matched to the index the
 * superclass reports; in EXCLUSIVE mode neither happens. Drags move the current spot by the
 * pointer's change since the last event, arrow keys nudge it, Backspace trims its title and Delete
 * removes the spot at the stored index.
 */
package viewtools.im;

import selrelia.TreeSpot;

import imap.BubbleSpot;
import imap.SelreLia;
import imap.ImageMap;

import java.awt.Event;
import java.awt.event.KeyEvent;
import java.util.EventObject;

import workbench.JWorkBench;

public class SelreLiaEditFactory extends SelreLiaFactory {
    public static final String EDIT_FACTORY = "EDIT_FACTORY";
    /**
     * Index of the edited spot in the image map; set by the event constructor, updateDown and
     * Delete, and used by setCurrentSelreLia to write the spot back.
     */
    int selectedIndex = -1;
    /**
     * Last pointer position, set on press and after each drag step and zeroed on release; drag
     * offsets are measured from it.
     */
    int prevx = 0, prevy = 0;


    public static final int WILD = 0;
    public static final int EXCLUSIVE = 1;
    private int mode = WILD;

    /**
     * eventId serves as a spot index, both to fetch the starting spot and as selectedIndex.
     */
    public SelreLiaEditFactory(JWorkBench workBench, int eventId, ImageMap im) {
        super(workBench, eventId, im);
        SelreLia currSpot = im.getSpot(eventId);
        setSelreLia(currSpot);
        selectedIndex = eventId;
    }

    public SelreLiaEditFactory() {
        super();

    }

    public void initialize(JWorkBench workbench, int eventId, ImageMap im) {
        setWorkBench(workbench);
        setImageMap(im);
    }

    public void setMode(int in) {
        mode = in;
    }

    public void initialize(Object oview) {
    }

    public void updateDown(int x, int y) {

        prevx = x;
        prevy = y;

        if (mode == WILD) {
            getCurrentSelreLia();
            ImageMap image = getImageMap();

            // A negative index means no spot lies under the point; it is stored either way.
            int in = image.spotIndex(x, y);
            selectedIndex = in;

            //check to see if the click intersects an existing spot
            if (in >= 0) {

                SelreLia spot = image.getSpot(in);

                //set the drawing characteristics
                spot.select();
            }
        }
    }

    public void reset() {
        getCurrentSelreLia();
    }

    public void updateMotion(int x, int y) {
        super.updateMotion(x, y);
        if (mode == WILD) {
            //find the right spot
            ImageMap image = getImageMap();
            int index = getCurrentIndex();
            if (index >= 0) {
                setSelreLia(image.getSpot(index));
            } else {
                setSelreLia(null);
            }
        }
    }

    /**
     * Writes the current spot back at selectedIndex, then repaints whether or not there was a
     * spot.
     */
    public void setCurrentSelreLia() {
        SelreLia currSpot = getCurrentSelreLia();
        ImageMap image = getImageMap();
        JWorkBench workBench = getWorkBench();
        if (currSpot != null) {
            image.setSelreLia(currSpot, selectedIndex);
        }
        workBench.repaint();
    }

    public void updateKeyDown(EventObject e, int key) {

        //nothing to edit without a current spot
        SelreLia currSpot = getCurrentSelreLia();
        if (currSpot == null) {
            return;
        }

        ImageMap image = getImageMap();

        switch (key) {
            case Event.LEFT:
                // Arrow keys move the spot one unit from its initial point and return without
                // logging.
                currSpot.move(currSpot.getInitialPoint().x - 1, currSpot.getInitialPoint().y);
                return;
            case Event.RIGHT:
                currSpot.move(currSpot.getInitialPoint().x + 1, currSpot.getInitialPoint().y);
                return;
            case Event.UP:
                currSpot.move(currSpot.getInitialPoint().x, currSpot.getInitialPoint().y - 1);
                return;
            case Event.DOWN:
                currSpot.move(currSpot.getInitialPoint().x, currSpot.getInitialPoint().y + 1);
                return;
            case KeyEvent.VK_BACK_SPACE:
                String name = currSpot.getTitle();
                if (name.length() == 0) {
                    return;
                }
                String newName = name.substring(0, name.length() - 1);
                currSpot.deselect();
                currSpot.select();
                currSpot.setTitle(newName);
                return;
            case KeyEvent.VK_ENTER:
                // Only a TreeSpot that is not a BubbleSpot triggers reset; Enter then reaches the
                // log line, as unhandled keys do.
                if (!(currSpot instanceof BubbleSpot) && currSpot instanceof TreeSpot) {
                    getWorkBench();
                    reset();
                }
                break;
            case KeyEvent.VK_DELETE:
                // Removes by stored index rather than by the current spot, then clears the index.
                image.removeSelreLia(selectedIndex);
                selectedIndex = -1;
                return;
            default:
                break;
        }
        util.Log.out(" key = " + key);
    }


    //Implement the fac_methods
    public void updateDrag(int x, int y) {

        SelreLia currSpot = getCurrentSelreLia();
        if (currSpot != null) {
            int startx = currSpot.getInitialPoint().x;
            int starty = currSpot.getInitialPoint().y;
            // Example: spot at (10, 20), last pointer (100, 100), pointer now (103, 98) moves the
            // spot to (13, 18); updating prevx and prevy keeps the next step relative to this one.
            currSpot.move(startx + x - prevx, starty + y - prevy);
            prevx = x;
            prevy = y;
        }
        JWorkBench workBench = getWorkBench();
        workBench.repaint();
    }

    /**
     * The next drag relies on updateDown to set a fresh starting position.
     */
    public void updateUp(int x, int y) {
        prevx = 0;
        prevy = 0;
    }

    public String getType() {
        return EDIT_FACTORY;
    }

}
