/*
 * Keeps a name-to-object registry of things links connect to. TreeConnectableNode objects are
 * routed to a tree model whose root container is named "application"; all other objects go into
 * the connectables table. A dotted name such as "a.b" is resolved through the tree, while a plain
 * name tries the table first and falls back to the tree.
 * trimConnectablesToBookmarkRootAndBackground prunes the table down to what a bookmark view still
 * shows.
 */
package imap;

import java.awt.Container;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import views.BackgroundView;
import views.BookmarkView;

public class ConnectableObjects
{
	String title = "DEFAULT CONNECTABLES";
	public Hashtable connectables = new Hashtable();
	private RecursiveConnectableModel connectableTree = new RecursiveConnectableModel();

	public ConnectableObjects(String title){this.title = title;}
	public ConnectableObjects(){}

	/**
	 * Keeps background views, the key "root" in any case, objects shown by a browser of bvs or of
	 * nested bookmark views, and keys that LinkFactory.connectableObjects also holds; every other
	 * table entry is removed.
	 */
	public void trimConnectablesToBookmarkRootAndBackground(BookmarkView bvs)
	{
		Vector chrom = bvs.getViewBrowsers() ;

		Enumeration it = connectables.keys() ;
		while(it.hasMoreElements())
		{
			String mstr = (String)it.nextElement() ;
			Object gvs = connectables.get(mstr) ;
			if(gvs instanceof BackgroundView)
				continue;
			else if(mstr.equalsIgnoreCase("root"))
				continue;
			else if(shows(chrom, gvs) || LinkFactory.connectableObjects.containsKey(mstr))
				continue;
			connectables.remove(mstr) ;
		}
	}

	//= a browser of the lesson, or of a lesson shown in one of its frames
	private static boolean shows(Vector browsers, Object gvs)
	{
		for (int i = 0; i < browsers.size(); i++)
		{
			views.View view = ((views.ViewBrowser) browsers.elementAt(i)).getView();
			// Precedence reads this as "same browser, or (a bookmark view that shows it)", and the
			// recursion finds an object any number of frames deep.
			if (browsers.elementAt(i) == gvs || view instanceof BookmarkView && shows(((BookmarkView) view).getViewBrowsers(), gvs))
				return true;
		}
		return false;
	}

	/**
	 * Null objects are ignored, and a name already in the table is overwritten.
	 */
	public void add(String thisString, Object thisObject)
	{
		if(thisObject==null) return;
		if(thisObject instanceof TreeConnectableNode)
		{
			//this is a tree object - we need to act differently!
			connectableTree.put(thisString, thisObject);
		}
		else connectables.put(thisString, thisObject);
	}

	/**
	 * A name absent from the table is handed to the tree's root container for removal instead.
	 */
	public void removeObject(String thisString)
	{
		Object object = connectables.get(thisString);
		if(object==null)
		{
			connectableTree.remove(thisString);
		}
		else connectables.remove(thisString);
	}

	public void printConnectableToStdout()
	{
		Enumeration iter = connectables.keys();
		while(iter.hasMoreElements())
		{
			String key = (String)iter.nextElement();
			Object o = connectables.get(key);
			if(o!=null)
			{
				String connectableClassName = o.getClass().getName();
				System.out.println(" key : "+key+"---> connectableClassName : "+connectableClassName);
			}
		}
	}
	/**
	 * Non-tree objects are matched against both stored values and keys, so one call can remove
	 * several entries that share a value.
	 */
	public void removeObject(Object ob)
	{
		if(!(ob instanceof TreeConnectableNode))
		{
			Enumeration iter = connectables.keys();
			while(iter.hasMoreElements())
			{
				Object key = iter.nextElement();
				Object object = connectables.get(key);
				if(ob.equals(object)||ob.equals(key))
					connectables.remove(key);
			}
			return;
		}
		connectableTree.remove(ob);
	}

