/*
 * Builds a Swing tool palette for panorama views: a tabbed pane whose front tab holds a location
 * panel and a panel of numeric view fields, and whose back tab holds width and height fields for
 * the view background. The constructor registers the child panels as view-change listeners, and
 * initializeTools and setViewDimension push the current view to them in the order they were
 * registered. Values typed into the fields are parsed and written to the workbench's view when
 * that view is a PanoView. getFactory maps tool names to factories, and updateTool installs the
 * chosen factory into the interaction model built in the constructor and into the workbench.
 */
package viewtools;

import gdm.FlatFileViewDB;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import navigation.navbuilder.NodeBuilderFactory;
import navigation.navbuilder.NodePathFactory;
import navigation.pano.PanoView;

import util.Log;

import views.InteractionModel;
import views.View;
import views.ViewChangeListener;

import viewtools.im.hyperspot.DefaultSpotBuIM;

import workbench.Factory;
import workbench.JWorkBench;
import workbench.JWorkBenchTools;
import workbench.ToolSelectionListener;
import workbench.WorkbenchInteractionModel;

// A bundled set of Workbench tools

public class QTVRTools extends JWorkBenchTools implements ToolSelectionListener {

    /**
     * Tool names that getFactory matches after trimming, ignoring case.
     */
    public final static String toolAddNodes = "Add Nodes";
    public final static String toolConnectNodes = "Connect Nodes";

    /**
     * Created once in the constructor as a DefaultSpotBuIM and replaced only by
     * setCurrentInteractionModel; updateTool uses it only when it is a WorkbenchInteractionModel.
     */
    private InteractionModel interactionModel = null;
    /**
     * Replaced by loadResources, but only when both property files load.
     */
    private Properties buildFactories = new Properties();
    private Properties editFactories = new Properties();
    /**
     * Returned by getPreferredSize and applied to the tabbed pane in the constructor;
     * setPreferredSize changes only this field, not the pane already sized.
     */
    private Dimension myPreferredSize = new Dimension(135, 350);
    /**
     * Package-visible so the background panel's listener can check that it is set.
     */
    QTVRToolPanel tools = null;
    public static Font smallFont = new Font("Helvetica", Font.PLAIN, 9);

     /**
      * Listeners are called in the order they were added; adding the same listener twice gets it
      * notified twice.
      */
     private Vector viewChangeListeners=new Vector();

    private BackgroundDimensionPanel background=null;
    /**
     * The tool panel registers before the location and background panels, so on each view change
     * it is updated first.
     */
    public QTVRTools() {
		JTabbedPane pane=new JTabbedPane();
	pane.setFont(smallFont);
		
		tools=new QTVRToolPanel(this);
		addViewChangeListener(tools);
		LocationDimensionPanel position=new LocationDimensionPanel(this);
				addViewChangeListener(position);
		tools.setBackground(Color.lightGray);
		NodeBuilderFactory builder = new NodeBuilderFactory(); 
		interactionModel=(InteractionModel)new DefaultSpotBuIM(builder);
		JPanel front=new JPanel();
		// With a null layout the children are placed only by the setBounds calls below; without
		// those calls they would have zero size.
		front.setLayout(null);
			front.add(position);
			front.add(tools);
			front.setBorder(BorderFactory.createLineBorder(Color.blue));
			position.setBounds(10,2,112,60);
			tools.setBounds(10,65,112,200);
		pane.addTab("Front Panel",front);;
		
		JPanel backi=new JPanel();
		background=new BackgroundDimensionPanel(this);
		addViewChangeListener(background);
		backi.add(background);
		backi.setBorder(BorderFactory.createLineBorder(Color.yellow));
		pane.add("Back Panel",backi);
		
		add(pane);
		pane.setPreferredSize(myPreferredSize);
	}

	/**
	 * Writes dim into the background fields first, then notifies every listener if the workbench
	 * holds a PanoView, and the background panel then overwrites those fields with the view's own
	 * component size; for example, dim 640x480 on an 800x600 view ends with the fields showing 800
	 * and 600.
	 */
	public void setViewDimension(Dimension dim)
	{
		background.setCurrentViewDimension(dim);
			JWorkBench bench=getWorkBench();
		if(bench!=null)
		{
			View v=bench.getView();
			if(v!=null && v instanceof PanoView)
				notifyOfViewChange((PanoView)v);
		}
		
	}

