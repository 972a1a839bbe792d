/*
 * Dialog for composing a link string. The left tree lists the link types from LinkManager's
 * available links, and picking a node writes the link built by buildLink into the text field.
 * Every edit of the field goes to LinkObjectFinderActionListener, which resolves a Link through
 * LinkFactory and fills the right tree with its actions. On Ok the text is applied either to the
 * selection in a MutableEditorAttributeManager's editor as a styled ViewLink attribute or, when no
 * manager was given, to a LinkGeneratorListener. The constructor chosen decides which of the two
 * targets is set.
 */
package pelrenia;

import gdm.LinkManager;

import imap.Link;
import imap.LinkAction;
import imap.LinkFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import rennotia.MutableEditorAttributeManager;

import util.ApplicationConstants;

import views.ObjectLink;

/**
*
* Build a Dialog containing a JTree representation of the available
* links in the "links.prop" file
*/
public class LinkGeneratorDialog extends JDialog {
	private JTree tree = null;
	private DefaultTreeModel treemodel = null;
	/**
	** The elements of the selected tree path : it is used to build the
	**	link String
	*/
	private Vector path = new Vector();
	/**
	 * Holds the link being edited; Ok reads it, and a tree selection overwrites it.
	 */
	private JTextField linkField = new JTextField( );
	private JTree actionTree = null;
	private DefaultTreeModel actionModel = null;
	private Vector actionPath= new Vector();
	/**
	 * Set only by the first two constructors; when non-null, Ok styles the editor selection
	 * instead of calling linkListener.
	 */
	private MutableEditorAttributeManager rennotia = null;
	/**
	 * Set only by the listener constructors; it receives the link on Ok and null on Cancel.
	 */
	private LinkGeneratorListener linkListener = null;

public LinkGeneratorDialog( JFrame frame1, MutableEditorAttributeManager apad ){
	super(frame1);
	rennotia = apad;
	build();
}
public LinkGeneratorDialog( JFrame frame1, MutableEditorAttributeManager apad, String link ){
	this(frame1, apad );
	// Runs after build, so the given text is not overwritten by the tree setup.
	linkField.setText( link );
}
public LinkGeneratorDialog( JFrame frame1, LinkGeneratorListener listener ){
	super(frame1);
	linkListener = listener;
	build();
}
public LinkGeneratorDialog( JFrame frame1, LinkGeneratorListener listener,  String link ){
	this( frame1, listener );
	linkField.setText( link );

}
/**
 * Creates both trees, fills the link tree, and wires the buttons and the field listener. It then
 * lays out the two tree panes above the link row and packs the dialog.
 */
private void build(){
	DefaultMutableTreeNode root = new DefaultMutableTreeNode("links");
	treemodel = new DefaultTreeModel( root );
	tree= new JTree( treemodel );
	DefaultMutableTreeNode root2 = new DefaultMutableTreeNode("Actions" );
	actionModel = new DefaultTreeModel( root2 );
	actionTree= new JTree( actionModel );
	// set the font
	tree.setFont( ApplicationConstants.SmallFont );
	actionTree.setFont( ApplicationConstants.SmallFont );



	// set the tree selection mode
	//*-- treeSelectionListener
	tree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
	tree.addTreeSelectionListener(
		new	TreeSelectionListener(){
			public void valueChanged( TreeSelectionEvent e ) {

				// A null lead path occurs when the selection is cleared; the field is left
				// unchanged then.
				TreePath treePath = e.getNewLeadSelectionPath( );
				if ( treePath == null ) return;
				Object[] objects = treePath.getPath( );

				// The path is rebuilt from scratch with one string per node from the root down.
				// E.g. selecting key K under the root gives [Link Type, K], and the field shows K.
				path.removeAllElements();
				if ( objects != null && objects.length > 0 ){
					for ( int i = 0; i < objects.length; i ++){
						path.addElement( objects[i].toString() );
						}
					}
				linkField.setText( buildLink( path) );
				
			}
		}
	);
	// set the tree selection mode
	actionTree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
	// Must run after tree is created because it replaces the model's root; if no link properties
	// are found, the tree keeps the plain links root.
	buildTreePanel();
	JScrollPane scrolli = new JScrollPane( tree );
	JScrollPane scrolli2 = new JScrollPane( actionTree );

// Buttons

	JButton buttonOk = new JButton("Ok");
	buttonOk.addActionListener( new ActionListener( ){
		public void actionPerformed( ActionEvent event ){
			String linkStringI = linkField.getText( );
			// Empty text is replaced by a placeholder, so the code below never gets an empty link.
			if ( linkStringI == null || linkStringI.length() <= 0 ){
				linkStringI= "Undefined Link ";
				
				}
			if ( rennotia != null ){
				JEditorPane pane = rennotia.getEditor();
				pane.getSelectedText( );
			
			
				MutableAttributeSet set = new SimpleAttributeSet();
				Color linkColor = Color.magenta;
			
				// The cast requires the editor's document to be a StyledDocument.
				StyledDocument doc = (StyledDocument) pane.getDocument();
			   
				// Attributes of the character at the selection start are used for the space
				// inserted after the link, so that space does not carry the link attributes.
				Element charElem = doc.getCharacterElement( pane.getSelectionStart() );
				StyleConstants.getForeground( charElem.getAttributes() );
			   
				AttributeSet attrs = charElem.getAttributes();
				if ( linkStringI != null ){
					// The link text is stored under the ViewLink key, and the text is shown
					// magenta and underlined.
					set.addAttribute( "ViewLink", "" + linkStringI);
				}
				StyleConstants.setForeground(set,  linkColor );
				StyleConstants.setUnderline( set, true);
			
				rennotia.setCharacterAttributes( pane, set, false );

				try{
					// The space goes at the selection end, after the styled text; if the insert
					// fails, the error is printed and the dialog still closes.
					doc.insertString( pane.getSelectionEnd(), " ", attrs );

					pane.requestFocus();
				}
				catch ( Exception e ){
					e.printStackTrace();

					}
				}
			else{
				// Without a manager the text goes to the listener, if one was given.
				if ( linkStringI != null && linkListener != null ){
					linkListener.setLink( linkStringI );
					}
				}

			// The dialog is hidden, not disposed, so it can be shown again with its fields and
			// trees as they were.
			setVisible( false );
				
			}
		}
	);
	JButton buttonCancel = new JButton( "Cancel");
	buttonCancel.addActionListener( new ActionListener( ){
		public void actionPerformed( ActionEvent event ){
			// The listener gets null on Cancel; a value from Ok is never empty.
			if ( linkListener != null ){
				linkListener.setLink( null );
				}
			setVisible( false );
			}
		}
	);

	// build the link finder for objects
	LinkObjectFinderActionListener objectL = new LinkObjectFinderActionListener( );
	// Every edit of the field reaches the finder, including those made by setText after a tree
	// selection.
	linkField.getDocument().addDocumentListener( objectL );


		
	linkField.setPreferredSize( new Dimension( 120, 20) );
	JLabel label1 = new JLabel("Link: " );

	getContentPane().setLayout(
			  new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));


