/*
 * Shows a read-only text summary of the current selection in a FilesystemView. When one file is
 * selected it shows that file's description. When several are selected it shows how many are
 * folders and how many are files.
 */
package syrodor.realm.filesystem.views;

import syrodor.realm.filesystem.AbstractFile;
import syrodor.widgets.event.SelectionEvent;
import syrodor.widgets.event.SelectionListener;

import java.util.Vector;

import javax.swing.JTextArea;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class FileDescriptionViewer extends JTextArea 
    implements SelectionListener {
    
    public FileDescriptionViewer( FilesystemView view ) {
        
        setEditable( false );
        // Registers with the view, so the text follows each selection change the view reports.
        view.addSelectionListener( this );
    }
    
    public void updateUI() {
        super.updateUI();
        // Runs after super.updateUI so the Metal control colour is applied over the defaults the
        // new UI installs.
        setBackground( MetalLookAndFeel.getControl() );
    }
    

    /**
     * @see SelectionListener#selectionPending
     */
    public void selectionPending( SelectionEvent se ) {
    }

    /**
     * @see SelectionListener#selectionChanged 
     */
    public void selectionChanged( SelectionEvent se ) {
        Vector files = (Vector) se.getSelected();

        // An empty selection clears the text.
        if ( files.size() == 0 ) {
            setText( null );
        } else if ( files.size() == 1 ) {

            AbstractFile selected = (AbstractFile) files.elementAt( 0 );
            setText( selected.getDescription() );
        } else {

            int fileCount = 0;
            int directoryCount = 0;

            for ( int index = 0; index < files.size(); index++ ) {
                AbstractFile current = (AbstractFile) files.elementAt( index );
                // Anything that supports children is counted as a folder. For example, two
                // directories and one file give "Selected: 2 folders / 1 files".
                if ( current.supportsChildren() ) {
                    directoryCount++; 
                } else {
                    fileCount++; 
                }

                String message = "Selected:\t" + directoryCount + " folders\n" + 
                             "\t" + fileCount + " files";
                // The text is rewritten on every pass, so the last pass leaves the full counts.
                setText( message );
            }    
        }
    } 

}
