package views;

/**
 * Listens to Actions performed on Imagemaps..mostly 
 * to keep track of their content.  
 */
public interface ImageMapActionListener {

  /**
   * Anounces a change in the state of an unspecified  
   * imagemap event. 
   */
  public void imageMapAction(ImageMapActionEvent e);

}
