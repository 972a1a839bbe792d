/*
 * Plays a movie on a cinema screen panel, links it to a simulation and a 2D graph container, and
 * puts the panel into whichever AWT container the view is displayed in. Movies arrive through
 * setMovieFileName, either directly or through setProperty or loadFromDatabase. Every load calls
 * start, which schedules a timer task that waits for the screen to be ready, applies the requested
 * rate, registers a loop listener once and starts playback. The state that save writes as
 * SimCinema.xml is read back by loadFromDatabase, which initialize runs only after
 * setResourceDatabase has supplied a database.
 */
package sci;

import bind.CinemaViewiBinder;

import cinema.jaxb.CinemaPanel;
import cinema.jaxb.CinemaScreen;
import cinema.tools.DataTransfer;
import cinema.viewer.FrameIndexListener;
import cinema.viewer.MovieLoader;
import cinema.viewer.Screen;
import cinema.viewer.ScreenPanel;

import galvodor.Cinema2D;
import galvodor.Graph2D;
import galvodor.Graph2DContainer;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BoxLayout;

import galraria.ml.bind.StructureValidationException;

import tsim.IndexedSimulation;

import util.JPEGWriter;

import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewResourceDatabase;

/**
 * A view that plays a movie on a cinema screen, linked to a simulation
 * and a 2D graph.
 *
 */
public class SimCinema implements View, Cinema2D, CinemaViewiBinder {
	private Screen screen = null;
	private Container container = null;
	// keep the size if you need to 
	private Dimension prefSize = new Dimension( 300, 225);
	private ScreenPanel screenPanel = null;
	private Graph2DContainer graph = null;
	private ViewResourceDatabase database = null;
	private String imageFileName = "backgroundImage.jpg";
	/**
	 * Holds the last path passed to setMovieFileName; save copies from it and then replaces it
	 * with the bare file name.
	 */
	private String movieFileName = "movie.mov";
	private String name = "";
	/**
	 * Seconds that start waits before scheduling playback; it is written to and read back from the
	 * XML.
	 */
	private int delay = 0;
	private boolean fillContainer = true;
	/**
	 * The panel gets the screen before the screen's init runs, and both exist from construction
	 * on, so later methods use them directly.
	 */
	public SimCinema() {
		screen = new Screen();
		screenPanel = new ScreenPanel();
		screenPanel.setScreen(screen);
		screen.init();
	}

	public ScreenPanel getScreenPanel() {
		return this.screenPanel;
	}
	
	private boolean looping = false;
	private Timer timer = null;
	/**
	 * Set on the timer thread once the loop listener is added, so later loads do not add a second
	 * listener.
	 */
	private volatile boolean listening = false;
	private int rate = 0; // frames a second asked by the tools; 0 plays the movie at its own rate

	public void setLoop(boolean looping){
		this.looping = looping;
	}

	public void setRate(int rate){
		this.rate = rate;
		// Takes effect at once if the player is ready; otherwise the start task applies it when
		// the screen becomes ready.
		applyRate(screen.getPlayer());
	}

	// the player's rate is a factor of the movie's own frame rate
	private void applyRate(javax.media.Player player){
		// A rate of zero or below leaves the player's rate unchanged, as does a missing or unready
		// player.
		if (player == null || rate <= 0 || !screen.isReady()) return;
		Object[] controls = player.getControls();
		// The player rate is the requested rate divided by the frame rate of each video format
		// control found; for example, 12 requested against a 24 fps movie gives 0.5.
		for (int i = 0; i < controls.length; i++)
			if (controls[i] instanceof javax.media.control.FormatControl
					&& ((javax.media.control.FormatControl) controls[i]).getFormat() instanceof javax.media.format.VideoFormat)
				player.setRate(rate / ((javax.media.format.VideoFormat) ((javax.media.control.FormatControl) controls[i]).getFormat()).getFrameRate());
	}

	/**
	 * Getter of the property <tt>movieFileName</tt>
	 *
	 * @return Returns the movieFileName.
	 */
	public String getMovieFileName() {
		return screen.getMovieFileName();
	}
	
