/*
 * Sets up the timeline bench, whose main window is a SimGraph, and adds a mouse listener that
 * turns pointer movement into highlighting and editing of tracks. On each move the listener asks
 * getGraph which track lies under the pointer, selects it, deselects the one it last selected and
 * repaints. Pressing or dragging converts the pointer's x into a time with the main window's Xwc
 * and passes it to adjustGraph, which moves the hovered track or stretches its end. The listener's
 * remembered track is the shared state, so a press only edits a track that an earlier move found.
 */
package selneLio;

import selbeNex.EditManager;
import selbeNex.RemoveManager;
import selbeNex.SketchBench;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JSlider;

import zenvonix.XMGraph;

/**
 * A SketchBench showing the simulations on a timeline, where each
 * simulation can be highlighted, moved and stretched with the mouse.
 */

public class SelneLioBench extends SketchBench 	
{
    
	
	static Font smallFont = new Font("Helvetica",Font.PLAIN,9);

	public SelneLioBench() 
	{
		super("SelneLioBench");
		buildDefault();
	}
	
    public void  buildDefault() {
		
		int x	= getOffsetX();
		int y	= getOffsetY();
		
		SimGraph  cmpt = new SimGraph(x,y,this);
		cmpt.setDisplayText(true);
		cmpt.setBounds(x,y,MAX_WIDTH,MAX_HEIGHT);
		cmpt.setBackground(Color.blue);
		cmpt.setForegroundColor(Color.darkGray);
		cmpt.paintGrid(false);
		
		setBackground(Color.black);
		setForeground(Color.gray);
		
		setLayout(null);
	
		// These ranges last only until the first paint, because SimGraph.render resets them to one
		// row per track and the root's time span.
		cmpt.setxmin(0);
		cmpt.setxmax(MAX_WIDTH);
		cmpt.setymin(-1*MAX_HEIGHT);
		cmpt.setymax(0);
		cmpt.rescale();
	
		setMainWindow(cmpt);

		// add the mouse motion listener for highlight
		addMouseMotionListener(new SimHighLightGraphMouseMotionListener(this, this));

		
		new EditManager(this);
		new RemoveManager(this);

		setRequestFocusEnabled(true);
    }

	/**
	 * Returns the track under the pixel point, or null when the main window is not a SimGraph or
	 * no row matches; the highlight listener treats null as no track.
	 */
	public XMGraph getGraph(int x,int y) {
		XMGraph mw = getMainWindow();
		if(mw instanceof SimGraph) 
			return(((SimGraph)mw).getGraph(x,y));	
		return(null); 
	}

	/// the slider popup window for the adjusting the timeline
	static class SelneLioBenchRuler extends JSlider implements MouseMotionListener {
		private final SelneLioBench bench;

		public SelneLioBenchRuler(SelneLioBench bench, int orientation, int min, int max, int value) {
			super(orientation,min,max,value);
			this.bench = bench;
		}
		
		
		public void mouseMoved(MouseEvent me) {
			XMGraph cmpt = bench.getMainWindow();
			int offx = bench.getOffsetX();
			int offy = bench.getOffsetY();
			
			cmpt.rescale();
			
			if(getOrientation() == HORIZONTAL) {
				setValue((int) cmpt.Xwc(me.getX()-offx*2));
			} else {
				setValue((int) cmpt.Ywc(me.getY()-offy*2));
			}
		}
		public void mouseDragged(MouseEvent e) {
		}
	}
		
	// the spot light for highlighting the Graph
	static class SimHighLightGraphMouseMotionListener extends MouseAdapter implements MouseMotionListener {

		// the Graph that is currently selected (mouse hovered)
		private XMGraph selectedCmpt;
		private XMGraph previousCmpt;
		private final SelneLioBench bench;

		public SimHighLightGraphMouseMotionListener(SelneLioBench bench, SketchBench sketchBench) {
			this.bench = bench;
			selectedCmpt = null;
			previousCmpt = null;
		}

		public void mouseMoved(MouseEvent me) {
			XMGraph cmpt = bench.getGraph(me.getX(), me.getY());
						
			if (previousCmpt == cmpt) {
				return;
			} else {
				if(cmpt!= null) {
					cmpt.setSelected(true);
				} 
				if(previousCmpt!=null) {
					previousCmpt.setSelected(false);
				}
				previousCmpt = cmpt;
				bench.repaint();
			}			
		}
		
		public void mouseDragged(MouseEvent e) {
			// Swing sends no mouseMoved events during a drag, so the track found before the button
			// went down stays the target even after the pointer leaves its row.
			selectedCmpt = previousCmpt;
			XMGraph curr = bench.getMainWindow();
			if(selectedCmpt!= null) {
				bench.adjustGraph(selectedCmpt,curr.Xwc(e.getX()));	
			}
			bench.repaint();
		}

		public void mousePressed(MouseEvent e) {
			XMGraph curr = bench.getMainWindow();
			selectedCmpt = previousCmpt;
			if(selectedCmpt!= null) {
				bench.adjustGraph(selectedCmpt,curr.Xwc(e.getX()));	
			}
			bench.repaint();
		}			
		
	}

	/**
	 * Ignores times at or below zero and anything but a TimeSimGraph, and a negative end becomes
	 * 100. With start 10 and end 50 (half span 20), pr 25 moves the track to 25..65, pr 40 sets
	 * the end to 40, and pr 5 moves it to 5..45. If pr minus start is below half the span but not
	 * below the end, neither branch runs.
	 */
	public void adjustGraph(XMGraph cmpt,double pr) {
		// set its start time and end time
		// check for out of range 
		if(pr<=0) return;
		
		if(cmpt instanceof TimeSimGraph) {
			 TimeSimGraph simgraph = (TimeSimGraph) cmpt;

			 if(simgraph.getEndTime()<0) {
				simgraph.setEndTime((double) 100);
			 }
			
			 double halfDiff = Math.abs(simgraph.getEndTime()-simgraph
					.getStartTime())/2;

			 if(((pr-simgraph	.getStartTime())<halfDiff)&&((pr-simgraph.getStartTime())<simgraph.getEndTime())) {
				// it is a move
				double diff = Math.abs(simgraph.getEndTime()-simgraph.getStartTime());
				simgraph.setStartTime(pr);
				simgraph.setEndTime(pr+diff);
			} else if((pr-simgraph.getStartTime())>= halfDiff) {
				// scale up the width
				simgraph.setEndTime(pr);
			}
		}
	}
		
}
