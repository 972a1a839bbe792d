/*
 * Stand-in for the old molecular display library (org.openscience.jmol), which no
 * registry serves: only the members the project calls.
 */
package org.openscience.jmol;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * The table of atom types: name, root type, atomic number, mass, van der Waals and covalent
 * radius (Angstrom) and colour, one type a line, "#" starting a comment. Loading a table
 * replaces the shared one; a few common elements are known without a table.
 */
public class AtomTypeTable {
    private static final Map<String, double[]> types = new HashMap<>();

    static {
        define("H 1 1.008 1.2 0.32 250 250 250");
        define("C 6 12.011 1.7 0.77 144 144 144");
        define("N 7 14.007 1.55 0.75 48 80 248");
        define("O 8 15.999 1.52 0.73 255 13 13");
        define("S 16 32.06 1.8 1.02 255 255 48");
        define("P 15 30.974 1.8 1.06 255 128 0");
        define("Cl 17 35.45 1.75 0.99 31 240 31");
        define("F 9 18.998 1.47 0.71 144 224 80");
    }

    private static void define(String line) {
        String[] f = line.split(" ");
        double[] v = new double[7];
        for (int i = 0; i < 7; i++) v[i] = Double.parseDouble(f[i + 1]);
        types.put(f[0], v);
    }

    public AtomTypeTable(JFrame owner, File file) {
        this(owner, open(file));
    }

    private static InputStream open(File file) {
        try {
            return file == null || !file.exists() ? null : new FileInputStream(file);
        } catch (IOException e) {
            return null;
        }
    }

    /** An unreadable table leaves the shared one as it was. */
    public AtomTypeTable(JFrame owner, InputStream in) {
        if (in == null) return;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in))) {
            for (String line; (line = r.readLine()) != null;) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("[\\t ,;]+");
                if (f.length < 9) continue;
                double[] v = new double[7];
                for (int i = 0; i < 7; i++) v[i] = Double.parseDouble(f[i + 2]);
                types.put(f[0], v);
            }
        } catch (IOException | NumberFormatException e) {
            System.err.println("atom types: " + e);
        }
    }

    static double[] get(String symbol) {
        double[] v = types.get(symbol);
        return v != null ? v : types.get("C");
    }

    static double covalentRadius(String symbol) { return get(symbol)[3]; }

    static double vdwRadius(String symbol) { return get(symbol)[2]; }

    static Color color(String symbol) {
        double[] v = get(symbol);
        return new Color((int) v[4], (int) v[5], (int) v[6]);
    }
}
