/*
 * Sets up an s subshell of a single orbital and draws it in light gray. The label, a baseline and
 * one 17-pixel circle are placed at the coordinates for its shell number and energy, followed by
 * its electrons.
 */
package atoms;

import java.awt.Color;
import java.awt.Graphics;

class s_subShell extends subShell {
	
	public s_subShell() {
		width = 1;
		azimut = "s";
		numOrbitals = 1;
		initOrbitals();
		
	
	}
	public s_subShell(int sN, double e) {
		super();
		shellNumber = sN;
		energy = e;
		initialize();
	}
	
	private void initialize() {
		width = 1;
		azimut = "s";
		numOrbitals = 1;
		initOrbitals();
	}
	
	public boolean isFull() {
		return(orbital[0].isFull());
	}

	public void draw(Graphics g) {
		g.setColor(Color.lightGray);
		g.drawString(""+shellNumber+azimut, c.X(shellNumber)-30, 
			c.Y(energy)+7);
		// With one 17-px orbital, the baseline spans 17 + 40 = 57 px, running from 20 px before
		// the circle to 20 px after it.
		g.drawLine(c.X(shellNumber)-20, c.Y(energy)+8, 
			c.X(shellNumber)+(numOrbitals*17)+20, c.Y(energy)+8);
		for (int i = 0; i < numOrbitals; i++) {
			g.fillOval(c.X(shellNumber)+(i*17),c.Y(energy),17,17);		
		}
		drawElectrons(g);
	}
	
}
