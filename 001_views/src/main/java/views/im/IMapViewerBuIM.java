/*
 * Interaction model tied to an image map and a host component that supplies no input listeners.
 * buildListeners creates none, so all four getters return null. Only the id carries information:
 * it joins the class name with the image map's string form, so models built on different maps can
 * be told apart by id.
 */
package views.im;

import imap.ImageMap;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

import views.InteractionModel;

/**
 * Interaction model the IMapViewer in Builder mode
 */
public class IMapViewerBuIM implements InteractionModel {

	private MouseListener       mouseListener       = null;
	private MouseMotionListener mouseMotionListener = null;
	private KeyListener         keyListener         = null;
	private ActionListener      actionListener      = null;
	private Component           component           = null;
	private ImageMap            imap                = null;

	/**
	 * Both arguments are only stored, and buildListeners then leaves every listener field null.
	 */
	public IMapViewerBuIM(ImageMap imap,JComponent component) {
		this.imap      = imap;
		this.component = component;
		buildListeners();
	}

	/**
	 * Hook for creating the listeners of the Builder interaction model. Currently no listeners are created.
	 */
	private void buildListeners() {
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

	/**
	 * A model built with a null image map throws NullPointerException here, because
	 * imap.toString() is called.
	 */
	public String              getID() {
		StringBuffer id = new StringBuffer();
		id.append("IMapViewerBuIM");
		id.append(imap.toString());
		return id.toString();
	}

}
