/*
 * Turns key presses into editor actions. Holding Shift sets the editor to BUILD mode and any other
 * key sets START, so L and Delete also reset it. L shows the link in the editor, and Delete asks
 * whether to remove a spot.
 */
package navigation.pano.build;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import navigation.pano.VSpinEditor;
import navigation.pano.VSpinFactory;

public class VSpinKeyManager implements KeyListener {
	
	private VSpinEditor editor = null;

	public VSpinKeyManager(VSpinEditor editor) {
		this.editor = editor;
	}
	
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
			editor.setMode(VSpinFactory.BUILD);
		}
		else 
			editor.setMode(VSpinFactory.START);
		if (e.getKeyCode() == KeyEvent.VK_L) {
			editor.showLinkInLinkEditor();
		}
		if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			editor.promptRemoveSpot();
		}
	}
	public void keyReleased(KeyEvent e) {
	}
	public void keyTyped(KeyEvent e) {
	}
}
