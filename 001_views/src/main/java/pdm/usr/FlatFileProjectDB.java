/*
 * Loads and saves a project kept as ordinary directories and files under one root directory: view
 * definitions, bookmarks, workbench objects, conditions, property files, images and raw streams.
 * The root comes from a constructor argument, or, for the no-argument constructor, from the
 * "projects" application property with "projects" as the fallback. loadView turns a view directory
 * into a live View by reading its description file, creating the named class by reflection and
 * handing it a FlatFilePDMResourceDatabase bound to root/viewName. That nested class then resolves
 * each later resource request of the view against that directory. Saved view state is not written
 * to disk here; it goes to the state manager of PDMApplicationContext.
 */
package pdm.usr;

import gdm.HTMLViewDescription;
import gdm.collections.CollectionLoader;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.text.html.HTMLEditorKit;

import living.Condition;

import util.ApplicationContext;
import util.Log;
import util.Sys;

import views.BookmarkView;
import views.NoStateAvailableException;
import views.StateHasExpiredException;
import views.View;
import views.ViewResourceDatabase;
import views.ViewState;

/**
 * Project database kept as plain directories and files under a root
 * directory, from which views, conditions and project resources are loaded.
 *
 */
public class FlatFileProjectDB implements ProjectDB
{

  /**
   * Root path as given, relative or absolute; the view-list methods build "root/views" from this
   * string rather than from absoluteDirectory.
   */
  private String root="root";
  private Properties properties = new Properties();
  /**
   * Set by every constructor path (loadRoot included); getRootDirectory returns it first and only
   * falls back to the "projects" property when it is null.
   */
  private File absoluteDirectory = null;

  /**
   * Publishes the absolute form of the root under the "projects" application property, so loadRoot
   * and the getRootDirectory fallback read the same location; pdm.prop is not loaded on this path.
   */
  public FlatFileProjectDB( String root )
  { this.root = root;
    absoluteDirectory = new File ( root );
    ApplicationContext.setProperty ( "projects" , absoluteDirectory.getAbsolutePath() );
  }

  /**
   * loadRoot runs first and may end the process if the user declines to create the directory;
   * loadProperties reads pdm.prop relative to the working directory and does not depend on the
   * root.
   */
  public FlatFileProjectDB()
  { loadRoot();
    loadProperties();
  }

  /**
   * Used by loadViewFromAbsoluteFile with the parent of a view directory; root becomes the
   * absolute path, and like the String constructor it publishes it as "projects" and leaves
   * properties empty.
   */
  public FlatFileProjectDB ( File absDir )
  { absoluteDirectory = absDir;
    root = absoluteDirectory.getAbsolutePath();
    ApplicationContext.setProperty ( "projects" , absoluteDirectory.getAbsolutePath() );
  }

  /**
   * The fallback name is returned only when reading the system property throws, for example a
   * SecurityException; a property that is simply absent yields null instead.
   */
  public String getUser()
  { try 
    { String user = System.getProperty( "user.name" );
      return user;
    } catch ( Exception ex )
    {}
    return "Unknown_User";
  }

  /**
   * The path is relative to the process working directory, not to the project root. A missing file
   * silently leaves properties empty; read errors are printed and also leave whatever was loaded
   * so far.
   */
  protected void loadProperties()
  { String filename="maps/resources/pdm.prop";
    try 
    {  File propFile = new File( filename );
       if ( propFile.exists() )
       {  FileInputStream fins = new FileInputStream ( propFile );
          // The finally block closes the stream even when load fails part way.
          try { properties.load( fins ); } finally { fins.close(); }
       }

    } catch ( Exception ex )
    {  ex.printStackTrace();
    }

  }

  public Properties getProperties()
  {  return properties;
  }

  /**
   * Any answer other than Yes, including No, Cancel or closing the dialog, shows a message and
   * exits with status 1, so the constructor never finishes with a missing root it was refused
   * permission to create.
   */
  protected void loadRoot()
  {  String rt = ApplicationContext.getProperty( "projects" );
     if ( rt == null ) rt = "projects";
     File dir = new File ( rt );
     if ( ! dir.exists() )
     {   if ( JOptionPane.showConfirmDialog( ApplicationContext.getTopComponent()  ,
                                             "NOTE: All work done will be saved to the following directory: " + rt ) == JOptionPane.YES_OPTION )
         {  dir.mkdirs();
         }else
         {  JOptionPane.showMessageDialog ( ApplicationContext.getTopComponent(),
                                            " A project directory needs to be established in order to run.  Create (Valpha) will now exit." );
            Sys.exitQuietly(1);
         }
     }
     // root keeps the defaulted value "projects" when the property was absent, so later
     // string-built paths use the same relative directory.
     root =rt;
     absoluteDirectory = new File ( root );
  }

  /**
   * Starts in the working directory; picking a file yields its parent directory. Cancelling, or
   * choosing a directory that cannot be written after the warning message, returns null, so
   * callers must handle null.
   */
  public File getRootDirFromUser()
  { JFileChooser jfc = new JFileChooser(".");
    if ( jfc.showOpenDialog( ApplicationContext.getTopComponent() ) == JFileChooser.APPROVE_OPTION )
    { File dir = jfc.getSelectedFile();
      if ( dir.isFile() )
         dir = new File ( dir.getParent() );

      if ( dir != null && dir.canWrite() )
      { return dir;
      }else
        JOptionPane.showMessageDialog ( jfc, "Cannot write to this directory.  Choose another" );
    }
    return null;
  }

