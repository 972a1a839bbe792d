/*
 * Static helpers that fetch view assets from the "viewdb" resource location, addressing each one
 * as category, a slash, then file name, and leaving the lookup to ApplicationContext.
 */
package views;

import java.awt.Image;
import java.io.InputStream;
import java.util.Properties;

import util.ApplicationContext;
import util.NoPropertiesFoundException;

public final class GeneralViewResourceDatabase {

 public static final InputStream getInputStream(String category,String file) {

    InputStream res = null;
    res = ApplicationContext.getInputStream("viewdb",category+"/"+file); 
    
    return res;

 }        

 public static final Image getImage( String category, String file ) 
 {

   // Argument order differs from getInputStream: path first, then "viewdb".
   Image im = ApplicationContext.getImage( category+"/"+file, "viewdb" );
   return im;

 }

 public static final Properties loadProperties(String category,String file) {	

   Properties props = new Properties();  
   try {
     props = ApplicationContext.loadProperties("viewdb",category+"/"+file);
   } catch ( NoPropertiesFoundException npfe ) {
    npfe.printStackTrace();
   }
   return props;

 }

}
