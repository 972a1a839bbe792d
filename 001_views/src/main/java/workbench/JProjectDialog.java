/*
 * Dialog for entering a project name. Each time it opens, it shows the root of the current user
 * project database. Pressing OK, or Enter in the text field, hands the typed name to
 * PDMApplicationContext.setCurrentUserProjectDB and hides the dialog, while Cancel only hides it.
 * The label, field and buttons sit in one row placed with absolute bounds in a 420 by 40 window.
 */
package workbench;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import pdm.usr.PDMApplicationContext;

import util.ApplicationContext;

public class JProjectDialog extends JDialog {
   private JTextField textfield = new JTextField();
   public JProjectDialog (JFrame frame){
      super(frame);
      build();
   }
   public JProjectDialog (){
      super(ApplicationContext.getTopComponent());
      build();
   }
   private void build (){
      JLabel label = new JLabel("Name: ");
      JButton ok = new JButton("OK");
      JButton cancel = new JButton ("Cancel");
      Container container = getContentPane();
      // With a null layout, the setBounds calls below alone decide placement. The row ends at 322
      // + 80 = 402 pixels, inside the 420-pixel width.
      container.setLayout(null);
      container.add(label);
      container.add(textfield);
      container.add(ok);
      container.add(cancel);
      container.setBackground(Color.black);
      container.setForeground(Color.white);
      label.setBounds(0,2,50,25);
      textfield.setBounds(54,2,200,25);
      ok.setBounds(258,2,60,25);
      cancel.setBounds(322,2,80,25);
      setSize (new Dimension(420,40));
      ok.addActionListener(new myActionListener());
      cancel.addActionListener(new ActionListener() {
         public void actionPerformed (ActionEvent e){
            JProjectDialog.this.setVisible(false);
         }
      });
      // Enter in the field runs the same handler as the OK button.
      textfield.addActionListener(new myActionListener());
   }
   public void setVisible (boolean flag){
      if(flag){
         // Every opening refills the field from the current database root, so any earlier typed
         // text is replaced.
         String s = PDMApplicationContext.getCurrentUserProjectDB().getRoot();
         textfield.setText(s);
      }
      super.setVisible(flag);
   }
   class myActionListener implements ActionListener {
      public void actionPerformed (ActionEvent e){
          String name = textfield.getText();
          // Empty input is answered by putting a message into the field and returning. The dialog
          // stays open and the project database is not changed.
          if(name == null || name.length() <=0){
              textfield.setText("Invalid Name");
              return;
          }
          PDMApplicationContext.setCurrentUserProjectDB(name);
          setVisible(false);
      }
   }
}
