/*
 * Stand-in for the old molecular display library (org.openscience.jmol), which no
 * registry serves: only the members the project calls.
 */
package org.openscience.jmol;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Holds the resource bundle of the viewer, if there is one. */
public class JmolResourceHandler {
    private static ResourceBundle bundle;

    public static void initialize(String base) {
        try {
            bundle = ResourceBundle.getBundle(base);
        } catch (MissingResourceException e) {
            bundle = null;
        }
    }
}
