/*
 * Wraps SimControlPanel and keeps the given Throttle so that reset can set it to zero and redraw
 * it.
 */
package dorlabex;

import java.applet.Applet;

import simcontrol.IMapControl;
import simcontrol.SimControlPanel;

public class EngineControlPanel extends SimControlPanel{

    private Throttle throttle;

    public EngineControlPanel(Applet parent, IMapControl browser, Throttle controller){
	super(parent, browser, controller);
	this.throttle = controller;
    }

 
    public void reset(){

	// Zero is applied only if it lies within the throttle's y range.
	throttle.setrpm(0);
	throttle.repaint();
    }
}
