/*
 * Popup menu that keeps a table from item text to each top-level item, so items and submenus can
 * be found and removed by slash-separated paths such as "File/Recent/Item". Path methods look up
 * the first segment as a top-level IMenu and hand the rest to that menu's own get, remove or
 * createHierarchy. createHierarchy builds any missing menus along the way. The copy constructors
 * rebuild another popup's or menu's contents as new separators, submenus and action-backed items.
 */
package syrodor.widgets;

import syrodor.util.Debug;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

public class IPopupMenu extends JPopupMenu {
	/**
	 * Keyed by getText(). Two top-level items with the same text share one key, so the later one
	 * replaces the earlier in the table while both stay in the menu.
	 */
	protected Hashtable menuElements = new Hashtable();

	public JMenuItem add(JMenuItem item) {
		menuElements.put(item.getText(), item);
		return super.add(item);
	}

	/**
	 * Every segment of path, including the last, names a menu: add("File", item) puts item inside
	 * the File menu and creates that menu if needed.
	 */
	public JMenuItem add(String path, JMenuItem item) {
		Debug.iAssert(item != null);
		return createHierarchy(path).add(item);
	}

	public JMenuItem add(IAction item) {
		JMenuItem result = super.add(new IMenuItem(item));
		menuElements.put(result.getText(), result);
		return result;
	}

	public JMenuItem add(String path, IAction item) {
		Debug.iAssert(item != null);
		return createHierarchy(path).add(item);
	}

	/**
	 * Only the first segment is looked up here: "File/Recent/Item" finds the top-level File menu
	 * and asks it for "Recent/Item". Without a slash, only the top-level table is used.
	 */
	public JMenuItem get(String path) {
		Debug.iAssert(path != null);

		IMenu menu = null;

		int pathEndIndex = path.indexOf("/");
		if (pathEndIndex > -1) {
			String fOfPath = path.substring(0, pathEndIndex);
			menu = (IMenu) menuElements.get(fOfPath);

			pathEndIndex++;
			return (menu == null) ? null : menu.get(path.substring(pathEndIndex));
		} else {
			Object item = menuElements.get(path);
			return (item == null) ? null : (JMenuItem) item;
		}
	}

	public void remove(String path) {
		IMenu menu = null;

		int pathEndIndex = path.indexOf("/");
		if (pathEndIndex > -1) {
			String fOfPath = path.substring(0, pathEndIndex);
			menu = (IMenu) menuElements.get(fOfPath);

			pathEndIndex++;
			menu.remove(path.substring(pathEndIndex));
		} else {
			// Goes through remove(JMenuItem), which drops the table entry by the item's text and
			// takes the item out of the popup.
			JMenuItem item = (JMenuItem) menuElements.get(path);
			menuElements.remove(path);
			if (item != null)
				remove(item);
		}
	}

	public void remove(JMenuItem item) {
		menuElements.remove(item.getText());
		super.remove(item);
	}

	public void removeAll() {
		super.removeAll();
		// A fresh table forgets all path lookups, matching the now empty popup.
		menuElements = new Hashtable();
	}

	/**
	 * Update the menu UI for the new theme
	 */
	public void updateUI() {
		super.updateUI();
		// JPopupMenu's constructor calls updateUI before this class's field initializers run, so
		// the table can still be null here.
		if (menuElements != null) {
			Enumeration enumer = menuElements.elements();
			while (enumer.hasMoreElements()) {
				Object element = enumer.nextElement();
				if (element instanceof IMenu)
					SwingUtilities.updateComponentTreeUI((IMenu) element);
			}
		}
	}

