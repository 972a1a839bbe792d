package navigation.pano;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class VEditorPolygonMouseManager implements MouseMotionListener, MouseListener {
	

  //helps to keep the cordinats so that you can create an initial shape that
  //the use can drag around 
  private int cx=0, cy=0;
	
  //this is a refernce to the canvas that is coming in
  private VSpinEditor editor = null;
	
  //this is the object that will keep a copy of the foundation spot that 
  //can be used to create multiple spots that look similar as well as 
  //create the link that needs to be tied to the shape 
  private VPolygonSpotFactory factory = null;
	
  public VEditorPolygonMouseManager(VSpinEditor editor, VPolygonSpotFactory factory){
    this.editor = editor;
    this.factory = factory;
  }
	
  public void mouseDragged(MouseEvent e){}
  public void mouseClicked(MouseEvent e){}
  public void mousePressed(MouseEvent e){
    cx = e.getX();
    cy = e.getY();
    editor.setInit(cx, cy);
    util.Log.interaction(" press: "+cx);
    util.Log.interaction(" press: "+cy);

    //build according to image coords: go from screen coords to image/pano coords
    //before handing the point to the factory
    if(!factory.isInitialized()){
      float[] imgcoords = editor.getImageCoords(cx, cy);
      if(imgcoords != null) factory.initialize(cx,cy,imgcoords[0], imgcoords[1]);
      else factory.initialize(cx, cy);
    }else{
      util.Log.interaction(" in the interaction and building ");
      float[] imgcoords = editor.getImageCoords(cx, cy);
      if(imgcoords != null) 
        factory.build(imgcoords[0], imgcoords[1]);
    }
    util.Log.interaction(" complete ");
  }
	
  public void mouseReleased(MouseEvent e){}
  public void mouseEntered(MouseEvent e){}
  public void mouseExited(MouseEvent e){}
  public void mouseMoved(MouseEvent e){}


}
