/*
 * Builds a bottom-tabbed workspace of four desktops, Frames, Background Objects, Simulations and
 * Conditions, and swaps the application's menu bar contents as the selected tab changes. The
 * constructor creates the desktops and csd_layout fills them: the Frames panel gets the main
 * Sketch, Simulations an internal frame holding a second Sketch, and Conditions a maximized
 * ConditionSketch board. Frames passed to the add methods always land on the Background Objects
 * desktop. previousMenus remembers the menus currently installed, so updateMenus can remove them
 * before installing the next tab's.
 */
package workbench;

import selbeNex.Sketch;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import living.builder.ConditionSketch;

import util.ApplicationContext;

import views.ViewEditor;

/**
 *  This class contains all of the base components for the CreateStudio application. 
 *  It breaks each feature into its own tab for user selection - containing and organazing workbench frameSketches 
 *  into a more comprehensive but yet more easily navigated system which previously consisted of a single desktop pane.
 *
 */
public class CreateStudioDesktop extends javax.swing.JPanel {
	
	/** The application sketches tab is visually represented as "Frames". 
	 *  It contains CreateDesktopPanePanel instance. */
	public final static String APPLICATIONS = "Frames";
	
	/** Thea views tab contains ( by default ) a single ViewEditor. (VIEWS IS DEFAULT!) */
	public final static String VIEWS = "Background Objects";
	
	/** The condition tab contains a single instance of the Condition sketch.*/
	public final static String CONDITIONS = "Conditions";
	
	/** CreateDesktopPanePanels handle PDFrames. Similar to a JDesktopPane. */
	private CreateDesktopPanePanel appsketchDesktop;  
	
	/** JInternalFrames containing ViewBrowsers. */
	private CreateDesktopPane desktopPane;
	
	/** JIntenalFrames representing simulations... donno yet? */
	private CreateDesktopPane simdesktop;
	
	/** This is an instance of a CreateDesktopPane holding the condition board. */
	private CreateDesktopPane conditionDesktop;
	
	/** A tab menu GUI selector pane. */
	private JTabbedPane tpane;
	
	/** Flexible sketcher containing menu interface for adding external files/objects */
	private Sketch sketcher;
	
	/** Sketcher that can save conditions in the database for recall. */
	private ConditionSketch conditionSketch;
	
	/** Keeps the previous menus for the current state. */
	private Vector previousMenus;
	
	public CreateStudioDesktop() {
		appsketchDesktop = new CreateDesktopPanePanel();
		desktopPane = new CreateDesktopPane();
		simdesktop = new CreateDesktopPane();
		conditionDesktop = new CreateDesktopPane();
		tpane = new JTabbedPane(javax.swing.SwingConstants.BOTTOM);
		sketcher = null;
		conditionSketch = null;
		previousMenus = new Vector();
		csd_layout();
		}
	
	/** Returns the desktop pane of the views tab. */
	public JDesktopPane getViewWorkbenchDesktop(){
		return desktopPane;}
		
	/**
	 * sketcher is created in csd_layout during construction, so this is non-null for any built
	 * instance.
	 */
	public ViewEditor getViewEditor(){
		return sketcher;
		}
		
	/** Sets the tabbed panes visible tab to the title tab name. */
	public void activateTab(String _tabName)
		{
		int panelIdx = tpane.indexOfTab(_tabName);
		
		// Names that match no tab return without touching the menus.
		if(panelIdx < 0)
			return;
			
		// Any existing tab name is selected if it is not already shown, and the menus are
		// refreshed for it.
		if(panelIdx != tpane.getSelectedIndex())
			tpane.setSelectedIndex(panelIdx);
		
		//update the menubar...
		updateMenus(_tabName);
		}	
		
	/** Returns the current tab name. */
	public String getSelectedTabName()
		{
		int cselectedIndex = tpane.getSelectedIndex();
		
		// Gives "unknown" when nothing is selected or the pane holds no tabs.
		if(cselectedIndex >= 0 && tpane.countComponents() > 0)
			return tpane.getTitleAt(cselectedIndex);
		
		return "unknown";
		}
	
	/** Adds a CreateDesktopInteractionListener to listen for View events. */
	public void addCreateListener(CreateDesktopInteractionListener l) {
		// Listeners reach only the Background Objects desktop; the Frames panel and the other
		// desktops are not registered through this method.
		desktopPane.addCreateListener(l); }

