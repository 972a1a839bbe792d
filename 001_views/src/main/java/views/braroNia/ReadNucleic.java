/*
 * Parses one fixed-column PDB atom line into a NucleicAcidAtom and hands it to a
 * NucleicAcidViewer, which keeps the atom count and the temperature-factor range. Coordinates come
 * from characters 30–53, the atom name from 13–15, the base from 19, the chain from 21 and the
 * B-factor from 60–65, all as zero-based substring offsets.
 */
package views.braroNia;

/** implementation of the pdb file format: here specific nucleic-acid parsing routines */
public class ReadNucleic {

    float StringToFloat(String s)
	{
		// Throws NumberFormatException on non-numeric text, such as a blank field.
		return Float.valueOf(s).floatValue();
	}

    /** load DNA... */
    boolean ReadNucleicAtom(String line, NucleicAcidViewer viewer)
	{
        boolean ret = false;
		float x=0,y=0,z=0;

        // Read before parsing; the incremented value is written back only for stored atoms.
        int num_o_nu_atoms = viewer.getNumberNucliecAcidAtoms();


        NucleicAcidAtom natom = new NucleicAcidAtom();

        // Coordinates are parsed before any filtering and outside the try below, so a short or
        // malformed line throws here even for hydrogens.
        x= StringToFloat( line.substring(30, 38) );
		y= StringToFloat( line.substring(38,46) );
		z= StringToFloat( line.substring(46,54) );

        natom.pos[0] = x;
        natom.pos[1] = y;
        natom.pos[2] = z;


		String atom_name = line.substring(13,16);
		// Only non-hydrogen atoms with blanks at characters 17 and 18 are stored; hydrogens return
		// true without being stored, and all other lines return false.
		if( (atom_name.charAt(0)!='H') && (line.charAt(17)==' ') && (line.charAt(18)==' ') ) {

			ret = true;

			natom.label = atom_name;
			natom.showLabel = false;

			// Only the C1* atom gets a visible label by default.
			if(atom_name.regionMatches(0,"C1*",0,3))
				natom.showLabel = true;

            char base = line.charAt(19);
            char chain = line.charAt(21);

            natom.base = base;
            natom.chain = chain;


			try{
				// A blank at character 64 means no temperature factor; that case and a parse error
				// both give 0 and leave the viewer's range unchanged.
				if( line.charAt(64) != ' ') {
					natom.Bfactor=StringToFloat( line.substring(60,66) );
                    if(natom.Bfactor > viewer.getBFactorMax()) viewer.setBFactorMax(natom.Bfactor);
                    if(natom.Bfactor < viewer.getBFactorMin()) viewer.setBFactorMin(natom.Bfactor);
                }
				else
					natom.Bfactor=0;
			}
			catch (Exception e){ natom.Bfactor=0; }

			// atom type codes: carbon 5, nitrogen 2, oxygen 1, sulfur 3, phosphor 4, unknown 0
			switch(atom_name.charAt(0)) {
			case 'C':
				natom.AtomType=5;
				break;
			case 'N':
				natom.AtomType=2;
				break;
			case 'O':
				natom.AtomType=1;
				break;
			case 'S':
				natom.AtomType=3;
				break;
			case 'P':
				natom.AtomType=4;
				break;
			default:
				natom.AtomType=0;
			}

            if(ret)
            {
                // The count is raised before the atom is added, e.g. 7 stored atoms becomes 8, and
                // then the eighth atom is appended.
                viewer.setNumberOfNucleicAtoms( ++num_o_nu_atoms );
                viewer.addNucleicAcidAtom( natom );
            }

		} else if( atom_name.charAt(0)=='H' ) {/* hydrogen */
	
            ret = true;
    }

		return ret;
	}

}
