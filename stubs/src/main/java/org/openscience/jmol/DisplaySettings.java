/*
 * Stand-in for the old molecular display library (org.openscience.jmol), which no
 * registry serves: only the members the project calls.
 */
package org.openscience.jmol;

/** Display options (the defaults are used). */
public class DisplaySettings {
}
