/*
 * Draws the timeline: each TimeSimGraph in vsims is one row, and a row's index is its y value in
 * world coordinates. setRoot clears the list, adds one track per child simulation of the root and
 * sets the x span from the root's times. render resets the ranges on every paint, then draws the
 * grid, range labels, a bar per track (yellow when selected) and each track's equation. getGraph
 * hit-tests the pointer against those same rows, so it depends on the ranges the last render left.
 */
package selneLio;

import dmodel.Simulation;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics2D;
import java.util.Vector;

import zenvonix.XMGraph;

/** 
	An extension of Graph which handles a timeline.
*/
public class SimGraph extends XMGraph {

	private Vector vsims = new Vector();
	
	/* the time increment of which each simulation track 
	will be updated/refreshed */
	private double updateIncrement = 1;
				
	private Simulation root = null;
	private Container parent = null;
	
		
    public SimGraph(int lenx,int leny,Container par) {
		super(lenx,leny);
		setParent(par);	
		
		paintGrid(false);
		setInset(20, 20);
    }
	
	/**
	 * Root must not be null, and calling again replaces all tracks. Start 0 and end 30 give an x
	 * span of 0..30; an end before the start gives 0..100.
	 */
	public void setRoot(Simulation root) {
		this.root = root;
		
		setTitle(root.getName());
		vsims.removeAllElements();
	
		Vector childs = root.getSimulations();

		double start = root.getStartTime();
		double end   = root.getEndTime();
		double update = root.getTimeIncrement();

		if(end<start) { 
			setTotalTimeSpace("indefinite");
		} else {
			setTotalTimeSpace(end-start);
		}
		
		setUpdateIncrement(update);
	
		for(int i=0;i<childs.size();i++) {
			Simulation curr = (Simulation) childs.elementAt(i);
			addGraph(new TimeSimGraph(curr));
		}
	}
	
	public void setParent(Container par) {
		this.parent = par;
	}
	
	public Container getParent() {
		return(parent);	
	}
	
	public void setUpdateIncrement(double sec) {
		updateIncrement = sec;
	}
			
	public void setTotalTimeSpace(String dur) {
		setxmin(0);
		setxmax(100);
		rescale();	
	}
	
	public void setTotalTimeSpace(double dur) {
		setxmin(0);
		setxmax(dur);
		rescale();	
	}
	/**
	 * Only y decides the match: a track at index i matches when the pointer's world y lies in
	 * (i-0.4, i+0.4], so y 2.3 picks row 2 and y 2.5 picks none.
	 */
	public XMGraph getGraph(int x,int y) {
		 rescale();
		 double mx  = Xwc(x);
		 double my  = Ywc(y);
		
		 for(int i=0;i<vsims.size();i++) {
			TimeSimGraph curr = (TimeSimGraph) vsims.elementAt(i);

			
			double end = curr.getEndTime();

			if(curr.getEndTime()<0) {
				end = getxmax();
			}
							
			double start = curr.getStartTime();

			double lx1 = X(start);
			double lx2 = X(end);

			if(lx2<=0) {
				lx2 = X(getxmax());	
			}
			double theight = 0.4;

			if(my<=(i+theight) && my>(i-theight)) {
				return(curr);
			}
		} 
		
		return(null);
	}
	
	private void buildDefault() {
		addGraph(new XMGraph(0,0));
		addGraph(new XMGraph(0,1));
		addGraph(new XMGraph(0,2));
		addGraph(new XMGraph(0,3));
		addGraph(new XMGraph(0,4));
		addGraph(new XMGraph(0,5));
		addGraph(new XMGraph(0,6));
		addGraph(new XMGraph(0,7));
		addGraph(new XMGraph(0,8));
		addGraph(new XMGraph(0,9));
		addGraph(new XMGraph(0,10));
		addGraph(new XMGraph(0,11));
	}
	
	public void addGraph(XMGraph trk) {
		vsims.addElement(trk);
	}
	
	public void setBounds(int x,int y,int width,int height) {
		super.setBounds(x,y,width,height);
	}
	
	// overide this since we are rendering a different timeline kind of syntax here
	public void render(int orix,int oriy,Graphics2D g2d) {

		setymin(0);
		setymax(vsims.size());
		setxmin(0);
		
		// the end x is the time steps -- end time
		
		double endTime  = root == null ? 0 : root.getEndTime();
		double startTime = root == null ? 0 : root.getStartTime();

		// A root from 10 to 40 gives 0..30; no root, or a span of zero or less, gives 0..100.
		if((endTime-startTime)>0) {
			setxmax(endTime-startTime);
		} else {
			setxmax(100);
		}

		rescale();

		int width  = getWidth();
		int height = getHeight();

	
		// Vertical lines fall every five increments, so an increment of 1 puts lines at 0, 5, 10
		// and so on; the increment must be positive for the loop to end.
		double xgliclength = updateIncrement;
		double ygliclength = 1;
		
		g2d.setColor(Color.darkGray);

		/* Draw the time/x gridline */
		for(double nx=getxmin();nx<getxmax();nx+=(xgliclength*5))  {
			g2d.drawLine(X(nx),Y(getymin()),X(nx),Y(getymax()));
		}
		/* Draw the sim track gridline */
		for(double ny=getymin();ny<getymax();ny+=ygliclength)  {
			g2d.drawLine(X(getxmin()),Y(ny),X(getxmax()),Y(ny));
		}
	
		drawAxis(g2d);

		
		
		g2d.setColor(Color.orange);
		int tlabMPos = 15;
		
		g2d.drawString("s:"+getxmin(),getXI()+11,height/2);
		g2d.drawString("e:"+getxmax(),getXI()+width-tlabMPos,height/2);

		// all the simulations are rendered here at once, one box per sim(row)
		
		g2d.setColor(Color.green);

		for(int i=0;i<vsims.size();i++) {
		
			TimeSimGraph curr = (TimeSimGraph) vsims.elementAt(i);

			if(curr.getSelected()) {
				g2d.setColor(Color.yellow);
			} else {
				g2d.setColor(Color.green);	
			}
						
			double start = curr.getStartTime();
			double end = curr.getEndTime();

			int startingPoint = X(start);
			int endingpoint = X(end);


			// When the end maps to pixel 0 or less, the bar runs to the right end of the x range
			// instead.
			if(endingpoint<=0) {
				endingpoint = X(getxmax());
			}

			g2d.drawString(""+curr.getTitle(),startingPoint,Y(i)-20);

			g2d.fill3DRect(startingPoint,Y(i),Math.abs(endingpoint-startingPoint),5,true);
			// Half the x span is used directly as the pixel x, so a span of 100 puts the equation
			// at x 50, 27 pixels above the row.
			curr.drawEquation((int)(Math.abs(getxmax()-getxmin())/2),Y(i)-27,g2d,getParent());
		
		}
	
	}
}
