/*
 * Draws a background image with an ImageMap of spots on top and lets the user highlight, select
 * and retitle those spots with mouse and keyboard. The two mouse listeners and keyDown share
 * onIndex (the spot in focus), plus curserpoint and curser, which place and show a text caret at
 * the end of that spot's title. connect passes every spot of a new map to each registered
 * Updatable through link, so updatables added later receive no spots; disconnect calls deLink on
 * each one. The select methods forward to the map and return the affected spot, or null.
 */
package velroRel.engine.simcontrol;

import zalveria.Graph;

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

public class IMapControl extends JPanel implements Updatable {

   //fields
   private Image image;
   private ImageMap imap_2;
   private double theta = 0.0D;
   /**
    * Index of the spot in focus, -1 for none; written by mouse press and mouse move, read by
    * keyDown.
    */
   private int onIndex = -1;
   /**
    * Pixel position of the caret: the spot's initial point shifted right by the pixel width of its
    * title.
    */
   private Point curserpoint = new Point(0, 0);
   private boolean curser = false;

   /**
    * Parts registered through add; connect links each of them to every spot, and disconnect
    * delinks them.
    */
   private Vector updatables = new Vector();

   //constructors
   public IMapControl() {
      // The listeners are static nested classes, so each gets this panel as owner and reaches its
      // private fields through it.
      addMouseListener(new myMouseManager(this));
      addMouseMotionListener(new myMouseMotionManager(this));
      setFont(new Font("Times", Font.PLAIN, 9));
   }

   public IMapControl(Image _image, ImageMap _imap) {
      this();
      image = _image;
      connect(_imap);
   }

   //inner class Mouse Manager
   public static class myMouseManager extends MouseAdapter {
		private final IMapControl owner;
		
      public myMouseManager(IMapControl owner) {
		this.owner=owner;
	}

	public void mousePressed(MouseEvent _event) {
         int x = _event.getX();
         int y = _event.getY();
         // The press result is always stored in onIndex, even when it is not above 0 and nothing
         // else happens.
         owner.onIndex = owner.imap_2.spotIndex(x, y);
         // Only indexes above 0 act, because spot 0 is the image itself; editable spots are
         // highlighted for typing, others are selected.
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

   /**
    * AWT key hook: keys only edit a spot when one is in focus and editable; everything else goes
    * to the superclass.
    */
   public boolean keyDown(Event e, int key) {
      if (onIndex >= 0) { //an editable Hyper Spot is selected
         SelreLia selrelia = imap_2.getSpot(onIndex);
         if (!selrelia.isEditable())
            return super.keyDown(e, key);
         switch (key) {
            case 8 : { //backspace
               String spottitle = selrelia.getTitle();
               if (spottitle.length() == 0)
                  return super.keyDown(e, key);
               // Drops the last character; an empty title is passed on to the superclass instead
               // of being cut.
               spottitle = spottitle.substring(0, spottitle.length() - 1);
               selrelia.setTitle(spottitle);
               // Caret example: an initial point at x 40 and a title 18 px wide put curserpoint.x
               // at 58, and paintComponent draws the caret at 64.
               curserpoint = selrelia.getInitialPoint();
               FontMetrics fm = getFontMetrics(SelreLia.FONT);
               curserpoint.x += fm.stringWidth(selrelia.getTitle());
               curser = true;
               repaint();
               return true;
            }
            case 10 : //return
               // Return ends editing: the spot is selected and the caret is hidden.
               selrelia.select();
               curser = false;
               repaint();
               return true;
            default : {
               char value = (char) key; //cast the key value
               // Any other key is appended as a character through the map; when the map refuses
               // it, the break falls through to the superclass.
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

// inner class Mouse Motion manager
   static class myMouseMotionManager extends MouseMotionAdapter {
		private final IMapControl owner;

		myMouseMotionManager(IMapControl owner) {
	    this.owner=owner;
	}

	public void mouseMoved(MouseEvent _event) {
         int x = _event.getX();
         int y = _event.getY();
         int temp = -1;
         temp = owner.imap_2.spotIndex(x, y);
         // Moving inside the same spot changes nothing, so highlighting and caret work only happen
         // when the pointer enters a different spot.
         if (owner.onIndex == temp) {
            return;
         } else if (temp >= 0 && owner.onIndex < owner.imap_2.numberSpots()) {
            // A newly entered spot becomes the focus, is highlighted and gets the caret after its
            // title, exactly as after typing.
            owner.onIndex = temp;
            SelreLia selrelia = owner.imap_2.getSpot(owner.onIndex);
            selrelia.highlight();
            owner.curserpoint = selrelia.getInitialPoint();
            FontMetrics fm = owner.getFontMetrics(SelreLia.FONT);
            owner.curserpoint.x += fm.stringWidth(selrelia.getTitle());
            owner.curser = true;
            owner.repaint();
         }
      }
   }

   /**
    * Preferred size is the image's own size, so an image must be set before layout asks for it.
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
    * Layer order matters: the image first, then the map's spots over it, then the white 4x12 caret
    * offset 6 px right of curserpoint.
    */
   public void paintComponent(Graphics og) {
      og.drawImage(image, 0, 0, this);
      if (imap_2 != null) {
         imap_2.paint(og, this);
      }
      if (curser == true) {
         og.setColor(Color.white);
         og.fillRect(curserpoint.x + 6, curserpoint.y, 4, 12);
      }
   }

   public void disconnect() {
      //Severs the connections with any updatables
      int numupdatables = updatables.size();
      // Calls deLink on each registered part; the list itself is kept, and resetUpdatables is what
      // empties it.
      for (int i = 0; i < numupdatables; i++) {
         Updatable updatable = (Updatable) updatables.elementAt(i);
         updatable.deLink();
      }
   }

   public void connect(ImageMap _imap) {
      int numHyPeRsPoTs = _imap.numberSpots();
      int numupdatables = updatables.size();
      // Every spot is linked to every part: 3 spots and 2 parts make 6 link calls.
      for (int i = 0; i < numHyPeRsPoTs; i++) {
         SelreLia probe = _imap.getSpot(i);
         for (int u = 0; u < numupdatables; u++) {
            Updatable part = (Updatable) updatables.elementAt(u);
            part.link(probe);
         }
      }
      // The map is stored only after linking, then asked to show itself.
      imap_2 = _imap;
      imap_2.showMap();
   }
   /**
    * Both arguments are ignored; the call only schedules a repaint of the whole control.
    */
   public void paint(Graphics og, double _value) {
      repaint();
   }
   public void paint(Graph c, Graphics g, double theta) {
      paint(g, theta);
   }
   /**
    * Sets the given spot's title to "control"; the graphics and value are not used.
    */
   public void paint(SelreLia _selrelia, Graphics _g, double _theta) {
      _selrelia.setTitle("control");
   }
   public void deLink() {
   }
   public void link(SelreLia _spot) {
   }
   /**
    * Always returns -1.0, whatever the index.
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
      // The map selects the spot first; if reading it back throws, null is returned.
      imap_2.select(_index);
      try {
         SelreLia selrelia = imap_2.getSpot(_index);
         return selrelia;
      } catch (Exception e) {
         return null;
      }
   }
   public SelreLia select(int _x, int _y) {
      // Asks the map to select at (x, y) with 0 as the first argument, then returns spot 0, or
      // null when reading it throws StringIndexOutOfBoundsException.
      imap_2.select(0, _x, _y);
      try {
         SelreLia selrelia = imap_2.getSpot(0);
         return selrelia;
      } catch (StringIndexOutOfBoundsException e) {
         return null;
      }
   }
}
