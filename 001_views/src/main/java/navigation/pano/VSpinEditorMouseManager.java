package navigation.pano;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class VSpinEditorMouseManager implements MouseMotionListener, MouseListener{
	
  private VSpinEditor vspin = null;
  private float[] orientation = new float[3];
  private VSpot previousSpot = null;
	
  public VSpinEditorMouseManager(VSpinEditor vspin){
    this.vspin = vspin;
  }
	
  //when the mouse is moved the position is passed on to the editor's update method
  public void mouseMoved(MouseEvent e){
    int x = e.getX();int y = e.getY();
    vspin.update(x, y);
  }
	
  public void mouseDragged(MouseEvent e){
    //dehighlight the previous spot
    if(previousSpot != null){
      previousSpot.dehighlight();
      previousSpot.deselect();
      previousSpot = null;
    }
    
    int x = e.getX();
    int y = e.getY();
    vspin.draw(x, y);
	
  }
  public void mouseClicked(MouseEvent e){	}
	
  public void mouseEntered(MouseEvent e){
    vspin.dehighlightAll();
  }
  public void mouseExited(MouseEvent e){
    vspin.dehighlightAll();		
  } 
	
  public void mouseReleased(MouseEvent e){
    vspin.setSpin(false);
    int x = e.getX();
    int y = e.getY();
    vspin.updateDestToSource(x, y);
    vspin.release(x, y);
  } 

  public void mousePressed(MouseEvent e){
    int x = e.getX();
    int y = e.getY();
    //the editor takes the keys (shift starts a hot spot) once pressed
    vspin.requestFocusInWindow();
    if(vspin.getMode() == 1){
      vspin.fireLink(x, y);
      vspin.setSpin(true);
    }else if(vspin.getMode() == 0){
      vspin.setSpin(false);
    }
    vspin.setInit(x, y);
  }
	
}
