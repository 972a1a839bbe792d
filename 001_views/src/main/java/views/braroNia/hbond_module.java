/*
 * Finds backbone hydrogen bonds between residues supplied by a ResidueViewer and, unless the
 * viewer reports secondary structure as already defined, derives SecState values from them.
 * detectHBonds places an approximate amide hydrogen for each residue, then tests every other
 * residue in the same model as an acceptor, using a distance limit and three angles. Accepted
 * bonds are recorded symmetrically in is_h_bonded, repeats are marked in has_2_h_bonds, and in
 * contact mode each bond is also emitted as a MeasureSet. A second pass over the bond matrix marks
 * ladder patterns as state 2.
 */
package views.braroNia;

public class hbond_module {
    ResidueViewer PV;
    vector_functions v = new vector_functions();
    /**
     * n by n matrices, rebuilt on every detectHBonds call and null before the first one.
     */
    boolean[][] is_h_bonded ;
    boolean[][] has_2_h_bonds;
public hbond_module(ResidueViewer PV)
{
    this.PV=PV;
}
// detecting h-bonds

float dist_squared(float[] pos1, float[] pos2) {
        // Squared distance, which avoids a square root; the limits below are squared too, so 15.21
        // corresponds to a distance of 3.9.
        return (
            (pos1[0]-pos2[0])*
            (pos1[0]-pos2[0]) +
            (pos1[1]-pos2[1])*
            (pos1[1]-pos2[1]) +
            (pos1[2]-pos2[2])*
            (pos1[2]-pos2[2]));
    }

