/*
 * Keeps a fixed-size array of data points, maps them through a Grid to screen coordinates, and
 * draws them as a chain of cubic curves with a cursor marker. Points arrive by index through
 * updateCursorPoint, which works in three modes. BUILD appends a point whose y is the plot value.
 * EDIT moves the cursor and, when moving rightward, overwrites the nearest point's y. VIEW only
 * moves the cursor onto stored points. Filling the array switches BUILD to EDIT, and conclude
 * switches to VIEW. The capacity MAX_POINTS is static, so resetPoints(int) and initialize change
 * it for every instance.
 */
package galvodor;

import zalveria.Grid;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Graph2D plots a series of points on a Grid as a smoothed curve
 * and tracks a cursor point along it.
 */
public class Graph2D {
    /**
     * Static and shared: resizing one graph changes the size of arrays created later by any graph.
     */
    public static int MAX_POINTS = 200;
    private  Point2D.Double [  ] point =   new Point2D.Double[MAX_POINTS];
    private  GeneralPath generalPath = null;
    private Grid grid = null;
    private Paint drawPaint=Color.green;
    static int index = 0;
    protected BasicStroke stroke = new BasicStroke(3.0f,
    BasicStroke.CAP_ROUND,
    BasicStroke.JOIN_MITER);
    private Point2D.Double currentPoint = null;
    private Point2D.Double cursorPoint = null;
    private Graph2DControlPort gcp = null;
    /**
     * Match tolerance for getClosestPointOnX. A point matches if its x lies within a tenth of this
     * value, i.e. plus or minus 0.1 by default.
     */
    private double minimumDistance = 1;
    /**
     * y given to the next built point or edited point. It is set through setPlotValue.
     */
    private double value = 0;
    private boolean editValue = false;
    private Point2D.Double previousPoint = null;
    public static int BUILD = 0;
    public static int EDIT = 1;
    public static int VIEW = 2;
    private int mode = BUILD;
    /**
     * Next slot written in BUILD mode. When it reaches MAX_POINTS the mode becomes EDIT.
     */
    private int buildIndex = 0;
    private String graphName = null;
    public Graph2D( ){
        grid = new Grid(0,0, 200,50);
        gcp= new Graph2DControlPort(this);
    }
    public void setGraphName(String _name){       
        graphName = _name;       
    }
    public String getGraphName(){  
        return graphName;    
    }
    /**
     * The grid fills the area. The control port is a centred strip one tenth of the width, at full
     * height. Example: w=400 gives a 40-pixel port at x=180.
     */
    public void setBounds(int x, int y, int w, int h){
        if ( grid != null ){
            grid.setBounds(0,0,w,h);
            grid.rescale();
        }
        if ( gcp != null ){
            int swidth = (int)((double)w*.10);
            int cX = (w-swidth)/2;
            gcp.setBounds(cX,0,swidth,h);
        }
    }
    /**
     * Discards all points. Capacity becomes the grid's xmax truncated to an int, and the cursor is
     * placed at the grid's centre.
     */
    public void initialize(){
        // set the number of plot points
        // follow the index
        MAX_POINTS = (int)grid.getxmax();
        int minimumIndexDistance = 1;
        minimumDistance = minimumIndexDistance;
        point =   new Point2D.Double[MAX_POINTS];
        cursorPoint  = new Point2D.Double(( grid.getxmax()+grid.getxmin())/2.0,
        ((grid.getymax()+grid.getymin( ))/2.0) );
    }
    public Graph2DControlPort getGraph2DControlPort(){
        return gcp;
    }
    public void setymin(double _value ){
        grid.setymin( _value  );
        grid.rescale();
    }
    public void setymax(double _value  ){
        grid.setymax( _value  );
        grid.rescale();
    }
    public void setxmin(double _value  ){
        grid.setxmin( _value  );
        grid.rescale();
    }
    public void setxmax(double _value  ){
        grid.setxmax( _value  );
        grid.rescale();
    }
    public void addPoint( int _index,   double _x, double _y ){
        // Indices at or past the array length are ignored. A negative index throws
        // ArrayIndexOutOfBoundsException.
        if ( point == null ) return;        
        if ( _index  < point.length )
            point[_index  ] = new Point2D.Double( _x , _y );
        
    }
    public Point2D.Double  [] getPoints(){ return point; }
    /** 
     *@return the Ymin of the data set
     */  public double getymin(  ){ return grid.getymin(); }
    /** 
     *@return the Ymax of the data set
     */  
    public double getymax(){ return grid.getymax(); }
    /** 
     *@return the Xmax or length of the data set
     */  
    
    public double getxmax(  ){ return grid.getxmax(); }
    /** 
     *@return the Xmin offset of the data set
     */
    
    public double getxmin( ){ return grid.getxmin();  }
    
