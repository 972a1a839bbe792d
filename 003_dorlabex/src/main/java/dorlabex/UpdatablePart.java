package dorlabex;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Graphics;

import simcontrol.Updatable;

/**
 * This interface describes the commonalities of parts that can render themselves
 * on to a graphics object or a cartesian graph. The classes which implement
 * this interface provide the rendering.
 * Such an object is managed (hence, updated) by 
 * an updater object, typically a simulator or engine object.
 */
public interface UpdatablePart extends  Updatable{
	/**
	   * Implement this method if you intend to put this object 
	   * on to a graphical buffer.
	   * The extent of this object's location is assumed to be
	   * maintained
	   * for it by the class that implements the interface
	   */
	public void paint(Graphics gr, double theta);
	
	/**
	   * Implement this method if you intend to put this object 
	   * on to a graph.
	   */
	public void paint(Graph grp, Graphics gr, double theta);
  
	/**
	   * paint the object over the selreLia specified. This type
	   * of painting is useful to display links
	   */
	public void paint(SelreLia spot, Graphics gr, double theta);
	
	/**
	   * provide a sub Updatable part. The particular part 
	   * returned is determined by the int and the actual object is specific
	   * to the implementing object. It is used to pick the part
	   * that a link is made to.
	   */
	public UpdatablePart getUpdatablePart(int u);

	/** observe the entity for general purposes */
	public float observe(int what);
}
