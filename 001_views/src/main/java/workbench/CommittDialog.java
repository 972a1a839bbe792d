/*
 * Modal dialog that gathers an optional link string, prefilled from the URL generator, and commits
 * it through the factory when the user presses Commit It or Enter. The text is turned into a Link
 * by LinkFactory. If no link is found, the user is asked whether to go on with a broken link.
 * Empty text or a thrown exception shows an error and still commits. Cancel only hides the dialog.
 */
package workbench;

import imap.Link;
import imap.LinkFactory;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import util.ApplicationContext;

public class CommittDialog extends JDialog
{
  private Factory factory = null;
  private URLGenerator urlGenerator = null;
  private JTextField textField = null;
  
  /**
   * The fields are set before the panel is built because buildDefaultLinkPanel reads urlGenerator;
   * the dialog is made modal but not shown here.
   */
  public CommittDialog(Factory factory, URLGenerator urlGenerator)
  {
    this.factory = factory;
    this.urlGenerator = urlGenerator;
    buildDefaultLinkPanel();
    setModal(true);
  }
  
  /**
   * Lays out a banner image on top, the input row in the middle and a second image below, placed
   * with BorderLayout's string names.
   */
  protected void buildDefaultLinkPanel()
  {
    JPanel panel = new JPanel();
    JButton jb1 = new JButton("Commit It");
    JButton jb2 = new JButton("Cancel");
    JLabel jl = new JLabel("   Link (Optional): ");
    textField = new JTextField("");
    
    Image image = ApplicationContext.getImage("commitPanelInfo.jpg", "appicons");
    
    ImageIcon icon = new ImageIcon(image);
    JLabel label = new JLabel(icon);
    
    Image image_down = ApplicationContext.getImage("commitLinkPanelInfo.jpg", "appicons");
    ImageIcon icon_down = new ImageIcon(image_down);
    JLabel label_down = new JLabel(icon_down);
    
    jl.setFont(new Font("Helvetica", Font.PLAIN, 11));
    jl.setForeground(Color.white);
    jl.setToolTipText("Add a link to a connectable object");
    jb1.setToolTipText("Commit the spot to the current Image Map");
    
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    panel.add(jl);
    panel.add(textField);
    textField.setText(urlGenerator.getURLString());
    panel.setBackground(Color.black);
    panel.setForeground(Color.white);
    panel.add(jb1);
    panel.add(jb2);
    
    Container cp = this.getContentPane();
    cp.add("North", label);
    cp.add("Center", panel);
    cp.add("South", label_down);
    cp.setBackground(Color.black);
    
    this.setSize(500, 150);
    
    // The field and the commit button share one listener, so Enter and a click act the same.
    CommitActionListener actionListener = new CommitActionListener(this);
    textField.addActionListener(actionListener);
    
    jb1.addActionListener(actionListener);
    
        /**
         *
         *  Cancel button listener
         */
    jb2.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      { 
        CommittDialog.this.setVisible(false);
      }
    });
  }
  
  /**
   * Holds the dialog so that message boxes are centred on it; the text field and setVisible it
   * uses are the enclosing dialog's.
   */
  class CommitActionListener implements ActionListener
  {
    private CommittDialog parent = null;
    
    public CommitActionListener(CommittDialog parent)
    { this.parent = parent;
    }
    
    public void actionPerformed(ActionEvent event)
    { 
      Link url = null;
      // The text is read when the event fires, so edits made after the dialog opened are used.
      String urlString = textField.getText();
      
      try
      {
        if((urlString != null) && (urlString.length() > 0))
        { 
          url = LinkFactory.getLink(urlString);
          if(url == null)
          { 
            Object[] options = {"OK", "CANCEL"};
          
            // showOptionDialog returns 0 only for OK; CANCEL gives 1 and closing gives -1, and
            // both skip the commit, though the dialog still hides below.
            if(JOptionPane.showOptionDialog(parent, 
               "The link object was not found. " + "\n" +
               "Click OK to continue with a broken link.", 
               "Warning", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
               null, options, options[0]) == 0)
           {  factory.commit(url);
           }
          }
          else
          { 
            factory.commit(url);
          }
        }
        else
        { 
          // Empty text goes to the catch below, so it ends in a commit with a null link.
          throw new Exception("Syntax error in the link");
        }
      }
      catch(Exception ex)
      {
        util.Log.err(" FAILED TO CREATE THE URL LINK OBJECT FOR : " + urlString);
        JOptionPane.showMessageDialog(parent, ex.toString(), ex.toString(), JOptionPane.ERROR_MESSAGE);
        
        // url is whatever was resolved before the failure, null when the text was empty or the
        // lookup threw.
        factory.commit(url);
      }
      // Runs on every path, which returns control to a caller blocked in the modal
      // setVisible(true).
      setVisible(false);
     }
  }

}