    public void setEditValue( boolean _value ){
        editValue = _value;
        
    }
    /**
     * Scans from slot 0 and returns the first non-null point whose x is within minimumDistance/10
     * of _x, or null if none matches. Because the stored point itself is returned, callers that
     * change it edit the data in place.
     */
    public Point2D.Double getClosestPointOnX(int _x){
        double diff = minimumDistance/10.0;
        
        double differenceBetween = diff;
        double requestedX = _x;
        Point2D.Double foundPoint = null;
        // if it doesn't exist, don't continue
        if ( point.length <= 0) return null;
        // go through and find the point
        for(int i=0; i<point.length; ++i){       
            if ( point[i] == null ) continue;
            double _pointX = point[i].getX();
            double _uR = _pointX + differenceBetween;
            double _lR = _pointX - differenceBetween;
            if ( (_uR >= requestedX) && (_lR <= requestedX) ){
                return point[i];
            }              
        }
        return foundPoint;
    }
    /**
     * Converts a screen position to data coordinates and reuses the same currentPoint object after
     * the first call.
     */
    public void updateCurrentPoint(int _screenX, int _screenY){
        double dataX = grid.Xwc(_screenX);
        double dataY = grid.Ywc(_screenY);
        if ( currentPoint == null )
            currentPoint = new Point2D.Double(dataX, dataY);
        else {
            currentPoint.x = dataX;
            currentPoint.y = dataY;
        }
        
    }
    /**
     * Clears every point, restarts building at slot 0, sets the grid's xmax to the capacity and
     * centres the cursor. Example: capacity 102 with xmin 0 puts the cursor at x 51.
     */
    public void resetPoints(){
        point = new Point2D.Double[MAX_POINTS];
        buildIndex = 0;
        mode = BUILD;
        grid.setxmax(MAX_POINTS);
        cursorPoint  = new Point2D.Double(( grid.getxmax()+grid.getxmin())/2.0,
        (grid.getymax()+grid.getymin( ))/2.0 );
        
    }
    public void resetPoints(int _maxPoints){
        MAX_POINTS = _maxPoints;
        this.resetPoints();
    }
    public void setMode(int _value){
        mode = _value;
    }
    public void conclude(String _value){
        mode = VIEW;
    }
    public void updateCursorPoint(int _index){
        // if in view mode, set the current point and set the cursor
        // else, adjust the cursor point
        if ( mode == BUILD ){
            // In BUILD mode, index 0 restarts the build. An index below the previous point's x
            // rewinds buildIndex to the nearest stored point, so stepping backwards overwrites the
            // points from there on.
            double xValue =  (double)_index;
            
            double yValue = value;
            if ( _index  == 0 ){
                this.resetPoints();   
            }
            else {
                if ( previousPoint != null && previousPoint.x > xValue ){
                    buildIndex = this.resetBuildIndex(_index);
                }
            }
            // Writes the point, then advances. Example: with capacity 3, indices 0, 1 and 2 fill
            // slots 0 to 2, buildIndex reaches 3 and the mode becomes EDIT.
            point[buildIndex++] = new Point2D.Double(xValue,yValue);
            if ( buildIndex == MAX_POINTS ){
                mode = EDIT;
            }
            previousPoint = new Point2D.Double(xValue, yValue);
            // Needs a cursor point, which resetPoints or initialize creates.
            cursorPoint.x = xValue;
            cursorPoint.y = yValue;
            return;
        }
        else if ( mode == EDIT ){
            // if buildIndex != MAX_POINTS, set mode = BUILD and return
            if ( buildIndex != MAX_POINTS ){
                mode = BUILD;
                return;
            }
            // look for point on Value
            Point2D.Double closestP = this.getClosestPointOnX(_index);
            if ( closestP == null ) return;
            
            // if found is closer to cursor than allowed display
            cursorPoint.x = _index;
            cursorPoint.y = value;
            // check to see where cursor point to point is
            if ( previousPoint != null &&
            previousPoint.x < closestP.x ){
                editValue = true;
            }
            else {
                editValue = false;
            }
            // if higher than goal point, adjust goal point
            if ( editValue ){
                closestP.y = value;
            }
            
            
            // previousPoint becomes the stored point object itself, not a copy.
            previousPoint = closestP;
        }
        else {
            // In VIEW mode the cursor jumps to the index at the height of the matched point.
            // previousPoint takes the old cursor position, and nothing happens if no point
            // matches.
            Point2D.Double closestP = this.getClosestPointOnX(_index);
            
            if ( closestP == null ) return;
            if ( cursorPoint == null ){
                cursorPoint = new Point2D.Double(_index,
                closestP.getY());
            }
            if ( previousPoint == null ){
                previousPoint = new Point2D.Double(_index,
                closestP.getY());
            }
            else {
                previousPoint.x = cursorPoint.getX();
                previousPoint.y = cursorPoint.getY();
            }
            // set cursor to same height
            cursorPoint.x = _index;
            cursorPoint.y = closestP.getY();
        }
    }
    
