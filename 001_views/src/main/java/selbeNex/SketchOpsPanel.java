/*
 * Builds the sketch editing screen: a split pane with the scrolled SketchBench on the left and a
 * tool area on the right. The tool area holds Tools and Templates tabs, or a workbench's own tool
 * panel that setToolPanel swaps in. The constructor creates the frame-size editor, the state panel
 * and the action-history panel, and all of them stay tied to the same bench, which gets this panel
 * as its parent. When a workbench tool panel arrives in mode 1, animateExpand starts a
 * DividerAnimation thread that walks the shared static divider toward a position that leaves the
 * tools their preferred width. loadIt runs save-then-load steps on the event thread behind a
 * progress monitor.
 */
package selbeNex;

import gdm.collections.CollectionLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import util.ApplicationConstants;
import util.ApplicationContext;
import util.Log;

import views.ViewBrowser;

import widgets.SmallScrollBar;

import workbench.JWorkBench;
import workbench.JWorkBenchTools;
import workbench.WorkBenchCollectionDataListener;

/**
 * A Panel to show/operate Operation Panel
 * 
 */
public class SketchOpsPanel extends JPanel implements SketchBenchDrawListener {
	/**
	 * Stays null when the SketchLayoutTempletTree constructor throws, and the Templates tab is
	 * then never added.
	 */
	private SketchLayoutTempletTree sltt = null;

	@SuppressWarnings("unused")
	private SketchInfoPanel infoPanel = null;

	private SketchBench bench = null;

	private JPanel editPanel = null;
	
	@SuppressWarnings("unused")

	private JPanel ttoolPanel = null;

	private ViewContentEditorPanel viewContentEditor = null;

	private JTabbedPane tabbedPane = null;
	private JPanel toolPanelContainer = new JPanel();
	private SketchBenchMainPanelEditor sbmpe = null;

	/**
	 * Static, so every SketchOpsPanel shares one split pane; getSplitPane and DividerAnimation
	 * always act on the one built most recently.
	 */
	private static JSplitPane splitPane = null;

	/**
	 * At most one divider animation runs through this field: animateExpand stops the previous one
	 * before replacing it.
	 */
	static DividerAnimation animator = null;

	/**
	 * 1 makes setToolPanel animate the divider for workbench tools; any other value set through
	 * setToolMode skips the animation.
	 */
	private int mode = 1;

