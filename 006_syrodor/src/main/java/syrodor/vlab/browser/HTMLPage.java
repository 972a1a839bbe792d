package syrodor.vlab.browser;

import syrodor.vlab.workspace.Workspace;
import syrodor.vlab.workspace.WorkspacePage;
import syrodor.widgets.HTMLFile;
import syrodor.widgets.IBrowser;
import syrodor.widgets.IButton;
import syrodor.widgets.IToolBar;

import java.awt.BorderLayout;

/**
 * A workspace page showing an HTML file in a browser with back, forward, home
 * and refresh buttons; its title is the file's title, or its URL.
 */
public class HTMLPage extends WorkspacePage {

    private final String url;
    private final IBrowser browser;

    public HTMLPage(String url, Workspace workspace) {
        this(new HTMLFile(url), workspace);
    }

    private HTMLPage(HTMLFile file, Workspace workspace) {
        super(workspace, file.getTitle() != null ? file.getTitle() : file.getURL());
        url = file.getURL();
        browser = new IBrowser(file);
        browser.loadHTMLFile(file);
        browser.BACK_ACTION.setName("Back");
        browser.FORWARD_ACTION.setName("Forward");
        browser.HOME_ACTION.setName("Home");
        browser.REFRESH_ACTION.setName("Refresh");
        IToolBar bar = new IToolBar();
        bar.add(new IButton(browser.BACK_ACTION));
        bar.add(new IButton(browser.FORWARD_ACTION));
        bar.add(new IButton(browser.HOME_ACTION));
        bar.add(new IButton(browser.REFRESH_ACTION));
        setLayout(new BorderLayout());
        add(bar, BorderLayout.NORTH);
        add(browser.sp, BorderLayout.CENTER);
    }

    /** the URL the page was opened with */
    public String getURL() {
        return url;
    }

    public IBrowser getBrowser() {
        return browser;
    }
}
