/*
 * Plain record for one nucleic-acid atom as ReadNucleic fills it: position, base letter, chain,
 * type code, bond slots, label and temperature factor.
 */
package views.braroNia;

/** class for the nucleic acid atoms */
public class NucleicAcidAtom {

    /** base type */
    int base_code;

    /** the atoms number */
    int atom_number;

    /** the atoms type */
    int AtomType;

    /**
     * Receives the chain character widened to int, e.g. 'A' is stored as 65.
     */
    int chain;

    int drawing_neighbour;

    int read;

    char base;


    /** the atoms position */
    float[] pos = new float[3];

    /** number of bonds */
    int num_o_bonds;

    /** bond information */
    int[] num_connect = new int[7];

    /** is this part of the backbone ? */
    boolean backbone;

    /** the label of the atom */
    String label;

    /** flag that defines if the label should be drawn */
    boolean showLabel;

    /** the temperature factor  */
    float Bfactor;
}