    /**
     * Returns the slot of the point at _index. Between two neighbours it returns the nearer one,
     * and past every point it returns the last slot. It reads point[0] and the following slots
     * without null checks.
     */
    private int adjustBuildIndex(double _index){
        // if it doesn't exist, don't continue
        if ( point == null ) return 0;
        if (  point.length <= 0) return 0;
        if ( point[0].getX() >= _index ){
            return 0;
        }
        // go through and find the point left of index
        for(int i=0; i<MAX_POINTS-1; ++i){
            if ( point[i].getX() == _index ){
                return i;
            }
            else if ( point[i].getX() < _index && point[i+1].getX() > _index ){
                if ( Math.abs(point[i].getX() - _index ) < Math.abs(point[i+1].getX() - _index ) )
                    return i;
                else return i+1;
            }
        }
        return MAX_POINTS-1;
    }
    /**
     * Same search as above, but only over slots that have been built. Example: points built at x 0
     * to 9 and _index 4 give slot 4.
     */
    private int resetBuildIndex(double _index){
        // if it doesn't exist, don't continue
        if ( point == null ) return 0;
        if (  point.length <= 0) return 0;
        // An index at or left of the first point restarts the build at slot 0.
        if ( point[0].getX() >= _index ){
            return 0;
        }
        // go through and find the point left of index
        for(int i=0; i<buildIndex; ++i){
            if ( point[i].getX() == _index ){
                return i;
            }
            else if ( point[i].getX() < _index && point[i+1].getX() > _index ){
                if ( Math.abs(point[i].getX() - _index ) < Math.abs(point[i+1].getX() - _index ) )
                                return i;
                else return i+1;
            }
        }
        return MAX_POINTS-1;
    }
    public void setPlotValue(double _value){
        value = _value;
    }
    /**
     * Moves the stored point under the cursor to the data y of the screen position. It does
     * nothing when there is no cursor, no first point, or no point within tolerance.
     */
    public void grabCursor(int _screenY){
        if ( cursorPoint == null ) return;
        if ( point == null ) return;
        if ( point[0] == null ) return;
        
        Point2D.Double p = this.getClosestPointOnX((int)cursorPoint.getX());
        if ( p == null ) return;
        double dataY = grid.Ywc(_screenY);
        p.y = dataY;
        
    }
    synchronized public double getCursorIndexX(  ){
        // Returns -1 when no cursor exists yet. Callers such as zoomTo use the value as a centre.
        if ( this.cursorPoint == null ) return -1;
        grid.rescale();
        return this.cursorPoint.x;
    }
    
    
    public void render(Graphics2D g2 ){
        // With an empty array, only the axes and a 2x2 cursor marker are drawn.
        if ( this.point == null || this.point.length <= 0){
            g2.setBackground(Color.red);
            g2.drawLine(grid.getXi(),  grid.getYi() + grid.getHeight(),
            grid.getXi() + grid.getWidth(),  grid.getYi() + grid.getHeight());
            g2.drawLine( grid.X(grid.getxmin()),  grid.Y(grid.getymin()),
            grid.X(grid.getxmax()), grid.Y(grid.getymin()));
            // draw cursor
            if ( this.cursorPoint != null ){
                int cursorX = grid.X(cursorPoint.getX());
                int cursorY = grid.Y(cursorPoint.getY());
                g2.setColor(Color.white);
                Rectangle r = new Rectangle();
                r.setRect(cursorX-1,  cursorY-1, 2,2);
                g2.draw(r);
            }
            return;
        }
               
        // render timeSerie points
        drawLabels(g2);
        Point2D.Double[] p = point;
        // if there are points to render, create a connected line
        // using controll points on (x1,y1),(x2,y2) that are extensions of (x0,y0)
        if (p == null || p.length <= 0 ) return;
        int p_length = p.length;
        // set current point
        if ( p == null || p.length <= 0 ) return;
        // At least two points are needed, because the curve starts between the first two.
        if ( p[1] == null ) return;
        // When the last slot is empty the array is only partly built, so only the first buildIndex
        // points are drawn, with 2x2 markers.
        if (p[p.length-1] == null ){
            float x0 = grid.X(p[1].getX());
            float y0 = grid.Y(p[1].getY());
            float buttonX = grid.X(p[0].getX());
            float buttonY = grid.Y(p[0].getY());
            // Each segment runs from one midpoint to the next, with control points pulled toward
            // the point between them, so the line bends toward each point without passing through
            // it. Example: screen points (0,0), (10,10), (20,0) give a segment from (5,5) to
            // (15,5) with controls (7.5,7.5) and (12.5,7.5).
            float cpx2 = (x0+buttonX)/2.0f;
            float cpy2 = (y0+buttonY)/2.0f;
            generalPath = new GeneralPath(GeneralPath.WIND_NON_ZERO  );
            generalPath.moveTo(cpx2, cpy2);
            for(int i=0; i<=(buildIndex-1); ++i){
                if ( p[i] == null ){
                    return;
                }
                float x1 = (cpx2+buttonX)/2.0f;
                float y1 = (cpy2+buttonY)/2.0f;
                float ox = buttonX;
                float oy = buttonY;
                if ( i < buildIndex )  {
                    buttonX = grid.X(p[i].getX());
                    buttonY = grid.Y(p[i].getY());
                }
                else {
                    buttonX = grid.X(p[0].getX());
                    buttonY = grid.Y(p[0].getY());
                }
                cpx2 = (buttonX+ox)/2.0f;
                cpy2 = (buttonY+oy)/2.0f;
                float cp2x2 = (ox+cpx2)/2.0f;
                float cp2y2 = (oy+cpy2)/2.0f;
                generalPath.curveTo(x1 , y1, cp2x2,
                cp2y2,  cpx2,  cpy2);
                // draw one square node point at current x2,y2
                Rectangle r = new Rectangle();
                r.setRect(buttonX-1,  buttonY-1, 2,2);
                try{
                    g2.draw(r);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
            gcp.render(g2);
            g2.setPaint(drawPaint);
            g2.draw(generalPath);
            return;
        }
        
        //creates a line graph
        //set the line
        
        float x0 = grid.X(p[1].getX());
        float y0 = grid.Y(p[1].getY());
        
        float buttonX = grid.X(p[0].getX());
        float buttonY = grid.Y(p[0].getY());
        float cpx2 = (x0+buttonX)/2.0f;
        float cpy2 = (y0+buttonY)/2.0f;
        generalPath = new GeneralPath(GeneralPath.WIND_NON_ZERO  );
        generalPath.moveTo(cpx2, cpy2);
        for(int i=0; i<=p.length-1; ++i){
            float x1 = (cpx2+buttonX)/2.0f;
            float y1 = (cpy2+buttonY)/2.0f;
            float ox = buttonX;
            float oy = buttonY;
            if ( i < p.length )  {
                buttonX = grid.X(p[i].getX());
                buttonY = grid.Y(p[i].getY());
            }
            else {
                buttonX = grid.X(p[0].getX());
                buttonY = grid.Y(p[0].getY());
            }
            cpx2 = (buttonX+ox)/2.0f;
            cpy2 = (buttonY+oy)/2.0f;
            float cp2x2 = (ox+cpx2)/2.0f;
            float cp2y2 = (oy+cpy2)/2.0f;
            generalPath.curveTo(x1 , y1, cp2x2,
            cp2y2,  cpx2,  cpy2);
            // draw one square node point at current x2,y2
            Rectangle r = new Rectangle();
            r.setRect(buttonX-5,  buttonY-5, 10,10);
            try{
                g2.draw(r);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        
        gcp.render(g2);
        g2.setPaint(drawPaint);
        g2.draw(generalPath);
        
        g2.setBackground(Color.black);
          g2.drawLine(grid.getXi(),  grid.getYi() + grid.getHeight(),
            grid.getXi() + grid.getWidth(),  grid.getYi() + grid.getHeight());
          g2.drawLine( grid.X(grid.getxmin()),  grid.Y(grid.getymin()),
            grid.X(grid.getxmax()), grid.Y(grid.getymin()));
            // draw cursor
            if ( this.cursorPoint != null ){
                int cursorX = grid.X(cursorPoint.getX());
                int cursorY = grid.Y(cursorPoint.getY());
                g2.setColor(Color.white);
                Rectangle r = new Rectangle();
                r.setRect(cursorX-5,  cursorY-5, 10,10);
                g2.draw(r);
            }
        
    }
    /**
     * Writes ymax and ymin 10 pixels left of the x origin, 4 pixels above the top line and 4 below
     * the bottom line.
     */
    public void drawLabels(Graphics2D g2){
        g2.setColor(Color.white);
        g2.drawString( " " + grid.getymax(),
        grid.X(grid.getxmin())-10,   grid.Y(grid.getymax())-4);
        g2.drawString( " " + grid.getymin(),
        grid.X(grid.getxmin())-10,  grid.Y(grid.getymin())+4);
       
    }
    /**
     * Fills every slot with x equal to its slot number and a random y in [10, 20).
     */
    private void init(){
        // create an index of MAX_POINTS points filled with value 10 + 10*Math.random( )
        for(int i=0; i<MAX_POINTS; ++i){
            point[i] =
            new Point2D.Double( i,  10+ (10*Math.random() ));
            
        }
    }
}
