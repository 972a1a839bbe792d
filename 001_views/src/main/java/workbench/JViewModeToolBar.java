/*
 * Tool bar with three radio buttons that choose an integer mode (0 view, 1 build, 2 edit) and a
 * title text field. A button click goes through ModeChanger to setMode, which stores the mode,
 * forwards it to the JToolPanelListener parent and updates which button is selected. Each key
 * release in the title field sends the whole field text to the parent's updateTitle. Building with
 * mode 991 leaves out the buttons and shows only the title.
 */
package workbench;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * A tool bar that allows the user to choose the mode
 * and edit the title.
 *
 * This Class implements ModeManager so it can be used interchangeably
 * with ModeManager classes that do not have a visual aspect.
 *
 */

public class JViewModeToolBar extends JToolBar implements ModeManager{

   /**
    * Defaults to 1 (build), which matches the button buildMe selects.
    */
   private int mode = 1;
   private JRadioButton edit = null;
   private JRadioButton build = null;
   private JRadioButton view = null;
   private JTextField titleField = new JTextField("");
   private JToolPanelListener wbfParent = null;
   public JViewModeToolBar(JToolPanelListener parent){
      buildMe();
      // The parent is stored after buildMe; setSelected there fires no action event, so
      // ModeChanger does not reach setMode before wbfParent is set.
      wbfParent =parent;
   }
   public JViewModeToolBar(JToolPanelListener parent, int mode){
       // The mode is assigned before buildMe because buildMe checks it for 991, in which case the
       // three radio buttons stay null.
       this.mode = mode;
       buildMe();
       wbfParent =parent;
   }
   public int getMode(){ return mode; }
   /**
    * Tells the parent first and then selects the matching button. Values other than 0, 1 and 2 are
    * stored and forwarded but change no selection.
    */
   public void setMode(int mode) {
      this.mode = mode;
      wbfParent.setMode(mode);
      switch(this.mode){
         case 0 :
              view.setSelected(true);
              break;
         case 1 :
              build.setSelected(true);
              break;
         case 2 :
              edit.setSelected(true);
              break;
         default:
              break;
      }
   }
   public void setName(String name){
      // A null name is ignored, so the field keeps its current text.
      if(titleField !=null && name != null){ titleField.setText(name);}
   }
   public String getName(){
      return  titleField.getText();
   }
   private void  buildMe (){
      // mode 991 is the single mode: no mode buttons, only the title
      if(mode != 991){
         ModeChanger mc = new ModeChanger(this);
         edit  = new JRadioButton("Edit");
         edit.addActionListener(mc);
         build = new JRadioButton ("Build");
         build.addActionListener(mc);
         view  = new JRadioButton("View");
         view.addActionListener(mc);
         ButtonGroup group = new ButtonGroup();
         group.add(edit);group.add(build);group.add(view);
         // Build is selected whatever mode the constructor was given, so setMode must be called to
         // show another mode on the buttons.
         build.setSelected(true);
         add(build);
         add(edit);
         add(view);
      }
      add (new JLabel(" Title: "));
      add(titleField);
      titleField.addKeyListener(new TitleUpdateListener(this));
   }
   /**
    * Being static, it reaches the parent through the stored tool bar. It sends the whole field on
    * every key release, so typing "ab" sends "a" and then "ab".
    */
   static class TitleUpdateListener extends KeyAdapter{
      private final JViewModeToolBar toolBar;
      public TitleUpdateListener (JViewModeToolBar toolBar){
         this.toolBar = toolBar;
      }
      public void keyReleased (KeyEvent e){
         JTextField tf  = (JTextField)e.getSource();
         toolBar.wbfParent.updateTitle(tf.getText());
      }
   }
   public void setTitle (String title){
      titleField.setText(title);
   }
   class ModeChanger implements ActionListener {
      JViewModeToolBar parent =null;
      public ModeChanger (JViewModeToolBar parent){
         this.parent = parent;
      }
      public void actionPerformed(ActionEvent event) {
         Object o = event.getSource();
         if(o instanceof JRadioButton){
            JRadioButton rb = (JRadioButton)o;
            // Buttons are told apart by their text, ignoring case, so changing a label breaks its
            // mapping to a mode.
            if(rb.getText().equalsIgnoreCase("edit")){
               parent.setMode(2);
            }
            else if(rb.getText().equalsIgnoreCase("build")){
               parent.setMode(1);
            }
            else if(rb.getText().equalsIgnoreCase("view")){
               parent.setMode(0);
            }
         }
      }
   }
}
