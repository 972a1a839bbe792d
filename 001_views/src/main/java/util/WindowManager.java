package util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Hashtable;

import javax.swing.JOptionPane;

/**
*   SYS Two window display actions ; 1) centering and 2) sizing (animation).
*       
*/
public final class WindowManager {

        private static boolean sizer = false;
		private static Hashtable components = new Hashtable();


		
		/**
			Container for a particular type of manager object
		*/
		public static final void setWindow( String _key, Component _object ){
			components.put ( _key, _object );
		}
		public static final Component getWindow( String _key ){
			return (Component) components.get( _key );
		}



    /**
    * Centers the window in the desktop container
    */
    public static final void center ( Window c ) {
        c.pack();
        java.awt.Insets ins = c.getInsets();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = c.getSize();

        c.setLocation ( ( screenSize.width - dialogSize.width ) / 2,
                        ( screenSize.height - dialogSize.height ) / 2);
    }

        /**
           Centers the window over its parent window.
	   */
	    public static final void center ( Window _parent, Window _window ) {
                
                Point location = _parent.getLocation();
                Dimension parent_size = _parent.getSize();
                Dimension window_size = _window.getSize();

                int woffset = parent_size.width - window_size.width;
                int hoffset = parent_size.height - window_size.height;
                _window.setLocation( location.x + woffset / 2, location.y + hoffset / 2 );
	    }


        /**
           Centers the window over its parent component.
	*/
	    public static final void center ( Component _parent, Window _window ) {
                
                Point location = _parent.isShowing() ? _parent.getLocationOnScreen() : _parent.getLocation();
                Dimension parent_size = _parent.getSize();
                Dimension window_size = _window.getSize();

                int woffset = parent_size.width - window_size.width;
                int hoffset = parent_size.height - window_size.height;
                _window.setLocation( location.x + woffset / 2, location.y + hoffset / 2 );
	    }



    /**
    * Centers the window in the desktop container with the given size
    */
    public static final void center ( Window c, Dimension _dimension ) {


        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();


        c.setLocation ( ( screenSize.width - _dimension.width ) / 2,
                        ( screenSize.height - _dimension.height ) / 2);
        c.setSize( _dimension );
    }




    /**
    *   Expands the window with animation
    */
    public final static void expand ( Container _parent, Component _c, Dimension _d ){
        if ( sizer == true ) return;
        WindowThreadSizer windowsizer = new WindowThreadSizer( _c, _parent, _d.width, _d.height);
        sizer = true;
        windowsizer.start();
    }

    
    /**
    *   Collapse the component with graphical animation.
    *   Note that we do NOT shut down the application.  Only the GUI is impacted.
    */
    public final static void contract( Container _parent, Component _component )
    {
        if ( sizer == true) return;
        sizer = true;
        WindowThreadSizer windowsizer = new WindowThreadSizer( _component, _parent, 0, 0, false );
        windowsizer.start();
    }

    /**
    *   Allow an outside reference to the JFrame objects to turn off sizing.
    */
    public static void sizing ( boolean _sizing  ){	sizer = _sizing;	}


    /**
    *   Places the message in a JOptionPane.  The parentComponent provides the position on the screen
    *   of the JOptionPane.
    */
    public static void displayError ( Component _component, String _message  )
    {	String message = _message;JOptionPane.showMessageDialog ( _component, message, "error", JOptionPane.ERROR_MESSAGE);}

}
