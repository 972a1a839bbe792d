/*
 * Dilates an image's green channel with a 3x3 cross, taking each neighbourhood's maximum, and
 * copies the result to all channels, giving grey output.
 */
package calnelio;

import java.awt.Component;
import java.awt.Image;

public class Dilate extends InstantFilter {


    public static final float[][] kCross =  {
	{ 0,	1,	0 },
	{ 1,	1,	1 },
	{ 0,	1,	0 }
    };


    /** Creates a new instance of Dilate */
    public Dilate () {
	
    }


   public Image filter(Image img,Component c) {
	setImage(img);
	setImageObserver(c);
	setImageDimensions(img.getWidth(c),img.getHeight(c));
	image2Short();
	dilate(kCross);
	return getFilteredImage();
    }

    
    public void dilate(float[][] stel) {
	// Only the green channel is read; the result replaces red, which then seeds green and blue.
	r = dilate(g, stel);
	copyRedToGreenAndBlue();
	short2Image();
    }

   

    public void copyRedToGreenAndBlue() {
	g = new short[width][height];
	b = new short[width][height];
	for (int x=0;x<width;x++)
	    for (int y=0;y<height;y++) {
		g[x][y] = r[x][y];
		b[x][y] = r[x][y];
	    }
    }
    
    public short[][] dilate(short[][] source, float[][] f) {

	int hwk = f.length/2;
	int hhk = f[0].length/2;
	
	// Dilation results
	short[][] results = new short[width][height];
	// Take the maximum under the structuring element

	short max=0;
	
	// Pixels within hwk columns or hhk rows of an edge are skipped and stay 0 in the new array.
	for (int ix = hwk; ix < width - hwk; ix++) {
	    for (int iy = hhk; iy < height - hhk; iy++) {
		
		max=0;
		    
		for (int fy = -hhk; fy <= hhk; fy++) {
		    for (int fx = -hwk; fx <= hwk; fx++) {
			// Only kernel cells exactly 1 count; the source offset is mirrored, which makes no
			// difference for the symmetric cross.
			if ((f[fx+hwk][fy+hhk] == 1) && (source[ix - fx][iy - fy] > max)) 
			    max = source[ix - fx][iy - fy];
			
		    }
		}
		results[ix][iy] = max;

	    }
	}
	return results;

    }
    

}
