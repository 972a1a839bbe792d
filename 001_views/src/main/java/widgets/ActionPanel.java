package widgets;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import util.WindowManager;

/**
 Gives a common look/feel to all the eventually 'actionable' panels,
 which can be shown in a dialog of their own.
*/
public class ActionPanel extends JPanel {

	private Vector closeactionl = new Vector();
	private Window parent = null;
	private boolean modal = true;

	public ActionPanel() {
		super();
	}

	public void addCloseActionListener(CloseActionListener smanager) {
		closeactionl.addElement(smanager);
	}

	public void removeCloseActionListener(CloseActionListener smanager) {
		closeactionl.removeElement(smanager);
	}

	/**
	 Sets the window hosting this panel, so widgets in the panel
	 can reference it.
	*/
	public void setParentWindow(Window w) {
		parent = w;
	}

	public Window getParentWindow() {
		return parent;
	}
	
   public void setModal(boolean b){
	    this.modal = b;
   }
	
   public boolean getModal(){
	    return this.modal;
   }

	private void notifyCloseActionListeners() {
		for (int i = 0; i < closeactionl.size(); i++) {
			CloseActionListener sl = (CloseActionListener) closeactionl.elementAt(i);
			sl.closeAllNow();
		}
	}

	/**
	 Override to supply custom menus for this action panel.
	*/
	public Vector getMenus() {
		return new Vector();
	}

	public void close() {
		notifyCloseActionListeners();
	}

	/**
	 Show an ActionPanel in a JDialog
	*/
	public static void showActionPanelDialog(ActionPanel ap) {
		JDialog frame = new JDialog();
		ap.setParentWindow(frame);

		Vector menus = ap.getMenus();
		if (menus != null && menus.size() > 0) {
			JMenuBar bar = new JMenuBar();
			for (int i = 0; i < menus.size(); i++) {
				bar.add((JMenu) menus.elementAt(i));
			}
			frame.setJMenuBar(bar);
		}

		ap.addCloseActionListener(new CloseActionListener() {
			public void closeAllNow() {
				frame.setVisible(false);
			}
		});
		Container cp = frame.getContentPane();
		cp.setBackground(Color.black);
		cp.add(ap);
		frame.setModal(ap.getModal());
		
		Dimension d = ap.getPreferredSize();
		d.setSize(d.getWidth()+20, d.getHeight()+40);
		WindowManager.center(frame,d);

		frame.setVisible(true);
	}

}
