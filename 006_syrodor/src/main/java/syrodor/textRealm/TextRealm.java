/*
 * Builds a read-only virtual file system from an XML description. load resolves the description's
 * path, parses it, and hands the top element to parseFile, which recursively maps DIRECTORY and
 * FILESYSTEM elements to Directory objects, and FILE and SOLUTION elements to File objects. The
 * two fields are shared: prefix is set during load and used by parseFile to resolve relative file
 * hrefs, and fsRoot is where absolute lookups start, so load must run before retrieve. Copy, move
 * and delete are empty, and SOLUTION entries resolve species through the default knowledgebase
 * while parsing.
 */
package syrodor.textRealm;

import syrodor.chemistry.FlaskFactory;
import syrodor.chemistry.Knowledgebase;
import syrodor.chemistry.KnowledgebaseManager;
import syrodor.chemistry.Solution;
import syrodor.chemistry.Species;
import syrodor.chemistry.SpeciesNode;
import syrodor.realm.DefaultRealm;
import syrodor.realm.FileServices;
import syrodor.realm.filesystem.AbstractFile;
import syrodor.realm.filesystem.ChildrenNotSupportedException;
import syrodor.realm.filesystem.Directory;
import syrodor.realm.filesystem.File;
import syrodor.realm.filesystem.FileNotFoundException;
import syrodor.realm.filesystem.FileServicesException;
import syrodor.realm.filesystem.InvalidPathException;
import syrodor.realm.filesystem.UnsupportedTypeException;
import syrodor.storage.text.FileGrabber;
import syrodor.storage.text.xml.Document;
import syrodor.storage.text.xml.Element;
import syrodor.storage.text.xml.Parser;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class TextRealm extends DefaultRealm implements FileServices
{
  public TextRealm()
  {
  }
  
  /**
  * Implements load() from DefaultRealm and provides loading of 
  * resources.
  */
  public void load(Properties p) 
    throws Exception
  {
    // DefaultRealm's own loading runs before the file system is built, and the inherited fileSvcs
    // field is pointed at this object.
    super.load(p);
    fileSvcs = this;
    // The prefix stays "" unless the property supplies one.
    if (p.get("prefix") != null)
      prefix = (String) p.get("prefix");
    String fsPath = (String) p.get("filesystem");
    // Same rule as the knowledgebase: a path with ':' or a leading '/' is used as given, otherwise
    // the prefix is prepended. The filesystem property must be present and non-empty.
    if (fsPath.indexOf(":") == -1 && fsPath.charAt(0) != '/')
      fsPath = prefix+fsPath;
    // The prefix is then replaced by the directory of the description file, trailing slash
    // included: 'data/realm/fs.xml' gives 'data/realm/', so relative FILE hrefs resolve next to
    // the description. A path without '/' leaves the prefix as it was.
    if (fsPath.indexOf("/") != -1)
    {
      prefix = fsPath.substring(0,fsPath.lastIndexOf("/")+1);
    }
    String fsFile = FileGrabber.getFile(fsPath);
    Document fsDoc = Parser.parseXML(fsFile);
    // The top element must be DIRECTORY or FILESYSTEM; a FILE or SOLUTION at the top produces a
    // File, and the cast throws ClassCastException.
    fsRoot = (Directory) parseFile(fsDoc.getFirstElement());
  }

  /**
   * Returns a human readable string describing the implementation 
   * of Realm in use.
   * 
   * @return a human-readable string.
   */
  public String getDescription()
  {
    return "Implementation of an XML-based realm.";
  }

  /**
   * Returns true if this implementation of Realm supports a file 
   * system.
   * 
   * @return true if this implementation of Realm supports a 
   *         file system.
   */
  public boolean supportsFileServices()
  {
    return true;
  }

  /**
   * Retreives a virtual file system handle to an absolute path.
   * 
   * @param absPath the path from the root of the file system to
   *                the desire file.
   * @return a handle to the desired file
   * @throws syrodor.realm.filesystem.FileNotFoundException
   *         if the absPath does not match up with an existing file
   *         in the file system, or if any intermediate directories
   *         on absPath do not exist.
   * @throws syrodor.realm.filesystem.ChildrenNotSupportedException
   *         if an attempt is made to traverse a parent file that 
   *         does not support children.
   * @throws syrodor.realm.filesystem.InvalidPathException
   *         if the path does not begin with a "/".
   */
  public AbstractFile retrieve(String absPath)
    throws FileNotFoundException,
           ChildrenNotSupportedException,
           InvalidPathException
  {
    // An empty string throws StringIndexOutOfBoundsException here instead of InvalidPathException.
    if (absPath.charAt(0) != '/')
    {
      String msg = "Absolute paths must begin with a \"/\"!";
      throw new InvalidPathException(msg);
    }
    // The leading '/' is dropped and the rest is resolved from the root, so "/" alone returns
    // fsRoot.
    return retrieve(absPath.substring(1),fsRoot);
  }

  /**
   * Retreives a virtual file system handle to a relative path.
   * A null or blank path returns start itself.
   * 
   * @param relPath the path from durectory start to the file.
   * @param start the directory used when evaluating the relative
   *              path for its location in the file system.
   * @return a handle to the desired file
   * @throws syrodor.realm.filesystem.FileNotFoundException
   *         if the relPath does not match up with an existing file
   *         in the file system, or if any intermediate directories
   *         on relPath do not exist.
   * @throws syrodor.realm.filesystem.ChildrenNotSupportedException
   *         if an attempt is made to traverse a parent file that 
   *         does not support children.
   */
  public AbstractFile retrieve(String relPath, AbstractFile start)
    throws FileNotFoundException,
           ChildrenNotSupportedException,
           InvalidPathException
  {
    if (relPath == null || relPath.length() == 0)
      return start;
    // Paths are walked one segment per call: 'a/b/c' looks up 'a' in start, then resolves 'b/c'
    // from it, and the last segment is returned by getChild directly.
    int index = relPath.indexOf("/");
    if( index == -1 )
      return start.getChild(relPath);
    // The post-increment takes the segment before the slash, then moves index past it so the
    // recursion sees only the remainder; with 'a/' the remainder is empty and the 'a' entry itself
    // is returned.
    AbstractFile next = start.getChild(relPath.substring(0,index++));
    return retrieve(relPath.substring(index),next);
  }

  /**
   * Not supported by this realm; does nothing.
   */
  public void copy(String sourcePath, String destinationPath)
    throws FileNotFoundException,
           UnsupportedTypeException
  {
  }
  
  /**
   * Not supported by this realm; does nothing.
   */
  public void copy(AbstractFile source, String  destinationPath)
    throws FileNotFoundException, 
           UnsupportedTypeException
  {
  }
    
  /**
   * Not supported by this realm; does nothing.
   */
  public void copy(AbstractFile source, Directory destination)
    throws FileNotFoundException
  {
  }

  /**
   * Not supported by this realm; does nothing.
   */
  public void move(String sourcePath, String destinationPath)
    throws FileNotFoundException,
           UnsupportedTypeException
  {
  }

  /**
   * Not supported by this realm; does nothing.
   */
  public void move(AbstractFile source, String  destinationPath)
    throws FileNotFoundException,
           UnsupportedTypeException
  {
  }
    
  /**
   * Not supported by this realm; does nothing.
   */  
  public void move(AbstractFile source, Directory destination)
    throws FileNotFoundException
  {
  }

  /**
   * Not supported by this realm; does nothing.
   */
  public void delete(String thePath)
    throws FileNotFoundException
  {
  }
  
  /**
   * Not supported by this realm; does nothing.
   */
  public void delete(AbstractFile absFile)
    throws FileNotFoundException
  {
  }

  /**
  * This method converts XML tokens into virtual filesystem structure.
  */
  protected AbstractFile parseFile(Element xml)
   throws FileServicesException
  {
    // returnValue stays null for element names none of the branches handle, which is caught at the
    // end.
    AbstractFile returnValue = null;
    String type = xml.getName();
    //Directories and Filesystems are basically the same.
    //Differences revolve around the fact that Filesystems
    //have no names.
    if (type.equals("DIRECTORY") || type.equals("FILESYSTEM"))
    { 
      //get the name (if any)
      String name = "";
      // Only DIRECTORY reads a name; FILESYSTEM keeps "", and a DIRECTORY without a name attribute
      // is rejected below.
      if (type.equals("DIRECTORY"))
        name = xml.getAttribute("name");
      //if there was no name specified, then... 
      if (name == null)
      {
        //throw the exception
        String msg = "No Directory Name specified!";
        throw new FileServicesException(msg);
      }
      //create a new empty directory
      Directory d = new Directory(name,this);
      //iterate through children elements
      Enumeration children = xml.getChildren();
      // Every child element is parsed recursively, so nesting in the XML becomes nesting in the
      // directory tree, and an unknown child type aborts the whole load.
      while(children.hasMoreElements())
      {
        //parseFile() (recursive call) for each child, add to
        //the directory that has been created.
        d.addChild(parseFile((Element)children.nextElement()));
      }
      //set the return value
      returnValue = d;
    }
    else if (type.equals("FILE"))
    {
      //element name is text
      String name = xml.getText();
      //get the description
      String description = xml.getAttribute("description","");
      //get the URL for the data...
      String data = xml.getAttribute("href");
      // if there was no href specified, then... 
      if (data == null)
      {
        //throw the exception
        String msg = "No href specified for file: "+name;
        throw new FileServicesException(msg);
      }
      //if the href wasn't absolute we need to add on the realm's prefix
      if (data.indexOf(":") == -1 && !data.startsWith("/"))
        data = prefix+data;
      //create a new File
      File f = new File(name,"file",this);
      //fill in description
      f.setDescription(description);
      //fill in data...
      f.setData(data);
      //return it
      returnValue = f;
    }
    else if (type.equals("SOLUTION"))
    {
      //get the name
      String name = xml.getAttribute("name");
      //get the description (if any).
      String description = xml.getAttribute("description","");
      // get the volume (or default it to 100 mL)
      Double volume = Double.valueOf(xml.getAttribute("volume",".1"));
      // get the default temperature (298.15 K);
      Double temp = Double.valueOf(xml.getAttribute("temperature","298.15"));
      // get the vessel type (defaulted to 250-mL Erlenmeyer)
      String vessel = xml.getAttribute("vessel","250mlErlenmeyer");
      // get a handle to the default knowledgebase.
      Knowledgebase kb = KnowledgebaseManager.getDefaultKnowledgebase();
      // iterate through the children elements of type SPECIES and make 
      // references to those species.
      Vector speciesNodes = new Vector();
      // Every child of a SOLUTION is read as a species reference whatever its element name, and
      // each needs an integer id attribute or Integer.valueOf throws.
      Enumeration children = xml.getChildren(); 
      while(children.hasMoreElements())
      {   
        Element e = (Element) children.nextElement();
        SpeciesNode sNode = null;
        int id = Integer.valueOf(e.getAttribute("id")).intValue();
        String amt = e.getAttribute("amount");
        // Species are looked up at parse time, so the default knowledgebase must already hold them
        // when the realm loads.
        Species s = kb.getSpecies(id);
        // this element refers to a species that could not be found...
        // bomb the load.
        if( s == null )
        {
          String msg = "Species referred to in solution "+name+
                                     " could not be found!";
          throw new FileServicesException(msg);
        }
        // Without an amount attribute the species is added with no mole count; with one, the
        // amount is parsed as a double.
        if( amt == null )
        {
          sNode = new SpeciesNode(s);
        }
        else
        {
          double noMoles = Double.valueOf(amt).doubleValue();
          sNode = new SpeciesNode(s,noMoles);
        }
        speciesNodes.addElement(sNode);
      }
      // what type of flask is the solution contained in.
      int vesselId = 7;
      if( vessel.equals("50mlBuret") )
          vesselId = 5;
      else if( vessel.equals("100mlBottle") )
          vesselId = 3;  
      else if( vessel.equals("100mlVolumetric") )
          vesselId = 17;    
      else if( vessel.equals("3lCarboy") )
          vesselId = 6; 
      else if( vessel.equals("2500mlBottle") )
          vesselId = 4;
      
      // create the solution file.    
      Solution s = new Solution(name,description,temp,volume,
                                speciesNodes,
                                FlaskFactory.getFlask(vesselId));
      // The vessel name is folded into the file type, e.g. 'solution/50mlBuret', while the
      // solution object itself is the file's data.
      File f = new File(name,"solution/"+vessel,this);
      f.setDescription(description);
      f.setData(s);
      returnValue = f;
    }
    // Element names other than DIRECTORY, FILESYSTEM, FILE and SOLUTION end the load with an
    // exception.
    if (returnValue == null)
    { 
      String msg = "Don't know how to parse filetype: "+type;
      throw new FileServicesException(msg);
    }
    return returnValue;
  }

  /**
   * Root of the tree built by load; null until load succeeds.
   */
  private Directory fsRoot = null;
  /**
   * Base for relative paths; after load it is the directory of the filesystem description.
   */
  private String prefix = "";
}
