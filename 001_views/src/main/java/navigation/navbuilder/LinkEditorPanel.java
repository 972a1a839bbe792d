/*
 * Hosts the editor for a Link in a form chosen by mode. SCRIPT shows a label and a text field with
 * the link's text, and IMAP, the default, holds an ImageMapLinkPanel at its preferred size.
 * setLink stores the link, shows it in SCRIPT mode and passes it on to the inner editor. Showing
 * and hiding works through bounds: while minimized, any setBounds call shrinks the panel to zero
 * size, and maximize restores the remembered location and size.
 */
package navigation.navbuilder;

import imap.Link;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
  * This class represents a panel where the behaviour of a WorkBenchspot can be altered through the use of a Link object
*/

public class LinkEditorPanel extends JPanel implements LinkEditor
{
  public final static int SCRIPT = 0;
  public final static int IMAGE = 1;
  public final static int IMAP = 2;

  private Point panel_location = new Point(0,0);
  private Dimension sizecon = new Dimension(400, 20);

  private boolean  MAXIMIZE = false;


  private JTextField scriptField = new JTextField("");


  private int mode = IMAP;
  private Link link = null;

  private LinkEditor linkeditor = null;

  public LinkEditorPanel()
  {
    buildPanel();
  }


  public void setLink( Link lnk )
  {
    link = lnk;

    // Only SCRIPT mode uses the text field, and a null link clears it.
    if(mode == SCRIPT)
    {
      if(link == null)
      {
        scriptField.setText("");
      }
      else
      {
        scriptField.setText(link.toString());
      }
    }

    // linkeditor is set only when buildPanel runs in IMAP mode, so in SCRIPT mode the link goes
    // nowhere else.
    if(linkeditor != null)
    {
      linkeditor.setLink(link);
    }

  }

  public void buildPanel()
  {
    if(mode == SCRIPT)
    {
      this.removeAll();
      this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
      this.add(new JLabel("Link: "));
      this.add(scriptField);
    }
    else if(mode == IMAP)
    {
      this.removeAll();
      this.setLayout(null);

      ImageMapLinkPanel imagelinkp = new ImageMapLinkPanel();
      // sizecon takes the inner panel's 600x400 preferred size, which setBounds, setLocation and
      // getPreferredSize then use.
      sizecon = imagelinkp.getPreferredSize();
      linkeditor = imagelinkp;



      this.add(imagelinkp);

      imagelinkp.setBounds(0,0,sizecon.width,sizecon.height);

    }
  }

  public void setBounds(int x, int y, int width, int height)
  {
    // The requested bounds are always ignored: the panel gets either its stored location and size
    // or 0x0 at the origin.
    if(MAXIMIZE)
    {
      super.setBounds(panel_location.x, panel_location.y, sizecon.width, sizecon.height);
    }
    else
    {
    super.setBounds(0,0,0,0);

    }
  }

  public void maximize()
  {
    // The flag must be set before setBounds, because the override checks it.
    MAXIMIZE = true;
    this.setBounds(panel_location.x, panel_location.y, sizecon.width, sizecon.height);
  }

  public void minimize()
  {
    MAXIMIZE = false;
    this.setBounds(0,0,0,0);
  }

  public void setLocation(int x, int y)
  {
    panel_location.x = x;
    panel_location.y = y;

    // Calls super directly, which skips the MAXIMIZE check, so moving a minimized panel gives it
    // full size again.
    super.setBounds(panel_location.x, panel_location.y, sizecon.width, sizecon.height);

  }

  // to make sure Layoutmanager uses the preferred size

  public Dimension getPreferredSize()
  {
    return sizecon;
  }

}
