/*
 * Panel that tracks each RadialComponent added to it and sets itself as that component's
 * RadialManager, so entries can be selected or deselected by name or by position. Other components
 * are added normally but not tracked. Name lookups ignore case and act on every matching entry,
 * not just the first.
 */
package widgets;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

public class JRadialPanel
	extends JPanel
	implements RadialManager {

	private Vector components = new Vector();

	public JRadialPanel() {
		super();
	}

	public void select(String label) {
		Enumeration e = components.elements();
		while (e.hasMoreElements()) {
			RadialComponent rc = (RadialComponent) e.nextElement();
			if (rc.getName().equalsIgnoreCase(label)) {
				rc.select();
			}
		}
	}

	/**
	 * The ordinal counts tracked RadialComponents only, in the order they were added, not all
	 * children; an index outside 0 to size-1 makes elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public void select(int ordinal) {
		RadialComponent rc = (RadialComponent) components.elementAt(ordinal);
		if (rc != null) {
			rc.select();
		}
	}

	public void deselect(String label) {
		Enumeration e = components.elements();
		while (e.hasMoreElements()) {
			RadialComponent rc = (RadialComponent) e.nextElement();
			if (rc.getName().equalsIgnoreCase(label)) {
				rc.deselect();
			}
		}
	}

	public void deselect(int ordinal) {
		RadialComponent rc = (RadialComponent) components.elementAt(ordinal);
		if (rc != null) {
			rc.deselect();
		}
	}

	public void deselectAll() {
		Enumeration e = components.elements();
		while (e.hasMoreElements()) {
			RadialComponent rc = (RadialComponent) e.nextElement();
			rc.deselect();
		}
	}

	public Component add(Component c) {
		if (c instanceof RadialComponent) {
			RadialComponent rc = (RadialComponent) c;
			rc.setRaidalManager(this);
			components.addElement(rc);
		}
		return super.add(c);

	}
}
