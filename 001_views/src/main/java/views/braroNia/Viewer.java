/*
 * Operations that ViewerControls calls on a molecule display: a liveness check, font change,
 * rotation from per-axis cosines and sines, and screen or centre translation.
 */
package views.braroNia;

import java.awt.Font;

public interface Viewer {
    public boolean isAlive();
    public void setFont(Font font);
    public void rotateMolecule( float cos_x, float sin_x, float cos_y, float sin_y, float cos_z, float sin_z, int options );
    public void translate( int dx, int dy );
    public void translateCenter( float[] grad );
}
