/*
 * Toggles the view editor's split pane between nearly full expansion and its normal split.
 */
package action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JSplitPane;

import util.ApplicationContext;

import views.ViewEditor;

public class ExpandWorkBenchAction extends AbstractAction{
  private JSplitPane splitPane = null;
  private boolean expanded = false;

  public ExpandWorkBenchAction(){
    super("Expand WorkSpace",new ImageIcon(ApplicationContext.getImage("ExpandWorkBench16.gif","appicons")));
  }

  public void actionPerformed(ActionEvent _event){

    // The pane is fetched from the registered editor on first use; until that succeeds, clicks
    // change nothing, including the expanded flag.
    if(splitPane == null){
      ViewEditor editor = (ViewEditor)ApplicationObjects.get("ViewEditor");
      if(editor != null)
	splitPane = editor.getSplitPane();
    } 
    if(splitPane != null){
      // Proportional locations: 0.99 gives almost all the space to the first component, and 0.43
      // restores the normal split.
      if(!expanded)
	splitPane.setDividerLocation(.99);
      else
	splitPane.setDividerLocation(.43);
      expanded = !expanded;
      splitPane.updateUI();
    }
  }
}
