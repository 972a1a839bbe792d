/*
 * Loads images through the default Toolkit. A path is first resolved against a registered applet
 * codebase URL; otherwise it is read as an absolute http URL or as a local file name. Failures are
 * printed and leave the result null.
 */
package syrodor.widgets;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageLoader
{
    public static Image getImage(String path)
    {
        if (path == null) return null;
        Image image = null;
        Toolkit toolkit = Toolkit.getDefaultToolkit();

        // The codebase attempt needs a URL stored by registerAppletCodebase. An exception, such as
        // a malformed URL, is printed and the fallback below is tried.
        if (image == null && (ImageLoader.codebase != null))
        {
            try
            {
                image = toolkit.getImage(new URL(ImageLoader.codebase, path));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (image == null)
        {
            try
            {
                if(path.startsWith("http://"))
                {
                    image = toolkit.getImage(new URL(path));
                }
                else
                {
                    image = toolkit.getImage(path);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return image;
    }
	
    public static ImageIcon getImageIcon(String path)
    {
        Image image = ImageLoader.getImage(path);
        // A null path or no image gives null instead of an ImageIcon.
        return image == null ? null : new ImageIcon(image);
    }
	
    public static void registerAppletCodebase(URL base)
    {
        ImageLoader.codebase = base;
    }

    private ImageLoader()
    {}	// no object creation
    private static URL codebase = null;
}
