/*
 * Publishes the current project as an applet page. The constructor picks a start lesson from the
 * editor and the project's bookmarks, lets initProperties fill one property object and shows it in
 * a table. The chooser button can replace the lesson and the splash image, and Publish hands the
 * project root to publish and closes the dialog on success. Subclasses change the output by
 * overriding initProperties, getProperties, setStartLesson and publish, which all work on that one
 * object.
 */
package workbench;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.ApplicationContext;
import util.Log;

import views.ViewEditor;

import widgets.PropertyPanelList;

import workbench.widgets.PublishDialog;

/**
 * Publishes the current project as an applet: an HTML page in the project
 * folder that starts educate.CreateViewerApplet on the project and its start
 * lesson.
 */
public class JProjectPublishDialog extends JDialog {
	protected final ProjectDB project = PDMApplicationContext.getCurrentUserProjectDB();
	/**
	 * Set only by the chooser; publish here does not use it, but subclasses can read it.
	 */
	protected File splash = null;
	private final PropertyPanelList propertyList = new PropertyPanelList(new Dimension(380, 260));

	public JProjectPublishDialog(ViewEditor editor) {
		super(ApplicationContext.getTopComponent(), "Publish Project", true);
		String lesson = editor.getBookmarkName();
		Vector lessons = project.getBookmarks();
		// Keeps the editor's bookmark only if the project knows it, else takes the first bookmark;
		// with no bookmarks the lesson stays as it was, possibly null or unknown.
		if ((lesson == null || !lessons.contains(lesson)) && lessons.size() > 0) lesson = (String) lessons.elementAt(0);
		// Called from the constructor, so an override runs before the subclass's own field
		// initializers; a subclass field assigned there must have no initializer, or it would be
		// reset afterwards.
		initProperties(lesson, editor.getViewSize());
		propertyList.addTable(getProperties());

		JButton choose = new JButton("Start lesson and splash...");
		choose.addActionListener(e -> chooseStartLesson());
		JButton publish = new JButton("Publish");
		publish.addActionListener(e -> {
			try {
				String written = publish(new File(project.getRoot()));
				JOptionPane.showMessageDialog(this, "Written: " + written);
				dispose();
			} catch (IOException ex) {
				// On failure the dialog stays open, so the user can change the settings and try
				// again.
				Log.err("publishing failed: " + ex);
				JOptionPane.showMessageDialog(this, "Publishing failed: " + ex.getMessage());
			}
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel();
		buttons.add(choose);
		buttons.add(publish);
		buttons.add(cancel);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(propertyList, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
	}

	/**
	 * Initialized before the constructor body runs, so initProperties already finds it.
	 */
	private final HTMLFilePropertyObject page = new HTMLFilePropertyObject();

	protected void initProperties(String lesson, Dimension size) {
		page._setUser_(relative(new File(project.getRoot())));
		if (lesson != null) page._setBookMark_(lesson);
		if (size != null && size.width > 0) page.setSize(size);
	}

	protected Object getProperties() {
		return page;
	}

	protected void setStartLesson(String lesson) {
		page._setBookMark_(lesson);
	}

	/**
	 * Lets the user pick the start lesson, with a preview, and a splash image.
	 */
	private void chooseStartLesson() {
		PublishDialog chooser = new PublishDialog(ApplicationContext.getTopComponent());
		chooser.setVisible(true);
		if (chooser.getGo() == PublishDialog.OK) {
			setStartLesson(chooser.getStartFile());
			splash = chooser.getSplashScreenFile();
			Vector tables = new Vector();
			tables.addElement(getProperties());
			propertyList.updateTable(tables);
		}
	}

	/**
	 * The path of a file relative to the working directory, as the players
	 * expect it.
	 */
	protected static String relative(File file) {
		// Relativizes absolute paths against the working directory: with /work as working
		// directory, /work/proj/a gives proj/a and /other gives ../other.
		return new File("").getAbsoluteFile().toPath().relativize(file.getAbsoluteFile().toPath()).toString();
	}

	/**
	 * Writes the page into the project folder; returns its path.
	 */
	protected String publish(File root) throws IOException {
		String lesson = page._getBookMark_();
		// Drops the last extension: intro.lsn gives intro.html, notes gives notes.html, and .cfg
		// keeps its leading dot, giving .cfg.html.
		File html = new File(root, lesson.substring(0, lesson.lastIndexOf('.') > 0 ? lesson.lastIndexOf('.') : lesson.length()) + ".html");
		try (PrintWriter out = new PrintWriter(new FileWriter(html))) {
			out.println("<html><head><title>" + lesson + "</title></head><body>");
			out.println("<applet code=\"educate.CreateViewerApplet\" archive=\"" + page._getArchive_() + "\" width=\""
					+ page.getWidth_() + "\" height=\"" + page.getHeight_() + "\">");
			out.println("<param name=\"user\" value=\"" + page._getUser_() + "\">");
			out.println("<param name=\"bookmark\" value=\"" + lesson + "\">");
			out.println("</applet></body></html>");
		}
		return html.getPath();
	}
}
