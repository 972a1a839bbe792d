/*
 * Holds a link written as target.action(params), optionally prefixed with imap: and //, binds it
 * to an ImageMapViewer found in ConnectableObjects, and on connect loads an image and an imap file
 * into that viewer. parseURL must run before setConnectable, because the parsed target chooses the
 * viewer; connect only does work once setConnectable has found one.
 */
package imap;

import java.awt.Component;
import java.awt.Image;
import java.io.IOException;
import java.util.Enumeration;

import util.ApplicationContext;

import views.ReaderContext;

public class ImageMapLink extends Link {
  public static final int LOAD = 0;

  private ImageMapViewer imap;
  private String imapFile = null;
  private String imageFile = null;
  private String linkString = "";
  private String target = ""; 
  private int action  = LOAD; // default load an image map
  private int index;

  public ImageMapLink(){
  }

  public ImageMapLink(String linkName){
    parseURL(linkName);
  }

  public void parseURL(String s){
    linkString = s;
    String actionString = "";
    String params = "";
    String target = "";
    
    int i = s.indexOf(".");
    int lp = s.lastIndexOf("(");
    if (s.startsWith("imap:")){
      target = s.substring(s.indexOf("//") < 0 ? 5 : s.indexOf("//") + 2, i);
    }
    else
      target = s.substring(0, i);
    // For map.load(x.gif, y.imap) the action is load and the params are x.gif, y.imap, taken
    // between the last parentheses.
    actionString = s.substring(i+1, lp);
    
    params = s.substring(lp+1, s.lastIndexOf(")"));

    if (actionString != null && !actionString.equals(""))
    { parse(actionString.trim(), params); }

    // The parsed target only replaces the field when it is non-empty.
    if (target != null && !target.equals(""))
      this.target = target.trim();
    
  } // parseURL

  private void parse(String actionString, String params) {
    if (actionString.equalsIgnoreCase("load")){
      action = LOAD;
      // Params split at the first comma into image file, then imap file; without a comma substring
      // throws.
      imageFile = params.substring(0, params.indexOf(",")).trim();
      imapFile = params.substring(params.indexOf(",")+1).trim();
    }
  }

  public void setConnectable(ConnectableObjects proxy){
    if (proxy == null) {
      util.Log.err(" THERE ARE NO CONNECTABLE OBJECTS AVAILABLE ");
      return;
    }
    else if (target == null || target.equals("")){
      // With no target, the last ImageMapViewer in the enumeration is kept.
      Enumeration e = proxy.connectables.elements();
      while(e.hasMoreElements()){
        Object obj = e.nextElement();
        if (obj instanceof ImageMapViewer){
           imap = (ImageMapViewer)obj;
        }
      } // while
    }
    else {
      imap = (ImageMapViewer)proxy.getConnectableObjects(target);
    }

    if (imap == null) util.Log.err(" There is a broken link ") ; 
  }

  public void connect(String s){
    if (action == LOAD){
      try{
        // A missing viewer or map becomes an IOException so the single catch logs it.
        if (imap == null) throw new IOException();
        ImageMap imgMap = imap.getImageMap();
        if (imgMap == null) throw new IOException();
        Component c = imgMap.getComponent();
        if (imageFile != null && !imageFile.equals("")){
          Image image = ApplicationContext.getImage(imageFile, c);
          imap.setImage(image);  
        }
        if (imapFile != null && !imapFile.equals("")){
          imgMap.read(ApplicationContext.getFile(imapFile), new ReaderContext(c, "ImageMapLink"));
          imap.setImageMap(imgMap);
        }
         
        imap.repaint();
      }
     
      catch(IOException e){

        util.Log.err(" COULD NOT MAKE THE CONNECTION : " +imapFile);
     }
    }
  }

  public String toString(){
    return linkString;
  }
} // ImageMapLink class
