/*
 * Holds settings that can be read and changed: a width and height, an archive name, a bookmark
 * name and a user. Width and height start at 300 by 300, and the three strings start at preset
 * values. Each value has its own getter and setter, and the user field has two pairs of them that
 * read and write the same field.
 */
package workbench;

import java.awt.Dimension;

public class HTMLFilePropertyObject {

   private Integer width = new Integer(300);
   private Integer height = new Integer(300);
   private String archive = "Cre8VUR.jar";
   private String bookmark = "start.xml";
   private String user = "beta_demo";
   public HTMLFilePropertyObject (){
   }
   public void _setArchive_ (String name){
      archive= name;
   }
   public String _getArchive_ (){
      return archive;
   }
   public void  setUser (String s){
      user = s;
   }
   public String  getUser (){
     return user;
   }
   public void _setUser_ (String s){
      user = s;
   }
   public String  _getUser_ (){return user;}
   public void _setBookMark_ (String name){
      bookmark= name;
   }
   public String _getBookMark_ (){
      return bookmark;
   }
   /**
    * Both sides are cut down to int, so a width of 300.7 is stored as 300.
    */
   public void setSize (Dimension dim){
      width = new Integer((int)dim.getWidth());
      height = new Integer((int)dim.getHeight());
   }
   public void setWidth_ (Integer w){
      width = w;
   }
   public Integer getWidth_ (){
      return width;
   }
   public void setHeight_(Integer h){
      height = h;
   }
   public Integer getHeight_ (){
      return height;
   }
}
