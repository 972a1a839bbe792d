/*
 * Stand-in for the old molecular display library (org.openscience.jmol), which no
 * registry serves: only the members the project calls.
 */
package org.openscience.jmol;

import javax.swing.JPanel;

/** Atom types share the panel they are drawn on. */
public class AtomType {
    private static JPanel panel;

    public static void setJPanel(JPanel p) {
        panel = p;
    }
}