	/**
	 * Getter of the property <tt>simulation</tt>
	 *
	 * @return Returns the simulation.
	 */
	public String getSimulation() {
		return "unknown";
	}

	/**
	 * Getter of the property <tt>grid</tt>
	 *
	 * @return Returns the grid.
	 */
	public Graph2D getGrid() {
		// This needs setGraph2DContainer first, because graph starts out null; the same holds for
		// setGraph2D.
		return graph.getGraph();
	}
	/**
	 * Setter of the property <tt>grid</tt>
	 *
	 * @param cinemaPlot2D The grid to set.
	 */
	public void setGraph2D(Graph2D cinemaPlot2D) {
		graph.setGraph(cinemaPlot2D);
	}

	public void setName(String str) {
		this.name = str;
	}

	public void setGraph2DContainer(Graph2DContainer graph) {
		this.graph = graph;
	}
	
	/**
	 * Setter of the property <tt>movieFileName</tt>; loads the movie into the screen.
	 *
	 * @param movieFileName The movie file to set.
	 */
	public void setMovieFileName(String movieFileName) {
		this.movieFileName = movieFileName;
		screen.setMode(0);
		screen.loadB(movieFileName);
		// start reschedules playback and cancels any start still pending from an earlier load.
		start();
	}
	
	public void setSimulation(String simulation) {

	}
	
	public void setMovieLoaderVisible(boolean isLoaderShowing) {
		if( isLoaderShowing ){
			if(screen != null){
				// A new MovieLoader dialog opens on every call with true; false does nothing.
				new MovieLoader(screen).setVisible(true);
			}
		}
	}

	public void setSimulation(IndexedSimulation simulation){
		// Only a simulation that also implements FrameIndexListener is registered with the screen;
		// any other simulation is ignored.
		if( simulation instanceof FrameIndexListener ) {
			screen.setPostAccessFrameIndexListener((FrameIndexListener)simulation);
		}
	}

	public void initialize(String[] args) {
		// Without a database set earlier through setResourceDatabase, initialize does nothing.
		if(this.database != null){
			loadFromDatabase();
		}
	}
	
	public void display(Graphics graphics, GraphicsContext gcontext) {
		// clear background
		graphics.setColor(Color.black);
		// The background is filled to the preferred size, not to the component's actual size.
		graphics.fillRect(0,0,getSize().width, getSize().height);
		if( gcontext.getComponent() instanceof Container) {
			// The panel moves only on the first display or when the view is shown in a different
			// container, because setContainer removes everything else from that container.
			if( container == null || container != gcontext.getComponent() ) {
				setContainer((Container)gcontext.getComponent());
			}
		}else return;		
	}
	
	
	private void setContainer(Container container) {
		this.container = container;
		// Clears the host so the screen panel is its only child, laid out left to right and sized
		// to the container's current size.
		container.removeAll();
		container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
		container.add( screenPanel );
		container.setBackground(Color.black);
		screenPanel.setPreferredSize( container.getSize() );
        screenPanel.setBounds(0, 0, container.getSize().width, container.getSize().height);
        screenPanel.validate();
        container.repaint();
	}

	public void setLocation(Point location) {
		
	}
	
	public void release(int i) {
	}
	
	public void setSize(Dimension size) {
        prefSize = size;
    }
	
	public void setProperty(String parameter, Object value){
		// Names are compared ignoring case, and quicktime.mov and quicktime.mpg load a movie in
		// the same way; a File is passed as its absolute path, and values of other types are
		// ignored.
		if(parameter.equalsIgnoreCase("quicktime.mov") && 
				value instanceof String){
			this.setMovieFileName(value.toString());
		} else if(parameter.equalsIgnoreCase("quicktime.mov") &&
				value instanceof File) {
			setMovieFileName(((File)value).getAbsolutePath());
		} else if(parameter.equalsIgnoreCase("quicktime.mpg") &&
				value instanceof String){
			this.setMovieFileName(value.toString());
		} else if(parameter.equalsIgnoreCase("quicktime.mpg") &&
				value instanceof File) {
			setMovieFileName(((File)value).getAbsolutePath());
		} else if(parameter.equalsIgnoreCase("showControls")) {
			setControlsVisible(true);	
		} else if(parameter.equalsIgnoreCase("hideControls")) {
			setControlsVisible(false);
		}
	}
	
