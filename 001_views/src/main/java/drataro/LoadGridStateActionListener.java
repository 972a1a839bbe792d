/*
 * Lets the user pick a serialized grid file and keeps the Grid read from it for retrieval through
 * getGrid. The caller runs actionPerformed and then reads getGrid; the dialog is modal, so the
 * result is ready when actionPerformed returns.
 */
package drataro;

import zalveria.Grid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import util.ApplicationContext;
import util.FileNameExtensionFilter;
import util.Serialize;

/**
 * Loads a grid
 */
public class LoadGridStateActionListener implements ActionListener {
	public static final int SERIALIZED = 0;
	public static final int JAXB = 1;
	public static final int PROPERTYFILE = 2;
	/**
	 * Last grid loaded. A cancelled dialog, a selection that is not a file, or a wrong object type
	 * leaves it unchanged.
	 */
	private Grid grid = null;
	private int type = 0;

	/**
	 * An action was performed
	 */
	public void actionPerformed(ActionEvent a) {
		JFileChooser fchooser = new JFileChooser();
		fchooser.setApproveButtonText("Load Grid");
		fchooser.setFileFilter(getFileFilter());

		int response = fchooser.showOpenDialog(ApplicationContext.getTopComponent());

		if (response == JFileChooser.APPROVE_OPTION) {
			File selectedfile = fchooser.getSelectedFile();

			if ((selectedfile != null) && (selectedfile.isFile())) {
				Object loadsave = Serialize.load(selectedfile);

				// Anything deserialized that is not a Grid, including null, is reported in an
				// error dialog.
				if (!(loadsave instanceof Grid)) {
					JOptionPane.showMessageDialog(fchooser,
						"Failed to open the file: " + selectedfile.getAbsolutePath(),
						"Achtung",
						JOptionPane.ERROR_MESSAGE);

					return;
				} else {
					grid = ((Grid) (loadsave));
				}
			}
		}
	}

	/** the grid last loaded, or null */
	public Grid getGrid() {
		return grid;
	}

	/**
	 * get the file filter for this class
	 */
	public FileFilter getFileFilter() {
		switch(type) {
		default: {
			return new FileNameExtensionFilter("sgrid");
		}
		}
	}
}
