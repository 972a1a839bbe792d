/*
 * A panel similar to IMapControl but built as an Updatable: it draws an image with an image map's
 * spots over it, highlights or selects the spot under the mouse, and lets keys edit the current
 * spot's title with a white caret. Mouse presses go through a nested listener, and motion reaches
 * mouseMove through an anonymous adapter that passes a null Event. Both paths set onIndex, which
 * keyDown reads. connect links every spot to the updatables registered so far and then stores the
 * map.
 */
package simcontrol;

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

public class IMapControlPanel extends JPanel
        implements Updatable {
    /**
     * Fields are package-visible so the nested listener can set onIndex and call repaint.
     */
    Image image;
    ImageMap imageMap;
    Vector updatables = new Vector();
    int onIndex = -1;
    Point curserpoint = new Point (0,0);
    boolean curser = false;

    /**
     * Sets only the font; this form installs no mouse listeners and leaves image and map null.
     */
    public IMapControlPanel() {
        setFont( new Font("Times", Font.PLAIN, 9));
    }
    
    /**
     * Does not call the no-argument constructor, so the 9-point font is not set; connect runs with
     * no updatables and so only stores the map.
     */
    public IMapControlPanel(Image image, ImageMap imap) {
        this.image = image;
        connect(imap);
        addMouseListener( new myMouseListener(this));
        addMouseMotionListener( new MouseMotionAdapter() {
            // The Event argument is null, so mouseMove passes null on to the inherited handler.
            public void mouseMoved(MouseEvent evt) { mouseMove(null, evt.getX(), evt.getY()); }
        });
    }

    public void connect(ImageMap imap) {
        int numberSpots = imap.numberSpots();
        int numberUpdatables = updatables.size();
        for (int i=0;i<numberSpots;i++) {
            SelreLia s = imap.getSpot(i);
            for (int j=0;j<numberUpdatables;j++) {
                ((Updatable)updatables.elementAt(j)).link(s);
            }
        }
        imageMap = imap;
    }
    

    static class myMouseListener extends MouseAdapter
    { private final IMapControlPanel control;
      myMouseListener(IMapControlPanel ct)
      {	control = ct;
      }
      public void mousePressed(MouseEvent evt)
      { mousePresssed(evt);
      }
      /**
       * Same rule as in IMapControl: an editable spot is highlighted for typing, and any other
       * spot is selected.
       */
      public void mousePresssed(MouseEvent evt)
      { int x = evt.getX(); int y = evt.getY();
        control.onIndex = control.imageMap.spotIndex(x, y);
        if (control.onIndex >= 0){
          SelreLia s = control.imageMap.getSpot(control.onIndex);
            if( s.isEditable() ) {   
              s.highlight();
              control.repaint();} 
            else {
              s.select();
              control.repaint();}
        }
      }
    }
    
    /**
     * Backspace trims the title, Enter selects the spot and hides the caret, and other keys are
     * appended when appendTitle accepts them; anything else goes to the inherited handler.
     */
    public boolean keyDown(Event evt, int key) {
        if (onIndex >= 0) {
            SelreLia s = imageMap.getSpot(onIndex);
            if( s.isEditable() ) {
                switch(key) {
                    case 8: // backspace
                        String t = s.getTitle();
                        if (t.length() == 0) return super.keyDown(evt, key);
                        s.setTitle(t.substring(0, t.length() - 1));
                        curserpoint = s.getInitialPoint();
                        FontMetrics f = getFontMetrics(SelreLia.FONT);
                        // Caret x is the spot's initial x plus the title's width in SelreLia.FONT.
                        curserpoint.x += f.stringWidth(s.getTitle());
                        curser = true;
                        repaint();
                        return true;
                    case 10: // Enter
                        s.select();
                        curser = false; 
                        repaint();
                        return true;
                    default:
                        if( imageMap.appendTitle((char)key, onIndex) ) {
                            curserpoint = s.getInitialPoint();
                            FontMetrics f2 = getFontMetrics(SelreLia.FONT);
                            curserpoint.x += f2.stringWidth(s.getTitle());
                            curser = true;
                            repaint();
                            return true;
                        }
                } // switch
            } // if editable
        } // if onIndex >= 0
        return super.keyDown(evt, key);
    }
    
    /**
     * Returns true only when the pointer moves onto a different spot; otherwise it returns
     * whatever the inherited mouseMove returns.
     */
    public boolean mouseMove(Event evt, int x, int y) {
        int onIndex1 = -1;
        onIndex1 = imageMap.spotIndex(x, y);
        if (onIndex == onIndex1) return super.mouseMove(evt, x, y);
        // Checks the old index against the spot count; a move that hits no spot leaves the current
        // spot unchanged.
        if (onIndex1 >= 0
                && onIndex < imageMap.numberSpots()) {
            onIndex = onIndex1;
            SelreLia s = imageMap.getSpot(onIndex);
            s.highlight();
            curserpoint = s.getInitialPoint();
            FontMetrics f = getFontMetrics(SelreLia.FONT);
            curserpoint.x += f.stringWidth(s.getTitle());
            curser = true;
            repaint();
            return true;
        }
        else
            return super.mouseMove(evt, x, y);
    }
    
    public Dimension preferredSize() {
        int width = image.getWidth(this);
        int height = image.getHeight(this);
        return new Dimension(width,height);
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x,y,width,height);
    }
    
    public void setImage(Image image)
    { this.image = image;
    }
    
    /**
     * New updatables are linked only by the next connect call.
     */
    public void add(Updatable updatable)
    { updatables.addElement(updatable);
    }
    
    public void resetUpdatables()
    { updatables.removeAllElements();
    }
    
    /**
     * Overrides paint itself, not paintComponent, so this draws the whole panel; the caret sits 10
     * pixels right of curserpoint.
     */
    public void paint(Graphics g) {
        g.drawImage(image,0,0,this);
        if (imageMap != null) {
            imageMap.paint(g,this);
        }
        if (curser) {
            g.setColor( Color.white);
            g.fillRect(curserpoint.x+10,curserpoint.y,4,12);
        }

    }

    /**
     * Redraws the image and spots without the caret; th is not used, and a null Graphics is
     * ignored.
     */
    public void paint(Graphics g, double th) {
        if (g==null) return;
        g.drawImage(image,0,0,this);
        if (imageMap != null) {
            imageMap.paint(g,this);
        }
    }
    
    public void deLink() {}
    public void link(SelreLia s) {}
    public float observe(int mode) { return -1; }
    public Updatable getUpdatable(int mode) { return this;}
    public String type(int mode) { return "UIControl"; }
    
    /**
     * Returns null if fetching the selected spot throws any exception.
     */
    public SelreLia select(int index)
    { imageMap.select(index);
    try
    { SelreLia s = imageMap.getSpot(index);
    return s;
    }
    catch (Exception e)
    { return null;
    }
    }
    /**
     * Returns spot 0 after a group selection; only a StringIndexOutOfBoundsException gives null.
     */
    public SelreLia select(int group, int spot)
    { imageMap.select(0, group, spot);
    try
    { SelreLia s = imageMap.getSpot(0);
    return s;
    }
    catch (java.lang.StringIndexOutOfBoundsException e)
    { return null;
    }
    }
}
