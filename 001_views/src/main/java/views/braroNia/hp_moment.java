/*
 * Holds the start and end points of a 3D segment, each an x, y, z triple.
 */
package views.braroNia;

public class  hp_moment
{
    float[] start = new float[3];
    float[] end = new float[3];
}