  public String getRoot()
  {  return root;
  }

  /**
   * Reads root/views/views.prop on each call and returns its values; a missing views directory,
   * missing file or read error gives an empty enumeration rather than an exception. Order follows
   * the Hashtable, not the file.
   */
  public Enumeration enumerateViewValues()
  { if ( root != null )
    { File dir = new File(root+"/" + "views");
      if ( dir.isDirectory() )
      { try {
         File viewfile = new File ( dir , "views.prop" );
         Properties props = new Properties();
         FileInputStream fins = new FileInputStream( viewfile );
         try { props.load( fins ); } finally { fins.close(); }
         // FileNotFoundException is an IOException, so a missing views.prop lands in the catch
         // below and falls through to the empty result.
         return props.elements();
       }catch ( IOException ioex )
      {  ioex.printStackTrace();
         Log.err( " Could not load the View.prop file from the user :  "+root+" with a project location : "+dir);
      }
     }
   }
   return (new Vector()).elements();
  }
  
  /**
   * Same file and failure handling as enumerateViewValues, but returns the keys; each method loads
   * the file separately.
   */
  public Enumeration enumerateViewNames()
  { if ( root != null )
    { File dir = new File(root+"/" + "views");
      if ( dir != null && dir.isDirectory() )
      { 
		    try {
       		File viewfile = new File ( dir , "views.prop" );
          Properties props = new Properties();
          FileInputStream fins = new FileInputStream( viewfile );
          try { props.load( fins ); } finally { fins.close(); }
          return props.keys();
        }catch ( IOException ioex )
        {  ioex.printStackTrace();
           Log.err( " Could not load the View.prop file from the user :  "+root+" with a project location : "+dir);
        }
     }
    }
    return (new Vector()).elements();
  }

  /**
   * Replaces the whole views.prop with p; nothing is written when root/views does not already
   * exist, since the directory is never created here.
   */
  public void saveViews(Properties p)
  { if ( root != null )
    { File dir = new File(root+"/" + "views");
      if ( dir != null && dir.isDirectory() )
      {
		    try {
       		File viewfile = new File ( dir , "views.prop" );
       		FileOutputStream fous = new FileOutputStream( viewfile );
       		// Properties.save writes the comment header "Views.prop" and swallows its own write
       		// errors; the close in finally still runs.
       		try { p.save( fous , "Views.prop" ); } finally { fous.close(); }
        }catch ( IOException ioex )
        {  ioex.printStackTrace();
           Log.err( " Could not load the View.prop file from the  :   with a project location : " + dir);
        }
     }
    }
  }

  /**
   * Returns null when absoluteDirectory is unset and the fallback is not an existing directory;
   * several callers dereference the result directly.
   */
  public File getRootDirectory()
  { if ( absoluteDirectory != null )
    { return absoluteDirectory;
    }
    String dir =  ApplicationContext.getProperty("projects");
    if ( dir == null )  dir = "projects";
    File file = new File ( dir );
    if ( file.isDirectory() )
    { return file;
    }
    return null;
  }

  public String getProperty( String prop )
  {  return properties.getProperty(prop);
  }

  /**
   * Looks for Views.prop in the "resources" directory, else in maps/resources. If it is missing or
   * unreadable, four built-in mappings are used and written back to the same path, so the next
   * call finds a file.
   */
  public Properties getAvailableViews()
  {  Properties views = new Properties();
     String filename = "maps/resources/Views.prop";
     try
     {  String resources = ApplicationContext.getProperty("resources");
        if ( resources != null )
        { filename = resources+"Views.prop";
        }
        File viewFile = new File( filename );

      if (   viewFile != null && viewFile.exists() )
      {
          FileInputStream finps = new FileInputStream ( viewFile );
          try { views.load( finps ); } finally { finps.close(); }
      }else
         throw new Exception ( "Warning: No Views.prop file in the  directory" );
      }catch ( Exception fnfe )
      {
        // Defaults map short view keys to fully qualified class names in the views package.
        views.put( "imap", "views.IMapViewer" );
        views.put( "qnet", "views.NetView" );
        views.put( "html", "views.HTMLView" );
		views.put( "star", "views.OnboardCamera" );
        try
        {
          // Writing back reuses filename, so the defaults land where the next lookup reads; if the
          // directory is absent the write fails and is only logged.
          File viewsProperties= new File( filename );
          FileOutputStream fouts = new FileOutputStream ( viewsProperties );
          try { views.save ( fouts, "Views.prop" ); } finally { fouts.close(); }
        }catch ( Exception ex )
        {
           Log.err( " could not create the views.prop file : "+filename);
           fnfe.printStackTrace();
        }
        fnfe.printStackTrace();
      }
      return views;
  }

