/*
 * Stand-in for the old molecular display library (org.openscience.jmol), which no
 * registry serves: only the members the project calls.
 */
package org.openscience.jmol;

import java.io.BufferedReader;
import java.io.Reader;

/**
 * Reads the ATOM and HETATM records of a PDB file (coordinates in columns 31-54, the element
 * in columns 77-78, else taken from the atom name).
 */
public class PDBReader {
    private final BufferedReader in;

    public PDBReader(Reader in) {
        this.in = new BufferedReader(in);
    }

    public ChemFile read() throws Exception {
        ChemFile file = new ChemFile();
        for (String line; (line = in.readLine()) != null;) {
            if (!line.startsWith("ATOM") && !line.startsWith("HETATM")) continue;
            String element = line.length() >= 78 ? line.substring(76, 78).trim() : "";
            if (element.isEmpty()) element = line.substring(12, 16).replaceAll("[^A-Za-z]", "").substring(0, 1);
            file.addAtom(element.substring(0, 1).toUpperCase() + element.substring(1).toLowerCase(),
                    Double.parseDouble(line.substring(30, 38).trim()), Double.parseDouble(line.substring(38, 46).trim()),
                    Double.parseDouble(line.substring(46, 54).trim()));
        }
        return file;
    }
}
