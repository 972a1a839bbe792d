/*
 * Extends SimControlPanel and keeps the Throttle widget it also hands to the superclass, so that
 * reset can set the throttle's rpm to zero and repaint it.
 */
package velroRel.engine.dorlabex;

import java.applet.Applet;

import velroRel.engine.simcontrol.IMapControl;
import velroRel.engine.simcontrol.SimControlPanel;

public
class EngineControlPanel extends SimControlPanel {

    private Throttle throttle;

    public EngineControlPanel(Applet applet, IMapControl imap, Throttle widget){
	super(applet,imap,widget);
	throttle = widget;
    }//end EngineControlPanel


    public void reset(){
	throttle.setrpm(0);
	// Repaint so the zeroed rpm shows at once.
	throttle.repaint();
    }//end reset

}//end EngineControlPanel
