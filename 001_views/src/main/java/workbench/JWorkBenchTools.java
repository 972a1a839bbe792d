package workbench;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JPanel;

import views.InteractionModel;
import views.View;

import viewtools.im.InteractiveBuilderFactory;
import viewtools.im.hyperspot.DefaultSpotBuIM;

/**
 *  Custom and/or extended tools for a view:
 *  includes the capabilities to set interaction models
 */

public class JWorkBenchTools extends JPanel {

	/**  location of the custom tools. */
	public final static int CENTER = 0;
	
	private Dimension sizeconstraint = new Dimension(100, 300);

	private Vector interactionModelChangedListeners = new Vector();

	private JWorkBench workbench = null;

	private String title = "";

	private String currentTool = "";

	private ModeManager modeManager = new DefaultModeManager();

	private int previousMode = -1;

	private View view = null;

	private int layout = JWorkBenchTools.CENTER;

	private Dimension viewSize = new Dimension(0, 0);
	/**
	 *  Empty constructor
	 */
	public JWorkBenchTools() {
		// be sure to set the workbench and the preferred size
	}

	/**
	 *  Constructor for the JWorkBenchTools object
	 *
	 *@param  workbench  The workbench for the tools.
	 */
	public JWorkBenchTools(JWorkBench workbench) {
		setWorkBench(workbench);
	}

	/**
	 *  Constructor for the JWorkBenchTools object
	 *
	 *@param  defaultsize  The constraint for the size of the custom tools
	 */
	public JWorkBenchTools(Dimension defaultsize) {
		this.sizeconstraint = defaultsize;
	}

	/**
	 *  Sets the modeManager attribute of the JWorkBenchTools object
	 *
	 *@param  modeManager  The new modeManager value
	 */
	public void setModeManager(ModeManager modeManager) {
		this.modeManager = modeManager;
	}

	/**
	 *  Gets the modeManager attribute of the JWorkBenchTools object
	 *
	 *@return    The modeManager value
	 */
	public ModeManager getModeManager() {
		return this.modeManager;
	}

	/**
	 *  Loads the resources of the custom tools from the resource directory
	 *
	 *@param  resourcedirectory  resource directory -- properties,etc
	 */
	public void loadResources(String resourcedirectory){
		
	}
	
	/**
	 *  Gets the view attribute of the JWorkBenchTools object
	 *
	 *@return    The view value
	 */
	public View getView() {
		return this.view;
	}

	/**
	 *  Sets the view attribute of the JWorkBenchTools object
	 *
	 *@param  view  The new view value
	 */
	public void setView(View view) {
		this.view = view;
		initializeTools(this.view);
	}

	/**
	 *  Sets the viewDimension attribute of the JWorkBenchTools object
	 *
	 *@param  dim  The new viewDimension value
	 */
	public void setViewDimension(Dimension dim) {
		this.viewSize = dim;
	}

	/**
	 *  Sets the layout attribute of the JWorkBenchTools object
	 *
	 *@param  layout  The new layout value
	 */
	public void setLayout(int layout) {
		this.layout = layout;
	}
	
	/**
	 *  Adds a feature to the InteractionModelChangedListener attribute of the JWorkBenchTools object
	 *
	 *@param  imListener  The feature to be added to the InteractionModelChangedListener attribute
	 */
	public void addInteractionModelChangedListener(InteractionModelChangedListener imListener) {
		this.interactionModelChangedListeners.addElement(imListener);
	}

	/**
	 *  Sets workbench of this custom tools. Initializes the tools of the WorkBench.
	 *
	 *@param  workbench  The new workBench value
	 */
	public void setWorkBench(JWorkBench workbench) {
		this.workbench = workbench;

		// this will be overwritten by the sub class...
		if (workbench.getView() != null) {
			initializeTools(workbench.getView());
		}
	}

	/**
	 *  Initializes the tools for the given view; subclasses override.
	 *
	 *@param  view  The view
	 */
	public void initializeTools(View view) {}

	/**
	 * Gets the workBench of this custom Tools.
	 *
	 * @return The workBench value
	 */
	public JWorkBench getWorkBench() {
		return workbench;
	}

	
	/**
	 * Notifies the listeners that the interactionModel has changed.
	  */
	public void notifyOfInteractionModelChange() {
		// Set up the new InteractionModel 
		InteractionModel newim = getNewInteractionModel();
		// notify listeners that the interaction model has changed.....
		if (newim == null) {
			return;
		}
		Enumeration enumeration = interactionModelChangedListeners.elements();
		while (enumeration.hasMoreElements()) {
			((InteractionModelChangedListener) enumeration.nextElement()).updateInteractionModel(newim);
		}
		
	}
	
