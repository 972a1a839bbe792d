package selrelia;

import imap.SelreLia;
import imap.ImageMap;

import java.awt.Point;

public interface MenuSpot {
  /** Adds a menu item to the list.
   * If the position is needed, it is calculated from
   * the previous position of the items in the list.
   * The standard insertion position is used in this case.
   * (@see getMenuItemInsertPosition)
   *@param item: A spot in the menu
   *@param position_flag: if true, the position is allocated for the item in the standard position.
   */

  public void addMenuItem(SelreLia item, boolean position_flag);

  public void removeMenuItem(int i) throws ArrayIndexOutOfBoundsException;

  /** Returns the position of the i'th item
   * of the menu.
   */

  public Point getMenuItemPosition(int i) throws ArrayIndexOutOfBoundsException;

  /** Returns the position for the next item to be inserted
   * into the menu.
   */
  public Point getMenuItemInsertPosition();

  /** Moves the menu item.
   * xdisplace - how far the item is moved in the x direction
   * ydisplace - how far the item is moved in the y direction
   */
  public void moveMenuItem(int i, int xdisplace, int ydisplace);

  public void addToIMap(ImageMap map);

}
