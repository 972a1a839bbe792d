/*
 * Inserts a 200x200 wrapper panel into a Rennotia document when fired from an InsertViewJButton,
 * then opens a centered 400x400 chooser dialog whose kind (view, navigator or project) depends on
 * the action's mode. The chooser receives the wrapper, MyToolWrapper, as its target. When content
 * is added to the wrapper, it puts "load" and "Edit" buttons first. A JWorkBenchPanel added to it
 * gets one button per collection loader of its workbench. Pressing the wrapper shows the workbench
 * tools and a DimensionAdjustPanel in a tab of the button's tabbed pane, and dragging on that
 * panel resizes the wrapper.
 */
package rennotia;

import zalveria.Grid;

import gdm.collections.CollectionLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import rennotia.tools.InsertViewJButton;

import util.Log;
import util.WindowManager;

import altania.JAltaNiaDialog;

import views.View;

import workbench.JWorkBench;
import workbench.JWorkBenchPanel;
import workbench.JWorkBenchTools;
import workbench.WorkBenchCollectionDataListener;

/**
*  <p>
*    Inserts a panel into the rennotia and opens a chooser dialog to pick the view,
*    navigator or project that fills it.
*  </p>
*/
public class InsertViewAction extends AbstractAction
{
	/**
	 * Mode values that pick the chooser in ViewGenerator.launch; any other value falls back to the
	 * view chooser.
	 */
	public static final int VIEW = 0;
	public static final int NAVIGATION = 1;
	public static final int PROJECT = 2;

	/**
	 * Target editor; when null, actionPerformed logs an error and inserts nothing.
	 */
	private Rennotia sstylepad = null;

	private int mode = VIEW;

	/**
	 * Names the action "InsertView" and keeps the default mode VIEW.
	 */
	public InsertViewAction(Rennotia _sstylepad)
	{
		super("InsertView");

		sstylepad = _sstylepad;
	}
	/**
	 * Leaves the action unnamed; mode is not checked here, so an unknown value later opens the
	 * view chooser.
	 */
	public InsertViewAction(Rennotia _sstylepad, int mode)
	{
		super();

		sstylepad = _sstylepad;
		this.mode = mode;
	}
	public void actionPerformed(ActionEvent _ev)
	{
		if (sstylepad == null)
		{
			Log.err("rennotia.InsertViewAction::actionPerformed ( ... ): could not find the rennotia object ");
			return;
		}

		// Only events from an InsertViewJButton act, because launch needs the button's tabbed pane
		// for the tool tab.
		Object cmp = _ev.getSource();
		if (cmp instanceof InsertViewJButton)
		{
			InsertViewJButton ivjb = (InsertViewJButton) cmp;
			// A new generator per event, so each inserted panel gets its own wrapper and chooser.
			new ViewGenerator(this).launch(sstylepad, ivjb);
		}
	}


	static class ViewGenerator {
		private final InsertViewAction action;

		ViewGenerator(InsertViewAction action) {
			this.action = action;
		}

		void launch(Rennotia sstylepad, InsertViewJButton ivjb) {
			// The wrapper is built first because every chooser factory below takes it as the
			// target for the chosen content.
			MyToolWrapper tw = new MyToolWrapper(this, ivjb.getTabbedPane());
			// The panel is already in the document before the chooser opens, so it stays there
			// even if no dialog can be created.
			sstylepad.insertPanel(tw, new Dimension(200, 200));

			JAltaNiaDialog vcd = null;
			if (action.mode == VIEW) {
				vcd = JAltaNiaDialog.createAltaNia(tw);
			} else if (action.mode == NAVIGATION) {
				vcd = JAltaNiaDialog.createNavigatorChooser(tw);
			} else if (action.mode == PROJECT) {
				vcd = JAltaNiaDialog.createProjectChooser(tw);
			} else {
				vcd = JAltaNiaDialog.createAltaNia(tw);
			}

			if (vcd == null) {
				Log.err(" rennotia.InsertViewAction.ViewGenerator::launch ( ... ): ccould not find the vcd --> rennotia.InsertViewAction");
				return;
			}
			// The same dimension is used for the size and for centering, so the dialog is centered
			// on its real size.
			Dimension dim = new Dimension(400, 400);
			vcd.setSize(dim);
			WindowManager.center(vcd, dim);
			vcd.setVisible(true);
		}

