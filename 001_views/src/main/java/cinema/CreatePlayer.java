/*
 * Embeds a JMF movie player in a Swing JPanel supplied by the host, and stores its settings as
 * CreatePlayer.xml. When a container arrives through display or setProperty("Parent"),
 * setContainer clears it and, if a resource database is set, loadFromJXBN reads the XML (retrying
 * with loadFromDatabase on failure) and calls openFile, which releases any previous player and
 * wraps a new one in a MyPanel. MyPanel reacts to controller events: it prefetches after realize,
 * then places the player's video and a MediaPlayerControls panel in the owner's container and
 * starts playback, optionally after a delay. At end of media the end link is connected and the
 * media time is set back to zero. save goes the other way and writes the XML, a copy of a local
 * movie file and a background image into a project directory.
 */
package cinema;

import cinema.jaxb.CreateplayerXML;
import cinema.jaxb.MovieDescriptionXML;
import cinema.jaxb.PlayerlinksXML;
import cinema.jxbn.CCreatePlayer;
import cinema.jxbn.MovieFile;
import cinema.jxbn.MyColor;
import cinema.tools.DataTransfer;

import imap.Link;
import imap.LinkFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.Vector;

import javax.media.ControllerClosedEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.media.Time;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import util.ApplicationConstants;
import util.JPEGWriter;
import util.Log;

import views.GeneralViewResourceDatabase;
import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewResourceDatabase;

import widgets.ActionPanel;

/**
 * Two sets of geometry fields coexist: playerX/Y/Width/Height are filled from the XML and used by
 * getSize, while x and y only record the position passed to setBounds.
 */
