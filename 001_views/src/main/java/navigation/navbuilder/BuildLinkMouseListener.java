/*
 * Picks a spot for link editing: mouseMoved remembers the index of the spot under the pointer and
 * a press hands that spot to the workbench through setEditLink.
 */
package navigation.navbuilder;

import imap.SelreLia;
import imap.ImageMap;

import java.awt.event.MouseEvent;

public
class    BuildLinkMouseListener
         extends EditMouseListener

{

        private WorkBench workbench = null;
        private SpotFactory factory = null;
        private ImageMap imap = null;
    	private SelreLia editSpot = null;
        private int currentIndex = -1;

        public
        BuildLinkMouseListener(WorkBench parentWorkBench) {
                super(parentWorkBench);
                workbench = parentWorkBench;
                imap = workbench.getImageMap();
        }

        public
        void mousePressed(MouseEvent evt) {
            int x = evt.getX();
            int y = evt.getY();

            // The index comes from the last move, not the press position; with no spot under the
            // pointer nothing is passed to the workbench.
            if (currentIndex >= 0)
                editSpot = imap.getSpot(currentIndex);
            else
                editSpot = null;

            if (editSpot != null) {
                workbench.setEditLink(editSpot);
            }

        }

        public
        void mouseDragged(MouseEvent evt) {}

        public
        void mouseMoved(MouseEvent evt) {
                if (imap != null) {
                                currentIndex = imap.spotIndex(evt.getX(), evt.getY());
                }
        }

}