   /**
    * Ignores the requested layout type, so the arrangement built in the constructor stays as it
    * is.
    */
   public void setLayout(int layoutType) {
      // Don't do anything
   }



/**
 * Base initialization runs first, then every listener gets the view; the background panel reads
 * the view's size, so the view must not be null.
 */
public void initializeTools(View view) {
		super.initializeTools(view);
		notifyOfViewChange(view);

	}
	public void addViewChangeListener(views.ViewChangeListener listener)
	{
		viewChangeListeners.addElement(listener);
	}

	private void notifyOfViewChange(views.View newView)
	{
		for(Enumeration e=viewChangeListeners.elements();e.hasMoreElements();)
			((views.ViewChangeListener)e.nextElement()).setNewView(newView);
	}

    /**
     * Both reads come before either assignment, so the fields change only when both files load;
     * any exception leaves the earlier properties in place.
     */
    public void loadResources(String viewName) {
		Properties buidFacts=new Properties(),editfacts=new Properties();
		FlatFileViewDB ff=new FlatFileViewDB();
		try{
			 buidFacts = ff.getViewProperties(viewName, "BuilderFactories.prop");
			 editfacts=ff.getViewProperties(viewName,"EditorFactories.prop");
			 buildFactories = buidFacts;
			 editFactories = editfacts;
		}
		catch(Exception e)
		{
		}
	}


	/**
	 * Returns the shared instance held in interactionModel, the same object on every call, not a
	 * fresh model.
	 */
	public InteractionModel getNewInteractionModel()
	{
		return interactionModel;
	}

    public void setPreferredSize(Dimension dim) {
        myPreferredSize = dim;
    }

    public Dimension getPreferredSize() {
        return myPreferredSize;
    }

    public void updateToolState(String s, String cmd) {
    }


    /**
     * Puts the mode manager into mode 1 and picks a factory by name. When the model is a
     * WorkbenchInteractionModel it gets that factory and is installed on the workbench, which must
     * be attached. If the workbench has a view, the factory is bound to it, the tool panel is
     * refreshed for a PanoView, and the workbench gets the same factory.
     */
    public void updateTool(String toolName, Object cmdArg) {
        getModeManager().setMode(1);
		 getInteractionModel();

		Factory factory = getFactory(0,toolName);
		 
		if(this.interactionModel != null && this.interactionModel instanceof WorkbenchInteractionModel){
		
			WorkbenchInteractionModel wbiModel = (WorkbenchInteractionModel)interactionModel;
			wbiModel.setFactory(factory);
			JWorkBench work = getWorkBench();
			work.setInteractionModel(wbiModel);

			if(work.getView() != null){
				factory.setView(work.getView());
				if(this.tools!=null && work.getView() instanceof PanoView)
				{
					tools.setView((PanoView)work.getView());
				}
				if(work != null){
					work.setFactory(factory);
				}
				}
		}
    }


    public InteractionModel getInteractionModel() {
        return interactionModel;
    }

	/**
	 * Stores the model, hands it to the workbench when one is attached, and then fires the base
	 * class's interaction-model notification.
	 */
	public void setCurrentInteractionModel(String toolName, InteractionModel im) {
		interactionModel = im;
		JWorkBench workbench = getWorkBench();
		if (workbench != null)
			workbench.setInteractionModel(im);
		notifyOfInteractionModelChange();
	}

	public void setCurrentInteractionModel(InteractionModel iModel) {
		this.interactionModel = iModel;
		JWorkBench work = getWorkBench();
		if(work != null)
			work.setInteractionModel(iModel);
		notifyOfInteractionModelChange();
	}

    /**
     * A null name yields null. Otherwise the trimmed name is compared with each tool constant,
     * ignoring case, and any other name falls back to a NodeBuilderFactory; for example, " connect
     * nodes " gives a NodePathFactory.
     */
    public Factory getFactory(int action,String name) {
	if(name==null)
		return null;	

	name=name.trim();		

        String absoluteName = name;
        if (absoluteName.equalsIgnoreCase(toolAddNodes)) {
            return new NodeBuilderFactory();
        }
        if (absoluteName.equalsIgnoreCase(toolConnectNodes)) {
            return new NodePathFactory();
        }

		return new NodeBuilderFactory();

    }


