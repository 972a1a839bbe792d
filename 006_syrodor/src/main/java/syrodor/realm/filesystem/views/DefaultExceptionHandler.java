package syrodor.realm.filesystem.views;

import syrodor.realm.filesystem.FileServicesException;

/* 
 * DefaultExceptionHandler
 * Print all filesystem exceptions to the console
 */
public class DefaultExceptionHandler implements FilesystemExceptionHandler {

    //-------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------

    public DefaultExceptionHandler() {
    }

    //-------------------------------------------------------------------------
    // Public 
    //-------------------------------------------------------------------------

    /**
     * Display an exception.
     * Prints the exception directly to the console
     */
    public void displayException( FileServicesException fse ) {
        System.err.println( fse );
    }
}
