/*
 * Menu bar whose top-level menus are registered by title in menuBarElements, so paths such as
 * "file/new" can find, create or remove nested entries. The first segment is resolved here, and
 * the rest is handed to the matching IMenu's own path methods.
 */
package syrodor.widgets;

import syrodor.util.Debug;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**  A menu bar allowing path-based operations  */

public class IMenuBar extends JMenuBar {

    // top level menus by their text
    protected Hashtable menuBarElements = new Hashtable();

    public JMenu add(IMenu toMenu) {
        // Top-level menus are indexed by title. A second menu with the same title replaces the
        // table entry, but both stay on the bar.
        menuBarElements.put(toMenu.getText(),toMenu);
        return super.add(toMenu);
    }
    
    public JMenuItem add(String wholePath, IMenuItem anItem) {
        Debug.iAssert(anItem != null);
        // createHierarchy returns the menu named by the whole path, and the item goes inside that
        // menu.
        return createHierarchy(wholePath).add(anItem);
    }

    public JMenuItem add(String wholePath, IAction anAction) {
        Debug.iAssert(anAction != null);
        return createHierarchy(wholePath).add(anAction);
    }

    public JMenuItem get(String wholePath) {
        JMenuItem result;
        int divide = wholePath.indexOf("/");

        if (divide > -1) {
            IMenu subMenu = (IMenu) menuBarElements.get(wholePath.substring(0,divide));
            // A first segment that names no registered top-level menu finds nothing.
            return (subMenu == null) ? null : subMenu.get(wholePath.substring(divide+1));
        }

        else {
            // A path without '/' can only name a top-level menu.
            result = (JMenuItem) menuBarElements.get(wholePath);
        }

        return (result == null) ? null : result;
    }

    // remove the wholePath specified

    public void remove(String wholePath) {
        String checkName;
        IMenu subMenu,doomed;
        int divide = wholePath.indexOf("/");

        if (divide > -1) {
            checkName = wholePath.substring(0,divide);
            subMenu = (IMenu) menuBarElements.get(checkName);
            if (subMenu != null) {
                subMenu.remove(wholePath.substring(divide+1));
            }
        }

        // we're at the end
        else {
            // A one-segment path removes a whole top-level menu, through remove(IMenu), which also
            // clears the table entry.
            doomed = (IMenu) menuBarElements.get(wholePath);
            menuBarElements.remove(wholePath);
            if (doomed != null) {
                remove(doomed);
            }
        }
    }

    // if the menu item is in our list, whammo it

    public void remove(IMenu doomed) {
        menuBarElements.remove(doomed.getText());
        super.remove(doomed);
    }

    public void removeAll() {
        super.removeAll();
        menuBarElements = new Hashtable();
    }

    public IMenuBar() {
        super();
        // An etched outline with a 2-pixel inner margin on every side.
        setBorder(BorderFactory.createCompoundBorder(
                  BorderFactory.createEtchedBorder(),
                  BorderFactory.createEmptyBorder(2,2,2,2)));
    }

    // if you override this, you must do it for the
    // menus and toolbars that are attached, too

    public void updateUI() {

        super.updateUI();

        // JMenuBar's constructor calls updateUI before the table is initialized, so it can be null
        // on that first call.
        if (menuBarElements == null) {
            return;
        }

        Enumeration elements = menuBarElements.elements();
        while (elements.hasMoreElements()) {
            Object item = elements.nextElement();
            if (item instanceof IMenu) {
                SwingUtilities.updateComponentTreeUI((IMenu)item);
            }
        }
    }

    // finds or creates the menu named by the path
    
    protected IMenu createHierarchy(String menuPath) {
        Debug.iAssert(menuPath != null);

        int div = menuPath.indexOf("/");

        if (div > -1) {
            String checkPath = menuPath.substring(0,div);
            Object temp = menuBarElements.get(checkPath);

            if (temp == null) {
                // A missing top-level menu is created and placed on the bar.
                temp = new IMenu(checkPath);
                add((IMenu)temp);
            }

            IMenu tempMenu = (IMenu) temp;
            // The remaining segments are resolved within that menu.
            return tempMenu.createHierarchy(menuPath.substring(div+1));
        }

        else {
            Object tempMenu = menuBarElements.get(menuPath);

            if (tempMenu == null) {
                tempMenu = new IMenu(menuPath);
                add((IMenu)tempMenu);
            }

            return (IMenu) tempMenu;
        }
    }
}
