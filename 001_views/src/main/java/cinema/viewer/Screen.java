/*
 * Loads a movie through JMF on a background thread and shows the player's video with a small
 * Play/Stop button bar beneath it. loadB marks the panel as loading, paints a placeholder and
 * starts run(). run() builds either a plain player or, when the post-access listener is an
 * IndexedSimulation, a processor whose video frames pass through a SimPostAccessCodec.
 * SimpleControllerListener reacts to prefetch completion by laying out the movie, pushing the
 * frame count and marking the screen ready. Listeners given to addControllerListener are stored,
 * so each newly created player gets them. getSize reports screenSize rather than the real AWT
 * size, and both setSize overloads keep the two in step.
 */
package cinema.viewer;

import tsim.IndexedSimulation;
import tsim.SimPostAccessCodec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.media.Time;
import javax.media.Controller;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.MediaTimeSetEvent;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.Processor;
import javax.media.Codec;
import javax.media.control.TrackControl;
import javax.media.RealizeCompleteEvent;
import javax.media.SizeChangeEvent;
import javax.media.StartEvent;
import javax.media.StopByRequestEvent;
import javax.media.control.FramePositioningControl;
import javax.media.format.VideoFormat;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import util.ApplicationContext;
import util.Log;

import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewResourceDatabase;

/**
  * This class handles loading of the movie files
  * into the player, displaying it and exposing
  * display attributes of the movie.  
  */
public class Screen extends JPanel implements VisualPanel, View, Runnable {
	public static final int VIEW = 0; // in this mode we are viewing our randomized movies...
	public static final int EDIT = 1; // in this mode we are apply the tranformations to the movies
	/**
	 * Mode matters only in updateTotalFrames, where VIEW stops the frame count from being pushed
	 * to the post-access listener; the default is EDIT.
	 */
	private int mode = EDIT;
	
	/**
	 * Set by loadB and cleared on prefetch completion, controller error, load failure or
	 * layoutMovie; while it is set, loadB refuses another load and paintComponent draws the
	 * loading message.
	 */
	private boolean LOADING = false;
	
	private Player player = null;
	private ScreenPanel visualComponent = null;
	private Container container = null;
	private String filename = "";
	/**
	 * Logical size of the movie area; getSize returns this very object, so layout code here and in
	 * ScreenPanel reads and can change it directly.
	 */
	private Dimension screenSize = new Dimension(200,200);
	private boolean started = false;
	private boolean BROWSEROFF = false;
	private boolean realized = false;
	private boolean isready = false;
	private double max_velocity = 0;
	private double velocity = 0;
	private Thread loadThread = null;
	private Vector controllerListeners = new Vector(); //  keep track of this in case the controller needs to be flushed
    /**
     * Height reserved for the button bar under the video; the constructor adds it to the preferred
     * height, so 200 by 200 becomes 200 by 220.
     */
    private int controlOffSet = 20;
    private FrameIndexListener postAccessListener = null;
    private Vector movieListener = new Vector();
	private Component control = null;
	private boolean controlsVisible = true;

    public Screen(){
		// Children are placed only by explicit setBounds calls in layoutMovie, setBounds and
		// reshapeComponents.
		setLayout(null);
        setPreferredSize(new Dimension(screenSize.width,screenSize.height+controlOffSet)); 
        // Set before any player is created, so the players built later produce lightweight visual
        // components that can sit inside this Swing panel.
        Manager.setHint (Manager.LIGHTWEIGHT_RENDERER, new Boolean (true));
    }
    
    public void init(){
    }
    
    
	/** flushes the screen area so the new size can be accomodated */
    public void setScreenSize(Dimension d){
        screenSize = d;
        
        if(screenSize.width > getSize().width)
            setSize(screenSize.width,getSize().height);
        if(screenSize.height > getSize().height)
            setSize(getSize().width,screenSize.height+20);
            
        // Components exist only after a player has been created, and reshapeComponents reads the
        // player's visual component.
        if(player != null)
            reshapeComponents();
    }
	