	public Object getConnectableObjects(String name)
	{
		//we do the tokenizer junk to see if there is a dot ["."] character ...
		//the "." characters have the significance of treenodes.. deal with them separately
		StringTokenizer stoken = new StringTokenizer(name, ".");
		int num = stoken.countTokens();
		// For "a.b" the count is 2, so the whole dotted path goes to the tree; the tokenizer skips
		// empty tokens, so "a..b" also counts 2.
		if(num>1) //there is more than one token...
		{
			//return a tree object....
			Object tob = connectableTree.getConnectableObject(name);
			return tob;
		}
		// At most one token reaches here, so any dot is leading or trailing: "a." is looked up as
		// "a", while ".a" has its dot at index 0 and is looked up whole in the else branch.
		String first = name;
		if(name.indexOf(".")>0)
		{
			first = name.substring(0, name.indexOf("."));
			Object o = connectables.get(first);
			if(o==null)
				o = connectableTree.getConnectableObject(first);
			return o;
		}
		else
		{
			Object o = connectables.get(name);
			if(o==null)
				o = connectableTree.getConnectableObject(name);
			return o;
		}
	}
	//classes to define a treelike structure......
	class RecursiveConnectableModel implements TreeModel
	{
		/**
		 * Root of the tree; every tree lookup and name removal starts here.
		 */
		private TreeConnectableContainer rootNode=null;
		public RecursiveConnectableModel()
		{
			rootNode = new TreeConnectableContainer("application");
		}

		public Object getRoot(){return rootNode;}

		public int size(){return 0;}

		/**
		 * A node whose getAllNodes is null counts as a leaf; getChildCount and isLeaf use the same
		 * test.
		 */
		public Object getChild(Object parent, int index)
		{
			TreeConnectableNode child = (TreeConnectableNode)parent;
			Vector all = child.getAllNodes();
			if(all!=null)
				return all.elementAt(index);
			return null;
		}

		public void put(String name, Object o)
        {

        }

		/**
		 * Containers are named by getName, or by toString when that name is null or empty.
		 */
		public TreeConnectableNode createNodeWrapper(Object o)
		{
			if(o instanceof Container)
			{
				String wrappedname = ((Container)o).getName();
				if(wrappedname==null||wrappedname.length()<=0)
					wrappedname = o.toString();
				return new TreeConnectableContainer(o, wrappedname);
			}
			else return new DefaultTreeConnectableNode(o, o.toString());
		}

		public int getChildCount(Object parent)
		{
			TreeConnectableNode tcn = (TreeConnectableNode)parent;
			Vector nodes = tcn.getAllNodes();
			if(nodes!=null) return nodes.size();
			return 0;
		}

		public boolean isLeaf(Object node)
		{
			TreeConnectableNode child = (TreeConnectableNode)node;
			return child.getAllNodes()==null;
		}

		public void valueForPathChanged(TreePath path, Object newValue)
		{
			util.Log.err(" THIS METHOD IS CURRENTLY NOT IMPLEMENTED : "+path.toString());
		}

		/**
		 * Children are matched by name rather than identity, so the first child with co's name
		 * wins; null children are skipped and -1 means no match.
		 */
		public int getIndexOfChild(Object po, Object co)
		{
			TreeConnectableNode gh = (TreeConnectableNode)po;
			TreeConnectableNode ko = (TreeConnectableNode)co;
			Vector allChildren = gh.getAllNodes();
			int index = -1;
			for(int i=0; i<allChildren.size(); i++)
			{
				TreeConnectableNode matchob = (TreeConnectableNode)allChildren.elementAt(i);
				if(matchob==null) continue;
				String matchname = matchob.getName();
				if(ko.getName().equals(matchname))
				{
					index = i;
					break;
				}
			}
			return index;
		}

		public void addTreeModelListener(TreeModelListener l){}

		public void removeTreeModelListener(TreeModelListener l){}

		public String getName(){return "ConnectableObjects";}
		public Object getConnectableObject(String path)
		{
			// Any exception from the root lookup becomes null, so callers only see a missing
			// object.
			try{return rootNode.getConnectableObject(path);}
			catch(Exception e){return null;}
		}
		public void remove(String name)
		{
			rootNode.remove(name);
		}
		public void remove(Object value)
		{

		}

	}

}
