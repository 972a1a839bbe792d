/*
 * Maps display names to single shared filter instances built once at class load; getFilter returns
 * null for an unknown name, and callers share each instance's state.
 */
package calnelio;

import java.util.Hashtable;

public class ImageFilterFactory {
    
    static Hashtable filters = new Hashtable();
    
    public static IMapImageFilter getFilter(String name) {
        return (IMapImageFilter)filters.get(name);
    }

    static {
        filters.put("Blurzo", new Blur());
        filters.put("Rudilate", new Dilate());
        filters.put("Instant Funk!", new Laplace());
        filters.put("Darken", new Darken());
        filters.put("Lighten", new Light(0.9));
    }   
    

}
