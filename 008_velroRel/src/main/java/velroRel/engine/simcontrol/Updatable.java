/*
 * Declares parts that name their type by index and can be linked to, and delinked from, image-map
 * spots.
 */
package velroRel.engine.simcontrol;

import imap.SelreLia;

public interface Updatable {
   public abstract  String type(int _index);
   public abstract  void link(SelreLia _spot);
   public abstract void deLink();
}
