/*
 * A small dark button with 9-point Helvetica text that switches to a white look when selected and
 * back when deselected. Its name is the same as its label text. Its preferred size is always the
 * stored constrained size, which is 70 by 17 unless constrainSize replaces it.
 */
package workbench;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;

import widgets.RadialComponent;
import widgets.RadialManager;

public class JToolPanelButton extends JButton implements RadialComponent {
   private RadialManager manager = null;
   public static final Font defaultToolPanelFont  = new Font("Helvetica", Font.PLAIN, 9);
   private Dimension constrained_size = new Dimension (70,17);
   private boolean constrain = false;

   public JToolPanelButton(String name){
      super(name); 
      setFont(defaultToolPanelFont);
      setBackground(Color.darkGray);         
      setForeground(Color.white);
   }
   public void constrainSize(Dimension size) {       
      constrained_size = size;
      constrain = true;
   }
   /** 
    * influence the object to appear as if it was selected
    */
   public void select (){
      setBackground(Color.white);
      setForeground(Color.black);
   }
   /** 
    * influence the object to appear as if it was de-selected
    */
   public void deselect(){
      setBackground(Color.darkGray);
      setForeground(Color.white);
   }
   /**
    * Returns the button text, so the name changes whenever the label changes.
    */
   public String getName(){
      return super.getText();
   } 
   /**
    * Stores the radial manager, which no other method in this class reads.
    */
   public void setRaidalManager(RadialManager manager) {     
      this.manager = manager; 
   }
   /**
    * Until constrainSize has been called, the width and height a layout asks for are ignored and
    * the stored size (70 by 17 by default) is used. After that call, the requested width and
    * height pass through unchanged.
    */
   public void setBounds (int x,int y,int width, int height){
      if(!constrain){
         super.setBounds(x,y,constrained_size.width, constrained_size.height);
      }else{
         super.setBounds(x,y,width, height); 
      }              
   }
   public Dimension getPreferredSize(){
      return constrained_size;     
   } 
}
