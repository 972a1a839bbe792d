/*
 * Draws a background image with an ImageMap of spots over it and lets the user highlight, select
 * and retitle spots by mouse and keyboard. Mouse presses, AWT-style mouseMove and keyDown share
 * onIndex (the focused spot) and the caret fields curserpoint and curser. connect links every spot
 * of a map to each registered Updatable, so parts must be added before connect to receive spots.
 * Only the two-argument constructor registers the mouse listeners.
 */
package velroRel.engine.simcontrol;

import imap.SelreLia;
import imap.ImageMap;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.JPanel;

public class IMapControlPanel extends JPanel implements Updatable {
   //fields
   Image image;
   /**
    * Current map; null until connect, which paint checks before drawing spots.
    */
   ImageMap imap_2;
   Vector updatables = new Vector();
   /**
    * Focused spot index, -1 for none; written by mouse press and mouse move, read by keyDown.
    */
   int onIndex = -1;
   Point curserpoint = new Point(0, 0);
   boolean curser = false;

   //constructors
   public IMapControlPanel() {
      // Sets the font but registers no mouse listeners, so an instance built this way does not
      // react to the mouse.
      setFont(new Font("Times", Font.PLAIN, 9));
   }

   public IMapControlPanel(Image _image, ImageMap _imap) {
      image = _image;
      // The map is connected before the listeners are added, while the updatables list is still
      // empty, so no links are made here.
      connect(_imap);
      addMouseListener(new myMouseListener(this));
      addMouseMotionListener(new MouseMotionAdapter() {
         // Motion events go to mouseMove with a null Event, so only the coordinates are used.
         public void mouseMoved(MouseEvent _event) { mouseMove(null, _event.getX(), _event.getY()); }
      });
   }

   public void connect(ImageMap _imap) {
      int numHyPeRsPoTs = _imap.numberSpots();
      int numupdatables = updatables.size();
      // Every spot is linked to every part: 4 spots and 3 parts make 12 link calls.
      for (int i = 0; i < numHyPeRsPoTs; i++) {
         SelreLia probe = _imap.getSpot(i);
         for (int u = 0; u < numupdatables; u++) {
            Updatable part = (Updatable) updatables.elementAt(u);
            part.link(probe);
         }
      }
      imap_2 = _imap;
   }

   //inner listener class
   static class myMouseListener extends MouseAdapter {
		private final IMapControlPanel owner;

		myMouseListener(IMapControlPanel owner) {
	    this.owner=owner;
	}

	public void mousePressed(MouseEvent _event) {
         int x = _event.getX();
         int y = _event.getY();
         owner.onIndex = owner.imap_2.spotIndex(x, y);
         // Only indexes above 0 act, since spot 0 is the image; editable spots get highlighted for
         // typing, others are selected.
         if (owner.onIndex > 0) {
            SelreLia spot = owner.imap_2.getSpot(owner.onIndex);
            if (spot.isEditable() == true) {
               //spot number 0 is reserved for the image

               spot.highlight();
               owner.repaint();

            } else {
               spot.select();
               owner.repaint();
            }
         }
      }
   }