	/** Removes a CreateDesktopInteractionListener. */
	public void removeCreateListener(CreateDesktopInteractionListener l) {
		desktopPane.removeCreateListener(l); }	
	
	/** Adds a frame depending on the current tab selection. */
	public void add(String _tabName, JInternalFrame _frame)
		{
		// The index matters only for the null-title check: with at least one tab and a views tab
		// name, the first pass adds the frame at 400x350, and any other name adds nothing.
		for(int i = 0;i < tpane.getTabCount();i++)
			{
			if(tpane.getTitleAt(i) == null)
				return;
			if(_tabName.equalsIgnoreCase("Background Objects"))//VIEWS
				{
				// The single-argument add bypasses CreateDesktopPane's listener notification.
				desktopPane.add(_frame);
				_frame.setVisible(true);
				_frame.setSize(400, 350);
				desktopPane.setVisible(true);
				return;
				}
			}

		}
		
	/** Adds a frame depending on the current tab selection. */
	public void add(String _tabName, JInternalFrame _frame, Dimension _size, boolean _makeActive)
		{
		for(int i = 0;i < tpane.getTabCount();i++)
			{
			if(tpane.getTitleAt(i) == null)
				return;
			if(_tabName.equalsIgnoreCase("Background Objects"))//VIEWS
				{
				desktopPane.add(_frame);
				_frame.setVisible(true);
				_frame.setSize(_size);
				desktopPane.setVisible(true);
				
				//if request will activate and switch to that tab
				if(_makeActive == true){
					// Selecting the tab fires the change listener, which also updates the menus
					// for the views tab.
					tpane.setSelectedIndex(tpane.indexOfTab("Background Objects"));//VIEW
					}
				return;
				}
			}

		}
	
