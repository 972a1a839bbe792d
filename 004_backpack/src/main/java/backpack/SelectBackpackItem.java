package backpack;

import anima.AnimaView;
import anima.ObjectConfigurationPanel;
import anima.SketchBenchMouseManager;

import zalveria.RealPoint;

import imap.Link;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JMenuItem;
import javax.swing.JPanel;

import util.Message;

/**
 * We select one of the objects that is in the backpack and, when pressed,
 * connect the link of the selected item.
 */
public class SelectBackpackItem extends MouseAdapter implements MouseMotionListener,SketchBenchMouseManager {
	
	private BackPackSpriteBench bench=null;
	private ObjectConfigurationPanel configPanel=null;
	private RealPoint prevPoint=new RealPoint(0,0);
	/**
	 * The selected object will change if the mouse moveed..
	 */
	private AnimaView selectedObject=null;
	public SelectBackpackItem(BackPackSpriteBench spr){
		bench=spr;
		configPanel=null;
	}
	
	/**
	 * Apply an action based on a mouse pressed event.
	 */
	public void mousePressed(MouseEvent e){
		if(selectedObject!=null){
			AnimaViewAdapterBackPackItem bpi=bench.getBackPackItem(selectedObject);
			try{
				Link l=(bpi!=null)?bpi.getLinkObject():null;
				if(l!=null)
					l.connect("");
				else{
					Log.out(" the link object is null for the action string : "+(bpi!=null?bpi.getLink():null));
				}
			}
			catch(Exception exception){
				Log.out(" the link connect failed : "+exception);
			}
			if(bpi!=null)
				bench.itemSelected(bpi);
		}
	}

	/**
	 * For mouse released actions, we don't need to do anything...
	 */
	public void mouseReleased(MouseEvent e){}

	public void mouseDragged(MouseEvent e){}

	/**
	 * Highlights the visible object under the mouse.
	 */
	public void mouseMoved(MouseEvent e){
		if(selectedObject!=null)
			selectedObject.setHighlight(false);
		AnimaView av=bench.getObject(e.getX(),e.getY());
		if(av!=null && av.getAlpha()<=0.f)
			return;
		if(av==null && selectedObject!=null)
			selectedObject.setHighlight(false);
		if(av!=selectedObject)
			bench.selectAllObjects(false);
		// IF the selected object is null, and the new selected object
		// is not null then we need to select it.
		if(av!=null){
			selectedObject=av;
			selectedObject.setHighlight(true);
			if(Message.getDisplayMessage()){
				AnimaViewAdapterBackPackItem bpi=
					bench.getBackPackItem(selectedObject);
				if(bpi!=null){
					Link l=bpi.getLinkObject();
					if(l!=null)
						Message.setLinkMessage(l.toString());
				}
			}
		}
		else{
			selectedObject=null;
		}
	}

	/**
	 * Returns the name of this mouse manager.
	 */
	public String getName(){
		return "Select Object";
	}

	public void display(Graphics g){}

	/**
	 * Returns no settings for this particular object.
	 */
	public JMenuItem[] getActionOptions(){
		return null;
	}

	/**
	 * Returns no parameter panel.
	 */
	public JPanel getActionOptionParamPanel(){
		return null;
	}

	/**
	 * Returns the name.
	 */
	public String toString(){
		return getName();
	}
}
