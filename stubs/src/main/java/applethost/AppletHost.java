/*
 * Stand-in for a browser's applet host, which Java 17 no longer has: a frame
 * that runs the applet class named on the command line.
 *
 *   java applethost.AppletHost <applet class> [name=value ...] [width=w height=h]
 *
 * The applet gets the name=value pairs as its parameters, and the working
 * directory as its code base and document base; its context loads images and
 * sounds from URLs and shows documents in the desktop's browser.  Closing the
 * frame stops and destroys the applet.
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.JFrame;

public class AppletHost implements AppletStub, AppletContext {
    private final Properties parameters = new Properties();
    private final Map<String, InputStream> streams = new HashMap<>();
    private final Applet applet;
    private final JFrame frame;
    private boolean active;

    public AppletHost(Applet applet, String[] args) {
        for (int i = 1; i < args.length; i++)
            if (args[i].indexOf('=') > 0)
                parameters.setProperty(args[i].substring(0, args[i].indexOf('=')).trim(),
                                       args[i].substring(args[i].indexOf('=') + 1).trim());
        this.applet = applet;
        frame = new JFrame(applet.getClass().getName());
        frame.getContentPane().add(applet, BorderLayout.CENTER);
        frame.setSize(Integer.parseInt(parameters.getProperty("width", "600")),
                      Integer.parseInt(parameters.getProperty("height", "450")));
        applet.setStub(this);
        frame.setVisible(true);
        applet.init();
        frame.validate();
        applet.start();
        active = true;
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                active = false;
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
    }

    public JFrame getFrame() {
        return frame;
    }

    public boolean isActive() {
        return active;
    }

    public URL getDocumentBase() {
        try {
            return new File(".").getAbsoluteFile().toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    public URL getCodeBase() {
        return getDocumentBase();
    }

    public String getParameter(String name) {
        return parameters.getProperty(name);
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
        return name.equals(applet.getName()) ? applet : null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.enumeration(Collections.singleton(applet));
    }

    public void showDocument(URL url) {
        try {
            Desktop.getDesktop().browse(url.toURI());
        } catch (Exception e) {
            showStatus("Cannot show " + url + ": " + e);
        }
    }

    /**
     * The target is ignored: every document opens in the desktop's browser, whereas a browser host
     * would show it in the named frame or window.
     */
    public void showDocument(URL url, String target) {
        showDocument(url);
    }

    /**
     * The text goes to standard output, where a browser host would show it in its status bar.
     */
    public void showStatus(String status) {
        System.out.println(status);
    }

    public void setStream(String key, InputStream stream) {
        streams.put(key, stream);
    }

    public InputStream getStream(String key) {
        return streams.get(key);
    }

    public Iterator<String> getStreamKeys() {
        return streams.keySet().iterator();
    }

    /**
     * The size applies to the whole frame, borders and title included, so the applet ends up
     * smaller than width by height, while a browser host sizes the applet itself.
     */
    public void appletResize(int width, int height) {
        frame.setSize(new Dimension(width, height));
    }

    public static void main(String[] args) throws Exception {
        new AppletHost((Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance(), args);
    }
}
