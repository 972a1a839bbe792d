/*
 * Adds a Graphics2D and an arbitrary context object to the component graphics context. Both are
 * set and read only by callers, and the constructor leaves both null.
 */
package views;

import zalveria.Grid;

import java.awt.Component;
import java.awt.Graphics2D;

public class ComponentGraphics2DContext extends ComponentGraphicsContext {
	private Graphics2D graphics2D = null;
	private Object source = null;

	public ComponentGraphics2DContext(Grid grid, Component component) {
		super(grid, component);
	}

	public void setGraphics2D(Graphics2D g) {
		graphics2D = g;
	}

	public Graphics2D getGraphics2D() {
		return graphics2D;
	}

	public void setContextObject(Object source) {
		this.source = source;
	}

	public Object getContextObject() {
		return source;
	}
}
