/*
 * Per-residue record with room for 25 atoms; the coordinate, read, number, type and B-factor
 * arrays share one atom index, alongside chain, sequence and secondary-structure fields.
 */
package views.braroNia;

public class Residue {
    /**
     * hbond_module uses Atom[0] as donor, Atom[1] and the previous residue's Atom[2] to place the
     * hydrogen, and Atom[3] or Atom[oxtnum] as acceptors.
     */
    public float [][] Atom = new float[25][3];
    boolean[] read = new boolean[25];
    int[] AtomNumber = new int[25];
    public int[] AtomType = new int[25];
    /**
     * hbond_module sets it to 1, 2 or 3 and treats 0 as unassigned.
     */
    public int SecState;
    public char Chain;
    public int ChainNum;
    public String AA;
    public char aa;
    int aa_code;
    public int NumOAtoms,SeqNum;
    
    int phi_psi_Element;
    public float[] Bfactor = new float[25];
    public boolean oxt, selected;
    int inHelix;
    public int oxtnum;
    // if insertion code '509A' --> '509'+'A'
    public char insertCode;
    
    public boolean IsConnectedToNext;
    
    float axis_start[] = new float[3],
          axis_end[]   = new float[3],
          center_sc[]  = new float[3];
    
    int inModel;
    int helix_label, segment;
    int linewidth, color;
    
    boolean exposed;
    float relExposedArea;
    int surfDots;
    int HsspRelEntropy;
    float HsspConsWeight;
}
