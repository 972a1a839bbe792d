/*
 * Holds one element's data and draws its symbol centred in a grid cell of the table it is attached
 * to. An atom is linked through attach to the main table or to the lanthanide/actinide block.
 * paint prefers the block's grid when that link is set, so at least one link must exist before
 * painting. The select flag paints the symbol white instead of the atom's color.
 */
package atoms;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;

import javax.swing.JPanel;

public class Atom
{
	public int number;
	public String symbol;
	public String name;

	public double weight;
	JPanel info;
    Periodic_Table pt;// attach to periodic table to get rid of row/col const.
    lantactinides la;
    public double bp;//boiling point
    public double mp;//melting point

    double density,heatVapor,heatFusion;
    double specificHeat,rad;
    Color color;// value of the color for this atom
    public boolean select; // selected or not

    /**
     * Only this constructor sets the color; the Periodic_Table form leaves it null until setColor
     * is called.
     */
    public Atom() {
	color=Color.white;
	select=false;
    }
    public Atom(Periodic_Table p) {pt=p;select=false;}
    
    /**
     * Returns this so selection can be chained onto a lookup.
     */
    public Atom select() {select=true;return(this);}
    public void deselect() {select=false;}
    public String toString() {return(name);}
    public double getBoilingPt() {return(bp);}
    public int getNumber() {return(number);}
    public double getDensity() {return(density);}
    public double getHeatFusion() {return(heatFusion);}
    public double getRadius() {return(rad);}
    public double getWeight() {return(weight);}
    public String getSymbol() {return(symbol);}
    public double getHeatCapacity() {return(specificHeat);} 
	
	public void setColor(Color newColor)	{
		color=newColor;
	}
    public Color getColor() {return color;}// color of element
    
    public static final Font DEFAULT_FONT =new Font("TimesRoman",Font.BOLD,16);
	public static final Font SUBSCRIPT_FONT= new Font("TimesRoman",Font.PLAIN,9);
    public void attach(Periodic_Table p) {pt=p;}
    public void attach(lantactinides l) {la=l;}
	
    /**
     * Opens an empty 200 by 200 window titled DATA; no element data is put in the panel.
     */
    public void displayInfo() {
	info = new JPanel();
	Frame blarg= new Frame("DATA");
	blarg.resize(200,200);
	blarg.add(info);
	blarg.show();
    }
    
    public void paint(Graphics g,int x,int y,int k)  {
        if (select)
            g.setColor(Color.white);
        else
            g.setColor(color);

        FontMetrics f=g.getFontMetrics();
        int hack=f.stringWidth(""+number);
		// lanthanide/actinide atoms use their own grid size
		if (la!=null)  {
			// Centres horizontally, then shifts up and left by k; e.g. x=0, gridWidth 40, symbol
			// width 10, k=2 gives 0+20-2-5=13.
			g.drawString(symbol,x+la.gridWidth/2-k-(f.stringWidth(symbol)/2),y-k+7+la.gridHeight/2);
		}else {
			g.drawString(symbol,x+pt.gridWidth/2-k-(f.stringWidth(symbol)/2),y-k+7+pt.gridHeight/2);
		}
	}
}
