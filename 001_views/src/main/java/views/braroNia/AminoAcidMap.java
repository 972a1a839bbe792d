package views.braroNia;

/**
 * Residue names to one-letter codes and code numbers; proline is code 10, the residue
 * hbond_module takes as no hydrogen-bond donor.
 */
public class AminoAcidMap
{
    private static final String[] NAMES = { "ALA", "ARG", "ASN", "ASP", "CYS", "GLN", "GLU", "GLY", "HIS", "ILE",
            "PRO", "LEU", "LYS", "MET", "PHE", "SER", "THR", "TRP", "TYR", "VAL" };
    private static final String LETTERS = "ARNDCQEGHIPLKMFSTWYV";

    /** the code number of a residue name, or -1 */
    public static int code(String name)
    {
        for (int i = 0; i < NAMES.length; i++)
            if (NAMES[i].equalsIgnoreCase(name.trim())) return i;
        return -1;
    }

    /** the one-letter code of a residue name, or 'X' */
    public static char letter(String name)
    {
        int code = code(name);
        return code < 0 ? 'X' : LETTERS.charAt(code);
    }
}
