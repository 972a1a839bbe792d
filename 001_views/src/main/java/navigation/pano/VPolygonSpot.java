package navigation.pano;

import zalveria.Grid;

import imap.BubbleTextListener;
import imap.SelreLia;
import imap.LinkFactory;

import java.awt.Color;
import java.awt.Graphics;
import java.net.URL;
import java.util.StringTokenizer;

public class VPolygonSpot extends VSpot {

  //The float vaules should be relative to the the imagic/pane coordniates and 
  //not the screen coordinates
  private float xx, yy, x, y;
	
  private boolean initialised;

  //keeps track of and atttempts to convert coordinates that are passed in 
  private Grid conversion = null;
	
  //spot and text listener that are notified when this spot is highlighted;
  //these are usually set right after this object is completely created
  private SelreLia headsup_spot = null; 
  private BubbleTextListener text_listener = null;
	
  //The vertexes of the polygon, indexed as [vertex][0 = x, 1 = y]
  static final int MAXVERTS = 100;
  float [][] pgon = new float[MAXVERTS][2];
  int numverts = 0;
  int currentpt;
	
  //variables for easy access of the max height and width of the shape
  float height, width;
  //variables for the extreme locations of the polygons so that they can be 
  //converted back to image coordint later
  protected float xmax = 0.0f, ymax = 0.0f, xmin = 0.0f, ymin = 0.0f;

  //the editor that the spot is drawn on
  private VSpinEditor canvas = null;
	
  //text handed to the bubble text listener when the spot is highlighted
  private String text = "hello world";
	
  public VPolygonSpot(VSpinEditor canvas){
    super();
    xx=x=yy=y = 0;
    initialised = false;
    this.canvas = canvas;
    getBubbleTextListener();
  }

  public VPolygonSpot(VSpinEditor canvas, float x, float y){
    super();
    this.x = x;
    this.y = y;
    this.canvas = canvas;
    getBubbleTextListener();
  }
	
  private void getBubbleTextListener(){
    Object obj = LinkFactory.connectables.getConnectableObjects("InfoDesk");
    if(obj != null && obj instanceof BubbleTextListener){
      text_listener = (BubbleTextListener) obj;
    }
  }
	
  public float[][] getVerts(){return pgon;}
  public int getNumVerts(){return numverts;}

  //based on the initial place that the user clicked it will set all of the
  //coordinates so that the factory can caclualte where to be when the user 
  //releases the mouse and the initial link location
  public void initSpot(float xmax, float ymax){
    currentpt = 0;
    xmin = this.xmax = xmax;
    ymin = this.ymax = ymax;
    pgon[numverts][0] = xmax;
    pgon[numverts++][1] = ymax;
  }
	
  public void move(float x, float y){
		
    //every point is offset by the difference between the new location
    //and the first vertex

    //take the offset of the senond value from the first value for x 
    float sx = x - pgon[0][0];
    //take the offset of the senond value from the first value for y 
    float sy = y - pgon[0][1];
		
    for(int i = 0; i < numverts; i++){
      pgon[i][0] += sx;
      pgon[i][1] += sy;
    }
		
  }
	
  public void update(float xmax, float ymax){
    //keep one slot free for the terminator written by close()
    if(numverts >= MAXVERTS - 1) return;
    //update x range 
    if(this.xmax <= xmax)
      this.xmax = xmax;
    else if(xmax <=xmin) xmin = xmax;
		
    //update y range 
    if(this.ymax <= ymax) this.ymax = ymax;
    else if(ymin >= ymax)ymin = ymax;
		
    //update the image height and width 
    width = Math.abs(this.xmax - xmin);
    height = Math.abs(this.ymax - ymin);

    pgon[numverts][0] = xmax;
    pgon[numverts++][1] = ymax;

  }
	
