/*
 * Provides a navigation-map tool palette for the workbench whose panel lists the "Add Nodes" and
 * "Connect Nodes" tools. The palette registers itself as that panel's selection listener. Both
 * updateToolState and updateTool take a tool name through getFactory to a node factory. That
 * factory is installed into the shared interaction model, the workbench and its view. The
 * interaction model field is the one state they share, and setCurrentInteractionModel swaps it and
 * notifies listeners.
 */
package viewtools;

import gdm.FlatFileViewDB;

import java.awt.Dimension;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import navigation.navbuilder.NodeBuilderFactory;
import navigation.navbuilder.NodePathFactory;

import util.Log;

import views.InteractionModel;

import viewtools.im.hyperspot.DefaultSpotBuIM;

import workbench.Factory;
import workbench.JWorkBench;
import workbench.JWorkBenchTools;
import workbench.ToolPanel;
import workbench.ToolSelectionListener;
import workbench.WorkbenchInteractionModel;

public class NavViewerTools extends JWorkBenchTools
			implements ToolSelectionListener
{

	/**
	 * Names matched by getFactory after trimming and ignoring case; they are also joined with ", "
	 * to form the tool list given to the panel.
	 */
	public static final String toolAddNodes = "Add Nodes";
	public static final String toolConnectNodes = "Connect Nodes";

	/**
	 * Begins as the DefaultSpotBuIM from the constructor; factory switching acts on it only while
	 * it is a WorkbenchInteractionModel.
	 */
	private InteractionModel interactionModel = null;

	private Properties buildFactories = new Properties();
	private Properties editFactories = new Properties();
	private Dimension myPreferredSize = new Dimension(100, 200);

	public NavViewerTools()
	{
		ToolPanel panel = new ToolPanel(this, toolAddNodes+", "+toolConnectNodes ,"options2");
		NodeBuilderFactory factory = new NodeBuilderFactory();
		interactionModel = new DefaultSpotBuIM(factory);
		panel.setPreferredSize(new Dimension(90,120));
		panel.addToolSelectionListener(this);
		add("Center", panel);
	}

	public void loadResources(String view)
	{
		FlatFileViewDB db = new FlatFileViewDB();

		try
		{
			Properties buildP = db.getViewProperties(view,"BuilderFactories.prop");
			// Both reads finish before any field changes, so if either throws, neither map is
			// replaced.
			Properties editorP = db.getViewProperties(view,"EditorFactories.prop");

			buildFactories = buildP;
			editFactories = editorP;

		}
		catch (Exception ioe)
		{
			// missing resources are ignored
		}
	}

	/**
	 * Hands back the shared model rather than building a new one.
	 */
	public InteractionModel getNewInteractionModel()
	{
		return interactionModel;
	}


	public void setPreferredSize(Dimension dim)
	{
		myPreferredSize = dim;
	}

	/**
	 * Returns the stored dimension, 100 by 200 until setPreferredSize changes it, not the panel's
	 * 90 by 120.
	 */
	public Dimension getPreferredSize()
	{
		return myPreferredSize;
	}

	//----------------------------------------------------------------
	//  implement the Tool interface here
	//----------------------------------------------------------------
	public void updateToolState(String toolName, String state)
	{
		// NEED TO Put this code somewhere else
		getModeManager().setMode(1);
		InteractionModel im = getInteractionModel();
		// Follows the same switching path as updateTool, with mode 1, the factory set on the
		// model, then the workbench, view and factory, but without logging the key and factory
		// class.
		Factory f = getFactory(0,toolName);

		if (interactionModel != null && (interactionModel instanceof WorkbenchInteractionModel))
		{

			WorkbenchInteractionModel wbim = (WorkbenchInteractionModel)interactionModel;
			wbim.setFactory(f);

			JWorkBench workbench = getWorkBench();
			if (workbench == null)
				return;
			workbench.setInteractionModel(wbim);

			Log.out(" workbench = "+workbench.toString());

			if (workbench.getView() != null)
			{
				f.setView(workbench.getView());
			}

			if (workbench != null)
			{
				workbench.setFactory(f);
			}
		}
	}

	public void updateTool(String toolName, Object toolData)
	{
		// NEED TO Put this code somewhere else
		getModeManager().setMode(1);
 		InteractionModel im = getInteractionModel();
		// Order matters: the model gets the factory first, and a missing workbench stops the
		// method there. Otherwise the workbench gets the model, the factory gets the view, and
		// last the workbench gets the factory.
		Factory f = getFactory(0, toolName);

		Log.err(" key : "+toolName);
		Log.err(" factory = "+f.getClass().getName());

		if (interactionModel != null && (interactionModel instanceof WorkbenchInteractionModel))
		{
			WorkbenchInteractionModel wbim = (WorkbenchInteractionModel)interactionModel;
			wbim.setFactory(f);

			JWorkBench workbench = getWorkBench();
			if (workbench == null)
				return;
			workbench.setInteractionModel(wbim);
			if (workbench.getView() != null)
			{
				f.setView(workbench.getView());
			}

			if (workbench != null)
			{
				workbench.setFactory(f);
			}
		}

	}

	public InteractionModel getInteractionModel()
	{
		return interactionModel;
	}

	//----------------------------------------------------------------
	//  helper methods
	//----------------------------------------------------------------
	public void setCurrentInteractionModel(String id, InteractionModel model)
	{
		interactionModel = model;
		JWorkBench workbench = getWorkBench();

		if (workbench != null)
		{
			workbench.setInteractionModel(interactionModel);
		}

		notifyOfInteractionModelChange();
	}

	public void setCurrentInteractionModel(InteractionModel model)
	{
		// Swaps the model, forwards it to the workbench if one is attached, then always calls
		// notifyOfInteractionModelChange.
		interactionModel = model;
		JWorkBench workbench = getWorkBench();

		if (workbench != null)
		{
			workbench.setInteractionModel(interactionModel);
		}

		notifyOfInteractionModelChange();
	}

	/**
	 * Each call returns a new factory. For example, "Add Nodes " trims to "Add Nodes" and gives a
	 * NodeBuilderFactory, while "CONNECT NODES" gives a NodePathFactory. Unknown names also give
	 * NodeBuilderFactory, and null gives null.
	 */
	public Factory getFactory(int mode, String toolName)
	{
		if (toolName == null)
			return null;

		String key = toolName.trim();
		Log.err(" key : "+key+" toolConnectNodes "+toolConnectNodes);

		if (key.equalsIgnoreCase(toolAddNodes))
		{
			return  new NodeBuilderFactory();
		}
		else if (key.equalsIgnoreCase(toolConnectNodes))
		{
			return new NodePathFactory();
		}
		else
		{
			return new NodeBuilderFactory();
		}
	}


	// The definition of the fullyqualified name is
	//
	// className
	// or
	// className(name=params)
	// or
	// className(name1=params1,name2=params2, ..., nameN=paramsN)
	//
	//
	private String[] validateFullyQualifiedName(String fname)
	{
		// Empty or null input yields null. "Foo" yields ["Foo"]. "Foo(x=2)" yields ["Foo", "x=2"],
		// with the params cut between the first "(" and the first ")".
		String[] parms = null;

		if (fname != null && fname.length() > 0)
		{
			String main = fname;
			Log.out(" fname :  "+main);

			if (main.indexOf("(") >= 0)
			{
				String fkey = fname.substring(0, fname.indexOf("("));
				Log.out(" fname :  "+fkey);

				String params = fname.substring(fname.indexOf("(")+1, fname.indexOf(")"));

				if (params.indexOf(",") > 0 )
				{
					StringTokenizer st = new StringTokenizer(fname,",");
					parms = new String[st.countTokens()+1];

					parms[0]= fkey.trim();
					int start = 1;
					while (st.hasMoreElements())
					{
						String t = (String)st.nextElement();

						if (t != null)
						{
							Log.out(" PARMAS : "+t);
							parms[start++] = t;
						}
					}
				}
				else
				{
					parms = new String[2];
					parms[0] = fkey;
					parms[1] = params;
				}
			}
			else
			{
				parms = new String[1];
				parms[0] = main;
			}
		}

		return parms;
	}

	/**
	 * Builds a fresh "Navigation Map" menu on each call, with the clear item above the load item.
	 */
	public JMenu getMenuTools()
	{
		// Menu items to clear or load the navigation map
		JMenu mainMenu = new JMenu("Navigation Map");
		JMenuItem clear = new JMenuItem("Clear Navigation Map");
		JMenuItem load = new JMenuItem("Load Existing Navigation Map");

		mainMenu.add(clear);
		mainMenu.add(load);

		return mainMenu;
	}
}
