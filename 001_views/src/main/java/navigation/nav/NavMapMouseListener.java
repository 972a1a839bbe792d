package navigation.nav;

import imap.SelreLia;
import imap.ImageMap;
import imap.ImageMapMouseListener;

import java.awt.Component;
import java.awt.event.MouseEvent;

import util.Log;

/**
 * This is the event listener for image map navigation.  This class detects
 * mouse movement within a ImageMap and displays information concerning the
 * selrelia underneth the pointer.
 */

public class NavMapMouseListener extends ImageMapMouseListener
{
private ImageMap imap = null;
private Component component = null;
private int currentIndex = -1;
private int previousIndex = -1;
private int highlightIndex= -1;
private static int numb = 0;
private int numbb = 0;

/**
 * Create a new NavMapMouseListener.
 */
public NavMapMouseListener(ImageMap map, Component p)
{
	super(map, p);
	imap = map;
	numb++;
	numbb = numb;
	System.out.println(" numb : "+numb);
	this.component = p;
}

public void setImageMap(ImageMap map)
{
	this.imap = map;
	super.setImageMap(map);
}

public void setParentComponent (Component c){
	this.component = c;
	super.setParentComponent (c);
}

/**
 * Called when the user clicks the mouse.
 */
public void mousePressed (MouseEvent event)
{
	int x = event.getX();
	int y = event.getY();

	// clear out any highlighting
	highlightIndex = -1;

	// select the newly found spot
	int spotIndex = imap.spotIndex(x, y);
	if ( spotIndex < 0 )
		return;

	if (spotIndex != currentIndex)
	{

		// dehighlight previous
		if (previousIndex >= 0)
			imap.dehighlight(previousIndex);

		previousIndex = currentIndex;

		// set the current
		currentIndex = spotIndex;

		// make the move
		if ( previousIndex >= 0 && currentIndex >= 0 )
		{
			this.moveOrReselect();
			imap.deselect(previousIndex);			// deselect the previous
			imap.dehighlight (previousIndex);		// dehighlight previous
			previousIndex = -1;						// previous is not valid
		}

		// select selected
		imap.select(currentIndex);
	}
	else
		Log.err(" no select ");

	// redraw the map
	component.repaint();
}

public void mouseReleased (MouseEvent event)
{

}

public int getCurrentIndex()
{
	return currentIndex;
}


public int getPreviousIndex()
{
	return previousIndex;
}

public ImageMap getImageMap()
{
	return imap;
}

public void setHighLightIndex(int index)
{
		highlightIndex = index;
}

public void moveOrReselect()
{
	if ( (currentIndex >= 0) && (currentIndex != previousIndex) )
	{

		SelreLia previous = imap.getSpot(previousIndex);
		SelreLia current = imap.getSpot(currentIndex);

		NodeSpot currentNodeSpot, previousNodeSpot;

		if ( current instanceof NodeSpot && previous instanceof NodeSpot)
		{
			currentNodeSpot = (NodeSpot)current;
			previousNodeSpot = (NodeSpot)previous;

			// the contained spot only moves from a filled node into a node with room
			if ( previousNodeSpot.isEmpty() || currentNodeSpot.isFull() )
			{
				highlightIndex = -1;
				if (previousIndex >= 0)
					imap.dehighlight(previousIndex);

			}
			else if ( previousNodeSpot.containsPathTo(currentNodeSpot)
						&&previousNodeSpot.getSpot () != null)
			{
				currentNodeSpot.transferSpotFromNode(previousNodeSpot);
			}
		}
	}
}


/**
 * Called when the user puts the mouse in a new position.
 */
public void mouseMoved (MouseEvent event)
{
	int x = event.getX();
	int y = event.getY();
	if ( this.imap == null )
		return;

	// see if there is a spot via mouseX and mouseY
	int spotIndex = imap.spotIndex(x, y);
	if ( spotIndex < 0 )
	{
		if (spotIndex == currentIndex)
		{
			return;
		}

	}

	// if there is a new spot
	if (spotIndex != highlightIndex)
	{

		// dehighlight current
		if (highlightIndex >= 0)
		{
			if ( highlightIndex != currentIndex )
				imap.dehighlight(highlightIndex);
		}

		// set the current to the new
		highlightIndex = spotIndex;
		if ( highlightIndex >=0 && (highlightIndex!=currentIndex))
			imap.highlight(highlightIndex, x, y);
		else
			highlightIndex = -1;

		// redraw the map
		component.repaint();
	}
}
}
