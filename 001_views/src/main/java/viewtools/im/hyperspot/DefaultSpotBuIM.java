/*
 * Passes mouse and key input from a workbench view to the current factory, but only while that
 * factory is an InteractiveBuilderFactory; with any other factory, or none, each event is dropped.
 * A single adapter object serves as both the mouse listener and the motion listener. Key presses
 * are passed on with the arrow keys remapped, and no action listener is supplied.
 */
package viewtools.im.hyperspot;

import java.awt.Event;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import viewtools.im.InteractiveBuilderFactory;
import workbench.Factory;
import workbench.WorkbenchInteractionModel;

/**
 * Builder interaction model: hands the mouse and the keys to the current
 * factory, if there is one; the arrow keys arrive as the Event constants.
 */
public class DefaultSpotBuIM implements WorkbenchInteractionModel {

	private Factory factory = null;

	private final MouseAdapter mouseListener = new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			if (builder() != null) builder().updateDown(e.getX(), e.getY());
		}
		public void mouseReleased(MouseEvent e) {
			if (builder() != null) builder().updateUp(e.getX(), e.getY());
		}
		public void mouseMoved(MouseEvent e) {
			if (builder() != null) builder().updateMotion(e.getX(), e.getY());
		}
		public void mouseDragged(MouseEvent e) {
			if (builder() != null) builder().updateDrag(e.getX(), e.getY());
		}
	};

	private final KeyListener keyListener = new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
			if (builder() == null) return;
			int key = e.getKeyCode();
			// Arrow key codes become the java.awt.Event constants LEFT, RIGHT, UP and DOWN; any
			// other key keeps its KeyEvent code, and the event itself is passed along as well.
			switch (key) {
				case KeyEvent.VK_LEFT: key = Event.LEFT; break;
				case KeyEvent.VK_RIGHT: key = Event.RIGHT; break;
				case KeyEvent.VK_UP: key = Event.UP; break;
				case KeyEvent.VK_DOWN: key = Event.DOWN; break;
			}
			builder().updateKeyDown(e, key);
		}
	};

	public DefaultSpotBuIM() {
	}

	public DefaultSpotBuIM(InteractiveBuilderFactory factory) {
		this.factory = factory;
	}

	private InteractiveBuilderFactory builder() {
		// instanceof is false for null, so a factory of another type, or none, yields null and
		// turns each listener into a no-op.
		return factory instanceof InteractiveBuilderFactory ? (InteractiveBuilderFactory) factory : null;
	}

	public void setFactory(Factory factory) {
		this.factory = factory;
	}

	public Factory getFactory() {
		return factory;
	}

	public MouseListener getMouseListener() {
		return mouseListener;
	}

	public MouseMotionListener getMouseMotionListener() {
		// Returns the same MouseAdapter instance as getMouseListener, since MouseAdapter
		// implements both listener interfaces.
		return mouseListener;
	}

	public KeyListener getKeyListener() {
		return keyListener;
	}

	public ActionListener getActionListener() {
		return null;
	}

	public String getID() {
		return "DefaultSpotBuIM";
	}
}