public class CreatePlayer
        implements View {

    /**
     * Host panel that the movie and its controls are added to; it is set only by setContainer, and
     * MyPanel reads it directly when prefetch completes.
     */
    private JPanel container = null;
    private FileDialog fd = null;
    /**
     * Current JMF player, replaced on each successful openFile; release stops it or stops and
     * closes it.
     */
    Player player = null;
    private String filename;
    /**
     * Listener panel of the current player; releaseCurrentPlayer detaches it before a new player
     * is created.
     */
    private MyPanel jmframe = null;
    private URL mediaURL = null;
    private String name = "untitled";
    private Image backgroundImage = null;
    private String author = "unknown";
    private String simple_keywords = "";
    private String simple_description = "";
    private ViewResourceDatabase database = null;
    private int x = 0;
    private int y = 0;
    /**
     * Link followed when the movie ends; null means there is no end link.
     */
    private Link link = null;
    /**
     * Seconds to wait before playback starts once prefetch completes; 0 or less starts playback at
     * once.
     */
    private int startDelay = 0;
    private boolean startPlayerUponLoading = true;
    private boolean controlPanelVisible = true;
    /**
     * Applied to the container and the player panel; save writes it as a "#rrggbb" string.
     */
    private Color backgroundColor = Color.blue;
    private int playerX = 0;
    private int playerY = 0;
    /**
     * Defaults reported by getSize until one of the XML loaders replaces them.
     */
    private int playerWidth = 10;
    private int playerHeight = 10;
    /**
     * Chooses the container layout in setContainer: a vertical BoxLayout when true, absolute
     * positioning (null layout) otherwise. It must be set before the container arrives to have any
     * effect.
     */
    private boolean FITTED_VIDEO = false;
    /**
     * Pixel offsets from the container's upper left corner where MyPanel places the video; the
     * controls go directly below the video.
     */
    private int xBorder = 2;
    private int yBorder = 2;

    /**
     * Sets JMF hints before any player is created: hint 4 comes from the "plugin" property in
     * cinema/default.prop and falls back to false when the file, or the property, is missing or
     * empty.
     */
    public CreatePlayer() {

        /**
         * read the plugin hint from the default properties
         */
        Properties prop = GeneralViewResourceDatabase.loadProperties("cinema", "default.prop");

        if (prop != null && prop.size() > 0) {

            if (prop.getProperty("plugin") != null) {
                String s = prop.getProperty("plugin");

                if (s != null) {
                    // Boolean.valueOf gives true only for "true" in any case after trimming, e.g.
                    // " TRUE " gives true and "yes" gives false.
                    Manager.setHint(4, Boolean.valueOf(s.trim()));

                }
                else {
                    Manager.setHint(4, new Boolean(false));
                }

            }
            else {

                Manager.setHint(4, new Boolean(false));
            }

        }
        else {
            Manager.setHint(4, new Boolean(false));

        }

        // Set whatever the properties file contains.
        Manager.setHint(3, new Boolean(true));
    }

    public void setResourceDatabase(ViewResourceDatabase resourcedb) {
        this.database = resourcedb;
    }

    public void initialize(String[] args) {
    }

    /**
     * Rebinds only when the context component is a Container that differs from the current one, so
     * repeated paints with the same panel do not reload the XML or reopen the movie.
     */
    public void display(Graphics g,
            GraphicsContext context) {

        if (!(context.getComponent() instanceof Container)) {
            return;
        }

        // A Container that is not a JPanel is ignored by setContainer, so container keeps its old
        // value and the check runs again on the next paint.
        if ((container == null) || (container != context.getComponent())) {

            setContainer((Container) context.getComponent());
        }
    }

    /**
     * Resizes only the host panel; getSize still reports the player size read from the XML.
     */
    public void setSize(Dimension dim) {

        if (container != null) {
            container.setSize(dim);

        }

    }

    /**
     * Returns a new Dimension on each call, built from the stored player size, e.g. 10x10 before
     * any XML has been loaded.
     */
    public Dimension getSize() {
        return new Dimension(playerWidth, playerHeight);
    }

    public void setLocation(Point p) {

        if (container != null) {
            container.setLocation(p);

        }
    }

    /**
     * Blocks the caller until run has finished on the Swing event thread; an interruption or an
     * exception thrown by run is printed and logged, not rethrown.
     */
    void doUpdate(Runnable run) {

        try {
            SwingUtilities.invokeAndWait(run);
        } catch (Exception e) {
            e.printStackTrace();
            Log.err("error@doUpdate");
        }
    }

    public void _setFittedVideo_(boolean value) {
        this.FITTED_VIDEO = value;
    }

    public boolean _getFittedVideo_() {
        return FITTED_VIDEO;
    }

    /**
     * Empties the host panel and detaches the player panel from its player through releaseMe; the
     * player itself is handled by release.
     */
    public void finalize() {

        if (container != null) {
            container.removeAll();
        }

        if (jmframe != null) {
            jmframe.removeAll();
            jmframe.releaseMe();
        }

        link = null;
    }

    /**
     * The colour is stored first, so a container attached later through setContainer, or a panel
     * made by the five-argument openFile, picks it up too.
     */
    public void setBackground(Color c) {
        this.backgroundColor = c;

        if (container != null) {
            container.setBackground(backgroundColor);

        }

        if (jmframe != null) {
            jmframe.setBackground(backgroundColor);

        }
    }

    /**
     * Only a JPanel is accepted. The old children are removed and the layout is chosen before
     * loadFromJXBN runs, because loading opens the movie whose panel later adds the video and
     * controls to this container.
     */
    private void setContainer(Container cont) {

        if (cont instanceof JPanel) {
            container = (JPanel) cont;

            container.removeAll();

            //IF THIS IS A FITTED VIDEO...
            if (FITTED_VIDEO) {
                container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));

            }

            else {

                container.setLayout(null);

            }

            if (database != null) {
                loadFromJXBN();
            }

            container.setBackground(backgroundColor);

            // Refreshes the panel's UI delegate after its children and layout have been replaced.
            container.updateUI();
        }

    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String _getName_() {
        return name;
    }

    /**
     * Delegates to setName, so both naming paths share the same field.
     */
    public void _setName_(String name) {
        setName(name);
    }

    public void _setKeywords_(String s) {
        simple_keywords = s;
    }

    public String _getKeywords_() {
        return simple_keywords;
    }

    /**
     * sets the background color of the player
     *
     * @param bc
     */
    public void _setBackgroundColor_(Color bc) {
        // Goes through setBackground, so the container and the player panel change colour at once.
        setBackground(bc);
    }

    public Color _getBackgroundColor_() {
        return backgroundColor;
    }

    public void _setStartDelaySeconds_(Integer value) {
        // A null value throws NullPointerException, because it is unboxed with intValue.
        this.startDelay = value.intValue();
    }

    public Integer _getStartDelaySeconds_() {
        return new Integer(startDelay);
    }

    public ActionPanel _getMediaControls_() {
        // Builds a fresh panel on every call; MyPanel calls this once, when prefetch completes,
        // and uses the result as its control component.
        return new MediaPlayerControls(this);
    }

    public void _setMediaControls_(ActionPanel ap) {
    }

    /**
     * Returns the empty string instead of null when there is no end link, and the link's toString
     * otherwise.
     */
    public String _getEndLink_() {
        String s = "";

        if (link != null) {
            s = link.toString();
        }

        return s;
    }

    /**
     * "nothing", in any case, clears the link; null or an empty string leaves the current link as
     * it is; any other text becomes a link through LinkFactory. Example: "Nothing" sets link to
     * null, while "" keeps the previous link.
     */
    public void _setEndLink_(String s) {

        if (s != null && s.equalsIgnoreCase("nothing")) {
            s = null;
            this.link = null;
        }

        if (s != null && s.length() > 0) {
            this.link = LinkFactory.getLink(s);
        }
    }

    public Integer _getYBorder_() {
        return new Integer(yBorder);
    }

    public Integer _getXBorder_() {
        return new Integer(xBorder);
    }

    public void _setYBorder_(Integer i) {
        // Like the other Integer setters, a null argument throws NullPointerException on unboxing.
        this.yBorder = i.intValue();
    }

    public void _setXBorder_(Integer i) {
        this.xBorder = i.intValue();
    }

    /**
     * Only the position is kept; the size reported by getSize comes from playerWidth and
     * playerHeight.
     */
    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;

    }

    /**
     * Three keys are handled: "Parent" (case-sensitive) attaches a new host container, while
     * "quicktime.mov" and "quicktime.mpg" (any case) open a movie given as a String path or a
     * File. Other keys and value types are ignored.
     */
    public void setProperty(String s,
            Object o) {

        if (s.equals("Parent")) {

            if (o instanceof Container) {

                setContainer((Container) o);
            }
        }

        if (s.equalsIgnoreCase("quicktime.mov") && o instanceof String) {
            setMovieFileName(o.toString());

        }

        else if (s.equalsIgnoreCase("quicktime.mov") && o instanceof File) {
            // A File is turned into its absolute path, so both forms reach setMovieFileName as a
            // plain path.
            setMovieFileName(((File) o).getAbsolutePath());

        }

        if (s.equalsIgnoreCase("quicktime.mpg") && o instanceof String) {
            setMovieFileName(o.toString());

        }

        else if (s.equalsIgnoreCase("quicktime.mpg") && o instanceof File) {
            setMovieFileName(((File) o).getAbsolutePath());

        }
    }

    /**
     * utility method for simple setting of the movie file name
     *
     * @param name
     */
    public void setMovieFileName(String name) {
        // Prefixing "file:" builds a URL, e.g. "/movies/a.mov" becomes "file:/movies/a.mov". This
        // path ignores the stored position and size, so the panel gets MyPanel's 350x350 default.
        openFile("file:" + name);
    }

    public String getDescription() {
        return simple_description;
    }

    public String getKeywords() {
        return simple_keywords;
    }

    public Image getBackgroundImage() {
        return backgroundImage;
    }

    public URL getMovieURL() {
        return mediaURL;
    }

    /**
     * Mode 1 stops and closes the player, after which JMF cannot start it again; any other mode
     * only stops it, so it can be started again. Exceptions thrown by the player are printed and
     * swallowed.
     */
    public void release(int mode) {

        if (mode == 1) {

            if (player != null) {

                try {
                    player.stop();
                    player.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        else {

            if (player != null) {

                try {
                    player.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    public void _setAuthor_(String _author) {
        this.author = _author;
    }

    public String _getAuthor_() {
        return author;
    }

    public InteractionModel getInteractionModel(int mode) {
        return null;
    }

    public void load(File filename) {

    }

    /**
     * Writes into the given directory, or into the parent of a given file: the XML description, a
     * copy of the movie when its local path exists, and background.png when a background image is
     * set. Any exception is only printed.
     */
    public void save(File projDir) {

        try {
            File dfLocation = projDir;

            if (!dfLocation.isDirectory()) {
                dfLocation = new File(projDir.getParent());
            }

            File stlFile = new File(dfLocation, "CreatePlayer.xml");

            /**
             * written in the CreateplayerXML form: the cCreatePlayer form of cinema.jxbn
             * has elements without names and cannot be read back
             */
            CreateplayerXML cp = new CreateplayerXML();

            cp.setWidth(container.getWidth());
            cp.setHeight(container.getHeight());
            cp.setX(container.getX());
            cp.setY(container.getY());
            // Writes the colour as #rrggbb: masking to 24 bits and OR-ing in 0x1000000 forces
            // seven hex digits, and substring(1) drops the leading 1 so that leading zeros
            // survive. Example: blue is 0x0000ff, giving 0x10000ff, then "10000ff", then
            // "#0000ff".
            cp.setBackground("#" + Integer.toHexString(backgroundColor.getRGB() & 0xffffff | 0x1000000).substring(1));

            URL url = getMovieURL();
            String real_file_name = "unknown";

            if (url != null) {

                /**
                 * copy current movie file to location
                 */
                File movie_file = new File("/" + url.getFile());

                // The movie is copied only when the URL's file part names an existing local file;
                // otherwise a warning is logged and the full URL is still written.
                if (movie_file.exists()) {
                    DataTransfer.fileTransferWin(movie_file, dfLocation);
                }

                else {
                    Log.warning(" failed to transfer the movie file: " + movie_file + "\n" + " to the projectDir\n" + "---> " + dfLocation);
                }

                real_file_name = url.toString();

                // Local movies are stored by name only, e.g. "file:/home/m/a.mov" becomes
                // "file:a.mov", because the file was copied next to the XML; both loaders later
                // put the database path in front. Other URLs are stored in full.
                if (real_file_name.startsWith("file:")) {
                    real_file_name = "file:" + movie_file.getName();
                }
            }

            cp.setMovieURL(real_file_name);
            cp.setLayout("default");
            cp.setName(getName());

            MovieDescriptionXML mf = new MovieDescriptionXML();
            mf.setText(getDescription());
            mf.setKeywords(getKeywords());
            cp.setMovieDescriptionXML(mf);

            // Only one PlayerlinksXML entry is written, holding the end link; loadFromDatabase
            // takes the first entry whose end link is not null.
            if (link != null) {
                PlayerlinksXML links = new PlayerlinksXML();
                links.setEndLink(link.toString());
                cp.getPlayerlinksXML().add(links);
            }

            Image bi = getBackgroundImage();

            if (bi != null) {
                JPEGWriter.writePNG(bi, "background.png", dfLocation);
            }

            cp.validate();
            // The output stream is closed in finally even when marshalling throws.
            FileOutputStream fos = new FileOutputStream(stlFile);
            try {
                cp.marshal(fos);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void _setDescription_(String s) {
        simple_description = s;
    }

    public String _getDescription_() {
        return simple_description;
    }

    public void _setShowControlPanel_(Boolean b) {
        this.controlPanelVisible = b.booleanValue();
    }

    public Boolean _getShowControlPanel_() {
        return new Boolean(controlPanelVisible);
    }

    /**
     * Reads CreatePlayer.xml from the resource database through the cinema.jxbn binding, applies
     * colour, end link, movie metadata, start delay and geometry, then opens the movie at the
     * stored position and size. A JAXB error or any other exception closes the stream and hands
     * over to loadFromDatabase, which reads the same file in the CreateplayerXML form.
     */
    public void loadFromJXBN() {

        InputStream is = null;
        try {
            is = database.getInputStream("CreatePlayer.xml");
            JAXBContext jaxbContext = JAXBContext.newInstance("cinema.jxbn");
            Unmarshaller u = jaxbContext.createUnmarshaller();
            // A root element that does not bind to CCreatePlayer throws ClassCastException, which
            // the general catch below turns into the loadFromDatabase fallback.
            CCreatePlayer cp = ((CCreatePlayer) (u.unmarshal(is)));

            /**
             * sets the background color for this object
             */
            MyColor color = cp.getBackdropColor();
            // Goes through setBackground, so the container and any existing player panel take the
            // colour at once.
            setBackground(new Color(color.getR(), color.getG(), color.getB()));
            backgroundColor = new Color(color.getR(), color.getG(), color.getB());
            /**
             * get the end link
             */
            if (cp.getEndLink() != null) {
                // Goes through _setEndLink_, so a stored "nothing" clears the link.
                _setEndLink_(cp.getEndLink());
            }

            /**
             * Read the MovieFile objects from the document and store in a private
             * object
             */
            List list = cp.getMovieFiles();
            Vector allMovies = new Vector();
            ListIterator listIterator = list.listIterator();

            while (listIterator.hasNext()) {
                MovieFile mf = (MovieFile) listIterator.next();
                // Argument order is author, description, keywords, file name, matching the
                // MyMovieFile constructor.
                allMovies.addElement(new MyMovieFile(mf.getAuthor(), mf.getDescription(), mf.getKeywords(), mf.getFilename()));
            }

            String filename = "";

            /**
             * at present this only accounts for one MovieFile per CreatePlayer object
             */
            if (allMovies.size() == 1) {
                MyMovieFile mmf = (MyMovieFile) allMovies.firstElement();

                _setAuthor_(mmf.getAuthor());
                _setDescription_(mmf.getMFDescription());
                _setKeywords_(mmf.getMFKeyWords());
                filename = mmf.getFileName();

            }

            else {

                // With several movies, only the first entry's metadata and file are used. An empty
                // list makes firstElement throw NoSuchElementException, which the general catch
                // turns into a retry through loadFromDatabase.
                Log.err(" cinema.CreatePlayer is CURRENTLY NOT IMPLEMENTED FOR USE WHITH " + "MULTIPLE FILES ");
                Log.err(" cinena.CreatePlayer: Therefore we will only use the first " + "filename in the list ");

                MyMovieFile mmf = (MyMovieFile) allMovies.firstElement();

                _setAuthor_(mmf.getAuthor());
                _setDescription_(mmf.getMFDescription());
                _setKeywords_(mmf.getMFKeyWords());
                filename = mmf.getFileName();
            }

            _setStartDelaySeconds_(new Integer(cp.getStartDelay()));
            int h = cp.getHeight();
            int w = cp.getWidth();
            int x = cp.getX();
            int y = cp.getY();

            // The raw XML values are stored before they are checked, so getSize and openFile
            // receive them even when some are negative.
            this.playerX = x;
            this.playerY = y;
            this.playerWidth = w;
            this.playerHeight = h;

            // Any negative height, width, x or y selects the fallback bounds 0,0,340,340; e.g. x =
            // -1 with w = 320 still takes this branch.
            if (h < 0 || w < 0 || x < 0 || y < 0) {
                Log.warning(" Failed to load the values for the dimensions of the movie " + "sketch. Therefore default values will be used.  ...these may not work well. ");
                setBounds(0, 0, 340, 340);
            }

            else {
                setBounds(x, y, w, h);
            }

            // A name without a scheme is treated as a local file, e.g. "a.mov" becomes
            // "file:a.mov"; "http:" URLs pass through unchanged.
            if (!filename.startsWith("file:") && !filename.startsWith("http:")) {
                filename = "file:" + filename;
            }

            // Local names are rooted in the database directory: with path "/proj", "file:a.mov"
            // becomes "file:/proj/a.mov".
            if (filename.startsWith("file:")) {
                String path = database.getPath();

                filename = filename.substring(filename.indexOf(":") + 1);
                filename = "file:" + path + "/" + filename;
            }

            if (filename != null) {
                openFile(filename, x, y, playerWidth, playerHeight);

            }

            is.close();

            is.close();
            return;
        } catch (javax.xml.bind.JAXBException jaxbe) {
            jaxbe.printStackTrace();
            util.Sys.closeQuietly(is);
            loadFromDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            util.Sys.closeQuietly(is);

            /**
             * fall back to loading the xml from the database
             */
            loadFromDatabase();
        }
    }

    /**
     * Fallback reader for the CreateplayerXML form that save writes. It takes the first non-null
     * end link, decodes the background, stores the geometry, builds the movie URL relative to the
     * database path in the same way as loadFromJXBN, and opens it with the stored bounds. Failures
     * are only printed, and the finally block closes the stream.
     */
    public void loadFromDatabase() {

        InputStream is = null;
        try {
            is = database.getInputStream("CreatePlayer.xml");

            CreateplayerXML creatplayerxml = CreateplayerXML.unmarshal(is);

            String filename = creatplayerxml.getMovieURL();

            ListIterator iterator = creatplayerxml.getPlayerlinksXML().listIterator();

            while (iterator.hasNext()) {
                PlayerlinksXML ltxml = (PlayerlinksXML) iterator.next();

                if (ltxml.getEndLink() != null) {
                    _setEndLink_(ltxml.getEndLink());
                    break;
                }
            }

            // Color.decode reads the form that save writes, e.g. "#0000ff" gives blue; a value it
            // cannot parse throws NumberFormatException, which ends the load before the movie is
            // opened.
            Color c = Color.decode(creatplayerxml.getBackground());

            setBackground(c);

            int h = creatplayerxml.getHeight();
            int w = creatplayerxml.getWidth();

            int x = creatplayerxml.getX();
            int y = creatplayerxml.getY();

            this.playerWidth = w;
            this.playerHeight = h;
            this.playerX = x;
            this.playerY = y;

            // Unlike loadFromJXBN, this reader does not check for negative values.
            setBounds(x, y, w, h);

            if (!filename.startsWith("file:") && !filename.startsWith("http:")) {
                filename = "file:" + filename;
            }

            if (filename.startsWith("file:")) {
                String path = database.getPath();

                filename = filename.substring(filename.indexOf(":") + 1);
                filename = "file:" + path + "/" + filename;
            }

            if (filename != null) {
                openFile(filename, x, y, w, h);

            }

            is.close();
        } catch (Exception _e) {
            _e.printStackTrace();
        } finally {
            util.Sys.closeQuietly(is);
        }

    }

    public Object getProperty(String pstring) {
        return null;
    }

    /**
     * Sends the message, prefixed with " err; ", to the error log; openFile uses it for URL and
     * player creation failures.
     */
    private void Fatal(String s) {
        Log.err(" err; " + s);
    }

    /**
     * Detaches the old panel from its player, removes its video and control components from
     * whatever parent holds them, and then stops and closes the old player through release(1). It
     * must run before Manager.createPlayer assigns the player field, because release acts on that
     * field.
     */
    private void releaseCurrentPlayer() {
        if (jmframe != null) {
            jmframe.releaseMe();
            if (jmframe.visual != null && jmframe.visual.getParent() != null) {
                jmframe.visual.getParent().remove(jmframe.visual);
            }
            if (jmframe.control != null && jmframe.control.getParent() != null) {
                jmframe.control.getParent().remove(jmframe.control);
            }
            jmframe = null;
        }
        release(1);
    }

    /**
     * Turns fname into a URL, releases the previous player and creates a new one, then wraps it in
     * a MyPanel that starts realizing it at once; the video appears later, when MyPanel sees
     * prefetch complete. A malformed URL, media that JMF cannot play, or an I/O error is logged
     * and no new panel is created.
     */
    public void openFile(String fname,
            int x,
            int y,
            int width,
            int height) {
        URL mediaURL = null;

        try {

            if ((mediaURL = new URL(fname)) == null) {
                Fatal("Can't build URL for " + fname);

                return;
            }

            // mediaURL is updated before the player is created, so getMovieURL, and therefore
            // save, reports the new file even when creating the player fails.
            this.mediaURL = mediaURL;

            //	     Create an instance of a player for this media
            try {
                releaseCurrentPlayer();
                player = Manager.createPlayer(mediaURL);

                if (player != null) {
                    this.filename = fname;

                    jmframe = new MyPanel(this, player, this.filename, x, y, width, height);

                    jmframe.setBackground(backgroundColor);
                }
            } catch (NoPlayerException e) {
                Log.err(" could not load the file : " + fname);
                Fatal("Error: " + e);
            }
        } catch (MalformedURLException e) {
            Log.err(" could not load the file : " + fname);
            Fatal("Error:" + e);
        } catch (java.io.IOException e) {
            Log.err(" could not load the file : " + fname);
            Fatal("Error:" + e);
        }
    }

    /**
     * Same sequence as the five-argument form, but the panel keeps its 350x350 default size and
     * gets no background colour here.
     */
    public void openFile(String fname) {
        URL mediaURL = null;

        try {

            if ((mediaURL = new URL(fname)) == null) {
                Fatal("Can't build URL for " + fname);

                return;
            }

            this.mediaURL = mediaURL;

            //	     Create an instance of a player for this media
            try {

                releaseCurrentPlayer();
                player = Manager.createPlayer(mediaURL);

                if (player != null) {
                    this.filename = fname;

                    jmframe = new MyPanel(this, player, this.filename);
                }
            } catch (NoPlayerException e) {
                Log.err(" could not load the file : " + fname);
                Fatal("Error: " + e);
            }
        } catch (MalformedURLException e) {
            Log.err(" could not load the file : " + fname);
            Fatal("Error:" + e);
        } catch (java.io.IOException e) {
            Log.err(" could not load the file : " + fname);
            Fatal("Error:" + e);
        }
    }

    /**
     * Frame that, the first time it is shown, places itself relative to an owner frame and
     * registers as that owner's child, so later siblings cascade 20 pixels down and to the right
     * of it.
     */
    static class MyJMFrame
            extends Frame {

        protected Frame frameOwner;
        private boolean boolFirstTimeVisible;
        private Vector vectorChildFrames;

        MyJMFrame(CreatePlayer _owner,
                Frame fOwner) {
            // "mt" is the default title.
            this(_owner, fOwner, "mt");
        }

        MyJMFrame(CreatePlayer _owner,
                Frame fOwner,
                String s) {
            super(s);
            owner = _owner;
            frameOwner = null;
            boolFirstTimeVisible = true;
            vectorChildFrames = new Vector();

            frameOwner = fOwner;

            // initFrame is empty here and runs last in the constructor, after the owner and the
            // child list have been set.
            this.initFrame();
        }

        /**
         * Positions the frame again when its native peer is created.
         */
        public void addNotify() {
            super.addNotify();
            autoPosition();
        }

        public void autoPosition() {
            autoPosition(this, frameOwner);
        }

        /**
         * Places currentFrame 20 pixels right of and below the parent's last registered child if
         * that child is showing, or directly under the parent otherwise, then pulls it back onto
         * the screen. Example: a parent at (100,100) sized 400x300 with no showing child gives
         * (100,400).
         */
        public void autoPosition(Frame currentFrame,
                Frame parentFrame) {

            Frame lastchildFrame = null;

            // Returns unless both frames exist and the parent is showing, since
            // getLocationOnScreen needs a component that is on screen.
            if (currentFrame == null || parentFrame == null ||
                    !parentFrame.isShowing()) {

                return;

            }
            if (parentFrame instanceof MyJMFrame &&
                    ((MyJMFrame) parentFrame).vectorChildFrames.size() > 0) {
                lastchildFrame = (Frame) ((MyJMFrame) parentFrame).vectorChildFrames.lastElement();
            }

            Point newFrameLocation;
            if (lastchildFrame != null && lastchildFrame.isShowing()) {

                newFrameLocation = lastchildFrame.getLocationOnScreen();
                newFrameLocation.x += 20;
                newFrameLocation.y += 20;

            }
            else {

                newFrameLocation = parentFrame.getLocationOnScreen();
                Dimension parentFrameSize = parentFrame.getSize();
                newFrameLocation.y += parentFrameSize.height;
            }
            Dimension currentFramePreferredSize = currentFrame.getPreferredSize();
            Dimension curentFrameSize = currentFrame.getSize();
            // Each dimension uses the larger of the preferred and current size, e.g. preferred
            // 300x200 and current 0x0 give 300x200.
            curentFrameSize.width = Math.max(currentFramePreferredSize.width,
                    curentFrameSize.width);
            curentFrameSize.height = Math.max(currentFramePreferredSize.height,
                    curentFrameSize.height);
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Shifts left or up just enough to keep the right or bottom edge on screen, e.g. x
            // 1800 with width 300 on a screen 1920 wide becomes 1620; a frame larger than the
            // screen ends up at a negative coordinate.
            if ((newFrameLocation.x + curentFrameSize.width) > screenSize.width) {
                newFrameLocation.x = (screenSize.width - curentFrameSize.width);

            }

            if ((newFrameLocation.y + curentFrameSize.height) > screenSize.height) {
                newFrameLocation.y = (screenSize.height - curentFrameSize.height);

            }

            currentFrame.setLocation(newFrameLocation);

        }

        protected void initFrame() {
        }

        /**
         * Only the first change to visible places the frame and adds it as the newest child of a
         * MyJMFrame owner; later calls go straight to Frame.setVisible.
         */
        public void setVisible(boolean flag) {

            if (flag && !isVisible() && boolFirstTimeVisible) {

                boolFirstTimeVisible = false;

                autoPosition();

                if (frameOwner != null && frameOwner instanceof MyJMFrame) {

                    ((MyJMFrame) frameOwner).vectorChildFrames.addElement(this);
                }

            }

            super.setVisible(flag);

        }
        private final CreatePlayer owner;
    }

    /**
     * Listener that takes one JMF player from realized to prefetched to started and, once it is
     * prefetched, puts the player's video and a MediaPlayerControls panel into the owner's
     * container rather than into this panel.
     */
    static class MyPanel
            extends JPanel
            implements ControllerListener {

        Player mplayer;
        Component visual;
        Component control;
        /**
         * Replaced by the control panel's preferred height once prefetch completes.
         */
        int controlHeight;
        int insetWidth;
        int insetHeight;
        boolean firstTime;
        /**
         * Set false when playback is started or scheduled after prefetch, and true again at end of
         * media.
         */
        boolean stopped;
        boolean loading;
        /**
         * Position passed to the five-argument constructor; the video itself is placed at the
         * owner's border offsets.
         */
        int x;
        int y;
        private final CreatePlayer owner;

        /**
         * registers this panel as listener of the player and realizes the player
         */
        public MyPanel(CreatePlayer _owner,
                Player p,
                String fname) {
            loading = true;
            stopped = true;
            firstTime = true;
            insetHeight = 30;
            insetWidth = 10;
            controlHeight = 30;
            control = null;
            visual = null;
            owner = _owner;

            this.x = 0;
            this.y = 0;

            mplayer = p;
            mplayer.addControllerListener(this);

            // Fixed size for movies opened without stored bounds.
            int w = 350;
            int h = 350;

            setSize(w, h);

            //	     Initiate the player
            int wdth = w;
            int hth = h;
            // realize returns without waiting; completion arrives as a RealizeCompleteEvent at the
            // listener added above, so the listener has to be registered first.
            mplayer.realize();
        }

        /**
         * Stops this panel from reacting to further events of its player; it does not stop the
         * player.
         */
        void releaseMe() {
            removeAll();
            mplayer.removeControllerListener(this);
        }

        public MyPanel(CreatePlayer _owner,
                Player p,
                String fname,
                int x,
                int y,
                int width,
                int height) {
            loading = true;
            stopped = true;
            firstTime = true;
            insetHeight = 30;
            insetWidth = 10;
            controlHeight = 30;
            control = null;
            visual = null;
            owner = _owner;

            this.x = 0;
            this.y = 0;

            // This BorderLayout is replaced by a null layout when prefetch completes.
            super.setLayout(new BorderLayout());

            this.x = x;
            this.y = y;

            mplayer = p;
            mplayer.addControllerListener(this);

            setSize(width, height);

            //	     Initiate the player
            mplayer.realize();
        }

        /**
         * This controllerUpdate method will be called when there is some event from
         * the controller
         */
        public void controllerUpdate(ControllerEvent event) {

            if (event instanceof ControllerClosedEvent) {
            }
            else if (event instanceof StartEvent) {

                repaint();
            }
            else if (event instanceof RealizeCompleteEvent) {
                // Realize completion leads straight to prefetch, and prefetch completion below
                // builds the display and starts playback.
                mplayer.prefetch();
            }
            else if (event instanceof PrefetchCompleteEvent) {
                // Clears this panel; if another PrefetchCompleteEvent arrives after visual has
                // been set, the method returns here, so the video and controls are not added
                // twice.
                super.removeAll();

                if (visual != null) {
                    return;
                }

                loading = false;

                // Media without a visual component, such as audio only, adds nothing to the
                // container, but playback still starts below.
                if (mplayer.getVisualComponent() != null) {

                    visual = mplayer.getVisualComponent();
                    // JMF's own control panel needs AWT peers, which Java 17 no longer has
                    control = owner._getMediaControls_();
                    // Close stops the movie and takes its picture and controls away
                    ((widgets.ActionPanel) control).addCloseActionListener(() -> {
                        // Closes the player for good with release(1), then takes the video and
                        // controls out of the owner's container.
                        owner.release(1);
                        owner.container.remove(visual);
                        owner.container.remove(control);
                        owner.container.repaint();
                    });

                    // The video is shown at its preferred size, not at the width and height stored
                    // in the XML.
                    Dimension dSize = visual.getPreferredSize();

                    controlHeight = control.getPreferredSize().height;

                    int cWidth = control.getPreferredSize().width;

                    /**
                     * now add the media player to the container and set it up
                     */
                    super.setLayout(null);

                    // Without a container the controls are built but never shown; the movie still
                    // starts below.
                    if (owner.container != null) {

                        /**
                         * add the video and the controls which display the forward,
                         * backwards, play forward, play backwards etc
                         */
                        owner.container.add(visual);
                        owner.container.add(control);

                        /**
                         * defaults to upper left corner
                         */
                        int xPos = owner.xBorder;
                        int yPos = owner.yBorder;

                        /**
                         * xPos and yPos should be set relative to the container panel
                         */
                        visual.setBounds(xPos, yPos, dSize.width, dSize.height);

                        /**
                         * unless there is a set implementation required it would be safest
                         * to have the scetion below set it's size parameter to th e size of
                         * the visual
                         */
                        control.setSize(cWidth, controlHeight);
                        /**
                         * y value is set relative to the bottom of the visual
                         */
                        control.setBounds(xPos, yPos + dSize.height, cWidth, controlHeight);
                        control.setVisible(true);
                        control.validate();
                    }
                }

                super.updateUI();

                Dimension size = this.getSize();

                // LinkFactory.connectables is given to the link before playback starts, and again
                // at end of media just before connect is called.
                if (owner.link != null) {
                    owner.link.setConnectable(LinkFactory.connectables);
                }

                if (owner.startDelay > 0) {
                    // Seconds are converted to milliseconds for the Swing Timer, e.g. a delay of 3
                    // seconds gives 3000 ms.
                    startDelayplayer(mplayer, owner._getStartDelaySeconds_().intValue() * 1000);
                }

                else {
                    mplayer.start();
                }

                // Set even when the start is only scheduled by the timer.
                stopped = false;

            }
            else if (event instanceof EndOfMediaEvent) {

                // At end of media the link gets the current connectables and is then connected
                // with an empty string.
                if (owner.link != null) {
                    owner.link.setConnectable(LinkFactory.connectables);
                }

                // Activate media end link if present
                if (owner.link != null) {
                    owner.link.connect("");
                }

                // Sets the media time back to zero so the movie can be played again; it does not
                // restart on its own.
                mplayer.setMediaTime(new Time(0L));
                stopped = true;

            }
        }

        private void startDelayplayer(Player player,
                int delay) {

            // The Timer gets the delay in milliseconds and a DelayedStartListener that holds this
            // panel and the player.
            new Timer(delay, new DelayedStartListener(this, player)).start();
        }

        /** panel that draws a text in yellow on a black background */
        static class AnimationJPanel
                extends JPanel {

            String text;
            final MyPanel panel;

            AnimationJPanel(MyPanel panel) {
                this.panel = panel;
                this.text = "";

                // A LoadingTextAnimator is started on this panel as soon as the panel is
                // constructed.
                start();
            }

            void start() {
                new LoadingTextAnimator(this).start();
            }

            /**
             * Fills the whole panel with black and draws text in yellow at (30,30) with the small
             * application font; a null Graphics is ignored.
             */
            public void update(Graphics graphics) {

                if (graphics == null) {
                    return;
                }

                graphics.setFont(ApplicationConstants.SmallFont);

                int width = getSize().width;
                int height = getSize().height;

                graphics.setColor(Color.black);
                graphics.fillRect(0, 0, width, height);
                graphics.setColor(Color.yellow);
                graphics.drawString(text, 30, 30);
            }
        }
    }

    /**
     * Wrapper for the data of a MovieFile read from the JAXB document
     **/
    class MyMovieFile {

        String author = "";
        String desc = "";
        String keyw = "";
        String filename = "";

        /**
         * Arguments in order: author, description, keywords, file name.
         */
        MyMovieFile(String a,
                String b,
                String c,
                String d) {
            this.author = a;
            this.desc = b;
            this.keyw = c;
            this.filename = d;
        }

        String getFileName() {
            return filename;
        }

        String getAuthor() {
            return author;
        }

        String getMFDescription() {
            return desc;
        }

        String getMFKeyWords() {
            return keyw;
        }
    }

    /**
     * Modal action panel with Stop, Reset and Close buttons in a flow row above an empty 400x100
     * panel; each listener receives this panel, and the stop listener also gets its button.
     */
    static class MediaPlayerControls
            extends ActionPanel {

        final CreatePlayer owner;

        MediaPlayerControls(CreatePlayer _owner) {

            owner = _owner;

            setModal(true);

            setPreferredSize(new Dimension(400, 100));

            JButton done = new JButton("Close");

            done.setFont(ApplicationConstants.SmallFont);

            done.addActionListener(new CloseButtonListener(this));

            JButton reset = new JButton("Reset");
            reset.setFont(ApplicationConstants.SmallFont);

            reset.addActionListener(new ResetButtonListener(this));

            JPanel p = new JPanel();
            JButton stop = new JButton("Stop");
            stop.setFont(ApplicationConstants.SmallFont);
            stop.addActionListener(new PlayStopButtonListener(this, stop));

            p.setPreferredSize(new Dimension(400, 100));

            // A vertical BoxLayout stacks the button row above panel p.
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

            JPanel buttons = new JPanel();
            buttons.setLayout(new FlowLayout());

            buttons.add(stop);
            buttons.add(reset);
            buttons.add(done);

            add(buttons);
            add(p);

        }
    }
}
