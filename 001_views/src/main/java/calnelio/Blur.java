/*
 * Blurs an image by averaging each pixel with its 9x9 neighbourhood, using the inherited
 * InstantFilter steps: load the image and size, convert with image2Short, convolve, then fetch the
 * result.
 */
package calnelio;

import java.awt.Component;
import java.awt.Image;

public class Blur extends InstantFilter {

    /** Creates a new instance of Blur */
    public Blur(Image img) {
	super(img);
    }

    public Blur() {
    }

    public Image filter(Image img,Component c) {
	setImage(img);
	setImageObserver(c);
	setImageDimensions(img.getWidth(c),img.getHeight(c));
	image2Short();
	meanBlur();
	return getFilteredImage();
    }
    
    public void meanBlur() {
	// All 81 weights are 1/81 and sum to 1, so each output is the plain mean and overall
	// brightness is kept.
	final float a = 81f;
	float[][] kernel = { 
		{1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a},
		{1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a},
		{1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a},
		{1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a},
		{1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a},
		{1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a},
		{1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a},
		{1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a},
		{1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a, 1/a}
	    };

	convolve(kernel);
    }
}
