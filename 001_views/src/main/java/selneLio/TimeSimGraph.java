/*
 * Represents one simulation as a timeline track whose equation in t is typed into a text field and
 * plotted. Start and end times are kept here and written through to the simulation, which is how
 * bench drags reach the model. Each edit re-parses the text with JEP. On error the field turns
 * red, any running calculation is told to stop and the plot is cleared; otherwise calculate starts
 * a CalculationThread that samples the equation over the track's span and repaints the parent
 * after each point. The edit handler and that thread share the parser and lock it around each use.
 */
package selneLio;

import dmodel.Simulation;

import zalveria.Line;
import zalveria.MultiLIG;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.nfunk.jep.type.Complex;
import org.nfunk.jep.JEP;

import util.Log;

import zenvonix.XMGraph;

/** 
	An extension of Graph which handles a timeline.
*/
public class TimeSimGraph extends XMGraph {

	private double startSec = 0;
	private double endSec = 100;
	
	private String equationString = "unknownEquation";
	
	private Simulation sim = null;
	private JTextField equationText = new JTextField("");

	/* The parent container which holds the equation text field */

	private Container parent = null;

	/* instantiate the jep parser */

	private JEP myParser = new JEP();
	private Complex currentValue = null;

	private boolean calculating  = false;

	/* the line graph of the equation */
	private MultiLIG mlinegraph = null;
	/* the caluclation thread */
	private CalculationThread mcalculator = null;

	/**
	 * Where the plot sits; drawEquation updates it while the track is selected, and the thread
	 * reads it to place the plot.
	 */
	private Point graphlocation = new Point(10,10);
		
	public TimeSimGraph(Simulation root) {
		super(10,10);
		startSec = root.getStartTime();
		endSec = root.getEndTime();
	
		setTitle(root.getName());
		
		// The text is set before the document listener is added, so construction starts no
		// calculation.
		equationText.setText("t");
		equationText.setBackground(Color.black);
		equationText.setForeground(Color.cyan);
		equationText.setCaretColor(Color.orange);
		

		/* register this class as a document listener */
		Document doc = equationText.getDocument();
		doc.putProperty("title","titleField");
		doc.addDocumentListener(new TimeSimGraphDocumentListener());
		
		this.sim = root;
		// Replaces the parser created with the field by one that has standard functions and
		// constants, with t set to 0.
		setInit();
	}

	public void exprFieldTextValueChanged(DocumentEvent event) {
		/* parsing the java expression */
		synchronized(myParser) {
			myParser.parseExpression(equationText.getText());
			currentValue = myParser.getComplexValue();
		}
		
		if(myParser.hasError()) {
			/* invalid equation, just turn background to red */
			equationText.setBackground(Color.red);
			equationText.setForeground(Color.black);
			
			// stop the calculator
			if(mcalculator!= null) {
				mcalculator.stopCalculation();
			}

			if(mlinegraph!= null) {
				// take out the only line
				mlinegraph.clear();
			}
		} else {
			equationText.setBackground(Color.black);
			equationText.setForeground(Color.cyan);

			// Both branches end in calculate, which itself stops a thread still alive, so every
			// valid edit restarts the plot.
			if(calculating) {
				// if the calculation is going kill it
				if(mcalculator!= null) {
					mcalculator.stopCalculation();
				}

				// then start a brand new calculation
				calculate();
			} else {
				// start for the first time calculation
				calculating = true;
				calculate();
			}
		}

		repaint();
	}
	
	/**
	 * Does nothing until a parent is set; the calculation thread calls this after each point.
	 */
	public void repaint() {
		if(parent!= null) {
			parent.repaint();	
		}
	}
	
	private void setInit() {
		setymin(0);
		setymax(10);
		myParser = new JEP();
		myParser.addStandardFunctions();
		myParser.addStandardConstants();
		myParser.addComplex();
		myParser.setTraverse(true);
		myParser.addVariable("t",0);
	}

	public double getStartTime() { return(startSec); }
	public double getEndTime() { return(endSec);  }
	
	public void setStartTime(double sec) {
		startSec = sec;
		sim.setStartTime(startSec);
	}

	public void setEndTime(double sec) {
		endSec = sec;
		sim.setEndTime(endSec);
	}
		
	public void render(int orix,int oriy,Graphics2D g2d) {
		super.render(orix,oriy,g2d);
		
		int width  = getWidth();
		int height = getHeight();

		double xgliclength = sim.getTimeIncrement();
						
		g2d.setColor(Color.green);

		/* Draw the time/x gridline */
		for(double nx=getxmin();nx<getxmax();nx+=(xgliclength))  {
			g2d.drawLine(X(nx),Y(getymin()),X(nx),Y(getymax()));
		}
	}
	