  /**
   * Creates root/collections with mkdir, which makes only one level, so the root must already
   * exist. A plain file named collections, or a failed mkdir, is logged and gives null.
   */
  public ProjectCollectionPool getProjectCollectionPool()
  {  String rootDir = getRootDirectory().getAbsolutePath();
     String collectionsDir = rootDir+"/collections";
     File dir = new File(collectionsDir);

     if ( dir.exists() )
     {   if ( dir.isDirectory() )
         {  return ProjectDBFactory.getCollectionPool(collectionsDir);
         }else
         {  Log.err ( " COULD NOT CREATE THE COLLECTION POOL DIRECTORY.  Another file was found called 'collections'.  Please remove this file from your project directory" );
         }
     }else
        if ( dir.mkdir() )
        {
           return ProjectDBFactory.getCollectionPool(collectionsDir);
        }else
        {  Log.err ( " COULD NOT CREATE THE COLLECTION POOL DIRECTORY "    );
        }
     return null;
  }



  /**
   * Resolves file against the project root; the caller owns and must close the returned stream. A
   * missing file or root, and a null root (as a NullPointerException), all end in the catch and
   * yield null.
   */
  public InputStream getInputStream( String file )
  {     try {
          File rootDirectory = getRootDirectory();
          if ( rootDirectory.exists() )
          {
            File thefile = new File ( rootDirectory, file );
            if ( thefile.exists() )
            { FileInputStream fis = new FileInputStream ( thefile );
              return fis;
            }else throw new Exception ( "FlatFileProjectDB::getInputStream ( String ) -->"+"File : "+file+"UNDER RESOURCE DIRECTORY : "+rootDirectory.getAbsolutePath()+"DOES NOT EXIST. ");
          }else throw new Exception ( "FlatFileProjectDB::getInputStream ( String ) --> ROOT DIRECTORY DOES NOT EXIST");

        }catch ( Exception fe )
        {  Log.err( "FlatFileProjectDB::getInputStream ( String ) -->"+"COULD NOT LOAD THE FILE : --->"+file+"<---"+" FROM THE ROOT PROJECT DIRECTORY: " );
           fe.printStackTrace();
        }
        return null;
  }

  /**
   * Resolves file against generalLocation taken relative to the working directory, not the project
   * root; null or empty means ".". Example: ("images", "a.png") opens ./images/a.png. A missing
   * file throws FileNotFoundException to the caller, unlike the one-argument form.
   */
  public java.io.InputStream getInputStream( String generalLocation, String file ) throws IOException
  {  File dir = getRootDirectory();
     InputStream inps = null;
     File resourceDir = null;
     if ( generalLocation ==  null || generalLocation.length() <= 0 )
     {  generalLocation= ".";
     }

     File startingLocation = new File (generalLocation);
     File theFile = new File ( startingLocation, file );
     inps = new FileInputStream( theFile );
     return inps;

  }

  /**
   * Builds the path like the two-argument getInputStream, then asks ApplicationContext for the
   * image by its absolute path with a fresh Panel; a null result becomes an Exception naming the
   * source.
   */
  public java.awt.Image getImage( String source, String resource ) throws Exception
  {  File dir = getRootDirectory();
     InputStream inps = null;
     File resourceDir = null;
     if ( source ==  null || source.length() <= 0 )
     {  source= ".";
     }

     File startingLocation = new File (source);
     File theImage = new File ( startingLocation, resource );
     String filename = theImage.getAbsolutePath();
     Image dbImage =  ApplicationContext.getAbsoluteImage( filename, new Panel() );
     if ( dbImage != null )
     {  return dbImage;
     }else throw( new Exception ( " COULD NOT FIND THE IMAGE IN THE  :  SPACE : "+source ));
  }

  /**
   * With a location the view is root/location/viewName, otherwise root/viewName. A directory
   * yields a reflectively created View, a plain file yields a BookmarkView, and anything else
   * throws.
   */
  public View loadView(String location, String viewName) throws Exception
  {	  View view = null;
      InputStream inps = null;
      File dir = null;
      File rootDir = getRootDirectory();
      File viewDir = null;

      if (location != null) {
          dir = new File(rootDir, location);
          viewDir = new File(dir, viewName);
      } else viewDir = new File(rootDir, viewName);

      File xmlFile = null;
      // Inside the view directory a ".classes" file takes precedence; otherwise the description is
      // named after the directory, e.g. root/demo gives root/demo/demo.xml.
      if ( viewDir.isDirectory() ) {
          File view_classes = new File(viewDir, ".classes");
          if ( view_classes.exists() ) {
              xmlFile = view_classes;
          } else {
              String xmlFileName = viewDir.getName() + ".xml";
              xmlFile = new File(viewDir, xmlFileName);
          }
          if ( xmlFile != null && xmlFile.exists() ) {
              HTMLViewDescription vd = HTMLViewDescription.createViewDescription(xmlFile);
              String implementationClass = vd.getViewClass();
              String[] viewargs = vd.getViewArguments();
              // The resource database is bound to viewName alone, so its lookups resolve under
              // root/viewName even when a location was given.
              FlatFilePDMResourceDatabase resourceDatabase = new FlatFilePDMResourceDatabase(this, viewName);

              // A description without a class returns null, not an exception, so callers of
              // loadView can receive null.
              if ( implementationClass == null )		  return null;
              // The class needs a public no-argument constructor; trim removes whitespace carried
              // over from the description file.
              view = (View) Class.forName(implementationClass.trim()).newInstance();

              // The resource database is set before initialize so the view can already load its
              // resources while handling its arguments.
              view.setResourceDatabase(resourceDatabase);
              view.initialize(viewargs);
              view.setName(viewName);
          } else throw new Exception ( "Could not load the view : "+viewName+" from the location : "+location+"or from the root directory : "+rootDir);

      } else if ( viewDir.isFile() ) {
          return new BookmarkView( viewDir );
      } else throw new Exception ( "No view or lesson called : "+viewName+" under : "+rootDir);
      return view;
  }



