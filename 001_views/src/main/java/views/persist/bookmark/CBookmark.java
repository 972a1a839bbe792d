/*
 * Joins the JAXB Element marker with the CreateStudioBookmark accessors, adding nothing.
 */
package views.persist.bookmark;

import javax.xml.bind.Element;

public interface CBookmark
        extends Element, CreateStudioBookmark

{
}
