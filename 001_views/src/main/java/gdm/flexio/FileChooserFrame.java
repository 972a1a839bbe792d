/*
 * Runs a file dialog and hands the picked file to a reader or writer callback. Each constructor
 * builds the chooser, starts it in the directory named by an ApplicationContext property, sets the
 * given filter or a MapFileFilter, and shows the dialog at once; on approval the file goes to the
 * callback. showOpen and showSave can reshow the same chooser later.
 */
package gdm.flexio;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import util.ApplicationContext;

/**
 * This class wraps a <code>JFileChooser</code> using default
 * settings and pushing the responsability for reading or writing the file
 * to an object implementing the <code>FlexiFileReader</code> or
 * <code>FlexiFileWriter</code> interface.
 *
 * @see gdm.flexio.FlexiFileReader
 */
public class FileChooserFrame  {
   
    private JFileChooser chooser = null;
    private Component c = null;
    /**
     * Only one of reader and writer is set, depending on the constructor used; the other stays
     * null.
     */
    private FlexiFileReader reader =null;
    private FlexiFileWriter writer = null;

    public FileChooserFrame(FlexiFileReader ffr, Component c, String propName, FileFilter fileFilter) {
        
        chooser = null;

        this.reader = ffr;
        this.c = c;
        
        File currDir = null;        

        // A null property value leaves the chooser in its default directory.
        String mapDir = ApplicationContext.getProperty(propName);
        
        
        if (mapDir != null) {
            currDir = new File(mapDir);
        }

        if (currDir == null) {
            chooser = new JFileChooser();
        } else {
            chooser = new JFileChooser(currDir);
        }
        
        FileFilter mapFileFilter = fileFilter;
        if (mapFileFilter == null) mapFileFilter = new MapFileFilter();
        
        chooser.setFileFilter(mapFileFilter);

        // Blocks until the user closes the dialog; cancel or error passes nothing to the reader.
        int returnVal = chooser.showOpenDialog(c);
        
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            ffr.read(chooser.getSelectedFile());
        }
    }

    /**
     * Mirrors the reader constructor but shows a save dialog and passes the approved file to the
     * writer.
     */
    public FileChooserFrame(FlexiFileWriter ffw, Component c, String propName, FileFilter fileFilter, int fake) {
        
        chooser = null;

        this.writer = ffw;
        this.c = c;
        
        File currDir = null;
        
        
        String mapDir = ApplicationContext.getProperty(propName);
        
        
        if (mapDir != null) {
            currDir = new File(mapDir);
        }
        
        if (currDir == null) {
            chooser = new JFileChooser();
        } else {
            chooser = new JFileChooser(currDir);
        }
        
        FileFilter mapFileFilter = fileFilter;
        if (mapFileFilter == null) mapFileFilter = new MapFileFilter();
        
        chooser.setFileFilter(mapFileFilter);
        
        int returnVal = chooser.showSaveDialog(c);
        
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            ffw.write(chooser.getSelectedFile());
        }
    }    
    

        
    /**
     * 
     * @param b true = visible / false = not visible.
     */
    public void setVisible(boolean b) {
        if (chooser != null) {
            chooser.setVisible(b);
        }
    }
    
    
    
    
    /**
     * Both constructors always set chooser, so it is non-null here.
     */
    public void setFilter(FileFilter ff) {
        chooser.setFileFilter(ff);
    }
    
    public void showSave() {
        if (chooser != null) {
            int retVal = chooser.showSaveDialog(c);
            
            if (retVal == JFileChooser.APPROVE_OPTION) {
                // An instance built with a reader has no writer, so an approved save is ignored;
                // showOpen behaves the same way for writer-built instances.
                if (writer != null) {
                    writer.write(chooser.getSelectedFile());
                }
            }
        }
    }
    
    public void showOpen() {
        if (chooser != null) {
            int retVal = chooser.showOpenDialog(c);
            
            if (retVal == JFileChooser.APPROVE_OPTION) {
                if (reader != null) {
                    reader.read(chooser.getSelectedFile());
                }
            }
        }
    }
}