  /**
   * Unlike loadView, a plain file is read as a description rather than opened as a bookmark. The
   * temporary project database is rooted at the parent, so its resource database resolves
   * parent/viewName, the view directory itself.
   */
  public static View loadViewFromAbsoluteFile( File viewDir ) throws Exception
  { View view = null;
		InputStream inps = null;
		// a plain file is taken as the view description itself
		File xmlFile = viewDir;
    String viewName = viewDir.getName();
    // viewDir needs a parent component, since getParentFile returns null otherwise; location only
    // feeds the error message.
    String location = viewDir.getParentFile().getName();

		if ( viewDir.isDirectory() )
		{ File view_classes = new File ( viewDir, ".classes" );
		  if ( view_classes.exists() )
		  {	xmlFile = view_classes;
		  }else
		  {	String xmlFileName = viewDir.getName()+".xml";
			   xmlFile = new File ( viewDir, xmlFileName );
		  }
		}
      if (  xmlFile != null && xmlFile.exists() )
		  { HTMLViewDescription vd = HTMLViewDescription.createViewDescription( xmlFile );
        String implementationClass = vd.getViewClass();
        String[] viewargs = vd.getViewArguments();
        FlatFileProjectDB projectDb =  new FlatFileProjectDB( viewDir.getParentFile() );
			  FlatFilePDMResourceDatabase resourceDatabase = new FlatFilePDMResourceDatabase( projectDb, viewName );

			  if ( implementationClass == null )		  return null;
			  view = (View) Class.forName ( implementationClass.trim() ).newInstance();

			  view.setResourceDatabase( resourceDatabase );
			  view.initialize ( viewargs );
			  view.setName( viewName );
      }else throw new Exception ( "Could not load the view : "+viewName+" from the location : "+location );

		return view;
  }

  /**
   * Reads root/<view name>/workbench.xml line by line and returns the object built from the first
   * line whose key matches objectKey ignoring case. A missing project directory or file is logged
   * and gives null.
   */
  public Object getWorkBenchObject( View viewGettingloaded, String objectKey ) throws Exception
  {
       String line = null;
       File projectDirectory = null;
       File workbenchFile = null;
       File rootDirectory = getRootDirectory();
       if ( rootDirectory != null )
       {  projectDirectory  = new File ( rootDirectory, viewGettingloaded.getName() );
          if ( projectDirectory.isDirectory() )
          {  workbenchFile  = new File ( projectDirectory, "workbench.xml" );
          }else Log.err ( "pdm.usr.FlatFileProjectDB::getWorkBenchObject - > projectDirectory was expected to be a directory... " );

          if ( workbenchFile ==  null || ! workbenchFile.exists() )
          {  Log.err ( "pdm.usr.FlatFileProjectDB::getWorkBenchObject - > item not parsed from breader line" );
             return null;
          }

          // The reader is closed in the finally block on every exit, including the early return
          // from inside the loop.
          FileReader      fr = new FileReader( workbenchFile );
          BufferedReader breader = new BufferedReader( fr );
          try {

          if ( breader != null )
          {  line = breader.readLine();
             while ( line != null )
             {  int index = line.indexOf ( "=" );
                // Lines without '=' or with '=' first are skipped; with '=' at position 1 the key
                // is empty. Example: "<loader=gdm.X(k)>" gives key "loader".
                if ( index > 0 )
                {  // the key runs from the second character up to '='
                   String token =    line.substring ( 1, index );
                   if ( token != null && token.equalsIgnoreCase ( objectKey )  )
                   {  return parseAndInstantiateObjectFromLine( line );
                   }
                }
                line = breader.readLine();

             }

          }else  Log.err ( "pdm.usr.FlatFileProjectDB::getWorkBenchObject - > breader was not created... registered null" );
          } finally { breader.close(); }

       }else Log.err ( "pdm.usr.FlatFileProjectDB::getWorkBenchObject - > root Directory was not found for the current " );


    return null;
  }

