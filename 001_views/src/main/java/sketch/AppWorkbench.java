/*
 * Provides a panel that can be split in two at a mouse position, where each half is a new
 * AppWorkbench that can be split again, giving nested panes. The mode is not stored here but read
 * on every call from the ParamManager given to the constructor, so a menu choice in the owner
 * takes effect on the next click or drag. split creates the two children and places them with
 * absolute bounds. update then moves the dividing line as the mouse drags, and in edit mode
 * updateEdit resizes a child whose edge lies near the pointer.
 */
package sketch;

import zalveria.Grid;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

import util.Log;

public class AppWorkbench extends JPanel {
	
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;
	public static final int EDIT = 2;
	

	private Grid grid = null;
	private Font appFont = new Font("Helvetica",Font.PLAIN,10);
	private String title = "untitled";
	private AppSketchMouseManager mousemanager = null;
	private ParamManager paramanager = null;
	private Color random ;
	private static int instances;
	private AppWorkbench one = null,two=null;
	private int mode = 0;
	
	/**
	 * @param _manager supplies the current mode
	 */
	public AppWorkbench(ParamManager _manager){
		
		random = Color.black;
		
		paramanager = _manager;
		
		grid = new Grid();
		// The counter is static, so it counts every workbench, children included. While instances
		// is below 255, random times instances divided by 255 stays under 1 and truncates to 0, so
		// _rand is 255 and the fill is white.
		int _rand = 255-(int)Math.abs((Math.random()*instances++)/255);
	
		random = new Color(_rand,_rand,255);
	
		// set the mouse manager
		mousemanager = new AppSketchMouseManager(this);
		this.addMouseMotionListener(mousemanager);
		this.addMouseListener(mousemanager);
	}
	
	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		// Keeps the grid's bounds in step with the panel on every move or resize.
		grid.setBounds(x,y,w,h);
	}
	
	/**
	 * 
	 * @param x
	 * @param y
	 */
	public void updateEdit(int x,int y){
	
		
		if(getMode() != EDIT)return;
		if(one != null && two != null){
		Log.out(" one two added ");
		// If the pointer is within 8 pixels of one's right edge, one's width becomes the distance
		// from its left edge. For example, with one at x 0 and width 100, a pointer at x 105 gives
		// width 105.
		if(x <= one.getLocation().x+one.getWidth()+ 8 && x >= one.getLocation().x+one.getWidth()-8){
			one.setBounds(one.getLocation().x,one.getLocation().y,Math.abs(one.getLocation().x-x),one.getSize().height);
			
			// handle resize right
		}else if(x <= two.getLocation().x + 5 && x >= two.getLocation().x - 5){
			two.setBounds(x,two.getLocation().y,two.getSize().width,two.getSize().height);
			
			
		}else if(x <= two.getLocation().x + two.getWidth() + 5 && x >= two.getLocation().x + two.getWidth() - 5){
			two.setBounds(x,two.getLocation().y,two.getSize().width,two.getSize().height);
		}else if(y <= two.getLocation().y + two.getHeight() + 5 && y >= two.getLocation().y + two.getHeight() - 5){
					two.setBounds(two.getLocation().x,y,two.getSize().width,two.getSize().height);
					
		} else if(y <= one.getLocation().y + one.getHeight() + 5 && y >= one.getLocation().y + one.getHeight() - 5){
			one.setBounds(one.getLocation().x,one.getLocation().y,one.getSize().width,Math.abs(one.getLocation().y-y));
			

		} else if(y <= one.getLocation().y + 5 && y >= two.getLocation().y - 5){
			two.setBounds(two.getLocation().x,y,two.getSize().width,two.getSize().height);
			
		}
		else if(two.getLocation().y + 5>= y && two.getLocation().y - 5 <= y){
			two.setBounds(two.getLocation().x,y,two.getSize().width,two.getSize().height);
			
		}
		}
		// The same 8-pixel test on this panel's own right edge lets the whole workbench be widened
		// to the pointer.
		if(x>=this.getWidth()-8&& x<= this.getWidth()+8){
			this.setBounds(this.getLocation().x,this.getLocation().y,x,this.getSize().height);
		}
			
	}
	
	/**
	 * 
	 * @param x
	 * @param y
	 */
	public void update(int x,int y){
		
		
		if(one != null && two != null){
			int oldx = one.getLocation().x;
			int oldy = one.getLocation().y;
			
			if(getMode() == HORIZONTAL){
				
			// x is the divider position. With width 250 and x 100, one covers 0 to 100 and two
			// starts at 100 with width 150.
			one.setBounds(0,0,x,this.getHeight());
			two.setBounds(x,0,this.getWidth()-x,this.getHeight());
			}else if(getMode() == EDIT) {
				this.updateEdit(x,y);
			}
			else{
				one.setBounds(0,0,this.getWidth(),y);
				two.setBounds(0,y,this.getWidth(),this.getHeight()-y);
			}
				
			
		}
		
		
		
	}
	
	public void setMode(int _mode){
		this.mode = _mode;
	}
	
	
	/**
	 * Method split. 
	 * This actually splits the panel horizontally
	 * or vertically dependant on the setting
	 * @param x
	 * @param y
	 */
	public void split(int _i,int x,int y){
		Log.out( " splitting ");
		 one = new AppWorkbench(paramanager);
	    two = new AppWorkbench(paramanager);
	    // A null layout is needed so the explicit setBounds values below are kept rather than
	    // recomputed by a layout manager.
	    this.setLayout(null);
		this.add(one);
		this.add(two);
		
		if(_i == HORIZONTAL){
			one.setBounds(0,0,x,this.getHeight());
			two.setBounds(x,0,this.getWidth()-x,this.getHeight());	
		}
		
		else {
			one.setBounds(0,0,this.getWidth(),y);
			two.setBounds(0,y,this.getWidth(),this.getHeight()-y);	
			
		}
		
		this.updateUI();
		this.repaint();
		
	}
	
	
	
	/**
	 * 
	 * @return
	 */
	public int getMode(){
		// Reads the owner's current mode, so menu changes apply without notifying this panel.
		return paramanager.getMode();
	}
	
	
	
	
	public void paintComponent(Graphics g) {
		g.setFont(appFont);
		g.setColor(random);
		g.fill3DRect(0,0,this.getWidth(),this.getHeight(),true);
		g.setColor(Color.black);
		// Draws the title 10 pixels left of the horizontal centre.
		g.drawString(title,(this.getWidth()/2)-10,this.getHeight()/2);
		
		
	}

	

}
