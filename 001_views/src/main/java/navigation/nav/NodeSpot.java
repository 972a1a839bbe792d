/*
 * Contract for a navigation node: a point holding a SelreLia that can be added, released or taken
 * from another node, plus HyperPath links that can be added, removed or tested, and visibility.
 */
package navigation.nav;

import imap.SelreLia;

import java.awt.Point;

public
interface NodeSpot {


        public void addPath(HyperPath newPath);
        public Point getPoint();
		public boolean isFull();
		public boolean isEmpty();
  	    public boolean containsPathTo(NodeSpot nextNode);
		public void select();
		public void addSelreLia(SelreLia newSpot);
		public String getUniqueID();
		public void removePath(HyperPath path);
		public SelreLia getSpot();
		public void releaseSpot(SelreLia spot);
		public void transferSpotFromNode(NodeSpot node);
		public void removeAllPaths();
		public void setVisible(boolean visible);
		public boolean isVisible();

}
