/*
 * Shows an image with an optional ImageMap painted over it, and records in onIndex which map spot
 * the mouse is over, where -1 means none. Moving the mouse highlights the spot under the pointer.
 * On an editable spot, Backspace trims the title and Enter selects the spot, and a small white
 * cursor is drawn after the title while editing.
 */
package ice;

import imap.SelreLia;
import imap.ImageMap;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JPanel;

public class ImageViewer extends JPanel {
	private Image image;
	private ImageMap imageMap;
	int onIndex = -1;
	private Applet applet;
	boolean curser = false;
	Point curserpoint = new Point(0,0);

	public ImageViewer(Applet a, Image i) {
		image = i;
		applet = a;
	}

	public ImageViewer(Image i,ImageMap imap) {
		image = i;
		imageMap = imap;
	}

	public void setIMap(ImageMap imap) {
		imageMap = imap;
	}
	
	 public void paintComponent(Graphics g) {
		Dimension dim = getSize();
		if(image != null) {
			g.setColor(Color.white);
			g.fillRect(0,0,dim.width,dim.height);
			g.drawImage(image,0,0,this);
			if(imageMap != null)  {
				imageMap.paint(g,this);		
			}
			if(curser) {
				g.setColor(Color.white);
				g.fillRect(curserpoint.x +10,curserpoint.y,4,12);
			}
		}
	}

	public void setImage(Image image) {
		this.image = image;
		// The panel takes the image's size; Image.getWidth and getHeight return -1 while the size
		// is not yet known.
		setSize(this.image.getWidth(this),this.image.getHeight(this));
	}

	public boolean keyDown(Event e,int key) {
		if(imageMap == null || onIndex < 0)
			return super.keyDown(e,key);
		SelreLia spot = imageMap.getSpot(onIndex);
		if(spot.isEditable()) {
			switch(key) {
				case Event.BACK_SPACE:
					String title = spot.getTitle();
					if(title.length() == 0 )
						return super.keyDown(e,key);
					// Backspace drops the last character, so "Valve" becomes "Valv". The cursor
					// then moves to the spot's initial point plus the width of the new title in
					// SelreLia.FONT.
					title = title.substring(0,title.length() -1);
					spot.deselect();
					spot.highlight();
					spot.setTitle(title);
					curserpoint = spot.getInitialPoint();
					FontMetrics fm = getFontMetrics(SelreLia.FONT);
					curserpoint.x +=fm.stringWidth(spot.getTitle());
					curser = true;
					repaint();
					return true;

				case Event.ENTER:
					spot.select();
					curser = false;
					repaint();
					return true;

				default:
					char c = (char)key;
			}
		}
		return super.keyDown(e,key);
	}

	public boolean mouseDown(Event e, int x, int y) {
		if(onIndex >=0) {
			repaint();
			return true;
	    }
	    onIndex =  -1;
	    return true;
	}

	 public boolean mouseMove(Event e, int x, int y){
		if( imageMap != null) {
		    int index = imageMap.spotIndex(x,y);
		    // Only a change of spot triggers the old spot's dehighlight, the new spot's highlight
		    // and a repaint; moving within the same spot does nothing.
		    if(index != onIndex){
				imageMap.dehighlight(onIndex);
				onIndex = index;
				if(onIndex >=0) {
					imageMap.highlight(onIndex,x,y);
				}
				else {
					curser = false;
					onIndex  = -1;
				}
				repaint();
			}
		}
		return true;
	}
}
