/*
 * Surface dot record holding position, up to ten neighbours, type, cluster and owning atom index.
 */
package views.braroNia;

public class SurfDot {
    float[] pos = new float[3];
    int[] neighbor = new int[10];
    int num_o_neigh;
    int type;
    int inCluster;
    int associatedAtom;
}
