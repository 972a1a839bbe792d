/*
 * Lets the user draw a HyperPath between two CircleNodeSpot nodes of the workbench's IMapNav with
 * two clicks. The first click on a node selects it and adds a path to a temporary node at the
 * cursor, which mouseMoved drags so the path follows the pointer. A click on another spot rebinds
 * the path to the real nodes, and a click on empty space removes it. mouseMoved also keeps at most
 * one spot highlighted.
 */
package navigation.navbuilder;

import imap.SelreLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import navigation.nav.CircleNodeSpot;
import navigation.nav.HyperPath;
import navigation.nav.IMapNav;

public
class    BuildHyperPathMouseListener
         extends MouseAdapter
         implements MouseMotionListener
{


        private WorkBench workbench = null;
        private IMapNav imap = null;
        private int fromIndex = -1;
        private int toIndex = -1;
		private int toNodeIndex = -1;
		private int highlight_index = -1;
        private CircleNodeSpot fromNode = null;
        private CircleNodeSpot tempToNode = null;
		private CircleNodeSpot toNode = null;
        private HyperPath path = null;

        public
        BuildHyperPathMouseListener(WorkBench parentWorkBench) {
                super();
                workbench = parentWorkBench;
                // The workbench's map must be an IMapNav or this cast fails; it is captured once,
                // so a later map replacement is not seen.
                imap = (IMapNav)workbench.getImageMap();
		}

        public
        void mousePressed(MouseEvent evt) {

                int x = evt.getX();
                int y = evt.getY();

                int index = imap.spotIndex(x, y);

				// A press away from every spot cancels an unfinished path: the temporary path is
				// removed and the start is forgotten.
				if (index < 0) {
						if (fromNode != null)
								imap.removeHyperPath(path);
						tempToNode = null;
						fromNode = null;
						return;
				}
		
                if (index >= 0) {

                        // With no start node the press begins a path; a press on a spot that is
                        // not a CircleNodeSpot does nothing, and a later press on the start spot
                        // itself is ignored.
                        if (fromNode == null) {
                                fromNode = getNodeFromIMap(index);
                                if (fromNode == null) {
                                        return;
                                }
                                fromIndex = index;
                                fromNode.select();
                                // The temporary end starts at the press point, so the new path
                                // first has zero length.
                                tempToNode = new CircleNodeSpot();
								tempToNode.initSpot(x, y);
								path = new HyperPath(fromNode, tempToNode);
								imap.addHyperPath(path);

                        }
                        else if (index != fromIndex) {
                                toNode = getNodeFromIMap(index);
								toNodeIndex = index;

                                if (index != fromIndex) {
                                    connectPath();
                                }
                        } 

                }

        }

        private
        void connectPath() {

                if (fromNode != null && toNode != null) {
                    // The path is rebound only when both ends are real nodes; either way all start
                    // and end state is reset for the next path.
                    path.setNodes(fromNode, toNode);
                }

                tempToNode = null;
                toNode = null;
                fromNode = null;
                toNodeIndex = -1;
                fromIndex = -1;
        }

        private
        CircleNodeSpot getNodeFromIMap(int index) {
        
	                SelreLia spot = imap.getSpot(index);
	
	                if (spot instanceof CircleNodeSpot) {
	                        return (CircleNodeSpot)spot;
	                }

                return null;
        }


        public
        void mouseMoved(MouseEvent evt) {
                int x = evt.getX();
                int y = evt.getY();
                int index = imap.spotIndex(x, y);

                if (index >= 0) {
						// The old highlight is cleared before the new one is set; e.g. moving from
						// spot 2 to spot 5 dehighlights 2, then highlights 5.
						if (highlight_index >= 0)
							imap.dehighlight(highlight_index);
                        highlight_index = index;
                        imap.highlight(index, x, y);
                }
                else if (highlight_index >= 0) {
                        imap.dehighlight(highlight_index);
                        highlight_index = -1;
                }

				if (tempToNode != null) {
					// Moving the temporary end drags the unfinished path with the pointer, and the
					// repaint on every move shows it.
					tempToNode.move(x, y);
				}

				workbench.repaint();

        }

        public
        void mouseDragged(MouseEvent evt) {}

}
