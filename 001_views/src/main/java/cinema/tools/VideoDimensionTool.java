/*
 * Small Swing tool panel that edits a ScreenPanel's screen size and component size, shows or hides
 * its controls, loads a JPG background image and passes a start delay to a SimCinema view. A
 * screen panel arrives through the second constructor, setScreenPanel or setView, each of which
 * fills the four dimension fields from the panel's current sizes. Edits take effect from action
 * listeners on the text fields, which Swing fires when Enter is pressed. Each listener that
 * touches screenPanel or sim skips its work while that reference is null, as in main.
 */
package cinema.tools;

import bind.WorkbenchToolPanel;

import cinema.viewer.MediaManager;
import cinema.viewer.Screen;
import cinema.viewer.ScreenPanel;

import gdm.DefaultCollectionDB;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.media.ControllerAdapter;
import javax.media.ControllerEvent;
import javax.media.Processor;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import sci.SimCinema;

import util.ApplicationContext;
import util.FileNameExtensionFilter;
import util.WindowManager;

import views.View;

import widgets.TextGridPanel;

public class VideoDimensionTool 
	extends JPanel 
	implements WorkbenchToolPanel 
	{
	   /**
	    * Four named size fields; the Screen fields map to getScreenSize, the Back fields to the
	    * panel's component size.
	    */
	   private TextGridPanel dimensionPanel=new TextGridPanel();
	   private TextGridPanel locationPanel=new TextGridPanel();
	   private TextGridPanel mediaTime=new TextGridPanel();
	   private ScreenPanel screenPanel=null;
	   /**
	    * Set only by setView with a SimCinema; until then the start delay field is parsed but not
	    * applied.
	    */
	   private SimCinema sim=null;
	   private  Font smallFont= new Font("Serif", Font.PLAIN, 9);
	   private JCheckBox centered= new  JCheckBox("Centered", true);
	   private JCheckBox controls= new  JCheckBox("Show Controls", true);
	   /**
	    * Fixed size returned by both getPreferredSize and getSize, so layouts see 120 by 300
	    * whatever bounds are set.
	    */
	   private Dimension sizeConstr=new Dimension(120,300);
	   static class VideoToolControlListener 
		extends ControllerAdapter implements MediaManager {		
		   private JTextField current=null;
		   private Screen screen=null; 
		   private final VideoDimensionTool tool;
		/**
		 * Keeps the owning tool, the Current text field of the given panel and the screen.
		 */
		public VideoToolControlListener(VideoDimensionTool toolin, 
				TextGridPanel td, Screen screenin){
			super();
			tool = toolin;
		
			current=td.getTextField("Current");	  	
			screen=screenin;
			screenin.getPlayer();
		
		}
		synchronized public void controllerUpdate(ControllerEvent event){

		}

		public void updateTime(double timein){
		}

		public void updateLength(double durationin){
		}
		public void updateFrame(int fr){
		}
		public int getMode(){			
			return -1;
		}
		private void buildCodecListeners(Processor player){
		}
	}
	public VideoDimensionTool(){
		super();
		System.out.println(" constructing the video dimension tool s");
		JTabbedPane tabs=new JTabbedPane();
		tabs.setBorder(BorderFactory.createLineBorder(Color.blue));
		setBackground(Color.darkGray);
		locationPanel.addInput("X:");
		locationPanel.addInput("Y:");
		dimensionPanel.addInput("Screen Width");
		dimensionPanel.addInput("Screen Height");
		dimensionPanel.addInput("Back Width");
		dimensionPanel.addInput("Back Height");
		JButton backgroundSet = new JButton("Background Image");
		backgroundSet.setBackground(Color.black);
		
		backgroundSet.setForeground(Color.white);
		backgroundSet.setFont(smallFont);
		// The Centered box starts selected, so the X and Y inputs start disabled to match it; the
		// centered listener keeps them in step afterwards.
		locationPanel.disableInputs();
		backgroundSet.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	    		// The chooser opens in the directory registered for background JPGs only when that
	    		// path exists and is a directory; otherwise it keeps its default.
	    		String startDir=(new DefaultCollectionDB().findResource("collections.video.background(jpg)"));
	    		JFileChooser fc = new JFileChooser();
	    		File dir = new File(startDir);
	    		if( dir.exists() && dir.isDirectory() ){
	        	fc.setCurrentDirectory(dir);
	   	    		}
	    		FileNameExtensionFilter filter = new FileNameExtensionFilter("jpg");
	    		filter.setDescription("JPG image files");
	    		fc.setFileFilter(filter);
	    		int returnVal = fc.showOpenDialog(screenPanel);
	    		if (returnVal == JFileChooser.APPROVE_OPTION) {
	    			System.out.println("You chose to open this file: " +
		               fc.getSelectedFile().getName());
		   
		               File f1=(fc.getSelectedFile());
		   
		               // The image is applied only when a regular file was chosen, it loaded to a
		               // non-null Image and a screen panel is bound.
		               if((f1!= null)&&f1.isFile()){		   
		            Image im=ApplicationContext.getAbsoluteImage(f1.getAbsolutePath(), 
		               		VideoDimensionTool.this);
		           	if(im != null && screenPanel != null) {
		            	screenPanel.setBackgroundImage(im);
		           	}
		   
		   
		   
	    		}
	        }
	     }
		});
		centered.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				if(centered.isSelected()) locationPanel.disableInputs();
				else locationPanel.enableInputs();
			}
		});
		controls.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent evt){
			if(controls.isSelected()) showControls();
			else hideControls();
		}
		});
		JLabel ctime=new JLabel("Frame Setting");
		ctime.setBackground(Color.blue);
		ctime.setForeground(Color.black);
		mediaTime.setFont(smallFont);
		mediaTime.addInput("Start delay (Sec.)", "0");
		mediaTime.addInput("Stop Frame","MOVIE LENGTH");
		mediaTime.addInput("Play Rate","DEFAULT");
		JPanel c1=new JPanel();
		// Null layout: each child is placed by setBounds in one 100-pixel column, from the
		// checkboxes at y 2 and 20 down to the media fields at y 200, inside a 120 by 300 tab.
		c1.setLayout(null);		
		c1.add(centered);
		centered.setBounds(2,2,100,15);
		c1.add(controls);
		controls.setBounds(2,20,100,15);
		c1.add(locationPanel);
		locationPanel.setBounds(2,32,100,40);
		c1.add(dimensionPanel);
		dimensionPanel.setBounds(2,74,100,80);
		c1.add(backgroundSet);
		backgroundSet.setBounds(2,156,100,20);	
		c1.add(ctime);
		ctime.setBounds(2,178,100,20);
		c1.add(mediaTime);
		mediaTime.setBounds(2,200,100,60);
		tabs.add("Front",c1);
		c1.setPreferredSize(new Dimension(120,300));
		add(tabs);
		// The field's component name, matched ignoring case, picks the dimension to change while
		// the other is read back from the panel; with a 320x240 screen, entering 640 in Screen
		// Width sets 640x240.
		dimensionPanel.addActionListenerToAllTextFields(new ActionListener() {
		public void actionPerformed(ActionEvent event) {
			JComponent ctl = (JComponent) event.getSource();
			   if (ctl instanceof JTextField && screenPanel != null) {
			       JTextField jtf = (JTextField) ctl;
			       if (jtf.getName().equalsIgnoreCase("Screen Width")) {
				   // Text that is not an integer makes parseInt throw NumberFormatException out of
				   // the listener, leaving the size unchanged.
				   int xcoord  =
				       Integer.parseInt(
					jtf.getText().trim());
				int ycoord = screenPanel.getScreenSize().height;
				   screenPanel.setScreenSize(
			       		 new Dimension(xcoord,ycoord));
			} else if (jtf.getName().equalsIgnoreCase("Screen Height")) {
				   int ycoord =
				       Integer.parseInt(
					jtf.getText().trim());
				int xcoord = screenPanel.getScreenSize().width;
				   screenPanel.setScreenSize(
			       		 new Dimension(xcoord,ycoord));
				   screenPanel.repaint();
			} else if (jtf.getName().equalsIgnoreCase("Back Width")) {
				 util.Log.err(" BACK WIDTH ");
				 int xcoord  =
			       Integer.parseInt(
				jtf.getText().trim());
				// Back sizes resize the ScreenPanel component itself through setSize, not the
				// screen area inside it.
				int ycoord = screenPanel.getSize().height;
				   screenPanel.setSize(
			       		 new Dimension(xcoord,ycoord));
				   screenPanel.repaint();
			} else if (jtf.getName().equalsIgnoreCase("Back Height")) {
				 util.Log.err(" BACK HEIGHT");
				 int ycoord  =
				       Integer.parseInt(
					jtf.getText().trim());
				int xcoord = screenPanel.getSize().width;
				   screenPanel.setSize(
			       		 new Dimension(xcoord,ycoord));
				   screenPanel.repaint();
			} 
				
				   
			   }
			
		}
		});
		// Only the Start delay field acts here, as whole seconds; Stop Frame and Play Rate text is
		// not read by this listener.
		mediaTime.addActionListenerToAllTextFields(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				JComponent ctl = (JComponent) event.getSource();
				   if (ctl instanceof JTextField) {
				       JTextField jtf = (JTextField) ctl;
				       if (jtf.getName().equalsIgnoreCase("Start delay (Sec.)")) {
							int xcoord  =Integer.parseInt(jtf.getText().trim());
							if (sim != null) sim.setPlaydelay(xcoord);
				       }
				   }
			}
		});
		setPreferredSize(new Dimension(
	            dimensionPanel.getPreferredSize().width,
	            dimensionPanel.getPreferredSize().height));
	}
	public VideoDimensionTool(final ScreenPanel screenPanel) {	   
	    // this() must run first so the fields exist before they are filled from the panel.
	    this();
	    this.screenPanel=screenPanel;
	    screenPanel.getScreen();
	    dimensionPanel.setProperty("Screen Width", screenPanel.getScreenSize().width+"");
	    dimensionPanel.setProperty("Screen Height", screenPanel.getScreenSize().height+"");
	    dimensionPanel.setProperty("Back Height", screenPanel.getSize().height+"");
	    dimensionPanel.setProperty("Back Width", screenPanel.getSize().width+"");
	}
	public void setBounds(int x, int y, int width,int height){
		// Delegates to the superclass, then logs each call to standard output.
		super.setBounds(x,y,width,height);
		System.out.println(" bounds have been set ");
	}
	    
  	/**
  	 * Standalone demo with no screen panel or view, so the size, background and delay edits have
  	 * nothing to act on.
  	 */
  	public static void main(String[] args){
	 JFrame frame = new JFrame("Hello ");
	 Container cp = frame.getContentPane();
	 cp.setLayout(new BoxLayout(cp,BoxLayout.Y_AXIS));
	 
	 cp.add(new VideoDimensionTool());
	 WindowManager.center(frame, new Dimension(300, 300));
	 frame.setVisible(true);
	}
	public Dimension getPreferredSize(){
	   return sizeConstr;
	}
	public Dimension getSize(){
		return sizeConstr;
	}
	public void showControls(){
			if(screenPanel!= null) screenPanel.setControlsVisible(true);
	}
	   
	public void hideControls(){
			if(screenPanel!= null) screenPanel.setControlsVisible(false);
	}
	/**
	 * A SimCinema supplies both the delay target and its screen panel; any other view supplies the
	 * panel through its screenPanel property, which must be a ScreenPanel or the cast throws, and
	 * a null property leaves the current panel in place.
	 */
	public void setView(View v){
		   if(v instanceof SimCinema){
		   sim=(SimCinema)v;
		   setScreenPanel(((SimCinema)v).getScreenPanel());
		   }else {
		   Object scop=v.getProperty("screenPanel");
		   if(scop!= null) setScreenPanel((ScreenPanel) scop);
		   }
	}		
	/**
	 * Ignores every key and value.
	 */
	public void setProperty(String key, Object pin){}
	/**
	 * Rebinds the tool and refreshes the four fields; a null panel throws NullPointerException on
	 * the first dereference.
	 */
	public void setScreenPanel(final ScreenPanel screenPanel) {
		   this.screenPanel=screenPanel;
		   screenPanel.getScreen();
		   dimensionPanel.setProperty("Screen Width", screenPanel.getScreenSize().width+"");
		   dimensionPanel.setProperty("Screen Height", screenPanel.getScreenSize().height+"");
		   dimensionPanel.setProperty("Back Height", screenPanel.getSize().height+"");
		   dimensionPanel.setProperty("Back Width", screenPanel.getSize().width+"");
	}

	/**
	  * From WorkbenchToolPanel. */
	public void propogateAllSettingsToView() {
		// Only logs; settings reach the view as each field fires, not here.
		util.Log.link(" propogating : ");
	}
	

	
}
