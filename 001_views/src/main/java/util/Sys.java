package util;

import java.io.File;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
* The util.Sys class provides system related services.  For example, there are
* static methods for:
                => Exiting the application, cleanly.
                => Prompting user for input
                => Displaying a warning message.
*******************************************************************************
                             ***  NOTE  ****
* When dealing with top panel analysis note that if a component is a jframe
* there is no parent component.
*******************************************************************************
*/
public final class Sys {

        private static Vector saveOnExitSettings = new Vector();
        private static Icon missingObjectIcon = null;
        private static Icon brokenLink = null;

    /**
    *   Exits the system.
    *<p>
    *   The user is asked to confirm; on confirmation all registered settings
    *   are stored before exiting.
    */
    public static void exit ( int _value  )
    {
        int va = util.Sys.prompt();
        if ( va == JOptionPane.YES_OPTION )
        {
            System.out.println ( " exiting ");
            saveAllSettings();
            System.exit( _value );
        }
    }

    /**
    *   Displays an error message and exits.
    */
    public static void displayAndExit (String _message )
    {
    JFrame parent = ApplicationContext.getTopComponent();
    JOptionPane.showMessageDialog ( parent, _message, "", JOptionPane.ERROR_MESSAGE );
    System.exit( 1 );
    }

    /**
    *   Low leve exit method.
    *<p>
    *   Method should be used only in the case where there is a critical system error.
    */
    public static void exitQuietly( int _value )
    {
        System.exit ( _value );
    }
    /**
    *   Prompts the user if they were sure they wanted to exit the system.
    */
    public static int prompt(){
            JFrame toppanel = ApplicationContext.getTopComponent();
        int value = JOptionPane.showConfirmDialog (
                toppanel,
                "Are you sure you want to exit?",
                "...sure?",
                      JOptionPane.YES_NO_OPTION );
        return value;
    }


    /**
    *   Asks the user a yes/no question.
    */
    public static int prompt( String _message ){
            JFrame toppanel = ApplicationContext.getTopComponent();
        int value = JOptionPane.showConfirmDialog (
                toppanel,
                _message,
                "",
                      JOptionPane.YES_NO_OPTION );
        return value;
    }

    /**
    *   Prompt the user for a Directory.
    */
    public static File promptUserForDirectory( File _startDirectory ){
		
		int e = prompt("Would you like to choose the location for your project space. ");
		if ( e == 0 ){

        JFrame toppanel = ApplicationContext.getTopComponent();
        JFileChooser fileChooser = new JFileChooser(  _startDirectory  );
        fileChooser.setApproveButtonText( "Set As Project Space" );
        fileChooser.setDialogTitle( "Setting project space location" );
        fileChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );

        int sel = fileChooser.showOpenDialog( toppanel );
        if ( sel == JFileChooser.APPROVE_OPTION ){
            File selectedFile = fileChooser.getSelectedFile();
            return selectedFile;
        }else{
            return null;
        }
		}else{
			return null;
		}
    }


    public static void makePath( File _root, String _path ){
        StringTokenizer st = new StringTokenizer( _path, "/");
        String currentPath = "";
        while ( st.hasMoreTokens() ){
            String next = st.nextToken();
            currentPath = currentPath + "/" + next;
            File file = new File ( _root, currentPath );
            file.mkdir();
        }
    }


    /**
    *   Displays a warning messsage.
    */
    public static void displayWarning ( String _message )
    {
        JFrame toppanel = ApplicationContext.getTopComponent();
        JOptionPane.showMessageDialog ( toppanel, _message, "", JOptionPane.WARNING_MESSAGE );
    }

	/**
		Missing object 
	*/
	public static void displayMissingObjectMessage(String _message){
		if ( missingObjectIcon == null ){
			missingObjectIcon = new ImageIcon(  ApplicationContext.getImage( "missingObject.jpg", "appicons"  ));
		}
		
		JFrame toppanel = ApplicationContext.getTopComponent();
		
		 if ( missingObjectIcon != null ){
            JOptionPane.showMessageDialog ( toppanel, _message, "Broken Link", JOptionPane.WARNING_MESSAGE, missingObjectIcon );
		 }else{
		 	JOptionPane.showMessageDialog ( toppanel, _message, "Broken Link", JOptionPane.WARNING_MESSAGE);
		 }		
	}



	/**
		Broken link 
	*/
	public static void displayBrokenLinkMessage(String _message){
		if ( brokenLink == null ){
			brokenLink = new ImageIcon(  ApplicationContext.getImage( "brokenlink.gif", "appicons"  ));
		}

		JFrame toppanel = ApplicationContext.getTopComponent();		
		
		 if ( brokenLink != null ){
            System.err.println( " Broken link : " + _message );
		 }else{
		 	System.err.println( " Broken link : " + _message );
		 }		
	}


