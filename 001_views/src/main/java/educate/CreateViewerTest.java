/*
 * Opens a visible, empty 650 by 499 window with a fixed title.
 */
package educate;

import java.awt.Dimension;

import javax.swing.JFrame;

public class CreateViewerTest {

	public static void main(String[] _args){
		
		JFrame frame = new JFrame("hello lworld ");		
		
		frame.setSize(new Dimension(650, 499));
		
		frame.setVisible(true);

	}
	
}