	/**
	 * Attaches the listener to the current player at once if there is one, and also keeps it so a
	 * player created by a later load gets it too.
	 */
	public void addControllerListener(ControllerListener listener){
        if(player != null)
            player.addControllerListener(listener);
            
        controllerListeners.addElement(listener);
	}
	
	public Player getPlayer(){
		return player;
	}
	
	/**
	 * Returns at once; the actual loading happens in run() on loadThread, and readiness shows
	 * later through isReady and controller events.
	 */
	public void loadB(String _filename) {
		// A load already in progress wins: the new filename is dropped with a warning, not queued.
		if(LOADING){
			Log.warning(" we are already loading...");
			return;
		}
		LOADING = true;
		isready = false;
		this.filename = _filename;
		Log.link("viewer.Screen::loadB(_filename): loading the file : "+filename.trim());
		loadThread = new Thread(this);
		// getGraphics is null until the panel is displayable, so the placeholder is drawn only
		// when the panel is on screen.
		Graphics g = getGraphics();
		if(g != null) {
			g.setColor(Color.black);
			Dimension d = getSize();
			g.fill3DRect(0,0,d.width,d.height, true);
			g.setColor(Color.green);
			g.drawString("loading... ", d.width/2-20,d.height/2-4);
		}
		loadThread.start();
	}
	
	/** returns the dimensions of the screen */
	public Dimension getScreenSize(){
		return screenSize;
	}
	
    /**
     * Called from run() once the new player exists; listener types that need the player receive it
     * before they are attached.
     */
    private void addControllerListeners(){
        Enumeration e = controllerListeners.elements();
        while(e.hasMoreElements()){
            ControllerListener next = (ControllerListener)e.nextElement();
            
            // injects the player for those who need it...
            if(next instanceof GeneralControllerListener)
                ((GeneralControllerListener)next).setPlayer((Processor)player);
            else if(next instanceof DefaultScreenControllerListener)
                ((DefaultScreenControllerListener)next).setPlayer((Processor)player);
            
            player.addControllerListener(next);
        }
    }
	
	public String getMovieFileName() {
		return filename;
	}
    
    /**
     * The flag is reapplied in setBounds and layoutMovie, so it also holds for a button bar built
     * by a later load.
     */
    public void setControlsVisible(boolean _visible){
        controlsVisible = _visible;
        
        if(control != null)
            control.setVisible(controlsVisible);
        repaint();
    }
    

    public void addPostAccessFrameIndexListener() {
    }
    
    public void setPostAccessFrameIndexListener(FrameIndexListener _listener) {
        postAccessListener = _listener;
    }
    
    public FrameIndexListener getPostAccessFrameIndexListener() {
        return postAccessListener;
    }
    
    private void notifyMovieListeners(){
    }
	
    private Thread loadingThread = null;                

