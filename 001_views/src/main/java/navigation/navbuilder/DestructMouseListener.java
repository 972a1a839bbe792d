/*
 * Deletes spots: mouseMoved records the index of the spot under the pointer, and a press removes
 * that spot from the workbench's map and repaints.
 */
package navigation.navbuilder;

import imap.SelreLia;
import imap.ImageMap;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public
class    DestructMouseListener
         extends MouseAdapter
         implements MouseMotionListener
{


        private WorkBench workbench = null;
        private SpotFactory factory = null;
        private ImageMap imap = null;
		private SelreLia editSpot = null;
        private int currentIndex = -1;

        public
        DestructMouseListener(WorkBench parentWorkBench) {
                super();
                workbench = parentWorkBench;
                // The map is read once here; a map installed on the workbench later is not seen.
                imap = workbench.getImageMap();
                factory = new DefaultNodeFactory();
        }

        public
        void mousePressed(MouseEvent evt) {
            if (currentIndex >= 0) {
                imap.removeSelreLia(currentIndex);
                // With the index reset, a second press without moving the pointer deletes nothing
                // until the next move finds a spot.
                currentIndex = -1;
                workbench.repaint();
            }
        }

  		public void mouseReleased(MouseEvent evt) {
			editSpot = null;
  		}


        public
        void mouseDragged(MouseEvent evt) {
        
        }

        public
        void mouseMoved(MouseEvent evt) {
				currentIndex = imap.spotIndex(evt.getX(), evt.getY());
        }

}
