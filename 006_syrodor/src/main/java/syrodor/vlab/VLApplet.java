/*
 * Hosts the virtual lab inside a browser applet. init registers the applet's codebase with the
 * image and file loaders. start swaps in a centred splash panel and then builds the lab through
 * InitializationHelper. The helper wraps the VirtualLab in an internal frame on an IDesktopPane,
 * then installs that desktop as the layered pane on the Swing event thread. While the lab loads,
 * progress is reported through the splash's progress panel, held in the progress field until
 * loading ends, and stop later shuts the lab down and drops the desktop.
 */
package syrodor.vlab;

import syrodor.storage.text.FileGrabber;
import syrodor.widgets.IDesktopPane;
import syrodor.widgets.IInternalFrame;
import syrodor.widgets.IProgressPanel;
import syrodor.widgets.IUtilities;
import syrodor.widgets.ImageLoader;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class VLApplet extends JApplet {

  /**
   * Desktop holding the lab's internal frame; built by InitializationHelper and cleared by stop.
   */
  IDesktopPane desktop;
  
  // Progress panel of the splash screen, shown while the lab is loading
  private IProgressPanel progress;

  /**
   * Lab built by InitializationHelper; null before start and after stop.
   */
  VirtualLab vLab;

  /**
   * Called as the Applet is loading.  Sets the background color
   * and registers the applet's codebase.<p>
   */
  public void init() {
    setBackground(Color.white);
        
    // Register the absolute path of the jarfile that this applet
    // is running from.  This allows us to load internal 
    // jar images using ImageLoader.getImageIcon, which is pretty
    // much a requirement for loading any image that isn't located
    // on a remote server.
    ImageLoader.registerAppletCodebase(this.getCodeBase());
    FileGrabber.registerAppletCodebase(this.getCodeBase());
    
  } // end init()

  /**
   * This method is called as the applet is starting.  It shows a
   * splash screen and then builds the Virtual Lab.<p>
   */
  public void start() {
    
    // Build a "temporary" contentPane...
    JPanel background = new JPanel();
    background.setBackground(this.getBackground());
    BoxLayout b = new BoxLayout(background,BoxLayout.Y_AXIS);
    background.setLayout(b);
    
    VLSplash splash = new VLSplash();
    // Kept so that InitializationHelper and the VirtualLab constructor can report loading progress
    // onto the splash.
    this.progress = splash.getProgressPanel();
    
    // Glue above and below the splash centres it vertically; the splash's own maximum size keeps
    // it from stretching to fill the applet.
    background.add(Box.createVerticalGlue());
    background.add(splash);
    background.add(Box.createVerticalGlue());

    // Set our content temporarily, until the applet itself
    // is fully read.
    this.setContentPane(background);
    this.setVisible(true);

    // OK, now load up the lab.
    new InitializationHelper(this).run();
    
  } // end start()

  /**
   * Replaces the layered pane with the given one and revalidates, so the new pane is laid out at
   * once; InitializationHelper calls this on the event thread with the finished desktop.
   */
  public void setLayeredPane(JLayeredPane p) {
    super.setLayeredPane(p);
    validate();
  } // end setLayeredPane()

  /**
   * Ends the Applet's "live" time.  Shuts down the Virtual Lab and
   * clears the desktop, so that the applet can safely be unloaded.<p>
   */
  public void stop() {
    // Both null checks let stop run before the lab exists, or a second time, without failing.
    if (vLab != null) {
      vLab.shutdown();
      vLab = null;
    }

    if (desktop != null) {
      desktop.removeAll();
      desktop = null;
    }
    
  } // end stop()

  /**
   * Builds the lab and installs it. start calls run directly rather than Thread.start, so run
   * executes on the thread that called start, and the splash stays in place until it returns.
   */
  static class InitializationHelper extends Thread {
    final VLApplet applet;
    
    private InitializationHelper(VLApplet applet) {
      super();
      this.applet = applet;
    }
    
    public void run() {
      VLApplet applet = this.applet;
      IInternalFrame parentFrame = 
        new IInternalFrame("",true,false,true);
      
      // The frame is sized to fill the whole applet area.
      parentFrame.setPreferredSize(applet.getSize());
      parentFrame.setSize(applet.getSize());

      // Applet parameter naming the problem specification; without it the default assignment file
      // is loaded.
      String properties = applet.getParameter("properties");
      if (properties == null) {
        properties="assignments/Default.xml";
      }
      
      applet.vLab = new VirtualLab(applet.progress,
                                  parentFrame,
                                  properties , 
                                  false);
      
      applet.vLab.setBorder(BorderFactory.createEmptyBorder(3,3,2,2));
      parentFrame.setContentPane(applet.vLab);
      
      applet.desktop = new IDesktopPane();
      applet.desktop.setBackground(applet.getBackground());
      // Fills the bar to its end, whatever steps the lab's constructor used, then drops the
      // reference to the splash's panel.
      applet.progress.incrementProgressEntirely();
      applet.progress = null;
      
      parentFrame.setVisible(true);
      applet.desktop.add(parentFrame);
      
      // The layered-pane swap and frame selection change live components, so they are queued on
      // the event thread; the Thread object only serves as a Runnable here.
      SwingUtilities.invokeLater(new Thread() {
        public void run() {
          applet.setLayeredPane(applet.desktop);
          IUtilities.getParentFrame(applet.vLab).setSelected(true);
        } // end run()
      });
    
    } // end run()
  }  // end class InitializationHelper extends Thread

} // end class VLApplet extends JApplet