   public boolean keyDown(Event e, int key) {
      // Keys only edit when a spot is in focus and editable; otherwise they go to the superclass.
      if (onIndex >= 0) { //an editable Hyper Spot is selected
         SelreLia selrelia = imap_2.getSpot(onIndex);
         if (!selrelia.isEditable())
            return super.keyDown(e, key);
         switch (key) {
            case 8 : { //backspace
               String spottitle = selrelia.getTitle();
               if (spottitle.length() == 0)
                  return super.keyDown(e, key);
               // Removes the last character; an empty title is left to the superclass instead.
               spottitle = spottitle.substring(0, spottitle.length() - 1);
               selrelia.setTitle(spottitle);
               // The caret moves to the title's new end: an initial point at x 30 and a title
               // width of 24 px give x 54, drawn at 64.
               curserpoint = selrelia.getInitialPoint();
               FontMetrics fm = getFontMetrics(SelreLia.FONT);
               curserpoint.x += fm.stringWidth(selrelia.getTitle());
               curser = true;
               repaint();
               return true;
            }
            case 10 : //return
               // Return selects the spot and hides the caret, ending editing.
               selrelia.select();
               curser = false;
               repaint();
               return true;
            default : {
               char value = (char) key; //cast the key value
               // Other keys are appended as characters through the map; when it refuses, the break
               // falls through to the superclass.
               if (imap_2.appendTitle(value, onIndex)) {
                  curserpoint = selrelia.getInitialPoint();
                  FontMetrics fm = getFontMetrics(SelreLia.FONT);
                  curserpoint.x += fm.stringWidth(selrelia.getTitle());
                  curser = true;
                  repaint();
                  return true;
               } else {
                  break;
               }
            }
         }

      }
      return super.keyDown(e, key);
   }
   public boolean mouseMove(Event e, int x, int y) {
      int temp = -1;
      temp = imap_2.spotIndex(x, y);
      // Staying in the same spot returns the superclass's answer without redrawing; entering
      // another spot returns true.
      if (onIndex == temp) {
         return super.mouseMove(e, x, y);
      } else if (temp >= 0 && onIndex < imap_2.numberSpots()) {
         onIndex = temp;
         SelreLia selrelia = imap_2.getSpot(onIndex);
         selrelia.highlight();
         curserpoint = selrelia.getInitialPoint();
         FontMetrics fm = getFontMetrics(SelreLia.FONT);
         curserpoint.x += fm.stringWidth(selrelia.getTitle());
         curser = true;
         repaint();
         return true;
      } else {
         return super.mouseMove(e, x, y);
      }

   }

   /**
    * Preferred size is the image's own size, so an image must be set before layout queries it.
    */
   public Dimension preferredSize() {
      int width = image.getWidth(this);
      int height = image.getHeight(this);
      return new Dimension(width, height);
   }
   public void setBounds(int x, int y, int w, int h) {
      super.setBounds(x, y, w, h);
   }
   public void setImage(Image _image) {
      image = _image;
   }
   public void add(Updatable u) {
      updatables.addElement(u);
   }
   public void resetUpdatables() {
      updatables.removeAllElements();
   }
   /**
    * Replaces JComponent's paint, so only the image, the map's spots and the caret are drawn, in
    * that order.
    */
   public void paint(Graphics og) {
      og.drawImage(image, 0, 0, this);
      if (imap_2 != null) {
         imap_2.paint(og, this);
      }
      if (curser == true) {
         og.setColor(Color.white);
         // The caret is a white 4x12 bar 10 px right of curserpoint.
         og.fillRect(curserpoint.x + 10, curserpoint.y, 4, 12);
      }
   }
   /**
    * Redraws image and map into the given graphics without the caret; a null graphics does
    * nothing.
    */
   public void paint(Graphics og, double _value) {
      if (og == null) {
         return;
      }
      og.drawImage(image, 0, 0, this);
      if (imap_2 != null) {
         imap_2.paint(og, this);
      }
   }
   public void link(SelreLia _spot) {
   }
   /**
    * Always -1.0, whatever the index.
    */
   public float observe(int _index) {
      return -1.0f;
   }
   public Updatable getUpdatable(int _index) {
      return this;
   }
   public String type(int _index) {
      return "UIControl";
   }
   public SelreLia select(int _index) {
      // The map selects the spot; reading it back returns it, or null if that throws.
      imap_2.select(_index);
      try {
         SelreLia selrelia = imap_2.getSpot(_index);
         return selrelia;
      } catch (Exception e) {
         return null;
      }
   }
   public SelreLia select(int _x, int _y) {
      // Selects at (x, y) with 0 as the first argument and returns spot 0, or null on
      // StringIndexOutOfBoundsException.
      imap_2.select(0, _x, _y);
      try {
         SelreLia selrelia = imap_2.getSpot(0);
         return selrelia;
      } catch (StringIndexOutOfBoundsException e) {
         return null;
      }
   }
   public void deLink() {

   }
}
