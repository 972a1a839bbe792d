/*
 * Builds and shows the application window: a JFrame holding a desktop pane with one internal
 * frame, whose content is a single AppWorkbench. Sketcher also serves as that workbench's
 * ParamManager, so a mode picked from the Mode menu is read by the workbench on the next mouse
 * event. Mode toolbar callbacks arrive through setMode.
 */
package sketch;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;

import util.WindowManager;

import workbench.JToolPanelListener;
import workbench.JViewModeToolBar;

public class Sketcher implements ParamManager,JToolPanelListener{
	
	// the numbers the mode toolbar (JViewModeToolBar) sends
	public final static int EDIT = 2;
	public final static int BUILD = 1;
	public final static int VIEW = 0;
	
	// the internal frame for the application
	private JInternalFrame internalframe = null;
	
	private Dimension sizeconstraint = new Dimension(300,454);
	  
	private int mode = 0;
	
	
	private AppWorkbench workbench = null;
	
	public Sketcher(){
		
		
		// The internal frame must exist before it is added to the desktop pane below.
		buildInternalFrame();
		
		JDesktopPane _pane = new JDesktopPane(); // the desktop
		_pane.add(internalframe);
		
		
		this.displayDesktop(_pane);
		
		
	}
	
	/**
	 * instantiates and displays the desktop
	 *
	 */
	private void displayDesktop(JDesktopPane _pane){
		
		JFrame frame = new JFrame("AppSketch");
		frame.getContentPane().add("Center",_pane);
		// By this point buildInternalFrame has replaced the 300x454 initial value with
		// getAppDimensions, so the outer frame is 250x400, the same size as the internal frame.
		frame.setSize(sizeconstraint);	
		WindowManager.center(frame, sizeconstraint);
		frame.setVisible(true);
		
		
		
	}

	/**
	 * ParamManager implementation
	 * current view mode for the application
	 */
	
	
	public int getMode(){
		return this.mode;
	}
	
	
	/**
	 * Builds the actual internal frame that represents the window of the application
	 * 
	 *
	 */
	private void buildInternalFrame(){
		
		
		internalframe = new JInternalFrame("app");
		
		
		
		
		workbench = buildMainPanel(); // builds the workbench
		 
		
		// build menu's and layout panels
		JMenu mode = new JMenu("Mode");
		JMenu edit_menu = new JMenu("Edit");
		 
		JMenuItem hori = new JMenuItem("HORIZONTAL");
		
		JMenuItem vert = new JMenuItem("VERTICAL");
		
		JMenuItem edit_mode = new JMenuItem("Edit");
		
		
		// The toolbar receives this object as its listener and reports its choices through
		// setMode.
		JToolBar jtool_bar = new JViewModeToolBar(this);
		
		jtool_bar.setBackground(Color.black);
		
		
		new JRadioButton("Build");
		
		
		
		
		
		JMenuItem clear_all = new JMenuItem("Clear All");
		edit_menu.add(clear_all);
		clear_all.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent arg0) {
			
				// Removing the children alone would leave them drawn on screen. revalidate and
				// repaint bring the display up to date.
				workbench.removeAll();
				workbench.revalidate();
				workbench.repaint();
			}});
		
		
		mode.add(hori);
		mode.add(vert);
		mode.add(edit_mode);

		JMenuBar bar = new JMenuBar(); // constructs the global menu bar 
		bar.add(jtool_bar);
		
		bar.add(mode);
		bar.add(edit_menu);
		
		internalframe.setMenuBar(bar);
	internalframe.setResizable(true);
	
		edit_mode.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent arg0) {
				// The menu items write the mode field directly with AppWorkbench's values: 0
				// horizontal, 1 vertical, 2 edit.
				Sketcher.this.mode = AppWorkbench.EDIT;
				
			}
			
		});
		hori.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent arg0) {
				Sketcher.this.mode = AppWorkbench.HORIZONTAL;
				
			}
			
		});
		vert.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent arg0) {
				Sketcher.this.mode = AppWorkbench.VERTICAL;
				
			}
			
		});
	
		sizeconstraint = getAppDimensions();
		
		internalframe.getContentPane().add("Center",workbench);
		internalframe.setSize(sizeconstraint);
		internalframe.setVisible(true);
		internalframe.setLocation(10,10);

		
		
		
	}
	
	/**
	 * 
	 * @return The AppWorkbench instance for the components
	 */
	private AppWorkbench buildMainPanel(){
		
		workbench = new AppWorkbench(this);
		
	
		return workbench;
		
	}
	
	
	
	/**
	 * 
	 * @return the sizing dimension constraints of the application
	 */
	public Dimension getAppDimensions(){
		
		return new Dimension(250,400);
	}
	
	

	public void updateTitle(String title){
		
	}
	
	public void setMode(int _mode){
		
		// Only EDIT from the toolbar changes the mode. BUILD and VIEW leave it as it is. Both EDIT
		// constants are 2.
		if(_mode == Sketcher.EDIT){
		this.mode = AppWorkbench.EDIT;
		workbench.setMode(_mode);
		}
	}
  
	 public static void main(String[] args) {
		// The constructor builds and displays the whole window, so nothing else is needed here.
		Sketcher appsketcher = new Sketcher();
		
	}
	
	

}