    /**
     * Added to each new player by run(); it drives this panel's loading and ready state from the
     * player's events.
     */
    class SimpleControllerListener implements ControllerListener {
        public void controllerUpdate(ControllerEvent event)  {
            // Events arriving after a controller error has closed and cleared the player are
            // ignored.
            if (player == null)
                return;
            
            if (event instanceof RealizeCompleteEvent) {
            	// reset reads this flag to decide whether it may rewind with setMediaTime.
            	realized = true;
            	Component visualC = null;
                if( (visualC = player.getVisualComponent()) != null) {
                }
            } else if (event instanceof MediaTimeSetEvent) {
                MediaTimeSetEvent ev = (MediaTimeSetEvent)event;
                ev.getMediaTime();
            } else if (event instanceof StopByRequestEvent) {
            	;
            } else if (event instanceof EndOfMediaEvent) {
                // At the end of the movie the post-access listener, if one is set, is concluded
                // with the "VIEW" tag.
                FrameIndexListener fl = getPostAccessFrameIndexListener();
                if(fl != null)
                    fl.conclude("VIEW");
            } else if (event instanceof ControllerErrorEvent) {
                // Closing and clearing the player, then clearing LOADING, lets a new loadB be
                // accepted after the failure.
                player.close();
                player = null;
                LOADING = false;
                Log.err(((ControllerErrorEvent)event).getMessage());
            } else if (event instanceof PrefetchCompleteEvent) {
            	// Prefetch was requested at the end of run(); when it completes, the movie is laid
            	// out, its frame count is pushed and isready becomes true.
            	Component visualC = null;
            	if( (visualC = player.getVisualComponent()) != null) {
            		Log.link(" visual component class : "+visualC.getClass().getName());
            		layoutMovie();
            	}
            	updateTotalFrames();
                
                LOADING = false;
                isready = true;
            } else if ( (event instanceof SizeChangeEvent) || (event instanceof StartEvent) ) {
                ;
            }
        }
    }
    
	
	/**
	 * Runs on loadThread. Any exception while building the player clears LOADING so another load
	 * can start, and isready stays false.
	 */
	public void run() {
		try {
			// A plain path becomes a file URL for MediaLocator, so /movies/a.mov becomes
			// file:/movies/a.mov; a value already starting with file: is used as is.
			if( filename != null && (!filename.startsWith("file:")) ) {
				filename = new String("file:"+filename);
			}
			
			loadingThread = new LoadingDisplayThread(this);
			
	    	// The earlier player is stopped and deallocated, and its visual component removed,
	    	// before the new one replaces it.
	    	if(player != null)
	    		releasePlayer();
	    	
            VideoFormat vformat[] = new VideoFormat[1];
            vformat[0] = new VideoFormat("cvid");
            MediaLocator vmrl = new MediaLocator(filename.trim());

        	Manager.setHint (Manager.LIGHTWEIGHT_RENDERER, new Boolean (true));
        	// Only an IndexedSimulation listener gets per-frame access through the codec; any
        	// other listener, or none, gets a plain player.
        	if (postAccessListener instanceof IndexedSimulation)
        		player = createFrameAccessProcessor(vmrl, (IndexedSimulation)postAccessListener);
        	else
        		player = Manager.createPlayer(vmrl);
            
            player.addControllerListener(new SimpleControllerListener());
            addControllerListeners();
            
            // prefetch returns immediately, and its completion arrives later as a
            // PrefetchCompleteEvent to SimpleControllerListener.
            player.prefetch();
            
        } catch (Exception ex) {
        	LOADING = false;
            Log.out(" could not load the file : "+filename);
            ex.printStackTrace();
        }
	}
	
	/**
	 * A processor whose video frames pass through a SimPostAccessCodec, which
	 * hands each frame's number to the simulation.
	 */
	private Processor createFrameAccessProcessor(MediaLocator vmrl, IndexedSimulation simulation) throws Exception {
		Processor processor = Manager.createProcessor(vmrl);
		// The field is set before waiting because waitForState polls the player field, not this
		// local variable.
		player = processor;
		processor.configure();
		// configure and realize are asynchronous; each wait blocks this loading thread for up to
		// 20 seconds.
		waitForState(Processor.Configured);
		SimPostAccessCodec codec = new SimPostAccessCodec(simulation);
		TrackControl[] tracks = processor.getTrackControls();
		// Only video tracks get the codec, so audio passes through unchanged; every video track
		// shares the one codec instance.
		for (int i = 0; i < tracks.length; i++)
			if (tracks[i].getFormat() instanceof VideoFormat)
				tracks[i].setCodecChain(new Codec[] { codec });
		// A null content descriptor makes the processor render its output the way a player does,
		// instead of producing a data source.
		processor.setContentDescriptor(null);
		processor.realize();
		waitForState(Controller.Realized);
		// The positioning control is looked up only after realization and then handed to the
		// codec.
		codec.setFramePositionControl((FramePositioningControl)processor.getControl("javax.media.control.FramePositioningControl"));
		return processor;
	}

