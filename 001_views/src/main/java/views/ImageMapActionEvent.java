package views;

import imap.ImageMap;

/**
 * Broadcast when the state of an imagemap get changed.
 */
public class ImageMapActionEvent {

  public static final  int  LOAD = 0;

  int action = 0;
  ImageMap imagemap = null;

  public ImageMapActionEvent( ImageMap imagemap) 
  {
    this.imagemap = imagemap;
  }

  public int getAction() { return action; }
  public ImageMap getImageMap() { return imagemap; }

}