	public SketchOpsPanel(SketchBench bench) {
		this.bench = bench;
		bench.setParentPanel(this);
		JScrollPane s = SmallScrollBar.createScrollPane(this.bench);

		tabbedPane = new JTabbedPane();
		tabbedPane.setFont(new Font("Helvetica", Font.PLAIN, 9));

		ttoolPanel = new JPanel();
		ttoolPanel.setLayout(new BoxLayout(ttoolPanel, BoxLayout.Y_AXIS));

		// Built now but only shown when setViewEditor adds it to the edit panel.
		viewContentEditor = new ViewContentEditorPanel(ttoolPanel, tabbedPane);

		sbmpe = new SketchBenchMainPanelEditor(this,this.bench);

		// Registered as a main-window listener so that bench size changes rewrite the width and
		// height fields through its updateSize.
		this.bench.addMainWindowListener(sbmpe);
		editPanel = new JPanel();
		JPanel panel = new JPanel();
		editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));
		panel.add(sbmpe);
		editPanel.add(panel);

		// Main frame editing panel is over

		SketchBenchStatePanel containerState = new SketchBenchStatePanel(
				this.bench);
		editPanel.add(containerState);

		UserActionStackPanel historyPanel = new UserActionStackPanel(this.bench);
		editPanel.add(historyPanel);

		tabbedPane.add("Tools", editPanel);
		try {
			sltt = new SketchLayoutTempletTree(bench);

			tabbedPane.add("Templates", sltt);
			// Reloads the template tree every time its tab becomes the selected one.
			tabbedPane.addChangeListener(e -> { if (tabbedPane.getSelectedComponent() == sltt) sltt.reload(); });
		} catch (Exception ee) {
			ee.printStackTrace();
		}

		setLayout(new BorderLayout());

		toolPanelContainer.setLayout(new javax.swing.BoxLayout(
				toolPanelContainer, javax.swing.BoxLayout.X_AXIS));

		toolPanelContainer.add(tabbedPane);

		splitPane = new JSplitPane();
		// With weight 0.49 the left bench side takes slightly less than half of any extra width
		// when the pane is resized.
		splitPane.setResizeWeight(0.49);
		splitPane.setOneTouchExpandable(true);
		splitPane.setDividerSize(2);
		try {
			// initial divider place; falls back to 450 on failure
			splitPane.setDividerLocation(500);
		} catch (Exception e) {
			e.printStackTrace();
			Log.err("error@SketchOpsPanel");
			splitPane.setDividerLocation(450);
		}
		splitPane.setRightComponent(toolPanelContainer);
		splitPane.setLeftComponent(s);

		// Replaces the BorderLayout set earlier; the split pane is the only child.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(splitPane);
		validate();
		doLayout();
	}

	public void updateSize(int w, int h) {
		sbmpe.setSelectedPanelSize(w, h);
	}

	public void updateLocation(int x, int y) {
	}

	public JSplitPane getSplitPane() {
		return splitPane;
	}

	/**
	 * Gathers the view of each ViewBrowser among the bench's direct children into the content
	 * editor's list and shows the editor; calling it again moves rather than duplicates the
	 * editor, since AWT removes a component from its old parent before adding it.
	 */
	public void setViewEditor() {
		Component[] comps = bench.getComponents();
		Vector views = new Vector();

		for (int i = 0; i < comps.length; i++) {
			if (comps[i] instanceof ViewBrowser)
				views.addElement(((ViewBrowser) comps[i]).getView());
		}
		viewContentEditor.setList(views);

		editPanel.add(viewContentEditor);
	}

	/**
	 * Hides the content editor again; removing a component that is not present leaves the panel
	 * unchanged.
	 */
	public void setLayoutEditor() {
		editPanel.remove(viewContentEditor);
	}

	/**
	 * A JWorkBenchTools panel gets Edit and Load tabs, and the Load tab has one button per
	 * collection loader of its workbench; any other component is only wrapped in a scroll pane.
	 * The container is cleared first, so a tools panel without a workbench leaves it empty.
	 */
	public void setToolPanel(JComponent com) {
		toolPanelContainer.removeAll();
		if (com instanceof JWorkBenchTools) {
			JWorkBenchTools oldPanel = (JWorkBenchTools) com;
			JWorkBench w = oldPanel.getWorkBench();
			if (w == null) {
				Log.err("@selbeNex.SketchOpsPanel: no workbench for the tools "
						+ oldPanel.getClass().getName());
				return;
			}
			oldPanel.updateFactoryForMode(2);

			Vector loaders = w.getCollectionManager().getCollectionLoaders();
			int c = 0;
			JPanel loadPanel = new JPanel();
			loadPanel.setLayout(new BoxLayout(loadPanel, BoxLayout.Y_AXIS));
			// The GridLayout replaces the BoxLayout set just before and stacks one row per loader;
			// with no loaders GridLayout(0, 1) is still valid because zero rows means any number.
			loadPanel.setLayout(new GridLayout(loaders.size(), 1));
			JPanel jp = new JPanel();
			for (Enumeration e = loaders.elements(); e.hasMoreElements();) {
				CollectionLoader loader = (CollectionLoader) e.nextElement();
				// The loader's listeners are cleared before the one bound to this workbench w is
				// added.
				loader.removeAllListeners();
				JButton butt = new JButton(loader.getActionTitle());

				butt.setForeground(Color.yellow);
				butt.setBackground(Color.darkGray);
				butt.setFont(ApplicationConstants.SmallFont);
				loader.addCollectionDataListener(new WorkBenchCollectionDataListener(w));
				// The button fires the loader's own action listener; the buttons themselves are
				// rebuilt on each call.
				butt.addActionListener(loader.getActionListener());
				c++;
				loadPanel.add(butt);
			}
			jp.add(loadPanel);

			JScrollPane s = SmallScrollBar.createScrollPane(jp);
			JTabbedPane pPanel = new JTabbedPane();
			pPanel.addTab("Edit", oldPanel);
			pPanel.addTab("Load", s);
			pPanel.setFont(ApplicationConstants.SmallFont);

			
			s = SmallScrollBar.createScrollPane(pPanel);

			toolPanelContainer.add(s);
			
			// Animation happens only in mode 1, the default.
			if (mode == 1) {
				animateExpand(oldPanel.getPreferredSize());
			}

			validate();
			layout();
			return;
		}
		JScrollPane s = SmallScrollBar.createScrollPane(com);
		toolPanelContainer.add(s);
		validate();
		layout();

	}

	/**
	 * The target divider location is the split pane width minus the tool panel's preferred width,
	 * so the right side ends at that width: a width of 1000 and a preferred width of 300 give a
	 * target of 700. The second constructor argument is that location, not a distance.
	 */
	private void animateExpand(Dimension preferredSize) {
		int w = splitPane.getSize().width;
		int delta = w - preferredSize.width;
		
		// Stopping the running animation first keeps two threads from moving the divider at once.
		if (animator != null)
			animator.stopIt();
		animator = new DividerAnimation(w, delta);
		
		animator.start();
	}

	public void setToolMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Puts the Tools/Templates tabbed pane back in place of whatever setToolPanel installed, and
	 * restores the X-axis layout.
	 */
	public void resetSketchToolPanel() {
		toolPanelContainer.removeAll();
		toolPanelContainer.setLayout(new BoxLayout(toolPanelContainer,
				BoxLayout.X_AXIS));
		JScrollPane ss = SmallScrollBar.createScrollPane(tabbedPane);
		toolPanelContainer.add(ss);
		updateUI();
	}

	public void reloadTempletTree() {
		sltt.reload();
	}

	/**
	 * Must run off the event dispatch thread, because invokeAndWait throws an Error when called
	 * from it and doUpdate does not catch that Error. Each step blocks until done, so views are
	 * saved before empty views are loaded, panels activated and objects loaded; progress goes 10,
	 * 39, 50, 100.
	 */
	public void loadIt() {
		final ProgressMonitor pm = new ProgressMonitor(
				ApplicationContext.getTopComponent(), "loading...", "", 0, 100);
		// Zero delays make the monitor appear at once instead of after its default waits.
		pm.setMillisToDecideToPopup(0);
		pm.setMillisToPopup(0);
		doUpdate(new Runnable() {
			public void run() {
				pm.setNote("Loading Preview... ");
				pm.setProgress(10);
			}
		});

		doUpdate(new Runnable() {
			public void run() {
				pm.setNote("Saving state..  ");
				pm.setProgress(39);

				bench.saveAllViews();
			}
		});

		doUpdate(new Runnable() {
			public void run() {
				pm.setNote("Loading... ");
				pm.setProgress(50);
				bench.loadAllEmptyViews();
				bench.activateViewPanels();

				bench.loadLivingObjects();
				pm.setProgress(100);
			}
		});
		// Runs on the calling thread after the last step has finished, since each doUpdate blocks.
		pm.close();
	}

	/**
	 * Blocks until r has run on the event thread; an interruption or an exception thrown by r is
	 * logged and swallowed, so loadIt goes on with its next step.
	 */
	void doUpdate(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			e.printStackTrace();
			Log.err("error@doUpdate");
		}
	}

	/**
	 * Maps the chosen layout name, compared without regard to case, to the bench's focus-panel
	 * layout code: None to 0, Center to 3, Maximized to 4; any other name changes nothing.
	 */
	class MyLayoutActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			JComboBox cb = (JComboBox) e.getSource();
			String type = cb.getSelectedItem().toString();
			if ((type != null) && (type.equalsIgnoreCase("none"))) {
				if (bench != null)
					bench
							.setCurrentFocusPanelLayout(0);
			} else if ((type != null) && (type.equalsIgnoreCase("Center"))) {
				bench.setCurrentFocusPanelLayout(3);

			} else if ((type != null) && (type.equalsIgnoreCase("Maximized"))) {
				bench.setCurrentFocusPanelLayout(4);
			}
		}
	}

	static class MyLayoutToolPanel extends JPanel {
		final private SketchOpsPanel owner;

		MyLayoutToolPanel(SketchOpsPanel owner) {
			this.owner = owner;
			buildLayout();
		}

		private void buildLayout() {
			JLabel l = new JLabel("Layout: ");

			String fName[] = new String[3];
			fName[0] = "None";
			fName[1] = "Center";
			fName[2] = "Maximized";

			JComboBox fontCBN = new JComboBox(fName);
			fontCBN.setSelectedIndex(0);
			// The listener is an inner class of SketchOpsPanel, so this static panel creates it
			// through owner.new, and it then acts on that owner's bench.
			fontCBN.addActionListener(owner.new MyLayoutActionListener());

			setLayout(new BorderLayout());
			add("North", l);
			add("Center", fontCBN);
		}

	}

	/**
	 * Edits the bench's main-window width and height through two text fields and keeps the fields
	 * in step with size events from the bench.
	 */
	static class SketchBenchMainPanelEditor extends JPanel implements
			SketchWindowListener {
		
		SketchBench bench = null;
		JTextField mTWidth = null;
		JTextField mTHeight = null;

		/**
		 * Set and cleared around each document event in insertUpdate; read only by updateSize.
		 */
		boolean localInput = false;
		JScrollPane applyTreeScroll = null;
		private boolean sketchBenchInput = false;
		private final SketchOpsPanel owner;

		SketchBenchMainPanelEditor(SketchOpsPanel owner, SketchBench bench) {
			this.owner=owner;
			JLabel wLabel = null, hLabel = null;
			this.bench = bench;

			// Two text fields to edit the frameSet size
			Font IF = new Font("Helvetica", Font.PLAIN, 9);
			JTree jt = new JTree();
			jt.setFont(IF);

			wLabel = new JLabel("Width:");
			hLabel = new JLabel("Height:");
			wLabel.setFont(IF);
			hLabel.setFont(IF);

			mTWidth = new JTextField();
			mTWidth.setFont(IF);
			mTHeight = new JTextField();
			mTHeight.setFont(IF);
			JPanel p = new JPanel();
			p.setLayout(new GridLayout(2, 2));
			p.add(wLabel);
			p.add(mTWidth);
			p.add(hLabel);
			p.add(mTHeight);
			// The fields start from the bench's maximum width and height.
			mTWidth.setText("" + this.bench.getMaxWidth());
			mTHeight.setText("" + this.bench.getMaxHeight());
			JPanel ip = new JPanel();
			ip.setLayout(new BoxLayout(ip, BoxLayout.Y_AXIS));
			ip.add(p);
			// Done building those components

			setLayout(new BorderLayout());
			add("North", new JLabel("FrameSet values: "));
			add("Center", ip);

			SketchOpsInputMethodListener focusListner = new SketchOpsInputMethodListener();
			Document dw = mTWidth.getDocument();
			Document dh = mTHeight.getDocument();

			// The title property tells the shared listener which field a document belongs to.
			dw.putProperty("title", "mTWidth");
			dh.putProperty("title", "mTHeight");
			dw.addDocumentListener(focusListner);
			dh.addDocumentListener(focusListner);

		}

		public void setSelectedPanelSize(int w, int h) {

		}

		public void setSelectedPanelLocation(int x, int y) {

		}

		

		/**
		 * Skipped while localInput is set, so a size event raised while a field edit is being
		 * applied does not overwrite the text.
		 */
		public void updateSize(SketchWindowSizeEvent event) {
			if (localInput == false) {
				mTWidth.setText("" + event.getSize().width);
				mTHeight.setText("" + event.getSize().height);

			}

		}

		class SketchOpsInputMethodListener implements DocumentListener {

			public void caretPositionChanged(InputMethodEvent event) {
			}

			/**
			 * Deletions take the same path as insertions, so removing a digit, for example turning
			 * 800 into 80, sets the width to 80 at once.
			 */
			public void removeUpdate(DocumentEvent e) {
				insertUpdate(e);
			}

			public void changedUpdate(DocumentEvent e) {
				this.insertUpdate(e);

			}

			public void insertUpdate(DocumentEvent e) {
				localInput = true;
				Document d = e.getDocument();
				String key = (String) d.getProperty("title");

				// Exceptions from reading the text are swallowed, and localInput is still reset
				// afterwards.
				try {
					String val = d.getText(0, d.getLength());

					if (key.equalsIgnoreCase("mTWidth")) {
						updateWidth(val);
					} else if (key.equalsIgnoreCase("mTHeight"))
						updateHeight(val);
				} catch (Exception ee) {
				}
				localInput = false;

			}

			/**
			 * Values above 1200 are clamped, so typing 1500 sets a width of 1200. The field is
			 * rewritten later through invokeLater because a document cannot be changed from inside
			 * its own listener notification. Text that is not an integer, including an empty
			 * field, throws NumberFormatException and leaves the bench unchanged.
			 */
			public void updateWidth(String w) {
				try {
					int mw = new Integer(w).intValue();
					if (mw > 1200) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								mTWidth.setText("" + 1200);
							}
						});
						mw = 1200;
					}
					bench.setMainWindowWidth(mw);
				} catch (Exception e) {
				}
			}

			/**
			 * Applies the same clamping to 1200 and the same parse rules as updateWidth, to the
			 * height.
			 */
			public void updateHeight(String w) {
				try {
					int mh = new Integer(w).intValue();
					if (mh > 1200) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								mTHeight.setText("" + 1200);
							}
						});
						mh = 1200;
					}
					bench.setMainWindowHeight(mh);
				} catch (Exception e) {
				}
			}

		}

	}

	/**
	 * Wraps a container with a vertical slider on the west and a horizontal one on the north;
	 * their knobs follow the mouse over the container like rulers, and their maxima follow the
	 * container's size when it is resized.
	 */
	static class JRuller extends JPanel implements MouseMotionListener,
			ComponentListener {
		private JSlider leftruller = null;
		private JSlider northruller = null;
		
		public JRuller(SketchOpsPanel owner,JPanel container) {
			super();
			setLayout(new BorderLayout());

			int w = container.getPreferredSize().width;
			int h = container.getPreferredSize().height;
			container.addMouseMotionListener(this);
			container.addComponentListener(this);

			// The range ends at the container's preferred height; the slider is inverted so 0 sits
			// at the top, matching y coordinates.
			leftruller = new JSlider(JSlider.VERTICAL, 0, h, 30);
			leftruller.setPaintTicks(true);
			leftruller.setMajorTickSpacing(100);
			leftruller.setMinorTickSpacing(5);
			leftruller.setPaintLabels(true);

			northruller = new JSlider(JSlider.HORIZONTAL, -31, w, 30);
			northruller.setPaintTicks(true);
			northruller.setMajorTickSpacing(100);
			northruller.setMinorTickSpacing(5);
			northruller.setPaintLabels(true);

			Font IF = new Font("Helvetica", Font.PLAIN, 9);
			leftruller.setFont(IF);
			northruller.setFont(IF);
			leftruller.setInverted(true);

			add("West", leftruller);
			add("North", northruller);
			add("Center", container);

		}

		public void mouseMoved(MouseEvent e) {
			// Mouse coordinates are in the container's space, so they map straight onto slider
			// values; values outside the range are clamped by the slider's model.
			leftruller.setValue(e.getY());
			northruller.setValue(e.getX());

		}

		public void mouseDragged(MouseEvent e) {

		}

		public void componentHidden(ComponentEvent e) {

		}

		public void componentMoved(ComponentEvent e) {

		}

		/**
		 * The maxima track the actual size, since the preferred size used at construction may
		 * differ.
		 */
		public void componentResized(ComponentEvent e) {
			Component c = e.getComponent();

			leftruller.setMaximum(c.getSize().height);
			northruller.setMaximum(c.getSize().width);
		}

		public void componentShown(ComponentEvent e) {

		}

	}
	
	/**
	 * Moves the shared split pane's divider toward targetX in 10-pixel steps every 100 ms, running
	 * each step on the event thread; within 11 pixels it snaps to targetX and finishes. Going from
	 * 500 to 700 takes 19 steps and a snap, about two seconds.
	 */
	static class DividerAnimation extends Thread {
		int width = 0;
		int targetX = 0;
		
		/**
		 * Volatile because stopIt and the step Runnable write it on the event thread while run
		 * reads it on this thread.
		 */
		private volatile boolean complete = false;
		DividerAnimation(int width, int targetX) {
			this.width = width;
			this.targetX = targetX;
			
		}
		void stopIt() {
			complete = true;
		}
		
		
		public void run() {
			while (true) {
				
				if(complete)
					return;
				
				try {
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							// Checked again on the event thread because stopIt may have run
							// between the loop's check and this step.
							if (complete)
								return;
							int currentX = splitPane.getDividerLocation();
							
							// The 11-pixel window is wider than one 10-pixel step, so the divider
							// cannot step past the target and swing back and forth.
							if (currentX == targetX || Math.abs(currentX - targetX) <=11) {
								splitPane.setDividerLocation(targetX);
								complete = true;
							} else if (targetX - currentX < 0) {
								splitPane.setDividerLocation(currentX - 10);
							} else {
								splitPane.setDividerLocation(currentX + 10);
							}
						}
					});
				}
				catch(Exception e) {
					//ignore this
				}
				if (complete)
					break;
				try {
					Thread.sleep(100);
				}
				catch(Exception e) {
					//ignore this
				}
			}
		}
	}
	

}
