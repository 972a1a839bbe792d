package dorlabex;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * VGlyph is a visual glyph
 * Composed of one ore more images.
 * The image drawn is set by setCurent(int i)
 *
 */

public class VGlyph extends Glyph {
    Image image[];
    int numImages;
    int current = 0;
    Dimension dimensions = new Dimension(0,0);

/**
 * VGlyph constructor 
 * the number of images to be loaded into this glyph.
 */
    public VGlyph (int num, JComponent jcomponent) {
	super(jcomponent);
	numImages = num;
	image = new Image[numImages];
    }

    /**
     * sets image i ( currently with no resizeing )
     */
    public void setImage(Image image, int i) {
	try {
	    this.image[i] = image;
	} catch (ArrayIndexOutOfBoundsException aie) {
	    System.err.println(" ARRAY INDEX OUT OF BOUNDS EXCEPTION " );
	    System.err.println(" VGlyph index = " + i);
	}
    }

    /**
     * adds next image in sequence, (currently with no resizeing )
     */
    public void addImage(Image im) {
	JComponent jcomp = getParentComponent();
	try {
	    image[current] = im ;
	    if( image[current].getHeight(jcomp) > dimensions.height)
		dimensions.height = image[current].getHeight(jcomp);
	    if(image[current].getWidth(jcomp) > dimensions.width)
		dimensions.width = image[current].getWidth(jcomp);
		
	} catch (ArrayIndexOutOfBoundsException aie) {
	    System.err.println(" ARRAY INDEX OUT OF BOUNDS EXCEPTION " );
	    System.err.println(" VGlyph current =  " + current  );
	    current = 0 ;
	}
	++current;
	System.out.println(" numImage = " + current);
    }

    public Dimension size() {
	return dimensions;
    }

    public void setCurrent(int current) {
	this.current = current;
    }

    /** 
     * paint glyph at paramater values
     */
    public void paint( Graphics g, int x1, int y1) {
	paint(g,current,x1,y1);
    }

    /**
     * draws image i if it is available
     */
    public void paint( Graphics g, int i , int x1, int y1){
	JComponent jcomp = getParentComponent();
	try {
	    g.drawImage(image[i],x1,y1,jcomp);
	} catch (NullPointerException npe) {
	    System.err.println(" image " + i + " not  available");
	}
    }
}
