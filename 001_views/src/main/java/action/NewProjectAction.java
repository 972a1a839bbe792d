/*
 * Each click builds a fresh project dialog, so no dialog state is kept between uses.
 */
package action;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import util.ApplicationContext;
import util.WindowManager;

import workbench.JProjectDialog;

/** Shows a centered project creation dialog. */
public class NewProjectAction extends AbstractAction{
  public NewProjectAction(){
    super("Expand WorkSpace",new ImageIcon(ApplicationContext.getImage("New16.gif","appicons")));
  }

  public void actionPerformed(ActionEvent _event){
    JProjectDialog d = new JProjectDialog();
    
    // Centering happens before setVisible, so the dialog first appears already in place.
    WindowManager.center(d, new Dimension(420,70));
    d.setVisible(true);
  }
}
