/*
 * Keeps one rectangle in a Grid and paints it in a single background colour, dark grey unless
 * setBackground changes it. setBounds writes the rectangle into the Grid, and getLocation, getSize
 * and render all read it back from there.
 */
package galvodor;

import zalveria.Grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;

public class Graph2DControlPort {
	private Graph2D g2d = null;
	private Grid grid = null;
	private Color background = Color.darkGray;
	
	public Graph2DControlPort( Graph2D ag2d){
		g2d = ag2d;
		grid = new Grid();
	}

	public Point getLocation(){
		return new Point(grid.getXi(),grid.getYi());
	}
 	
	public Dimension getSize(){
		return new Dimension(grid.getWidth(),grid.getHeight());
	}
	
	public void setBackground(Color t){
		background = t;
	}
	
	public void render(Graphics2D g){
		g.setColor(background);
		g.fillRect(grid.getXi(),grid.getYi(),grid.getWidth(),grid.getHeight());	
	}
	
	public void setBounds (int x, int y, int w, int h){
		grid.setBounds(x, y, w, h);
	}
	
}
