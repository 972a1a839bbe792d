/*
 * Colour held as three integer red, green and blue components, each settable.
 */
package views.persist.bookmark;

public interface MyColor
{
    int getR();

    void setR( int value );

    int getB();

    void setB( int value );

    int getG();

    void setG( int value );
}
