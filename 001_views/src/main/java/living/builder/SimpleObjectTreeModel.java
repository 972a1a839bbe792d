/*
 * Adapts a tree of PackageNode objects to Swing's TreeModel so a tree view can show it. The root
 * is either a plain PackageNode with a given name or a SimpleRootPackageNode built from a Vector
 * of dotted names. Every query method casts its arguments back to PackageNode and reads the
 * children through list() and getPackageAt. Leaves are the nodes that report isClass, and only
 * nodes that report isPackage have children.
 */
package living.builder;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree model of package and class nodes.
 */
public class SimpleObjectTreeModel implements Serializable, TreeModel {

	/**
	 * Set once by the constructor and returned by getRoot. Every node passed to the other methods
	 * must be a PackageNode, or their casts throw ClassCastException.
	 */
	private  PackageNode root;
	private  String rootName = "Objects";

	
	/**
	 * Builds the root from the toString values of the vector's entries; SimpleRootPackageNode
	 * shows how dotted names are grouped.
	 */
	public SimpleObjectTreeModel(Vector vector) {
		super();
		root = new SimpleRootPackageNode(this,vector);
	}

  public  SimpleObjectTreeModel(String aName) {
	 buildIt(aName);
  }

  public Object getRoot() {
    return root;
  }

   private void buildIt(String aName) {
    root = new PackageNode(aName);
  }

  public Object getChild(Object parent, int index) {
    return ((PackageNode)parent).getPackageAt(index);

  }

  /**
   * The count is the length of the node's list() array when it reports isPackage, and zero
   * otherwise. It has to agree with getChild and isLeaf, or the tree shows nodes inconsistently.
   */
  public int getChildCount(Object parent) {
   PackageNode theNode = (PackageNode) parent;
   if(theNode.isPackage()) {
    return theNode.list().length;
   }
   else{
     return 0;
   }

  }

  public boolean isLeaf(Object node) {
    PackageNode theNode = (PackageNode) node;

    return theNode.isClass();

  }

  public void valueForPathChanged(TreePath path, Object newValue) {
  }

  /**
   * Matches by name: the child's getName is compared with each entry of the parent's list(). The
   * first equal entry gives the index, so with duplicate names the earlier position wins. Returns
   * -1 when nothing matches.
   */
  public int getIndexOfChild(Object parent, Object child) {

     PackageNode theParentNode = (PackageNode) parent;
     PackageNode theChildNode = (PackageNode) child;
     int theIndex = -1;
       String [] theChildren = theParentNode.list();
       for(int i=0 ; i<theChildren.length ; i++){
          if(theChildNode.getName().equals(theChildren[i])){
            theIndex = i;
            break;
          }
       }
    return theIndex;
  }



  public void addTreeModelListener(TreeModelListener l) {
  }

  public void removeTreeModelListener(TreeModelListener l) {
  }





static class SimpleRootPackageNode extends PackageNode {

        private final SimpleObjectTreeModel model;

        /**
         * Groups entries by their first dotted segment. For "a.b.C", index is 1 and packageName is
         * "a". If a node "a" already exists, "b.C" is added below it; otherwise the whole "a.b.C"
         * is added at the root. A name with no dot, or one starting with a dot (index 0), keeps
         * the whole name as its packageName.
         */
        SimpleRootPackageNode(SimpleObjectTreeModel model, Vector vector) {
            super();

            this.model = model;
            for (int i = 0; i < vector.size(); i++) {

                String name = vector.elementAt(i).toString();
                String packageName = new String(name);
                int index = name.indexOf(".");
                if (index > 0) {
                    packageName = name.substring(0, index);

                }
                // entries whose first segment already exists go below that node
                if (this.nodeContainsPackage(packageName)) {
                    PackageNode packageNode = this.getPackageNode(packageName);
                    String subPackageName = name;
                    if (index > 0) {
                        subPackageName = name.substring(index + 1);
                    }
                    packageNode.addPackage(subPackageName);
                }
                else {
                    this.addPackage(name);
                }


            }
            // The display name is set only after every entry has been added.
            setName("Classes");
      }

}

}
