/*
 * Adapts a MolecularTree root and its molecule list to Swing's TreeModel, so a JTree can show the
 * molecules as the root's children. The model also keeps a Vector of selected entries that callers
 * set and read. Children come from each node's getMoleculeList, and child indexes are looked up by
 * name. Listener registration and valueForPathChanged do nothing, so no change events are sent and
 * a tree only shows list changes when it is refreshed.
 */
package org.sysaLin;

import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

 public class MolecularTreeModel implements TreeModel
 {
     /**
      * The model's top-level list; with DefaultRoot it is also the root's child list, since
      * DefaultRoot returns this same Vector.
      */
     private Vector molList = new Vector();
     private MolecularTree root = null;
     private Vector currentSelected = new Vector();

     public MolecularTreeModel(MolecularTree mt)
     {
 	root = mt;
 	// Keeps the root's own Vector, not a copy, so changes made through getMolList show up under
 	// the root.
 	molList = root.getMoleculeList();
     }

     public MolecularTreeModel()
     {
 	root = new DefaultRoot();
 	molList = root.getMoleculeList();
     }

     public MolecularTreeModel(Vector mt)
     {
 	root = new DefaultRoot();
 	// Uses mt itself as the list, so the caller's Vector and the tree stay shared.
 	molList = mt;
     }

     public void setSelected(Vector v)
     {
 	currentSelected = v;
     }

     public Vector getSelected()
     {
 	return(currentSelected);
     }

     public Vector getMolList()
     {
 	return(molList);
     }

     /**
      * True when there are no molecules; separate from the TreeModel method isLeaf(Object) below.
      */
     public boolean isLeaf()
     {
 	if(molList.size() > 0)
 	    return(false);
 	return(true);
     }

     public boolean containsMolecules()
     {
 	if(molList.size() > 0)
 	    return(true);
 	return(false);
     }

     public int getNumberMolecules()
     {
 	return(molList.size());
     }

     public String[] getList()
     {
 	String[] out = new String[molList.size()];
 	for(int i = 0; i < molList.size(); i++)
 	{
 	    // Each entry must be a MolecularTree or the cast throws.
 	    out[i] = ((MolecularTree)molList.elementAt(i)).getName();
 	}
 	return(out);
     }

     public String getName()
     {
 	return(root.getName());
     }

     public Object getRoot()
     {
 	return(root);
     }

     public Object getChild(Object parent, int index)
     {
 	return(((MolecularTree) parent).getMoleculeList().elementAt(index));
     }

     public int getChildCount(Object parent)
     {
 	MolecularTree n = (MolecularTree)parent;
 	if(n.containsMolecules())
 	    return(n.getMoleculeList().size());
 	else
 	    return(0);
     }

     public boolean isLeaf(Object node)
     {
 	if(((MolecularTree)node).containsMolecules())
 	    return(false);
 	return(true);
     }

     public void valueForPathChanged(TreePath path, Object newValue)
     {
     }

     private String[] getNames(Vector v)
     {
 	String[] names = new String[v.size()];
 	for(int j = 0; j < v.size(); j++)
 	{
 	    names[j] = ((MolecularTree)v.elementAt(j)).getName();
 	}
 	return(names);
     }

     /**
      * Matches by name, so with duplicate names the first index wins, and -1 is returned when no
      * name matches.
      */
     public int getIndexOfChild(Object parent, Object child)
     {
 	MolecularTree np = (MolecularTree)parent;
 	MolecularTree nc = (MolecularTree)child;
 	String[] names = getNames(np.getMoleculeList());
 	int index = -1;
 	for(int j = 0; j < names.length; j++)
 	{
 	    if(nc.getName().equals(names[j]))
 	    {
 		index = j;
 		break;
 	    }
 	}
 	return(index);
     }

     public void addTreeModelListener(TreeModelListener l)
     {
     }

     public void removeTreeModelListener(TreeModelListener l)
     {
     }

     public void setVisible(boolean visible)
     {
 	root.setVisible(visible);
     }

     public String toString()
     {
 	return(root.getName());
     }

    /**
     * Inner class reading the model's molList and root, so it always reflects the enclosing model;
     * its rotate, translate and zoom flags are fixed at true and their setters ignore input.
     */
    class DefaultRoot implements MolecularTree
     {
 	String defname = "Molecules";
 	boolean visible = false;

 	public DefaultRoot()
 	{
 	}

 	public String getName()
 	{
 	    return(defname);
 	}

 	/**
 	 * Stores the flag and passes it to every child; root.getMoleculeList() is molList whenever
 	 * this DefaultRoot is the root.
 	 */
 	public void setVisible(boolean visible)
 	{
 	    this.visible = visible;
 	    Vector v = root.getMoleculeList();
 	    for(int i = 0 ; i < v.size(); i++)
 	    {
 		((MolecularTree)v.elementAt(i)).setVisible(visible);
 	    }
 	}


 	/**
 	 * When this object is the model's root, this does the same as setVisible.
 	 */
 	public void setVisibleRecursive(boolean visible)
 	{
 	    root.setVisible(visible);
 	}

 	public boolean getVisible()
 	{
 	    return(visible);
 	}

 	public void setRotatable(boolean rotatable)
 	{
 	}

 	public boolean getRotatable()
 	{
 	    return(true);
 	}

 	public void setTranslatable(boolean translatable)
 	{
 	}

 	public boolean getTranslatable()
 	{
 	    return(true);
 	}

 	public void setZoomable(boolean zoomable)
 	{
 	}

 	public boolean getZoomable()
 	{
 	    return(true);
 	}
	
 	public String toString()
 	{
 	    return(defname);
 	}

 	public Vector getMoleculeList()
 	{
 	    return(molList);
 	}

 	public boolean containsMolecules()
 	{
 	    if(molList.size() > 0)
 		return(true);
 	    return(false);
 	}
     }
 }
