package workbench;

import gdm.collections.CollectionLoader;
import gdm.collections.CollectionManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import pdm.gui.ProjectDataManagerMediator;
import pdm.usr.FlatFileProjectDB;
import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.DirectoryFilter;

import views.InteractionModel;
import views.View;

import widgets.SmallScrollBar;

/**
 *  Internal frame that hosts a workbench together with its tools and menus.
 */
public class JWorkBenchFrame extends JInternalFrame implements
		WorkBenchActionListener, WorkBenchListeners, JToolPanelListener,
		ProjectDataManagerMediator {
	private JWorkBench workbench = null;
	private JViewModeToolBar toolbar = null;
	private JMenu collectionMenu = null;
	private ProjectDataManager pdmanager = null;
	private String title = "untitled";
	private JMenuBar menubar = null;

	/**
	 *Constructor for the JWorkBenchFrame object
	 *
	 *@param name  The frame title
	 */
	public JWorkBenchFrame(String name) {
		super(name);
		this.title = name;
		buildMenues();
		setResizable(true);
		setClosable(true);
		setIconifiable(true);
		setMaximizable(true);
		this.setBorder(BorderFactory.createLoweredBevelBorder());
	}
	
	
	/**
	 *  Sets the projectDataManager attribute of the JWorkBenchFrame object
	 *
	 *@param  pdmanager  The new projectDataManager value
	 */
	public void setProjectDataManager(ProjectDataManager pdmanager){
		this.pdmanager = pdmanager;
	}
	
	/**
	 * 
	 * updateTitle Updates the title with the project data manager.
	 * @param newTitle 
	 */
	
	public void updateTitle(String newTitle){
		pdmanager.updatePDMName(this.title, newTitle);
		this.setTitle(newTitle);
	}
	
	/**
	 *  Gets the workBench attribute of the JWorkBenchFrame object
	 *
	 *@return    The workBench value
	 */
	public JWorkBench getWorkBench() {
		return workbench;
	}


	/**
	 *  Sets the workBench attribute of the JWorkBenchFrame object
	 *
	 *@param  workbench  The new workBench value
	 */
	public void setWorkBench(JWorkBench workbench) {

		this.workbench = workbench;
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		JScrollPane pane =
			SmallScrollBar.createScrollPane(this.workbench);
		workbench.addWorkBenchActionListener(this);
		pane.setViewportView(this.workbench);
		toolbar = new JViewModeToolBar(this, workbench.getMode());
		
		
		if (workbench.getMode() != 991) {
				this.workbench.setViewMode(toolbar.getMode());
		} 
		
		JWorkBenchTools workBenchTools =
			this.workbench.getWorkBenchTools();
		
		if (toolbar != null) {
			workbench.setModeManager(toolbar);
		}
		
		if (workBenchTools != null && toolbar != null) {
			
			workBenchTools.setModeManager(toolbar);
			workBenchTools.setView(this.workbench.getView());
			JMenu menuTools = workBenchTools.getMenuTools();
			if (menuTools != null) {
				menubar.add(menuTools);
			}
			contentPane.add(workBenchTools, BorderLayout.EAST);
		} else {
			// no workbench tools -- use the workbench tools component 
			
			JComponent workBenchToolsComponent =
				this.workbench.getWorkBenchToolsComponent();
			if (workBenchToolsComponent != null) {
				contentPane.add(
					workBenchToolsComponent,
					BorderLayout.EAST);
			}
		}
		
		
		updateCollectionMenu(this.workbench.getCollectionManager());

		contentPane.add(pane, BorderLayout.CENTER);
		contentPane.add(toolbar, BorderLayout.NORTH);
		pane.setBounds(20, 20, 350, 100);
		setMode(1);
		
		
		// monitor the workbench
		workbench.addWorkBenchListener(this);
		

	}

	/**
	 *  Sets the currentView attribute of the JWorkBenchFrame object
	 *
	 *@param name  The new currentView value
	 *@param view  The new currentView value
	 */
	public void setCurrentView(String name, View view) {

	}
	
	/**
	 *  Sets the title attribute of the JWorkBenchFrame object
	 *
	 *@param  title  The new title value
	 */
	public void setTitle(String title) {
		super.setTitle(title);
		this.title = title;
	}

	/**
	 *  Sets the currentMode attribute of the JWorkBenchFrame object
	 *
	 *@param mode  The new currentMode value
	 */
	public void setCurrentMode(int mode) {

	}

	/**
	 *  Sets the currentInteractionModel attribute of the JWorkBenchFrame object
	 *
	 *@param im  The new currentInteractionModel value
	 */
	public void setCurrentInteractionModel(InteractionModel im) {

	}

	/**
	 *@return    The title value
	 */
	public String getTitle() {
		return title;
	}
	
	public void setName(String title){
		this.title = title;
		this.toolbar.setName(title);
	}

	/**
	 *  Returns the title of this frame as its name.
	 *
	 *@return    The name value
	 */

	public String getName() {
		return title;
	}

	/**
	 *  Updates the collectionMenu attribute of the JWorkBenchFrame object
	 *
	 *@param manager  The new collectionMenu value
	 */
	private void updateCollectionMenu(CollectionManager manager) {
		collectionMenu.removeAll();

		if (manager == null) {
			util.Log.err(
				" the collection manager is null.,  is this correct ");
			return;
		}

		Enumeration enumeration =
			manager.getCollectionLoaders().elements();

		while (enumeration.hasMoreElements()) {

			CollectionLoader loader =
				(CollectionLoader) enumeration.nextElement();
			JMenuItem item =
				new JMenuItem(loader.getActionTitle());
			util.Log.out(
				" addin gthe loader " + loader.getActionTitle());
			collectionMenu.add(item);

			loader.addCollectionDataListener(
				new WorkBenchCollectionDataListener(
					this.workbench));
			item.addActionListener(loader.getActionListener());

		}
	}
	
	public void updateProjectManager(File file){
		pdmanager.updateProjectDataManager(file);
	}
	

	/**
	 *  Sets the mode attribute of the JWorkBenchFrame object
	 *
	 *@param mode  The new mode value
	 */
	public void setMode(int mode) {
		JWorkBenchTools workBenchTools =
			workbench.getWorkBenchTools();
		if (workBenchTools != null) {
			workBenchTools.updateFactoryForMode(mode);
		}
	}

	/**
	 *  Sets the workBenchMode attribute of the JWorkBenchFrame object
	 *
	 *@param mode  The new workBenchMode value
	 */
	public void setWorkBenchMode(int mode) {
		workbench.setMode(mode);
	}

	/**
	 *  Sets the visible attribute of the JWorkBenchFrame object
	 *
	 *@param b  The new visible value
	 */
	public void setVisible(boolean b) {
		super.setVisible(b);
		if (b == true && workbench != null) {
			JWorkBenchTools workBenchTools =
				workbench.getWorkBenchTools();
			if (workBenchTools != null) {
				workBenchTools.setViewDimension(
					workbench.getSize());
				workBenchTools.setLayout(
					JWorkBenchTools.CENTER);
			}
		}
	}

	/**
	 *  Class JWorkBenchFrameInteractionModelChangeListener
	 */
	class JWorkBenchFrameInteractionModelChangeListener
		implements InteractionModelChangedListener {
		JWorkBench workbench = null;
		JViewModeToolBar toolpanel = null;

		/**
		 *Constructor for the JWorkBenchFrameInteractionModelChangeListener object
		 *
		 *@param workbench   The workbench to update
		 *@param toolpanel   The mode tool bar
		 */
		JWorkBenchFrameInteractionModelChangeListener(
			JWorkBench workbench,
			JViewModeToolBar toolpanel) {
			this.workbench = workbench;
			this.toolpanel = toolpanel;
		}

		/**
		 *  Updates the interactionModelMode attribute of the JWorkBenchFrameInteractionModelChangeListener object
		 *
		 *@param newmode  The new interactionModelMode value
		 */
		public void updateInteractionModelMode(int newmode) {
		}

		/**
		 *  Updates the interactionModel attribute of the JWorkBenchFrameInteractionModelChangeListener object
		 *
		 *@param im  The new interactionModel value
		 */
		public void updateInteractionModel(InteractionModel im) {

			toolpanel.setMode(1);
			workbench.setInteractionModel(im);

		}
	}

	/**
	 *  Builds the File and Collections menus.
	 */
	private void buildMenues() {
		// build the menues for File and Save and Open
		menubar = new JMenuBar();
		JMenu file = new JMenu("File");
		JMenuItem open = new JMenuItem("Open View");
		JMenuItem save = new JMenuItem("Save View");
		file.add(open);
		file.add(save);
		
		collectionMenu = new JMenu("Collections");
		
		menubar.add(file);
		menubar.add(collectionMenu);
		setJMenuBar(menubar);

		open.addActionListener(
			new ActionListener() {
				/**
				 * Opens a view folder of the project into a new workbench frame.
				 */
				public void actionPerformed(ActionEvent evt){
					JFileChooser chooser = new JFileChooser(PDMApplicationContext.getCurrentUserProjectDB().getRootDirectory());
					chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					if (chooser.showOpenDialog(JWorkBenchFrame.this) == JFileChooser.APPROVE_OPTION){
						try {
							JWorkBenchFrame frame = openView(chooser.getSelectedFile().getName());
							frame.setProjectDataManager(pdmanager);
							getDesktopPane().add(frame, "new workbench");
							frame.setBounds(getX() + 20, getY() + 20, getWidth(), getHeight());
							frame.setVisible(true);
						} catch (Exception e) {
							e.printStackTrace();
							JOptionPane.showMessageDialog(JWorkBenchFrame.this, "Could not open the view: " + e.getMessage());
						}
					}
				}
			});

		save.addActionListener(
			new ActionListener() {
				/**
				 * Saves the view into the chosen project directory.
				 *
				 * @param evt The action event
				 */
				public void actionPerformed(ActionEvent evt){
					File rootDirectory = ((FlatFileProjectDB)PDMApplicationContext.getCurrentUserProjectDB()).getRootDirectory();
					final JFileChooser chooser = new JFileChooser(rootDirectory);
					DirectoryFilter filter = new DirectoryFilter();
					filter.setDescription("Projects");
					chooser.setFileFilter(filter);
					chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					Object obj = null;
					if (chooser.showSaveDialog(JWorkBenchFrame.this) == JFileChooser.APPROVE_OPTION){
						File image = chooser.getSelectedFile();
						if (image.exists()) {
							int res =
								JOptionPane.showConfirmDialog(
									null,
									"overwrite: "
										+ image.getAbsolutePath()
										+ "?",
									"Cancel",
									JOptionPane.YES_NO_OPTION);
							if (res == JOptionPane.YES_OPTION) {
								
								View v = workbench.getView();
								try {
									saveWorkBench(image);
								} catch(IOException ioe){
									ioe.printStackTrace();
								}
								if (v != null) {
									File saveView = new File(image, image.getName());
									v.save(saveView);
									try{
										File viewRef = new File(image, image.getName()+".xml");
										FileOutputStream fstream = new FileOutputStream(viewRef);
										PrintStream pstream = new PrintStream(fstream);
										obj = v.getProperty("arguments");
										pstream.println("<view=" + v.getClass().getName() + (obj instanceof String ? "(" + obj + ")" : "") + ">");
										pstream.close();
									} catch (IOException ie ){
										ie.printStackTrace();
										util.Log.err(" COULD NOT PRINT THE VIEW LOCATION FILE : ");
									}
								}
								util.Log.warning(
									"workbench.JWorkBenchFrame.button");
								
							}
						}else{
							// make the directory and save the view ...
							if(image.mkdir()){
								View v = workbench.getView();
								try {
									saveWorkBench(image);
								} catch(IOException ioe){
									ioe.printStackTrace();
								}
								if (v != null) {
									v.save(new File(image, image.getName()));
									// record the class name of the view and its arguments
									try{
										File viewRef = new File(image, image.getName()+".xml");
										FileOutputStream fstream = new FileOutputStream(viewRef);
										PrintStream pstream = new PrintStream(fstream);
										obj = v.getProperty("arguments");
										util.Log.interaction(" arguments : " + obj);
										String args = "";
										if (obj != null){
											if (obj instanceof String){
												args = "(" + obj + ")";
											}else if (obj instanceof Vector){
												boolean firstArg = false;
												String a = "";
												Vector argv = (Vector) obj;
												for (int i=0; i < argv.size() ; i++){
													Object arg = argv.elementAt(i);
													if (firstArg == false){
														a = arg.toString();
														firstArg = true;
													}else{
														a = a+","+arg;
													}
												}
												args = "(" + a + ")";
											}
											if (args.indexOf(" ")>0){
												args = args.replace(' ','_');
											}
											pstream.println("<view=" + v.getClass().getName() + args +">");
										}else
										{
											pstream.println("<view=" + v.getClass().getName() + ">");
										}
										pstream.close();
									} catch (IOException ie ){
										ie.printStackTrace();
										util.Log.err(" COULD NOT PRINT THE VIEW LOCATION FILE : ");
									}
								}
								util.Log.warning("workbench.JWorkBenchFrame save is null ");

							}
							
						}
						updateProjectManager(image);
					}
				}
			});
		
	}


	/**
	 *  Sets the size attribute of the JWorkBenchFrame object
	 *
	 *@param dim  The new size value
	 */
	public void updateSize(Dimension dim) {
	}
	
	/**
	 * Builds a frame for a view saved in the current project, with the tools
	 * and collection loaders of its workbench.xml.
	 */
	public static JWorkBenchFrame openView(String name) throws Exception {
		ProjectDB pdb = PDMApplicationContext.getCurrentUserProjectDB();
		View view = pdb.loadView(null, name);
		view.setName(name);
		Vector loaders = new Vector();
		Object collections = pdb.getWorkBenchObject(view, "collections");
		if (collections instanceof Vector) loaders = (Vector) collections;
		else if (collections != null) loaders.addElement(collections);
		CollectionManager manager = new CollectionManager();
		manager.setCollectionLoaders(loaders);
		JWorkBench bench = new JWorkBench(manager);
		bench.setView(view);
		Object tools = pdb.getWorkBenchObject(view, "tools");
		if (tools instanceof JComponent) bench.setWorkBenchTools((JComponent) tools);
		JWorkBenchFrame frame = new JWorkBenchFrame(name);
		frame.setWorkBench(bench);
		frame.setTitle(name);
		return frame;
	}

	public void saveWorkBench(File workbenchDir) throws IOException {
		// writes the view, tools and collection loader classes to workbench.xml
		File viewRef = new File(workbenchDir, "workbench.xml");
		FileOutputStream fstream = new FileOutputStream(viewRef);
		PrintStream pstream = new PrintStream(fstream);
		
		View v = workbench.getView();
		JWorkBenchTools tools = workbench.getWorkBenchTools();	
		Vector collections = workbench.getCollectionManager().getCollectionLoaders();
		
		if (v != null){
			String argstr = "";
			Object obj = v.getProperty("arguments");
			util.Log.interaction(" arguments : " + obj);
			if (obj !=  null){
				if (obj instanceof String){
					argstr = "(" + obj + ")";
				}else if (obj instanceof Vector){
					boolean firstArg = false;
					String a = "";
					Vector argv = (Vector) obj;
					for (int i=0; i < argv.size() ; i++){
						Object arg = argv.elementAt(i);
						if (firstArg == false){
							a = arg.toString();
							firstArg = true;
						}else{
							a = a+","+arg;
						}
					}
					argstr = "(" + a + ")";
				}
				pstream.println("<view=" + v.getClass().getName() + argstr +">");
			}else {
				pstream.println("<view=" + v.getClass().getName()  + ">");
			}
		}
		
		if (tools != null){
			  pstream.println("<tools="+tools.getClass().getName()+">");
		}
		
		if (collections != null){
			boolean first = false;
			String colString = "";
			Enumeration enumeration = collections.elements();
			while (enumeration.hasMoreElements()) {
				CollectionLoader loader =
					(CollectionLoader) enumeration.nextElement();
				if (first == false) {
					colString = loader.getClass().getName();
					first = true;
				} else {
					colString = colString + "," + loader.getClass().getName();
				}
		
			}
			pstream.println("<collections="+colString+">");
		}
		pstream.close();
	
	}
	

}
