/*
 * Declares a link whose constructor and draw method have empty bodies.
 */
package selneLio;

import java.awt.Graphics2D;

public class SimulationLink {

    /* Default constructor */
	public SimulationLink() {
	
	}

	public void draw(Graphics2D g2d){

	}

}
