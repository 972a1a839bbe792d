/*
 * Hands HyperPath.paint its image map, which the path keeps and uses to look up nodes by title.
 * Only getImageMap and getComponent return data; the location, surface, volume and background
 * getters all return null.
 */
package navigation.nav;

import zalveria.Grid;

import imap.ImageMap;

import java.awt.Component;
import java.awt.Image;

import views.Location;
import views.Space;

public class IMapGraphicsContext  {

    private ImageMap imap = null;

    public IMapGraphicsContext (ImageMap im)   {
	imap = im;
    }

    public Location getLocation ()   {
	return null;
    }

    public Grid getSurface()   {
	return null;
    }
    
    public Space getVolume ()   {
	return null;
    }
    
    public Component getComponent ()  {
	return imap.getComponent();
    }

    public Image getBackgroundImage ()   {
	return null;
    }

    public ImageMap getImageMap() {
	return imap;
    }
}
