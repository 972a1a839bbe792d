/*
 * Living object that records which view names have been loaded and answers lookups by name,
 * ignoring case. Its life-cycle and state methods do nothing, and its name is fixed.
 */
package living;

import gdm.state.StateObject;

import java.util.Vector;

public class ViewLoaderWatcher implements LivingObject {

   private Vector viewsLoaded = new Vector();
   private String name = "ViewLoaderWatcher";
  public boolean hasLoaded(String name){
   util.Log.living(" checking to see if the value has been loaded : " + name);
    // Linear scan over each entry's string form. setLoaded appends without checking, so a
    // duplicate entry only lengthens the scan.
    for(int i=0;i<viewsLoaded.size();i++){
      if(viewsLoaded.elementAt(i).toString().equalsIgnoreCase(name)){
        return true;
      }
    }
    util.Log.living(" no ! ");
    return false;
   }
   public void setLoaded(String name){
    viewsLoaded.addElement(name);
  }
    public void start() {
    }

    public void pause() {
    }

    public void saveState(String file) {

    }

    public void loadState(String file) {

    }

    public String getInstanceName() {
      return name;
    }

    public String getState() {
        return null;
    }

    public StateObject getStateObject(Object _class) {
        return null;
    }

    public void stop() {

    }

    public String getName() {
      return name;
    }

    public void update(Object state) {
    }
}
