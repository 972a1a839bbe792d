/*
 * A tree node whose label is an action name and whose children are its parameter strings, read
 * from a Vector. Each child is handed out wrapped in a new DefaultMutableTreeNode. The insert,
 * remove and setUserObject methods do nothing, so children change only through the constructors.
 */
package imap;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class LinkAction implements javax.swing.tree.MutableTreeNode{
		private String actionName   = "";
		private Vector params       = new Vector();
		private MutableTreeNode parent = null;
		
		public LinkAction(String action){
			actionName = action;
		}
		
		/**
		 * The whole parameters string becomes one child element and is not split.
		 */
		public LinkAction(String action,String parameters){
			actionName = action;
			params.addElement(parameters);
		}
		
		/****************** MUTABLE TREE NODE INTERFACE IMPLEMENTATION ******************/
		public void insert(MutableTreeNode child,int index){}
		
		public void remove(MutableTreeNode child){}
		
		public void remove(int index){}
		
		public void setUserObject(Object object){}
		
		/**
		 * Needs a parent set earlier through setParent, because the parent field starts as null.
		 */
		public void removeFromParent(){ parent.remove(this);}
		
		
		
		/******************TREE NODE INTERFACE IMPLEMENTATION ******************/
		public Enumeration children(){ return getChildren(); }
		
		public Enumeration getChildren(){ return params.elements(); }
		
		public boolean getAllowsChildren(){ return true; }
		
		public int getChildCount(){ return params.size(); }
		
		/**
		 * Each call builds a new wrapper, so two calls for the same index return different nodes
		 * that hold the same parameter.
		 */
		public TreeNode getChildAt(int index){ 
			Object result = params.elementAt(index);
			return new DefaultMutableTreeNode(result);
		}

		/**
		 * Unwraps the user object so that nodes from getChildAt are matched by value. Any other
		 * node is looked up as it is, and a miss returns -1.
		 */
		public int getIndex(TreeNode aChildTreeNode){
			if (aChildTreeNode instanceof DefaultMutableTreeNode)
				return params.indexOf(((DefaultMutableTreeNode) aChildTreeNode).getUserObject());
			return params.indexOf(aChildTreeNode);
		}
		
		public void setParent(MutableTreeNode newParent){ parent = newParent; }
		
		public TreeNode getParent(){ return parent; }
		
		public boolean isLeaf(){ return false; }
		
		public String toString(){ return actionName; }
	}
