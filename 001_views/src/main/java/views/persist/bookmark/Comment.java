/*
 * JAXB element holding a single string value with a getter and setter.
 */
package views.persist.bookmark;

import javax.xml.bind.Element;

public interface Comment
        extends Element
{
    String getValue();

    void setValue( String value );
}
