/*
 * Works as a FileLoader whose title reads "Animation Object" and whose chosen file reaches
 * listeners tagged "nat" instead of "file". The chooser dialog comes unchanged from FileLoader.
 */
package gdm.collections;

import java.io.File;

import javax.swing.JPanel;

public class AnimaViewObjectLoader extends gdm.collections.FileLoader
{
  private String NAT_OBJECT_TYPE = "nat";

  public AnimaViewObjectLoader() {
  }
  public String getActionTitle() {
    return "Animation Object";
  }

  public void loadTheFile(File file) {
     if (file != null) { 
        JPanel p = new JPanel();
        GeneralCollectionData d = new GeneralCollectionData(
                   NAT_OBJECT_TYPE, file);
        notifyListeners( d );
     }
  }

}
