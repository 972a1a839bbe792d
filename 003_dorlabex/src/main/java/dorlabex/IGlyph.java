package dorlabex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
 *This is the class that encapsulates the image associated
 * with any simulation object.
 */

public class IGlyph extends  Glyph
{
    private Image image; 

    /**maintain a reference to the component */
    public IGlyph(Image image, JComponent iobserver){
	super(iobserver);
	this.image = image;
    };

    public Dimension size(){

	JComponent c = getParentComponent();

	int w = image.getWidth(c);
	int h = image.getHeight(c);
	return new Dimension(w, h);
    }

    public void addImage(Image image){ this.image = image;}

    /** to render the object */
    public void paint(Graphics g, int x, int y){
	JComponent c = getParentComponent();
	g.drawImage(image, x, y, c);
    }

    /** to render the object with a background */
    public void paint(Graphics g, int bg, int x, int y){
	g.setColor(new Color(bg));
	g.drawImage(image, x, y, new Color(bg), getParentComponent());
    }
}
