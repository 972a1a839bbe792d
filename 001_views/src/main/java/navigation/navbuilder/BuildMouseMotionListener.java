/*
 * Mouse-motion listener that ignores movement; build mode installs it beside BuildMouseListener.
 */
package navigation.navbuilder;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public
class    BuildMouseMotionListener
         extends MouseMotionAdapter
{


        private WorkBench workbench = null;

        public
        BuildMouseMotionListener(WorkBench parentWorkBench) {
                super();
                workbench = parentWorkBench;
        }

        public
        void mouseMoved(MouseEvent evt) {}

}
