/*
 * Handles the mouse on the backpack bench: it highlights the view under the pointer as the pointer
 * moves and shows the link of the matching backpack item. mouseMoved keeps selectedObject as the
 * one highlighted view, mouseReleased clears it, and display draws a label while an unlocked view
 * is hovered.
 */
package backpack;

import anima.AnimaView;
import anima.SketchBenchMouseManager;
import anima.SpriteBench;

import zalveria.RealPoint;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JMenuItem;
import javax.swing.JPanel;

import util.Log;
import util.Message;

public class BackPackActionMouseManager extends MouseAdapter
   implements MouseMotionListener, SketchBenchMouseManager{

   private SpriteBench       bench   = null ;
   private AnimaView     selectedObject = null ;
   private RealPoint orig = null             ;
   private RealPoint startPoint = null ;
   private double xstartOffset = 0.0  ;
   private double ystartOffset = 0.0  ;

   public BackPackActionMouseManager(SpriteBench bench)   {
     this.bench = bench ;
   }

   public void mousePressed(MouseEvent e) {
     Log.interaction(" mouse pressed :") ;
   }

   /**
    * Releasing the button always drops the highlight and the selection, until the next move sets
    * them again.
    */
   public void mouseReleased(MouseEvent e) {
     if (selectedObject != null)
         selectedObject.setHighlight(false)  ;
     selectedObject = null ;
   }

   public void mouseDragged(MouseEvent e){


   }

    public void mouseMoved(MouseEvent mouseevent)
    {
      // Any change of hovered view, including a move onto empty space, first clears the old
      // highlight, so at most one view stays highlighted.
      AnimaView animaview = bench.getObject(mouseevent.getX(), mouseevent.getY()) ;
      if (animaview != selectedObject)
      {
        if (selectedObject != null)
            selectedObject.setHighlight(false)  ;
      }

      if (animaview != null )
      {
        selectedObject = animaview ;
        selectedObject.setHighlight(true) ;
      }
      else selectedObject  = null ;

      // The bench must be a BackPackSpriteBench here, or the cast throws. With no view or no
      // matching item, the message falls back to the fixed text.
      BackPackItemView item = animaview == null ? null : ((BackPackSpriteBench) bench).getBackPackItem(animaview) ;
      if (item != null )
         { Message.setLinkMessage( item.getLink() )  ;  }
      else { Message.setLinkMessage("no link defined") ; }

  }

   public String getName(){  return "Action!" ;   }


   public JPanel getActionOptionParamPanel(){ return null  ; }

   public JMenuItem[] getActionOptions()   { return null ;  }

   public void display(Graphics g)   {
     if (selectedObject!= null)
     {
       if (!selectedObject.getLocked())
       {
         g.setColor(Color.white)      ;
         g.drawString("Action! ", 30, 20)  ;
       }
     }
   }


}
