/*
 * Opens an editable text window over a configuration file in the resources folder and writes the
 * edited text back to it. A click first shows a warning, then builds an
 * EditPropertiesInternalFrame that reads the file named by the listener's file field into a text
 * area and adds the frame to the desktop. The frame's File menu offers Save, which overwrites the
 * file after the user confirms a restart notice, and Exit, which only hides the frame. The
 * truncated flag set while loading links loading to saving: once it is set, Save does nothing.
 */
package widgets;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import util.ApplicationContext;
import util.Log;

import workbench.CreateStudioDesktop;

public class PropFileActionListener implements ActionListener {
    /**
     * Desktop that hosts the editor frame and is the parent of the warning and confirmation
     * dialogs.
     */
    CreateStudioDesktop cd = null;
    /**
     * File name relative to the folder given by the resources property; it is joined to that
     * folder with a slash on both load and save.
     */
    String file = "";

    public PropFileActionListener( CreateStudioDesktop cd, String file ) {
        this.cd = cd;
        this.file = file;
    }
    /**
     * Runs on each click, so every click opens a new, separate editor frame over the same file;
     * any exception while building or adding the frame is only printed.
     */
    public void actionPerformed( ActionEvent ae ) {
        try {            
            JOptionPane.showMessageDialog( cd, "These are advanced features that will affect your installation. Please be careful!", "Vorsicht!", JOptionPane.WARNING_MESSAGE );
            EditPropertiesInternalFrame editPropertiesInternalFrame = new EditPropertiesInternalFrame ( this );           
            cd.add( "Background Objects", editPropertiesInternalFrame, new Dimension(300,200), true );             
        } 
        catch( Exception e ) {
            e.printStackTrace();
        }
    }
    
    /**
     * Internal frame holding the file text; it keeps the listener to reach the desktop and the
     * file name.
     */
    static class EditPropertiesInternalFrame extends JInternalFrame {
        final PropFileActionListener listener;
        JTextArea textArea  = new JTextArea();          
        /**
         * Set when loading stopped at the line limit; Save returns at once while it is set, so a
         * partial copy does not replace the full file.
         */
        boolean truncated = false;
        
        EditPropertiesInternalFrame ( PropFileActionListener listener ) {
            this.listener = listener;
            JPanel panel = new JPanel();
            setResizable( true );
            setMaximizable( true );
            setIconifiable( true );          
            setClosable( true );
            // The text area sits in the shared small-scroll-bar pane, whose preferred size is 300
            // by 250.
            JScrollPane jScrollPanel = SmallScrollBar.createScrollPane( textArea );
            jScrollPanel.setPreferredSize(new Dimension(300,250));
            
            Container container = getContentPane();
            container.setLayout( new BorderLayout() );
            container.add( "Center", jScrollPanel );
            // Menu Items 
            JMenu fileMenu = new JMenu("File");
            JMenuItem saveItem = new JMenuItem("Save");
            JMenuItem exitMenu = new JMenuItem("Exit");            
            JMenuBar menuBar = new JMenuBar();
            fileMenu.add( saveItem );
            fileMenu.addSeparator();
            fileMenu.add( exitMenu );
            menuBar.add( fileMenu );            
            this.setMenuBar( menuBar );        
            // Add action listeners
            saveItem.addActionListener ( new ActionListener() { 
                public void actionPerformed( ActionEvent ae ) { 
                    // Save goes ahead only when the whole file was loaded and the user answers
                    // Yes; choosing No or closing the dialog counts as a refusal.
                    if ( truncated || JOptionPane.showConfirmDialog( listener.cd, "You will have to restart CreateStudio for changes to take effect.", "!!", JOptionPane.YES_NO_OPTION ) != JOptionPane.YES_OPTION ) {
                        return;
                    }
                    if ( textArea.getText() != null ) {
                        try {
                            String text = textArea.getText();
                            String resourcesFolder = ApplicationContext.getProperty( "resources" );
                            // The path is rebuilt from the resources property at save time, so it
                            // names the same file loadProperties read as long as that property has
                            // not changed in between.
                            File configFile = ApplicationContext.getAbsoluteFileObject( resourcesFolder + "/" + listener.file );
                            // Opening a FileOutputStream on an existing file empties it, so the
                            // file's whole content is replaced.
                            FileOutputStream fileOutputStream = new FileOutputStream ( configFile );
                            PrintStream printStream = new PrintStream ( fileOutputStream );
                            // The file starts with an empty line, then the text with leading and
                            // trailing whitespace removed and no final newline; for example, text
                            // holding a newline, then " a=1", then a newline is written as a line
                            // break followed by a=1.
                            printStream.println("");
                            printStream.print( text.trim() );
                            printStream.flush();
                            printStream.close();
                            fileOutputStream.close();    
                        } catch ( IOException ex ) { 
                            // A write failure is printed and logged; the user sees no message.
                            ex.printStackTrace(); 
                            Log.err("Failed to print the properties file");
                        }
                    }
                } 
            });
            exitMenu.addActionListener ( new ActionListener() { 
                public void actionPerformed( ActionEvent ae ) { 
                      // Exit hides the frame rather than disposing it.
                      setVisible( false );
                }
            });
            // Now load up the content for the text area
            loadProperties(); 
        }
        /**
         * Fills the text area from the file; a null file object, a missing file or a directory
         * leaves the area empty and truncated false.
         */
        private void loadProperties() {        
            String resourcesFolder = ApplicationContext.getProperty( "resources" );
            File configFile = ApplicationContext.getAbsoluteFileObject( resourcesFolder + "/" + listener.file );            
            try {
                if ( configFile != null ) {
                    if ( configFile.exists() && !configFile.isDirectory() ) {
                        FileReader fileReader = new FileReader( configFile );
                        BufferedReader reader = new BufferedReader( fileReader );
                        try {
                        String line = reader.readLine();
                        int maxAmount = 0;
                        while ( line != null ) {
                            // readLine strips line endings, so each line gets a newline added
                            // back.
                            textArea.append( line + '\n' );
                            line = reader.readLine();                           
                            maxAmount++;
                            // The count is checked after each appended line, so once 1000 lines
                            // are shown loading stops and truncated is set, whether or not another
                            // line follows.
                            if ( maxAmount >= 1000 ) {
                                Log.err(" TOO MANY MENU ITEMS... CHECK THE CREATEITVIEWS.TREE FILE IN RESOURCES");
                                truncated = true;
                                reader.close();
                                return;
                            }
                        }
                        } finally {
                            // Closes the reader on every exit path, including the early return and
                            // read errors; a read error is then only printed by the outer catch.
                            reader.close();    
                        }
                    }
                }
            } catch ( IOException ex ) { ex.printStackTrace(); }
        }
    }   
}
