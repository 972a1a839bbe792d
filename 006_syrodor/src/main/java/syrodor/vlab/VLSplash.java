/*
 * Builds the splash panel shown while the lab loads: a logo above a bordered block of welcome,
 * version and help text that surrounds an asynchronous progress panel. Everything is assembled in
 * the constructor, and getProgressPanel hands the progress panel to the loader, which advances it
 * toward a maximum of 20 steps. The panel caps its own size so that a surrounding vertical
 * BoxLayout with glue can centre it.
 */
package syrodor.vlab;

import syrodor.widgets.IBorderFactory;
import syrodor.widgets.IProgressPanel;
import syrodor.widgets.IProgressPanelAsync;
import syrodor.widgets.ImageLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class VLSplash extends javax.swing.JPanel {

  /**
   * Progress panel exposed through getProgressPanel; the loader updates it while this splash is on
   * screen.
   */
  private IProgressPanelAsync progressPanel;

  /**
   * Constructs a new welcome panel, suitable for use while
   * asynchronously loading the Virtual Lab.<p>
   */
  public VLSplash() {
    Color textColor = Color.white;
    Font textFont = new Font("Arial", Font.PLAIN, 12);
    // Base spacing between stacked items; the gap before the help line is four times this height,
    // 20 pixels.
    Dimension verticalStrutD = new Dimension(0, 5);

    /* Our root container */
    JPanel root = this;

    this.setBackground(Color.black);
    // A maximum size lets an enclosing BoxLayout centre the splash instead of stretching it across
    // the container.
    this.setMaximumSize(new Dimension(370, 240));
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    this.setAlignmentX(Component.CENTER_ALIGNMENT);

    // The border nests, from outside in: a black line, a white line, then a 5-pixel empty gap
    // around the content.
    Border black = IBorderFactory.createLineBorder(Color.black);
    Border white = IBorderFactory.createLineBorder(Color.white);
    Border gap = IBorderFactory.createEmptyBorder(5);
    Border inner = IBorderFactory.createCompoundBorder(white, gap);
    Border compound = IBorderFactory.createCompoundBorder(black, inner);
    
    root.setBorder(compound);

    JLabel logo = new JLabel(ImageLoader.getImageIcon("images/splash.gif"));
    JPanel contents = new JPanel();
    contents.setLayout(new BoxLayout(contents, BoxLayout.Y_AXIS));
    // A very large maximum size lets the contents block take all the width and height left after
    // the logo.
    contents.setMaximumSize(new Dimension(Short.MAX_VALUE,Short.MAX_VALUE));
    
    Color grey = new Color(99, 99, 90);
    contents.setBackground(this.getBackground());
    contents.setBorder(IBorderFactory.createCompoundBorder(
                                                          IBorderFactory.createLineBorder(grey),
                                                          IBorderFactory.createEmptyBorder(3, 5, 3, 5)
                                                          ));

    String wMsg = "Welcome to the SyroDor Project's Virtual Chemistry Lab.";
    JLabel welcome = new JLabel(wMsg);
    welcome.setForeground(textColor);
    welcome.setFont(textFont);
    welcome.setAlignmentX(Component.LEFT_ALIGNMENT);

    // Version text comes from VirtualLab.getVersionString, so the splash always matches the lab's
    // version constants.
    String versionString = new StringBuffer()
      .append("Version: ")
      .append(VirtualLab.getVersionString())
      .toString();

    JLabel version = new JLabel(versionString);
    version.setForeground(textColor);
    version.setFont(new Font("Arial", Font.PLAIN, 12));

    JLabel wait = new JLabel("Please wait:");
    wait.setForeground(textColor);
    wait.setFont(new Font("Arial", Font.PLAIN, 12));

    String initialDescription = "Initializing Virtual Chemistry Lab...";
    // This initial description is replaced by the lab's constructor as it reports each loading
    // stage.
    progressPanel = new IProgressPanelAsync(initialDescription);
    progressPanel.setBackground(this.getBackground());
    progressPanel.setDescriptionForeground(textColor);
    progressPanel.setDescriptionFont(new Font("Arial", Font.BOLD, 12));
    progressPanel.setProgressColor(new Color(153, 153, 204));
    // 20 steps in total; the VirtualLab constructor advances 16 of them and the applet fills the
    // rest once construction finishes.
    progressPanel.setMaximumValue(20);

    String iMsg = "For more information or help, contact ";
    iMsg = new StringBuffer().append(iMsg).append("help@vlab.example.").toString();
    JLabel info = new JLabel(iMsg);
    info.setForeground(new Color(204, 204, 204));
    // The help line reuses the body font's family and style at a smaller 9-point size.
    info.setFont(new Font(textFont.getName(), textFont.getStyle(), 9));

    contents.add(welcome);
    contents.add(version);
    contents.add(Box.createRigidArea(verticalStrutD));
    contents.add(wait);
    contents.add(Box.createRigidArea(verticalStrutD));
    contents.add(progressPanel);
    // A 20-pixel gap separates the progress panel from the help line.
    contents.add(Box.createRigidArea(new Dimension(0, verticalStrutD.height
                                                   * 4)));
    contents.add(info);

    // The logo sits above the contents, separated by one 5-pixel strut.
    root.add(logo);
    root.add(Box.createRigidArea(verticalStrutD));
    root.add(contents);
  } // end VLSplash()

  /**
   * Returns the progress panel attached to this Splash.
   *
   * @return the attached progress panel
   */
  public IProgressPanel getProgressPanel() {
    // Returned as the IProgressPanel type, so callers see only the progress interface and not the
    // asynchronous subclass.
    return progressPanel;
  } // end getProgressPanel()

} // end class VLSplash extends JPanel
