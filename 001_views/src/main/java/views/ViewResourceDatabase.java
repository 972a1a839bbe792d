package views;

import java.awt.Component;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;

/**
 * A view database will provide files given a list of files. They will
 * use an java.io.InputStream for all this work. Views can request any data from
 * their view databases. This is to enable security. If a view is to be given open
 * access to the file system, it should be through an implementation of this interface
 */
public interface ViewResourceDatabase {

    public  BufferedReader getReader(String directory, String file);

    public  BufferedReader getReader(String file);

    public  Image getImage(String name, Component component);

    public  Image getImage(String dir, String file);

    public  InputStream getInputStream(String dir, String file);

    public  InputStream getInputStream(String file);

    public void saveCurrentState(Object notused,ViewState viewState);

    public ViewState loadPreviousState(Object notused) throws NoStateAvailableException;

    public String getPath();

    public  View loadView(String scriptname) throws IOException;

}
