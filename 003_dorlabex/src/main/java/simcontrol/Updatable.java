/*
 * Defines objects that can be attached to image-map spots through link, detached through deLink,
 * and that report a type name for each mode.
 */
package simcontrol;

import imap.SelreLia;

public
interface Updatable {
    void link(SelreLia spot);
    void deLink();
    public String type(int mode);
}
