/*
 * Builds a JTree that mirrors an object graph by reflection. Each object becomes a node, and its
 * children come from the Vectors returned by its public methods whose names start with
 * _getRecursiveData_. A public method starting with _setRecursiveData_ is stored on the node as
 * its setter. When the user finishes editing a cell, the setter of the edited node's parent is
 * called with the selected path, the selected row and the edited value. MyObject and main give a
 * small demo.
 */
package widgets.reflex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import widgets.SmallScrollBar;

/**
 *  a JPanel that has a
 *  JTree of properties for a Java Object
 *  Some of the properties can be changed (set) by the user
 *  at runtime using the interface
 */ 
public class PropertyTree extends JPanel
{
  /**
   * Every recursive call to updateTreeAsync overwrites this, so once a tree with children is built
   * it holds the last node's object, not the root's.
   */
  private Object theObject = null;
  private JTree tree = new JTree();
  private Method setMethod = null;
  
  /**
   * The editor listener is attached once, to the editor the tree has here; refreshTree only swaps
   * the model, so this listener stays in place.
   */
  public PropertyTree(Object object)
  { 
    TreeNode rootNode = null;
    JScrollPane sp = null;
    
    this.setBackground(Color.black);
    rootNode = updateTreeAsync(object);
    tree = new JTree(rootNode);
    sp = SmallScrollBar.createScrollPane();
    //TODO: need to make this a public property
    tree.setEditable(true);
    sp.setViewportView(tree);
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    this.add(sp);
    
    // TODO hook up this thing.
    tree.addTreeSelectionListener(new TreeSelectionListener()
    {
      public void valueChanged(TreeSelectionEvent event)
      {
      }
    });
    tree.getCellEditor().addCellEditorListener(
    new CellEditorListener()
      {
        // The setter that runs belongs to the parent of the selected node, and the new value comes
        // from the editor that fired the event. Editing the root has no parent, so nothing is set.
        public void editingStopped(ChangeEvent event)
        {
          TreePath path = null;
          path = tree.getSelectionPath();
          TreePath parentPath = path.getParentPath();
          Object parentNode = (parentPath != null) ? parentPath.getLastPathComponent() : null;
          
          Object source = event.getSource();
          Object data = null;
          if((source != null) && (source instanceof TreeCellEditor))
          {
            data = ((TreeCellEditor)source).getCellEditorValue();
          }
          if(data != null)
          {
            Log.out(" data :" + data.getClass().getName());
          }
          if(parentNode != null)
          {
            if(parentNode instanceof PropertyTreeNode)
            {
              PropertyTreeNode node = (PropertyTreeNode)parentNode;
                
              // The row counts visible rows from the top, so it changes when nodes above are
              // expanded or collapsed; it is -1 when nothing is selected.
              int[] selectedRows = tree.getSelectionRows();
              int selectedRow = -1;
              if((selectedRows != null)&&(selectedRows.length > 0))
              {
                selectedRow = selectedRows[0];
              }
              invokeSetMethod(node, path, selectedRow, data);
            }
          }
        }
        public void editingCanceled(ChangeEvent event)
        {
        }
      }
    );
    
  }
  
  
  public PropertyTree()
  { this(new Object());
  }
  
  /**
   * Rebuilds the whole node hierarchy from the given object and installs it as a fresh model.
   */
  public void refreshTree(Object object)
  { TreeNode rootNode = updateTreeAsync(object);
    DefaultTreeModel model = new DefaultTreeModel(rootNode);
    tree.setModel(model);
    //TODO: need a public property for turning editing ons and off.
    tree.setEditable(true);
  }

  /**
   * Builds the subtree on the calling thread by recursing into each element of each matching
   * Vector, depth first and in element order.
   */
  public TreeNode updateTreeAsync(Object object)
  {  
    TreeNode rootNode = null;
    Method methods[] = null;
    theObject = object;
    
    String type = null;
    // getMethods lists public methods, inherited ones included, in no set order, so when several
    // setter-prefixed methods exist the last one seen wins.
    methods = theObject.getClass().getMethods();
    PropertyTreeNode node = new PropertyTreeNode(object);
    
    for(int i=0; i < methods.length; i++)
    { 
      type = methods[i].getName();
      Class returnType = methods[i].getReturnType();
      
      // The declared return type must be exactly Vector; a method declared to return a subclass or
      // List is skipped.
      if(type.startsWith("_getRecursiveData_") && 
          returnType.equals((new Vector()).getClass()))
      { 
        try{

          // A null argument array calls the method with no arguments.
          Object obj = methods[i].invoke(object, null);
          if(obj instanceof Vector)
          {
            Vector vector = (Vector)obj;
            
            for(int j= 0; j < vector.size(); j++)
            {
              rootNode = updateTreeAsync(vector.elementAt(j));
              // Nodes from this method are always PropertyTreeNodes and so mutable, so this check
              // passes for every child.
              if(rootNode instanceof MutableTreeNode)
              {
                node.add((MutableTreeNode)rootNode);
              }
            }
          }
        }catch(IllegalAccessException e)
        { e.printStackTrace();
        }catch(InvocationTargetException e)
        { e.printStackTrace();
        }
      }

      // Any public method with this prefix is taken whatever its parameters; invokeSetMethod later
      // calls it with a TreePath, an Integer and an Object.
      if(type.startsWith("_setRecursiveData_"))
      { 
        node.setSetterMethod(methods[i]);
      }
    }
    return node;
  }
  
  /**
   * Calls the node's setter on the node's user object with the path, the row boxed as an Integer
   * and the editor value, and does nothing when there is no setter. Reflection unboxes the Integer
   * for an int parameter, as in MyObject; failures are printed, not thrown.
   */
  private void invokeSetMethod(PropertyTreeNode node, TreePath path, int row, Object data)
  {
    try{
      Object obj = node.getUserObject();
      Method setter = node.getSetterMethod();
      if(setter == null)
      {
        return;
      }
      Object[] param = new Object[]
      {path, new Integer(row), data};
      setter.invoke(obj, param);
    }catch(IllegalAccessException e)
    {
      e.printStackTrace();
    }catch(InvocationTargetException e)
    {
      e.printStackTrace();
    }

  }
  
  /**
   * Its getter yields an Object and two Strings, which have no prefixed methods and so become
   * leaves; its setter logs the row and value it gets.
   */
  static class MyObject
  {
    public void _setRecursiveData_(TreePath path, int row, Object data)
    { Log.out(" row " + row + " set to " + data);
    }
    public Vector _getRecursiveData_()
    { Vector vector = new Vector();
      vector.addElement(new Object());
      vector.addElement("Hello world");
      vector.addElement("Bla");
      return vector;
    }
    public String toString()
    { return("test");
    }
  }
  
// for testing 
  public static void main(String args[])
  {
    System.out.println(" Unit Test ");
    JFrame jf = new JFrame("Hello world");
    Container cp = jf.getContentPane();
    cp.setLayout(new BorderLayout());
    MyObject object = new MyObject();
    // The root row shows "test", the user object's toString, with three child rows.
    JPanel panel = new PropertyTree(object);
    cp.add("Center", panel);
    jf.setResizable(true);
    jf.setLocation(30,39);
    jf.pack();
    // Set after pack, so this 200 x 200 size replaces the packed size.
    jf.setSize(200,200);
    jf.setVisible(true);
  }


  
}
