package gdm.flexio;

/**
 * This interface was  created to serve as a listener for the class
 * <code>ContentParser</code>. When <code>ContentParser</code> is
 * parsing a file the class will notify all valid listeners of
 * parsing information relevant to these listeners.
 *
 * @see gdm.flexio.ContentParser
 */

public interface ContentParserListener {
    /**
     * Sets a property in this listener to the value specified by the
     * argument. 
     */
    void setProperty(String key,String value);
}
