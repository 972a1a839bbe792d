package gdm.state;

import java.util.Enumeration;

import living.LivingObject;
import living.Repository;

/**
 * Broadcasts an update code to every living object held by the
 * <code>Repository</code>.
 */
public final class InfoBus {
    
    public static void updateMonitorObjects(Object code) {
        
        Enumeration objects = Repository.getLivingObjects();
        
        while (objects.hasMoreElements()) {
            LivingObject o = (LivingObject) objects.nextElement();
            o.update(code);
        }
    }
}
