/*
 * Darkens an image by raising each normalised colour channel to the power 1.5, then writing the
 * arrays back with short2Image.
 */
package calnelio;

import java.awt.Component;
import java.awt.Image;

public class Darken extends InstantFilter {

    /** Creates a new instance of Darken */
    public Darken() {
    }

    public Image filter(Image img,Component c) {
	setImage(img);
	setImageObserver(c);
	setImageDimensions(img.getWidth(c),img.getHeight(c));
	image2Short();
	darken();
	return getFilteredImage();
    }

    private void darken() {
	powImage(1.5d);
    }

    public void powImage(double amount) {
	  for (int x = 0; x < width; x++) {
	      for (int y = 0; y < height; y++) {
		  // Maps c to 255*(c/255)^amount: 0 and 255 stay fixed, 128 gives 90 after truncation, so
		  // mid-tones darken when amount exceeds 1.
		  r[x][y] = (short) (255 * Math.pow(r[x][y] / 255d,amount));
		  g[x][y] = (short) (255 * Math.pow(g[x][y] / 255d,amount));
		  b[x][y] = (short) (255 * Math.pow(b[x][y] / 255d,amount));
		}
	    }

	  short2Image();
	}
    
}
