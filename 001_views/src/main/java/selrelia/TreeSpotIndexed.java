/*
 * Extends a tree spot with one chosen spot: the top spot at first, then the most recently added
 * child. initSpot, move and update reach the chosen spot before the usual tree behaviour, and
 * getInitialPoint reports the chosen spot's point.
 */
package selrelia;

import imap.SelreLia;

import java.awt.Point;

public class TreeSpotIndexed extends TreeSpot
{
    SelreLia selected_spot = null;
    public TreeSpotIndexed(SelreLia top)
    {
        super(top);
        selected_spot = top;
    }
    /**
     * Unlike the parent version, this also makes the new child the chosen spot.
     */
    public void addSpot(SelreLia st)
    {
        if(st instanceof RectTextSpot) st.displayBackground(false);
        spots.addElement(st);
        selected_spot = st;
    }
    public void initSpot(int x, int y)
    {
        if(selected_spot!=null)
            selected_spot.initSpot(x, y);
        super.initSpot(x, y);
    }
    public void move(int x, int y)
    {
        if(selected_spot!=null)
            selected_spot.move(x, y);
        super.move(x, y);
    }
    public void update(int x, int y)
    {
        if(selected_spot!=null)
            selected_spot.update(x, y);
        super.update(x, y);
    }
    public Point getInitialPoint()
    {
        if(selected_spot!=null)
            return selected_spot.getInitialPoint();
        return super.getInitialPoint();
    }

}
