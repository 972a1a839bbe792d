/*
 * Holds an AminoAcidMap reference, null at start, next to a readPDB entry point that takes a file
 * name.
 */
package views.braroNia;

/**
 * pdb file parser
 */


public class PDBParser
{
    private AminoAcidMap aa_map = null;


    public PDBParser()
    {
    }

    public void readPDB(String filename)
    {


    }
}
