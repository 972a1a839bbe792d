/*
 * Embeds a panorama editor (VSpinEditor) in a Swing panel and configures it from application
 * parameters and an IVR stream at construction, or from a saved view.xml in a resource database.
 * Every constructor runs init: LayoutApplet builds the editor, then autospin and minimum zoom are
 * read, the IVR source is parsed and hotspot parameters are added. After that, start pushes spin,
 * zoom and orientation to the editor, and load starts a thread that clears the loading flag after
 * about ten seconds. save writes the state as view.xml plus image files, and loadFromDatabase
 * reads the same structure back. Most other members delegate to the editor, so they need it to
 * exist.
 */
package navigation.pano;

import imap.LinkFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JPanel;

import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;

import navigation.pano.jaxb.JAXPano;
import navigation.pano.jaxb.JAXPanoParams;
import navigation.pano.jaxb.JAXPanoSpot;

import splash.SplashOutput;

import util.ApplicationContext;
import util.JPEGWriter;

import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewResourceDatabase;

/**
 * Implements Runnable only for the countdown thread that load starts.
 */
public class PanoView
	extends JPanel
	implements Runnable, View {

	/**
	 * When true, setBounds and repositionView put the editor in the middle of this panel, and save
	 * stores the layout as "center". setCentered and loadFromDatabase overwrite it directly.
	 */
	public boolean CENTERED = true;

	private ViewResourceDatabase database = null;
	
	/**
	 * The editor that draws and spins the panorama. It is built by LayoutApplet during init, or by
	 * loadFromDatabase when absent, and most public methods call it without a null check.
	 */
	private VSpinEditor vSpinPanel;
	private int autoSpin;
	/**
	 * Filled from the IVR stream: the "vFov" pair goes to the two margins and the "hFov" pair to
	 * width and height. PrepInitialView reads height minus width, and save stores only the
	 * margins.
	 */
	private float ivLeftMargin,
		ivRightMargin,
		ivrWidth,
		ivrHeight;
	private float zoom = 1.0f;
	private float initialFov;

	/**
	 * Scratch bytes shared by LoadIVR's marker search and GetString. GetString doubles the array
	 * when a token fills it, so after a long token it stays larger for later reads.
	 */
	private byte[] buffer;

	/**
	 * Cleared by run about ten seconds after load starts, whatever has actually been loaded.
	 */
	private boolean isLoading=true;
	private Thread loading=null;
	private SplashOutput splash = null;
	private Container container = null;
	/**
	 * Top-left corner of the editor inside this panel. It is recomputed whenever CENTERED is true
	 * and otherwise keeps the value given to setLocation.
	 */
	private Point location = new Point(0, 0);
	/**
	 * Size that minimize restores, and the editor size passed in LayoutApplet; setSize(Dimension)
	 * replaces it.
	 */
	private Dimension sizecons = new Dimension(500, 250);

	private String name = "untitled";

	private String panoImageName = "unknown";

	/**
	 * Editor size used by setBounds and repositionView, and saved as screen width and height.
	 */
	int displayWidth = 200;

	int displayHeight = 200;


	private Image backgroundImage = null;

	private Image panoImage = null;


		public PanoView() {
			go();
		}

		/**
		 * setParent runs before init, so repositionView there finds no editor and only computes
		 * location.
		 */
		public PanoView(Container c) {
			setParent(c);
			go();
		}


			private void go() {
				init();
				start();
				load();
			}


		public PanoView(SplashOutput out) {	
			splash = out;
			
			init();
			start();
			load();
		}	




			private void init() {


				if (splash != null)
					splash.print("LOADING PANO.");


				float fov = 20.0f;



				// A second call returns here, so the panel is never registered or laid out twice.
				if (vSpinPanel != null)
					return;

				// Registered under "PanoView" so that PanoViewLink.setConnectable can find this
				// instance.
				LinkFactory.addConnectableObject("PanoView", this);

				buffer = new byte[128];

				LayoutApplet();

				autoSpin = 0;
				try {
					// A missing or non-numeric autospin parameter leaves 0.
					autoSpin = Integer.parseInt(getParameter("autospin"));
				} catch (Exception e) {
					autoSpin = 0;
				}

				vSpinPanel.SetAutospin(autoSpin);



				try {
					fov = Float.valueOf(getParameter("minZoomAngle")).floatValue();
				} catch (Exception e) {
					fov = 20.0f;
				}

				// Converts degrees to radians; the default 20 gives about 0.349.
				vSpinPanel.SetMinZoom(fov * 3.141593f / 180.0f, true);


				if (splash != null)
					splash.print("IVR...");
				
				// Order matters: LoadIVR sets the fields PrepInitialView reads, and both need the
				// editor that LayoutApplet built above.
				LoadIVR(getParameter("file"));
				PrepInitialView();
				LoadHotspots();
			}





			/**
			 * Builds the editor at 15,15 with the sizecons size, passing the background image
			 * name, the foreground-frame flag and the alternative image parameter.
			 */
			private void LayoutApplet() {

				int type = 0;
				boolean fgframe = false;
				// A null layout lets setBounds and repositionView place the editor by hand.
				setLayout(null);
				setBackground(Color.darkGray);


				int leftMargin = 0;
				int topMargin = 0;
				int screenWidth = 0;
				int screenHeight = 0;

				String bg = getParameter("backgroundImage");

				if (bg != null) {
					try {

						type = 1;
						leftMargin = Integer.parseInt(getParameter("leftMargin"));
						topMargin = Integer.parseInt(getParameter("topMargin"));
						screenWidth = Integer.parseInt(getParameter("displayWidth"));
						screenHeight = Integer.parseInt(getParameter("displayHeight"));


						// A displayWidth or displayHeight below 1 drops the background image name.
						if (screenHeight < 1)
							type = 0;

						if (screenWidth < 1)
							type = 0;

					} catch (
						NumberFormatException e) {
						e.printStackTrace();
					}

				}

				if (type == 0)
					bg = null;

				String fg = getParameter("foregroundFrame");
				// Only the text "true", in any case, turns on the foreground frame.
				if (fg != null && fg.equalsIgnoreCase("true"))
					fgframe = true;

			String altImage = getParameter( "altImage");

					vSpinPanel =
						new VSpinEditor(
							bg,
							15,
							15,
							sizecons.width,
							sizecons.height,
							fgframe,
							altImage);
						add(vSpinPanel);
				getSize();
			}


			/**
			 * Resets the IVR fields first, so a failed read leaves -1, 1, 0, 0 rather than earlier
			 * values.
			 */
			private void LoadIVR(String ivrsource) {
				String htmlName = null;
				int imgType = 1;
				ivLeftMargin = -1.0f;
				ivRightMargin = 1.0f;
				ivrWidth = 0.0f;
				ivrHeight = 0.0f;

				InputStream inputStream = null;
				try {
					inputStream = ApplicationContext.getInputStream("IVR",ivrsource);
					DataInputStream dis = new DataInputStream(inputStream);

					// skip ahead until the marker url " has been read
					while (
						buffer[0] != 'u'
							|| buffer[1] != 'r'
							|| buffer[2] != 'l'
							|| buffer[3] != ' '
							|| buffer[4] != '\"') {

						// Slides a five-byte window along the stream. A stream that ends before
						// the marker throws EOFException into the outer catch, which restores the
						// defaults.
						buffer[0] = buffer[1];
						buffer[1] = buffer[2];
						buffer[2] = buffer[3];
						buffer[3] = buffer[4];

						buffer[4] = dis.readByte();

					}


					// The first token after the marker becomes the name handed to the editor.
					htmlName = GetString(dis, false);

					// EOFException from this loop is the normal end of the parameter list, not an
					// error.
					try {
						while (true) {
							// Reads name and value tokens in turn. A name that matches none of the
							// three cases is dropped, and its value is then read as the next name.
							String param = GetString(dis, false);
							if (param.equalsIgnoreCase("type")) {
								String val = GetString(dis, false);
								if (val.equalsIgnoreCase("SPHERE"))
									imgType = 1;
							} else if (param.equalsIgnoreCase("vFov")) {

								ivLeftMargin =
									Float.valueOf(GetString(dis, false)).floatValue();
								ivRightMargin =
									Float.valueOf(GetString(dis, false)).floatValue();
							} else if (param.equalsIgnoreCase("hFov")) {
								ivrWidth =
									Float.valueOf(GetString(dis, false)).floatValue();
								ivrHeight =
									Float.valueOf(GetString(dis, false)).floatValue();
							}
						}
					} catch (EOFException e) {
					}
				} catch (Exception e) {

					// Any other failure, such as a bad float, discards everything read and
					// restores the defaults.
					htmlName = null;

					imgType = 1;

					ivLeftMargin = -1.0f;
					ivRightMargin = 1.0f;
					ivrWidth = 0.0f;
					ivrHeight = 0.0f;
				} finally {
					if (inputStream != null)
						try {
							inputStream.close();
						} catch (IOException e) {
						}
				}
				// Runs on success and failure alike, so the editor always gets parameters.
				vSpinPanel.SetParams(
					htmlName,
					imgType,
					ivLeftMargin,
					ivRightMargin,
					ivrWidth,
					ivrHeight);
			}




			/**
			 * The new flag takes effect at the next setBounds or repositionView; nothing moves
			 * here.
			 */
			public void setCentered(boolean centered) {
				CENTERED = centered;
				getSize();
			}






			public void setDisplaySize(int w, int h) {

				displayWidth = w;
				displayHeight = h;

				repositionView();

			}


			public int getDisplayWidth() {
				return displayWidth;
			}


			public int getDisplayHeight() {
				return displayHeight;
			}


			/**
			 * Resizes the editor display, then has the editor rebuild its sphere for that size.
			 */
			public void commitParams(int w,int h) {

				setDisplaySize(w,h);
				vSpinPanel.rebuildforSpere();

			}



			public void setXPan(float min, float max) {
				vSpinPanel.setXPan(min,max);
				vSpinPanel.rebuildforSpere();
			}


			public float getMaxXPan() {


				return vSpinPanel.getMaxXPan();


			}

			public float getMaxYPan() {

				return vSpinPanel.getMaxYPan();

			}

			public float getMinXPan() {

				return vSpinPanel.getMinXPan();

			}

			public float getMinYPan() {
				return vSpinPanel.getMinYPan();
			}


			/**
			 * Unlike setXPan this does not rebuild; loadFromDatabase sets both and then calls
			 * rebuildforSpere itself.
			 */
			public void setYPan(float min, float max) {
				vSpinPanel.setYPan(min,max);
			}



			/**
			 * These IVR setters only change the fields and pass nothing to the editor, whose
			 * parameters LoadIVR set. save reads the margins back.
			 */
			public void setIVRHeight(float h) {
				ivrHeight = h;
			}

			public void setIVRWidth(float w) {
				ivrWidth = w;
			}

			public void setIVRLeftMargin(float lm) {
				ivLeftMargin = lm;
			}

			public void setIvrRightMargin(float rm) {
				ivRightMargin = rm;
			}


			public float getIVRHeight() {
				return ivrHeight;
			}

			public float getIVRWidth() {
				return ivrWidth;
			}


			public float getIVRLeftMargin() {
				return ivLeftMargin;
			}

			public float getIvrRigthMargin() {
				return ivRightMargin;
			}


			/**
			 * Falls back to the stored zoom while no editor exists.
			 */
			public float getZoom() {
				if (vSpinPanel != null)
					return vSpinPanel.GetZoom();
				return zoom;
			}

			public void setZoom(float zm) {
				zoom = zm;
				vSpinPanel.SetZoom(zoom);
			}


			/**
			 * The second orientation component is half of height minus width when height exceeds
			 * width by at least 0.001, and pi otherwise. The defaults 0 and 0 give pi; width 0.5
			 * and height 2.5 give 1.0. start, run next by every constructor, sets {0, pi, 0}
			 * again.
			 */
			private void PrepInitialView() {

				float ver;

				float pi = 3.1415927f;

				if (ivrHeight - ivrWidth < 0.001f)
					ver = pi;
				else
					ver = 0.5f * (ivrHeight - ivrWidth);


				// 50 degrees in radians, about 0.873.
				initialFov = (float) (50.0f * Math.PI / 180.0f);

				float[] orientation =
					{ 0.0f,
						ver,
						0.0f };





				vSpinPanel.SetOrientation(orientation);

			}





			/**
			 * Reads hotspot1, hotspot2 and so on, stopping at the first missing number, so a gap
			 * hides all later ones. Each holds x, y, th and len, then a name split only at
			 * whitespace, then optional dest and text. "10 20 0.5 3 Door room2" gives Name Door,
			 * Dest room2 and Text null, added at index 0.
			 */
			private void LoadHotspots() {

				int index = 1;
				while (true) {

					String hspot = getParameter("hotspot" + index);

					if (hspot == null)
						break;

					StringBufferInputStream is = new StringBufferInputStream(hspot);
					DataInputStream dis = new DataInputStream(is);

					try {

						float x, y;
						x = Float.valueOf(GetString(dis, false)).floatValue();
						y = Float.valueOf(GetString(dis, false)).floatValue();
						float th, len;
						th = Float.valueOf(GetString(dis, false)).floatValue();
						len = Float.valueOf(GetString(dis, false)).floatValue();
						String Name = GetString(dis, true);
						String Dest = null, Text;
						try {
							Dest = GetString(dis, false);
						} catch(Exception e) {
						}

						try {
							Text = GetString(dis, false);
						} catch(Exception e) {
							Text = null;
						}
						vSpinPanel.AddHotspot(index - 1, x, y, th, len, Name, Dest, Text);
					} catch (Exception e) {
					}
					// Reached even when the entry failed to parse, so one bad hotspot does not
					// stop the rest.
					index += 1;
				}

			}







			/**
			 * Pushes autospin and zoom to the editor, faces it at {0, pi, 0} and starts it.
			 */
			public void start() {

				float[] orientation =
					{
						0,
						3.1415927f,
						0,  };
				vSpinPanel.SetAutospin(autoSpin);
				vSpinPanel.SetZoom(zoom);
				vSpinPanel.SetOrientation(orientation);

				vSpinPanel.start();

			}


			public void stop() {
				vSpinPanel.stop();

			}





			public void setTopView(View tp) {
				vSpinPanel.setTopView(tp);
			}






			// reads the next token; with space set only whitespace separates tokens,
			// otherwise quotes, commas and '=' do as well
			private String GetString(DataInputStream dis, boolean space)
		throws EOFException, IOException {
			int index = 0;

			// Skips leading separators. An end of stream here throws EOFException to the caller,
			// and LoadIVR uses that to end its parameter loop.
			do {
				buffer[0] = dis.readByte();
			} while (
			(space == true
					? (int) buffer[0] == ' '
					|| (int) buffer[0] == '\t'
					|| (int) buffer[0] == '\r'
					|| (int) buffer[0] == '\n'
					: (int) buffer[0] == 34
						|| (int) buffer[0] == 44
						|| (int) buffer[0] == 61
						|| (int) buffer[0] == 32
						|| (int) buffer[0] == 9
						|| (int) buffer[0] == 13
				|| (int) buffer[0] == 10));

			// Collects bytes until a separator, which is consumed but not kept. The skip loop
			// leaves a non-separator in buffer[0], so every token has at least one byte.
			while (
			(space == true
					? (int) buffer[index] != ' '
					&& (int) buffer[index] != '\t'
					&& (int) buffer[index] != '\r'
					&& (int) buffer[index] != '\n'
					: (int) buffer[index] != 34
						&& (int) buffer[index] != 44
						&& (int) buffer[index] != 61
						&& (int) buffer[index] != 32
						&& (int) buffer[index] != 9
						&& (int) buffer[index] != 13
				&& (int) buffer[index] != 10)) {
				index += 1;
				// Doubles the buffer when full, for example 128 to 256, so tokens have no length
				// limit.
				if (index == buffer.length)
					buffer = Arrays.copyOf(buffer, buffer.length * 2);
				try {
					buffer[index] = dis.readByte();
				} catch (Exception e) {
					// An end of stream inside a token returns the bytes read so far.
					break;
				}
			}
			if (index == 0)
				return null;
			byte[] newbuffer = new byte[index];
			for (index -= 1; index >= 0; index -= 1) {
				newbuffer[index] = buffer[index];
			}
			// This constructor maps each byte to the char with that low byte and a zero high byte.
			String str = new String(newbuffer, 0);
			return str;
		}





			public static String getParameter(String param){
				return ApplicationContext.getParameter(param);

			}




			
			/**
			 * Starts the countdown thread that later clears isLoading; each constructor calls this
			 * once.
			 */
			public void load(){
				loading=new Thread(this);
				loading.start();
			}


			public void run(){
				for (int i=0;i<10;i++){
					if (splash!=null)splash.print("Launch: "+(5-i));
					try{
						// sleep is static, so it pauses the thread running run, which is the
						// loading thread.
						loading.sleep(1000);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				setLoading(false);
			}



			private void setLoading(boolean t){
				isLoading=t;
			}



			public boolean isLoading(){
				return isLoading;
			}




			/**
			 * Removes all the container's children and makes this panel its only BorderLayout
			 * child, then repositions the editor.
			 */
			public void setParent(Container c){
				this.container=c;
				
				this.container.removeAll();
				this.container.setLayout(new BorderLayout());
				this.container.add(this);
				this.container.layout();
				
				repositionView();

			}


			public void initialize(String[] args){

			}


			public void display(Graphics g,GraphicsContext gc){
				// Moves into the graphics context's component when it is a Container other than
				// the current parent.
				if((container==null||gc.getComponent()!=container)&&(gc.getComponent() instanceof Container))
					setParent((Container)gc.getComponent());
				repaint();
			}


			public void paintComponent(Graphics g){
				
				// A background image replaces the normal fill and is drawn at its own size from
				// the top-left corner.
				if (backgroundImage!=null){
					g.drawImage(backgroundImage,0,0,this);
				}else{
					super.paintComponent(g);
				}


			}


			public void setLocation(Point p){
				location=p;
			}


			/**
			 * Detaches from the container, then forwards only modes 1 and 2 to the editor; other
			 * values only detach.
			 */
			public void release(int m){
				if (container!=null){
					container.remove(this);
				}
				if (vSpinPanel!=null && m==2){
					vSpinPanel.release(2);
				}else if (vSpinPanel!=null && m==1){
					vSpinPanel.release(1);
				}

			}
			


			/**
			 * Records the size so that minimize can restore it.
			 */
			public void setSize(Dimension d){
				super.setSize(d);
				sizecons=d;
			}


			public void setBackgroundDimension(int x,int y){
				setSize(new Dimension(x,y));
				doLayout();
			}





			/**
			 * Keys match ignoring case, and each needs a value of the matching type; anything else
			 * is ignored. setImage labels the image with panoImageName, so send imagename before
			 * image.
			 */
			public void setProperty(String key,Object value){



				if (key.equalsIgnoreCase("image")&&value instanceof Image){
					setImage((Image)value);
				}

				if (key.equalsIgnoreCase("imagename")&&value instanceof String){
					setImageName(value.toString());
				}

				if (key.equalsIgnoreCase("backgroundImage")&&value instanceof Image){
					setBackgroundImage((Image)value);
				}



			}


			public void setBackgroundImage(Image image){
				backgroundImage=image;
			}



			public void setImageName(String name){
				panoImageName=name;
				vSpinPanel.setImageName(name);
			}


			public String getImageName(){
				return vSpinPanel.getImageName();
			}


			/**
			 * Hands the image to the editor under panoImageName and restarts spinning with the
			 * autospin value from init.
			 */
			public void setImage(Image img){
				vSpinPanel.setPanoImage(img,panoImageName);
				vSpinPanel.SetAutospin(autoSpin);
				vSpinPanel.start();
			}


			public InteractionModel getInteractionModel(int type){
				return null;
			}


			public Object getProperty(String key){
				return null;
			}

			

			/**
			 * When centered, the editor sits at half the spare space: width 500 with displayWidth
			 * 200 gives x 150. A narrower panel gives a negative offset here, for example width
			 * 150 gives -25.
			 */
			public void setBounds(int x, int y, int width, int height) {
					super.setBounds(x, y, width, height);
				repaint();
				// Returns early only when no editor exists yet and a layout manager is installed.
				if (vSpinPanel == null && getLayout() != null)
					return;

				if (CENTERED) {
					location.x = (width - displayWidth) / 2;
					location.y = (height - displayHeight) / 2;
				}

				if (vSpinPanel != null) {
					vSpinPanel.setBounds(
						location.x,
						location.y,
						displayWidth,
						displayHeight);

				}

			}

			
			
			
				/**
				 * Uses the absolute size difference, so the offset is never negative: width 100
				 * with displayWidth 200 gives x 50. The editor is moved only under a null layout;
				 * otherwise location is just stored.
				 */
				private void repositionView() {


					int x = 0, y = 0;

					Dimension dim = getSize();
					int width = dim.width;
					int height = dim.height;


					if (CENTERED) {

						location.x = (int) (x + Math.abs(width - displayWidth) / 2.0);
						location.y = (int) (y + Math.abs(height - displayHeight) / 2.0);
					}


					if (vSpinPanel != null && getLayout() == null) {


						vSpinPanel.setBounds(
							location.x,
							location.y,
							displayWidth,
							displayHeight);


					}
					repaint();

				}





		/**
		 * Fills the parent, and does nothing without one.
		 */
		public void maximize(){
			if (getParent() != null)
				setBounds(0, 0, getParent().getWidth(), getParent().getHeight());
		}


		public void minimize(){
			// Restores sizecons at the current position; in this class only setSize(Dimension)
			// changes it.
			setBounds(getX(), getY(), sizecons.width, sizecons.height);
		}

			
		public static void main(String[] args){

		}




		public String getName(){
			return name;
		}


		public void setName(String name){
			this.name=name;
		}


		/**
		 * Writes view.xml into the given directory, or into the parent of a plain file. It holds
		 * name, image, layout, position, size, IVR margins, editor zoom and pan limits, display
		 * size and hotspots. Errors are printed or logged, never thrown.
		 */
		public void save(File file){

	
				try{

				File dir = file;
				if(!dir.isDirectory())dir=new File(file.getParent());

				JAXPano pano=new JAXPano();
				if (name!=null)
					pano.setName(name);
				else{
					pano.setName("untitled");	
				}
				
				if (panoImageName!=null){
					String img=panoImageName;
					// Keeps only the part after the last slash or backslash, so img/pano/a.jpg
					// becomes a.jpg. A separator at position 0 leaves the name unchanged.
					if (img.indexOf("/")>0){
						img=img.substring(img.lastIndexOf("/")+1);
					}else if (img.indexOf("\\")>0){
						img=img.substring(img.lastIndexOf("\\")+1);
					}
					pano.setImage(img);
				}else{
					pano.setImage("pano.jpg");
				}
				

				pano.setBackground("");

				if (CENTERED)pano.setLayout("center");
				else pano.setLayout("null");


				// Position comes from the editor, while width and height are those of this whole
				// panel.
				pano.setX(vSpinPanel.getLocation().x);
				pano.setY(vSpinPanel.getLocation().y);

				Dimension dimension=getSize();

				pano.setWidth(dimension.width);
				pano.setHeight(dimension.height);
				
				JAXPanoParams pparams=new JAXPanoParams();
				
				pparams.setLeftmargin(ivLeftMargin);
				pparams.setRightmargin(ivRightMargin);
				pparams.setZoom(vSpinPanel.GetZoom());

				pparams.setMinXPan(vSpinPanel.getMinXPan());
				pparams.setMaxXPan(vSpinPanel.getMaxXPan());
				pparams.setMinYPan(vSpinPanel.getMinYPan());
				pparams.setMaxYPan(vSpinPanel.getMaxYPan());
				pparams.setImageCoordinates("");
				pparams.setOrientation(0);
				pparams.setScreenWidth(displayWidth);
				pparams.setScreenHeight(displayHeight);



				pano.setJAXPanoParams(pparams);
							
				java.util.List list=pparams.getJAXPanoSpot();

				VSpot[] spots=vSpinPanel.getSpots();
				if (spots!=null){

					for (int i=0;i<spots.length;i++){
					// Stops at the first null entry, so spots after it are not saved.
					if (spots[i]==null)break;	
					JAXPanoSpot jaxspot=new JAXPanoSpot();
					if (spots[i].getCoordString()!=null)
						jaxspot.setCoordinates(spots[i].getCoordString());			
					else
						jaxspot.setCoordinates("");

					jaxspot.setContent("");	
					if (spots[i].getTitle()!=null){
						jaxspot.setTitle(spots[i].getTitle());
					}else{
						jaxspot.setTitle("untitled");	
					}

					if (spots[i].getLink()!=null){
						jaxspot.setLink(spots[i].getLink());
					}else{
						jaxspot.setLink("undefined");	
					}
					// Only the max x and y are saved; loadFromDatabase restores them with setXMax
					// and setYMax.
					jaxspot.setX(spots[i].getXMax());
					jaxspot.setY(spots[i].getYMax());
					list.add(jaxspot);
					}
				}


				String image=panoImageName;

				if (image==null)image="pano.jpg";
				File ip=new File(image);

				File viewFile=new File(dir,"view.xml");

				Image img=vSpinPanel.getPanoImage();

				// An image held by the editor is always written as pano.jpg. That name replaces
				// the stripped one in the XML and becomes this view's image name too.
				if (img!=null){
					JPEGWriter.writeJPEG(img,"pano.jpg",dir);
					setImageName("pano.jpg");
					pano.setImage("pano.jpg");
				}else{
					util.Log.err(" NO IMAGE STORED IN THE PROJECT DIRECTORY ");
				}


				// Validation runs before the file is opened, so a validation failure leaves an
				// existing view.xml untouched.
				pano.validate();

				FileOutputStream fos=new FileOutputStream(viewFile);

				try{
					pano.marshal(fos);
				} finally {
					fos.close();
				}
				
				if(backgroundImage!=null){
					util.Log.dialogtest(" saveing the background Image ");
					
					// Saved as background.png, the name loadFromDatabase asks for.
					JPEGWriter.writePNG(backgroundImage,"background.png",dir);
				}

				} catch (StructureValidationException e){
					util.Log.err(" COULD NOT VALIDATE THE XML TREE FOR THE PANO VIEW  ");
					e.printStackTrace();
				} catch (Exception e){
					e.printStackTrace();
				}


		}


		

		public void load(File file){

		}


		/**
		 * Loading starts at once, so the database must already hold view.xml.
		 */
		public void setResourceDatabase(ViewResourceDatabase db){
			database=db;
			loadFromDatabase();
		}


		/**
		 * Rebuilds the view from view.xml and background.png; without view.xml nothing changes.
		 * Only UnmarshalException is caught here, so other runtime failures reach the caller.
		 */
		private void loadFromDatabase(){	
			try{

				InputStream  inputStream=database.getInputStream("view.xml");
				Image bi=database.getImage("background.png",this);
				
				
				if(inputStream!=null){
					
					JAXPano pano;
					// The stream is closed whether unmarshalling succeeds or not.
					try{
						pano=JAXPano.unmarshal(inputStream);
					}finally{
						try{
							inputStream.close();
						}catch(IOException e){
						}
					}
					
					
					if (pano!=null){
						String imageName=pano.getImage();
						
						
						int x=pano.getX();
						int y=pano.getY();
						int width=pano.getWidth();
						int height=pano.getHeight();
						
						
						
						JAXPanoParams jaxPanoParams=pano.getJAXPanoParams();
						
						// Sizes this panel to the saved panel size before the editor is placed.
						setBackgroundDimension(width,height);
						
						float leftmargin=jaxPanoParams.getLeftmargin();
						float rightmargin=jaxPanoParams.getRightmargin();
						
						float zoom=jaxPanoParams.getZoom();
						
						float minxpan=jaxPanoParams.getMinXPan();
						float maxxpan=jaxPanoParams.getMaxXPan();
						float minypan=jaxPanoParams.getMinYPan();
						float maxypan=jaxPanoParams.getMaxYPan();
						float orientation=jaxPanoParams.getOrientation();
						
						int swidth=jaxPanoParams.getScreenWidth();
						int sheight=jaxPanoParams.getScreenHeight();
						
						
						Image buffImage=database.getImage(imageName,vSpinPanel);
						
						
						if (buffImage==null)
							util.Log.err(" COULD NOT LOAD THE PAN IMAGE FROM THE PROJECT DIRECTORY : "+imageName);
						
						// With no editor, builds one from the saved screen size and both images;
						// otherwise swaps the image in and stops spinning.
						if (vSpinPanel==null){
								vSpinPanel=new VSpinEditor(bi,15,15,swidth,sheight,true,buffImage);
								removeAll();
								setBackground(java.awt.Color.yellow);
								setLayout(null);
								add(vSpinPanel);
								vSpinPanel.setPanoImageAbsolute(buffImage);
								Image buffImg=buffImage;
							
						}else{
							vSpinPanel.setPanoImage(buffImage,imageName);
							vSpinPanel.setSpin(false);
							vSpinPanel.setImage(buffImage);
						}
						

						vSpinPanel.setMode(1);
						
		
						List list=jaxPanoParams.getJAXPanoSpot();
						
						Vector vspots=new Vector();
						ListIterator iterator=list.listIterator();
						
						JAXPanoSpot jaxspot=null;
						while (iterator.hasNext()){
							
							jaxspot=null;
							jaxspot=(JAXPanoSpot)iterator.next();
							// Each saved spot comes back as a polygon spot parsed from its
							// coordinate string, mirroring save.
							VSpot spot=new VPolygonSpot(vSpinPanel);
							spot.readCoords(jaxspot.getCoordinates());
							spot.setTitle(jaxspot.getTitle());
							spot.setLink(jaxspot.getLink());
							
							spot.setXMax(jaxspot.getX());
							spot.setYMax(jaxspot.getY());
							vspots.addElement(spot);
						}


						vSpinPanel.setSpots(vspots);
						
						// Pan limits, margins, zoom and display size are applied first, and the
						// sphere is rebuilt last so that it sees all of them.
						setXPan(minxpan,maxxpan);
						setYPan(minypan,maxypan);
						
						setIvrRightMargin(rightmargin);
						setIVRLeftMargin(leftmargin);
						setZoom(zoom);
						setDisplaySize(swidth,sheight);
						
						
						// Any layout other than center switches to the saved x and y.
						if (pano.getLayout().equalsIgnoreCase("center")){
							CENTERED=true;
						}else{
							CENTERED=false;
							setLocation(new Point(x,y));
						}
						
						repositionView();
						vSpinPanel.rebuildforSpere();
						
						doLayout();
						return;	
					}

				}
			
			}catch (UnmarshalException e){
				util.Log.err(" Could not unmarshal the views.prop file ");
				e.printStackTrace();		
			} 



		}

	}
