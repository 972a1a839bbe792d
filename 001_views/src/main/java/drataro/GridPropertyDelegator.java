/*
 * Exposes a Grid's value ranges, insets, origin and pixel size as boxed Integer and Double
 * properties in _get_/_set_ pairs. Each call forwards straight to the wrapped grid, so edits made
 * through it change that grid at once. The name is a display label that toString returns.
 */
package drataro;

import zalveria.Grid;

import java.io.Serializable;

public class GridPropertyDelegator implements Serializable {
	private Grid grid = new Grid();
	private String name = "yeo";

	public GridPropertyDelegator(Grid grid) {
		this.grid = grid;
	}

	public void _setIName_(String name) {
		this.name = name;
	}

	public String _getIName_() {
		return name;
	}

	public String toString() {
		return name;
	}

	/**
	 * Each setter unboxes its argument, so a null value throws NullPointerException.
	 */
	public void _setxmin_(Double d) {
		grid.setxmin(d.doubleValue());
	}

	public void _setymin_(Double d) {
		grid.setymin(d.doubleValue());
	}

	public void _setxmax_(Double d) {
		grid.setxmax(d.doubleValue());
	}

	public void _setymax_(Double d) {
		grid.setymax(d.doubleValue());
	}

	public void _setXInset_(Integer i) {
		grid.setXInset(i.intValue());
	}

	public Integer _getXInset_() {
		return new Integer(grid.getXInset());
	}

	public void _setYInset_(Integer i) {
		grid.setYInset(i.intValue());
	}

	public Integer _getYInset_() {
		return new Integer(grid.getYInset());
	}

	public Integer _getWidth_() {
		return new Integer(grid.getWidth());
	}

	public Integer _getHeight_() {
		return new Integer(grid.getHeight());
	}

	public Double _getxmax_() {
		return new Double(grid.getxmax());
	}

	public Double _getxmin_() {
		return new Double(grid.getxmin());
	}

	public Double _getymin_() {
		return new Double(grid.getymin());
	}

	public Double _getymax_() {
		return new Double(grid.getymax());
	}

	public void _setHeight_(Integer i) {
		grid.setHeight(i.intValue());
	}

	/**
	 * Setting the width also calls rescale on the grid; the other setters just unbox and forward
	 * the value.
	 */
	public void _setWidth_(Integer i) {
		grid.setWidth(i.intValue());
		grid.rescale();
	}

	public Integer _getXi_() {
		return new Integer(grid.getXi());
	}

	public Integer _getYi_() {
		return new Integer(grid.getYi());
	}

	public void _setXi_(Integer i) {
		grid.setXi(i.intValue());
	}

	public void _setYi_(Integer i) {
		grid.setYi(i.intValue());
	}
}