	/**
	 * Stops and deallocates the player but does not close it or clear the field; run() overwrites
	 * the field right after.
	 */
	private void releasePlayer(){
        if(player != null) {
            stopVideo();
            player.deallocate();
        }
        if(visualComponent != null)
            remove(visualComponent);
	}
    
    public void load(String _url) {
        loadB(_url);
    }
    
    /**
     * Replaces all children with the video component at the origin and a Play/Stop bar below it,
     * then sets screenSize to the video height plus 20.
     */
    private void layoutMovie(){
    	LOADING = false;
		setBackground(Color.green);
		Component c = player.getVisualComponent();
		if( c == null )
			return;
		else {
			if(c instanceof JComponent)
				((JComponent)c).setPreferredSize(new Dimension(250,300));
			
			c.addMouseListener(new MouseListener() {
				public void mouseClicked(MouseEvent e) {;}
				public void mousePressed(MouseEvent e) {;}
				public void mouseReleased(MouseEvent e) {;}
				public void mouseEntered(MouseEvent e) {;}
				public void mouseExited(MouseEvent e) {;}
			});
		}
		
		// Clears the loading placeholder and any components from an earlier movie.
		removeAll();
		setLayout(null);
		
		Dimension size = c.getPreferredSize();
		setScreenSize(new Dimension(size.width,size.height+20));
		// JMF's own control panel needs AWT peers, which Java 17 no longer has
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
		JButton play = new JButton("Play");
		// Play and Stop go through start and stop, which check for a player and, for stop, for the
		// started flag.
		play.addActionListener(e -> start());
		JButton halt = new JButton("Stop");
		halt.addActionListener(e -> stop());
		for (JButton b : new JButton[] { play, halt }) {
			b.setFont(util.ApplicationConstants.SmallFont);
			b.setMargin(new java.awt.Insets(0, 2, 0, 2));
			buttons.add(b);
		}
		control = buttons;
		control.setSize(0,0);
		add(control);
		// The bar sits 2 pixels below the video and takes the larger of the video width and the
		// buttons' preferred width, so a 250-wide video with buttons needing 120 gives a 250-wide
		// bar.
		control.setBounds(0,size.height+2,Math.max(size.width, control.getPreferredSize().width),20); 
		control.validate();
		control.setVisible(controlsVisible);
		add(c);
		
		// now, add it to the display
		c.setBounds(0,0,size.width, size.height);
    }

	 /**
	  * Polls every 50 ms, which is about 400 checks over the 20-second limit. Returns true once
	  * the player reaches exactly that state, and false when there is no player, on timeout or on
	  * interrupt. A player already past the state never matches.
	  */
	 boolean waitForState(int state) {
		  if (player == null)
		  	return false;
		  
		  Date d = new Date();
		  while (player.getState() != state) {
			  Date now = new Date();
			  
			  // gives up after 20 seconds
			  if(now.getTime() - d.getTime() > 20000)
				  return false;
			  
		    Log.cinema( " waiting for the state : "+state);
		    try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
		  }
		  return true;
	}    

	public void setBounds(int x, int y, int width, int height){
		super.setBounds(x,y,width,height);
		
		if (player == null)
			return;
		// Realignment happens only while the player is exactly Realized; in the other states the
		// positions set by layoutMovie or reshapeComponents stay.
		if (player.getState() == Controller.Realized){
			Component c = player.getVisualComponent();
			Component cp = control;
			
			if( (c != null) && (cp != null)){
				Dimension size = c.getPreferredSize();
				c.setBounds(0,0,size.width, size.height);
				cp.setVisible(controlsVisible);
				// Unlike layoutMovie there is no 2-pixel gap, and the bar spans screenSize.width.
				cp.setBounds(0,size.height,screenSize.width, controlOffSet);
			}
		}
	}
	
	/** called to reset the bounds and location of the movie... */
	private void reshapeComponents(){
		// refresh the setting...
		Point p = getLocation();
		
		// Routing screenSize through setBounds also triggers the Realized-state realignment above.
		setBounds(p.x,p.y,screenSize.width, screenSize.height);

		Component c = player.getVisualComponent();
		if(c != null){
			Dimension size = c.getPreferredSize();
			c.setBounds(0,0,size.width, size.height);
			if(control != null)
				control.setBounds(0,size.height,screenSize.width, controlOffSet);
		}

		doLayout();
		repaint();
	}
    
