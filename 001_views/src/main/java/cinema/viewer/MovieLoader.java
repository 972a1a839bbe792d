/*
 * Shows a file chooser in a dialog, limited to mov, avi and mpg files, that starts in the movies
 * folder under the collections property, or in the current directory when that property is absent.
 * Approving a file passes its absolute path to the screen's loadB; every chooser action, cancel
 * included, then disposes the dialog.
 */
package cinema.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import util.ApplicationContext;
import util.FileNameExtensionFilter;

/**
 * A window for choosing a movie, which it hands to its screen.
 */
public class MovieLoader extends JDialog
{
	private final Screen screen;
	private final JFileChooser chooser;

	public MovieLoader(Screen _screen)
	{
		super(ApplicationContext.getTopComponent(), "Load a movie");
		screen = _screen;
		String movies = ApplicationContext.getProperty("collections");
		chooser = new JFileChooser(movies == null ? "." : movies + "/movies");
		FileNameExtensionFilter filter = new FileNameExtensionFilter("mov");
		filter.addExtension("avi");
		filter.addExtension("mpg");
		filter.setDescription("Movies");
		chooser.setFileFilter(filter);
		chooser.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				if (JFileChooser.APPROVE_SELECTION.equals(event.getActionCommand()))
					screen.loadB(chooser.getSelectedFile().getAbsolutePath());
				dispose();
			}
		});
		getContentPane().add(chooser);
		pack();
	}
}
