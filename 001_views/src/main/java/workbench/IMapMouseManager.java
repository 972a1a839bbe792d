package workbench;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionListener;

/**
 * Abstract base that joins mouse and mouse-motion callbacks so one object can serve both
 * registrations.
 */
public abstract class IMapMouseManager extends MouseAdapter implements MouseMotionListener {

   public IMapMouseManager(){

   }
}