  /**
   * Takes the text between the first '=' and the first '>'. If the line has a comma it returns a
   * Vector of instances, one per comma-separated class; otherwise a single instance. Any failure,
   * including a missing '>', is logged and gives null.
   */
  public Object parseAndInstantiateObjectFromLine( String line )
  {   try
      {  int start = line.indexOf ( "=" );
         int stop = line.indexOf(">" );
         if ( line.indexOf ( "," ) > 0 ) // comma delimited .. this won't work for params in the constructors
         {  String buff = line.substring( start+1, stop );
            StringTokenizer stokens = new StringTokenizer( buff.trim(), "," );

            int index = 0;
            Vector objects = new Vector();

            while ( line != null && stokens.hasMoreElements() )
            {  String  token = stokens.nextToken();
               if ( token != null && token.length() > 0 )
               {  token = token.trim();
                  String className = parseClass( token );
                  String classParams = parseParams( token );
                  // Each class needs a public no-argument constructor; a failing class aborts the
                  // whole line, so no partial Vector is returned.
                  Object makeObject = Class.forName( className ).newInstance();

                  // Only CollectionLoader instances receive the parenthesised text, and only when
                  // parentheses were present.
                  if ( makeObject instanceof CollectionLoader && classParams != null )
                  {  CollectionLoader cl =(CollectionLoader) makeObject;
                     cl.setCollectionKey( classParams );
                  }

                  objects.addElement( makeObject );

               }
               index++;
            }
            return objects;

         }else if ( start >= 0 && stop > 0 )
         {  String token = line.substring( start+1, stop );
            if ( token != null && token.length() > 0 )
            { token = token.trim();
              String className = parseClass( token );
              String classParams = parseParams( token );

              Object makeObject = Class.forName( className ).newInstance();

              if ( makeObject instanceof CollectionLoader && classParams != null )
              {  CollectionLoader cl =(CollectionLoader) makeObject;
                 cl.setCollectionKey( classParams );
              }
              return makeObject;

            }else Log.err ( "pdm.usr.FlatFileProjectDB::loadObject - > could not load the object parsed from the following line: " + line );
         }

      }catch ( Exception ex )
      {  ex.printStackTrace();
         Log.err ( "pdm.usr.FlatFileProjectDB::loadObject - > could not load the object parsed from the following line: " + line );
      }

      Log.err ( "pdm.usr.FlatFileProjectDB::loadObject - > could not load the object parsed from the following line: " + line );
      return null;
  }

  /**
   * Returns the text before the first '(' when '(' is not the first character: "a.B(k1)" gives
   * "a.B", and "a.B" stays "a.B".
   */
  private static String parseClass( String token )
  {  if ( token != null )
     {   token = token.trim();
     }
     if ( token.indexOf( "(" ) > 0  )
     {  return token.substring( 0 , token.indexOf("(") );
     }
     return token;
  }

  /**
   * Returns the text between the first '(' and the first ')': "a.B(k1)" gives "k1", "a.B()" gives
   * an empty string, which is not null, and "a.B" gives null.
   */
  private static String parseParams( String token )
  {  if ( token != null )
     {   token = token.trim();
     }
     if ( token.indexOf( "(" ) > 0 && token.lastIndexOf(")") > 0  )
     {  return token.substring( token.indexOf("(")+1 , token.indexOf(")") );
     }
     return null;
  }


  /**
   * Returns bare names, not paths, of root entries ending in ".bookmark", ".BOOKMARK" or ".xml";
   * the test is case sensitive, so ".Bookmark" is left out. The order is whatever File.list
   * returns.
   */
  public Vector getBookmarks()
  {  Vector bmarks = new Vector();
     File rootDirectory = getRootDirectory();
     if ( rootDirectory != null && rootDirectory.isDirectory() )
     {   String[] files = rootDirectory.list();
         for ( int i = 0; i < files.length; i++ )
         {   if (   files[i].endsWith( ".bookmark" )
       		          || files[i].endsWith(".xml" ) || files[i].endsWith(".BOOKMARK" ) )
       {  bmarks.addElement( files[i] );
       }

     }
     return bmarks;
    }
    return bmarks;
  }


  /**
   * Lists every entry in the root, files and directories alike, so bookmarks and the collections
   * directory are included as well.
   */
  public Vector getUserCreatedViews()
  {   Vector customViews = new Vector();
      File dir = getRootDirectory();
      if ( dir != null && dir.isDirectory() )
      { String[] files = dir.list();
        for ( int i=0; i < files.length; i++ )
         {  customViews.addElement( files[i] );
         }
      }
      return customViews;
  }

  /**
   * Appends ".xml" when it is missing, so ("rules", "alarm") reads root/rules/alarm.xml. A missing
   * file is only logged and an empty Condition is still connected and returned; a null root throws
   * NullPointerException to the caller.
   */
  public Condition loadCondition ( String location, String filename ) throws Exception
  {  Condition cond = new Condition( );

      File rootDir = getRootDirectory();
      Log.living( "pdm.usr.FlatFileProjectDB:project root path: "+rootDir.getAbsolutePath() );
      InputStream inps = null;
      File dir = null;
      if ( !filename.endsWith(".xml") )    filename += ".xml";
      File xmlFile = null;

      if (location != null) {
          dir = new File(rootDir, location);
          xmlFile = new File(dir, filename);
      } else xmlFile = new File(rootDir, filename);

      if ( xmlFile.exists() ) {
         Log.living( " xml file : "+xmlFile.getAbsolutePath() );
          FileInputStream fins = new FileInputStream( xmlFile );
          try { cond.load( fins ); } finally { fins.close(); }
      }else
          Log.err( "\n\npdm.usr.FlatFileProjectDB: xmlFile does not exist : "+xmlFile.getAbsoluteFile()+"\n\n" );

     if ( cond != null ) {
         // Loading happens before connecting, so the repository receives the condition with its
         // content already read.
         living.Repository.connectCondition( cond );
     }
	  return cond;
  }