    void detectHBonds (boolean give_back_contacts)
    // detection of backbone h-bonds using distance and angle criteria
    {
        float dist, h_dist, angle1, angle2, angle3;

        float[] h_pos = new float[3];
        float[] m1 = new float[3];
        float[] m2 = new float[3];
        float[] temp_vec = new float[3];

        // prev_aa_missing tells the acceptor loop whether h_pos is valid for the current donor;
        // for residue 0 the j==0 test covers this instead.
        boolean prev_aa_missing = false;
        // Whether residue j-1 had an i±4 bond; a helix run is written only when two consecutive
        // donors both have one.
        boolean prevHasHelix = false;


        int j, k;

        int l,m;

        // h bond
        int numberResidues = PV.getNumberResidues();

        // Reallocated on every call, so bonds found by earlier calls never carry over; memory
        // grows with the square of the residue count.
        is_h_bonded = new boolean[numberResidues][numberResidues];
        has_2_h_bonds = new boolean[numberResidues][numberResidues];

        if(!give_back_contacts) {
            for(j=0; j<numberResidues; j++) {

                for(k=0; k<numberResidues; k++) {
                    is_h_bonded[j][k] = false;
                    has_2_h_bonds[j][k] = false;
                }
            }
        }


        Residue residue;

        for(j=0; j<numberResidues; j++) {

            boolean hasHelix=false;

            residue = PV.getResidue(j);

            /*** get H bond ***/
            if(j!=0) {
                Residue residue_m1 = PV.getResidue(j-1);

                /*** check if previous aa is missing... ***/
                if(residue_m1.IsConnectedToNext && residue_m1.Chain==residue.Chain) {
                    prev_aa_missing = false;
                    for(k=0; k<3; k++) {

                        // m1 and m2 point from Atom[0] toward Atom[1] and toward the previous
                        // residue's Atom[2]; after normalising, the hydrogen sits one unit from
                        // Atom[0], opposite their sum.
                        m1[k]=residue.Atom[1][k]
                                    - residue.Atom[0][k];
                        m2[k]=residue_m1.Atom[2][k]
                                   -residue.Atom[0][k];

                    }
                    v.NORM_VECTOR(m1);
                    v.NORM_VECTOR(m2);
                    // approximate position of the amide hydrogen

                    for (k=0; k<3; k++) temp_vec[k]=m1[k]+m2[k];
                    v.NORM_VECTOR(temp_vec);
                    for (k=0; k<3; k++)
                        h_pos[k] =
                            residue.Atom[0][k]
                            - temp_vec[k];

                } else prev_aa_missing = true;



            }


            for(int no=0; no<numberResidues; no++) {
                Residue residueNo = PV.getResidue(no);
                // Acceptors are all other residues in the same model, in any chain, so the work
                // grows with the square of the residue count.
                if( (j != no) && (residue.inModel == residueNo.inModel) ) {

                    int loops=1;
                    // Residues with oxt get a second acceptor test at Atom[oxtnum] after the one
                    // at Atom[3].
                    if(residueNo.oxt)
                        loops=2;
                    for(int it=0; it<loops; it++) {

                        int off=0;
                        if(it==0)
                            off=3;
                        else
                            off=residueNo.oxtnum;


                        dist = dist_squared (
                                   residueNo.Atom[off],
                                   residue.Atom[0]);
                        // aa_code 10 forces the distance above the limit, so such residues never
                        // act as donors.
                        if( residue.aa_code==10 ) dist=1000.0f;

                        if(dist<15.21f) {
                            // With no hydrogen position, h_dist 0 and angles of 180 pass every
                            // test, so only the donor–acceptor distance decides.
                            if(j==0 || prev_aa_missing) {
                                // no hydrogen position: only the distance criterion applies
                                h_dist = 0.0f;
                                angle1 = angle2 = angle3 = 180.0f;

                            } else {

                                h_dist = dist_squared(h_pos, residueNo.Atom[off]);

                                angle1 = v.angle(residue.Atom[0],h_pos,residueNo.Atom[off]);
                                angle2 = v.angle(residue.Atom[0],residueNo.Atom[off],residueNo.Atom[2]);
                                angle3 = v.angle(h_pos,residueNo.Atom[off],residueNo.Atom[2]);
                            }


                            // h-bond if distances are short enough and all 3 angles exceed 90 degrees
                            if (   dist<15.21f
                                    && h_dist<6.35f
                                    && angle1 > 90.0f
                                    && angle2 > 90.0f
                                    && angle3 > 90.0f ) {
                                        // Each bond becomes a two-point MeasureSet from donor
                                        // Atom[0] to the acceptor, valued at the real distance,
                                        // e.g. a squared distance of 9.0 gives 3.0.
                                        if(give_back_contacts) {
                                            // add result to vector!
                                            MeasureSet MS = new MeasureSet();

                                            MS.complete = true;
                                            MS.num = 2;
                                            for(l=0; l<3; l++) {
                                                MS.pos[0][l] = residue.Atom[0][l];
                                                MS.pos[1][l] = residueNo.Atom[off][l];
                                            }
                                            MS.value = (float) Math.sqrt(dist);

                                            PV.addToMeasureSet( MS );
                                        }

                                            // check if this h-bond is a 2. h-bond
                                            if( is_h_bonded[j][no]==true ) has_2_h_bonds[j][no]=true;
                                            if( is_h_bonded[no][j]==true ) has_2_h_bonds[no][j]=true;

                                            is_h_bonded[j][no]=true;
                                            is_h_bonded[no][j]=true;


                                            if(!PV.isSECDEF()) {
                                                // alpha helix: i -> i+4 bonds on consecutive residues
                                                if( (Math.abs(no-j)==4) && (residue.Chain==residueNo.Chain) ) {

                                                    // Marks residues from j up to, but not including, no
                                                    // as state 1, stepping toward no; e.g. j 10 and no 6
                                                    // mark 10, 9, 8 and 7.
                                                    if (prevHasHelix) {

                                                            for (m=j; m!=no; m=m+(no-j)/Math.abs(no-j)) {
                                                                PV.getResidue(m).SecState=1;
                                                            }

                                                    }
                                                    hasHelix = true;
                                                }

                                                // i -> i+3 bond
                                                if( Math.abs(no-j)==3) {
                                                    // An i±3 bond marks state 3 the same way, with no
                                                    // chain check and no condition on the previous
                                                    // residue; later writes overwrite earlier states.
                                                    for(m=j; m!=no; m=m+(no-j)/Math.abs(no-j)) {
                                                        PV.getResidue(m).SecState=3;

                                                    }
                                                }
                                            }

                        }

                                        }
                    } // for it...
                } // for no != j ...
            } // for no < numberResidues ...
            // Recorded after all acceptors have been tested, so the next donor sees whether this
            // one had an i±4 bond.
            prevHasHelix = hasHelix;
        } // for j < numberResidues() ...

        // With predefined secondary structure, only the bond matrices and any measurements are
        // produced.
        if(PV.isSECDEF()) return;

        // derive further secondary states from the h-bond pattern


        for (j=0; j<numberResidues; j++) {
            for (k=0; k<numberResidues; k++) {
                // If residue j is bonded to both k and k+2, then j, k, k+1 and k+2 become state 2
                // where no state is set yet; e.g. j 30 bonded to 10 and 12 marks 30, 10, 11 and
                // 12.
                if ((is_h_bonded[j][k]) && (k+2<numberResidues) && (is_h_bonded[j][k+2])) {

                    Residue residueJ = PV.getResidue(j);
                    if (residueJ.SecState==0) residueJ.SecState=2;

                    Residue residueK = PV.getResidue(k);
                    if (residueK.SecState==0) residueK.SecState=2;

                    residueK = PV.getResidue(k+1);
                    if (residueK.SecState==0) residueK.SecState=2;

                    residueK = PV.getResidue(k+2);
                    if (residueK.SecState==0) residueK.SecState=2;

                            }
                    // A double bond between j and k forces both to state 2, overwriting helix
                    // states; if j+2 and k-2 are also doubly bonded, j+1 and k-1 are filled in
                    // where unset.
                    if(has_2_h_bonds[j][k]) {

                        PV.getResidue(j).SecState=2;
                        PV.getResidue(k).SecState=2;
                        // get surrounding
                        if((j+2<numberResidues) && (k-2>=0) && (has_2_h_bonds[j+2][k-2])) {
                            Residue na2 = PV.getResidue(j+1);
                            if(na2.SecState==0) na2.SecState=2;

                            na2 = PV.getResidue(k-1);
                            if(na2.SecState==0) na2.SecState=2;
                        }

                    }
            }

        }
    }   //   up to here: detect h bond
}
