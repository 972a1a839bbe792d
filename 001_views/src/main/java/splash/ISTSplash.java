package splash;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import util.ApplicationContext;

/**
 * The <code>ISTSplash</code> class provides a central point of reference for
 * the display of the application splash window, and the handling of requests
 * to said splash window.
 * <p>
 * The application splash window should provide a reasonable amount of visual
 * pleasure for a user while a lengthy initialization process is running. It
 * provides a convenient mechanism to show the user what is currently happening
 * at startup while retaining a friendly and positive attitude to said user.
 * 
 */
public final class ISTSplash implements SwingConstants {

    /**
     * Returns the title printed on the splash dialog.
     */
    private static String getMainWindowTitle() {
        return "Window Title";
    }

    /**
     * Show the default preferred instance of the splash window as a dialog.
     */
    public static void showSplashDialog() {
        SplashDialog dialog = new SplashDialog();
		dialog.print(getMainWindowTitle());
		dialog.setVisible(true);
    }

    /**
     * Show the default preferred instance of the splash window.
     * @see SplashOutput
     */
    public static SplashOutput showSplash() {

        Window formSplash = new SplashFrame();
        formSplash.setVisible(true);
        formSplash.toFront();
        return (SplashOutput) formSplash;
    }
	
	    /**
     * Show the splash window with the image read from the given file,
     * falling back to the default splash window on failure.
     * @see SplashOutput
     */
    public static SplashOutput showSplash(File _file) {

    	try{
        Image splashIcon = ApplicationContext.getAbsoluteImage(_file, new JPanel());
    	
    	Window formSplash = new SplashFrame(splashIcon);
        formSplash.setVisible(true);
        formSplash.toFront();
        return (SplashOutput) formSplash;
    	}catch(Exception _e) {_e.printStackTrace(); return showSplash();}

        
    }

    /**
     * Hide the given splash window so the user can carry on with other things.
     * @param s The window to hide.
     */
    public static void hideSplash(SplashOutput s) {
        final Window splash = (Window) s;
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                splash.setVisible(false);
                splash.dispose();
            }
        });
    }
	
	  /**
     * Center the top level component on the screen.
     * Pack to ensure pack is called before center. 
     * @see java.awt.Window#pack
     */
    public static final void center(Window c) {
        c.pack();
        Dimension size = c.getSize();
        Dimension screensize =
                Toolkit.getDefaultToolkit().getScreenSize();
        c.setLocation((screensize.width - size.width) / 2,
                 (screensize.height - size.height) / 2);
    }
	
	static Image getSplash(){
		return ISTSplash.loadSplash();
	}
	
	  private static Image loadSplash() {

        try {
			Image icon = ApplicationContext.getImage("splash.jpg", "imagedb");
			if(icon == null)
				throw new Exception(" NO SPLASH IMAGE FOUND IN THE RESOURCES LOCATION ");
			return icon;
			
        } catch (Exception e) {
			e.printStackTrace();
            return null;
        }

    }

    /**
     * Private containing class that provides function to display the splash
     * information on screen.
     */
    static class SplashComponent extends JComponent {

        /** The splash image representation. */
        private Image image;
        private Rectangle view;
        private final Font font = new Font("SansSerif", Font.PLAIN, 12);
        private FontMetrics fm;
        private String text;
        private Rectangle rect;
        private Rectangle dirty = new Rectangle();
        private Color textColor;

        /**
         * Create an instance of SplashComponent.
         */
        public SplashComponent() {
            Image splash = getSplash();
            image = (splash == null) ? null : new ImageIcon(splash).getImage();
        
            try {
                view = new Rectangle(9, 52, 380, 73);
                textColor = Color.black;
        
            } catch (Throwable ex) {
                view = new Rectangle(9, 52, 380, 73);
                textColor = Color.white;
            }
        }
		
		/**
         * Create an instance of SplashComponent.
         */
        public SplashComponent(Image _image) {
            
        	image = _image;
            try {
                view = new Rectangle(9, 52, 380, 73);
                textColor = Color.black;
        
            } catch (Throwable ex) {
                view = new Rectangle(9, 52, 380, 73);
                textColor = Color.white;
            }
        }

        public void setText(String text) {
            this.text = text;
            if (text == null) {
                repaint(dirty);
                return;
            }
            if (fm == null)
                return;
            rect = new Rectangle();
            SwingUtilities.layoutCompoundLabel(fm, text, null, 
                                       BOTTOM, LEFT,
                                       BOTTOM, LEFT,
                                       view, new Rectangle(), rect, 0);
            dirty = dirty.union(rect);
            repaint(dirty);
            dirty = rect;
        }
        
        public void update(Graphics g) {
            paint(g);
        }
        
        public void paint(Graphics g) {
            g.setColor(textColor);
            g.setFont(font);
            g.drawImage(image, 0, 0, null);
            if (fm == null && text == null) {
                fm = g.getFontMetrics();
                return;
            }
            if (text != null) {
                if (fm == null)
                    fm = g.getFontMetrics();
                if (rect == null)
                    rect = new Rectangle();
                SwingUtilities.layoutCompoundLabel(fm, text, null, 
                                                   BOTTOM, LEFT,
                                                   BOTTOM, LEFT,
                                                   view, new Rectangle(), rect, 0);
                g.drawString(text, rect.x, rect.y + fm.getAscent());
            }
        }
        
        public Dimension getPreferredSize() {
            if (image == null)
                return super.getPreferredSize();
            return new Dimension(image.getWidth(null), image.getHeight(null));
        }
        
        public boolean isOpaque() {
            return true;
        }
    }

    /**
     * A SplashOutput window for output during application startup.
     */
    static class SplashWindow extends Window implements SplashOutput 
    {

        private final SplashComponent splashComponent = new SplashComponent();

        public SplashWindow() {
            super(new Frame());
            setLayout(new BorderLayout());
            add(splashComponent, BorderLayout.CENTER);
            SplashDialog.center(this);
        }

        public Dimension getPreferredSize() {
            int w = 600;
            int h = 600;
            return new Dimension(w, h);
        }

        public void print(String s) {
            splashComponent.setText(s);
        }
    }

    /**
     * A SplashOutput frame for output during application startup.
     */
    static class SplashFrame extends JWindow implements SplashOutput 
    {

        private SplashComponent splashComponent;

        public SplashFrame() {
            splashComponent = new SplashComponent();
        	
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            getContentPane().add(splashComponent);
            SplashDialog.center(this);
        }
		
		 public SplashFrame(Image _image) {
        	
			splashComponent = new SplashComponent(_image);
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            getContentPane().add(splashComponent);
            SplashDialog.center(this);
        }

        public void print(String s) {
            splashComponent.setText(s);
        }
    }

    /**
     * A SplashOutput dialog for output during application startup.
     */
    static class SplashDialog extends JDialog implements SplashOutput {

        private final SplashComponent splashComponent = new SplashComponent();

        public SplashDialog() {
            super(ApplicationContext.getTopComponent(), true);
            setTitle("");
            setResizable(true);
            getContentPane().add(splashComponent, BorderLayout.CENTER);
            addKeyListener(new KeyAdapter() {

                public void keyPressed(KeyEvent evt) {
                    setVisible(false);
                    dispose();
                }
            });
            center(this);
        }
		
        public void print(String s) { splashComponent.setText(s); }

     public static final void center(Window c)
     {
          c.pack();
          Insets insets = c.getInsets();
          Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
          Dimension c_size=c.getSize();
          c.setLocation((size.width-c_size.width)/2,
        (size.height-c_size.height)/2);
      }
            
    }

}
