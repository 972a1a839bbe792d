/*
 * Stand-in for the old molecular display library (org.openscience.jmol), which no
 * registry serves: only the members the project calls.
 */
package org.openscience.jmol;

import java.util.ArrayList;
import java.util.List;

/**
 * A molecule read from a file: its atoms (symbol and position) and the bonds between atoms
 * closer than 1.2 times the sum of their covalent radii.
 */
public class ChemFile {
    private String fileName;
    final List<String> symbols = new ArrayList<>();
    final List<double[]> positions = new ArrayList<>();

    public String getFileName() { return fileName; }

    public void setFileName(String name) { fileName = name; }

    void addAtom(String symbol, double x, double y, double z) {
        symbols.add(symbol);
        positions.add(new double[] { x, y, z });
    }

    public int getNumberOfAtoms() { return symbols.size(); }

    public String getSymbol(int i) { return symbols.get(i); }

    public double[] getPosition(int i) { return positions.get(i); }

    /** Pairs of atom indexes. */
    public List<int[]> getBonds() {
        List<int[]> bonds = new ArrayList<>();
        for (int i = 0; i < positions.size(); i++)
            for (int j = i + 1; j < positions.size(); j++) {
                double[] a = positions.get(i), b = positions.get(j);
                double d = Math.sqrt((a[0] - b[0]) * (a[0] - b[0]) + (a[1] - b[1]) * (a[1] - b[1]) + (a[2] - b[2]) * (a[2] - b[2]));
                if (d < 1.2 * (AtomTypeTable.covalentRadius(symbols.get(i)) + AtomTypeTable.covalentRadius(symbols.get(j))))
                    bonds.add(new int[] { i, j });
            }
        return bonds;
    }
}
