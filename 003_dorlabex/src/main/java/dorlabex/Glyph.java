package dorlabex;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * This is the class that encapsulates a generic drawable element.
 * Subclasses implement paint() and size() to put any object on the screen.
 */
public abstract class Glyph
{
    private JComponent iobserver;

    /** 
     * The parent component; the iobserver is also the observer
     * passed to drawImage(.....)
     */
    public Glyph(JComponent iobserver){
	this.iobserver = iobserver;
    }

    /** subclasses can call this method to store their graphical representation */
    public abstract void addImage(Image image);

    /** to render the object */
    public abstract void paint(Graphics g, int x, int y);

    /** to render the object with a background */
    public abstract void paint(Graphics g, int bg, int x, int y);

    /** need this method to retrieve the graphics in some cases */
    public Graphics getGraphics(){return iobserver.getGraphics();}

    /** sub class can use this method to obtain the component it is 
     * associated with 
     */
    public JComponent getParentComponent(){ return iobserver;}
    /** outside objects can use this method to detect the size of the element */
    public Dimension getSize(){return size();}
    /** any subclass needs to implement this to facilitate getSize()
     * call
     */
    public abstract Dimension size();
}
