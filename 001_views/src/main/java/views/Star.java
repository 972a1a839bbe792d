/*
 * Moves one starfield point toward the viewer on each Draw call. It projects the point and rotates
 * it about the area's centre, resets its depth to 100 when it passes the viewer or leaves the
 * area, and paints a depth-shaded dot or cross.
 */
package views;

import java.awt.Color;
import java.awt.Graphics;

class Star {

    private int H;
	private int V;
	private int x;
	private int y;
	private int z;
	private int type;

	Star(int w, int h, int d, int type) {
		this.type = type;
		H = w/2;
		V = h/2;
		x = (int) (Math.random()*w) - H;
		y = (int) (Math.random()*h) - V;
		if(x == 0 && y == 0)
			x = 10;
		z = (int) (Math.random()*d);

	}

	public void Draw(Graphics g, double theta) {

		z -= 2;

		// Resetting before z reaches -64 keeps the divisor 64+z positive.
		if (z < -63)
			z = 100;

		// At z=0 the offset is unchanged; at z=64 it is halved, so x=100 gives 50.
		int sx = (64*x)/(64+z);
		int sy = (64*y)/(64+z);

		double nx = sx * Math.cos(theta) - sy * Math.sin(theta);
		double ny = sx * Math.sin(theta) + sy * Math.cos(theta);

		sx = (int)nx + H;
		sy = (int)ny + V;

		if (sx < 0 || sx > 2 * H)
			z = 100;
		if (sy < 0 || sy > 2 * V)
			z = 100;

		GrayMe(g);
		if(type == 0) { //star
			int size = (100-z)/50;
			if(size==0) size=1;
			g.fillRect((int)nx+H, (int)ny+V, size, size);
		}
		else { // cross-shape
			int size = (100-z)/20;
			g.drawLine((int)nx+H-size, (int)ny+V, (int)nx+H+size, (int)ny+V);
			g.drawLine((int)nx+H, (int)ny+V-size, (int)nx+H, (int)ny+V+size);
			if(z<50) {
				size = size/2;
				g.drawLine((int)nx+H-size, (int)ny+V-size, (int)nx+H+size, (int)ny+V+size);
				g.drawLine((int)nx+H+size, (int)ny+V-size, (int)nx+H-size, (int)ny+V+size);
			}
		}

	}// end Draw


	public void GrayMe(Graphics g) {

		if (z > 50)
			g.setColor(Color.gray);
		else
		if (z > 25)
			g.setColor(Color.lightGray);
		else
			g.setColor(Color.white);
	
	}// end GrayMe
}
