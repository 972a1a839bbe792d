/*
 * Demo applet that fills a CompositGraph with three bar graphs and four points, shows it in a
 * double-buffered GraphPanel and animates it from a background thread. start creates the thread;
 * run raises each point's y by one every 100 ms and repaints until stop clears the thread field.
 */
package zalveria;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

public class GraphApplet extends Applet implements Runnable {

  GraphPanel graphPanel;
  Thread plottertest;
  CompositGraph comp;

  public void init()
  {
    super.init();
    BarGraph g = new BarGraph("1");
    g.setMaxPoints(2);
    comp = new CompositGraph(3,this.getSize());
    BarGraph g1 = new BarGraph("2");
    g1.setMaxPoints(1);
    comp.addGraph(g);
    comp.addGraph(g1);
    comp.plot(0.0,10.0);
    comp.plot(1.0,1.0);
    comp.plot(0.0,200.0);
    comp.addGraph(new BarGraph("3"));
    comp.plot(0.0,500.0);
	graphPanel= new GraphPanel(comp);
    graphPanel.setSize(444,399);
    setLayout(new BorderLayout());
    add("Center",graphPanel);
    this.addNotify();
    this.resize(444,399);
}


  public void run(){
   System.out.println(" Thread");
   int i = 0;
   // The loop ends once stop sets plottertest to null; interrupt only cuts the sleep short, and
   // the swallowed exception lets the loop re-check the field.
   while(plottertest == Thread.currentThread())
   {
    comp.editPoint(0,0.0,i);
    comp.editPoint(1,1.0,i+10);
    comp.editPoint(2,0.0,i+40);
    comp.editPoint(3,0.0,i+89);

    System.out.println(" i " + i);
    try{ this.plottertest.sleep(100); }
    catch(InterruptedException e){ }
    i++;
    this.repaint();
    }
  }

  public void start() {
    plottertest = new Thread(this);
    plottertest.start();
  }

  public void stop() {
      if (plottertest!=null && plottertest.isAlive())
        plottertest.interrupt();
      plottertest = null;
      }


    public void paint(java.awt.Graphics g)
    {
       graphPanel.repaint();
    }


    public void update(java.awt.Graphics g)
    {
      paint(g);
    }


}
