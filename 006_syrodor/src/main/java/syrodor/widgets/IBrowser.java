/*
 * Displays HTML pages in a read-only editor pane with a back/forward history. Pages enter the
 * history through addHTMLFile, which saves the outgoing page's scroll position via pageChanged,
 * drops any forward entries and appends. loadHTMLFile then shows the page's text and restores its
 * saved scroll position. The history Vector, the index currentFileNo and the enabled state of
 * BACK_ACTION and FORWARD_ACTION are kept in step, so each action is disabled exactly when using
 * it would move past either end of the history. Activated links are resolved against the current
 * page's directory, wrapped in a new HTMLFile, added and loaded, and IMG elements are drawn by
 * IImageView through a custom editor kit.
 */
package syrodor.widgets;

import syrodor.widgets.browser.IImageView;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Caret;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class IBrowser extends JEditorPane {

    /**
     * Index into history of the page being shown. It is -1 until the first addHTMLFile call and
     * stays within 0..history.size()-1 after that.
     */
    private int             currentFileNo       = -1;
    private String          documentBase;
    /**
     * Viewport of sp, used to read and restore scroll positions. It is assigned in the
     * constructor, which pageChanged and loadHTMLFile rely on.
     */
    private JViewport       view;
    protected Vector        history             = new Vector();

    public IAction          BACK_ACTION         = new BackAction(this);
    public IAction          FORWARD_ACTION      = new ForwardAction(this);
    public IAction          REFRESH_ACTION      = new RefreshAction(this);
    public IAction          HOME_ACTION         = new HomeAction(this);
    public JScrollPane      sp                  = new JScrollPane();


    public void loadHTMLFile(HTMLFile file) {
        int index = -1;

        // Keeps everything up to and including the last slash, so "docs/help/index.html" gives
        // "docs/help/". A URL with no slash leaves the previous base in place.
        if ((index = file.getURL().lastIndexOf("/")) != -1) {
            documentBase = file.getURL().substring(0, index + 1);
            getDocument().putProperty("IDocumentBase", documentBase);
        }

        //Turn off the caret while the text is replaced.
        Caret caret = getCaret();
        setCaret(null);

        //Time to get the page!
        this.setText(file.getText());
        // Resets the caret's remembered horizontal position before reattaching it. The pane then
        // scrolls to the position stored in the file, which pageChanged records whenever the user
        // leaves a page.
        caret.setMagicCaretPosition(new Point(0, 0));
        setCaret(caret);
        view.setViewPosition(file.getViewPos());
    }

    /**
     * Pushes a page onto the history without displaying it, so callers follow it with
     * loadHTMLFile. Adding the object that is already current does nothing, because the comparison
     * is by identity. Otherwise forward entries are dropped: with history [A,B,C] at index 0,
     * adding D saves A's scroll position and leaves [A,D] at index 1.
     */
    public void addHTMLFile(HTMLFile file) {
        if (currentFileNo == -1) {
            history.addElement(file);
            ++currentFileNo;
        } else if ((HTMLFile)history.elementAt(currentFileNo) !=
                   file) {
            // Saves the outgoing page's scroll position before the index moves.
            pageChanged();

            //Drop every page after the current one.
            while (history.size() > currentFileNo+1)
                history.removeElementAt(currentFileNo+1);

            history.addElement(file);
            ++currentFileNo;


            // There is now a page behind the current one and none ahead of it.
            if (!BACK_ACTION.isEnabled())
                BACK_ACTION.setEnabled(true);

            if (FORWARD_ACTION.isEnabled())
                FORWARD_ACTION.setEnabled(false);
        }
    }

    /**
     * Only valid when currentFileNo is above 0. BACK_ACTION is disabled at index 0, so the action
     * never calls this there. Only the index moves; the history itself is unchanged.
     */
    public void goBack() {
        pageChanged();
        --currentFileNo;
        loadHTMLFile((HTMLFile)history.elementAt(currentFileNo));

        if (!FORWARD_ACTION.isEnabled())
            FORWARD_ACTION.setEnabled(true);

        if (currentFileNo==0)
            BACK_ACTION.setEnabled(false);
    }

    /**
     * Mirrors goBack and requires a later entry, which an enabled FORWARD_ACTION guarantees.
     */
    public void goForward() {
        pageChanged();
        ++currentFileNo;
        loadHTMLFile((HTMLFile)history.elementAt(currentFileNo));

        if (!BACK_ACTION.isEnabled())
            BACK_ACTION.setEnabled(true);

        if (currentFileNo==(history.size()-1))
            FORWARD_ACTION.setEnabled((false));
    }

    /**
     * Redisplays the current entry without calling pageChanged first, so the pane returns to the
     * scroll position last saved for that page.
     */
    public void refresh() {
        loadHTMLFile((HTMLFile)history.elementAt(currentFileNo));
    }

    /**
     * Pushes the first history entry again instead of jumping back to index 0. From [H,A,B] at
     * index 2, the history becomes [H,A,B,H] at index 3. If H is already current, addHTMLFile
     * ignores it and H is only reloaded.
     */
    public void goHome() {
        pageChanged();
        HTMLFile file = (HTMLFile)history.elementAt(0);

        addHTMLFile(file);
        loadHTMLFile(file);
    }

    /**
     * Stores the viewport position on the current entry so that returning to the page restores its
     * scroll. It requires currentFileNo >= 0 and also moves keyboard focus to the browser.
     */
    protected void pageChanged() {
        Point point = view.getViewPosition();
        ((HTMLFile)history.elementAt(currentFileNo)).setViewPos(point);
        requestFocus();
    }

    /**
     * Creates a browser with the given HTMLFile as the first entry
     * of its history.
     *
     * @param file - the first HTMLFile of the history.
     */
    public IBrowser(HTMLFile file) {
        // The custom kit must be registered before setContentType, so that switching to text/html
        // installs this kit rather than the standard one.
        setEditorKitForContentType("text/html",(HTMLEditorKit)
            new IHTMLEditorKit(this));

        setContentType("text/html");
        addHyperlinkListener(new Hyperactive());
        setEditable(false);
        getKeymap().removeBindings();
        int scrollPolicy1 = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            scrollPolicy2 = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;

        sp.setVerticalScrollBarPolicy(scrollPolicy1);
        sp.setHorizontalScrollBarPolicy(scrollPolicy2);
        // The pane becomes the child of sp's viewport, so callers place sp in their layout rather
        // than the browser itself.
        sp.setViewportView(this);
        view = sp.getViewport();

        BACK_ACTION.setEnabled(false);
        FORWARD_ACTION.setEnabled(false);


        // The first file is only recorded here. It becomes index 0, which goHome returns to.
        addHTMLFile(file);
    }


    static class BackAction extends IAction {
        private final IBrowser browser;

        public void actionPerformed(ActionEvent e) {
            browser.goBack();
        }

        BackAction(IBrowser ibrowser) {
            browser = ibrowser;
        }
    }

    static class ForwardAction extends IAction {
        private final IBrowser browser;

        public void actionPerformed(ActionEvent e) {
            browser.goForward();
        }

        ForwardAction(IBrowser ibrowser) {
            browser = ibrowser;
        }
    }

    static class RefreshAction extends IAction {
        private final IBrowser browser;

        public void actionPerformed(ActionEvent e) {
            browser.refresh();
        }

        RefreshAction(IBrowser ibrowser) {
            browser = ibrowser;
        }
    }

    static class HomeAction extends IAction {
        private final IBrowser browser;

        public void actionPerformed(ActionEvent e) {
            browser.goHome();
        }

        HomeAction(IBrowser ibrowser) {
            browser = ibrowser;
        }
    }


    /**
     * Frame-targeted link events are handed to the HTMLDocument; every other activated link is
     * opened in this browser and added to its history.
     */
    class Hyperactive implements HyperlinkListener {
        public void hyperlinkUpdate(HyperlinkEvent e) {
            if (e.getEventType()==HyperlinkEvent.EventType.ACTIVATED) {
                if (e instanceof HTMLFrameHyperlinkEvent) {
                    HTMLFrameHyperlinkEvent evt=
                        (HTMLFrameHyperlinkEvent)e;
                    HTMLDocument doc=(HTMLDocument)getDocument();
                    doc.processHTMLFrameHyperlinkEvent(evt);
                } else {
                    String url = e.getDescription();
                    if (url != null && url.length() > 0) {
                        if (!url.matches("[A-Za-z][A-Za-z0-9+.-]*:.*"))
                            url = documentBase+url;

                        IInternalFrame frame=IUtilities.getParentFrame(IBrowser.this);

                        // Marks the enclosing internal frame busy while the page is created and
                        // loaded. The browser may have no such frame, hence the null checks.
                        if (frame!=null)
                            frame.setBusy(true);

                        HTMLFile file = new HTMLFile(url, IBrowser.this);
                        // addHTMLFile runs before loadHTMLFile so that the outgoing page's scroll
                        // position is saved before its content is replaced.
                        addHTMLFile(file);
                        loadHTMLFile(file);

                        if (frame!=null)
                            frame.setBusy(false);
                    }
                }
            }
        }
    }

    /**
     * Its view factory draws IMG elements with IImageView and passes every other element to the
     * standard HTML factory.
     */
    static class IHTMLEditorKit extends HTMLEditorKit {
        private ViewFactory views;
        private final IBrowser    browser;

        public ViewFactory getViewFactory() {
            return views;
        }

        IHTMLEditorKit(IBrowser ibrowser) {
            browser = ibrowser;
            views = new IViewFactory(this);
        }

        static class IViewFactory
            extends HTMLEditorKit.HTMLFactory {

            private final IHTMLEditorKit kit;

            public View create(Element e) {
                Object elementName=e.getAttributes().getAttribute(StyleConstants.NameAttribute);

                if ((elementName instanceof HTML.Tag) &&
                    ((HTML.Tag)elementName==HTML.Tag.IMG))  {
                        return new IImageView(e);
                }

                return super.create(e);
            }

            IViewFactory(IHTMLEditorKit ikit) {
                kit = ikit;
            }
        }
    }



}
