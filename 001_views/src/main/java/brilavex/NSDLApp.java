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
    private JPanel topPanel = new JPanel() ;

    public JPanel getTopPanel() {
        return topPanel;
    }

    public NSDLApp(String fileName) throws Exception {
    	super();
    }

    public static void main(String args[]) {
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
                app.getTopPanel();
                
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