/**
*   EXPERIMENTAL. Launch a web browser using the default browser.
*   <p>
*   Only supported on Windows; falls back to netscape if the default browser fails to start.
*/
public static void launchWebBrowser(URL _url){		
   	String url = _url.toString();
	
    String myos = System.getProperty( "os.name" );
    if ( myos.startsWith( "Windows" )){
		
        //Create Browser Link
        try{

        Runtime runtime = Runtime.getRuntime();
            runtime.exec("cmd /c start " + url);

        }catch ( Exception _e) {
            _e.printStackTrace();
            //Try other version, like netscape 4 or explorer
            try {
                Runtime.getRuntime().exec( "cmd /c start netscape " + url );

            }catch ( Exception _Ee ){
                displayWarning( " Failed to launch netscape or internet explorer.  Make sure these are installed on this machine.");
                _Ee.printStackTrace();
                return; //Give up
            }
        }
    }else{
        try{
            java.awt.Desktop.getDesktop().browse( _url.toURI() );
        }catch ( Exception _e ){
            String message = "Launing a web browser from this OS ( " + myos + " failed: " + _e;
			
            displayWarning( message ); 
			util.Log.err( message );
        }
        }
 }
    

        /*
                ApplicationSettings define a contract for setters, getters, and storers.
                This methods manages the storage of these objects.  Since these settings
                files are an intergal part of startup and shutdown of applications it is
                justifide to maintain this within the Sys class.
        */
        /** Closes a stream, file or reader that may be null; a failure to close is only printed. */
        public static void closeQuietly( java.io.Closeable _c ){
                if ( _c == null ) return;
                try {
                        _c.close();
                } catch ( java.io.IOException _e ) {
                        _e.printStackTrace();
                }
        }
        public static void addApplicationSettings( ApplicationSettings _settings ){
                saveOnExitSettings.addElement( _settings );
        }
        public static void removeApplicationSettings( ApplicationSettings _settings ){
                saveOnExitSettings.removeElement( _settings );
        }
        private static void saveAllSettings(){
                int soi = saveOnExitSettings.size();
                for ( int i = 0; i < soi; i ++ ){
                        ApplicationSettings applicationSettings = ( ApplicationSettings)saveOnExitSettings.elementAt( i );
                        applicationSettings.store();
                }
                ApplicationContext.store();
                
        }
		
		
		
	/**
		Returns the object created from parameters.
		<p>
		Only classes with a no-argument constructor are supported.
	*/
	public static Object instantiate( String _class, Vector _params) throws Exception {
		
		try {
			
			if (_class== null ){
				throw new Exception( "!!!" );
			}else{
				
				if ( _params != null ){
					util.Sys.displayMissingObjectMessage( "Currently there is no support for " +
						"connectable objects loaded from maps/resources/ConnectableObjects.prop " +
						"that require construction parameters." );
						throw new Exception( "support problem " );
				}else{
					Object c = Class.forName( _class ).newInstance();
					return c;
				}
			}
		}catch ( Exception _e ){
			_e.printStackTrace();
			if ( _class == null || _params == null ){
				util.Sys.displayMissingObjectMessage( "Failed to load the class: " + _class + "" );
			}
			throw new Exception ( _e.toString() );
		}
	}


}
