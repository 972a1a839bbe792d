/*
 * Sets up a p subshell of three orbitals and draws it in gray. The label, a baseline and three
 * 17-pixel circles are placed at the coordinates for its shell number and energy, and then its
 * electrons are drawn over them.
 */
package atoms;

import java.awt.Color;
import java.awt.Graphics;

class p_subShell extends subShell {
	
	public p_subShell() {
		width = 3;
		azimut = "p";
		numOrbitals = 3;
		initOrbitals();
	}
	
	public p_subShell(int sN, double e) {
		super();
		shellNumber = sN;
		energy = e;
		initialize();
	}

	private void initialize() {
		width = 3;
		azimut = "p";
		numOrbitals = 3;
		initOrbitals();
	}
	public boolean isFull() {
		
		// Reports full exactly when orbital 2, the last of the three, is full; the other two are
		// not checked.
		return orbital[2].isFull();
	}

	
	public void draw(Graphics g) {
		g.setColor(Color.gray);
		g.drawString(""+shellNumber+azimut, c.X(shellNumber)-30, 
			c.Y(energy)+7);
		
		g.drawLine(c.X(shellNumber)-20, c.Y(energy)+8, 
			c.X(shellNumber)+
			(17*numOrbitals)+20, c.Y(energy)+8);
		
		for (int i = 0; i < numOrbitals; i++) {
			g.fillOval(c.X(shellNumber)+(i*17),c.Y(energy),17,17);		
		}
		drawElectrons(g);
		 
	}
	
}
