/*
 * Holds the settings used to publish an application (start bookmark, author, output file name,
 * width and height), each with a default. The user accessors read and write the same author field
 * as the author accessors, so a change through either pair shows in both.
 */
package workbench;

import java.awt.Dimension;

public class ApplicationPublishProperties 
{
   private String bookmark = "start.xml";
   private String author = "unknown";
   private String filename = "unknownJar";
   private Integer width = new Integer(400);
   private Integer height = new Integer(300);
   
   public String _getFileName_() 
   {  return filename;
   }
   
   public void _setFileName_(String name)
   {  filename = name;
   }
   
   public void _setAuthor_(String str)
   { author = str;
   }
   public String _getAuthor_()
   { return(author);
   }
   /**
    * Cuts the dimension's double width and height down to int, so 400.7 x 300.2 is stored as 400 x
    * 300.
    */
   public void setSize(Dimension dim)
   {
     width = new Integer((int)dim.getWidth());
     height = new Integer((int)dim.getHeight());
   }
   
   public void setWidth_(Integer integer)
   {  width = integer;
   }
   
   public Integer getWidth_()
   {  return width;
   }
   
   public void setHeight_(Integer integer)
   {  height = integer;
   }
   
   public Integer getHeight_()
   {  return height;
   }
   
   public String _getUser_()
   {  return(author);
   }
   
   public void _setUser_(String str)
   {  author = str;
   }
   
   public void _setBookMark_(String book)
   {  bookmark = book;
   }

   public String _getBookMark_()
   {  return(bookmark);
   }
}
