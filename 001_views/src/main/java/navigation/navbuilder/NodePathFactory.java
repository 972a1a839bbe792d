package navigation.navbuilder;

import imap.SelreLia;

import java.awt.Graphics;
import java.util.EventObject;

import navigation.nav.CircleNodeSpot;
import navigation.nav.HyperPath;
import navigation.nav.IMapNav;
import navigation.nav.NodeNavView;

import views.GraphicsContext;
import views.View;

import viewtools.im.InteractiveBuilderFactory;

public class NodePathFactory implements InteractiveBuilderFactory
{
  private IMapNav imap = null;
  private int highlight_index = 0;
  private int fromIndex = -1;
  private int toIndex = -1;
  private int toNodeIndex = -1;

  private CircleNodeSpot fromNode = null;
  private CircleNodeSpot tempToNode = null;
  private CircleNodeSpot toNode = null;

  private HyperPath path = null;

  private NodeNavView view = null;


  public NodePathFactory()
  {
  }

  public void initialize(Object initializer)
  {
    // no characteristic init stuff to do here
  }

  public void setCurrentNodeNavView(NodeNavView view2)
  {
    view = view2;
    imap = (IMapNav)view.getImageMap();
    }

  public void display(Graphics g, GraphicsContext graphics_context)
  {
  }

  public void commit(Object commiter)
  {
  }





  public void addNode(SelreLia node)
  {

  }

  public void removeNode(SelreLia node)
  {


  }


  // if no start node is selected, start a path from the clicked node
  // otherwise connect the path to the clicked node

  public void updateDown(int x, int y)
  {
    int x2 = x;
    int y2 = y;

    if(imap == null)
    {
      return;
    }

    int i = imap.spotIndex(x2,y2);

    if(i<0 && fromNode != null && path != null) // cancel path creation
    {
      fromNode.dehighlight();
      fromNode.removePath( path ) ;
      imap.removeHyperPath(path);
      view.repaint();
      path = null;
      fromNode = null;
      return;

    }


    if(i >= 0)
    {
      if( fromNode == null ) // start a new path
      {
        fromNode = getNodeFromIMap(i);
        if(fromNode == null)
        {
          return;
        }
        fromIndex = i;
        fromNode.select();

        tempToNode = new CircleNodeSpot();
        tempToNode.initSpot(x2,y2);

        path = new HyperPath(fromNode, tempToNode);
        imap.addHyperPath(path);

      }
      else if( i != fromIndex)
      {

        toNode = getNodeFromIMap(i);
        toNodeIndex = i;


        if(i != fromIndex)
        {
          connectPath();
        }

      }
    }
    view.repaint();
  }

  private void connectPath()
  {
    if(fromNode != null && toNode != null)
    {
      // connect the path to both nodes
      path.setNodes(fromNode, toNode);
    }
    tempToNode = null;
    toNode = null;
    fromNode = null;

    toNodeIndex = -1;
    fromIndex = -1;

  }

  private CircleNodeSpot getNodeFromIMap(int index)
  {
    SelreLia spot = imap.getSpot(index);

    if(spot instanceof CircleNodeSpot)
    {
      return (CircleNodeSpot)spot;
    }
    return null;
  }


  public void updateUp(int x, int y)
  {
  }

  public void updateMotion(int x, int y)
  {
    int x2 = x;
    int y2 = y;
    if(imap == null)
    {
      return;
    }

    int i = imap.spotIndex(x2,y2);

    // show the nodes that we moved over
    if(i >= 0)
    {
      if(highlight_index >= 0)
      {
        imap.dehighlight(highlight_index);
      }

      highlight_index = i;
      imap.highlight(i, x2,y2);
    }

    // drag the new node around
    if(tempToNode != null)
    {
      tempToNode.move(x2,y2);
    }

    view.repaint();
  }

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
    // nothing 
  }


}
