/*
 * A View that shows an HTML document in a read-only editor pane inside a scroll pane. It attaches
 * that pane to the container supplied by the graphics context on the first display call. When a
 * link is clicked, the href is split into target, action and argument. The argument is handed as a
 * File to the "vrmlfile" property of the view held by the window named braronia1.
 */
package views;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;

import util.WindowManager;

import widgets.SmallScrollBar;

public class SimpleTextEditView implements View {

	private Container component = null;
	/**
	 * The panel is built with the view, and at that point it already loads demodocument.html from
	 * the working directory.
	 */
	private SimpleTextPanel editor = new SimpleTextPanel(this);
	private Point location = new Point(0,0);
	private Dimension size = new Dimension(10,10);
	private Font font = new Font("Times", Font.PLAIN, 9);
	private Vector lines = new Vector();
	
	private Color textColor = Color.cyan;
	private int center = 0;
	private String id = "untitledSimpleTextEditView";

	public SimpleTextEditView(){
		
	}

	public SimpleTextEditView(Vector lines)
	{
		this.lines = lines;
	}

	public SimpleTextEditView(String lines)
	{
		buildLines(lines);
	}

	/**
	 * StringTokenizer skips empty tokens, so blank lines are dropped; for example, "a\n\nb"
	 * becomes the lines "a" and "b".
	 */
	private void buildLines(String str) {
	  	StringTokenizer st = new StringTokenizer(str,"\n");
    	String token = "";
    	Vector lines = new Vector();
	    while (st.hasMoreTokens())           
    	{
    		token = st.nextToken();			
 			if (token == null)  {
 				break;
 			}
 			lines.addElement(token);
   	}
    setLines(lines);
	}

	public void setText(String str) {
		buildLines(str);
	}
	/**
	 * Each line goes to the panel's setText with the panel's current text and a newline in front
	 * of it.
	 */
	public void setLines(Vector lines)
	{
		this.lines = lines;
		for(Enumeration e=lines.elements();e.hasMoreElements();)
		{
			String line = (String)e.nextElement();
			editor.setText(editor.getText()+"\n"+line);
		}
	}

	/**
	 * Everything already in the container is removed, so afterwards the container holds only the
	 * editor panel.
	 */
	public void setContainer(Container comp)
	{
		component = comp;
		comp.removeAll();
		comp.setLayout(new BoxLayout(comp, BoxLayout.X_AXIS));
		comp.add(editor);
	}

	public void initialize(String[] arguments)
	{

	}

	/**
	 * Attaching happens only while no container is set and the context's component is a Container.
	 * After that, later calls do nothing.
	 */
	public void display(java.awt.Graphics g,GraphicsContext context)
	{
	
		if ((component == null) && (component != context.getComponent()) 
		&& (context.getComponent() instanceof Container)) 
				setContainer((Container)context.getComponent());
	}

	/**
	 * Unlike setLines, this only stores the vector and does not touch the editor.
	 */
	public void setText(Vector lines)
	{
		this.lines = lines;
	}
	
	public void setLocation(Point location)
	{
		this.location = location;
	}
	public Point getLocation()
	{
		return location;
	}
	public void release(int why)
	{

	}

	public String getName()
	{
		return id;
	}

	public void setName(String name)
	{
		this.id = name;
	}
	
	public void setSize(Dimension d)
	{
		size = d;
	}
	
	/**
	 * Properties are ignored here, and getProperty and getInteractionModel return null.
	 */
	public void setProperty(String name, Object value)
	{

	}
	public InteractionModel getInteractionModel(int index)
	{
		return null;
	}
	public Object getProperty(String name)
	{
		return null;
	}
	public Dimension getSize()
	{
		return size;
	}
	public void save(File f)
	{

	}
	public void load(File f)
	{

	}
	public void setResourceDatabase(ViewResourceDatabase fd)
	{

	}
	
	static class SimpleTextPanel extends JPanel implements HyperlinkListener {

		private JScrollPane scrollPane;
		private JEditorPane jeditor;
		private final SimpleTextEditView view;

		SimpleTextPanel(SimpleTextEditView view)
		{
			this.view = view;

			scrollPane = widgets.SmallScrollBar.createScrollPane();
			jeditor = new JEditorPane();

			this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			scrollPane.setViewportView(jeditor);
			this.add(scrollPane);

			// A JEditorPane fires hyperlink events only while it is not editable, so making it
			// editable would stop link handling.
			jeditor.setEditable(false);
			jeditor.setSelectedTextColor(Color.magenta);
			jeditor.setContentType("text/html");
			jeditor.addHyperlinkListener(this);

			// Because of this load, a missing demo file leaves the pane empty rather than failing
			// construction.
			loadDemoDocument("demodocument.html");

		}

		public void setEditable(boolean b)
		{
			jeditor.setEditable(b);
		}

		public void setText(String text)
		{
		}

		public String getText()
		{
			return jeditor.getText();
		}


	public void loadDemoDocument(String file) {
		HTMLDocument doc = new HTMLDocument();
		// Tags that the HTML kit does not know are kept in the document model rather than dropped.
		doc.setPreservesUnknownTags(true);
		try {
			
				File f = new File(file);
				FileInputStream fis = new FileInputStream(f);
				try {
					jeditor.read(fis,doc);
				} finally {
					fis.close();
				}
			
		} catch (Exception e) { }
	}

	public void hyperlinkUpdate(HyperlinkEvent he) {
		// Only clicks are handled; hover enter and exit events are ignored.
		if (he.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			JEditorPane pane = (JEditorPane) he.getSource();
			try {

				// The description is the raw href text, which exists even when the href is not a
				// valid URL.
				String desc = he.getDescription();
				parseURL(desc);
				util.Log.out(" url : " + desc);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}


		public void parse(String href) {
		}

		public void setTarget(String targetName)
		{

		}


		/**
		 * The actionName argument is not used. The file name is the text between the first "(" and
		 * the first ")", so "(scene.wrl)" becomes "scene.wrl".
		 */
		public void parseView(String actionName, String argString) {
			// the file name is the text inside the parentheses
			String fileName = argString.substring(argString.indexOf("(")+1, argString.indexOf(")")).trim();
			Component cc = util.WindowManager.getWindow("braronia1");
			if ((cc != null) && (cc instanceof ViewContainer)) {
				((ViewContainer) cc).getView().setProperty("vrmlfile", new File(fileName));
			}

		}

		/**
		 * Splits the href into target, action and arguments and passes 
		 * the action on to parseView.
		 */
		public void parseURL(String href) {
			String linkString = href;
			String argString = "";

			int indexOfPeriod = href.indexOf(".");
			int leftParensis = href.indexOf("(");
			String targetName = href.substring(7, indexOfPeriod);
			String actionName = href.substring(indexOfPeriod+1, leftParensis); // skip the .
			argString = href.substring(leftParensis, href.lastIndexOf(")")+1);
			if ((actionName != null) && !actionName.equals("")) {
				parseView(actionName.trim(), argString);
			}
			if ((targetName != null) && (!targetName.equals(""))) {
				setTarget(targetName);
			}
		}
	}
}
