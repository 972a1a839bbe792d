/*
 * Registers optional mouse and key managers on a workbench as listeners, while display and setView
 * do nothing here.
 */
package workbench;

import java.awt.Graphics;

import views.GraphicsContext;
import views.View;

public class IMapFactory {
   private IMapMouseManager mouseManager = null;
   private IMapKeyManager keyManager = null;
   public IMapFactory() {
   }
   /**
    * The managers are read through the getters, so what those getters return decides what is
    * registered, and a null manager is skipped. The mouse manager is added for both clicks and
    * motion.
    */
   public void buildEventManager(JWorkBench workbench){
      IMapMouseManager mouseManager = getMouseManager();
      IMapKeyManager keyManager = getKeyManager();
      if(mouseManager != null) {
         workbench.addMouseListener(mouseManager);
         workbench.addMouseMotionListener(mouseManager);
      }
      if(keyManager != null) {
         workbench.addKeyListener(keyManager);
      }
   }

   public IMapMouseManager getMouseManager(){
      return mouseManager;
   }
   public IMapKeyManager getKeyManager(){
      return keyManager;
   }
   public void display(Graphics g, GraphicsContext cg) {}
   public void setView(View v) {}
}