	JPanel panel = new JPanel( );
	panel.setPreferredSize( new Dimension( 340, 35) );
	panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ) );

	
	panel.add ( label1 );
	
	panel.add( linkField );
	panel.add( buttonOk );
	panel.add( buttonCancel);
	

	scrolli.setPreferredSize( new Dimension( 200, 300) );
	scrolli2.setPreferredSize( new Dimension( 200, 300) );
	
	JPanel panel2 = new JPanel( );
	panel2.setLayout( new BoxLayout( panel2, BoxLayout.X_AXIS ) );
	panel2.add( scrolli );
	panel2.add( scrolli2 );

	getContentPane().add(  panel2 );
	getContentPane().add(  panel );

	pack( );

	}
/**
* build the link panel
*/
private void buildTreePanel(){
	Properties prop = LinkManager.getAvailableLinks();
	if ( prop == null ){
		util.Log.err( "pelrenia.LinkGeneratorDialog::buildTreePanel " );
		util.Log.err( "\t\t\tFailed to launch the link generator because the links.prop file could not be found " );
		return;
		}

	// The property keys become the children of the link tree's root.
	LinkPropertiesNode root = new LinkPropertiesNode( prop );
	
	treemodel.setRoot( root );
	}
/**
* extends the super class to select the link text field when the component
* is made visible
*/
public void setVisible( boolean isVisible ){
	super.setVisible( isVisible );
	if ( isVisible ){
		linkField.selectAll();
		}

	}
