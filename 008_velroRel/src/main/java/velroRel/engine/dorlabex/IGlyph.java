package velroRel.engine.dorlabex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
   IGlyph is a Glyph that knows how to paint an
   Image. This Glyph supports Images in the
   screen coordinates, other such Glyph inheritors
   can be made to work in other coordinate systems.
*/
public
class IGlyph	extends Glyph {

    /**
       Represents the Image to be drawn.
    */
    private Image image;

    public IGlyph(
		Image _image,
		JComponent _iobserver){
	super(_iobserver);
	//this is only when you expect the image
	//already in hand...
	image = _image;
    }//end IGlyph

    public Dimension size(){
	JComponent iobserver = getParentComponent();
	int w = image.getWidth(iobserver);
	int h = image.getHeight(iobserver);
	return new Dimension(w,h);
    }//end IGlyph.size

    public
    void addImage(Image _image){
	image=_image;	
    }//end addImage

    public void paint(Graphics g,int x,int y){
	//get image observer
	JComponent iobserver = getParentComponent();
	g.drawImage(image,x,y,iobserver);
    }//end IGlyph.paint

    public void paint(Graphics g,int index,int x,int y){
	g.setColor(new Color(index));
	paint(g,x,y);
    }//end paint

}//end IGlyph