	/**
	 * Returns the new InteractionModel the registered interaction model
	 * listeners are notified with. Subclasses override; returns null here.
	 *
	 *@return    The newInteractionModel value
	 */
	public InteractionModel getNewInteractionModel() {
		return null;
	}


	public void setCurrentInteractionModel(InteractionModel im){
		
	}

	/**
	 *  Signals a change in mode. Can affect tool icons and the interaction
	 *  model value in the workBench.
	 *
	 *@param  mode  0 uses the view's own interaction model
	 */
	public void updateFactoryForMode(int mode) {
		if (this.previousMode == mode) {
			return;
		}
		JWorkBench wrk = this.getWorkBench();
		if (wrk == null) {
			return;
		}
		// update the Interaction Model ..! based on the workbench's current
		// interaction model. if It is not deteremined then set the
		// current interaciton model ..!
		
		InteractionModel currentIM = wrk.getCurrentInteractionModel();
		if (currentIM == null){
			currentIM = new DefaultSpotBuIM();
		}
		
		if (mode == 0) {
			// check with the view an if the
			// view has a default interactionModel
			View v = workbench.getView();
			if (v != null) {
				InteractionModel vim = v.getInteractionModel(mode);
				if (wrk != null) {
					wrk.setInteractionModel(vim);
				}
			}
		} else {
			InteractionModel difIM = getInteractionModel(mode, currentIM);
			if (wrk != null) {
				wrk.setInteractionModel(difIM);
			}
		}

		this.previousMode = mode;
	}

	/**
	 *  Gets the interactionModel attribute of the JWorkBenchTools object
	 *
	 *@param  mode       The mode
	 *@param  currentIM  The current interaction model
	 *@return            The interactionModel value
	 */
	public InteractionModel getInteractionModel(int mode, InteractionModel currentIM) {

		
		if (mode == 0) {
			// check with the view an if the
			// view has a default interactionModel
			View v = workbench.getView();
			if (v != null) {
				return v.getInteractionModel(mode);
			}else {
				return currentIM;
			}
		}

			// create a new factory from the current tools .. etc
			Factory f = getFactory(mode, this.getCurrentToolSelectionTitle());
			DefaultSpotBuIM defaultIM = new DefaultSpotBuIM((InteractiveBuilderFactory) f);
			util.Log.out("CHECK THE INTERACTION MODEL   : " + currentIM.getClass().getName());
			return defaultIM;

		
	}

	/**
	 *  Construct the Factory for the mode and the tool
	 *
	 *@param  mode          The mode
	 *@param  toolSelected  The selected tool title
	 *@return               The factory
	 */
	public Factory getFactory(int mode, String toolSelected) {
		return null;
	}

	/**
	 * Gets the title of the currently selected tool
	 * 
	 * @return    The currentToolSelectionTitle value
	 */
	
	public String getCurrentToolSelectionTitle() {
		return this.currentTool;
	}
	
	/**
	 * Sets Names the currently selected Tool
	 * 
	 * @param toolTitle name of the title
	 */
	
	public void setCurrentToolSelectionTitle(String toolTitle){
		this.currentTool = toolTitle;
	}
	
	/**
	 *  build any tools that belong on a menubar. These are the more advanced
	 * tool options and should be built once and then retrieved. It is up
	 * to the JWorkBench who gets the Tools menu. This is an optional
	 * operation... If this tool is not implemnted then return null!
	 *
	 *@return    The menuTools value
	 */
	public JMenu getMenuTools() {
		return null;
	}

	/**
	 *  Sets the title attribute of the JWorkBenchTools object
	 *
	 *@param  title  The new title value
	 */
	public void setTitle(String title){
		this.title = title;
	}

	/**
	 *  Gets the name attribute of the JWorkBenchTools object
	 *  If the title has not been set and the view != null then the title
	 *  of the view will be returned --- otherwise a default string will be
	 * returned.
	 *@return    The name value
	 */
	public String getName() {
		if (title != null && title.length() > 0) {
			return title;
		} else if (view != null) {
			return "title:: " + view.getName();
		} 
		return "Unknown tools";
	}

	/**
	 *  Used as the way to set the mode when the JViewModeToolBar is not set.
	 */
	class DefaultModeManager implements ModeManager {
		int mode = 0;

		/**
		 *  Sets the mode attribute of the DefaultModeManager object
		 *
		 *@param  mode  The new mode value
		 */
		public void setMode(int mode) {
			this.mode = mode;
		}
		/**
		 *  Gets the mode attribute of the DefaultModeManager object
		 *
		 *@return    The mode value
		 */
		public int getMode() {
			return this.mode;
		}
	}

}
