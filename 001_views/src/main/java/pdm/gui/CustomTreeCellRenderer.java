/*
 * Chooses the icon, label text and tooltip for each node of the project explorer tree, where nodes
 * are java.io.File objects or tree nodes holding a File. The constructor loads the icon images and
 * stores them in static fields, so every instance shares them and each new instance reloads and
 * overwrites them. For each cell, getTreeCellRendererComponent lets the default renderer apply
 * folder and leaf icons first. It then runs the predicate methods in a fixed order and overrides
 * the icon, text and tooltip for the first category that matches.
 */
package pdm.gui;

import gdm.FileTypes;

import java.awt.Component;
import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import util.ApplicationContext;

/**
 * The &lt;CustomTreeCellRenderer&gt; class adds specialized icons for the tree which is the
 * basis of the project explorer.  This renderer identifies specific folder and file resources
 * and applies more informative icons for JPG, GIF and XML metadata.  For all other resources,
 * the parent class &lt;DefaultTreeCellRenderer&gt; is employed.
 * @see pdm.gui.FileExplorer
 * @see pdm.gui.FileSystemTreePanel
 * @see pdm.gui.FileSystemModel
 */
public class CustomTreeCellRenderer extends DefaultTreeCellRenderer 
{

   /**
    * Shared by all renderer instances; set by the constructor and read by
    * getTreeCellRendererComponent.
    */
   private static ImageIcon linkIcon = null;

   private static ImageIcon openIcon = null;

   private static ImageIcon closeIcon = null;

   private static ImageIcon fileIcon = null;

   private static ImageIcon jpgIcon = null;

   private static ImageIcon gifIcon = null;

   private static ImageIcon metadataIcon = null;

   private static ImageIcon workbenchIcon = null;

   private static ImageIcon bookmarkIcon = null;

  
   /**
    * Default constructor that provides a selection of customized image srcs
    */
   public CustomTreeCellRenderer() 
   {

      super();
      // Each image is looked up by file name in the "appicons" group.
      Image openFolder = ApplicationContext.getImage("openFolder.gif", "appicons");
      Image closedFolder = ApplicationContext.getImage("closedFolder.gif", "appicons");
      Image fileIcon = ApplicationContext.getImage("fileicon.jpg", "appicons");
      Image linkIcon = ApplicationContext.getImage("linkicon.jpg", "appicons");
      Image gifIcon = ApplicationContext.getImage("gifIcon.gif", "appicons");
      Image jpgIcon = ApplicationContext.getImage("jpgIcon.gif", "appicons");
      Image metaDataIcon = ApplicationContext.getImage("metadata.jpg", "appicons");

      Image workbenchIcon = ApplicationContext.getImage("workbenchIcon.jpg", "appicons");
      Image bookmarkIcon = ApplicationContext.getImage("bookmark16.gif", "appicons");


      CustomTreeCellRenderer.linkIcon = new ImageIcon(linkIcon);
      CustomTreeCellRenderer.openIcon = new ImageIcon(openFolder);
      CustomTreeCellRenderer.closeIcon = new ImageIcon(closedFolder);
      CustomTreeCellRenderer.fileIcon = new ImageIcon(fileIcon);
      CustomTreeCellRenderer.jpgIcon = new ImageIcon(jpgIcon);
      CustomTreeCellRenderer.gifIcon = new ImageIcon(gifIcon);
      CustomTreeCellRenderer.metadataIcon = new ImageIcon(metaDataIcon);

      // Only the workbench and bookmark icons carry a description string.
      CustomTreeCellRenderer.workbenchIcon = new ImageIcon(workbenchIcon, "workbench");
      CustomTreeCellRenderer.bookmarkIcon = new ImageIcon(bookmarkIcon, "bookmark");

      // These defaults are what the superclass call in getTreeCellRendererComponent applies before
      // any override: the open or closed folder icon for expanded or collapsed nodes, and the file
      // icon for leaves.
      setIcon(CustomTreeCellRenderer.closeIcon);
      setOpenIcon(CustomTreeCellRenderer.openIcon);
      setClosedIcon(CustomTreeCellRenderer.closeIcon);
      setLeafIcon(CustomTreeCellRenderer.fileIcon);
   }

