/*
 * Creates each new node as a CircleNodeSpot placed at the given point with a 10 by 10 size.
 */
package navigation.navbuilder;

import imap.SelreLia;

import navigation.nav.CircleNodeSpot;

public
class    DefaultNodeFactory
         implements SpotFactory
{

        public
        SelreLia createSelreLia(int x, int y) {
                CircleNodeSpot spot = new CircleNodeSpot();
                spot.initSpot(x, y);
                spot.setDimension(10, 10);
                return spot;
        }

}
