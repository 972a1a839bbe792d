/*
 * Edits the link of a spot on an image map: on pointer release it finds the highlighted spot,
 * loads that spot's link text into the URL generator and opens the link builder dialog centred at
 * 500 by 120. commit later stores a returned Link on the same spot.
 */
package viewtools.im;

import imap.SelreLia;
import imap.Link;

import java.awt.Dimension;
import java.util.Vector;

import util.WindowManager;

import workbench.CommittDialog;
import workbench.URLGenerator;

public class EditSpotLinkFactory extends SelreLiaFactory {

    private SelreLia currentSpot = null;

    /**
     * Scans every spot and keeps the last highlighted one, so the highest index wins; with none
     * highlighted no dialog opens. A null link is shown as an empty string.
     */
    public void updateUp(int x, int y) {
        Vector v = getImageMap().getSpots();
        int size = v.size();
        currentSpot = null;
        for (int i = 0; i < size; i++) {
            SelreLia s = (SelreLia) v.elementAt(i);
            if (s.isHighlighted()) {
                currentSpot = s;
            }
        }
        if (currentSpot != null) {
            Link link = currentSpot.getLink();
            String str;
            if (link == null) {
                str = "";
            } else {
                str = link.toString();
            }
            //now to create the dialogs
            URLGenerator urlGenerator = getURLGenerator();
            if (urlGenerator == null) {
                util.Log.err(" THERE WERE NO URLGENERATORS SPECIFIED ");
            } else {
                urlGenerator.setURLString(str);
            }

            //a new dialog
            CommittDialog dialog = getLinkBuilderDialog(urlGenerator);
            WindowManager.center(dialog, new Dimension(500, 120));
            dialog.setVisible(true);
        }
    }

    public void updateDown(int x, int y) {
    }

    public void updateDrag(int newX, int newY) {
    }

    /**
     * Anything other than a Link, or a commit with no spot chosen, is ignored.
     */
    public void commit(Object data) {
        if (data instanceof Link) {
            Link link = (Link) data;
            if (currentSpot != null) {
                currentSpot.setLink(link);
            }
        }
    }
}
