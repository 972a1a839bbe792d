/*
 * Opens a Swing window that shows one layout file. The constructor loads application resources,
 * works out the project folder from the file's location, registers it as the current user project
 * database, and loads the file into an NSDLBrowserView placed in a horizontal top panel. main
 * builds the app from its first argument and shows that panel in a 400 by 400 frame.
 */
package brilavex;

import java.awt.Container;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class NSDLApp extends JPanel {

	public NSDLApp()
	{
		super( );
	}
    /**
     * This field initializer runs before either constructor body, so topPanel exists even after
     * the no-argument constructor.
     */
    private JPanel topPanel = new JPanel() ;

    public JPanel getTopPanel() {
        return topPanel;
    }

    /** the panes of the layout file, their views found in the file's folder */
    public NSDLApp(String fileName) throws Exception {
    	super();
    	// The path is made absolute so getParentFile returns a folder even for a bare name such as
    	// a.xml.
    	java.io.File file = new java.io.File(fileName).getAbsoluteFile();
    	util.ApplicationContext.loadApplicationResources("maps/resources");
    	new imap.LinkFactory();
    	// For /p/views/a.xml the project starts as /p/views, and it becomes /p when /p/views holds
    	// workbench.xml.
    	java.io.File project = file.getParentFile();
    	// a layout saved as a view sits in a view folder of its project
    	if (new java.io.File(project, "workbench.xml").exists()) project = project.getParentFile();
    	pdm.usr.PDMApplicationContext.setCurrentUserProjectDB(project.getPath());
    	NSDLBrowserView view = new NSDLBrowserView();
    	view.load(file);
    	topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
    	topPanel.add(view);
    }

    public static void main(String args[]) {
        // Without an argument nothing is loaded, and only a message is passed to out.
        if (args.length <= 0) {
            out("NO XML FILE SPECIFIED ");
        } else {
            try {
                // Create the application and get the top panel
                NSDLApp app = new NSDLApp(args[0]);
                JFrame testFrame = new JFrame("NSDL Application");
                Container contentPane = testFrame.getContentPane();
                contentPane.setLayout(new BoxLayout(contentPane,
                        BoxLayout.X_AXIS));
                contentPane.add(app.getTopPanel());
                
                testFrame.setLocation(30, 30);
                testFrame.setSize(400, 400);
                testFrame.setVisible(true);
            } catch (Exception e) {
                out(" FAILED TO LOAD THE NSDLApplication" + "using the arguments : "
                        + args[0]);
                e.printStackTrace();
            }
        }

    }
    
    public static void out( String msg ) {
	}

}
