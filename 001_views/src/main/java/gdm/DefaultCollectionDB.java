/*
 * Implements the collection lookups by delegating to ApplicationContext. Images come from a named
 * image database, defaulting to "imageDB". Resource paths are rewritten into slash-separated
 * locations. Simulation names are the keys of a properties file under the configured collections
 * directory.
 */
package gdm;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import util.ApplicationContext;

public class DefaultCollectionDB implements CollectionDB{
  public Image loadImage(String file){
        return ApplicationContext.getImage(file,"imageDB");
    }
    public Image loadImage(String imageDB,String file){
      return ApplicationContext.getImage(file,imageDB);
      }
    public String findResource(String path){
        String link ;
        String file = path;
        String label = "";
        // Everything from the first "(" on is cut off before the link is built, so
        // "geo.a.b(Label)" resolves from "geo.a.b".
        if (file.indexOf("(")>=0) {
          file = path.substring(0,path.indexOf("("));
          label = path.substring(path.indexOf("(")+1);
          }

        link = file.replace('.','/');
        // A dotted name (dot not at position 0) has its first segment replaced by the property of
        // that name: "geo.a.b" with geo=/data gives link "geo/a/b", cut after index 4 to "a/b",
        // returned as "/data/a/b".
        if (file.indexOf(".")>0) {
          String prefix = file.substring(0,file.indexOf("."));
          if (prefix!=null) {
            String p = ApplicationContext.getProperty(prefix.trim());
            System.out.println(" link : " + p + "/" + link);
            link = link.substring(file.indexOf(".")+1);
            link = p + "/"  + link ;
            return link;
          }
        }
        // Names without a dot fall back to the "maps" parameter, or "maps/" when unset, always
        // ending in a slash, so "city" gives "maps/city".
        String resprt = ApplicationContext.getParameter("maps");
        if (resprt==null) resprt = "maps/";
        else if (!resprt.endsWith("/")) resprt +=  "/";
        return resprt + link ;
    }
  public Vector loadAvailableSimulations() {
    String path = ApplicationContext.getProperty("collections") ;
    Properties p = ApplicationContext.loadAbsoluteProperties(path + "/simulations/simulation.prop");
    Vector simulations = new Vector();
    // A missing simulation.prop yields null rather than an empty vector; otherwise each key
    // becomes one entry, in Hashtable enumeration order.
    if (p==null) return null;
       Enumeration e = p.keys();
    while (e.hasMoreElements()){
          simulations.addElement(e.nextElement());
      }
    return simulations;
    }

  }
