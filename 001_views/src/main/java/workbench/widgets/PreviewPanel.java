package workbench.widgets;

import zalveria.Grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

import util.ApplicationConstants;

import views.ViewBrowser;

@SuppressWarnings({"serial","unchecked","rawtypes"})
public class PreviewPanel extends JPanel {
	
	private Grid grid = new Grid();
	private Vector panels = new Vector();
	private Color backgroundColor = new Color( 0,90,56 );
	private int mainWidth = 500;
	private int mainHeight = 500;
	private String message = null;
	
	
	public PreviewPanel()
	{
		initGrid();
		setPreferredSize( new Dimension(300,400) );
		
	}
	
	/**
	 * Initialize the grid
	 */
	private void initGrid()
	{
		grid.setxmax( 100 );
		grid.setymax( 100 );
		grid.setxmin( 0 );
		grid.setymin( 0 );
		
	}
	
	/**
	 * Add a display panel to be drawn
	 * @param vb
	 */
	public void addPanel(ViewBrowser vb) {
		panels.addElement(vb);
	}
	
	/**
	 * Sets the main panels main width
	 * @param width
	 */
	public void setMainWidth(int width) {
		grid.setxmax( width );
		mainWidth = width;
	}
	
	/**
	 * Sets the main panels height
	 * @param height
	 */
	public void setMainHeight(int height) {
		grid.setymax( height );
		mainHeight = height;
	}
	
	/**
	 * Sets the main panels background
	 * color
	 * @param c
	 */
	public void setBackgroundColor(Color c) {
		backgroundColor = c;
	}
	
	/**
	 * Sets the overiding message
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * Clears the display of all view panels
	 */
	public void clearPanels() {
		panels.removeAllElements();

		//Reset
		setMainWidth( 500 );
		setMainHeight( 500 );
		setBackgroundColor( Color.white );
		
	}
	
	/**
	 * Draws the view panels, or the overriding message if one
	 * is set, using the provided graphics object
	 * @param g
	 */
	public void paintComponent (Graphics g) {
		grid.rescale();
		//Erase
		g.setColor ( Color.white );
		int w = getSize().width;
		int h = getSize().height;
		g.fillRect (0,0,w,h);
		
		if ( message == null ) {
			//Draw main panel
			g.setColor( backgroundColor );
			g.fillRect (grid.X(grid.getxmin()), grid.Y( grid.getymax()),grid.screenWidth( mainWidth ),grid.screenHeight( mainHeight ) );
		
			//Draw display panels
			int r = 255 - backgroundColor.getRed();
			int gr = 255 - backgroundColor.getGreen();
			int b = 255 - backgroundColor.getBlue();
			
			
			g.setColor(new Color(r,gr,b));
			g.setFont( ApplicationConstants.SmallFont );
			for ( int i=0; i<panels.size(); i++ ) {
				ViewBrowser vb = ( ViewBrowser ) panels.elementAt( i );
				
				int x = vb.getX();
				int y = vb.getY();
				
				int width = vb.getWidth();
				int height = vb.getHeight(); 
				
				
				g.drawRect( grid.X( x ), grid.Y( grid.getymax() - y), grid.screenWidth( width ), grid.screenHeight( height ));
				vb.getViewID();
				g.drawString( vb.getTitle(), grid.X(x)+2, grid.Y(grid.getymax() - y) + 10);
			}
			
			return;
		}
		else {
			g.setColor( Color.black );
			g.fillRect(0,0,w,h);		
			g.setColor( Color.yellow );
			double centerX = (grid.getxmax()-grid.getxmin())/2.0;
			double centerY = (grid.getymax()-grid.getymin())/2.0;
			int shift = message.length();
			
			g.drawString( message, grid.X( centerX ) - shift/2, grid.Y( centerY ));
		}
		
	}
	
	
	
	/**
	 * Overriding the method that sets the bounds 
	 * of the panel
	 */
	 public void setBounds(int x, int y, int width, int height) {
		//Notify the grid of the new scale to draw with...
		super.setBounds( x,y,width, height);
		grid.setBounds( 0,0,width, height );
	}
}
