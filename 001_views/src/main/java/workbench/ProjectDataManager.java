package workbench;

import gdm.HTMLViewDescription;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import pdm.gui.FileSelectionListener;
import pdm.gui.PDMListener;
import pdm.gui.PDMPanelInteractionListener;
import pdm.gui.ProjectDataManagerPanel;

/**
 * Manages all of the projectDataManager interactd objects....
 * a convenience wrapper between the project data manager panel
 * and the studio desktop.
 */
public class ProjectDataManager implements PDMPanelInteractionListener, CreateDesktopInteractionListener, FileSelectionListener {

	private Hashtable windows = new Hashtable();

	private ProjectDataManagerPanel projectDataManager = null;

	private CreateStudioDesktop cdesktop = null;

	private Vector pdmListener = new Vector();

	/**
	 *Constructor for the ProjectDataManager object
	 *
	 *@param pdmPanel The project data manager panel
	 *@param cdesktop The studio desktop
	 */
	public ProjectDataManager(
		ProjectDataManagerPanel pdmPanel,
		CreateStudioDesktop cdesktop) {

		projectDataManager = pdmPanel;
		this.cdesktop = cdesktop;
		this.cdesktop.addCreateListener(this);
		projectDataManager.addPDMPanelListener(this);
	}

	/**
	 *  Connects the added frame to this project data manager and gives it
	 *  a default name if it has none.
	 *
	 *@param frame  The added frame
	 */
	public void frameAdded(JWorkBenchFrame frame){
		 frame.setProjectDataManager(this);
		if (frame.getName() == null || frame.getName().length() <= 0) {
			frame.setName("Untitled");
		}
		windows.put(frame.getName(), frame);
		
	}
	
	/**
	 *  Adds a PDMListener to the ProjectDataManager object
	 *
	 *@param listener  The new pDMListener value
	 */
	public void addPDMListener(PDMListener listener){
		pdmListener.addElement(listener);
		
	}
	
	
	public void updatePDMName(String oldName, String newName){
		projectDataManager.updateTitle(oldName, newName);
	}

	/**
	 *Updates the files 
	 */
	public void updateProjectDataManager(File file) {
		projectDataManager.updateProjectDataManager(file);
	}

	public void updateName(final String name, final String title) {
		JWorkBenchFrame frame = (JWorkBenchFrame) windows.remove(name);
		frame.setName(title);
		windows.put(title, frame);
	}

	/**
	 *  Notifies the listeners of the selected files.
	 *
	 *@param map  The selected files
	 */
	private void notifyListeners(Hashtable map) {
		Enumeration enumeration = pdmListener.elements();
		while (enumeration.hasMoreElements()) {
			PDMListener listener = (PDMListener) enumeration.nextElement();
			listener.setSelected(map);
		}
	}
	
	/**
	 *  Loads the view described by the selected file into the views panel.
	 *
	 *@param fileSelected  The view description file
	 */
	public void loadViewerAndContentIntoViewsPanel(File fileSelected){
		// reads the view description file and then creates a new 
		// view from it. The view is then added to the StudioWorkbench
		
		if (fileSelected == null){
			util.Log.warning(" no workbench files were selected ");
			return;
		}
		
		HTMLViewDescription description = HTMLViewDescription.createViewDescription(fileSelected);
		String view = description.getViewClass();
		String tools = description.getToolClass();
		Vector collections = description.getCollectionClasses();
		Vector init = description.getInit();
		String name = fileSelected.getParent();
		
		if (view != null && init != null && tools == null){
			try {
				// create the view and initialize it with the init values
				JInternalFrame viewFrame = ViewFactory.createAndInitializeViewInternalFrame(view,init);
				JDesktopPane desktop = this.cdesktop.getViewWorkbenchDesktop();
				viewFrame.setTitle(name);
				desktop.add(viewFrame, "new workbench");
				viewFrame.setLocation(10, 20);
				viewFrame.setSize(350, 200);
				viewFrame.setVisible(true);
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "The view could not be created: " + e.getMessage(), "View", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
		}else if (view != null && tools != null && init != null ){
			try {
				// create the view and the workbench with the tools and the collection loaders
				JInternalFrame viewFrame = ViewFactory.createViewInternalFrame(view,tools, collections);
				viewFrame.setTitle(name);
				JDesktopPane desktop = this.cdesktop.getViewWorkbenchDesktop();
				
				desktop.add(viewFrame, "new workbench");
				viewFrame.setLocation(10, 20);
				viewFrame.setSize(350, 200);
				viewFrame.setVisible(true);
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "The view could not be created: " + e.getMessage(), "View", JOptionPane.ERROR_MESSAGE);
				return;
			}
						
		}
		cdesktop.activateTab(CreateStudioDesktop.VIEWS);
		
	}

	/**
	 *  FileSelectionListener implementation
	 *
	 *@param filesHashTable  ProjectDataManagers selected files from
	 * the individuals project manager
	 */
	public void setSelectedFiles(Hashtable filesHashTable) {
		notifyListeners(filesHashTable);
	}
}
