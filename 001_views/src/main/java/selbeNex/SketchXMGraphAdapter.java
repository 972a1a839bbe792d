/*
 * Exposes an XMGraph's view link, title, position and size to scripts through underscore-named
 * getters and setters, repainting the bench after changes. Positions are converted using the bench
 * offsets: with a bench x offset of 20, _setX_(100) places the graph at x 120, and _getX_ then
 * returns 100.
 */
package selbeNex;

import zenvonix.XMGraph;

/**
 * This is just a adapter for panels/objects in Sketch to interact nicely in
 * Different scripts
 * 
 */

public class SketchXMGraphAdapter {

	private XMGraph xmgraph = null;
	private SketchBench bench = null;

	/**
	 * Holds the last width or height passed to a frame-size setter.
	 */
	int value = 0;

	public SketchXMGraphAdapter(XMGraph xmgraph, SketchBench bench) {
		this.xmgraph = xmgraph;
		this.bench = bench;
	}

	public void _setContent_(String key) {
		xmgraph.setViewLink(key);
		bench.repaint();
	}

	public String _getContent_() {
		return xmgraph.getViewLink();
	}

	public String _getFrame_() {
		return xmgraph.getTitle();
	}

	public void _setFrame_(String frame) {
		xmgraph.setTitle(frame);
		bench.repaint();
	}

	public void _setX_(Integer integer) {
		if (xmgraph != null) {
			xmgraph.setLocation(bench.getOffSetX() + integer.intValue(),
					xmgraph.getYI());
		}
		bench.repaint();
	}

	public Integer _getX_() {
		return new Integer(xmgraph.getXI() - bench.getOffSetX());
	}

	public void _setY_(Integer integer) {
		if (xmgraph != null) {
			xmgraph.setLocation(xmgraph.getXI(), bench.getOffSetY()
					+ integer.intValue());
			bench.repaint();
		}

	}

	public Integer _getY_() {
		return new Integer(xmgraph.getYI() - bench.getOffSetY());
	}

	public Integer _getFrameWidth_() {
		return new Integer(xmgraph.getWidth());
	}

	/**
	 * Keeps the position and height and changes only the width; a null argument throws, the
	 * exception is swallowed, and nothing changes.
	 */
	public void _setFrameWidth_(Integer w) {
		try {
			value = w.intValue();
			xmgraph.setBounds(xmgraph.getXI(), xmgraph.getYI(), w.intValue(),
					xmgraph.getHeight());
			bench.repaint();
		} catch (Exception ee) {
		}
	}

	public Integer _getFrameHeight_() {
		return new Integer(xmgraph.getHeight());
	}

	public void _setFrameHeight_(Integer h) {
		try {
			value = h.intValue();
			xmgraph.setBounds(xmgraph.getXI(), xmgraph.getYI(),
					xmgraph.getWidth(), h.intValue());
			bench.repaint();
		} catch (Exception ee) {
		}

	}

	public String getName() {
		return xmgraph.getTitle();
	}

}
