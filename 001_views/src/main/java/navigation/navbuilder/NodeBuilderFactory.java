package navigation.navbuilder;

import imap.SelreLia;

import java.awt.Graphics;
import java.util.EventObject;

import navigation.nav.ImageNodeSpot;
import navigation.nav.NodeNavView;

import views.GraphicsContext;
import views.View;

import viewtools.im.InteractiveBuilderFactory;

/** this factory builds nodes and sets their associated imagenodespot attributes
 */

public class NodeBuilderFactory implements InteractiveBuilderFactory
{
  private  NodeNavView view = null;

  private static int index = 0;

  public NodeBuilderFactory()
  {
    index ++;
  }

  public NodeBuilderFactory(NodeNavView view2)
  {
    index++;
    setCurrentNodeNavView(view2);
  }

  public void initialize(Object initializer)
  {
    // nothing done here, since we are generating nodes
  }

  public void setCurrentNodeNavView(NodeNavView view2)
  {
    view = view2;

  }

  public void display(Graphics g, GraphicsContext graphics_context)
  {
   
    if(view != null)
      view.display(g,graphics_context);

  }


  public void commit(Object commiter)
  {
  }


  public void addNode(SelreLia s)
  {
    
  }

  public void removeNode(SelreLia s)
  {
  }

  /**
    * The mouse button is down, that is, notify this of an pressed mouse button
    * @param x if the tool needs x, y, it can get it via this method
    * @param y if the tool needs x, y, it can get it via this method
    */
  public void updateDown(int x, int y)
  {

    if(view == null)
    {
      return;
    }
    SelreLia node = createNode(x,y);

    view.setTransparent(false);

    if(node != null && view != null)
    {
      view.getImageMap().addSelreLia(node);
    }
    view.getImageMap().showMap();
    view.repaint();
    

  }

  private SelreLia createNode(int x, int y)
  {

    ImageNodeSpot spot2  = new ImageNodeSpot( view.getParentComponent(), view.getImage());
    System.out.println(" UPDATE DOWN x = " + x + " and y : " + y);
    spot2.initSpot(x,y);
    spot2.setDimension(10,10);

    return spot2;



  }

   /** That is, notify this of an released mouse button
    * @param x if the tool needs x, y, it can get it via this method
    * @param y if the tool needs x, y, it can get it via this method
    */
  public void updateUp(int x, int y)
  {
  }


  /**
    * That is, notify this of mouse moved while no button is pressed
    * @param x if the tool needs x, y, it can get it via this method
    * @param y if the tool needs x, y, it can get it via this method
    */
  public void updateMotion(int x, int y)
  {


  }


  /**
    * That is, notify this of mouse moved while button is pressed
    * @param x if the tool needs x, y, it can get it via this method
    * @param y if the tool needs x, y, it can get it via this method
    */
  public void updateDrag(int x, int y)
  {

}

  /**
    * Routes a key to the Builder. The intent is to call this routine only
    * when this tool is active, so whatever tool key the Builder cares about
    * should be in this.
    */
  public void updateKeyDown(EventObject e, int keyCode)
  {

    // keys are ignored
  }

  public void setView(View view2)
  {
    if(view2 instanceof NodeNavView)
    {
      setCurrentNodeNavView((NodeNavView)view2);
    }
  }

  public void setAction(String action)
  {
    System.out.println( " action : " + action );
  }

}
