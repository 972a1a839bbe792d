/*
 * A Notepad editor built on a styled JTextPane, with a toolbar (Link, Insert View) and a tabbed
 * pane of tool tabs, both shown only while editable. createEditor wraps the new document in a
 * StyleDocument, which panel insertion, file loading and saving go through, so those calls need
 * createEditor to have run. Two mouse listeners on the pane use the "ViewLink" character
 * attribute. Hovering posts the link text through Message, and underlined text gets a hand cursor.
 * Pressing resolves the link with Link.getLink and connects it. Resource strings come from a
 * bundle whose name is derived from the "viewdb" property.
 */
package rennotia;

import imap.Link;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;
import javax.swing.text.TextAction;

import pelrenia.LinkGeneratorDialog;
import rennotia.tools.InsertViewJButton;
import rennotia.tools.LinkButtonDocumentListener;
import util.ApplicationContext;
import util.Log;
import util.Message;
import util.WindowManager;

public class Rennotia extends Notepad implements MutableEditorAttributeManager {
    private final static ResourceBundle resources;
    static {
        ResourceBundle temp = null;
        try {
            // Example: "maps/viewdb/" loses its last slash and becomes the bundle
            // "maps.viewdb.stext.Rennotia". If the bundle is missing, resources stays null and
            // getResourceString uses the superclass.
            String basePackage = ApplicationContext.getProperty("viewdb");
            if (basePackage == null)
                basePackage = "maps/viewdb";
            if (basePackage.endsWith("/"))
                basePackage = basePackage.substring(0, basePackage.lastIndexOf("/"));
            basePackage = basePackage.replace('/', '.') + ".stext.Rennotia";
            temp = ResourceBundle.getBundle(basePackage, Locale.getDefault());
        } catch (MissingResourceException mre) {
            Log.err("Rennotia.properties not found");
        }
        resources = temp;
    }

    /**
     * Set only in initDocument; until then insertPanel and loadFile fail, print returns, and
     * addDocumentListener only warns.
     */
    private StyleDocument sdocument;

    // the editing tools (link, insert view), shown while the notebook is editable
    private final JToolBar toolbar = new JToolBar();

    // the tool tabs of the views inserted into the notebook
    private final JTabbedPane viewTools = new JTabbedPane();

    public Rennotia() {
        // The button returned by the toolbar is given, with the editor, to a listener registered
        // for caret events.
        JButton link = toolbar.add(new LinkAction(this));
        LinkButtonDocumentListener linkEnabler = new LinkButtonDocumentListener(link, getEditor());
        getEditor().addCaretListener(linkEnabler);
        InsertViewJButton insert = new InsertViewJButton("Insert View", viewTools);
        // The one-argument constructor gives the action VIEW mode, so this button opens the view
        // chooser.
        insert.addActionListener(new InsertViewAction(this));
        toolbar.add(insert);
        add(toolbar, BorderLayout.NORTH);
        add(viewTools, BorderLayout.EAST);
    }