	public void setControlsVisible(boolean showControls) {
		
	}
	
	public Object getProperty(String parameter){
		if(parameter.equalsIgnoreCase("SINGLE_MODE")){
			return new Boolean(true);
		}
		return null;
	}
	
	public Dimension getSize() {
		return prefSize;
	}
	
	public Dimension getPreferredSize() {
		// This returns the same Dimension object as getSize, not a copy, so a caller that changes
		// it changes the stored size.
		return prefSize;
	}	

	public InteractionModel getInteractionModel(int type) {
		return null;
	}


	/**
	 * Save the current state of SimCinema in an XML format along with any resources.
	 * @param dataFolder The folder where the xml and resources will be put.
	 * @see FileOutputStream
	 * @see cinema.tools.DataTransfer
	 */
	public void save(File dataFolder){
		File workingDirectory = dataFolder;
		if(!workingDirectory.isDirectory()){
			workingDirectory = new File(dataFolder.getParent());
		}
		File xmlFile = new File(workingDirectory, "SimCinema.xml");
		try{
			CinemaScreen cinemaScreen = new CinemaScreen();
			cinemaScreen.setX(0);
			cinemaScreen.setY(0);
			// The screen's size and controls flag go into one CinemaScreen entry at origin 0,0.
			cinemaScreen.setWidth(screen.getSize().width);
			cinemaScreen.setHeight(screen.getSize().height);
			cinemaScreen.setPlaydelay(delay);
			cinemaScreen.setControls(screenPanel.getControlsVisible());
			File movieFileSource = new File( movieFileName );
			if (movieFileName.indexOf("/") > 0)
				movieFileName = movieFileName.substring(movieFileName.lastIndexOf("/") + 1).trim();
			//Copy movie to workingDirectory
			if (movieFileSource.exists()) {
				// The copy happens only when the source path exists; otherwise the name is still
				// written to the XML.
				DataTransfer.fileTransferWin(movieFileSource, workingDirectory);
			}
			// Only the bare file name is recorded, which loadFromDatabase later joins to the
			// database path; the field keeps this bare name afterwards.
			movieFileName = movieFileSource.getName();
			
			cinemaScreen.setFile(movieFileName);
			cinemaScreen.setLayout("null");
			cinemaScreen.setContent("null");
			
			CinemaPanel cinemaPanel = new CinemaPanel();
			cinemaPanel.setName(getClass().getName());
			cinemaPanel.setBackground(imageFileName);
			cinemaPanel.setLayout("null");
			cinemaPanel.setX(0);
			cinemaPanel.setY(0);
			cinemaPanel.setWidth(screenPanel.getSize().width);
			cinemaPanel.setHeight(screenPanel.getSize().height);
			cinemaPanel.setResizeable(false);
			cinemaPanel.getCinemaScreen().add(cinemaScreen);
			// validate the tree before write it out
			cinemaPanel.validate();
						
			// The background image is written only when the panel has one, under imageFileName,
			// which the XML also names as the background.
			if(screenPanel.getBackgroundImage() != null){
				JPEGWriter.writePNG(screenPanel.getBackgroundImage(), imageFileName, workingDirectory);
			}
			
			// The stream is closed in finally even if marshalling fails; failures are printed and
			// not rethrown, so callers get no signal.
			FileOutputStream out = new FileOutputStream(xmlFile);
			try {
				cinemaPanel.marshal(out);
			} finally {
				out.close();
			}
		} catch (StructureValidationException sve){
    		util.Log.err(" COULD NOT VALIDATE THE XML TREE FOR THE CINEMA_PANEL  ");
        	sve.printStackTrace();    		
    	} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void load(File dataFolder){
	}
	
	/**
	 * How long to wait before trying to play on startup
	 */
	public void setPlaydelay(int delay){
		this.delay = delay;
	}
	
	public void setResourceDatabase(ViewResourceDatabase database) {
		this.database = database;
		screen.setResourceDatabase(database);
	}
	
	/**
	 * Load an XML representation of SimCinema from the resource database.
	 */
	private void loadFromDatabase(){
		try{
			// Reads SimCinema.xml, the name that save writes, from the database.
			CinemaPanel cinemaPanel = CinemaPanel.unmarshal(database.getInputStream("SimCinema.xml"));
			if(this.screenPanel == null){
				this.screenPanel = new ScreenPanel();
			}
			
			if( cinemaPanel != null ) {
				String imageName = cinemaPanel.getBackground();				
				Image img = database.getImage( imageName ,  screen );
				screenPanel.setBackgroundImage(img);
				screenPanel.setSize(cinemaPanel.getWidth(), cinemaPanel.getHeight());
				screenPanel.setPreferredSize(new Dimension(cinemaPanel.getWidth(), cinemaPanel.getHeight()));
				// Every entry reconfigures the one shared screen and calls setMovieFileName, so
				// with several entries the last one's movie and settings remain, and each load
				// cancels the previous pending start.
				for(ListIterator it=cinemaPanel.getCinemaScreen().listIterator();it.hasNext();){
					
					CinemaScreen cinemaScreen = (CinemaScreen)it.next();
					if(this.screen == null){
						this.screen = new Screen();
					}
					screenPanel.setScreen(this.screen);
					String movieFileNameLoc = cinemaScreen.getFile();
					String path  =  database.getPath();
					// For example, a database path /data and file movie.mov give
					// file:/data/movie.mov; a path that already starts with file: is not prefixed
					// again.
					movieFileNameLoc = path + "/"+ movieFileNameLoc;
					if(!movieFileNameLoc.startsWith("file:")){
						movieFileNameLoc = "file:" + movieFileNameLoc;
					}
					boolean controlsVisible = cinemaScreen.getControls();
					screen.setControlsVisible(controlsVisible);
					screen.setSize(new Dimension(cinemaScreen.getWidth(), cinemaScreen.getHeight()));
					
					// The delay is set before the movie so that start schedules playback with this
					// entry's delay.
					setPlaydelay(cinemaScreen.getPlaydelay());
					setMovieFileName(movieFileNameLoc);
				}
			}
		} catch(Exception e){
			// Any failure is printed, and loading stops there, leaving the settings already
			// applied in place.
			e.printStackTrace();
		}
	}
	
	
	public void start(){
		// Cancelling drops a start still waiting from an earlier call, and a fresh Timer is needed
		// because a cancelled one accepts no more tasks.
		if (timer != null) timer.cancel();
		StartCinemaThread task = new StartCinemaThread(this);
		timer = new Timer();
		// The delay is in seconds; for example, 3 waits 3000 ms before the task runs.
		timer.schedule(task, delay * 1000);
	}
	
	static class StartCinemaThread extends TimerTask {

		private final SimCinema cinema;

		StartCinemaThread(SimCinema cinema){
			this.cinema = cinema;
		}

		public void run() {
			// wait until the screen is ready to play
			while( !cinema.screen.isReady() ){
				// Polls every 100 ms with no upper limit; an interrupt ends the task without
				// starting playback.
				try { Thread.sleep(100); } catch (InterruptedException e) { return; }
			}
			util.Log.link(" starting the screen ");
			cinema.applyRate(cinema.screen.getPlayer());
			// Only the first task registers the listener; later loads reuse it.
			if (!cinema.listening) {
			cinema.listening = true;
			cinema.screen.addControllerListener(new javax.media.ControllerListener() {
				public void controllerUpdate(javax.media.ControllerEvent event) {
					// looping is read when the end arrives, so setLoop takes effect without a
					// restart; the player is rewound to time zero and started again.
					if (event instanceof javax.media.EndOfMediaEvent && cinema.looping) {
						event.getSourceController().setMediaTime(new javax.media.Time(0));
						((javax.media.Player) event.getSourceController()).start();
					}
				}
			});
			}
			cinema.screen.start();
		}
	};
	
	public static void main(String args[]) {
	}

	public String getName() {
		return name;
	}
}
