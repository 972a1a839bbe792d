package imap;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import util.Message;

/**
 *Mouse Listener object that listens to events that occur in an area 
 *where an imagemap is located. When we are over an active area we 
 *Highlight it to indicate to the user  that the area is active. 
 *Right now this is folow-the-mouse, i.e as 
 *soon as the cursor is over an active area it is highlighted and we de-
 *highlight it as soon as the mouse moves out of an area and over a new one.
*/

public class ImageMapMouseListener extends MouseAdapter
                                   implements MouseMotionListener {
  private ImageMap imap = null;
  private int currentSpotIndex = -1;
  private Component component = null;

  public static final int SHOW_MAP = 1;
  private int count = 0;

  public ImageMapMouseListener(ImageMap map, Component comp){
    imap = map;
    component = comp;
    count++;
  }
  
  public void mousePressed(MouseEvent e){
    int x = e.getX();
    int y = e.getY();
    util.Log.interaction(" imap count "+count);
    if (currentSpotIndex >= 0){
      imap.select(currentSpotIndex, x, y);
      component.repaint();
    }
    else currentSpotIndex = -1;
  }

  public void setImageMap(ImageMap imap){
    this.imap = imap;
  }


  public int getCurrentSpotIndex(){
    return currentSpotIndex;
  }

  public void mouseDragged(MouseEvent e){
  }

  public void mouseReleased(MouseEvent e){
    if (imap != null)
      imap.deselect(currentSpotIndex);
  }

  /*
  * this function is invoked whenever the cursor is on top of an
  * image map area
  * item.
  */

  public void mouseMoved(MouseEvent e){ 
    int spotIndex = -1;
    int x = e.getX();
    int y = e.getY();

    if (imap == null) return; 
    spotIndex = imap.spotIndex(x, y);

  /* make new spotIndex the current one */
    if (spotIndex != currentSpotIndex) {
    /* then we de highlight the current spot and make new one as current */
      imap.dehighlight(currentSpotIndex);
      currentSpotIndex = spotIndex;
      if (currentSpotIndex >= 0) {
        SelreLia spot = imap.getSpot(currentSpotIndex);
        spot.highlight();
        if (spot != null){
          Link link = spot.getLink();
          if (link != null)
            Message.setLinkMessage(link.toString());
        }
      }
    else { // not on an area
      Message.setLinkMessage(null);
      currentSpotIndex = -1;
      }
    }

	if (component != null)
      component.repaint();
  } // mouse Moved

  public void setParentComponent(Component comp){
    this.component = comp;
  }
} // ImageMapMouseListener class
