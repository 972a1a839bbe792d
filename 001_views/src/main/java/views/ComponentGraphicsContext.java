/*
 * Carries the grid, component and optional background image that views read while drawing. The
 * location is fixed at grid position 0,0, the volume is a fresh Space, and getSurface and getGrid
 * return the same grid.
 */
package views;

import zalveria.Grid;

import java.awt.Component;
import java.awt.Image;

public class ComponentGraphicsContext implements GraphicsContext {
	private Grid grid = null;
	private Location glocation = new GridLocation(0.0, 0.0);
	private Space space = new Space();
	/**
	 * Marked transient, so it is skipped if the context is serialized.
	 */
	private transient Component component = null;
	private Image background = null;

	public ComponentGraphicsContext(Grid grid, Component cmp) {
		this.grid = grid;
		this.component = cmp;
	}

	public void setBackground(Image background) {
		this.background = background;
	}

	public Location getLocation() {
		return glocation;
	}

	public Grid getSurface() {
		return grid;
	}

	public Space getVolume() {
		return space;
	}

	public Component getComponent() {
		return component;
	}

	public Grid getGrid() {
		return grid;
	}

	public Image getBackgroundImage() {
		return background;
	}
}
