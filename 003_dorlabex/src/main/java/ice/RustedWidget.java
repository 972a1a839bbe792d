/*
 * Gray BorderLayout panel that can wrap a component in its center and keep an optional Grid
 * matched to its bounds. The two paint helpers draw at once through getGraphics: one fills the
 * panel with a color, the other also centers an image. For example, a 100-wide image in a 300-wide
 * panel is drawn at x 100.
 */
package ice;

import zalveria.Grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RustedWidget extends JPanel {

	private Grid grid;

	public RustedWidget(String str) {
		
		setLayout(new BorderLayout());
		setBackground(Color.gray);

	}
	
	public RustedWidget(JComponent cmp, String str) {
		
		this(str);
		
		add("Center",cmp);
	}

	public void setGrid(Grid g) {
		grid = g;
	}

	public void setBounds(int x, int y, int w, int h) {

			super.setBounds(x, y, w, h);
			
			if(grid != null)
				grid.setBounds(x,y,w,h);
	}
	
	public void paint(Color c) {

			Graphics g = getGraphics();

			Dimension dim = size();

			g.setColor(c);

			g.fillRect(0,0,dim.width,dim.height);

			g.dispose();
	}

	public void paint(Color c, Image img) {

			Dimension dim = size();

			Graphics  g = getGraphics();

			int w = img.getWidth(this);

			int h = img.getHeight(this);

			g.setColor(c);

			g.fillRect(0,0,dim.width,dim.height);

			g.drawImage(img,(int)(dim.width/2.0 - w/2.0),(int)(dim.height/2.0 - h/2.0),this);

			g.dispose();
	}


}
