/*
 * Builds a view description from an HTML fragment. The factory methods read the whole text and
 * parse it with Swing's HTML parser, with this object registered as the ContentParser's listener.
 * Afterwards the "view", "tools", "collections" and "init" properties are read back and turned
 * into the view class, tool class, collection class list and argument list. A description can be
 * sourced from a stream, a file, or a resource plus id.
 */
package gdm;

import gdm.flexio.ContentParser;
import gdm.flexio.ContentParserListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.text.html.parser.ParserDelegator;

import util.ApplicationContext;
import util.IOManager;
import util.Log;

/**
*
* a view description based on HTML files
*
*/
public class HTMLViewDescription implements ViewDescription, ContentParserListener{

    private String resource = null ;
    private String id = null;
    private File file = null ;
    private String viewClass = null;
    private String toolClass = null;
    /**
     * Collection class names in the order given; setCollectionClass only appends, so repeated
     * calls accumulate.
     */
    private Vector collectionClasses = new Vector();
    private Properties properties = new Properties();
    /**
     * View argument strings, appended by setInit both from parentheses in the view class and from
     * the "init" property.
     */
    private Vector initParams = new Vector();
    /**
     * Set only by the stream constructor and checked first in getDescriptionInputStream, ahead of
     * resource and file.
     */
    private InputStream inputStream = null;

    public HTMLViewDescription(String resource, String id){
      this.resource = resource;
      this.id = id;
      }

    public HTMLViewDescription(InputStream in){
      this.inputStream = in;
      }
    public HTMLViewDescription(File file){
      this.file = file;
      }
    public String getID(){
      return id;
      }
    /**
     * Prefers the stored stream, returning that same object on every call, then the resource with
     * id as the name, then the file; a file that cannot be opened gives null.
     */
    public InputStream getDescriptionInputStream(){
      if (inputStream!=null) return inputStream;
      if (resource!=null) {
       return ApplicationContext.getInputStream(resource,id);
       }
     try {
      return new FileInputStream(file);
      } catch(IOException io){
        return null ;
        }
      }
    public String getSummary() {
      return null;
      }
    /**
     * The stream is read fully into a string. "<body>" is prepended so the fragment parses as body
     * content, and true tells the delegator to ignore charset declarations. Any exception is
     * printed, and a partly filled description is still returned.
     */
    public static HTMLViewDescription createViewDescription(InputStream in) {
        HTMLViewDescription vd = new HTMLViewDescription(in);
        try{
            ContentParser p = new ContentParser();
            p.addContentParserListener(vd);
            ParserDelegator delegator = new ParserDelegator();
            String s = IOManager.getFileAsString(in);
            delegator.parse(new StringReader("<body>"+s),p,true);
            String view = vd.getProperty("view");
            if (view!=null) vd.setViewClass(view);
            String tools = vd.getProperty("tools");
            if (tools!=null) vd.setToolClass(tools);
            String collectionClass = vd.getProperty("collections");
            if (collectionClass!=null) vd.setCollectionClass(collectionClass);
            // Runs after the view class is set, so "init" arguments are appended after any given
            // in parentheses there.
            String init = vd.getProperty("init");
            if (init!=null) vd.setInit(init);
            }
        catch (Exception se){se.printStackTrace();}
        return vd;
        }
    public static HTMLViewDescription createViewDescription(File file) {
        HTMLViewDescription vd = new HTMLViewDescription(file);
        // The stream is opened and closed at once only to check availability; the text is then
        // read again from the file itself.
        InputStream check = vd.getDescriptionInputStream();
        if (check==null){
            Log.err("View description is not available.");
            }
        else {
        try { check.close(); } catch (IOException io) {}
        try{
            ContentParser p = new ContentParser();
            p.addContentParserListener(vd);
            ParserDelegator delegator = new ParserDelegator();
            String s = IOManager.getFileAsString(file);
            delegator.parse(new StringReader("<body>"+s),p,true);
            String view = vd.getProperty("view");
            if (view!=null) vd.setViewClass(view);
            String tools = vd.getProperty("tools");
            if (tools!=null) vd.setToolClass(tools);
            String collectionClass = vd.getProperty("collections");
            if (collectionClass!=null) vd.setCollectionClass(collectionClass);
            String init = vd.getProperty("init");
            if (init!=null) vd.setInit(init);
            }
        catch (Exception se){
            se.printStackTrace();
            }
          }
        return vd;
        }

    /**
     * A value such as "pkg.View(a, b)" stores "pkg.View" as the class and passes "a, b" to
     * setInit, which adds "a" and "b"; text after ")" is dropped.
     */
    public void setViewClass(String viewClass){
      if (viewClass.indexOf("(")>=0) {
        setInit(viewClass.substring(viewClass.indexOf("(")+1, viewClass.indexOf(")")));
        this.viewClass = viewClass.substring(0,viewClass.indexOf("("));
        }
      else this.viewClass = viewClass;
      }

    public void setToolClass(String helperIntelligence){
      this.toolClass = helperIntelligence;
      }

    /**
     * Splits on commas only when a comma appears after the first character, trimming each name and
     * skipping empty tokens: "A,,B" adds "A" and "B", while ",A" is added whole.
     */
    public void setCollectionClass(String collections){
       if (collections.indexOf(",")>0){
           StringTokenizer st = new StringTokenizer(collections.trim(),",");
           int i = 0;
           while (collections!=null && st.hasMoreElements()){
               String par = st.nextToken();
               if (par!=null) collectionClasses.addElement(par.trim());
               i++;
               }
            }
         else collectionClasses.addElement(collections.trim());
      }

    /**
     * Returns the internal vector itself, not a copy.
     */
    public Vector getInit(){
      return initParams;
      }

    /**
     * Same splitting rule as setCollectionClass; each call appends to initParams.
     */
    public void setInit(String init){
      if (init.indexOf(",")>0){
           StringTokenizer st = new StringTokenizer(init.trim(),",");
           int i = 0;
           while (init!=null && st.hasMoreElements()){
               String par = st.nextToken();
               if (par!=null) initParams.addElement(par.trim());
               i++;
               }
           }
      else initParams.addElement(init.trim());

      }
    public Vector getCollectionClasses() {
      return collectionClasses ;
      }

    /**
     * Copies initParams in order; an empty list gives a zero-length array.
     */
    public String[] getViewArguments(){
      String[] args = new String[initParams.size()];
      for (int i=0;i<initParams.size();i++){
        args[i] = (String)initParams.elementAt(i);
        }
      return args;
      }
    public String getViewClass(){
     return viewClass ;
     }
    public String getToolClass(){
      return toolClass;
      }
    public Vector getInitParams(){
      return initParams;
      }

    /**
     * Null when the key was never set.
     */
    public String getProperty(String meta){
      return (String)properties.get(meta);
      }

    public void setProperty(String meta, String value){
      properties.put(meta,value);
      }

    }
