package altania;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.tree.DefaultMutableTreeNode;

/*
 * The altania tree is the panel that contains the tree 
 * of different views and tools loaded into the system.
 */
public class JAltaNiaTree extends JTree {
	private gdm.ViewDB viewdb = null;
	/**
	 * the size constraint when put into container
	 */
	private java.awt.Dimension sizeConstraint = new java.awt.Dimension(150, 400);
	/**
	 * a hashtable that contains all the views and tools
	 */
	private Hashtable list = null;
	/*
	 * The editor pane is the panel which we read and display our HTML content in
	 */
	private altania.JAltaNiaEditorPane editorPane = null;
	/*
	 * The current view class
	 */
	private String currentViewClass = null;
	/*
	 * The current tool class
	 */
	private String currentToolClass = null;
	
	/*
	 * The vector of current collections classes
	 */
	private Vector collectionClasses = new Vector();

	/*
	 * The viewDescription document
	 */
	private gdm.ViewDescription viewDesc = null;
		
	/*
	 * The resource name we prepend to the file name in the properties file
	 */
	private String resource = "views";
	/*
	 * The name of the properties file
	 */
	private String properties = "viewdb";

	public JAltaNiaTree() {
		super();
		loadDefaultDB();

		addInteractionManager();
	}

	public JAltaNiaTree(String path, String name) {
		super();

		resource = path;
		properties = name;
		
		/*If the request matches the default input strings, the default database is loaded instead*/
		if (resource.equalsIgnoreCase("views") && properties.equalsIgnoreCase("Views.prop")) {
			resource = "viewdb";
			properties = "Views.prop";
			loadDefaultDB();
		} else {
			loadDB(resource, properties);
		}

		addInteractionManager();
	}
	
	private void addInteractionManager() {
		addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) getLastSelectedPathComponent();

				/*Nothing is selected*/
				if (node == null) {
					return;
				}
				
				/*Get the node from which this event will be managed*/
				Object nodeInfo = node.getUserObject();

