/*
 * Holds a 3D position, up to ten neighbour indices with their distances, a type and a colour
 * scale.
 */
package views.braroNia;

import java.awt.Color;

public class AuxObj {
    public float[] pos = new float[3];
    public int[] neighbor = new int[10];
    public float[] distToNei = new float[10];
    public int num_o_neigh;
    public int type;
    public Color[] colScale;
}
