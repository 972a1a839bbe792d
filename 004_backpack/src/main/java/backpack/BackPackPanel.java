/*
 * Provides a Swing panel that hosts a BackPackSpriteBench inside a scroll pane and passes most
 * calls straight to it. Items, grid settings, item offsets and visibility all live in that bench.
 * The panel itself only adds saving and loading of the bench as a serialized snapshot, and it
 * keeps the bench sized to its grid when the panel is resized.
 */
package backpack;

import anima.AnimaView;
import anima.SpriteBench;
import anima.SpriteBenchSerializable;

import zalveria.Grid;

import java.awt.Component;
import java.io.File;
import java.io.InputStream;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import util.Log;
import util.Serialize;

import widgets.SmallScrollBar;

/**
 * <p>Description: The default front-end to the BackPackView class.</p>
 */
public class BackPackPanel extends JPanel
{
  private BackPackSpriteBench backpackImapPanel =  null ;

  public BackPackPanel()
  {
      // The bench is created first so that it can be wrapped in the scroll pane added below.
      backpackImapPanel = new BackPackSpriteBench() ;
      setLayout( new BoxLayout(this, BoxLayout.X_AXIS)) ;
      add(SmallScrollBar.createScrollPane(backpackImapPanel)) ;
  }


  /**============== BackPackPanel_structure=============

         ______________________________
        |                             __
        |                            |  |
        |                            |  |
        |                            |  |
        |                            |__|
        |______________________________|

   *============== BackPackPanel_structure=============*/

  public void addSelectionListener(BackPackView view)
  {
    backpackImapPanel.addSelectionListener(view) ;
  }

  /**
   *
   * @param item BackPackState
   */
  public void backpackStateChanged(BackPackState item) {}

  public void setSpriteBenchSerializable(SpriteBenchSerializable bench)
  {
    // Uses the variant without paths and views, the same one that save writes and
    // getSpriteBenchSerializable returns.
    if (backpackImapPanel != null)
        backpackImapPanel.setSerializableObjectNoPathsNoViews(bench) ;
  }

  private void clearText()
  {
  }


  public SpriteBenchSerializable getSpriteBenchSerializable()
  {
     if (backpackImapPanel != null)
         return backpackImapPanel.getSerializableObjectNoPathsNoViews() ;
    else return null ;
  }

/**
 * saves the backpack to a local file
 */
 public void save(File file )
 {
      // The snapshot leaves out paths and views, as in getSpriteBenchSerializable. With no bench,
      // nothing is written.
      if (backpackImapPanel != null)
        Serialize.save(file,
       backpackImapPanel.getSerializableObjectNoPathsNoViews())  ;
 }

/**
 *  Loads the backpack from an inputstream.
 */
  public void loadSerialized(InputStream   is)
  {
    // Any result that is null or not a SpriteBenchSerializable is only logged and leaves the bench
    // unchanged.
    Object          o = Serialize.load(is) ;
    if (o != null && o instanceof SpriteBenchSerializable)
    {
      SpriteBenchSerializable serializable = (SpriteBenchSerializable) o    ;
       if (backpackImapPanel != null)
       {
         // setFixedGrid(true) is called before the full snapshot, including paths and views, is
         // applied.
         backpackImapPanel.setFixedGrid(true)  ;
         backpackImapPanel.setSerializableObject(serializable) ;
       }
       else
       {
         backpackImapPanel = new BackPackSpriteBench() ;
         backpackImapPanel.setFixedGrid(true)   ;
         backpackImapPanel.setSerializableObject(serializable)  ;
       }
    }
    else Log.err("backpack.BackPackPanel::loadSerialized==> Failed to load the serialized object ") ;
     // Runs on success and on failure alike, so the grid is shown after every load attempt.
     setGridVisible(true) ;
  }
/**
 * Sets the highlight state of every object on the bench.
 * @param b boolean
 */
  public void setHighlightAll(boolean b)  {
    // Every element of the bench is cast to AnimaView, so the bench must hold only such views.
    Vector elts = backpackImapPanel.getObjects()   ;
    int           i = 0 ;
    while (i < elts.size())
    {
      AnimaView animaview = (AnimaView) elts.elementAt(i)  ;
      animaview.setHighlight(b)  ;
      i++ ;
    }
  }


  public void setBounds(int x, int y, int width, int height)
  {
    // The bench is then resized to the grid's full width and height rather than the panel's, so
    // the scroll pane can scroll over the whole grid. With no grid, the bench keeps its size.
    super.setBounds(x,y,width, height) ;
    Grid grid = getGrid() ;
    if (grid != null)
        backpackImapPanel.setBounds(0, 0, grid.getWidth(), grid.getHeight()) ;
  }


   public void setAllVisible(boolean enable)   {   backpackImapPanel.setAllVisible(enable)  ;  }


   public void setText(int i, String msg)      {   }


   public SpriteBench getSpriteBench()             {  return  this.backpackImapPanel ;     }

   public Component getBench() {   return backpackImapPanel  ;     }

   public void setGrid(Grid grid)   { backpackImapPanel.setGrid(grid)  ; }

   public Grid getGrid()            { return backpackImapPanel.getGrid() ; }

   public void setBackPackItems(Vector backPackItems)
   {
     // The size is read before clearing, and the items are then added back in vector order; each
     // element must be a BackPackItemView.
     int len = backPackItems.size() ;
     removeAllBackPackItems() ;
     for (int i = 0 ; i < len ; i++)
     { addBackPackItem( (BackPackItemView)backPackItems.elementAt(i)) ;  }
   }
/**
 * remove all bitems stored in the BackPackPanel
 */
   public void removeAllBackPackItems()
   { backpackImapPanel.removeAllBackPackItems() ; }

   public Vector getBackPackItems() { return backpackImapPanel.getBackPackItems() ; }

   /**
    * Items go into the bench, which holds the list that getBackPackItems returns and
    * removeAllBackPackItems clears.
    */
   public void addBackPackItem(BackPackItemView view)
   {
     backpackImapPanel.addBackPackItemView(view) ;
   }

   public void setGridVisible(boolean enable)
   {
     backpackImapPanel.setGridVisible(enable) ;
   }

   public boolean getGridVisible() {return backpackImapPanel.getGridVisible(); }

   public void setItemOffSetPositionX(double px) {
     backpackImapPanel.setItemPositionX(px)  ;
   }

   public double getItemOffSetPositionX() {
     return backpackImapPanel.getItemPositionX() ;
   }

   public void setItemOffsetPositionY(double py)   {
     backpackImapPanel.setItemPositionY(py)  ;
   }

   public double getItemOffsetPositionY() { return backpackImapPanel.getItemPositionY() ;  }

   public void showItem(String name) { backpackImapPanel.showItem(name) ;  }

   public void hideItem(String name) { backpackImapPanel.hideItem(name) ;  }

}