    /**
     * Splits "name(args)" into an array of the name followed by each argument: "Foo(a,b)" gives
     * {"Foo","a","b"}, "Foo(a)" gives {"Foo","a"}, "Foo" gives {"Foo"}, and null or an empty
     * string gives null. A "(" needs a ")" after it, or substring throws.
     */
    private String [] validateFullyQualifiedName(String fullName) {
        if ((fullName != null) && (fullName.length() > 0)) {
            //parse out constructor and args [if any]
            String name = fullName;
            String param = null;
            if (fullName.indexOf("(") >= 0) {
                name = fullName.substring(0, fullName.indexOf("("));
                param = fullName.substring(fullName.indexOf("(") + 1, fullName.indexOf(")"));
                // The split happens only when a comma comes after the first character, so "(,a)"
                // keeps ",a" as one argument. The array holds exactly countTokens plus one slot
                // for the name.
                if(param.indexOf(",") >  0)	{
                    StringTokenizer str = new StringTokenizer(param, ",");
                    String val[] = new String[str.countTokens() + 1];
                    val[0] = name.trim();
                    int i = 1;
                    while(str.hasMoreElements()){
                        String temp = (String)str.nextElement();
                        if(temp != null)
                        {
                            Log.out(" PARMAS : " + temp);
                            val[i++] = temp;
                        }
                    }
                    return val;


                }
                // A single argument, or "" for empty parentheses, is kept untrimmed, and so is the
                // name.
                String []  res = { name , param };
                return res;

            }

            String [] res1 = { name };
            return res1;
        }
        return null;
    }


    //Build the navigation map menu
    public JMenu getMenuTools() {
        // Builds a new menu with its two items on every call.
        JMenu menu = new JMenu("Navigation Map");

        JMenuItem clear = new JMenuItem("Clear Navigation Map");
        JMenuItem load = new JMenuItem("Load Existing Navigation Map");

        menu.add(clear);
        menu.add(load);

        return menu;
    }


	/**
	 * After the base class stores the view, a PanoView also refreshes the tool panel fields; other
	 * views leave those fields unchanged.
	 */
	public void setView(View v)
	{
		super.setView(v);
		if(v instanceof PanoView)
			tools.setView((PanoView)v);
	}
	