	/** Lays out the components and their containers. */
	private void csd_layout()
		{
		javax.swing.JPanel apspanelpan = new JPanel();
		javax.swing.JInternalFrame simphasedesktopPane = new javax.swing.JInternalFrame("SelneLio");
		javax.swing.JInternalFrame conditionBoard = new javax.swing.JInternalFrame("Conditions");
		conditionBoard.setBorder(javax.swing.BorderFactory.createEtchedBorder(Color.yellow, Color.black));
		
		// The board is handed its own enclosing frame.
		conditionSketch = new ConditionSketch(conditionBoard);
		java.awt.Container cCont = conditionBoard.getContentPane();
		cCont.setLayout(new BoxLayout(cCont, BoxLayout.X_AXIS));
		cCont.add(conditionSketch);
		
		//SETUP THE STATE OF THE ApplicationContext VIEWEDITOR 
			// AS THIS WILL INFLUENCE WHAT JMENUITEMS ARE AVAILABLE////		
			tpane.addChangeListener(new MenuUpdateForTab_ChangeListener());
			javax.swing.border.Border b2 = javax.swing.BorderFactory.createEmptyBorder();
			sketcher = new Sketch(apspanelpan);
			Sketch simPhaseEditor = new Sketch(simphasedesktopPane, "SimulationSketch");

			apspanelpan.add(simPhaseEditor);
			appsketchDesktop.add(apspanelpan);
			apspanelpan.setLayout(new javax.swing.BoxLayout(apspanelpan, BoxLayout.X_AXIS));	
			apspanelpan.setBackground(Color.green);
			apspanelpan.add(sketcher);
		
			appsketchDesktop.add(apspanelpan);
			java.awt.Container simphasecontainer = simphasedesktopPane.getContentPane();
			simphasecontainer.setLayout(new BoxLayout(simphasecontainer, BoxLayout.X_AXIS));
			// simPhaseEditor was first added to apspanelpan, but an AWT component has one parent,
			// so this add moves it into the Simulations frame.
			simphasecontainer.add(simPhaseEditor);
				
			simdesktop.add(simphasedesktopPane);
			//Add sketch
			conditionDesktop.add(conditionBoard);

			this.setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));
			// The change listener is already registered, and adding the first tab selects it and
			// fires a change, so updateMenus runs for Frames here; sketcher and the top
			// component's menu bar must exist by now.
			tpane.add("Frames",appsketchDesktop);
			tpane.add("Background Objects",desktopPane);
			tpane.add("Simulations", simdesktop);
			tpane.add("Conditions", conditionDesktop);
			this.add(tpane);	

			conditionBoard.putClientProperty("JInternalFrame.isPalette", Boolean.TRUE);
			conditionBoard.setVisible(true);
			conditionBoard.setBorder(BorderFactory.createEmptyBorder());
			conditionBoard.setMaximizable(true);
			conditionBoard.setResizable(true);
			try{
				// Maximizing sizes the board to the whole Conditions desktop; a veto is only
				// printed.
				conditionBoard.setMaximum(true);
			}catch(Exception e){
					e.printStackTrace();
			}
			simphasedesktopPane.putClientProperty("JInternalFrame.isPalette", Boolean.TRUE);
			simphasedesktopPane.setVisible(true);
			simphasedesktopPane.setMaximizable(true);
			javax.swing.border.Border b = BorderFactory.createBevelBorder(3);
			simphasedesktopPane.setBorder(b);
			simphasedesktopPane.setResizable(true);
			try{
				simphasedesktopPane.setMaximum(true);
			} catch(Exception e){
				e.printStackTrace();
				// If maximizing is vetoed, the frame falls back to a fixed 550x450.
				simphasedesktopPane.setSize(550, 450); //hack
			}				
								
		}
		
	/**
	 *  Class ChangeListener Alerts the UI when a new tab is selected so that menu options can be changed.  
	 * 
	 */
		  class MenuUpdateForTab_ChangeListener implements javax.swing.event.ChangeListener
			{
				public void stateChanged(javax.swing.event.ChangeEvent e) { 
					JTabbedPane sourceTabbedPane = (JTabbedPane)e.getSource();
					int index = sourceTabbedPane.getSelectedIndex();
					String tabname = sourceTabbedPane.getTitleAt(index);
					// Every selection change, including the one from adding the first tab, updates
					// the menus for the tab now shown.
					updateMenus(tabname);
					} // end of stateChanged()
			}// end of class MenuUpdateForTab_ChangeListener
		  
		public void updateMenus(String _tabName)
			{
				// Each known tab first removes what previousMenus holds and then records what is
				// in force: Frames adds the sketcher's menus to the bar, Background Objects
				// records them without adding, Conditions leaves none; other titles, such as
				// Simulations, change nothing.
				JMenuBar mbar = ApplicationContext.getTopComponent().getJMenuBar();
				
				if(_tabName.equals(VIEWS))
					{
					/*REMOVE PREVIOUS ONES AND QUEUE THESE*/
					Vector sketchmenus = sketcher.getJMenus();
					
					//remove Alternative previous menus
					if(previousMenus != null){
					removePreviousJMenus(previousMenus);
					}
					// Recording the sketcher menus means a later switch to Frames removes them
					// before re-adding, so they are not doubled.
					previousMenus = sketchmenus;
		    	}
				else if(_tabName.equals(APPLICATIONS))//APPSKETCHES
					{
						if(previousMenus != null){
						removePreviousJMenus(previousMenus);
						}
					
						Vector appsketchmenusNEW = sketcher.getJMenus();
						
						
						for(int i = 0;i < appsketchmenusNEW.size();i++)
							mbar.add((javax.swing.JMenu)appsketchmenusNEW.elementAt(i));
						previousMenus = appsketchmenusNEW;
					}
				else if(_tabName.equals(CONDITIONS))//CONDITION
					{
					
					//remove previous
					if(previousMenus != null && previousMenus.size() > 0)
					removePreviousJMenus(previousMenus);
					// null makes the next switch skip removal.
					previousMenus = null;
					}
				
				// The bar is refreshed for every tab name, including ones no branch handles.
				mbar.updateUI();	
				
			}		  

		public void removePreviousJMenus(Vector _previousMenuVector)
		{
			// Removes each menu held in the previousMenus field from the top component's bar, so
			// that field must be non-null when this is called.
			JMenuBar mbar = ApplicationContext.getTopComponent().getJMenuBar();
			// Container.remove skips menus that are not on the bar, so removing the same list
			// twice has no further effect.
			for(int i = 0;i < previousMenus.size();i++)					
		        mbar.remove((javax.swing.JMenu)previousMenus.elementAt(i));
			mbar.updateUI();
		}
	}// end_class_bracket
