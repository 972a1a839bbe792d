/*
 * Builds an applet's control area from its "image" and "imap" parameters. The constructor loads
 * the image and blocks until it is ready, then hands it to the given IMapControl. It then reads
 * the image map from a URL resolved against the document base and connects it. With no layout
 * manager, setBounds puts the control at its preferred size on the left and the second component
 * in the space to its right.
 */
package simcontrol;

import imap.ImageMap;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.IOException;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JPanel;

import views.ReaderContext;

public
class SimControlPanel extends JPanel {
    private IMapControl imapcontrol;
    private Component smallComponent;
    private Applet applet;

    public
    SimControlPanel (Applet a, IMapControl c, JComponent sc) {
        imapcontrol = c;
        smallComponent = sc;
        applet=a;

        String imageString = applet.getParameter("image");
        String mapString = applet.getParameter("imap");
        Image image = loadImage(imageString, applet);
        imapcontrol.setImage(image);
        loadImageMap(mapString, applet.getDocumentBase());

        // No layout manager is set, so the child positions come only from the setBounds override
        // below.
        setLayout(null);
        setBackground(Color.black);
        setForeground(Color.black);
        size();
        add(imapcontrol); add(smallComponent); 
        this.repaint();
    }

    public static java.awt.Image loadImage(String name, Applet applet) {
        // waitForAll blocks until image id 1 has loaded or failed; if interrupted, a message is
        // printed and the image is still returned, possibly not fully loaded.
        MediaTracker mt= new MediaTracker(applet);
        Image image = null;
        image = applet.getImage(applet.getDocumentBase(),name);
        mt.addImage(image,1);
        try { mt.waitForAll(); }
        catch (InterruptedException e)
        { System.err.println(name+" could not be laoded");
            System.err.println(" Perhaps it's not the correct name?");
        }
        return image;
    }

    public void loadImageMap (String name, URL codeBase) {
        ImageMap imapper = new ImageMap();
        try {
            // The name is resolved against the base URL passed in, which the constructor gives as
            // the document base; on an IOException only a message is printed and the control's map
            // is left as it was.
            imapper.read(new URL(codeBase, name).openStream(), new ReaderContext(imapcontrol));
            imapcontrol.connect(imapper);
        }
        catch (IOException e)
        { System.err.println(name+" could not be loaded");
        }
    }


    /**
     * Example: width 800 with a 500 by 300 image gives the control 500 by 300 and the second
     * component x = left + 500 and width 300; the panel's own height is forced to 300.
     */
    public void setBounds(int x, int y, int width, int height) {
        Dimension widgetSize = imapcontrol.getPreferredSize();
        imapcontrol.setBounds(getInsets().left+0,getInsets().top+0,
                              widgetSize.width,widgetSize.height);
        smallComponent.setBounds(getInsets().left+widgetSize.width,
                                 getInsets().top,width-widgetSize.width,height);
        super.setBounds(x, y, width, widgetSize.height);
    }
}
