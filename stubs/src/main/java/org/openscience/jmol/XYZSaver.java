/*
 * Stand-in for the old molecular display library (org.openscience.jmol), which no
 * registry serves: only the members the project calls.
 */
package org.openscience.jmol;

import java.io.OutputStream;
import java.io.PrintStream;

/** Writes a molecule as an XYZ file. */
public class XYZSaver {
    private final ChemFile file;
    private final OutputStream out;

    public XYZSaver(ChemFile file, OutputStream out) {
        this.file = file;
        this.out = out;
    }

    public void writeFile() {
        PrintStream p = new PrintStream(out);
        p.println(file.getNumberOfAtoms());
        p.println(file.getFileName() == null ? "" : file.getFileName());
        for (int i = 0; i < file.getNumberOfAtoms(); i++) {
            double[] v = file.getPosition(i);
            p.println(file.getSymbol(i) + " " + v[0] + " " + v[1] + " " + v[2]);
        }
        p.flush();
    }
}
