/*
 * Builds nested menus addressed by slash-separated paths such as "file/new/audio". Every item
 * added directly is also recorded in menuElements under its text. createHierarchy, get and remove
 * walk a path by looking up the first segment at this level and recursing into that submenu with
 * the rest. The copy constructors rebuild a menu from an IPopupMenu or another IMenu, recreating
 * submenus recursively and reattaching items to their actions.
 */
package syrodor.widgets;

import syrodor.util.Debug;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

/**
 * Extends the normal menu by supporting path-based add methods
 */

public class IMenu extends JMenu {

  /**
   * Maps item text to an item or submenu for this level only. An entry with the same text replaces
   * the earlier one, while the component list still holds both.
   */
  protected Hashtable menuElements = new Hashtable();

    public JMenuItem add(JMenuItem anItem) {
        // Submenus created by createHierarchy arrive here too, since an IMenu is a JMenuItem. This
        // is how they become findable by name.
        menuElements.put(anItem.getText(),anItem);
        return super.add(anItem);
    }

    // sample: file/new or file/new/audio or file/frog/sandwich, etc

    public JMenuItem add(String path, JMenuItem item) {

        Debug.iAssert(item != null);
        // The path names the destination menu, not the item. add("file/new", item) places item
        // inside the "new" submenu of "file", creating either menu as needed.
        return createHierarchy(path).add(item);
    }

  public JMenuItem add(IAction anAction) {
    // Wraps the action in an IMenuItem that follows its state, then records it under the resulting
    // text.
    JMenuItem hi = super.add(new IMenuItem(anAction));
    menuElements.put(hi.getText(),hi);
    return hi;
  }

  public JMenuItem add(String path, IAction anAction) {
    Debug.iAssert(anAction != null);
    return createHierarchy(path).add(anAction);
  }

  public JMenuItem get(String path) {
    Debug.iAssert(path != null);

    JMenuItem result;
    int divide = path.indexOf("/");

    if (divide > -1) {

      IMenu subMenu = (IMenu) menuElements.get(path.substring(0,divide));
      // A segment that names no IMenu registered at its level finds nothing.
      return (subMenu == null) ? null : subMenu.get(path.substring(divide+1));
    }

    else {
      result = (JMenuItem) menuElements.get(path);
    }

    return (result == null) ? null : result;
  }

  // remove the path specified

  public void remove(String path) {
    String checkName;
    JMenuItem doomed;
    int divide = path.indexOf("/");
    IMenu subMenu;

    if (divide > -1) {
      checkName = path.substring(0,divide);
      subMenu = (IMenu) menuElements.get(checkName);
      if (subMenu != null) {
        subMenu.remove(path.substring(divide+1));
      }
    }

    // we're at the end
    else {
      // The leaf is looked up by text and removed through remove(JMenuItem), which also clears its
      // table entry.
      doomed = (JMenuItem) menuElements.get(path);
      menuElements.remove(path);
      if (doomed != null) {
        remove(doomed);
      }
    }
  }

  // if the menu item is in our list, whammo it

  public void remove(JMenuItem doomed) {
    menuElements.remove(doomed.getText());
    super.remove(doomed);
  }

  public void removeAll() {
    super.removeAll();
    // A new table drops every name together with the components.
    menuElements = new Hashtable();
  }

    // if you override this, you must do it for the
    // menus and toolbars that are attached, too

  public void updateUI() {

    super.updateUI();

    // JMenu's constructor calls updateUI before this class's field initializers run, so
    // menuElements can still be null here.
    if (menuElements == null) {
      return;
    }

    Enumeration elements = menuElements.elements();
    while (elements.hasMoreElements()) {
      Object item = elements.nextElement();

      if (item instanceof IMenu) {
        // Each registered submenu has its whole component tree updated as well.
        SwingUtilities.updateComponentTreeUI((IMenu)item);
      }
    }
  }

    // finds or creates the submenu named by the path
    
    protected IMenu createHierarchy(String path) {
        Debug.iAssert(path != null);

        int div = path.indexOf("/");

        if (div > -1) {
            String checkPath = path.substring(0,div);
            Object temp = menuElements.get(checkPath);

            if (temp == null) {
                // A missing segment becomes a new empty submenu, registered through add so later
                // lookups find it.
                temp = new IMenu(checkPath);
                add((IMenu)temp);
            }

            IMenu tempMenu = (IMenu) temp;
            return tempMenu.createHierarchy(path.substring(div+1));
        }

        else {
          Object tempMenu = menuElements.get(path);

          if (tempMenu == null) {
            tempMenu = new IMenu(path);
            add((IMenu)tempMenu);
          }

          return (IMenu) tempMenu;
        }
    }
    
    public IMenu(String menuName) {
        super(menuName);
    }

    // copy constructor to build from a popup menu
    
    public IMenu(String menuName, IPopupMenu copy) {

        super(menuName);

        // A popup holds its entries as direct components.
        for(int i=0;i<copy.getComponentCount();i++) {

            Component item = copy.getComponent(i);

            if (item instanceof JSeparator) {
                addSeparator();
            }

            else if (item instanceof IMenu) {
                IMenu menuItem = (IMenu) item;
                // Submenus are copied recursively through the IMenu copy constructor.
                JMenu newItem = new IMenu(menuItem.getText(),menuItem);
                add(newItem);
            }

            else if (item instanceof IMenuItem) {
                IMenuItem menuItem = (IMenuItem) item;

                IMenuItem newItem;

                // items without a controller are not copied

                if ((menuItem.controller != null) && (menuItem.obeyActionChanges)) {
                    // An item that followed its action gets a new item built from that action, so
                    // its name and icon keep tracking the action.
                    newItem = new IMenuItem(menuItem.controller);
                    add(newItem);
                }

                // else we gots no listeners, so we'll construct a new one, but we won't bother with connecting to the controller
                // for changes...

                else if (menuItem.controller != null) {
                    String theText = menuItem.getText();
                    Icon smallIcon = menuItem.getIcon();
                    // Otherwise the copy keeps the current text and icon and only follows enabled,
                    // selected and accelerator changes through attachAction.
                    newItem = new IMenuItem(theText,smallIcon);
                    newItem.attachAction(menuItem.controller);
                    add(newItem);
                }
            }
        }
    }

      // copy constructor to build from another menu

  public IMenu(String menuName, IMenu copy) {

    super(menuName);

    // A JMenu's entries are read with getMenuComponent rather than getComponent. The copying rules
    // match the popup version above.
    for(int i=0;i<copy.getMenuComponentCount();i++) {

      Component item = copy.getMenuComponent(i);

      if (item instanceof JSeparator) {
        addSeparator();
      }

      else if (item instanceof IMenu) {
        IMenu menuItem = (IMenu) item;
        JMenu newItem = new IMenu(menuItem.getText(),menuItem);
        add(newItem);
      }

      else if (item instanceof IMenuItem) {
        IMenuItem menuItem = (IMenuItem) item;

        IMenuItem newItem;

        // items without a controller are not copied

        if ((menuItem.controller != null) && (menuItem.obeyActionChanges)) {
          newItem = new IMenuItem(menuItem.getController());
          add(newItem);
        }

          // else we gots no listeners, so we'll construct a new one, but we won't bother with connecting to the controller
          // for changes...

        else if (menuItem.controller != null) {
          String theText = menuItem.getText();
          Icon smallIcon = menuItem.getIcon();
          newItem = new IMenuItem(theText,smallIcon);
          newItem.attachAction(menuItem.controller);
          add(newItem);
        }
      }
    }
  }
}