				if (node.isLeaf() == true && (nodeInfo instanceof altania.ViewNode)) {
					altania.ViewNode view = (altania.ViewNode) nodeInfo;

					/*Look up the view description in the database */
					gdm.ViewDescription viewDescription = viewdb.getViewDesciption(resource, view.getFileName());
					
					updateViewDesc(viewDescription);
				}
			}
		});
	}

	public void setDescriptionPanel(JAltaNiaEditorPane panel) {
		this.editorPane = panel;
	}
	
	public String getID(){
		String value = null;
		if(viewDesc != null){
			value = viewDesc.getID();
			if(value.indexOf(".html")>0)//strip off html
				value = value.substring(0,value.lastIndexOf(".html"));
			else if(value.indexOf(".htm")>0)
				value = value.substring(0,value.lastIndexOf(".htm"));
		}
		return value;
	}

	private void updateViewDesc(gdm.ViewDescription fdesc) {
		this.viewDesc = fdesc;

		editorPane.setEditable(false);
		editorPane.setBackground(java.awt.Color.lightGray);
		editorPane.setForeground(java.awt.Color.black);
		editorPane.setContentType("text/html");

		HTMLDocument doc = new HTMLDocument();
		doc.setPreservesUnknownTags(true);

		if (fdesc.getDescriptionInputStream() == null) {
			displayMessage("View description is not available.");
		} else {
			try {
				editorPane.read(fdesc.getDescriptionInputStream(), doc);
				editorPane.doLayout();
				editorPane.setCaretPosition(0);

				String view = editorPane.getProperty("view");
				if (view != null) {
					setViewClass(view);
				}
				String tool = editorPane.getProperty("tools");
				setToolClass(tool);
				String collections = editorPane.getProperty("collections");
				collectionClasses.removeAllElements();
				if (collections != null) {
					setCollectionClass(collections);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				this.currentViewClass = null;
				this.currentToolClass = null;
				collectionClasses.removeAllElements();
			}
		}
	}

	/*
	 * This is a helper method to display a message in the editor pane
	 */
	public void displayMessage(String msg) {
		editorPane.setBackground(java.awt.Color.black);
		editorPane.setForeground(java.awt.Color.white);
		editorPane.setText(new StringBuffer().append("\n\n\n").append(msg).toString());
	}

	/*loading method ... get the objects and repackage them into the tree*/
	private void loadDefaultDB() {
		gdm.FlatFileViewDB db = new gdm.FlatFileViewDB();
		try {
			this.list = db.getAvailableViews();
		} catch (Exception e) {

		}
		Vector v = new Vector();

		Enumeration e = list.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			String value = (String) list.get(key);
			ViewNode node = new ViewNode(key, value);

			if (value != null) {
				v.addElement(node);
			}
		}
		/*Add the model*/
		setModel(JTree.createTreeModel(v));
		setRootVisible(false);

		viewdb = db;
	}

	private void loadDB(String resName, String fName) {
		gdm.FlatFileViewDB db = new gdm.FlatFileViewDB();

		try {
			this.list = db.getPropertiesFromResource(resName, fName);
		} catch (Exception e) {
			e.printStackTrace();
			this.list = new Hashtable();
		}
		;
		Vector v = new Vector();

		Enumeration e = list.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			String value = (String) list.get(key);
			altania.ViewNode node = new altania.ViewNode(key, value);
			if (value != null) {
				v.addElement(node);
			}
		}
		/*Add the model*/
		setModel(JTree.createTreeModel(v));
		setRootVisible(false);

		viewdb = db;
	}

	/*Returns the size constraint used when the tree is put into a container*/
	public java.awt.Dimension getPreferredsize() {
		return this.sizeConstraint;
	}

	/*This is called by other people outside of this particular class...*/
	public String getSelectedViewClassName() {
			return this.currentViewClass;		
	}
	/*
	 * call this method when the views reset should be triggered
	 */
	public void setCurrentView(String currentViewClass) {
		if(currentViewClass == null)
			return;
		if(currentViewClass.indexOf(";")>0){
			StringTokenizer st = new StringTokenizer(currentViewClass.trim(),";");
			while(st != null && st.hasMoreElements()){
				String token = st.nextToken();
				if(token == null) return;
				if(token.indexOf("=")>0){
					String pre = token.substring(0,token.indexOf("="));
				    if(pre != null && pre.trim().equalsIgnoreCase("tools")){
				    	String post = token.substring(token.indexOf("=")+1);
				    	setToolClass(post);
				    }else if(pre != null && pre.trim().equalsIgnoreCase("collections")){
				    	String post = token.substring(token.indexOf("=")+1);
				    	setCollectionClass(post);
				    }
					//	'=' indicator used so don't set view
				}else{
					setViewClass(token);
				}
			}
		}else{
			setViewClass(currentViewClass);
		}
	}	
	/*
	 * Set the current view class name
	 */
	public void setViewClass(String className){
		this.currentViewClass = className.indexOf("(") > 0 ? className.substring(0, className.indexOf("(")) : className;
	}
	/*
	 * Set the current tool class name
	 */
	public void  setToolClass(String className){
		this.currentToolClass = className;
	}
	/*
	 * Set the list of current collection class names
	 * check with String.indexOf(',') as we can have multiple classes
	 */
	public void  setCollectionClass(String className){
		/*clear collection classes*/
		collectionClasses.removeAllElements();
		if(className.indexOf(",")>0){
			StringTokenizer st = new StringTokenizer(className.trim(),",");
			int count = 0;
			while(className != null && st.hasMoreElements()){
				String value = st.nextToken();
				if(value!=null)
					collectionClasses.addElement(value.trim());
				count++;
			}
		}else{
			collectionClasses.addElement(className.trim());
		}
	}

	/*This is called by other people outside of this particular class...*/
	public String getSelectedToolClassName() {
			return this.currentToolClass;		
	}
	/*
	 * Get the vector of collection classes that correspond with this tree invoker
	 */
	public Vector  getCollectionClasses() {
		return collectionClasses;
	}

}
