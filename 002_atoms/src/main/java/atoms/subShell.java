package atoms;

import java.awt.Color;
import java.awt.Graphics;

/**
 *<br>
 * This class implements the subShells in each shell, subshells include the s,p,d,f orbitals. Each subShell contains
 * orbitals. The first subshell contains one orbital, the second orbital contains 3, the third contains 5 orbitals
 * and the forth contains 7 orbitals.<br>
 * <br><br>
 *
 **/ 
class subShell {

	// the heirarchy is as follows. Each shell is made up of several subshells.
	// Each subshell has several orbitals ie 's' has one orbital; 'p' has 3
	// orbitals; 'd' has 5 and 'f' has 7
	// each orbital can have one electron spin up and one electron spin down

	Convert c; // the transposition object that transforms energy to screen.
	public final static subShell s_sub = new s_subShell();
	public final static subShell p_sub = new p_subShell();
	public final static subShell d_sub = new d_subShell();
	public final static subShell f_sub = new f_subShell();
	final static int owidth = 17;
	public int width;
	public int numOrbitals;
	public Orbital[] orbital = new Orbital[8]; // room for up to 8 orbitals
	String azimut;
	int shellNumber; // the number of the shell this subshell belongs to
	public double energy;

	public subShell() {
		width = 0;
		azimut = "spdfg";
	}; // the purpose of this constructor is to be able to create instances of
		// the entire class...not just the subclasses.

	public subShell(int shellNumber, double energy) {
		this.shellNumber = shellNumber;
		this.energy = energy;
	}

	protected void initOrbitals() {
		for (int i = 0; i < numOrbitals; i++)
			orbital[i] = new Orbital();
	}

	public void attachGraph(Convert c) {
		this.c = c;
	}

	public boolean isEmpty() {
		for (int i = 0; i < numOrbitals; i++)
			if (!orbital[i].isEmpty())
				return false;
		return true;
	}

	public boolean isFull() {
		for (int i = 0; i < numOrbitals; i++)
			if (!orbital[i].isFull())
				return false;
		return true;
	}

	public void reset() {
		// only reset orbitals up to the first empty one.
		int i = 0;
		do {
			if (orbital[i].isEmpty())
				return;
			orbital[i++].reset();
		} while (i < numOrbitals);
	}

	public int getOrbitalWidth() {
		return owidth ;
	}

	public void addElectron(final int e) {

		int i = 0;
		boolean add = false;

		// test to see if it's even possible to add any more electrons;
		if (orbital[numOrbitals - 1].isFull())
			return;

		while (i < numOrbitals) {
			if (orbital[i].isFull())
				i++; // this one is already full and not available
			if (orbital[i].isEmpty()) // an empty orbital is found; don't touch
										// anything to the right
				break;
			else if (orbital[i].spinUp()) // the orbital has a spin up
				if (!orbital[i].spinDown()) { // and still no spin down
					if (add) // It's already begun the second passover; add one
								// here
						break; // material will be added and we're done
					if ((i + 1) < numOrbitals)
						i++; // try the next orbital to the right
					else {
						add = true; // add spins
						i = 0; // start from the left of all the orbitals
					}
				}
		} // add the electron.
		orbital[i].addElectron();
	}

	public void draw(Graphics g) { // for use with spectrum graph
		g.setColor(Color.red);
		g.drawString("" + shellNumber + azimut, c.X(c.xmin) + 10, c.Y(energy));
		g.drawLine(c.X(shellNumber), c.Y(energy), c.X(shellNumber + width), c.Y(energy));
	}

	public void drawElectrons(Graphics g) {
		g.setColor(Color.red);
		for (int i = 0; i < numOrbitals; i++) {
			if (orbital[i].spinUp) {
				g.drawLine(c.X(shellNumber) + owidth * i + 4, c.Y(energy) + 2, c.X(shellNumber) + owidth * i + 4,
						c.Y(energy) + owidth - 2);
				g.drawLine(c.X(shellNumber) + owidth * i + 4, c.Y(energy) + 2, c.X(shellNumber) + owidth * i,
						c.Y(energy) + owidth - 6);
			}
			if (orbital[i].spinDown) {
				g.drawLine(c.X(shellNumber) + owidth * i + 8, c.Y(energy) + 2, c.X(shellNumber) + owidth * i + 8,
						c.Y(energy) + owidth - 2);
				g.drawLine(c.X(shellNumber) + owidth * i + 8, c.Y(energy) + owidth - 2,
						c.X(shellNumber) + owidth * i + owidth - 6, c.Y(energy) + 8);
			}
		}
	}

}
