/*
 * A panel with a strip of tab buttons (TabControlManager) at the bottom and the selected component
 * shown in the centre through a DisplayManager. The components Vector and the tab buttons share
 * indexes, so addTab, remove and rearrangementPerformed keep both in step. setSelectedIndex first
 * lets selection listeners veto leaving the current tab. It then updates the display manager and
 * the tab buttons, and finally fires selectionChanged. Drags in the tab strip arrive as rearrange
 * events, reorder the components and are forwarded to this pane's own rearrange listeners.
 */
package syrodor.widgets;

import syrodor.widgets.event.RearrangeEvent;
import syrodor.widgets.event.RearrangeListener;
import syrodor.widgets.event.SelectionEvent;
import syrodor.widgets.event.SelectionListener;
import syrodor.widgets.event.SelectionVetoException;
import syrodor.widgets.tabpane.DefaultDisplayManager;
import syrodor.widgets.tabpane.DisplayManager;
import syrodor.widgets.tabpane.TabControlManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * JPanel which allows components to be added to show in tabbed format. The model use for the
 * panes data is simply the list of components added using the addTab(component, title) method
 * where title an optional title string
 */
public class ITabPane extends JPanel implements RearrangeListener {
	/**
	 * control manager displaying the tab buttons
	 */
	private TabControlManager tabManager;
	/**
	 * vector of components 
	 */
	private Vector components = new Vector();
	/**
	 * list of selection listeners
	 */
	private Vector listeners = new Vector();
	/**
	 * list of rearrange listeners
	 */
	private Vector rearrangeListeners = new Vector();
	/**
	 * the currently selected component
	 */
	private Component selectedComponent = null;
	/**
	 * number tabs added
	 */
	private int numberOfTabsAdded = 0;
	/**
	 * the display manager to use to display the selected tab component
	 */
	private DisplayManager displayManager = null;
	/**
	 * template pane for the component
	 */
	private DisplayPane displayPane = new DisplayPane(this);
	/**
	 * the default display maanager to use
	 */
	private DefaultDisplayManager defaultManager = new DefaultDisplayManager();

	/**
	 * added a tab with the specified component and no tabtext or icon
	 */
	public void addTab(Component c) {
		// The default title counts every tab ever added, not the current number. After adding
		// three tabs and removing one, the next default title is "Tab 4".
		addTab(c, "Tab " + (numberOfTabsAdded + 1));
	}

	/**
	 * added the specified component using the default provider and the specified linktext
	 */
	public void addTab(Component c, String name) {
		addTab(c, name, null);
	}

	/**
	 * added the specified component with the specified tab text and icon
	 */
	public void addTab(Component comp, String name, IconSet icon) {
		// The component and its tab button are appended together, so index i in components matches
		// button i. Adding a tab does not select it.
		components.addElement(comp);
		numberOfTabsAdded ++;
		tabManager.addTabButton(name, icon);
	}

	/**
	 * remove the specified component from the tab
	 */
	public void remove(Component comp) {
		// Only the first occurrence is removed. A component that is not present leaves the pane
		// unchanged.
		int idx = components.indexOf(comp);
		if (idx != -1) {
			components.removeElementAt(idx);
			tabManager.remove(idx);
			tabManager.revalidate();
			if (selectedComponent != null && selectedComponent.equals(comp)) {
				// remove the selected component
				int newIdx = -1;
				// The new selection is the tab that moved into the removed slot, else the one
				// before it, else -1 for none. Example: with three tabs, removing the selected
				// index 2 selects index 1.
				if (idx < components.size())
					newIdx = idx;
				else if (idx > 0)
					newIdx = idx -1;
				setSelectedIndex(newIdx);
			}
		}
	}

	/**
	 * return the currently selected component
	 */
	public Component getSelectedComponent() {
		return selectedComponent;
	}

	/**
	 * set the selected index to display
	 * @return false if the index was not set (because the tab switch was disallowed)
	 */
	public boolean setSelectedIndex(int index) {
		// see if we are changing topics
		if (selectedComponent != null) {
			// A listener vetoes by throwing SelectionVetoException from selectionPending. The
			// selection, display and buttons then stay unchanged, and no event is sent.
			if (validateTab() == false)
				return false;
		}

		selectedComponent = null;
		// Any index out of range, including -1, clears the selection. The display manager then
		// receives null, and the raw index still goes to the tab manager.
		if (index > -1 && index < components.size())
			selectedComponent = (Component) components.elementAt(index);

		//  display the new component
		displayManager.setCurrentlyDisplayedComponent(selectedComponent);

		tabManager.setSelectedTabButton(index);

		// selectionChanged fires on every accepted call, even when the same index is chosen again.
		notifyListeners();
		return true;
	}

	/**
	 * get the provider to use for display panes
	 */
	public DisplayManager getDisplayManager() {
		return displayManager;
	}

