/*
 * Lets a user pick a spot of the workbench's image map with a mouse press and then drag it.
 * mousePressed looks up the spot under the cursor. It takes the highlight off the spot picked
 * before, then highlights and selects the new one. It reports the result to the workbench, which
 * gets null after a press on empty space. mouseDragged moves that spot while the button is held.
 * previousIndex carries the selection from one press to the next.
 */
package navigation.navbuilder;

import imap.SelreLia;
import imap.ImageMap;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public class EditMouseListener extends MouseAdapter implements MouseMotionListener
{
  private WorkBench workbench = null;
  private SpotFactory factory = null;
  private ImageMap imap = null;
  private SelreLia editSpot = null;
  private int currentIndex = -1;
  private int previousIndex = -1;


  public EditMouseListener ( WorkBench wbench )
  {
    workbench = wbench;


    imap = workbench.getImageMap();
    factory = new DefaultNodeFactory();

  }

  public void mousePressed ( MouseEvent e )
  {
    int x = e.getX();
    int y = e.getY();


    currentIndex = imap.spotIndex(x, y);

    if( currentIndex >= 0)
    {
      // Pressing the already picked spot again leaves its highlight and editSpot as they are.
      if(previousIndex != currentIndex)
      {
        if(previousIndex >= 0)
        {
         imap.getSpot(previousIndex).dehighlight();
        }
        editSpot =  imap.getSpot(currentIndex);
        editSpot.highlight();
        editSpot.select();

        previousIndex = currentIndex;
      }
    }
    else
    {
      // A press with no spot under it, where spotIndex gives a negative index, clears the
      // selection.
      if(previousIndex >= 0)
      {
       imap.getSpot(previousIndex).dehighlight();
      }
      previousIndex = -1;
      editSpot = null;
    }


    // Runs on every press, so the workbench always matches editSpot, null included.
    workbench.setEditSelect(editSpot);
    workbench.repaint();
   
  }

  public void mouseDragged ( MouseEvent e )
  {
    if(editSpot != null)
    {
      editSpot.move(e.getX(), e.getY());
      workbench.repaint();
    }
    
  }

  public void mouseMoved ( MouseEvent e )
  {
  }

  public void mouseReleased ( MouseEvent e)
  {
  }


}