  // Return TRUE if the point (px,py) lies inside the polygon, using a
  // crossings test: a ray is cast from the point in +x direction and the
  // polygon edges it crosses are counted.
  public boolean isHot(float px, float py)
  {
    int count = 0;
    // y of the start vertex of the current edge, beginning with the closing edge
    double ty = pgon[numverts-1][1];

    // closing edge from the last vertex to the first
    if ((ty >= py) != (pgon[0][1] >= py))
    {
      boolean xflag = pgon[numverts-1][0] >= px;
      if (xflag == (pgon[0][0] >= px)) {
        // X dividers NOT between these verts 
        if (xflag) count++;
      } else if ( pgon[numverts-1][0] - (ty - py) * (pgon[0][0] - pgon[numverts-1][0]) /
                  (pgon[0][1] - ty) >= px )
        count++;
    }

    // the edges from vertex 0 on start at vertex 0's side
    ty = pgon[0][1];
    for (int j = 1; j < numverts; j++)
    {
      // skip the vertices that stay on the same side of the ray
      if (ty >= py) {
        for (; j < numverts && pgon[j][1] >= py; j++) {}
      } else {
        for (; j < numverts && pgon[j][1] < py; j++) {}
      }
      if (j >= numverts) break;

      boolean xflag = pgon[j-1][0] >= px;
      if (xflag == (pgon[j][0] >= px)) {
        if (xflag) count++;
      } else if ( pgon[j-1][0] - (pgon[j-1][1] - py) * (pgon[j][0] - pgon[j-1][0]) /
                  (pgon[j][1] - pgon[j-1][1]) >= px )
        count++;

      ty = pgon[j][1];
    }
    
    // odd number of crossings means point is inside polygon 
    return (count & 1) > 0;
	
  }
	
  public void close(){
    pgon[numverts][0] = -1.0f;
    pgon[numverts][1] = -1.0f;
  }
	
  public void paint(Graphics g){
    if(numverts <= 1) return;
		
    if(isSelected())
      g.setColor(Color.green);
    else g.setColor(Color.red);

    if(this.isHighlighted()){
      for(int i=1; i<numverts; i++){
        int[] p1 = canvas.convert(pgon[i-1][0], pgon[i-1][1]);
        int[] p2 = canvas.convert(pgon[i][0], pgon[i][1]);
        g.drawLine(p2[0], p2[1], p1[0], p1[1]);
      }
    }
  }
  public String getCoordString(){
    String coordString = "(";
    for(int i = 0; i < numverts; i++){
 		
      if(i != 0)
        coordString = coordString + ", ";
      coordString = coordString + pgon[i][0] + ", " + pgon[i][1];
    }
    return coordString + ")";
  }
	
  public void readCoords(String str){
    str = str.substring(str.indexOf("(")+1, str.indexOf(")"));
    StringTokenizer st = new StringTokenizer(str,",");
    while(st.hasMoreTokens()){
      try{
        float coor1 = new Float(st.nextToken().trim()).floatValue();
        float coor2 = new Float(st.nextToken().trim()).floatValue();
        if(numverts == 0)
          initSpot(coor1,coor2);
        else update(coor1,coor2);
      }catch(Exception e){
        break;
      }
    }
  }
	
  public void setSpot(int i, SelreLia spot){
    headsup_spot = spot;
  }

  public void setXMax(float x){this.xx = x;}

  public void setYMax(float y){this.yy = y;}

  public float getXMax(){return this.xx;}

  public float getYMax(){return this.yy;}

  public void updateGrid(int a, int b, int c, int d){
    if(conversion != null)
      conversion.setBounds(a,b,c,d);
  }
  public void setGrid(Grid grid){this.conversion = grid;}

  public void Click(float xx, float yy, URL codeBase){
    try{

      if(this.x > this.xx || (xx >= this.x && xx <= this.xx) || yy <= this.yy || yy < this.y){
        return;
      }

    }catch (Exception e){ return;}		
  }

  public void notifyListenersOfHighlight(){
    //You may be able to check against an if the InfoDesk is there to speed up 
    //things.  However, people may lie about that so I just have a default 
    //method
    if(headsup_spot != null)
      headsup_spot.highlight();
	
    if(text_listener != null)
      text_listener.updateText(this.text);
		
  }
	
  public void highlight(){
    super.highlight();
    notifyListenersOfHighlight();
  }
	
  public void dehighlight(){
    super.dehighlight();
    if(text_listener != null){
      text_listener.clear();
    }
  }
}