  /**
   * The local variable shadows the field, so the result does not change what getProperties
   * returns; the file path is "maps/" plus the argument.
   */
  public Properties loadProperties( String file )
  {  Properties properties = new Properties();

     properties = ApplicationContext.loadAbsoluteProperties("maps/"+file);
     return properties;
  }

  /**
   * Holds the single key ProjectPath; getPath keeps a relative root relative.
   */
  public Properties getProjectDBSettings()
  {  Properties properties = new Properties();
     properties.put("ProjectPath",getRootDirectory().getPath());
     return properties;
  }

  /**
  * File system implementation of the view resource database for one project
  * directory below the project root.
  */
  static class FlatFilePDMResourceDatabase implements ViewResourceDatabase
  { private String projectName="";
    private FlatFileProjectDB projectDb = null;
    /**
     * Affects only whether MediaTracker wait failures in the getImage methods are logged.
     */
    public boolean SHOW_EXCEPTIONS = true;



    FlatFilePDMResourceDatabase( FlatFileProjectDB fdb, String projectName )
    {   this.projectName = projectName;
        projectDb = fdb;
    }

    /**
     * Builds root/projectName without checking that it exists; callers test exists themselves.
     */
    public File getProjectRootDirectory()
    {  File rootProjectDirectory = projectDb.getRootDirectory();
       File currentProjectDir = new File ( rootProjectDirectory, projectName );
       return currentProjectDir;
    }

    /**
     * A '/' after the first character splits location from name: "lessons/intro" loads intro from
     * root/lessons, and "a/b/c" uses location "a" and name "b/c". Loading starts at the project
     * root, not this project directory. Any failure becomes an IOException; a null from the
     * database passes through.
     */
    public View loadView(String _view) throws IOException
    {  if ( _view == null )
       { throw new IOException ( "pdm.usr.FlatFileProjectDB::loadView: The _view filename was null...  " );
       }
       try
       {  if ( _view.indexOf("/") > 0 )
          {  int index = _view.indexOf("/");
             String location = _view.substring(0, index );
             String viewname = _view.substring(index+1);
             return projectDb.loadView( location, viewname );
          }else
             return projectDb.loadView( null, _view );

       }catch ( Exception e )
       {  e.printStackTrace();
          throw new IOException( "pdm.usr.FlatFileProjectDB::loadView: Failed to load the file : "+_view );
       }
    }

    /**
     * State stays in memory in the state manager under key; nothing is written to the project
     * directory.
     */
    public void saveCurrentState( Object key, ViewState state )
    {
        PDMApplicationContext.getStateManager().put(key, state);
    }

    /**
     * Presence is tested before expiry, so a missing key always reports as unavailable rather than
     * expired.
     */
    public ViewState loadPreviousState( Object key ) throws NoStateAvailableException
    {
        ViewState state =  PDMApplicationContext.getStateManager().get(key);
        if ( state == null ) throw new NoStateAvailableException("No State Available for the key : "+key);
        if ( state.hasExpired() ) throw new StateHasExpiredException("State Has Expired for the key : "+key);
        return state;
    }

    /**
     * Opens root/projectName/folder/filename; each missing level throws inside the try and ends as
     * a logged null. The caller must close the reader.
     */
    public BufferedReader getReader( String folder, String filename )
    {  try {
         File rootProjectDirectory = projectDb.getRootDirectory();
         File currentProjectDir = new File ( rootProjectDirectory, projectName );
         if ( currentProjectDir.exists() )
         {
            File resourceDir = new File ( currentProjectDir, folder );
            if ( resourceDir.exists() )
            {
               File thefile = new File ( resourceDir, filename );
               if ( thefile.exists() )
               { FileReader fr = new FileReader( thefile );
                 BufferedReader breader = new BufferedReader ( fr );
                 return breader;
               }else throw new Exception ( "File : "+filename+"UNDER RESOURCE DIRECTORY : "+resourceDir.getAbsolutePath()+"DOES NOT EXIST. ");
            }else throw new Exception ( "RESOURCE DIRECTORY UNDER THE ROOT DIRECTORY DOES NOT EXISTS!");
         }else throw new Exception ( "ROOT DIRECTORY DOES NOT EXIST");

        }catch ( Exception fe )
        {  Log.err( " COULD NOT LOAD THE FILE : "+filename+" FROM THE RESOURCE : "+folder );
           fe.printStackTrace();
        }
        return null;
    }

