/*
 * Read and write access to a bookmark's name, parser, size and colour; the frame list is exposed
 * only through a getter.
 */
package views.persist.bookmark;

import java.util.List;

public interface Bookmark
{
    MyColor getColor();

    void setColor( MyColor value );

    List getFrames();

    String getParser();

    void setParser( String value );

    int getWidth();

    void setWidth( int value );

    int getHeight();

    void setHeight( int value );

    String getName();

    void setName( String value );
}
