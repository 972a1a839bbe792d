/*
 * Gives hbond_module residues by index, a sink for measurements, and a flag that skips
 * secondary-structure assignment.
 */
package views.braroNia;

public interface ResidueViewer
{
    int getNumberResidues();
    Residue getResidue(int residueNo);
    void addToMeasureSet(MeasureSet ms);
    boolean isSECDEF();
}
