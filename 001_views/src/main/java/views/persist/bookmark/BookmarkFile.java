/*
 * Joins the JAXB Element marker with the Bookmark accessors, adding no members.
 */
package views.persist.bookmark;

import javax.xml.bind.Element;

public interface BookmarkFile
        extends Element, Bookmark

{
}
