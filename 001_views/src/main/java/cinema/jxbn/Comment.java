package cinema.jxbn;

import javax.xml.bind.Element;

/**
 * Java content interface for the <code>comment</code> element.
 */
public interface Comment
    extends Element
{


    /**
     * Sets the text content of the comment.
     *     @param text the new text content
     */
    void setValue(java.lang.String text);


    java.lang.String getValue();
}