    /**
     * In read-only mode the toolbar and the tool tabs are hidden.
     */
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        toolbar.setVisible(editable);
        viewTools.setVisible(editable);
    }

    public JEditorPane getEditor() {
        return (JEditorPane) super.getEditor();
    }

    // applies the attributes (e.g. a ViewLink) to the selected text
    public void setCharacterAttributes(JEditorPane editor, AttributeSet attr, boolean replace) {
        int start = editor.getSelectionStart();
        int end = editor.getSelectionEnd();
        // An empty selection changes nothing. Otherwise the length is end - start; a selection
        // from 5 to 12 changes 7 characters from offset 5, replacing or merging attributes as
        // replace says.
        if (start != end) {
            ((StyledDocument) editor.getDocument()).setCharacterAttributes(start, end - start, attr, replace);
        }
    }

    // opens the link builder on the selected text
    static class LinkAction extends AbstractAction {
        private final Rennotia rennotia;

        LinkAction(Rennotia rennotia) {
            super("Link");
            this.rennotia = rennotia;
        }

        public void actionPerformed(ActionEvent e) {
            JDialog dialog = new LinkGeneratorDialog(ApplicationContext.getTopComponent(), rennotia);
            // The link dialog is centered at 400x280 and receives this editor.
            WindowManager.center(dialog, new Dimension(400, 280));
            dialog.setVisible(true);
        }
    }

    public void addDocumentListener(DocumentListener _listener) {
        if (sdocument != null) {
            // Listeners are registered on the StyleDocument, not on the editor's Document.
            sdocument.addDocumentListener(_listener);
        } else {
            Log.warning(" rennotia.Rennotia::addDocumentListener ( DocumentListener _listener ) ---- The sdocument object was null... this means that link objects might be broken ");
        }
    }

    /**
     * Fetch the list of actions supported by this
     * editor.  It is implemented to return the list
     * of actions of the superclass augmented with
     * the actions defined locally.
     */
    public Action[] getActions() {
        Action[] defaultActions = new Action[0];
        Action[] a = TextAction.augmentList(super.getActions(), defaultActions);
        return a;
    }

    /**
     * Fetch a resource string associated with
     * the text editor from the Rennotia resource file,
     * falling back to the superclass when it is missing.
     */
    protected String getResourceString(String nm) {
        // Lookup order: this editor's bundle, then the superclass when the bundle or the key is
        // missing.
        if (resources == null) {
            return super.getResourceString(nm);
        }
        String str;
        try {
            str = resources.getString(nm);
        } catch (MissingResourceException mre) {
            str = super.getResourceString(nm);
        }
        return str;
    }

    protected JTextComponent createEditor() {
        StyleContext sc = new StyleContext();
        // The document is built and handed to the StyleDocument before the text pane exists, so
        // the pane opens on the loaded content.
        DefaultStyledDocument doc = new DefaultStyledDocument(sc);

        initDocument(doc, sc);
        JTextPane jep = new JTextPane(doc);
        jep.setEditable(true);
        jep.addMouseListener(new MyMouseCursorChanger(this));
        jep.addMouseMotionListener(new MyMouseLinkListener(this));

        jep.setDragEnabled(true);
        // A new keymap named "English" with the pane's current keymap as parent, so unbound keys
        // fall back to the default bindings.
        jep.setKeymap(JTextPane.addKeymap("English", jep.getKeymap()));
        return jep;
    }

    public void insertPanel(JPanel panel, Dimension dim) {
        sdocument.insertPanel(panel, dim);
    }

    void initDocument(DefaultStyledDocument doc, StyleContext sc) {
        // Each call replaces the StyleDocument, so later calls go to the newest document.
        sdocument = new StyleDocument(this, doc, sc);
        sdocument.loadDocument();
        repaint();
    }

    public void loadFile(InputStream is) {
        sdocument.loadFile(is);
    }

    public void print(File file, OutputStream os) {
        if (sdocument == null) {
            return;
        }
        sdocument.saveData(file, os);
    }

    void loadInitDoc() {
        // Relative path, resolved against the working directory; loading runs on a separate
        // thread.
        File f = new File("testdoc.mil");
        FileLoader loader = new FileLoader(this, f, getEditor().getDocument());
        loader.start();
    }

    // the thread that loads the file into the rennotia
    static class FileLoader extends Thread {


        Document doc;
        File f;

        private final Rennotia rennotia;

        FileLoader(Rennotia rennotia, File f, Document doc) {
            this.rennotia = rennotia;
            // Priority 4, one below Thread.NORM_PRIORITY.
            setPriority(4);
            this.f = f;
            this.doc = doc;
        }

        public void run() {

            Reader in = null;
            try {
                in = new FileReader(f);
                char buff[] = new char[4096];
                int nch;
                while ((nch = in.read(buff, 0, buff.length)) != -1) {
                    // Appends each chunk of up to 4096 characters at the end; a 10000-character
                    // file goes in as 4096, 4096 and 1808.
                    doc.insertString(doc.getLength(), new String(buff, 0, nch), null);
                }

                // now we need to listen to any changes that go on here ..
                doc.addUndoableEditListener(rennotia.undoHandler);
                rennotia.resetUndoManager();

            } catch (IOException io) {
                System.err.println(io.toString());
            } catch (BadLocationException e) {
                System.err.println(e.getMessage());
            } finally {
                // The reader is closed even after a read or insert error; a failure while closing
                // is ignored.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    } // fileloader


    static class MyMouseCursorChanger extends MouseAdapter {
        Cursor prevCursor;

        private final Rennotia rennotia;

        MyMouseCursorChanger(Rennotia rennotia) {
            this.rennotia = rennotia;
            prevCursor = null;
        }

        public void mouseEntered(MouseEvent ev) {
            Component comp = ev.getComponent();
            // Stores the current cursor and shows the text cursor while the mouse is over the
            // pane.
            prevCursor = comp.getCursor();
            comp.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        }

        public void mouseExited(MouseEvent ev) {
            Component comp = ev.getComponent();
            comp.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }

        public void mousePressed(MouseEvent ev) {

            int x = ev.getX();         //Get x position ...
            int y = ev.getY();         //Get y position ...

            JTextPane edPane = (JTextPane) ev.getSource();
            int pos = edPane.viewToModel(new Point(x, y));
            DefaultStyledDocument doc = (DefaultStyledDocument) edPane.getDocument();
            Element root = doc.getParagraphElement(pos);
            // The character run under the mouse holds the "ViewLink" attribute; text without one
            // is ignored.
            Element elem = doc.getCharacterElement(pos);

            AttributeSet textAttrs = elem.getAttributes();

            if (textAttrs == null || textAttrs.getAttribute("ViewLink") == null) {
                return;
            }

            String s = textAttrs.getAttribute("ViewLink").toString();
            try {
                // Link.getLink resolves the stored string and connect(null) opens it; any
                // exception is logged as a broken link and the press goes on.
                Link l = Link.getLink(s);
                l.connect(null);
            } catch (Exception _e) { // link should not be broken, but this is a gracevul exception //
                Log.out("rennotia.Rennotia::~339 BROKEN LINK:  " + s);
            }

        }

        public void mouseReleased(MouseEvent evt) {
        }

        public void jdmouseClicked(MouseEvent evt) {
            int x = 0;
            int y = 0;

            x = evt.getX();
            y = evt.getY();

            if (evt.getClickCount() != 2) {
                return;
            }

            System.out.println(" click count is two ");
            JTextPane jep = (JTextPane) evt.getSource();
            int pos = jep.viewToModel(new Point(x, y));

            DefaultStyledDocument doc = (DefaultStyledDocument) jep.getDocument();
            Element elem = doc.getParagraphElement(pos);
            AttributeSet textAttrs = elem.getAttributes();
            Enumeration attrnames = textAttrs.getAttributeNames();

            while (attrnames.hasMoreElements()) {
                Object o = attrnames.nextElement();
                if (o instanceof StyleConstants) {
                    StyleConstants stc = (StyleConstants) o;
                }
            }
        }

    }

    static class MyMouseLinkListener extends MouseMotionAdapter {

        private final Rennotia rennotia;

        MyMouseLinkListener(Rennotia rennotia) {
            this.rennotia = rennotia;
        }

        public void mouseMoved(MouseEvent ev) {
            int x = ev.getX();         //Get x position ...
            int y = ev.getY();         //Get y position ...
            JTextPane edPane = (JTextPane) ev.getSource();
            int pos = edPane.viewToModel(new Point(x, y));
            DefaultStyledDocument doc = (DefaultStyledDocument) edPane.getDocument();
            Element root = doc.getParagraphElement(pos);
            // Uses the same position-to-element lookup as mousePressed, on every mouse move.
            Element elem = doc.getCharacterElement(pos);
            AttributeSet textAttrs = elem.getAttributes();

            if (textAttrs == null || textAttrs.getAttribute("ViewLink") == null) {
            } else {
                String s = textAttrs.getAttribute("ViewLink").toString();
                // Posts the link text of the hovered run; text without a link posts nothing.
                Message.setLinkMessage(s.toString());
            }
            if (elem != null) {
                // The cursor depends only on underlining, so any underlined text shows the hand
                // cursor, whether or not it holds a link.
                if (StyleConstants.isUnderline(elem.getAttributes())) {
                    edPane.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    edPane.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
                }
            }

        }
    }
}
