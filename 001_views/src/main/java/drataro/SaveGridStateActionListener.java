package drataro;

import zalveria.Grid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import util.ApplicationContext;
import util.FileNameExtensionFilter;
import util.Log;
import util.Serialize;

/**
 * Saves a grid to a serialized file
 */
public class SaveGridStateActionListener implements ActionListener {
	public static final int SERIALIZED = 0;
	public static final int JAXB = 1;
	public static final int PROPERTYFILE = 2;
	private Grid grid = null;
	private int type = 0;

	/**
	 * Just call this method with the Grid widget
	 */
	public SaveGridStateActionListener(Grid grid) {
		this.grid = grid;
	}

	/**
	 * An action was performed
	 */
	public void actionPerformed(ActionEvent a) {
		if (grid == null) {
			Log.err("The grid object was not found... this is a problem.: ");
		} else {
			JFileChooser fchooser = new JFileChooser();
			fchooser.setFileFilter(getFileFilter());

			int response = fchooser.showSaveDialog(ApplicationContext.getTopComponent());

			if (response == JFileChooser.APPROVE_OPTION) {
				Serialize.save(FileNameExtensionFilter.validate(fchooser.getSelectedFile(), ".sgrid"), grid);
			}
		}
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
