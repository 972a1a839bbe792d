/*
 * An applet that stacks the periodic table panel over a control strip in a two-row GridBagLayout,
 * giving the table 0.95 of the vertical weight and the strip 0.05. The config panel is built first
 * and handed to periodicPanel. floatApp moves both components into a new 715 by 500 frame with the
 * same layout. unfloatApp must follow a floatApp call: it copies their constraints back from that
 * frame, re-adds them to the applet and disposes of the frame.
 */
import atoms.configPanel;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JApplet;

public class PeriodicTable extends JApplet {
    Frame floatFrame;
    Dimension prevD;

    periodicPanel ppanel;
    configPanel config;
	Control control;

	public void init() {
        GridBagLayout gridbag = new GridBagLayout();
   		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);

        config= new configPanel();
        ppanel= new periodicPanel(config);
		control = new Control(this);

        c.fill=GridBagConstraints.BOTH;
   		c.anchor=GridBagConstraints.CENTER;
   		c.gridx=0;c.gridy=0;
   		c.weighty=0.95;c.weightx=1.0;
   		gridbag.setConstraints(ppanel,c);
   		add(ppanel);
		
   		c.fill=GridBagConstraints.HORIZONTAL;
   		c.anchor=GridBagConstraints.SOUTH;
   		c.gridx=0;c.gridy=1;
   		c.weighty=0.05;
   		gridbag.setConstraints(control,c);
   		add(control);
	}
    public void floatApp() {
        floatFrame = new Frame("The Periodic Table");
        prevD=size();
        floatFrame.resize(715,500);
        floatFrame.setResizable(true);
        GridBagLayout gridbag = new GridBagLayout();
   		GridBagConstraints c = new GridBagConstraints();
        floatFrame.setLayout(gridbag);
        c.fill=GridBagConstraints.BOTH;
   		c.anchor=GridBagConstraints.CENTER;
   		c.gridx=0;c.gridy=0;
   		c.weighty=0.95;c.weightx=1.0;
   		gridbag.setConstraints(ppanel,c);
        // Adding to the frame takes the panel out of the applet, since an AWT component has only
        // one parent.
        floatFrame.add(ppanel);
		
   		c.fill=GridBagConstraints.HORIZONTAL;
   		c.anchor=GridBagConstraints.SOUTH;
   		c.gridx=0;c.gridy=1;
   		c.weighty=0.05;
   		gridbag.setConstraints(control,c);
        floatFrame.add(control);
		
        floatFrame.show();
    }
    public void unfloatApp() {
        GridBagLayout frameBag = (GridBagLayout) floatFrame.getLayout();
        // Constraints are read before removeAll, which also drops them from the frame's layout;
        // the applet gets the same cells back.
        GridBagConstraints panelPlace = frameBag.getConstraints(ppanel), controlPlace = frameBag.getConstraints(control);
        floatFrame.removeAll();
        add(ppanel, panelPlace);
		add(control, controlPlace);
		// validate lays out the re-added components so they show without waiting for another
		// layout pass.
		validate();
        floatFrame.dispose();
    }
}