	/* Draws the equation of this graph. When selected, the editable
	field and the graph of the equation are shown below it; otherwise
	the equation is drawn as text */
	public void drawEquation(int orix,int oriy,Graphics2D g2d,Container xparent) {
		
		// The plot is created on the first call; the point limit set here is a static field, so it
		// holds for every Line.
		if(mlinegraph == null) {
		    mlinegraph = new MultiLIG((JComponent) xparent);
			Line.MAX_POINTS = 1000;
			mlinegraph.setBounds(0,0,200,200);
			mlinegraph.setInset(0,0);
			mlinegraph.setxmin(0);
			mlinegraph.setxmax(100);
		} 
		
		if(myParser.hasError()) {
			/* invalid equation, just turn background to red */
			equationText.setBackground(Color.red);
			equationText.setForeground(Color.black);
		} else {
			equationText.setBackground(Color.black);
			equationText.setForeground(Color.cyan);
		}
				
		if(getSelected()) {
			g2d.setColor(Color.black);
			g2d.fill3DRect(orix-30,oriy,250,25,true);
			// setParent empties the container and adds this track's field, so the field of the
			// track selected before is removed; it runs only when the container changes, so
			// repeated paints keep the field in place.
			if(parent == null || parent!= xparent) {
				setParent(xparent);
			}
			
			equationText.setBounds(orix,oriy,200,25);
			// draw the outputline graph below it
						
			if(mlinegraph!= null) {

				graphlocation = new Point(orix,oriy+30);
				mlinegraph.setLocation(orix,oriy+30);
				mlinegraph.paint(g2d);
			}
		} else {
			String workEq = equationText.getText();
			
			if(myParser.hasError()) {
				g2d.setColor(Color.red);	
			} else {
				g2d.setColor(Color.yellow);
			}
			
			g2d.drawString(workEq,orix+20,oriy+15);
			
			equationText.setBounds(0,0,0,0);		
		}
	}

	/**
	 * Sets t and evaluates under the parser lock, so an edit cannot swap the expression between
	 * the two calls.
	 */
	private double getYValue(double value) {
		double imagine_part = 0;
		synchronized(myParser) {
			myParser.addVariable("t",value);
			value = myParser.getValue();
		}
		return(value);
	}
	
	public void setParent(Container par) {
		this.parent = par;
		parent.setLayout(null);
		parent.removeAll();
		parent.add(equationText);
	}
	
	/**
	 * stopCalculation only clears a flag that the old thread checks after each point, so it may
	 * plot one more point before it ends.
	 */
	public void calculate() {
		// if the thread is alive
		if(mcalculator!= null && mcalculator.isAlive()) {
			mcalculator.stopCalculation();
		} 
	
		calculating = true;
		mcalculator = new CalculationThread(this);
		mcalculator.start();
	}

	static class CalculationThread extends Thread {
		
		private volatile boolean running = true;
		private final TimeSimGraph timeGraph;

		CalculationThread(TimeSimGraph graph) {
			timeGraph = graph;
			running = true;
		}
		
		public void stopCalculation() {
			running = false;
		}
		
		public void run() {
		
			try {
				// the track's span; an indefinite track (end before start) runs to 100
				double startTime = timeGraph.getStartTime();
				// An end before the start is read as 100, so start 10 and end 5 plot 10..100.
				double endTime = timeGraph.getEndTime() < startTime ? 100 : timeGraph.getEndTime();
			
				// Two hundred steps across the span: 0..100 gives 0.5 per step and, with the 100
				// ms sleep, about 20 seconds per plot. Equal start and end skip the loop.
				double increment = Math.abs(endTime-startTime)/200;
			
				timeGraph.mlinegraph.reset();

				timeGraph.mlinegraph.setxmin(startTime);
				timeGraph.mlinegraph.setxmax(endTime);
								
				timeGraph.mlinegraph.setymax(0.000001);
				timeGraph.mlinegraph.setymin(0);
				
				double endValue = timeGraph.getYValue(endTime);
				double startValue = timeGraph.getYValue(startTime);
				
				// The y range starts from the two endpoint values only; each sampled point is then
				// passed to fancyFit.
				double max = Math.max(endValue,startValue);
				double min = Math.min(endValue,startValue);
			
				timeGraph.mlinegraph.setymax(max);
				timeGraph.mlinegraph.setymin(min);
				timeGraph.mlinegraph.setBounds(timeGraph.graphlocation.x,timeGraph.graphlocation.y,200,200);
				
				Line line0 = timeGraph.mlinegraph.getLine(0);
				if(line0!= null) line0.clear(); 
				
				timeGraph.mlinegraph.clear();
							
				for(double yValue=startTime;yValue<endTime;yValue+=increment) {
					
					double value = timeGraph.getYValue(yValue);

					// stop on extreme values

					if(value>9e10 || value < -9e10) {
						// A magnitude above 9e10 ends the run before that point is plotted.
						Log.warning("value is to exteme: "+value);
						running = false;
						break;
					}
				
					timeGraph.mlinegraph.editPoint(0,yValue,value);
				
					timeGraph.mlinegraph.fancyFit(yValue,value);
					
					timeGraph.mlinegraph.rescale();
					timeGraph.repaint();

					if(!running) {
						break;
					}
					
					sleep (100); 
				}
			
			} catch (Exception e) {
				// Any exception, including an interrupt during sleep, ends the run, and the
				// finally block clears calculating either way.
				e.printStackTrace();
			} finally {
				// re invalidate the calculating to false
				System.out.println(" calculating false");
				timeGraph.calculating = false;
			}
		}
	}
	
	/**
	 * All three document events go to the same handler, so any insert or removal re-parses the
	 * whole text.
	 */
	class TimeSimGraphDocumentListener implements DocumentListener  {
		public void changedUpdate(DocumentEvent a) {
			exprFieldTextValueChanged(a);
		}
		
		public void insertUpdate(DocumentEvent a) {
		
			String propname = (String) a.getDocument().getProperty("title");

			Document doc = a.getDocument();
			
			try {
				exprFieldTextValueChanged(a);
				doc.getText(0,doc.getLength());
			} catch (BadLocationException bl) {
				bl.printStackTrace();			
			}
		}

		public void removeUpdate(DocumentEvent a) {  
			exprFieldTextValueChanged(a);
		
		}
	}
}
