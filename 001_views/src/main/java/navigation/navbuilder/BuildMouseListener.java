/*
 * Adds a new spot at each mouse press, made by the workbench's build factory, then repaints. No
 * hit test is done, so pressing over an existing spot still adds one.
 */
package navigation.navbuilder;

import imap.SelreLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public
class    BuildMouseListener
         extends MouseAdapter
{


        private WorkBench workbench = null;
        private SpotFactory factory = null;

        public
        BuildMouseListener(WorkBench parentWorkBench) {
                super();
                workbench = parentWorkBench;
                factory = workbench.createNodeFactory("build");
        }

        public
        void mousePressed(MouseEvent evt) {

                int x = evt.getX();
                int y = evt.getY();

                SelreLia spot = factory.createSelreLia(x, y);
                workbench.addNode(spot);
                workbench.repaint();
        }

}