		/**
		 * Blue panel with a green line grid; dragging on it sets the size of the parent panel from
		 * the mouse position.
		 */
		static class DimensionAdjustPanel extends JPanel {
			Grid grid = null;

			private JWorkBenchPanel workbenchPanel = null;
			JPanel parent = null;

			private final ViewGenerator generator;

			DimensionAdjustPanel(ViewGenerator generator, JPanel _parent) {
				this.generator = generator;

				// Grid built with the arguments 0, 0, 700, 400 and an inset of 3, 3; setBounds
				// resets its bounds to the panel size.
				grid = new Grid(0, 0, 700, 400);
				parent = _parent;
				// Preferred 120x50, so it sits under the 120x220 workbench tools in the tool tab's
				// vertical BoxLayout.
				setPreferredSize(new Dimension(120, 50));
				grid.setInset(3, 3);
				// dragging resizes the parent panel to the grid coordinates of the mouse
				addMouseMotionListener(new MouseMotionAdapter() {
					public void mouseDragged(MouseEvent _evName) {
						// Pixel positions are converted through the grid's Xwc and Ywc and
						// truncated to int; these become the parent's width and height.
						int x = (int) grid.Xwc(_evName.getX());
						int y = (int) grid.Ywc(_evName.getY());

						if (parent != null) {
							parent.setSize(x, y);
						}
					}
				});
			}

			public void setWorkBenchPanel(JWorkBenchPanel _wbp) {
				workbenchPanel = _wbp;
			}

			/**
			 * Keeps the grid's bounds equal to the panel's size and rescales it, so conversions in
			 * mouseDragged and paintComponent match the current size.
			 */
			public void setBounds(int x, int y, int w, int h) {
				super.setBounds(x, y, w, h);
				grid.setBounds(0, 0, w, h);
				grid.rescale();
			}

			public void paintComponent(Graphics _g) {
				_g.setColor(Color.blue);
				grid.rescale();
				_g.fill3DRect(0, 0, getSize().width, getSize().height, true);
				_g.setColor(Color.green);
				// Pixel ends of the lines, taken from the grid's maxima and minima; lines are
				// drawn every 20 grid units, starting at the minimum.
				int xx = grid.X(grid.getxmax());
				int yy = grid.Y(grid.getymax());

				int h = grid.X(grid.getxmin());
				int w = grid.Y(grid.getymin());

				for (double x = grid.getxmin(); x < grid.getxmax(); x += 20) {
					int xxx = grid.X(x);
					_g.drawLine(xxx, w, xxx, yy);
				}

				for (double y = grid.getxmin(); y < grid.getymax(); y += 20) {
					int yyy = grid.Y(y);
					_g.drawLine(h, yyy, xx, yyy);
				}
			}
		}

		/**
		 * Panel that holds the chosen content plus a row of small buttons along its bottom edge.
		 */
		static class MyToolWrapper extends JPanel implements IconViewContainer {
			JTabbedPane tpane = null;
			JWorkBenchPanel tools = null;
			DimensionAdjustPanel adp = null;
			/**
			 * Column holding the workbench tools and the adjust panel, wrapped in scrollpane for
			 * the tool tab.
			 */
			JPanel tempPanel = new JPanel();
			JScrollPane scrollpane = null;
			private JButton loader = null;
			private JButton showeditPanel = null;
			/**
			 * Position counter for buttons, reset at the start of each setBounds pass.
			 */
			private int buttonIndex = 0;

			private final ViewGenerator generator;

			public MyToolWrapper(ViewGenerator generator, JTabbedPane _tpane) {
				this.generator = generator;

				adp = new DimensionAdjustPanel(generator, this);
				tpane = _tpane;    // now add the mouse listener ...
				addMouseListener(new MouseAdapter() {
					public void mouseEntered(MouseEvent _evName) {
					}

					public void mousePressed(MouseEvent evt) {
						// show the workbench tools in their own tab, creating the tab on first use
						if (tools != null) {
							JWorkBenchTools _wbt = tools.getWorkbenchTools();
							// The tab is built only while scrollpane is not in the tabbed pane;
							// later presses just select it.
							if (tpane.indexOfComponent(scrollpane) < 0) {
								tempPanel.setLayout(new BoxLayout(tempPanel, BoxLayout.Y_AXIS));
								_wbt.setPreferredSize(new Dimension(120, 220));
								tempPanel.add(_wbt);
								tempPanel.add(adp);
								scrollpane = new JScrollPane(tempPanel);
								tpane.addTab("Tools" + tools.getName(), scrollpane);
							}
							tpane.setSelectedComponent(scrollpane);
						}
					}
				});
			}

