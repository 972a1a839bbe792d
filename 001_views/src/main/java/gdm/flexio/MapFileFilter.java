package gdm.flexio;

/**
 * Accepts directories and image map files.
 */
public class MapFileFilter extends GeneralFileFilter {

    public MapFileFilter() {
        super("imap");
    }

    public MapFileFilter(String ext) {
        super(ext);
    }
}