    public void load(File _file){
    	loadB(_file.getAbsolutePath());
    }
    
    /**
     * Does not call super, so the green background set in layoutMovie is never painted here; while
     * loading, the message is static, not blinking.
     */
    public void paintComponent(Graphics g) {
       	Dimension d = getSize();
        g.setColor(Color.black);
        g.fill3DRect(0,0,d.width,d.height, true);
        
        if(LOADING){
        	Dimension d1 = getSize();
            g.setColor(Color.green);
        	g.drawString("loading... ", d1.width/2-20,d1.height/2-4);
        }
    	
    }
  
    private void updateAllViews(){
    }
    
    public void setMaxVelocity(double v){
        max_velocity = v;
    }

    public void updateVelocityLocation(double loc, double vel){
        velocity = vel;
    }

    public void updateForce(double force){
        ;
    }

    public void updateDrag(double drag){
        ;
    }

    public void updateMaxVelocity(double maxVel){
        // Scales the value by 3.6, so 100 becomes 360; setMaxVelocity stores its argument
        // unscaled.
        max_velocity = maxVel/10.0*36.0;
    }
    
    public boolean hasStarted(){
        if(player == null)
            return false;
        // Asks the controller itself; the started flag is not consulted.
        if(player.getState() == player.Started)
            return true;
        return false;
    }
    
    public void runPlayRate(){
          
    }


    
    /**
     * player.start returns before playback begins, so started only records that a start was asked
     * for; stop, stopVideo and reset rely on it.
     */
    public void start() {
        Log.link(" starting throws eplay er ");
        if(player != null) {
            player.start(); // starts both video and audio...
            started = true;
        }
    }
    
    public boolean isReady(){
    	return isready;
    }
    
    /**
     * Same effect as stop without the log line; player.stop is called only if start was called
     * since the last stop.
     */
    public void stopVideo(){
		if ((player != null) && started) {
	    	player.stop();
			started = false;
		}
		
		started = false;
		BROWSEROFF = false;
    }
    
    public void stop() {
        Log.err(" STOPING MEDIA PLAYER BY CHOICE ");
        BROWSEROFF = false;
		if ((player != null) && started) {
            player.stop();
			started = false;
        }
		started = false;
    }

    /**
     * setMediaTime needs a realized controller, so the rewind happens only after
     * RealizeCompleteEvent; stopping happens only if started.
     */
    public void reset(){
        if (player != null) {
            if (realized)
                player.setMediaTime(new Time(0));
            if (started)
				stop();
        }
    }
    
    /**
     * Closing releases the player's resources, but the field keeps the closed player.
     */
    public void destroy(){
        if (player != null)
            player.close();
    }
    
    synchronized public void reSize(){
        repaint();
    }
    
    /**
     * Error is unchecked, so callers need not declare it, and it propagates past ordinary
     * Exception handlers.
     */
    void Fatal(String s) {
        // Applications, you should handle this exception.
        System.err.println("FATAL ERROR: " + s);
        throw new Error(s);
    }

    public void setVisualComponent(Component _component){
    	
    }
    
    public InteractionModel getInteractionModel(int _id){
        return null;
    }
    
    public Object getProperty(String _name) {
        return null;
    }
    
    public void setProperty(String _name, Object _value){
    }
    
    public void initialize(String[] _values) { 
    	// The argument values are ignored; the movie comes from the launchvideo application
    	// property.
    	load(ApplicationContext.getProperty("launchvideo"));
    }
    
