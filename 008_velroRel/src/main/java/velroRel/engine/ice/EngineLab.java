/*
 * Runs the engine simulator in one of two ways. As an applet, init puts the engine panel in the
 * centre and an EngineControlPanel below it. As a window from main, only the engine panel is
 * shown. buildEngineBlock is the shared step: it builds the engine from the ice view's
 * default.prop through EngineFactory, creates a Throttle for 0 to 150, and lays the throttle
 * beside the engine widget. The start/stop thread's run body is empty, and paint draws only a
 * launch banner.
 */
package velroRel.engine.ice;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.Properties;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

import velroRel.engine.dorlabex.Cylinder;
import velroRel.engine.dorlabex.Engine;
import velroRel.engine.dorlabex.EngineControlPanel;
import velroRel.engine.dorlabex.Gas;
import velroRel.engine.dorlabex.Throttle;
import velroRel.engine.simcontrol.IMapControl;

import util.ApplicationContext;
import util.Log;

import views.GeneralViewResourceDatabase;

public class EngineLab extends Applet implements Runnable
{
    private Engine engine; 
    private GraphPanel graph;
    private EngineControlPanel uicontrols;
    private DorlaBexWidget engineblock;
    private Image image;
    private Thread intro;
    private Throttle throttle;

	public void init()
    {
		ApplicationContext.loadApplicationResources();
		setLayout(new BorderLayout());
		// buildEngineBlock must run first, because it assigns the engine and throttle fields that
		// IMapControl and EngineControlPanel receive next.
		add(buildEngineBlock(), BorderLayout.CENTER);
		IMapControl imapcontrol = new IMapControl();
		imapcontrol.add(engine);
		uicontrols = new EngineControlPanel(this, imapcontrol, throttle);
		uicontrols.setPreferredSize(imapcontrol.getPreferredSize());
		add(uicontrols, BorderLayout.SOUTH);
    }

	public JPanel buildEngineBlock()
	{
		DorlaBexWidget engineblock = new DorlaBexWidget("Engine Simulator");

		Properties properties = 
			GeneralViewResourceDatabase.loadProperties("ice", "default.prop");
		if (properties != null)
			Log.style(" default .prop is " + properties.toString());

		engine = EngineFactory.getEngine("Porsche", properties, engineblock);

		// Uses cylinder 0 only, so the engine needs at least one cylinder; the factory builds one
		// by default.
		Cylinder cylinder = engine.getCylinder(0);
		Gas staticgas = 
			new Gas(cylinder.minVolume() / 1000.0, cylinder.maxVolume() / 1000.0, 
										1.00, 270.0, 1e3);
		throttle = new Throttle(engine, 0, 150);
		throttle.setPreferredSize(new Dimension(60, 350));

		cylinder.getStroke();
		cylinder.getBore();
		double theta = 0.0;
		// The sweep covers two crank revolutions, 0 to 4π, in steps of 0.11 rad, which gives 115
		// iterations.
		double maxtheta = 4 * Math.PI;
		double v23 = cylinder.maxVolume();
		double v14 = cylinder.minVolume();
		while (theta < maxtheta)
		{
			// Moves between the two volumes by cosine. At theta 0 the value is v14, at π it is
			// v23, and at π/2 it is their midpoint (v23+v14)/2.
			double v_cc = v23 + (v14 - v23) * ((Math.cos(theta) + 1) / 2.0);
			staticgas.setVolume(v_cc / 1000.0);
			// Each half revolution selects the next phase number, 1 to 4, for calculatePressure.
			if (theta < Math.PI) 
				staticgas.calculatePressure(1);
			else if (theta < 2 * Math.PI)
				staticgas.calculatePressure(2);
			else if (theta < 3 * Math.PI)
				staticgas.calculatePressure(3);
			else if (theta < 4 * Math.PI)
				staticgas.calculatePressure(4);
			theta += 0.11;
		}
            
		// Attaches the same engine the factory already attached to its widget.
		engineblock.setPart(engine);

		JPanel panel = new JPanel();
		panel.setLayout(
				new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(throttle);
		panel.add(engineblock);

		return panel;
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		g.setFont(new Font("Times", Font.BOLD, 20));
		g.setColor(Color.black);
		g.fillRect(0, 0, d.width, d.height);
		g.setColor(Color.orange);
            g.drawString(" Engine Launched", (int) (d.width / 2.0) - 100, d.height / 2 + 10);
	}

    public void start()
    {
        if (intro != null)
            stop();

        intro = new Thread(this);
        intro.start();
    }

    public void stop()
    {
        if (intro != null && intro.isAlive())
            intro.stop();
        intro = null;
    }

	/**
	 * Zeroes the RPM before stopping. Does nothing when there is no engine or it is not running.
	 */
	public void killEngine()
	{
		if (engine != null && engine.isRunning())
		{
			engine.setRPM(0);
			engine.stop();
		}
	}

	public boolean isRunning()
	{
		if (engine == null) return false;
		return engine.isRunning();
	}

	public void load(String _filename)
	{
		uicontrols.loadImageMap(_filename, getDocumentBase());
	}

	/**
	 * An existing thread is stopped but intro is kept; with none, start() launches one. uicontrols
	 * is assigned only in init, so reset relies on init having run.
	 */
	public void reset()
	{
		if (intro != null)
			intro.stop();
		else 
			start();
		uicontrols.reset();
		engine.reset();
		if (graph != null)
			graph.reset();
	}

	public void run()
	{
	}

	/**
	 * main never calls init, so no control panel is built. It loads resources through the overload
	 * that takes the frame.
	 */
	public static void main(String [] _args)
	{
		JFrame frame = 
			new JFrame("Engine Simulator");
        ApplicationContext.loadApplicationResources(frame);

		Container container = frame.getContentPane();
		container.setLayout(
				new BoxLayout(container, 
					BoxLayout.X_AXIS));

		EngineLab engineLab = new EngineLab();
		JPanel engineblock = engineLab.buildEngineBlock();

		container.add(engineblock);
		frame.setSize(new Dimension(300, 400));
		frame.setLocation(new Point(100, 100));
		frame.setVisible(true);
	}
}
