/*
 * Holds one Screen inside a null-layout panel, centred by default, and paints either a background
 * image or a blue raised fill behind it. setScreen must come first: addControllerListener and
 * getScreenSize use the screen without a null check. The preferred size grows to fit the screen,
 * and the panel grows whenever the screen is resized larger. The View methods either do nothing or
 * return null.
 */
package cinema.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;

import javax.media.ControllerListener;
import javax.swing.JPanel;

import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewResourceDatabase;

public class ScreenPanel extends JPanel implements View {
	private Image backgroundImage = null;
	/**
	 * Preferred size; it starts at 300 by 225 and only grows, in setScreen, to fit the screen's
	 * preferred size.
	 */
	private Dimension sizeConstraint = new Dimension(300,225);
    Screen screen = null;
    private Point screenLocation = new Point(0,0);
	private boolean CENTERED = true;
	private boolean visibleControls = true;
	
    public ScreenPanel(){
        setBackground(Color.darkGray);
    }
    
    /**
     * Does not call super, so the dark gray background from the constructor is not painted; the
     * image is drawn at its natural size from the origin.
     */
    public void paintComponent(Graphics g) {
        if(backgroundImage != null)
            g.drawImage(backgroundImage,0,0,this);
        else {
            g.setColor(Color.blue);
            g.fill3DRect(0,0,getSize().width, getSize().height, true);
        }
    }
    
    public void addControllerListener(ControllerListener listener){
        screen.addControllerListener(listener);
    }
    
	public void setScreen(Screen _screen){
		screen = _screen;
        
        removeAll();
        setLayout(null);
        // With a new Screen, the preferred size is 200 by 220, so inside 300 by 225 the offsets
        // are 50 and 2, since 2.5 truncates to 2.
        Dimension screenSize = screen.getPreferredSize();

        if(sizeConstraint.width < screenSize.width)
            sizeConstraint.width = screenSize.width;
        if(sizeConstraint.height < screenSize.height)
            sizeConstraint.height = screenSize.height;
        
        int dx = (int)((sizeConstraint.width-screenSize.width)/2.0);
        int dy = (int)((sizeConstraint.height-screenSize.height)/2.0);
        
		add(screen);
		screen.setBounds(dx,dy,screenSize.width,screenSize.height);
        
        // Grows this panel but never shrinks it when the screen's logical size exceeds it; each
        // branch also moves the panel to 0,0.
        screen.addComponentListener(new ComponentAdapter(){
            public void componentResized(ComponentEvent e){
                Dimension screenSize = screen.getScreenSize();
                if(screenSize.width > getSize().width)
                    setBounds(0,0,screenSize.width, getSize().height);
                    
                if(screenSize.getHeight() > getSize().getHeight())
                    setBounds(0,0, getSize().width, screenSize.height);

            }
        });
	}
                	
    /**
     * In the centred case, a panel of 400 by 300 with a 250-by-320 screen raises the height to
     * 320, which gives offsets 75 and 0.
     */
    public void setBounds(int x,int y, int w, int h) {
        super.setBounds(x,y,w,h);
		if(screen != null){
			if(CENTERED) {
				Dimension screenSize = screen.getScreenSize();
		 		Dimension size = getSize();
				if(size.width < screenSize.width) 
					size.width = screenSize.width;
				if(size.height < screenSize.height) 
					size.height = screenSize.height;
		
		        int dx = (int)((size.width-screenSize.width)/2.0);
		        int dy = (int)((size.height-screenSize.height)/2.0);
                if(dx < 0)
                    dx = 0;
                if(dy < 0)
                    dy = 0;
		
				screen.setBounds(dx,dy,screenSize.width,screenSize.height);
		    } else {
		    	Dimension screenSize = screen.getScreenSize();
				// Without centring, the screen goes at screenLocation, which starts at the origin.
				screen.setBounds(screenLocation.x, screenLocation.y, screenSize.width, screenSize.height);
		    }
		}
	}
	
	public void setControlsVisible(boolean _visibleControls) {
		visibleControls = _visibleControls;
		
		if(screen != null)
			screen.setControlsVisible(visibleControls);
	}
	
	public boolean getControlsVisible() {
		return visibleControls;
	}
	
	public void step(int seconds, int extra) {
	}
  
	public void reset(int extra, int extra1) {
		;
	}

    public void render(int view, int phase, Graphics2D g){
        ;
    }

	public Dimension getPreferredSize(){
		return sizeConstraint;
	}

	public Screen getScreen(){
		return screen;
	}
	
	public Dimension getScreenSize(){
		return screen.getSize();
	}
	
	/**
	 * Centres the screen as setBounds does, using the panel size raised to at least the screen
	 * size.
	 */
	private void layOutScreen(){
        Dimension screenSize = screen.getSize();
        Dimension size = getSize();
		if(size.width < screenSize.width) 
			size.width = screenSize.width;
		if(size.height < screenSize.height) 
			size.height = screenSize.height;
		
    	int dx = (int)((size.width-screenSize.width)/2.0);
    	int dy = (int)((size.height-screenSize.height)/2.0);
        
		screen.setBounds(dx,dy,screenSize.width,screenSize.height);
	}
	
	/**
	 * Changes the screen's logical size through Screen.setSize and recentres it if centring is on;
	 * without a screen, the call only repaints.
	 */
	public void setScreenSize(Dimension d){
        if(screen != null) {
    		screen.setSize(d);
            if(CENTERED)
                layOutScreen();
        }

        repaint();
	}
	
	public void setBackgroundImage(Image image){
		this.backgroundImage = image;
	}
	
	public Image getBackgroundImage(){
		return backgroundImage;
	}

	public void initialize(String[] values){
		;
    }
	
	public void display(Graphics g, GraphicsContext window) {
		;
    }
    
	public void release(int i) {
		;
    }
	
	public void setProperty(String name, Object value){
		;
    }
	public Object getProperty(String name){
		return null;
    }
	
	public InteractionModel getInteractionModel(int id){
		return null;
    }
    
	public void save(File file){
		;
	}
	
	public void load(File file){
		;
	}

	public void setResourceDatabase(ViewResourceDatabase rdb) {;}

}
