/*
 * Hosts one Configuration, built with this panel passed in, filling the panel's center through a
 * BorderLayout.
 */
package atoms;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class configPanel extends JPanel {
	public Configuration ec;

	
	
	public configPanel() {
		super();
		initialize();
	}

	public void initialize() {
		ec = new Configuration(this);
		this.setLayout(new BorderLayout());
		add("Center", ec);
		repaint();	
	}

}
