/*
 * Surface atom record holding a dot list, position, dot count and up to 100 neighbour indices.
 */
package views.braroNia;

import java.util.Vector;

public class SurfAtom {
    Vector dots = new Vector();
    float[] pos = new float[3];
    int n_o_dots;
    int[] neighbor = new int[100];
    int num_o_neighbors;
}
