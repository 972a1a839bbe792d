package gdm.flexio;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Parses content and notifies registered listeners of attributes
 * whose names are valid tags.
 */
public class ContentParser extends HTMLEditorKit.ParserCallback {

    /**
     * Stores valid content listeners.
     */
    private Vector contentListeners = new Vector();
    
     private HTML.Tag currentTag = null;
     private String tagedContent = null;
      
     /**
     * Creates a new instance of ContentParser.
     * An instance of <code>ContentParser</code> will parse and notify
     * listeners of valid content for them.
     */
    public ContentParser() {
	validTags.addElement("view");
	validTags.addElement("tools");
	validTags.addElement("collections");
    }

    /**
     * Adds a new <code>ContentParserListener</code> to this
     * class list of valid listeners.
     *
     * @param cpl a <code>ContentParserListener</code> listener to be added.
     */

    public void addContentParserListener(ContentParserListener cpl) {
	contentListeners.addElement(cpl);
    }

    /**
     * Removes a <code>ContentParserListener</code> from this
     * class list of valid listeners.
     *
     * @param cpl a <code>ContentParserListener</code> listener to be removed.
     */
    public void removeContentParserListener(ContentParserListener cpl) {
	contentListeners.removeElement(cpl);
    }

    /**
     * Called by the parser when a new comment has been
     * found. 
     */
    public void handleComment(char[] data, int pos) {
    }


    /**
     * Called when a tag sequence such as <tag attribute="some"/>
     * is found. Notify all valid registered content listeners.
     *
     * @param t a <code>Tag</code> object related to this parser.
     * @param a a <code>MutableAttributeSet</code> being parsed.
     * @param pos an <code>int</code> position of the the found entry.
     */
    public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
	
	String tn = t.toString();
	
	for(Enumeration en = a.getAttributeNames();en.hasMoreElements();) {
	    Object ao = en.nextElement();
	    if (isValidTag(ao.toString())) 
		notifyListeners(tn,a.getAttribute(ao).toString());
	}
    }

    /**
     * Called by the parser when a start tag sequence has been
     * found. 
     */
    public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
    }

    /**
     * Called by the parser when a text sequence has been found. The
     * text found goes between tag sequences.
     */
    public void handleText(char[] data, int pos) {
    }

    /**
     * Called by the parser when an end tag sequence has been
     * found. 
     */
    public void handleEndTag(HTML.Tag t, int pos) {
    }

    /**
     * Sends a notification to all valid content listeners generated
     * by this class.
     *
     * @param key a <code>String</code> key tag being sent.
     * @param buff a <code>String</code> value.
     */
    private void notifyListeners(String key,String buff) {
	// notify all listeners
	Enumeration e = contentListeners.elements();
	
	while (e.hasMoreElements()) {
	    ContentParserListener cpl = (ContentParserListener) e.nextElement();
	    cpl.setProperty(key,buff);
	}
    }

    /**
     * A vector containing the tag names accepted by this class.
     */
    private Vector validTags = new Vector();

    /**
     * Reads the internal <code>Vector</code> of valid tags and
     * determines whether the tag tested belongs to it.
     *
     * @return true the tag tested belongs to internal <code>Vector</code> of valid tags. 

     */
    public boolean isValidTag(String t) {

	boolean result = false;

	String ts = new String(t);


	for(Enumeration e = validTags.elements();e.hasMoreElements();) {
	    String vt = (String) e.nextElement();

	    if (vt.equalsIgnoreCase(ts)) 
		return true;
		
	}
	return result;
    }

    /**
     * Turns a <code>char</code> array in a <code>String</code>.
     *
     * @param data a <code>char</code> array.

     * @return a <code>String</code> object containing a <code>char</code>
     * array sequence.
     */
    public String buildString(char[] data) {

	int len = data.length;
	String buff = "";

	for (int i=0;i<len;i++) {
	     buff += data[i];
	}
	if (buff != null) {
	    buff = buff.trim();
	}

	return buff;
    }
}
