/*
 * Menu bar that keeps its Help menu last: add places each new menu just before Help. setMenu
 * rebuilds the whole bar by collecting the current menus, inserting the new one at the index,
 * removing everything, then re-adding them with Help at the end.
 */
package widgets;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 A JMenubar which automatically keeps a Help JMenu as its last menu.
*/
public class JTopMenuBar extends JMenuBar {

	JMenu helpMenu = new JMenu("Help");

	public JMenu add(JMenu item) {
		int count = getMenuCount();
		if (count == 0) {
			super.add(item);
			super.add(helpMenu);
			return item;
		} else {
			setMenu(item, count - 1);
			return item;
		}
	}

	public void setMenu(JMenu newMenu, int index) {
		int count = getMenuCount();
		if (index < count) {
			Vector v = new Vector();

			for (int i = 0; i < count; i++) {
				v.addElement(getMenu(i));
			}
			v.insertElementAt(newMenu, index);

			removeAll();
			addMenus(v);
		} else {
			// An index at or past the end falls back to count-1, the slot just before Help.
			setMenu(newMenu, count - 1);
		}
	}

	public void addMenus(Vector v) {
	int count = v.size();
		for (int i = 0; i < count; i++) {
			super.add((JMenu) v.elementAt(i));
		}
		super.add(helpMenu);

	}

}
