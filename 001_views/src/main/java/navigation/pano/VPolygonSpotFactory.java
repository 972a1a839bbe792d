/*
 * Builds a polygon hotspot one vertex at a time, in image coordinates, while the editor is in
 * polygon mode. setMode(BUILD) detaches the editor's normal mouse manager and attaches a new
 * VEditorPolygonMouseManager, whose presses call initialize once and then build for each later
 * vertex, using isInitialized to choose. initialize also makes a RectangleSpot at the screen
 * point. setMode(END) opens a link dialog, and its answer either discards the spot or links,
 * closes and adds it to the editor. Both answers clear the state and put the normal mouse manager
 * back.
 */
package navigation.pano;

import selrelia.RectangleSpot;

import imap.SelreLia;

import pelrenia.LinkGeneratorDialog;
import pelrenia.LinkGeneratorListener;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JDialog;
import javax.swing.JFrame;

import util.ApplicationContext;
import util.WindowManager;

public class VPolygonSpotFactory extends VSpinFactory {

  /**
   * Mode values given to setMode: END starts the link dialog, BUILD switches to polygon mouse
   * handling, and any other value goes to the superclass.
   */
  public static final int START = 1;
  public static final int BUILD = 0;
  public static final int END = -1;
  private int mode = START;
  private VPolygonSpot spot = null;
  private VSpinEditor editor = null;
  private SelreLia h_spot = null;
  private VSpinEditorMouseManager mousemanager = null;
  private VEditorPolygonMouseManager polygonMouseManager = null;
  /**
   * True from initialize until the link dialog is answered. While it is true, presses add vertices
   * instead of starting a new polygon.
   */
  private boolean initialized = false;

  public VPolygonSpotFactory(VSpinEditor editor, VSpinEditorMouseManager manager){
    super(editor);
    this.editor = editor;
    this.mousemanager = manager;
  }

  public void initialize(int sx, int sy, float ix, float iy){
    this.mode = START;
    // A new spot is made on every call, so the initSpot call below always stores the first vertex
    // at index 0.
    this.spot = new VPolygonSpot(this.editor, ix, iy);
    //put up a hotspot at the screen location
    this.h_spot = new RectangleSpot(sx, sy);
    spot.initSpot(ix, iy);
    this.editor.repaint();
    initialized = true;
  }

  public void update(int cx, int cy){
    this.mode = BUILD;
    this.h_spot.update(cx, cy);
  }
	
  /**
   * Calls made before initialize are ignored. VPolygonSpot.update also drops vertices once
   * MAXVERTS - 1 are stored, leaving one slot for close().
   */
  public void build(float cx, float cy){	     
    if(this.spot == null) return;
    this.mode = BUILD;
    this.spot.update(cx, cy);
    this.editor.repaint();
  }
	
  public void setMode(int md){
    // END with no spot in progress skips the dialog and falls through to super.setMode(END).
    if(md == END && spot != null){
      JFrame gen_container = ApplicationContext.getTopComponent();
      LinkGeneratorListener listener = new LinkGeneratorListener(){
          public void setLink(String link){
            // A null link means the dialog was cancelled. The spot is dropped and initialized is
            // cleared, so the next press starts a new polygon.
            if(link == null){
              //canceled
              spot = null;
              initialized = false;
              editor.removeMouseListener(polygonMouseManager);
              editor.removeMouseMotionListener(polygonMouseManager);
              editor.addMouseListener(mousemanager);
              editor.addMouseMotionListener(mousemanager);
              editor.dehighlightAll();
            }else if (spot != null){
              // close() writes the -1 terminator after the last vertex before the editor takes the
              // spot. Afterwards spot is nulled so later build calls are ignored.
              spot.setLink(link);
              spot.close();
              editor.addHotspot(spot);
              //Set the polygonMouseManager to the normal MouseManager again 
              initialized = false;
              editor.removeMouseListener(polygonMouseManager);
              editor.removeMouseMotionListener(polygonMouseManager);
              editor.addMouseListener(mousemanager);
              editor.addMouseMotionListener(mousemanager);
              editor.dehighlightAll();
              spot = null;
            } 
          }
        };
      JDialog dd = new LinkGeneratorDialog(gen_container, listener);
      WindowManager.center(dd, new Dimension(400, 280));
      dd.setVisible(true);

    }else if(md == BUILD){
      // The normal manager is removed first, so presses reach only the polygon manager and do not
      // also spin the view or fire links.
      editor.removeMouseListener(mousemanager);
      editor.removeMouseMotionListener(mousemanager);
      this.polygonMouseManager = new VEditorPolygonMouseManager(editor, this);
      editor.addMouseListener(polygonMouseManager);
      editor.addMouseMotionListener(polygonMouseManager);
    }else super.setMode(md);
  }
	
  public boolean isInitialized(){
    return initialized;
  }

  /**
   * Unlike the two-argument build, this also moves the rectangle spot to the screen point. It
   * highlights the polygon before adding the vertex.
   */
  public void build(float ix, float iy, int cx, int cy){
    if(this.spot == null || this.h_spot == null) return;
    this.mode = BUILD;
    h_spot.update(cx, cy);
    spot.highlight();
    this.spot.update(ix, iy);
  }
	
  public void release(int cx, int cy){
    if(this.spot == null) return;
    this.spot.close(); 
    h_spot.update(cx, cy);
    // The rectangle becomes the polygon's headsup spot, so highlighting the polygon later
    // highlights the rectangle too.
    this.spot.setSpot(0, h_spot);
    this.spot.dehighlight();
    this.mode = END;
    editor.removeMouseListener(polygonMouseManager);
    editor.removeMouseMotionListener(polygonMouseManager);
    editor.addMouseListener(mousemanager);
    editor.addMouseMotionListener(mousemanager);
  }
	
  public VSpot getFinalRelease(){return spot;}

  public void reset(){
    this.spot = null;
    this.h_spot = null;
  }
	
  public void paint(Graphics g){ 
			
    if(this.spot != null){
      // VPolygonSpot.paint draws edges only while highlighted, so highlighting on every paint
      // keeps the polygon under construction visible. It also pushes the spot's text to the
      // InfoDesk listener each time.
      spot.highlight();
      spot.paint(g);
    }
  }
}