    // called to render the movie to the screen
    public void display(Graphics g, GraphicsContext _context) {
    	
    	// On the first call whose context supplies a JPanel, this screen moves into that panel,
    	// replacing its children and using null layout; later calls only paint.
    	if(container == null){
    		Component cont = _context.getComponent();
        	if( (cont != null) && (cont instanceof JPanel) ){
        		container = (JPanel)cont;
        		setLayout(new BorderLayout());
        		container.removeAll();
        		container.setLayout(null);
        		validate();
        		container.add(this);
        		setSize(screenSize);
        	}
    	}
    	
    	// The yellow fill is followed by the JPanel's own background painting over this
    	// component's area.
    	g.setColor(Color.yellow);
    	g.fillRect(0,0,500,500);
    	
    	super.paintComponent(g);
    }

    /**
     * Keeps screenSize equal to the last size set, so getSize agrees with the AWT size after any
     * setSize.
     */
    public void setSize(Dimension _size) {
        super.setSize(_size);
        screenSize = _size;
    }
    
    public void setSize(int x, int y) {
        super.setSize(x,y);
        screenSize = new Dimension(x,y);
    }

    public void release(int _reason) {
        reset();
		stop();
    }

    /**
     * Returns the screenSize object itself, not a copy, so a caller that changes it changes this
     * screen's logical size.
     */
    public Dimension getSize() {
        return screenSize;
    }


    
    public void addMovieListener(MovieListener _listener) {
        movieListener.addElement(_listener);
    }
    
    /**
     * Maps the duration to a frame count with the positioning control, so a 10-second movie at 25
     * frames per second gives about 250. Nothing is sent in VIEW mode or when the player offers no
     * positioning control.
     */
    public void updateTotalFrames(){
        FramePositioningControl positionControl = (FramePositioningControl)player.getControl("javax.media.control.FramePositioningControl");

        FrameIndexListener listener = getPostAccessFrameIndexListener();
        if(listener != null && positionControl != null && player != null && mode != VIEW){
            listener.setFrameCount(positionControl.mapTimeToFrame(player.getDuration()));
        }
    }
    
	public void setMode(int _mode) {
        mode = _mode;
    }
    
	
	/**
	 * While the screen's LOADING flag holds, redraws "loading..." every 500 ms, alternating gray
	 * and dark gray, straight onto the screen's Graphics; once the flag drops, it marks the screen
	 * ready.
	 */
	static class LoadingDisplayThread extends Thread {
		private final Screen screen;
		
		LoadingDisplayThread(Screen _screen){
			screen = _screen;
		}
		
		public void run(){
			int i = 0;
			
			while(screen.LOADING){
				// blinks the loading message while the movie loads
        		Graphics g = screen.getGraphics();
    			if(g != null) {
    				Dimension d = screen.getSize();
    				g.fill3DRect(0,0,d.width,d.height, true);
	    	        if(i % 2 == 0){
	        	        g.setColor(Color.gray);
	            	    g.drawString("loading...", d.width/2-20,d.height/2-4);
	    	        } else {
	        	        g.setColor(Color.darkGray);
	            	    g.drawString("loading...", d.width/2-20,d.height/2-4);
	    	        }
	    	        i++;
	        	}

	            try {   Thread.sleep(500); }catch(Exception e){}
	        }
			
			screen.isready = true;
		}
	}

	/**
	 * Blocks the caller, checking about once a second, until the player reaches _status or 20
	 * seconds pass, and returns silently either way. Thread.sleep is static, so the call pauses
	 * the calling thread, not loadingThread.
	 */
	public void waitForLoading(int _status) {
		if(loadingThread == null)
			loadingThread = new LoadingDisplayThread(this);
		
		if(player == null) {
			// With no player there is nothing to wait for, so the loading flag is dropped.
			LOADING = false;
			return;
		}
		  
		Date d = new Date();
		while (player.getState() != _status) {
			Date now = new Date();
			  
			// gives up after 20 seconds
			if(now.getTime() - d.getTime() > 20000)
				return;
		    try {   loadingThread.sleep(1000); } catch(Exception e){}
		}

		return;
	}

	public void save(File file) {;}
	public void setResourceDatabase(ViewResourceDatabase database) {;}
}