	/**
	 * Holds a "Center" checkbox and x/y fields; the fields are disabled while the box is checked,
	 * which it is by default.
	 */
	static class LocationDimensionPanel extends JPanel implements views.ViewChangeListener{
		JCheckBox layout;
		JTextField xbox;
		JTextField ybox;
		private final QTVRTools owner; 
		LocationDimensionPanel(QTVRTools owner)
		{
			this.owner=owner;
			layout=new JCheckBox("Center",true);
			xbox = new JTextField("");
			ybox = new JTextField("");
			
			JPanel dims = new JPanel();
			dims.setLayout(new GridLayout(2, 2));
			
			dims.add(new JLabel("x"));
			dims.add(xbox);
			dims.add(new JLabel("y"));
			dims.add(ybox);
			this.setLayout(new GridLayout(2, 1));
			this.add(layout);
			this.add(dims);
			xbox.setText("");
			ybox.setText("");
			xbox.setEnabled(false);
			ybox.setEnabled(false);
			
			// Keeps the fields enabled exactly when the box is unchecked, matching the initial
			// checked-and-disabled state.
			layout.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e)
					{
						boolean 	selected=layout.isSelected();
						xbox.setEnabled(! selected);
						ybox.setEnabled(! selected);
					}
				});
		}


		public void setNewView(View newView)
		{
		
		}

	}

	/**
	 * Holds width and height fields for the view background; pressing Enter in either field
	 * applies both values to the current PanoView.
	 */
	static class BackgroundDimensionPanel extends JPanel implements views.ViewChangeListener {
		private JCheckBox fitToParentPanel;
		JTextField xbox;
		JTextField ybox;
		final QTVRTools owner; 
		BackgroundDimensionPanel(QTVRTools owner)
		{
			this.owner=owner;
			fitToParentPanel=new JCheckBox("Fit To Parent Panel");
			xbox = new JTextField("");
			ybox = new JTextField("");
			
			JPanel dims = new JPanel();
			dims.setLayout(new GridLayout(2, 2));
			
			dims.add(new JLabel("Width"));
			dims.add(xbox);
			dims.add(new JLabel("Height"));
			dims.add(ybox);
			this.setLayout(new GridLayout(2, 1));
			
			fitToParentPanel.setFont(QTVRTools.smallFont);
			fitToParentPanel.setSelected(false);
			
			this.add(fitToParentPanel);
			this.add(dims);
			xbox.setText("");
			ybox.setText("");
			xbox.setEnabled(true);
			ybox.setEnabled(true);
			
			// Both fields are parsed on each action. Text that is not an integer throws
			// NumberFormatException, which is caught, so nothing changes. For example, "800" and
			// "600" call setBackgroundDimension(800, 600), but only when the workbench view is a
			// PanoView and the tool panel exists.
			ActionListener al=new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					try {
						int x = Integer.parseInt(xbox.getText());
						int y = Integer.parseInt(ybox.getText());
						
						JWorkBench bench =owner.getWorkBench() ;
						if(bench.getView()!=null && owner.tools!=null && bench.getView() instanceof PanoView){
							((PanoView)bench.getView()).setBackgroundDimension(x,y);
						}
						}
					catch (Exception ex) {
					}
				}
				
			};
			
			xbox.addActionListener(al);
			ybox.addActionListener(al);
		}
		
		/**
		 * Shows the view's component size, not its display size.
		 */
		public void setNewView(View newView) {
			xbox.setText("" + newView.getSize().width);
			ybox.setText("" + newView.getSize().height);
		}
		public void setCurrentViewDimension(Dimension d)
		{
			xbox.setText("" + d.width);
			ybox.setText("" + d.height);
			
		}
		
	}


	/**
	 * Nine labelled fields in a null layout, set 25 pixels apart vertically from y=5, with labels
	 * at x=2 (40 wide) and fields at x=42 (60 wide).
	 */
	static class QTVRToolPanel extends JPanel implements views.ViewChangeListener {
		private Font smallFont;
		private PanoView panoview;
		private JTextField leftMarginText,rightMarginText,widthText,heightText,zoomText,xminAngleText,xmaxAngleText,ymaxAngleText,yminAngleText;
		private final QTVRTools owner;
		QTVRToolPanel(QTVRTools owner)
		{
			this.owner=owner;
			// This Serif font hides the outer class's Helvetica smallFont inside this panel.
			smallFont=new Font("Serif",Font.PLAIN,9);
			panoview=null;
			widthText=new JTextField();
			heightText=new JTextField();
			zoomText=new JTextField();
			xminAngleText=new JTextField();
			xmaxAngleText=new JTextField();
			ymaxAngleText=new JTextField();
			yminAngleText=new JTextField();
			setLayout(null);
			setBackground(Color.white);
			setForeground(Color.black);
			
			//Labels
			
			String margin="L Margin";
			JLabel label=new JLabel(margin);
			leftMarginText=new JTextField("");
			JLabel rmargin=new JLabel("R Margin");
			rightMarginText=new JTextField(" ");
			
			JPanel margins=new JPanel();
			add(label);
			add(leftMarginText);
			add(rmargin);
			add(rightMarginText);
			label.setFont(smallFont);
			rmargin.setFont(smallFont);
			label.setBounds(2,5,40,20);
			leftMarginText.setBounds(42,5,60,20);
			rmargin.setBounds(2,30,40,20);
			rightMarginText.setBounds(42,30,60,20);
			
			JLabel width=new JLabel("Width ");
			JLabel height=new JLabel("Height");
			width.setFont(smallFont);
			height.setFont(smallFont);
			add(widthText);
			add(heightText);
			add(width);
			add(height);
			width.setBounds(2,55,40,20);
			widthText.setBounds(42,55,60,20);
			height.setBounds(2,80,40,20);
			heightText.setBounds(42,80,60,20);
			
			JLabel zoom=new JLabel("Zoom");
			add(zoom);
			add(zoomText);
			zoom.setFont(smallFont);
			zoom.setBounds(2,105,40,20);
			zoomText.setBounds(42,105,60,20);

			// A single listener serves all nine fields and works out which one fired by comparing
			// the event source by identity.
			QTRViewOperationActionListener listener=new QTRViewOperationActionListener();
			leftMarginText.addActionListener(listener);
			rightMarginText.addActionListener(listener);
			widthText.addActionListener(listener);
			heightText.addActionListener(listener);
			zoomText.addActionListener(listener);

			JLabel xminAngle=new JLabel("xminAngle ");
				xminAngle.setFont(smallFont);


			JLabel yminAngle=new JLabel("yminAngle");
			yminAngle.setFont(smallFont);	

			JLabel xmaxAngle=new JLabel("xmaxAngle");
			xmaxAngle.setFont(smallFont);
			JLabel ymaxAngle=new JLabel("ymaxAngle");
			ymaxAngle.setFont(smallFont);

			add(xminAngle);
			add(xminAngleText);
			add(yminAngle);
			add(yminAngleText);
			add(xmaxAngle);
			add(xmaxAngleText);
			add(ymaxAngle);
			add(ymaxAngleText);

			
			xminAngle.setBounds(2,130,40,20);
			xminAngleText.setBounds(42,130,60,20);
			yminAngle.setBounds(2,155,40,20);
			yminAngleText.setBounds(42,155,60,20);
			xmaxAngle.setBounds(2,180,40,20);
			xmaxAngleText.setBounds(42,180,60,20);
			ymaxAngle.setBounds(2,205,40,20);
			ymaxAngleText.setBounds(42,205,60,20);

			xminAngleText.addActionListener(listener);
			xmaxAngleText.addActionListener(listener);
			yminAngleText.addActionListener(listener);
			ymaxAngleText.addActionListener(listener);


		}

		public Dimension getPreferredSize()
		{
			return new Dimension(150,300);
		}
		/**
		 * The view must not be null. The zoom text gets a leading space, and the listener trims
		 * before parsing, so the shown value can be read back.
		 */
		public void setView(PanoView view)
		{
			this.panoview=view;
			 leftMarginText.setText("" +panoview.getIVRLeftMargin());
			 rightMarginText.setText("" +panoview.getIvrRigthMargin());
			 widthText.setText("" + panoview.getDisplayWidth());
			 heightText.setText("" + panoview.getDisplayHeight());
			 zoomText.setText(" " +panoview.getZoom());
			xminAngleText.setText("" +panoview.getMinXPan());
			xmaxAngleText.setText("" +panoview.getMaxXPan());
			yminAngleText.setText("" +panoview.getMinYPan());
			ymaxAngleText.setText("" +panoview.getMaxYPan());
		}
	

		/**
		 * Views that are not a PanoView leave the fields as they are.
		 */
		public void setNewView(views.View newView)
	{
		if(newView instanceof PanoView)
			setView((PanoView)newView);
	}

	//Package scope for this
	class QTRViewOperationActionListener implements ActionListener
	{
		public QTRViewOperationActionListener()
		{
		}

		/**
		 * Reads the owner's current view on each event, not the panoview field, and returns early
		 * when it is null or not a PanoView.
		 */
		public void actionPerformed(ActionEvent a)
		{
			Object parent=a.getSource();
			if(parent instanceof JTextField)
			{
				JTextField sourceField=(JTextField)parent;
			 
				View view = owner.getView();
				PanoView panoView=null;
				if(view==null)
					return;
				if(!(view instanceof PanoView))
					return;
				panoView=(PanoView)view;
				if(zoomText==sourceField)
				{
					//Zoom event
					try {
						// Decimal text such as "1.5" is accepted; text that is not a number is
						// caught, its stack trace is printed, and the zoom stays as it was.
						float zoom = new Float(sourceField.getText().trim());
						panoView.setZoom(zoom);
						panoView.repaint();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					return;
				}

				// The width field's value is truncated to an int, and the height comes from
				// heightText when that parses, else from the view; for example, "640.7" with a
				// height field of "abc" commits 640 and the current display height.
				if(widthText==sourceField)
				{
					try {
						int width=(int)((new Float(sourceField.getText().trim())).floatValue());
						float xheight=(panoView.getDisplayHeight());
						int height= (int)xheight;
						try {
							height = (int)((new Float(heightText.getText().trim())).floatValue());
						}
						catch (Exception e) {
						}
						panoView.commitParams(width,height);
						panoView.repaint();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					return;
				}

				// Mirrors the width branch: the new height is paired with widthText's value, or
				// with the display width when widthText does not parse.
				if(heightText==sourceField)
				{
					try {
						int width=panoView.getDisplayWidth();
						int height= (int)((new Float(sourceField.getText().trim())).floatValue());
						try {
							width= (int)( (new Float(widthText.getText().trim())).floatValue());
						}
						catch (Exception e) {
						}
							panoView.commitParams(width,height);
							panoView.repaint();
						}
					catch (Exception e) {
						e.printStackTrace();
					}
					return;
				}

				// Text that does not parse is ignored. A valid value replaces only one bound, and
				// the other bound is read from the view; for example, "-90" in the x-minimum field
				// calls setXPan(-90, current maximum).
				if(xminAngleText==sourceField || xmaxAngleText==sourceField || yminAngleText==sourceField || ymaxAngleText==sourceField)
				{
					float f=0;
					try {
						f=new Float(sourceField.getText().trim()).floatValue();
					}
					catch (Exception e) {
						return;
					}
					if(xminAngleText==sourceField)
						panoView.setXPan(f, panoView.getMaxXPan());
					else if(xmaxAngleText==sourceField)
						panoView.setXPan(panoView.getMinXPan(),f);
					else if(ymaxAngleText==sourceField)
						panoView.setYPan(panoView.getMinYPan(),f);
					else if(yminAngleText==sourceField)
						panoView.setYPan(f,panoView.getMaxYPan());
				}

				
			}
		
		}
		
	}
	}
}
