/*
 * Record of one secondary-structure element: residue range, type code, start and end residue
 * labels, and chain.
 */
package views.braroNia;

class SECSTRUCT
{
    int start;
    int end;
    int sectype;
    String startRes;
    String endRes;
    char Chain;
}
