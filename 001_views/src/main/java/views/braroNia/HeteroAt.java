/*
 * Plain record for a hetero atom: position, number, type, name, water flag, up to six bond links
 * and temperature factor.
 */
package views.braroNia;

public class HeteroAt {
    float[] pos = new float[3];
    int AtomNumber;
    int AtomType;
    String name;
    boolean Water;
    boolean connected;
    int num_o_bonds;
    int[] num_connect = new int[6];
    boolean real;
    float Bfactor;
}
