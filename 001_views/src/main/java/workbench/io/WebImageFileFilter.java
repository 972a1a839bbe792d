package workbench.io;

/**
 * Accepts directories and the image files a web page shows.
 */
public class WebImageFileFilter extends gdm.flexio.WebImageFileFilter {
}
