package views;

import java.awt.Dimension;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import views.veditor.ViewEditorListener;

/**
 * Interface defining the API expected from applications in charge of editing
 * views or a sequence/group/collection of view (aka screen or multiple-view).
 *
 */
public interface ViewEditor {
  final static int PREVIEW = 0;
  final static int EDIT = 1;

  final static int TOOLS_MANUAL = 0;
  final static int TOOLS_AUTOMATIC = 1;

  /**
   * Dynamically choose how the tools defined in the ECB are being set. Automatically
   * - the ECB calls telling the ViewEditor which tools to put for which selections
   * or manually so that a selection do not clear the tools.
   *
   * @param toolMode the behaviour of the tool panel
   */
  void setToolMode(int toolMode);

  /**
   * Return the current state of the editor, either PREVIEW (do views) or
   * EDIT (define how the views are organized, and how they respond).
   *
   * @return the current state of the view editor
   */
  int getState();

  /**
   * Clear the workbench
   */
  public void clearWorkbench();

  /**
   * Save all of the edited view manipulation
   */
  public void saveAll();

  /**
   * Set a view in the editor workbench under the given view name
   *
   * @param viewName the name of the view placed in the workbench
   * @param view the View placed in the workbench
   */
  public void setView(String viewName, View view);

  /**
   * Set the view manipulation tools available to manipulate the
   * given view. Currently the tools are a javax.swing.JPanel
   *
   * @param viewName the name of the view the tools are associated with
   * @param panel the tools panel
   */
  void setViewTools(String viewName, javax.swing.JPanel panel);

  /**
   * Set the work bench overlay panel shown when a view's lock is
   * false.
   *
   * @param panel the workbench overlay UI
   */
  public void setViewWorkBench(JPanel panel);

  /**
   * Set the view lock for the given view name. The lock is true by default.
   * If the view lock is set to false, the WorkBench view is placed in the ECB
   * view and the setViewTools method is not called.
   *
   * @param viewName the view being set
   * @param lock the state of the lock
   */
  public void setLock(String viewName, boolean lock);

  /**
   * Return the state of the lock.
   *
   * @return boolean the state of the lock
   */
  boolean getLock();

  /**
   * Return the size of the content of the view editor
   *
   * @return Dimension the size of the content
   */
  public Dimension getViewSize();

  /**
   * Save the view editor assembly to a file, called a AdornedBookmark file.
   *
   * @param file the bookmark file
   */
  public void saveBookmark(File file);

  /**
   * Return the AdornedBookmark name, a string identifier
   * for identifying the view editor content.
   *
   * @return String the AdornedBookmark name
   */
  public String getBookmarkName();

  /**
   * return the UI split pane so that PMs can adjust
   * the location of the split for the best view
   *
   * @return JSplitPane the Swing split pane
   */
  public JSplitPane getSplitPane();

  /**
   * Method previewAll.
   * Put the viewEditor in preview mode (instead of building mode)
   * @param b indicates if the workbench should be visible or not in preview
   */
  boolean previewAll(boolean b);

  void addViewEditorListener(ViewEditorListener vel);
  void removeViewEditorListener(ViewEditorListener vel);

}