   /**
    * Renders selected tree items
    *
    */
   public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                 boolean sel,
                                                 boolean expanded,
                                                 boolean leaf, int row,
                                                 boolean hasFocus) {

      // The superclass call must come first: it sets the selection colours, the node's text and
      // the default icon, which the branches below then overwrite.
      super.getTreeCellRendererComponent(tree, value, sel,
                                         expanded, leaf, row,
                                         hasFocus);
      // The checks run in order and only the first match applies. A directory named "a.gif"
      // therefore keeps its folder icon and gets only the "View" tooltip.
      if (isDirectory(value)) { 
          this.setToolTipText("View");
      }
      else if(isGifNode(value)) { 
         // The label text is cleared, so a GIF node shows only its icon. Suffixes match exactly,
         // so "a.gif" and "a.GIF" match but "a.Gif" falls through to the default leaf rendering.
         setText("");
         setIcon(CustomTreeCellRenderer.gifIcon);
         setToolTipText("Gif Image");
      }
      else if(isJPGNode(value)) { 
          setText("");
          setIcon(CustomTreeCellRenderer.jpgIcon);         
          this.setToolTipText("JPG Image");
      }
      else if(isXMLFile(value)) { 
         // isXMLFile also accepts ".bookmark" names, so bookmark files reach this branch. The
         // bookmark branch keeps the node's text, unlike the workbench branch.
         if (isBookMarkFile((File)value)) { 
             //replace icon with bookmark
             this.setIcon( CustomTreeCellRenderer.bookmarkIcon);
         }
         else if(isWorkBenchFile((File)value) ) { 
            setText("");
            setIcon(CustomTreeCellRenderer.workbenchIcon);
            this.setToolTipText("Workbench tools used to build this ");
         }         
         else { 
            setIcon(CustomTreeCellRenderer.metadataIcon);        
            this.setToolTipText("File containing View Metadata");
         }
      }
      else if(isLinkNode(value)) { 
         // Every ".link" file is shown with the same label "links", whatever its actual name.
         setText("links");
         setIcon(CustomTreeCellRenderer.linkIcon);
         this.setToolTipText("The published links");
      }
      else { 
         // One component is reused for every cell, so the tooltip is cleared here to keep an
         // earlier cell's tooltip from showing on this one.
         this.setToolTipText(null);
      }
      return this;
   }

    /**
     * encapsulated method used to determined whether object is a Bookmark file type
     * @param value
     * @return boolean indicating whether file is bookmark type
     */
    static protected boolean isBookMarkFile(File value) { 
       // The decision comes from FileTypes.isBookmark, which is given only the file's name and not
       // its path.
       return FileTypes.isBookmark(value.getName());
    }

   /**
    * Returns directory-types.
    *
    */
   protected boolean isDirectory(Object value) 
   { 
      // Any value that is not a File, such as a DefaultMutableTreeNode, is never treated as a
      // directory.
      if((value instanceof File)  )  { 
         File d = (File)value;
          if( d.isDirectory() ) {    
              return true;              
          }
      }
       return false;
   }

    /**
     * Matches only the exact name "workbench.xml", ignoring case, so "Workbench.XML" matches but
     * "my-workbench.xml" does not.
     */
    protected boolean isWorkBenchFile(File value) { 
       if(value.getName().equalsIgnoreCase("workbench.xml")) { 
         return true;
       }
       return false;
    }

   /**
    * Returns xml files
    *
    */
   protected boolean isXMLFile(Object value) {
      if( (value instanceof File)   )  { 
         File f = (File)value;
             // Suffix checks are case-sensitive, and only all-lower or all-upper forms are listed.
             if( f.getName().endsWith(".XML") ||
                 f.getName().endsWith(".xml") || 
                 f.getName().endsWith(".bookmark") || 
                 f.getName().endsWith(".BOOKMARK") ) {              
              return true;
                    
         }
      }
       return false;
   }

   /**
    *Returns true if a graphics JPG image file
    *
    */
   protected boolean isJPGNode(Object obj) { 
      if( (obj instanceof File)  )  { 
         File f = (File)obj;
             // Both the three-letter and four-letter JPEG suffixes are accepted, each in all-lower
             // or all-upper case.
             if( f.getName().endsWith(".JPG") ||
                 f.getName().endsWith(".jpg") ||
                 f.getName().endsWith(".jpeg") ||
                 f.getName().endsWith(".JPEG")                 
               ){              
              return true;
                    
         }
      }       
      return false;
   }

   /**
    *Returns true if a graphics GIF image file
    *
    */
   protected boolean isGifNode(Object obj) { 
      if( (obj instanceof File)  )  { 
         File f = (File)obj;
             if( f.getName().endsWith(".gif") ||
                 f.getName().endsWith(".GIF") 
               ){              
              return true;
                    
         }
      }       
      return false;
   }

   /**
    *Returns true if a ".link" file, given directly or as a tree node's user object
    *
    */
   protected boolean isLinkNode(Object obj) {
      // Unlike the other predicates, this one also accepts a DefaultMutableTreeNode and tests its
      // user object as a File.
      File  f =null;
      if (obj instanceof DefaultMutableTreeNode) {
          f = (File)((DefaultMutableTreeNode)obj).getUserObject();
          // The path must exist as a regular file, and ".link" matches only in lower case.
          if (f.isFile() && f.getName().endsWith(".link")) {
              return true;
          }
          return false;
      }
      else if (obj instanceof File) {


          f = (File)obj;
          if (f.isFile() && f.getName().endsWith(".link")) {
              return true;
          }
          return false;
      }
      else  { 
         return false;
      }


   }

}  //EOC
