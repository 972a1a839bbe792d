/*
 * Draws a background image with an image map's spots on top, and lets the user work with those
 * spots. A mouse press or hover sets onIndex to the spot under the pointer. keyDown then edits
 * that spot's title, and the panel draws a white block as a text caret after the title. connect
 * links every spot to each registered Updatable before storing the map, so updatables must be
 * added before connect to be linked. The map must be connected before any mouse event arrives,
 * because both listeners use imageMap directly.
 */
package simcontrol;

import dorlabex.UpdatablePart;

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

/**
 * The UpdatablePart side is almost empty: link and deLink do nothing, observe reports -1, and
 * getUpdatablePart returns this control itself.
 */
public class IMapControl extends JPanel  implements UpdatablePart {
    private Image image;
    private ImageMap imageMap;
    private double theta = 0.;
    /**
     * Index of the current spot, or -1 when no spot has been hit yet; set by presses and hovers,
     * read by keyDown.
     */
    private int onIndex = -1;
    /**
     * Caret position: the spot's initial point moved right by the pixel width of its title.
     */
    private Point curserpoint = new Point (0,0);
    private boolean curser = false;
    /**
     * Holds Updatable objects; they are linked to spots only inside connect and de-linked in
     * disconnect.
     */
    private Vector updatables = new Vector();

    /**
     * Leaves image and imageMap null, so setImage and connect are needed before painting, sizing
     * or mouse use.
     */
    public IMapControl() {
        addMouseListener( new myMouseManager(this));
        addMouseMotionListener( new myMouseMotionManager(this));
        setFont( new Font("Times", Font.PLAIN, 9));
        
    }
    
    public IMapControl(Image image, ImageMap imap) {
        // Runs first so the listeners and font are installed before the map is connected;
        // updatables is still empty here, so connect links nothing.
        this();
        this.image = image;
        connect(imap);
    }
    
    
    public static class myMouseManager extends MouseAdapter {
        
        private final IMapControl owner;
        
        public myMouseManager (IMapControl owner){
            this.owner = owner;
        }
        
        public void mousePressed( MouseEvent event) {
            int x = event.getX(); int y = event.getY();
            // Any negative index means the press hit no spot, and the current index becomes
            // negative too.
            owner.onIndex = owner.imageMap.spotIndex(x, y);
            if ( owner.onIndex >= 0){
                SelreLia s = owner.imageMap.getSpot(owner.onIndex);
                // An editable spot is only highlighted so that keys can edit its title; any other
                // spot is selected at once.
                if( s.isEditable() ) { 
                    s.highlight();
                    owner.repaint();
                }
                else {
                    s.select();
                    owner.repaint();
                }
            }
        }
    }