    /**
     * Like the two-argument getReader, but the file lies directly in the project directory.
     */
    public BufferedReader getReader( String filename )
    {  try {
         File rootProjectDirectory = projectDb.getRootDirectory();
         File currentProjectDir = new File ( rootProjectDirectory, projectName );
         if ( currentProjectDir.exists() )
         {

               File thefile = new File ( currentProjectDir, filename );
               if ( thefile.exists() )
               { FileReader fr = new FileReader( thefile );
                 BufferedReader breader = new BufferedReader ( fr );
                 return breader;
               }else throw new Exception ( "File : "+filename+"UNDER RESOURCE DIRECTORY : "+currentProjectDir.getAbsolutePath()+"DOES NOT EXIST. ");

         }else throw new Exception ( "ROOT DIRECTORY DOES NOT EXIST");

        }catch ( Exception fe )
        {  Log.err( " COULD NOT LOAD THE FILE : "+filename+" FROM THE ROOT PROJECT DIRECTORY: " );
           fe.printStackTrace();
        }
        return null;
    }

    /**
     * Relative when the database root is relative, since getPath does not make the path absolute.
     */
    public String getPath()
    {   return getProjectRootDirectory().getPath();
    }

    /**
     * Loads folder/filename from the project directory and blocks until the image finishes
     * loading. The image is returned even when the wait is interrupted; a missing directory or
     * file is logged and gives null.
     */
    public Image getImage( String folder, String filename )
    { try
     { 
          Image myImage=null;
	      // A fresh Canvas serves only as the MediaTracker's observer, so no caller component is
	      // needed.
	      java.awt.Canvas component = new java.awt.Canvas();
          
	      File rootProjectDirectory = getProjectRootDirectory();

		  if ( rootProjectDirectory.exists() )
		  {
			  File resourceDir = new File ( rootProjectDirectory, folder);
			  
		        if ( resourceDir != null && resourceDir.exists() )
		        {  File imageFile = (new File ( resourceDir, filename ));
    	          if ( imageFile != null && imageFile.exists() )
				  {  String absImageName = imageFile.getAbsolutePath();
					   
     					   // Toolkit.getImage may return a cached image for the same file name, so
     					   // a file changed on disk can keep its earlier pixels.
     					   myImage = Toolkit.getDefaultToolkit().getImage( absImageName );
					   
					   
		                 if ( myImage == null )
    		              {  Log.err ( " THE IMAGE IS NULL : "+filename );
        		         }
            	         if ( component == null )
                	     {  Log.err ( " the component is null : " );
                     	}

	                     MediaTracker tracker = new MediaTracker(component );
    	                 tracker.addImage(myImage, 0);
		                 try {
	  	                    // waitForID returns once loading completes or fails; a failed load
	  	                    // still returns the image object, whose error status is not checked
	  	                    // here.
	  	                    tracker.waitForID(0);
    		             }catch ( Exception ex )
        		         {   if ( SHOW_EXCEPTIONS )
            		        { Log.err ( " COULD NOT LOAD THE IMAGE " + filename );
	            	          ex.printStackTrace();
    	 	                }
        		         }
						 return myImage;
				  }else
				  {	Log.err ( " FILE WAS NOT FOUND ");
					  throw new Exception ( "FILE WAS NOT FOUND");					  
				  }
		        }else
		        {	Log.err ( " RESOURCE DIRECTORY WAS NOT FOUND ");
					throw new Exception ( "RESOURCE DIRECTORY WAS NOT FOUND");					  
		        }
	      }else
		  {	Log.err ( " ROOT PROJECT DIRECTORY WAS NOT FOUND ");
		     throw new Exception ( "ROOT PROJECT DIRECTORY WAS NOT FOUND");					  
		  }

     }catch ( Exception ex )
     {   ex.printStackTrace();
         Log.err( "could not load the image: "+ filename);
     }

      return null;
    }

    /**
     * The image path is relative to the project directory. A missing file is only warned about, so
     * an image that will fail to load is returned instead of null; the caller's component observes
     * the loading.
     */
    public Image getImage( String image, Component component )
    { try
     {  
	      File rootProjectDirectory = getProjectRootDirectory();

		  if ( rootProjectDirectory.exists() )
		  {
			  File imageFile = (new File ( rootProjectDirectory, image ));
	          // a missing file is only warned about; loading still goes ahead
	          if ( ! imageFile.exists() )
			  {  Log.warning ( "FILE WAS NOT FOUND "+rootProjectDirectory+"/"+image );
			  }
	                 String absImageName = imageFile.getAbsolutePath();
					    Image tempImage = null;
					 
	                 Image myImage = Toolkit.getDefaultToolkit().getImage( absImageName );
					 
					 if ( myImage == null )
                       {  Log.err ( " THE IMAGE IS NULL : "+image );
                       }
                       if ( component == null )
                       {  Log.err ( " the component is null : " );
                       }

                       MediaTracker tracker = new MediaTracker(component );
                       tracker.addImage(myImage, 0);
                       try {
                          tracker.waitForID(0);
                       }catch ( Exception ex )
                       {   if ( SHOW_EXCEPTIONS )
                           { Log.err ( " COULD NOT LOAD THE IMAGE " + image );
                             ex.printStackTrace();
                           }
                       }
					   return myImage;

		  }else
		  {	Log.err ( " ROOT PROJECT DIRECTORY WAS NOT FOUND ");
				throw new Exception ( "ROOT PROJECT DIRECTORY WAS NOT FOUND");					  
		  }

     }catch ( Exception ex )
     {   ex.printStackTrace();
         Log.err( "could not load the image: "+ image);
     }
      return null;
    }

