/*
 * Builds a 500×500 editor panel with absolute positioning. Two IMapViewer instances, loaded from
 * the "navitools" image and imap pairs, become the contents of a control panel and a file-manager
 * panel. Those panels sit beside a WorkBench. The control panel is registered with LinkFactory as
 * "editorControl" before either viewer is created. main loads application resources, then shows
 * the panel in a frame.
 */
package navigation.navbuilder.views;

import imap.LinkFactory;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JFrame;

import navigation.navbuilder.WorkBench;

import util.ApplicationContext;
import util.Log;

import views.IMapViewer;
import views.ViewBrowser;

public class NodeEditorPanel extends ViewBrowser {
	private WorkBench workbench = null;
	/**
	 * Returned by getPreferredSize, because the null layout gives the panel no computed size of
	 * its own.
	 */
	private java.awt.Dimension nesize = new java.awt.Dimension(500, 500);

	private ViewBrowser control_panel = new ViewBrowser();
	private ViewBrowser file_manager_panel = new ViewBrowser();

	private String node_editor_control = "node_editor_control";
	private String path_editor_control = "path_editor_control";
	private String file_manager = "file_manager";

	public NodeEditorPanel() {
		LinkFactory.addConnectableObject("editorControl", control_panel);
		IMapViewer nodeEditorControl = new IMapViewer(this,
				"navitools", node_editor_control + ".jpg",
				node_editor_control + ".imap", 1);
		IMapViewer fileManagerPanelControl = new IMapViewer(this,
				"navitools", file_manager + ".jpg", file_manager + ".imap",
				1);

		setBackground(Color.black);
		workbench = new WorkBench();

		// With a null layout, children appear only with the setBounds calls below. Removing those
		// calls leaves them zero-sized and invisible.
		setLayout(null);
		control_panel.setView(nodeEditorControl);
		file_manager_panel.setView(fileManagerPanelControl);
		add(file_manager_panel);
		add(control_panel);
		add(workbench);

		// File manager spans x 10–110 and workbench x 120–420, both from y 194. The control panel
		// spans y 10–160, above them.
		file_manager_panel.setBounds(10, 194, 100, 330);
		workbench.setBounds(120, 194, 300, 300);
		control_panel.setBounds(120, 10, 400, 150);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Prints press coordinates relative to this panel, not to the frame.
				Log.out(" X = " + e.getX() + " Y =  " + e.getY());
			}
		});

	}

	public void loadFile(int choice) {

	}

	public java.awt.Dimension getPreferredSize() {
		return nesize;
	}

	public static void main(String args[]) {
		// Resources are loaded before the panel, whose constructor builds the viewers, is
		// constructed.
		ApplicationContext.loadApplicationResources();
		NodeEditorPanel nep = new NodeEditorPanel();
		JFrame frame = new JFrame("NODE EDITOR PANEL : ");
		Container container = frame.getContentPane();
		container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
		container.add(nep);
		frame.setVisible(true);
		frame.setSize(new java.awt.Dimension(800, 900));
		frame.setLocation(100, 100);
	}
}