/**
*@param path - elements of the selected tree path; the root element is skipped,
* the link type is followed by "://" and the remaining elements are joined with "."
*/
public String buildLink( Vector path ){
	// A path holding only the root also yields an empty string, because the loop then never runs.
	if ( path.size() <= 0 ){
		return "";
		}
	String result = "";	
	String temp = null;
	for( int i = 1; i< path.size(); i ++ ){
		temp =  (String)path.elementAt( i);
		switch ( i ){
			case 1:
					result = result + temp;
					break;
			case 2:
					result = result + "://" + temp;
					break;
			default:
					result = result + "."+ temp;
					break;
			}

		}
	return result;
}



/**
 * Watches the link field. When its first four characters change on an insertion, it rebuilds the
 * action tree from the Link that LinkFactory returns for them. Removals and attribute changes only
 * compute the prefix.
 */
class LinkObjectFinderActionListener implements ActionListener, DocumentListener{
	private Hashtable tagets = new Hashtable();
	private Link currentLink = null;
	/**
	 * Prefix used for the last rebuild; because the check ignores case, retyping the same four
	 * characters skips the lookup.
	 */
	private String previousProtocol = null;

public LinkObjectFinderActionListener( ){

	}

public void actionPerformed( ActionEvent event ){
	getProtocol();
	}
String getProtocol(){
	String name = linkField.getText();
	if ( name != null && name.length() >= 4 ){
		name = name.substring( 0, 4 );
		return name;
		}
	else{
		return "";
		}

	}

public void changedUpdate(	DocumentEvent event ){
	getProtocol();
	}
public void insertUpdate( DocumentEvent event ){

		String newProtocol = getProtocol();
		// The first insertion always rebuilds, since previousProtocol starts as null.
		if ( previousProtocol != null && 
				newProtocol.equalsIgnoreCase( previousProtocol )){
				return;
				}
		currentLink = buildTargets( newProtocol);
		previousProtocol = newProtocol;
	}
public void removeUpdate( DocumentEvent event ){
	getProtocol();
}
/**
 * Resolves name to a Link and puts its available actions under a new root in the action tree. It
 * returns null if no link is found or an exception is thrown. If a name without "://" matches no
 * connectable object, it returns a new ObjectLink without touching the tree.
 */
public Link buildTargets( String name ){
	Link link0 = null;
	try{
		Object aObject = null;
		if (  name.indexOf("://") > 0 ){
			link0 = LinkFactory.getLink(  name );
			}
		else {
				aObject =  LinkFactory.getConnectableObjects().getConnectableObjects(name );
				if ( aObject == null ){
					return new ObjectLink();
					}
				Log.out ( " Found the connectable object : " +aObject.getClass().getName()  );


				if ( name.indexOf(":") > 0 ){
					name= name.substring( 0, name.indexOf(":"));
					}
				link0 = LinkFactory.getLink( name + "://");
			
				}
			
		if ( link0 != null ){
			Vector actions = link0.getAvailableActions( );
			DefaultMutableTreeNode top = new DefaultMutableTreeNode("Link Actions");
			for ( int i = 0 ; i< actions.size(); i ++ ){
				// Each LinkAction is inserted directly as a tree node, so LinkAction has to be a
				// MutableTreeNode.
				top.insert( (LinkAction)actions.elementAt(i) , i );

				}
			
			// Replacing the root refreshes the whole action tree in one step.
			actionModel.setRoot( top );

			}
		else{
			util.Log.style( " there is no link object found  " );
			
			}
		return link0;
		}
	catch ( Exception x ){
		x.printStackTrace();
		}
	return null;
}



}
/**
*
* Node for the properties
*/
class LinkPropertiesNode implements TreeNode {
	private Properties properties = null;
	private Vector children = new Vector( );

	LinkPropertiesNode( Properties prop ){
		properties = prop;
		Enumeration enumeration = properties.keys();
		while ( enumeration.hasMoreElements() ){
			children.addElement( enumeration.nextElement() );
			}
		}
	
	public Enumeration children( ) {
		return properties.keys();
		}
    public boolean getAllowsChildren( ){
		return true;
		}
	public TreeNode getChildAt(int index) {
		return new DefaultMutableTreeNode( children.elementAt( index ) );
		}
	public int getChildCount( ) {
		return children.size();
		}
	public int getIndex(TreeNode node) {
		if ( node instanceof DefaultMutableTreeNode ){
			return children.indexOf( ((DefaultMutableTreeNode)node).getUserObject() );
			}
		return children.indexOf( node );
		}
	public TreeNode getParent() {
		return this;
		}
	public boolean isLeaf( ) {
		return false;
		}
	public String toString( ) {
		return "Link Type" ;
		}
}
}
