package zalveria;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A graph that contains a set of graphs; the real points
 * are plotted into them one after the other.
 */
public class CompositGraph extends BarGraph {
    Graph  [] graph;
    int numGraphs = 0;
    int current = 0;
    int index = 0;
    /**
     * Constructor for the CompositGraph.
     *@param length  the number of contained graphs
     *@param dim     the size of the graph
     */
    public CompositGraph (int length, Dimension dim) {
       this(length,dim.width,dim.height);
    }
    /**
     * Constructor for the CompositGraph.
     *@param length  the number of contained graphs
     *@param width
     *@param height
     */
    public CompositGraph (int length, int width, int height) {
        super("Composit Graph", width, height);
        setxmin(0.0d);
        setxmax(length);
        setymin(0.0d);
        setymax(1.0d);
        graph = new BarGraph[length];
    }
    /**
     * when we add a graph to the set we need to set the inset
     */
    public void addGraph(Graph g,int cellxwc, int cellywc) {
        double maxlength = getxmax();
        if(((current+cellxwc))  > maxlength) {
          util.Log.out(" FAILED TO ADD THE GRAPH : ");
          util.Log.out(" current = " + current);
          util.Log.out(" cellWidthWeight = " + cellxwc);
          util.Log.out(" xmax = " + maxlength);
          return;
        }
        graph[current] = g;
        graph[current].setInset(0,0);
        graph[current].setBounds(X(current),Y(getymax()),
                   screenWidth(cellxwc),
                   screenHeight(cellywc));
        current++;
        if(numGraphs >= (int) getxmax())
           numGraphs = (int) getxmax();
        else
           numGraphs = current;
    }
    
    /**
     * Plots the point and passes it on to the current contained graph,
     * moving to the next one when it is full
     */
     public void plot(double x, double y) {
		super.plot(x, y);
		if(index < current) {
		  graph[index].plot((RealPoint)points.lastElement());
		  if(graph[index].isFull())
		    index++;
		}
     }

    /**
     * This is a key implementaion method for graph, we will be using quite abit
     * We will keep this namespace, but use it differently
     */
     public void fitPoint(int n,int x, int y) {
        rescale();
     }
    /**
     * when we add a graph to the set we need to set the inset
     */
    public void addGraph(Graph g) {
      this.addGraph(g,1,1);
    }
    /**
     * This layout method is a little odd, it distributes the cellDimension
     * across the canvas, then it allows each cell to divide he part of hte dimension
     * that belongs to her
     */
    public void setBounds (int x,int y, int width,int height) {
        super.setBounds(x,y,width,height);
        int cellWidth = screenWidth(1.0D);
        double ymax = getymax();
        double ymin = getymin();
        double xmin = getxmin();
        int cellHeight = screenHeight(Math.abs(ymax - ymin));
        util.Log.out(" cellscreenheight = " + cellHeight);
        for(int i = 0; (i < numGraphs);i++)
            graph[i].setBounds(X(xmin)+cellWidth*i, 
                               Y(ymax), 
                               cellWidth, 
                               cellHeight);
    }

    public void paint(Graphics canvasGraphics) {
		  canvasGraphics.setColor(Color.black);
        double xmax = getxmax();
        double ymax = getymax();
        double ymin = getymin();
        double xmin = getxmin();
        int wc = getWidth();
        int hc = getHeight();
        
        this.rescale();
        canvasGraphics.setColor(Color.lightGray);
        canvasGraphics.fillRect(0,0,wc,hc);
        canvasGraphics.setColor(Color.red);
        canvasGraphics.drawLine(X(xmin),Y(ymin),X(xmax),Y(ymax));
        canvasGraphics.setColor(Color.yellow);
        for(int i = 0; (i < numGraphs);i++) {
            graph[i].paint(canvasGraphics);
        }
         canvasGraphics.setColor(Color.yellow);
         canvasGraphics.drawString("xmax "+xmax,(X(xmax)-X(xmax/(double) 100)),Y(ymin));
         canvasGraphics.drawString("xmin "+xmin,(X(xmin)),Y(ymin));        
    }
}
