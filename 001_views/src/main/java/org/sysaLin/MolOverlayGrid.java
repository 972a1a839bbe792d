/*
 * Draws one molecule as a layer of a MolOverlayJPanel: paint draws only the molecule, while
 * repaint and getMode defer to the shared overlay when one is set. Four flags record whether the
 * layer is shown and whether it may be rotated, moved or zoomed. Its name comes from the loaded
 * file or, without one, from the index given with the file.
 */
package org.sysaLin;

import java.awt.Graphics;
import java.util.Vector;

import org.openscience.jmol.ChemFile;
import org.openscience.jmol.DisplayPanel;
import org.openscience.jmol.DisplaySettings;
import org.openscience.jmol.StatusBar;

/**
 * One molecule of an overlay: drawn over the others without clearing the panel, and
 * turned, moved and zoomed only while its hold locks allow.
 */
public class MolOverlayGrid extends DisplayPanel implements MolecularTree
{
	private final MolOverlayJPanel overlay;
	private boolean visible = true;
	private boolean rotatable = true;
	private boolean translatable = true;
	private boolean zoomable = true;
	private int index = 0;

	public MolOverlayGrid(StatusBar status, DisplaySettings settings, MolOverlayJPanel overlay) {
		super(status, settings);
		this.overlay = overlay;
	}

	public void setChemFile(ChemFile file, int index) {
		this.index = index;
		// The index is stored first so getName can fall back on it if the file has no name.
		setChemFile(file);
	}

	/** the file name without its extension */
	public String getName() {
		ChemFile file = getChemFile();
		// E.g. a file named /data/water.xyz gives "water"; with no file or file name and index 3
		// the name is "molecule3".
		String name = file == null || file.getFileName() == null ? "molecule" + index : new java.io.File(file.getFileName()).getName();
		// Only the text after the last dot is cut, and a name whose single dot is at position 0 is
		// kept whole.
		return name.indexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
	}

	public String toString() {
		return getName();
	}

	public void paint(Graphics g) {
		paintMolecule(g);
	}

	public void repaint() {
		// Sends the repaint request to the overlay, so the overlay panel redraws rather than this
		// component.
		if (overlay != null)
			overlay.repaint();
	}

	public int getMode() {
		// With no overlay the mode is this panel's own.
		return overlay == null ? super.getMode() : overlay.getMode();
	}

	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean getVisible() { return visible; }
	public void setRotatable(boolean rotatable) { this.rotatable = rotatable; }
	public boolean getRotatable() { return rotatable; }
	public void setTranslatable(boolean translatable) { this.translatable = translatable; }
	public boolean getTranslatable() { return translatable; }
	public void setZoomable(boolean zoomable) { this.zoomable = zoomable; }
	public boolean getZoomable() { return zoomable; }
	public Vector getMoleculeList() { return new Vector(); }
	public boolean containsMolecules() { return false; }
}
