package workbench;

import java.awt.Dimension;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import views.ViewEditor;

/**
 * Publishes the current project as an application: the .init8Cre8 file in the
 * working directory, which educate.CreateViewer plays when started without
 * arguments (line 1 the start lesson, line 2 the splash image, if one was
 * chosen).
 */
public class JProjectPublishApplicationDialog extends JProjectPublishDialog {
	private ApplicationPublishProperties application;

	public JProjectPublishApplicationDialog(ViewEditor editor) {
		super(editor);
		setTitle("Publish Project to Application");
	}

	protected void initProperties(String lesson, Dimension size) {
		application = new ApplicationPublishProperties();
		application._setUser_(System.getProperty("user.name"));
		if (lesson != null) application._setBookMark_(lesson);
		if (size != null && size.width > 0) application.setSize(size);
	}

	protected Object getProperties() {
		return application;
	}

	protected void setStartLesson(String lesson) {
		application._setBookMark_(lesson);
	}

	protected String publish(File root) throws IOException {
		File init = new File(".init8Cre8");
		try (PrintWriter out = new PrintWriter(new FileWriter(init))) {
			out.println(relative(new File(root, application._getBookMark_())));
			if (splash != null) out.println(relative(splash));
		}
		return init.getAbsolutePath();
	}
}