    /**
     * Acts only on an editable current spot; every unhandled case falls through to the inherited
     * handler.
     */
    public boolean keyDown(Event evt, int key) {
        if (onIndex >= 0) {
            SelreLia s = imageMap.getSpot(onIndex);
            if( s.isEditable() ) {
                switch(key) {
                    case 8: // backspace
                        String t = s.getTitle();
                        // An empty title has nothing to delete, so the key is passed on.
                        if (t.length() == 0) return super.keyDown(evt, key);
                        s.setTitle(t.substring(0, t.length() - 1));
                        // Example: the title "ab" becomes "a" with width 6, so the caret x becomes
                        // the initial x plus 6, and it is drawn 6 more pixels right in
                        // paintComponent.
                        curserpoint = s.getInitialPoint();
                        FontMetrics f = getFontMetrics(SelreLia.FONT);
                        curserpoint.x += f.stringWidth(s.getTitle());
                        curser = true;
                        repaint();
                        return true;
                    case 10: // Enter
                        // Enter ends editing: the spot is selected and the caret is hidden.
                        s.select();
                        curser = false; 
                        repaint();
                        return true;
                    default:
                        // When appendTitle returns false, the switch ends and the key goes to the
                        // inherited handler.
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

    static class myMouseMotionManager extends MouseMotionAdapter {
        private final IMapControl owner;
        
        myMouseMotionManager (IMapControl owner){
            this.owner = owner;
        }
        
        public void mouseMoved(MouseEvent event) {
            mouseMove(event);
        }

        public void mouseMove( MouseEvent event) {
            int x = event.getX();
            int y = event.getY();
            int onIndex1 = -1;
            onIndex1 = owner.imageMap.spotIndex(x, y);
            // The pointer is still over the same spot, so nothing is redrawn.
            if ( owner.onIndex == onIndex1) return; // no change
            // Only a hit changes state; moving onto empty space keeps the last spot and its caret.
            if (onIndex1 >= 0 && owner.onIndex < owner.imageMap.numberSpots()) {
                owner.onIndex = onIndex1;
                SelreLia s = owner.imageMap.getSpot(owner.onIndex);
                s.highlight();
                owner.curserpoint = s.getInitialPoint();
                FontMetrics f = owner.getFontMetrics(SelreLia.FONT);
                owner.curserpoint.x += f.stringWidth(s.getTitle());
                owner.curser = true;
                owner.repaint();
            }
        }
    }
    
    public Dimension preferredSize() {
        // getWidth and getHeight give -1 while the image size is still unknown, and fail if no
        // image has been set.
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
    
    public void add(Updatable updatable)
    { updatables.addElement(updatable);
    }
    
    /**
     * Clears the list without calling deLink on its entries.
     */
    public void resetUpdatables() {
        updatables.removeAllElements();
    }

    /**
     * The image is drawn first, then the spots, then the caret, so the caret ends up on top; the
     * caret is 4 by 12 pixels and sits 6 pixels right of curserpoint.
     */
    public void paintComponent (Graphics g) {
        g.drawImage(image,0,0,this);
        if (imageMap != null) {
            imageMap.paint(g,this);
        }
        if (curser) {
            g.setColor( Color.white);
            g.fillRect(curserpoint.x+6,curserpoint.y,4,12);
        }
    }

    /**
     * Calls deLink on each entry but keeps them in the list, so a later connect links them again.
     */
    public void disconnect() {
        int numberUpdatables = updatables.size();
        for (int i=0;i<numberUpdatables;i++) {
            Updatable updater =
                    ((Updatable)updatables.elementAt(i));
            updater.deLink();
        }
    }
    
    /**
     * Makes one link call for each spot and updatable pair, so 3 spots and 2 updatables give 6
     * calls; the map is stored and shown only after that.
     */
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
        imageMap.showMap();
    }

    /**
     * Ignores both arguments and only schedules a repaint.
     */
    public void paint(Graphics g, double theta) {
        this.repaint();
    } 
    
    public void paint(Graph g, Graphics gr, double sc) {
        paint(gr, sc); 
    }
    
    /**
     * Draws nothing; it only renames the given spot to "control".
     */
    public void paint(SelreLia s, Graphics g, double sc) {
        s.setTitle("control");
    }
    
    public void deLink() {}
    
    public void link(SelreLia s) { }
    
    public float observe(int mode) { return -1; }
    
    public UpdatablePart getUpdatablePart(int mode) { return this;}
    
    public String type(int mode) { return "UIControl"; }
    
    /**
     * The map is told to select the spot first; if fetching the spot throws any exception, the
     * result is null.
     */
    public SelreLia select(int index) { 
        imageMap.select(index);
        try {
            SelreLia s = imageMap.getSpot(index);
            return s;
        }
        catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Selects through the map with a leading 0 and returns spot 0; only a
     * StringIndexOutOfBoundsException is turned into null.
     */
    public SelreLia select(int group, int spot) {
        imageMap.select(0, group, spot);
        try { 
            SelreLia s = imageMap.getSpot(0);
            return s; 
        } 
        catch (java.lang.StringIndexOutOfBoundsException e) {
            return null;
        }
    }
}
