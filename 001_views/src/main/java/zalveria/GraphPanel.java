/*
 * Panel that draws its Graph through an offscreen image: setBounds rebuilds the image at the new
 * size and passes the bounds on to the graph, and paint fills the buffer black, lets the graph
 * paint into it, then copies it to the screen.
 */
package zalveria;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * ZalveRia Panel
 */

public class GraphPanel extends Panel {

  Graph graph;
  Image im;
  Graphics off;

  public GraphPanel(Graph graph) {
    this.graph = graph;
    this.addMouseListener(new GraphPanelMouseListener());
  }



  public void setBounds(int x,int y,int width, int height) {
    super.setBounds(x,y,width,height);
    Dimension size = getSize();
    // createImage returns null while the panel is not displayable, so getGraphics then throws and
    // off becomes null, which makes paint draw only a message.
    try {
      im= createImage(size.width,size.height);
      off=im.getGraphics();
    }
    catch(Exception e)  { off=null; }
    this.graph.setBounds(x,y,width,height);
  }

  public void paint(Graphics g) {
   if (off==null) {
   	g.drawString("NO DOUBLE BUFFERING SO I'M NOT GOING TO PAINT",0,0);
   	return;
   }
   off.setColor(Color.black);
   off.fill3DRect(0,0,this.getSize().width,this.getSize().height,true);
   graph.paint(off);
   g.drawImage(im,0,0,this);
  }


	 public void update(Graphics g)
	 {
	    paint(g);
	}

class GraphPanelMouseListener implements MouseListener {
 public void mousePressed(MouseEvent e) {
     GraphPanel.this.repaint();
 }
 public void mouseReleased(MouseEvent e) {}
 public void mouseEntered(MouseEvent e) {}
 public void mouseExited(MouseEvent e) {}
 public void mouseClicked(MouseEvent e) {}
}


 }
