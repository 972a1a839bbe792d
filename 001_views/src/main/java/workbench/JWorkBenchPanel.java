package workbench;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import widgets.SmallScrollBar;

/**
 *  Panel that hosts a workbench in a scroll pane, with or without its tools.
 */
public class JWorkBenchPanel extends JPanel {
	private JWorkBench workbench = null;
	private JWorkBenchTools workbenchTools = null;
	private JScrollPane scrollpane = null;

	/**
	 *  Constructor for the JWorkBenchPanel object
	 */
	public JWorkBenchPanel() {
		setBackground(Color.black);
	}

	/**
	 *  Sets the workBench attribute of the JWorkBenchPanel object
	 *
	 *@param  workbench  The new workBench value
	 */
	public void setWorkBench(JWorkBench workbench) {

		this.workbench = workbench;
		setLayout(new BorderLayout());

		JScrollPane pane =
			SmallScrollBar.createScrollPane(workbench);
		pane.setViewportView(workbench);

		JWorkBenchTools workBenchTools =
			workbench.getWorkBenchTools();
		workbenchTools = workBenchTools;
		workbench.addNotify();

		if (workBenchTools != null) {
			workBenchTools.setView(workbench.getView());
			add(workBenchTools, BorderLayout.EAST);
		}
		add(pane, BorderLayout.CENTER);
		pane.setBounds(20, 20, 350, 100);

	}

	/**
	 *  Sets the workBenchNoTools attribute of the JWorkBenchPanel object
	 *
	 *@param  workbench  The new workBenchNoTools value
	 */
	public void setWorkBenchNoTools(JWorkBench workbench) {
		this.workbench = workbench;
		setLayout(null);
		scrollpane = SmallScrollBar.createScrollPane(workbench);
		scrollpane.setViewportView(workbench);
		workbenchTools = workbench.getWorkBenchTools();
		if (workbenchTools != null) {
			workbenchTools.setView(workbench.getView());
		}

		add(scrollpane);
		scrollpane.setBackground(Color.white);
		scrollpane.requestFocus();
		scrollpane.updateUI();

	}

	/**
	 *  Activates the given tools layout.
	 *
	 *@param  i  The layout
	 */
	public void activateLayout(int i) {
	}

	/**
	 *  Sets the size attribute of the JWorkBenchPanel object
	 *
	 *@param  width   The new size value
	 *@param  height  The new size value
	 */
	public void setSize(int width, int height) {
		super.setSize(width, height);

		if (scrollpane != null) {
			scrollpane.setSize(width, height);
		}

	}

	/**
	 *  Gets the workbenchTools attribute of the JWorkBenchPanel object
	 *
	 *@return    The workbenchTools value
	 */
	public JWorkBenchTools getWorkbenchTools() {
		return workbenchTools;
	}

	/**
	 *  Gets the workBench attribute of the JWorkBenchPanel object
	 *
	 *@return    The workBench value
	 */
	public JWorkBench getWorkBench() {
		return workbench;
	}

	/**
	 *  Returns the name of the workbench.
	 *
	 *@return    The name value
	 */
	public String getName() {
		return workbench.getName();
	}

	/**
	 *  Sets the bounds attribute of the JWorkBenchPanel object
	 *
	 *@param  x       The new bounds value
	 *@param  y       The new bounds value
	 *@param  width   The new bounds value
	 *@param  height  The new bounds value
	 */
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		if (getLayout() == null && workbench != null) {
			scrollpane.setBounds(0, 0, width, height);
			workbench.setBounds(0, 0, width, height);
		}
		if (scrollpane != null) {
			scrollpane.updateUI();
		}
	}
}
