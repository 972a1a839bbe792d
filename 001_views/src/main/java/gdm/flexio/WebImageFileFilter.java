/*
 * Accepts directories and files whose lower-case extension is gif, jpg, jpeg, png, tif or tiff.
 */
package gdm.flexio;

import java.io.File;

/**
 * Accepts directories and the image files a web page shows.
 */
public class WebImageFileFilter extends GeneralFileFilter {
    private static final String EXTENSIONS = " gif jpg jpeg png tif tiff ";

    public boolean accept(File dir, String s) {
        String extension = Utils.getExtension(s);
        // The padding spaces make the lookup match whole words only, so an extension such as "pn"
        // or "if" is rejected.
        return extension != null && EXTENSIONS.indexOf(" " + extension + " ") >= 0;
    }

    public boolean accept(File f) {
        return f.isDirectory() || accept(f.getParentFile(), f.getName());
    }

    public String getDescription() {
        return "Images (gif, jpg, png, tif)";
    }
}
