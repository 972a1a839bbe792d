package velroRel.engine.dorlabex;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
   Glyph is an abstraction of a drawable geometrical description.
   Each Glyph can be assigned any shape/size,etc.
   Moreover, every Glyph must know how to paint itself.
*/
public
abstract class Glyph {

    /**
       The component that hosts and observes this Glyph.
    */
    private JComponent iobserver;
    public Glyph(JComponent _iobserver){
	iobserver = _iobserver;
    }//end Glyph ctor
	
    /**
       Subclass must define size().
       */
    public Dimension getSize(){return size();}


    /**
       Inheritors must know how to return the proper size of their
       component.
    */
    abstract public Dimension size();

    /**
       Inheritors must know how to paint themselves.
    */
    abstract public void paint(Graphics _g,int _x,int _y);
    //use this to i.e. paint at particular location. eg; cylinder/piston
    abstract public void paint(Graphics _g,int _index,int _x,int _y);

    /**
       Inheritors must know how to add their own referred
       image.
    */
    abstract public void addImage(Image _image);

    public Graphics getGraphics(){return iobserver.getGraphics();}

    public JComponent getParentComponent(){return iobserver;}
}//end Glyph
