/*
 * Turns dropping one workbench component onto another into a pairing. A flask dropped onto a flask
 * makes a source/recipient pair. A flask dropped onto a burner or scale, or a burner or scale
 * dropped onto a flask, attaches that tool to the flask. Each pairing happens only if the two
 * flasks are compatible or the flask's vessel accepts a burner or scale; every other combination
 * of types is ignored. The workbench is updated before the tool.
 */
package syrodor.workbench;

import syrodor.workbench.flasks.GraphicalFlask;
import syrodor.workbench.tools.Burner;
import syrodor.workbench.tools.Scale;

public class DropManager {

  public DropManager() {
  }
  
  public DropManager(Workbench wb) {
    workbench = wb;
  }
  
  public void drop(WorkbenchComponent from, WorkbenchComponent to) {
    if (from instanceof GraphicalFlask) {
      GraphicalFlask fromFlask = (GraphicalFlask)from;
      if (to instanceof GraphicalFlask) {
        GraphicalFlask toFlask = (GraphicalFlask)to;
        if (workbench.flasksAreCompatible(fromFlask, toFlask)) {
          // Clearing both roles first means each setter runs while the other role is empty or
          // already new, never beside a flask from the previous pair.
          workbench.setSourceFlask(null);
          workbench.setRecipientFlask(null);
          workbench.setSourceFlask(fromFlask);
          workbench.setRecipientFlask(toFlask);
      }
      }
      else if (to instanceof Burner) {
        Burner toBurner = (Burner)to;
        if (fromFlask.getPeer().getVessel().isBurnerCompatible()) {
          workbench.setBurner(toBurner, fromFlask);
          toBurner.setFlask(fromFlask);
        }
      }
      else if (to instanceof Scale) {
        Scale toScale = (Scale)to;
        if (fromFlask.getPeer().getVessel().isScaleCompatible()) {
          // A flask already on this scale has its scale reference cleared before the new flask
          // becomes the subject.
          if (toScale.getSubject() instanceof GraphicalFlask) {
      		  GraphicalFlask oldSubjectFlask = (GraphicalFlask)toScale.getSubject();
      		  oldSubjectFlask.setScale(null);
          }
          workbench.setScale(toScale, fromFlask);
          toScale.setSubject(fromFlask);
        }
      }
    }
    else if (from instanceof Burner) {
      Burner fromBurner = (Burner)from;
      if (to instanceof GraphicalFlask) {
        GraphicalFlask toFlask = (GraphicalFlask)to;
        if (toFlask.getPeer().getVessel().isBurnerCompatible()) {
          workbench.setBurner(fromBurner, toFlask);
          fromBurner.setFlask(toFlask);
        }
      }
    }
    else if (from instanceof Scale) {
      Scale fromScale = (Scale)from;
      if (to instanceof GraphicalFlask) {
        GraphicalFlask toFlask = (GraphicalFlask)to;
        if (toFlask.getPeer().getVessel().isScaleCompatible()) {
          workbench.setScale(fromScale, toFlask);
          fromScale.setSubject(toFlask);
        }
      }
    }
  }
  
  private Workbench workbench;
}
