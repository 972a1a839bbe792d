/*
 * Shows a navigation image with an IMapNav image map over it and loads both from a resource
 * database or a file. Most constructors read an image, map.jpg or a caller-chosen name, through a
 * ReaderContext that names the resource library. Each map load builds a new map, installs a mouse
 * listener for it, reads the map text and replaces the current map. Spot listeners are kept in a
 * list so setImageMap attaches them to each map installed later, and the single listener m serves
 * both as mouse and mouse-motion listener.
 */
package navigation.nav;

import assessment.StatusWatcher;
import assessment.StatusWatcherAdapter;

import imap.SelreLia;
import imap.SelreLiaListener;
import imap.ImageMap;
import imap.ImageMapMouseListener;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import util.Log;

import views.IMapViewer;
import views.ReaderContext;
import views.ViewResourceDatabase;

public
class   NodeNavView
        extends IMapViewer
{

        /**
         * Passed to IMapNav by createImageMap(Component); true unless the two-argument constructor
         * sets it.
         */
        private boolean show_map = true;
        private ImageMapMouseListener m = null;
        /**
         * Every listener added so far; replayed onto each map passed to setImageMap.
         */
        private Vector spotlisteners = new Vector();

        public
        NodeNavView() {
                super();
                setImageMap(new IMapNav());
        }

        public
        NodeNavView(Component comp)
        {
            super(comp);

            ReaderContext rc = new ReaderContext(comp);
            // The image is looked up in the imagedb library; this constructor loads no image map.
            rc.setContextObject("resource", "imagedb" );
            rc.setContextObject("no_imagemap", new Object());
            String imgname = "map.jpg";
            StatusWatcherAdapter watcher = new StatusWatcherAdapter();

            loadImage(imgname, rc, watcher);

        }

        public
        NodeNavView(Component comp, boolean show_map) {
                ReaderContext rc = new ReaderContext(comp);
                rc.setContextObject("resource", "imagedb" );
                rc.setContextObject("no_imagemap", "imagedb");
                String imgname = "map.jpg";
                StatusWatcherAdapter watcher = new StatusWatcherAdapter();
                // The flag is stored before the map is built, so later createImageMap(Component)
                // calls make the same choice.
                this.show_map = show_map;
                setImageMap(createImageMap(comp, show_map));
                loadImage(imgname, rc, watcher);
        }


        public
        NodeNavView(Component comp, String resource_lib, String imgname, String mapname) {
                super(comp);

                ReaderContext rc = new ReaderContext(comp);
                // A null or empty library name falls back to mapdatabase; the same context serves
                // both the image and the map.
                if (resource_lib != null && resource_lib.length() > 0) {
                        rc.setContextObject("resource", resource_lib);
                }
                else {
                        rc.setContextObject("resource", "mapdatabase");
                }
                StatusWatcherAdapter watcher = new StatusWatcherAdapter();
                loadImage(imgname, rc, watcher);
                loadImageMap(mapname, rc, watcher, null);
        }

        public
        void addSelreLiaListener(SelreLiaListener l) {
                // Storing the listener first means maps installed later receive it too; the
                // current map, if any, gets it right away.
                spotlisteners.addElement(l);
                if (getImageMap() !=  null) {
                        getImageMap().addSelreLiaListener(l);
                }
        }

        public
        MouseListener getMouseListener() {
                return m;
        }

        public
        MouseMotionListener getMouseMotionListener() {
                // Returns the same object as getMouseListener; it stays null until a loadImageMap
                // method has run.
                return m;
        }

        public
        void loadImageMap(File file) {
                try {
                        Component comp = getParentComponent();
                        ImageMap map = createImageMap(comp);
                        m = new NavMapMouseListener(map, comp);
                        setMouseListener(m);
                        m.setImageMap(map);
                        m.setParentComponent(comp);
                        ReaderContext rc = new ReaderContext(comp);
                        StatusWatcherAdapter watcher = new StatusWatcherAdapter();
                        // A missing file raises FileNotFoundException here, which the outer catch
                        // logs like any other read failure.
                        BufferedReader reader = new BufferedReader(new FileReader(file));
                        try {
                        setImageMap(map);
                        if (map == null)
                            throw new IOException();
                        map.read(reader, rc);
                        // This variant records the absolute path on the map, while the resource
                        // variant records the plain map name.
                        map.setFileName(file.getAbsolutePath());
                        }
                        finally {
                                reader.close();
                        }
                }
                catch (IOException io) {
                        Log.err(" &&&&&&&&&&&&&&&&&&&&&&& COULD NOT READ THE IMAGE MAP : " + file.getAbsolutePath());
                        io.printStackTrace();
                }
        }

        public
        void setImage(Image img) {
                super.setImage(img);
                // Forwards the new image to each ImageNodeSpot of the current map, so an image map
                // must already be set.
                for (Enumeration e = getImageMap().getSpots().elements(); e.hasMoreElements();) {
                        SelreLia spot = (SelreLia)e.nextElement();
                        if (spot instanceof ImageNodeSpot) {
                                ((ImageNodeSpot)spot).setImage(img);
                        }
                }
        }


        public
        void loadImageMap(String mapname, ReaderContext rc, StatusWatcher watcher, ImageMapMouseListener mouselistener) {

                Component comp = rc.getParentComponent();

                ImageMap map = createImageMap(comp);

                m = mouselistener;

                // Without a caller-supplied listener, a NavMapMouseListener bound to the new map
                // is created.
                if (m == null)
                        m = new NavMapMouseListener(map, comp);

                setMouseListener(m);

                BufferedReader reader = null;
                Object obj = rc.getContextObject("resource");

                ViewResourceDatabase db = getResourceDatabase();

                // A resource context entry names the library to read from, and is cast to String;
                // without it the database's lookup by name alone is used.
                if (obj != null) {
                        String resource_lib = (String)obj;
                        reader = db.getReader(mapname, resource_lib);
                }
                else {
                        reader = db.getReader(mapname);
                }

                setImageMap(map);

                try {
                    if (map == null)
                        throw new IOException();

                    // The current image goes into the context before reading, so map parsing can
                    // reach it under the key image.
                    rc.setContextObject("image", getImage() );
                    map.read(reader, rc);
                    map.setFileName(mapname);
                }
                catch (IOException io) {
                        Log.err(" &&&&&&&&&&&&&&&&&&&&&&& COULD NOT READ THE IMAGE MAP : " + mapname);
                        io.printStackTrace();
                }
                finally {
                        if (reader != null) {
                                try {
                                        reader.close();
                                }
                                catch (IOException e) {
                                }
                        }
                }

                // The listener is bound to the new map even after a logged read failure.
                m.setImageMap(map);
                m.setParentComponent(comp);
                setImageMap(map);
        }

        public void setImageMap(ImageMap map) {
                for (Enumeration e = spotlisteners.elements(); e.hasMoreElements() ;) {
                        // Each stored listener is added to the incoming map before the superclass
                        // makes it current.
                        map.addSelreLiaListener((SelreLiaListener)e.nextElement());
                }
                super.setImageMap(map);
        }

        public
        ImageMap createImageMap(Component comp) {
                return createImageMap(comp, show_map);
        }

        public
        ImageMap createImageMap(Component comp, boolean show_map) {
                return new IMapNav(comp, show_map);
        }

        public
        void setProperty(String prop, Object value) {
                if (prop.equalsIgnoreCase("image")) {
                        // Only the image property is acted on, matched case-insensitively, and its
                        // value must be an Image; any property repaints the parent component when
                        // there is one.
                        setImage((Image)value);
                }
                Component comp = getParentComponent();
				if (comp != null)
					comp.repaint();
        }

}
