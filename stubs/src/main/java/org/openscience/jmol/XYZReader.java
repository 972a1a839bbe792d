/*
 * Stand-in for the old molecular display library (org.openscience.jmol), which no
 * registry serves: only the members the project calls.
 */
package org.openscience.jmol;

import java.io.BufferedReader;
import java.io.Reader;

/** Reads the first frame of an XYZ file: atom count, comment, then "symbol x y z" lines. */
public class XYZReader {
    private final BufferedReader in;

    public XYZReader(Reader in) {
        this.in = new BufferedReader(in);
    }

    public ChemFile read() throws Exception {
        ChemFile file = new ChemFile();
        int count = Integer.parseInt(in.readLine().trim());
        in.readLine();
        for (int i = 0; i < count; i++) {
            String[] f = in.readLine().trim().split("\\s+");
            file.addAtom(f[0], Double.parseDouble(f[1]), Double.parseDouble(f[2]), Double.parseDouble(f[3]));
        }
        return file;
    }
}