			/**
			 * Each non-button child fills the width and the height minus 10, and buttons go in a
			 * 9-pixel strip at the bottom. For example, with h = 200, children get 0,0,w,190 and
			 * buttons get y = 191.
			 */
			public void setBounds(int x, int y, int w, int h) {
				int dw = w - getSize().width;
				int dh = h - getSize().height;
				super.setBounds(x, y, w, h);
				Component comps[] = getComponents();
				buttonIndex = 0;
				for (int i = 0; i < comps.length; i++) {
					if (comps[i] instanceof JButton) {
						setButtonBounds((JButton) comps[i], w, h);
					} else {
						comps[i].setBounds(0, 0, w, h - 10);
					}
				}
			}

			private void setButtonBounds(JButton _jb, int w, int h) {
				Dimension d = getSize();
				if (_jb.getText().equalsIgnoreCase("load")) {
					_jb.setBounds(0, h - 9, 30, 9);
				}
				else if (_jb.getText().equalsIgnoreCase("Edit")) {
					_jb.setBounds(35, h - 9, 30, 9);
				} else {
					// Because buttonIndex counts every button before this one, and "load" and
					// "Edit" are added first, the first loader button (index 2) lands at x = 35 +
					// 60 = 95.
					_jb.setBounds(35 + 30 * buttonIndex, h - 9, 30, 9);
				}
				buttonIndex++;
			}

			/**
			 * Called from add before the panel itself is added, so the loader buttons come before
			 * the panel in child order.
			 */
			public void setWorkBenchToolsComponent(JWorkBenchPanel _component) {
				tools = _component;
				adp.setWorkBenchPanel(tools);
				buildLoaderDialog();
			}

			/**
			 * Null until a JWorkBenchPanel with a workbench has been added.
			 */
			public View getView() {
				if (tools == null || tools.getWorkBench() == null) {
					return null;
				}
				return tools.getWorkBench().getView();
			}

			/**
			 * Adds one green button per CollectionLoader, labeled with its action title and wired
			 * to its listener. Each loader also gets a WorkBenchCollectionDataListener for the
			 * workbench.
			 */
			private void buildLoaderDialog() {
				if (tools == null) {
					return;
				}
				JWorkBenchTools _wbt = tools.getWorkbenchTools();
				JWorkBench _wb = tools.getWorkBench();
				Vector _v = _wb.getCollectionManager().getCollectionLoaders();
				Enumeration _enum = _v.elements();
				int index = 0;
				while (_enum.hasMoreElements()) {
					CollectionLoader _cl = (CollectionLoader) _enum.nextElement();
					JButton jb = new JButton(_cl.getActionTitle());
					jb.setForeground(Color.green);
					_cl.addCollectionDataListener(new WorkBenchCollectionDataListener(_wb));
					ActionListener al = _cl.getActionListener();
					jb.addActionListener(al);
					index++;
					add(jb);
				}
			}

			private void addLoader() {
				// loader is assigned before add(loader), so the re-entrant calls to this class's
				// add skip addLoader.
				loader = new JButton("load");
				loader.setFont(new Font("Helvetica", Font.PLAIN, 6));
				loader.setBackground(Color.green);
				loader.setForeground(Color.yellow);
				add(loader);
				showeditPanel = new JButton("Edit");
				showeditPanel.setFont(new Font("Helvetica", Font.PLAIN, 6));
				showeditPanel.setBackground(Color.orange);
				showeditPanel.setForeground(Color.green);
				add(showeditPanel);
			}

			/**
			 * The first add of any component inserts the "load" and "Edit" buttons ahead of it.
			 */
			public Component add(Component comp) {
				if (loader == null) {
					addLoader();
				}
				if (comp instanceof JWorkBenchPanel) {
					setWorkBenchToolsComponent((JWorkBenchPanel) comp);
				}
				return super.add(comp);
			}
		}
	}
}
