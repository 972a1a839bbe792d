/*
 * Wraps an optional SelreLia inside a circular navigation node, so painting, hit testing,
 * highlighting and selection reach both the circle inherited from CircleNodeSpot and the held
 * spot. The held spot can be set, read, released or taken from another NodeSpot, and isFull and
 * isEmpty report whether one is held. Path queries scan the inherited available_paths collection.
 */
package navigation.nav;

import imap.SelreLia;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.util.Enumeration;

public
class   NetworkNodeSpot
        extends CircleNodeSpot
{

        /**
         * Null means the node holds no spot; every delegating method checks for this before
         * forwarding.
         */
        private SelreLia currentSpot = null;

        public
        NetworkNodeSpot(SelreLia newSpot) {
                super();
                currentSpot = newSpot;
                // newSpot is dereferenced here, so it must not be null; the circle is placed at
                // the spot's initial point.
                initSpot(newSpot.getInitialPoint().x, newSpot.getInitialPoint().y );
        }

        public
        void paint(Graphics g) {
                super.paint(g);
                // The wrapped spot is painted after the circle, so it appears on top of it.
                if (currentSpot != null)
                        currentSpot.paint(g);
        }

        public
        boolean isHot(int x, int y) {
                // A hit on the wrapped spot wins; only otherwise is the circle's own area tested.
                if (currentSpot != null && currentSpot.isHot(x, y) == true)
                        return true;
                else
                        return super.isHot(x, y);
        }

        public
        void highlight() {
                super.highlight();
                if (currentSpot != null)
                        currentSpot.highlight();
        }

        public
        void select() {
                if (currentSpot != null)
                        currentSpot.select();
                super.select();
        }

        public
        void select(int x, int y) {
                if (currentSpot != null)
                        currentSpot.select(x, y);
                super.select(x, y);
        }

        public
        void select(Applet applet, int x, int y) {
                if (currentSpot != null)
                        currentSpot.select(applet, x, y);
                super.select(applet, x, y);
        }

        public
        void select(Applet applet) {
                if (currentSpot != null)
                        currentSpot.select(applet);
                super.select(applet);
        }

        public
        void dehighlight() {
                super.dehighlight();
                if (currentSpot != null)
                        currentSpot.dehighlight();
                // After both highlights are cleared, highlightAvailablePaths is called with
                // Color.black and false.
                highlightAvailablePaths(Color.black, false);
        }

        public boolean isFull() {
				if (currentSpot == null)
					return false;
				else
					return true;
		}

		public boolean isEmpty() {
			if (currentSpot == null)
				return true;
			else
				return false;
		}

        public
        boolean containsPathTo(NodeSpot toNode) {
                for (Enumeration e = available_paths.elements(); e.hasMoreElements() ;) {
                        HyperPath path = (HyperPath)e.nextElement();
                        if (path.links(this, toNode) == true) {
                                return true;
                        }
                }
                return false;
        }

		public void addSelreLia(SelreLia newSpot) {
			currentSpot = newSpot;
		}

		public String getUniqueID() {
			return getTitle();
		}

		public SelreLia getSpot() {
			return currentSpot;
		}

		public void releaseSpot(SelreLia spot) {
			// Compares by identity, so a different spot object leaves the held one in place.
			if (currentSpot == spot)
				currentSpot = null;
		}

		public void transferSpotFromNode(NodeSpot node) {
			// The spot is taken first, then the source node is asked to release that same object;
			// if the source held nothing, this node ends up empty too.
			addSelreLia(node.getSpot());
			node.releaseSpot(currentSpot);
		}

}
