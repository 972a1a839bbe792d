/*
 * A vertical slider drawn over a Grid whose y range sets the value extremes. SliderMouseManager
 * handles presses and drags. It maps the pointer's screen y through the Grid to a value, then
 * repaints and notifies the registered ChangeListeners. setBounds keeps the Grid matched to the
 * panel's size, and setymin, setymax or setIt change the range.
 */
package galvodor;

import zalveria.Grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A slider that is controlled by a grid that has value extremes.
 * It allows the user to write the values for each of the extremes in the grid.
 *
 */
public class JGridSlider extends JPanel {

	private Grid grid = null;
	private double value = 0;
	private Vector changeListeners = new Vector();

	public JGridSlider(){
		super();
		grid = new Grid(0.0,0.0,1.0,100.0);
		// Sets the first inset to zero and passes the Grid's current y inset back unchanged.
		grid.setInset(0,grid.getYInset());
		SliderMouseManager smm = new SliderMouseManager(this);
		addMouseListener(smm);
		addMouseMotionListener(smm);
	}

	public double getymin(){ return grid.getymin(); }
	public double getymax(){ return grid.getymax(); }

	/**
	 * These two setters do not rescale; paintComponent calls rescale before drawing, and setIt
	 * rescales at once.
	 */
	public void setymin(double ymin){ grid.setymin(ymin);}
	public void setymax(double ymax){ grid.setymax(ymax);}

	/** ymin ymax */
	public void setIt(double d1, double d2){
		grid.setymin(d1);
		grid.setymax(d2);
		grid.rescale();
	}

	public void addChangeListener(ChangeListener cl){ changeListeners.addElement(cl); }
	public void removeChangeListener(ChangeListener cl){ changeListeners.removeElement(cl); }

	public void setBounds(int x, int y, int w, int h){
		super.setBounds(x,y,w,h);
		grid.setBounds(0,0,w,h);
		grid.rescale();
	}

	public double getValue() {
		return value;
	}

	public void setYScreenValue(int yscreen) {
		// The value is not clamped to the range, and nothing is repainted or notified here.
		value = grid.Ywc(yscreen);
	}

	public void paintComponent(Graphics g){
		grid.rescale();
		Dimension d = getSize();
		int width = d.width;
		int height = d.height;
		int steps = 20;
		// For example, a range of 0 to 100 gives yinc 5 and lines at 0, 5, ..., 95, since the loop
		// stops before ymax. If the range is empty or inverted, no lines are drawn.
		double yinc = (grid.getymax() - grid.getymin()) / steps;

		g.setColor(Color.blue);
		g.fillRect(0,0,width,height);
		g.setColor(Color.lightGray);
		// The light bar starts at the screen y of the current value.
		g.fill3DRect(grid.getXi(), grid.Y(value), grid.getXi() + grid.getWidth(), grid.getHeight(), true);
		g.setColor(Color.darkGray);
		for (double y = grid.getymin(); y < grid.getymax(); y+=yinc){
			g.drawLine(grid.getXi(), grid.Y(y), width, grid.Y(y));
		}
	}

	static class SliderMouseManager extends MouseAdapter implements MouseMotionListener {

		private final JGridSlider slider;
		double thresh = 1.9;
		boolean gotit = false;

		public SliderMouseManager(JGridSlider jgs){
			slider = jgs;
			// The threshold is one twentieth of the range at construction time, so a range of 0 to
			// 100 gives 5. Later calls to setymin, setymax or setIt do not update it.
			thresh = Math.abs(slider.grid.getymax() - slider.grid.getymin() ) / 20;
		 }

		public void mousePressed(MouseEvent e){
			int y = e.getY();
			// user clicked ON the slider: the bar drawn from the value down, or just above its top
			if ( slider.value + thresh >= slider.grid.Ywc(y) ) {
				// With value 40 and thresh 5, a press mapping to 44 grabs the bar, but one mapping
				// to 50 does not.
				gotit = true;
			}
			else {
				gotit = false;
			}
		}

		/**
		 * Releasing ends any drag, so later drags do nothing until a new press lands on the bar.
		 */
		public void mouseReleased(MouseEvent e) { gotit = false; }

		public void mouseDragged(MouseEvent e){
			if (gotit){
				// Drag positions outside the grid are taken as they map, without clamping.
				slider.value = slider.grid.Ywc(e.getY());
				slider.repaint();
				slider.notifyChangeListeners();

			}
		}

		public void mouseMoved(MouseEvent e){}
	}

	/**
	 * Listeners get one shared event whose source is this slider, in the order they were added.
	 * Null entries are skipped.
	 */
	public void notifyChangeListeners(){
		ChangeEvent ce = new ChangeEvent( this );
		Enumeration ens = changeListeners.elements();
		while( ens.hasMoreElements() ){
			ChangeListener cl = (ChangeListener) ens.nextElement();
			if (cl != null)
				cl.stateChanged(ce);
		}
	}

}
