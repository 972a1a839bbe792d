/*
 * Contract that lets ReadNucleic store parsed atoms and widen a running temperature-factor range;
 * the parser reads the count and the range before each atom and updates them afterwards.
 */
package views.braroNia;

/** interface that defines the key methods used by ReadNucleic
 * to communicate with the viewer */
public interface NucleicAcidViewer {
    /** get the maximum value of the temperature factor over the set of atoms */
    float getBFactorMax();


    /** get the minimum value of the temperature factor over the set of atoms */
    float getBFactorMin();

    /** set the minimum value of the temperature factor over the set of atoms */
    void setBFactorMin(float min);

    /** set the maximum value of the temperature factor over the set of atoms */
    void setBFactorMax(float max);

    /** get the number of NucleicAcidAtoms that have been loaded */
    int getNumberNucliecAcidAtoms();

    /** add an atom to the NucleicAcidAtom list */
    void addNucleicAcidAtom(NucleicAcidAtom atom);

    /**
     * ReadNucleic calls this before addNucleicAcidAtom, so the count already includes the atom
     * about to be added.
     */
    void setNumberOfNucleicAtoms(int n);

}
