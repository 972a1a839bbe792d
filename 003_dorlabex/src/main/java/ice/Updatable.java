package ice;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Graphics;

/**
 * Updatable is an Interface to classes.
 * Preformesimages observe, update, draw themselves...
 *
 */
public interface Updatable {

    /**
     * method to perform actions that will result in the objects
     * observable/constant slate to change over time
     */
    public void paint( Graphics g, double ysc);

    /**
     * draws entity on graphics context of graph
     */
    public void paint(Graph graph, Graphics g, double ysc);

    /**
     * draws entity on graphics context of SelreLia
     */
    public void paint(SelreLia spot, Graphics g, double ysc);

    /**
     *  Source of the observable calue
     */
    public String type(int property);


    /**
     *  Source of the observable calue
     */
    public String type(String spectrum);
    
    /**
     * sets/returns property of object
     */
    public Updatable getUpdatable(int property);

    public double observe(int property);
        
}