    /**
     * A missing file is warned about, then FileInputStream throws FileNotFoundException, which the
     * catch turns into a logged null; the missing-file case thus gives two log lines.
     */
    public java.io.InputStream getInputStream( String resource, String file )
    {
         try {
          File rootProjectDirectory = getProjectRootDirectory();

          if ( rootProjectDirectory.exists() )
          {
                 File resourceDir = new File ( rootProjectDirectory, resource );
                 if ( resourceDir.exists() )
                 {
                    File thefile = new File ( resourceDir, file );
                    if ( ! thefile.exists() )
                    {    Log.warning ( "FlatFileProjectDB::getInputStream ( String, String )\t-->"+"File : "+file+"\tUNDER RESOURCE DIRECTORY : "+resourceDir.getAbsolutePath()+"DOES NOT EXIST. ");
                    }
                    FileInputStream fis = new FileInputStream ( thefile );
                    return fis;
                 }else throw new Exception ( "FlatFileProjectDB::getInputStream ( String, String ) -->"+"RESOURCE DIRECTORY UNDER THE ROOT DIRECTORY DOES NOT EXISTS!");
          }else throw new Exception ( "FlatFileProjectDB::getInputStream ( String, String ) -->ROOT DIRECTORY DOES NOT EXIST");

        }catch ( Exception fe )
        {  Log.err( "FlatFileProjectDB::getInputStream ( String, String ) -->"+"COULD NOT LOAD THE FILE : "+file+" FROM THE RESOURCE : "+resource );
           fe.printStackTrace();
        }
        return null;
  }

  /**
   * Creates the file when absent but not its parent directories, so "a/b.txt" with a missing "a"
   * fails and gives null. FileOutputStream truncates an existing file; the caller must close the
   * stream.
   */
  public java.io.OutputStream getOutputStream( String file )
  {     try {
          File rootDirectory = getProjectRootDirectory();
          if ( rootDirectory.exists() )
          {                       
            File thefile = new File ( rootDirectory, file );
            if ( thefile.exists() || thefile.createNewFile() )
            { FileOutputStream fis = new FileOutputStream ( thefile );
              return fis;
            }else throw new Exception ( "FlatFileProjectDB::getOutputStream( String ) -->"+"File : "+file+"UNDER RESOURCE DIRECTORY : "+rootDirectory.getAbsolutePath()+"DOES NOT EXIST. ");
          }else throw new Exception ( "FlatFileProjectDB::getOutputStream ( String ) --> ROOT DIRECTORY DOES NOT EXIST");

        }catch ( Exception fe )
        {  Log.err( "FlatFileProjectDB::getOutputStream ( String ) -->"+"COULD NOT LOAD THE FILE : --->"+file+"<---"+" FROM THE ROOT PROJECT DIRECTORY: " );
           fe.printStackTrace();
        }
        return null;
  }


  /**
   * Resolves against this project directory, unlike the outer one-argument getInputStream, which
   * resolves against the database root.
   */
  public java.io.InputStream getInputStream( String file )
  {       try {
          File rootDirectory = getProjectRootDirectory();
          if ( rootDirectory.exists() )
          {
            File thefile = new File ( rootDirectory, file );
            if ( thefile.exists() )
            { FileInputStream fis = new FileInputStream ( thefile );
              return fis;
            }else throw new Exception ( "FlatFileProjectDB::getInputStream ( String ) -->"+"File : "+file+"UNDER RESOURCE DIRECTORY : "+rootDirectory.getAbsolutePath()+"DOES NOT EXIST. ");
          }else throw new Exception ( "FlatFileProjectDB::getInputStream ( String ) --> ROOT DIRECTORY DOES NOT EXIST");

        }catch ( Exception fe )
        {  Log.err( "FlatFileProjectDB::getInputStream ( String ) -->"+"COULD NOT LOAD THE FILE : --->"+file+"<---"+" FROM THE ROOT PROJECT DIRECTORY: " );
           fe.printStackTrace();
        }
        return null;
   }
  }

/**
 * HTML parser callback that ignores tags, text and comments and prints only parser errors to
 * standard output.
 */
static class MyParserCallBack extends HTMLEditorKit.ParserCallback
{private final FlatFileProjectDB projectDb;

  public MyParserCallBack(FlatFileProjectDB flatFileProjectDb)
  {projectDb = flatFileProjectDb;

  }

        public void handleSimpleTag(javax.swing.text.html.HTML.Tag tag, javax.swing.text.MutableAttributeSet mutableattributeset, int i)
        {}
        public void flush()
        {}
        public void handleComment(char ac[], int i)
        {
        }

        public void handleEndOfLineString(String s)
        {}

        public void handleEndTag(javax.swing.text.html.HTML.Tag tag, int i)
        {}

        /**
         * Errors are printed rather than thrown, so parsing continues past malformed markup.
         */
        public void handleError(String s, int i)
        {   System.out.println ( " error "+s );
        }

        public void handleStartTag(javax.swing.text.html.HTML.Tag tag, javax.swing.text.MutableAttributeSet mutableattributeset, int i)
        {
        }

        public void handleText(char ac[], int i)
        {
        }
}
}
