package calnelio;

import java.awt.Component;
import java.awt.Image;

/**
 * Interface to bridge library image filter interface to Map. This allows the
 * filter name defined in Map to be the same regardless of the library 
 * used.
 * 
 */
public interface IMapImageFilter {
    
    /**
     * Filter the image and return the new image.
     * @param img the image to be filtered. 
     * @param c the component observing the image.
     */
    Image filter(Image img, Component c);
}
