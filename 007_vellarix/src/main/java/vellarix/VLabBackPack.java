/*
 * Shows a strip titled "Collected Items" that mirrors the backpack view registered with
 * LinkFactory as "mixedReception_BackPack", plus a button that hides the lab through its
 * VisibleManager. load looks the registered view up and passes it to setView. setView copies that
 * view's items and grid into the strip's own BackPackView bb, remembers the source, and scrolls to
 * the row of the first visible item. load runs during construction, on the first paint while the
 * manager reports visible, and whenever the owner calls it.
 */
package vellarix;

import backpack.BackPackView;

import syrodor.widgets.ITitledPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import util.ApplicationContext;

import views.ViewBrowser;

public  class VLabBackPack  extends ITitledPane
{

  /**
   * Filled by a LinkFactory lookup as the object is created, before the constructor body runs;
   * null when nothing of type BackPackView is registered yet.
   */
  private BackPackView mixedReception = lessonBackPack();
  private BackPackView bb = new BackPackView();
  private ViewBrowser container = new ViewBrowser(); 
  private VisibleManager visManager = null;
  /**
   * Cleared after the first load triggered by paintComponent, so painting loads at most once.
   */
  private boolean NOT_LOADED = true;

 /**
  * We  create a button which hides the lab
  */
    public VLabBackPack(VisibleManager _visManager)
   {
     super("Collected Items");
    // the strip's own view registers as the backpack; a lesson's backpack made before it stays the one shown
    if (mixedReception != null) imap.LinkFactory.addConnectableObject("mixedReception_BackPack", mixedReception);
	 setPreferredSize(new Dimension( 500, 75 ));

    visManager = _visManager;

	 ApplicationContext.getImage("leavethelabbutton.gif", "appicons");

	 JPanel top = new JPanel();
	 top.setLayout( new BorderLayout() );
	 top.setBorder( BorderFactory.createEmptyBorder() );
  
	 JButton button = new JButton("Collect More Items");
	 
	  button.addActionListener( new ActionListener()
	  {
         public void  actionPerformed(ActionEvent A)
         {
                visManager.setVisible(false);
         }
       });
          // bb must be the container's view before load runs, since setView fills bb and then
          // repaints container.
          container.setView(bb);
          doLoad( 
     	   new Runnable()
     	     {
                public void  run()
               {
                  load();
		       }
             }
           
           );
          top.add(button, BorderLayout.WEST);
          top.add(container, BorderLayout.CENTER);
          
  	      add(top);
   }


     /**
      * invokeAndWait blocks until the runnable has run on the event thread, so the items are in
      * place before the constructor returns.
      */
     private void  doLoad(Runnable _runnable)
    {
        try
        {
          SwingUtilities.invokeAndWait( _runnable );
        }
        catch(Exception _e)
         {
           _e.printStackTrace();
           util.Log.err("error@doUpdate");
         }
    }
 
        

     //= load the backpack contents the first time it is painted while visible
   public  void  paintComponent(Graphics _g)
  {
     super.paintComponent(_g);
     if (visManager.getVisible())
   	 if (NOT_LOADED) {load(); NOT_LOADED = false;}
  	
  }
  
    
     private static BackPackView lessonBackPack()
    {
    	Object object = imap.LinkFactory.getConnectableObjects().getConnectableObjects("mixedReception_BackPack");
    	return object instanceof BackPackView ? (BackPackView) object : null;
    }

     /**
      * Does nothing when no object is registered under the key or when it is not a views.View.
      */
     public void load()
    {
    	Object object = imap.LinkFactory.getConnectableObjects().
    	                 getConnectableObjects("mixedReception_BackPack");
    	if (object != null)
    	    if (object instanceof views.View) setView( (views.View) object );
      		       		
    }
      
   public  void  setView( views.View _view)
   {
     // Other View types are ignored; bb gets the source's item Vector and grid exactly as their
     // getters return them.
     if (_view instanceof BackPackView)
     {
   	   BackPackView b = (BackPackView) _view;
   	   java.util.Vector items =  b.getBackPackItems();
   	   bb.setBackPackItems(items);
   	   bb.setGrid(b.getGrid());
   	   showRowOf(items, b.getGrid());
   	   container.repaint();
   	   mixedReception = b;
   	
   	}
   	
   }

   //= the lesson's grid is taller than the strip: scroll the strip to the row of the first visible item
   private void  showRowOf(java.util.Vector _items, zalveria.Grid _grid)
   {
     for (int i = 0; i < _items.size(); i++)
     {
       // Only anima-backed items with alpha above zero count; the first such item fixes the row
       // and ends the loop, and with none the scroll position is left alone.
       if (!(_items.elementAt(i) instanceof backpack.AnimaViewAdapterBackPackItem)) continue;
       anima.AnimaView v = ((backpack.AnimaViewAdapterBackPackItem) _items.elementAt(i)).getView();
       if (v.getAlpha() <= 0) continue;
       final java.awt.Point row = new java.awt.Point(0, _grid.Y(v.getAbsoluteLocation().getY()));
       // The scroll is deferred to the event thread and applied only when bb's component sits
       // directly inside a JViewport.
       SwingUtilities.invokeLater(new Runnable() { public void run() {
         if (bb.getComponent().getParent() instanceof javax.swing.JViewport)
           ((javax.swing.JViewport) bb.getComponent().getParent()).setViewPosition(row);
       }});
       return;
     }
   }
     
  

   }// VLabBackpack class
