/*
 * Sets up a d subshell of five orbitals and draws it. The label, a baseline and five 17-pixel
 * circles side by side are placed at the coordinates for its shell number and energy, and then the
 * electrons are drawn over them.
 */
package atoms;

import java.awt.Color;
import java.awt.Graphics;

class d_subShell extends subShell {
	
	public d_subShell() {
		width = 5;
		azimut = "d";
		numOrbitals = 5;
		initOrbitals();
		
	
	}
	
	public d_subShell(int sN, double e) {
		super();
		shellNumber = sN;
		energy = e;
		initialize();
	}
	
	private void initialize() {
		width = 5;
		azimut = "d";
		numOrbitals = 5;
		initOrbitals();
	}
	
	public boolean isFull() {
		
		// Reports full exactly when orbital 4, the last of the five, is full; the other four are
		// not checked.
		return orbital[4].isFull();
	}

	public void draw(Graphics g) {
		g.setColor(Color.darkGray);
		g.drawString(""+shellNumber+azimut, c.X(shellNumber)-30, 
			c.Y(energy)+7);
		
		g.drawLine(c.X(shellNumber)-20, c.Y(energy)+8, 
			c.X(shellNumber)+(17*numOrbitals)+20, c.Y(energy)+8);
		
		for (int i = 0; i < numOrbitals; i++) {
			g.fillOval(c.X(shellNumber)+(i*17),c.Y(energy),17,17);		
		}
		drawElectrons(g);
		
	}
	
}
