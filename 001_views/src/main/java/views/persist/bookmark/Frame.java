/*
 * Accessors for one frame: its view, title and comment strings, and its integer position (x, y)
 * and size (width, height), all settable.
 */
package views.persist.bookmark;

public interface Frame
{
    String getView();

    void setView( String value );

    String getComment();

    void setComment( String value );

    int getWidth();

    void setWidth( int value );

    int getHeight();

    void setHeight( int value );

    int getY();

    void setY( int value );

    String getTitle();

    void setTitle( String value );

    int getX();

    void setX( int value );
}
