/*
 * Lays out a 300x300 image preview, a file chooser, a directory text field and Apply/next buttons
 * at fixed positions. Picking a file in the chooser writes its path into the text field and shows
 * the file in the preview. Typing a directory and pressing Enter moves the chooser there, and the
 * old text comes back when the path is not a directory. Apply builds a link string from the
 * selected file's name and passes it to the Link given through setLink, if there is one. setBounds
 * ignores its arguments and keeps the panel at 600x400.
 */
package navigation.navbuilder;

import gdm.flexio.WebImageFileFilter;

import imap.Link;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import util.ApplicationContext;

// layout the directory and filechooser


public class ImageMapLinkPanel extends JPanel implements ActionListener, LinkEditor
{
  private String directory = "N:/simul8/jdoe/maps/pathogen/";
  private JTextField directory_text = new JTextField();
  private JButton accept_button = new JButton("Apply");
  private JButton next_button = new JButton("next");

  private ImageDisplayPanel imagepanel = null;

  private Dimension sizec = new Dimension(600,400);

  private JFileChooser filechooser = null;
  private Link link = null;


  public ImageMapLinkPanel()
  {
    // Places the chooser at (301,0), just right of the 300-pixel-wide preview, with a size of
    // 250x250.
    this("N:/simul8/jdoe/maps/pathogen/",new Point (301,0), new Dimension(250,250));
  }

  public ImageMapLinkPanel(String dir, Point location, Dimension size)
  {

    directory = dir;
    // With no layout manager, each child shows only where its own setBounds call puts it.
    this.setLayout(null);
    this.setBackground(Color.black);

    imagepanel = new ImageDisplayPanel(this);

    filechooser = new JFileChooser(directory);
    filechooser.setFileFilter(new WebImageFileFilter());
    // Chooser events come to this class's actionPerformed, which tells them apart by their source.
    filechooser.addActionListener(this);

    this.add(imagepanel);
    imagepanel.setBounds(0, 0, 300, 300);


    JPanel others = new JPanel();
    others.setLayout(new BoxLayout(others, BoxLayout.X_AXIS));



    this.add(directory_text);
    this.add(filechooser);

    directory_text.setBounds(305,305, 290, 20);
    directory_text.setText(directory);
    directory_text.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        String old = getCurrentPath();

        try
        {
          updateChooser(ae.getActionCommand().trim());
        }
        catch(Exception e)
        {
          // updateChooser throws for anything that is not a directory, and directory keeps its
          // last accepted value, so the field goes back to it.
          directory_text.setText(old);
        }

      }
    });

    filechooser.setBounds(location.x, location.y, size.width, size.height);

    this.add(others);
    others.setBackground(Color.darkGray);
    others.setForeground(Color.white);
    others.add(accept_button);
    others.add(next_button);

    others.setBounds(0,305,300,20);

    accept_button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // With no file selected, or a directory selected, getImageFileName gives "" and the string
        // carries an empty name.
        String pgeb = "pgeb://event.load ( imap ( pathogenWorld/" + getImageFileName() + ") )";

        if(link != null)
        {
          link.parseURL(pgeb);
        }
      }
    });
    
    // LinkEditorPanel reads this 600x400 preferred size to size itself and its child.
    setPreferredSize(sizec);

  }

  public String getImageFileName()
  {
    // returns the selected filename without any path
    File file = filechooser.getSelectedFile();
    if(file == null)
    {
      return "";
    }
    if(!file.isDirectory())
    {
      return file.getName();
    }
    return "";
  }

  private void updateChooser(String s) throws Exception
  {

    File file = new File(s);
      
    if(file.isDirectory())
    {
      filechooser.setCurrentDirectory(file);
      directory = s;
    }
    else
    {
      throw new Exception ("Not a directory ");
    }
  }



  public String getCurrentPath()
  {
    return directory;
  }

  public void setBounds(int x, int y, int width, int height)
  {
    // Arguments are ignored, so neither a layout manager nor a caller can move or resize this
    // panel.
    super.setBounds(0,0,sizec.width, sizec.height);
  }

  public void actionPerformed(ActionEvent ae)
  {
    if(ae.getSource() instanceof JFileChooser)
    {
      File file = filechooser.getSelectedFile();
      if(file == null)
      {
        return;
      }
      // Stores the absolute path of whatever was chosen, file or directory, so getCurrentPath can
      // afterwards return a file's path.
      setCurrentPath(file.getAbsolutePath());

      if(!file.isDirectory())
      {
        loadImage(file);
      }
    }
  }

  private void loadImage(File file)
  {
    Image image = ApplicationContext.getAbsoluteImage(file.getAbsolutePath(),this);

    // A failed load changes nothing, and the image shown before stays in the preview.
    if(image != null)
    {
      imagepanel.setImage(image);
    }

  }



  private void setCurrentPath(String path)
  {
    directory = path;
    directory_text.setText(directory);
  }

  public void setLink(Link lk)
  {
    link = lk;
  }
}