	/**
	 * For "a/b/c" it finds or creates top-level menu "a" and asks it to build "b/c". A path
	 * without a slash finds or creates a single top-level menu.
	 */
	protected IMenu createHierarchy(String path) {
		Debug.iAssert(path != null);

		int pathIndex = 0;
		int pathEndIndex = path.indexOf("/");
		if (pathEndIndex > -1) {
			String fOfPath = path.substring(pathIndex, pathEndIndex);
			Object result = menuElements.get(fOfPath);
			if (result == null) {
				result = new IMenu(fOfPath);
				add((IMenu) result);
			}
			IMenu menu = (IMenu) result;
			pathIndex = pathEndIndex + 1;

			return menu.createHierarchy(path.substring(pathIndex));
		} else {
			String fOfPath = path;
			Object result = menuElements.get(fOfPath);
			if (result == null) {
				result = new IMenu(fOfPath);
				add((IMenu) result);
			}
			return (IMenu) result;
		}
	}

	/**
	 * Constructs a IPopupMenu without an "invoker".
	 */
	public IPopupMenu() {
		super();
	}

	/**
	 * Constructs a IPopupMenu with the specified title.
	 * 
	 * @param label
	 *            the string that a UI may use to display as a title for the
	 *            popup menu.
	 */
	public IPopupMenu(String label) {
		super(label);
	}

	/**
	 * Constructs an IPopupMenu from an existing one.
	 */
	public IPopupMenu(IPopupMenu menu) {
		this("", menu);
	}

	/**
	 * Constructs a IPopupMenu with the specified title from an existing one.
	 * 
	 * @param title
	 *            the string that a UI may use to display as title for the
	 *            popup menu.
	 */
	public IPopupMenu(String title, IPopupMenu menu) {
		super(title);

		Component component;

		// Components that are not separators, IMenus, or IMenuItems with a controller are not
		// copied.
		for (int i = 0; i < menu.getComponentCount(); i++) {
			component = menu.getComponent(i);

			if (component instanceof JSeparator)
				addSeparator();
			else if (component instanceof IMenu) {
				IMenu subMenu = (IMenu) component;
				add(new IMenu(subMenu.getText(), subMenu));
			} else if (component instanceof IMenuItem) {
				IMenuItem menuItem = (IMenuItem) component;
				// An item that follows its action is rebuilt from the action alone. Otherwise the
				// copy keeps the item's own text and icon and only attaches the action.
				if (menuItem.controller != null
						&& menuItem.obeyActionChanges == true) {
					add(new IMenuItem(menuItem.controller));
				} else if (menuItem.controller != null) {
					String text = menuItem.getText();
					Icon icon = menuItem.getIcon();
					IMenuItem myNewMenuItem = new IMenuItem(text, icon);
					myNewMenuItem.attachAction(menuItem.controller);
					add(myNewMenuItem);
				}
			}
		}
	}

	/**
	 * Constructs a IPopupMenu from an existing menu.
	 */
	public IPopupMenu(IMenu menu) {
		this("", menu);
	}

	/**
	 * Constructs a IPopupMenu with the specified title from an existing menu.
	 * 
	 * @param title
	 *            the string that a UI may use to display as title for the
	 *            popup menu.
	 */
	public IPopupMenu(String title, IMenu menu) {
		super(title);

		Component component;

		// Copies the same way as the IPopupMenu version, but reads the menu's contents through
		// getMenuComponent.
		for (int i = 0; i < menu.getMenuComponentCount(); i++) {
			component = menu.getMenuComponent(i);

			if (component instanceof JSeparator)
				addSeparator();
			else if (component instanceof IMenu) {
				IMenu subMenu = (IMenu) component;
				add(new IMenu(subMenu.getText(), subMenu));
			} else if (component instanceof IMenuItem) {
				IMenuItem menuItem = (IMenuItem) component;
				if (menuItem.controller != null
						&& menuItem.obeyActionChanges == true) {
					add(new IMenuItem(menuItem.controller));
				} else if (menuItem.controller != null) {
					String text = menuItem.getText();
					Icon icon = menuItem.getIcon();
					IMenuItem myNewMenuItem = new IMenuItem(text, icon);
					myNewMenuItem.attachAction(menuItem.controller);
					add(myNewMenuItem);
				}
			}
		}
	}
}
