/*
 * Interaction model that takes one listener object and exposes it through whichever AWT listener
 * getters its type matches. The constructor hands the object to marshal, and getters for
 * interfaces the object does not implement return null. The id is the fixed string
 * "IMapViewerEdIM".
 */
package views.im;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import views.InteractionModel;

/**
 * Interaction model for the  IMapViewer in Editor mode.
 */
public class IMapViewerEdIM implements InteractionModel {

	private MouseListener       mouseListener       = null;
	private MouseMotionListener mouseMotionListener = null;
	private KeyListener         keyListener         = null;
	private ActionListener      actionListener      = null;

	public IMapViewerEdIM(Object listener) {
		marshal(listener);
	}

	/**
	 * Each interface is checked separately rather than as else-if, so one object implementing
	 * several listener interfaces fills several slots. A null argument matches no instanceof test
	 * and leaves every slot null.
	 */
	private void marshal(Object listener) {

		if(listener instanceof MouseMotionListener) {
			this.mouseMotionListener = (MouseMotionListener)listener;
		}
		if(listener instanceof MouseListener) {
			this.mouseListener = (MouseListener)listener;
		}
		if(listener instanceof KeyListener) {
			this.keyListener = (KeyListener)listener;
		}
		if(listener instanceof ActionListener) {
			this.actionListener = (ActionListener)listener;

		}
	}

	public MouseListener       getMouseListener() {
		return mouseListener;
	}

	public MouseMotionListener getMouseMotionListener() {
		return mouseMotionListener;
	}

	public KeyListener         getKeyListener() {
		return keyListener;
	}

	public ActionListener      getActionListener() {
		return actionListener;
	}

	public String              getID() {
		return "IMapViewerEdIM";
	}

}
