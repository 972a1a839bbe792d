/*
 * A panel type whose private build step is empty, so it adds nothing to JPanel.
 */
package selbeNex;

import javax.swing.JPanel;

public class SketchPubPanel extends JPanel {
	
	private void build() {
		
	}

}