	/**
	 * set the provider to use for display panes
	 */
	public void setDisplayManager(DisplayManager mgr) {
		// The selection is read before the swap so the new manager shows the same component.
		Component c = getSelectedComponent();

		displayPane.remove((Component) displayManager);
		// Passing null restores the built-in default manager.
		displayManager = (mgr != null) ? mgr : defaultManager;
		displayPane.add((Component) displayManager, BorderLayout.CENTER);
		displayManager.setCurrentlyDisplayedComponent(c);

		validate();
		repaint();
	}

	/**
	 * add a selection listener, event generated when a component is selected
	 */
	public void addSelectionListener(SelectionListener l) {
		listeners.addElement(l);
	}

	/**
	 * after the UI is changed recreated all the UI for managed components
	 */
	public void updateUI() {
		super.updateUI();
		// These null checks are needed because the JPanel constructor calls updateUI before this
		// class's field initialisers and constructor body have run.
		if (displayManager != null)
			SwingUtilities.updateComponentTreeUI((Component) displayManager);
		if (tabManager != null)
			SwingUtilities.updateComponentTreeUI(tabManager);
		if (components != null) {
			for (int i = 0; i < components.size(); i++) {
				SwingUtilities.updateComponentTreeUI((Component) components.elementAt(i));
			}
		}
	}

	/**
	 * reorder the data model to match the order events component tabs
	 */
	public void rearrangementPerformed(RearrangeEvent e) {
		int oldIndex = e.getOldIndex();
		int newIndex = e.getNewIndex();

		// Example: components [A,B,C] with old index 0 and new index 2 becomes [B,C,A]. The model
		// is reordered before forwarding, so listeners see the new order.
		Object obj = components.elementAt(oldIndex);
		components.removeElementAt(oldIndex);
		components.insertElementAt(obj, newIndex);
		for (int i = 0; i < rearrangeListeners.size(); i++)
			((RearrangeListener) rearrangeListeners.elementAt(i)).rearrangementPerformed(e);
	}

	/**
	 * add a rearrange listener, event generated when a component is dragged
	 */
	public void addRearrangeListener(RearrangeListener l) {
		rearrangeListeners.addElement(l);
	}

	/**
	 * remove a rearrange listener, event generated when a component is dragged
	 */
	public void removeRearrangeListener(RearrangeListener l) {
		rearrangeListeners.removeElement(l);
	}

	/**
	 * return true if the selection event is permitted, false otherwise
	 */
	private boolean validateTab() {
		// Listeners are asked in the order they were added. The first veto stops the rest from
		// being asked.
		if (selectedComponent != null) {
			SelectionEvent e = new SelectionEvent(this, selectedComponent);
			try {
				Enumeration enumeration = listeners.elements();
				while (enumeration.hasMoreElements()) {
					((SelectionListener) enumeration.nextElement()).selectionPending(e);
				}
				return true;
			} catch (SelectionVetoException x) {
				return false;
			}
		}
		// if no selected component allow change
		return true;
	}

	/**
	 * send selection event listeners
	 */
	private void notifyListeners() {
		SelectionEvent e = new SelectionEvent(this, selectedComponent);
		Enumeration enumeration = listeners.elements();
		while (enumeration.hasMoreElements()) {
			((SelectionListener) enumeration.nextElement()).selectionChanged(e);
		}
	}

	/**
	 * return the tabcontrolmanager
	 */
	public TabControlManager getTabManager() {
		return tabManager;
	}

	/**
	 * Constructor
	 */
	public ITabPane() {
		super(new BorderLayout());

		// The tab manager is built here, not as a field initialiser. It is registered as a
		// rearrange source so that drags reorder the components model.
		tabManager = new TabControlManager(this);
		tabManager.addRearrangeListener(this);
		displayManager = defaultManager;

		displayPane.add((Component) displayManager, BorderLayout.CENTER);
		add(displayPane, BorderLayout.CENTER);
		add(tabManager, BorderLayout.SOUTH);
	}

	/**
	 * panel used to render selected component into middle of tabpane
	 */
	private static class DisplayPane extends JPanel {

		private final ITabPane tabPane;

		/**
		 * The shadow lines are drawn after the children, so they sit on top of the content. They
		 * use the tab pane's size, not this panel's.
		 */
		public void paint(Graphics g) {
			super.paint(g);
			int h = tabPane.getHeight();
			int w = tabPane.getWidth();
			/* draw the shadow around the component */
			g.setColor(MetalLookAndFeel.getControlShadow());
			g.drawLine(0, 0, 0, h - 1);
			g.drawLine(0, 0, w - 1, 0);
			g.drawLine(w - 2, 0, w - 2, h - 1);
			g.setColor(Color.white);
			g.drawLine(1, 1, 1, h - 1);
			g.drawLine(1, 1, w - 3, 1);
			g.drawLine(w - 1, 0, w - 1, h - 1);
			// A bottom edge is drawn only when there are no tabs.
			if (tabPane.components.size() == 0) {
				g.setColor(MetalLookAndFeel.getControlShadow());
				g.drawLine(0, h - 2, w - 2, h - 2);
				g.setColor(Color.white);
				g.drawLine(0, h - 1, w - 1, h - 1);
			}
		}

		DisplayPane(ITabPane tabPane) {
			this.tabPane = tabPane;
			setLayout(new BorderLayout());
		}

	}
}
