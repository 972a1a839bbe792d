/*
 * Sets up an f subshell of seven orbitals and draws it in black. The label, a baseline and seven
 * 17-pixel circles are placed at the coordinates for its shell number and energy, and then its
 * electrons are drawn.
 */
package atoms;

import java.awt.Color;
import java.awt.Graphics;

class f_subShell extends subShell {
	
	public f_subShell() {
		super();
		width = 7;
		azimut = "f";
		numOrbitals = 7;
		initOrbitals();
	}

	public f_subShell(int shellNumber, double energy) {
		super();
		this.energy = energy;
		this.shellNumber = shellNumber;
		initialize();
	}
	
	private void initialize() {
		width = 7;
		azimut = "f";
		numOrbitals = 7;
		initOrbitals();
	}
	public boolean isFull() {
		
		return orbital[6].isFull();
	}
	public void draw(Graphics g) {
		g.setColor(Color.black);
		g.drawString(""+shellNumber+azimut, c.X(shellNumber)-30, 
			c.Y(energy)+7); 
		// The baseline reaches 20 px past both ends of the circles: seven 17-px orbitals span 119
		// px, so the line is 119 + 40 = 159 px long.
		g.drawLine(c.X(shellNumber)-20, c.Y(energy)+8, 
			c.X(shellNumber)+(17*numOrbitals)+20, c.Y(energy)+8);
		for (int i = 0; i < numOrbitals; i++) {
			g.fillOval(c.X(shellNumber)+(i*17),c.Y(energy),17,17);		
		}
		drawElectrons(g);
	}
}
