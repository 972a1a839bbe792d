/*
 * Shows a TreeSpot hierarchy in a scrollable Swing tree, labels each node with its getType()
 * value, and passes user selections to a SpotTreeManager. Spot events add or replace children of
 * the root TreeSpot. After each change the panel wraps the same root in a fresh SpotTreeModel and
 * installs it, because the model keeps no listeners and cannot notify the tree itself.
 */
package pelrenia;

import selrelia.TreeSpot;

import imap.SelreLia;

import java.awt.Dimension;
import java.awt.Image;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import util.ApplicationContext;

public class SpotTreePanel extends JPanel implements SpotListener,TreeSelectionListener{
    private JTree jtree = null;
    private SpotTreeModel model = null;
    private SpotTreeManager manager = null;
    private JScrollPane scrollpane = null;
    
    public SpotTreePanel(TreeSpot treespot,SpotTreeManager manager){
        buildAll(treespot);
	this.manager = manager;
	setPreferredSize(new Dimension(150,200));
    }
    private void buildAll(TreeSpot treespot){
	model = new SpotTreeModel(treespot);
	jtree = new JTree(model){
	    public String convertValueToText(Object value,boolean selected,
					     boolean expanded,boolean leaf,
					     int row,boolean hasFocus){
		// Every node must be a SelreLia, because labels come from getType() rather than
		// toString().
		return ((SelreLia)value).getType();
	    }
	};
	Image imgFolder = ApplicationContext.getImage("treeicon.jpg","appicons");
	Image imgLeaf = ApplicationContext.getImage("texticon.jpg","appicons");
	DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
	renderer.setClosedIcon(new ImageIcon(imgFolder));
	// Open and closed non-leaf nodes use the folder image; leaves, meaning non-TreeSpot nodes per
	// isLeaf, use the text image.
	renderer.setIcon(new ImageIcon(imgFolder));
	renderer.setOpenIcon(new ImageIcon(imgFolder));
	renderer.setLeafIcon(new ImageIcon(imgLeaf));
	jtree.setCellRenderer(renderer);
	jtree.setRootVisible(true);
	jtree.setShowsRootHandles(true);
	jtree.putClientProperty("JTree.lineStyle","Angled");
	scrollpane = new JScrollPane(jtree,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

	// With a null layout the scroll pane has no size until the overridden setBounds sizes it.
	setLayout(null);
	
	jtree.addTreeSelectionListener(this);
	this.add(scrollpane);
    }
    /**
     * Keeps the scroll pane filling the panel; for example, setBounds(10,20,150,200) gives the
     * pane bounds 0,0,150,200.
     */
    public void setBounds(int p,int q,int w,int h){
	super.setBounds(p,q,w,h);
	scrollpane.setBounds(0,0,w,h);
    }
    public void setTreeSpot(TreeSpot qspot){
	model = new SpotTreeModel(qspot);
	jtree.setModel(model);
	// Row 0 is the root because the root is visible, so expanding it shows the first level of
	// spots.
	TreePath tpath = jtree.getPathForRow(0);
	jtree.expandPath(tpath);
    }
    public void replaceSpot(SpotEvent event){
	ReplaceSpotEvent replevent = (ReplaceSpotEvent)event;
	SelreLia origspot = replevent.getOrigSpot();
	SelreLia newspot = replevent.getNewSpot();
	
	jtree.getModel();
	TreeSpot troot = (TreeSpot)model.getRoot();
	Vector spots = troot.getSpots();
	// Only direct children of the root are searched. If origspot is at index 2, it is removed and
	// newspot is inserted at 2, so the siblings keep their order. If it is absent, nothing changes
	// but the tree still refreshes.
	int index = spots.indexOf(origspot);
	if(index >= 0){
	    if(spots.removeElement(origspot)){
		util.Log.interaction(" removed ");
	    }
	    spots.insertElementAt(newspot,index);
	}
	refreshRoot();
    }
    public void updateSpotEvent(SpotEvent event){
	// Checked first, so these events are never added even if they are also CurrentSpotEvents.
	if(event instanceof SelectedCurrentSpot){
	    return;
	}
	if(event instanceof CurrentSpotEvent){
	    CurrentSpotEvent cevent = (CurrentSpotEvent)event;
	    SelreLia nextspot = cevent.getCurrentSpot();
	    if(nextspot != null){
		jtree.getModel();
		model.addSpot(nextspot);
		refreshRoot();
	    }
	}
    }
    /**
     * Calling setModel with a new model makes JTree reread the whole structure, which replaces the
     * change events the model never fires; previously expanded subnodes collapse.
     */
    private void refreshRoot(){
	TreeSpot troot = (TreeSpot)model.getRoot();
	model = new SpotTreeModel(troot);
	jtree.setModel(model);
	jtree.repaint();
    }
    public void valueChanged(TreeSelectionEvent event){
	// Only added paths are forwarded; a removed selection leaves the manager unchanged.
	if(!event.isAddedPath()){
	    return;
	}
	SelreLia currentspot = (SelreLia)event.getPath().getLastPathComponent();
	manager.selectCurrentSpot(currentspot);
    }
    
    class SpotTreeModel implements TreeModel {
	private TreeSpot troot = null;
	public SpotTreeModel(TreeSpot troot){
	    this.troot = troot;
	} 
	public Object getRoot(){
	    return troot;
	}
	public void addSpot(SelreLia spot){
	    troot.addSpot(spot);
	}
	public void addTreeModelListener(TreeModelListener listener){
	}
	/**
	 * A non-TreeSpot parent falls back to the root's children; JTree only asks non-leaf nodes,
	 * which are TreeSpots.
	 */
	public Object getChild(Object parent,int index){
	    if(parent instanceof TreeSpot){
		TreeSpot tspot = (TreeSpot)parent;
		Vector spots = tspot.getSpots();
		return spots.elementAt(index);
	    }
	    else {
		Vector spots = troot.getSpots();
		return spots.elementAt(index);
	    }
	}
	/**
	 * Accepts any SelreLia as a parameter; only a TreeSpot has children.
	 */
	public int getChildCount(Object parent){
	    SelreLia spot = (SelreLia)parent;
	    if(spot instanceof TreeSpot){
		TreeSpot treespot = (TreeSpot)spot;
		Vector spots = treespot.getSpots();
		util.Log.interaction(" child count : "+spots.size());
		return spots.size();
	    }
	    else {
		return 0;
	    }
	}
	/**
	 * Uses a linear search with equals and returns -1 when the child is absent, as TreeModel
	 * expects.
	 */
	public int getIndexOfChild(Object parent,
				   Object child){
	    TreeSpot tparent = (TreeSpot)parent;
	    SelreLia hchild = (SelreLia)child;
	    Vector spots = tparent.getSpots();
	    int index = -1;
	    for(int i =0; i < spots.size(); i++){
		SelreLia nextspot = (SelreLia)spots.elementAt(i);
		if(hchild.equals(nextspot)){
		    index = i; 
		    break;
		}
	    }
	    return index;
	}
	/**
	 * Leaf status depends only on type, so an empty TreeSpot still shows as a folder.
	 */
	public boolean isLeaf(Object node){
	    if(node instanceof TreeSpot){
		return false;
	    }
	return true;
	}
	public void removeTreeModelListener(TreeModelListener listener){}

	public void valueForPathChanged(TreePath path,Object newValue){}
    }
}
