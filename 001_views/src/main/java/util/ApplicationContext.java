/*
 * Central static store for the application's settings and for opening files, streams, readers and
 * images wherever the program runs. One shared Properties table, res, starts with default
 * directories under homeDir and is then filled from ApplicationResources.prop; most helpers take a
 * property key, look up its directory in res, fall back to homeDir, and append the file name. The
 * source is chosen per call: the JNLP code base when APPTYPE is WEBSTART (input streams only), the
 * applet code base URL when URLoad is set, and the local file system otherwise. A load method,
 * called directly or through setApplet, must run before lookups see the user's values. setProperty
 * and storeApplicationResources write the whole table back to a per-user file unless
 * LOCKED_RESOURCES is set.
 */
package util;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Every member is static, so the settings, the applet reference, the component registry and the
 * per-project cache are shared across the whole program.
 */
public final class  ApplicationContext
{



	public static final String CONNECTABLES="CONNECTABLES";
	public static final String RESOURCES="RESOURCES";
	/**
	 * When non-null, getParameter reads applet parameters instead of res and getFileObject returns
	 * null; the URL branches take their code base from it.
	 */
	public static JApplet aapplet=null;
	/**
	 * Values for APPTYPE; of the three, only WEBSTART is tested, by both getInputStream overloads.
	 */
	public static int APPLICATION=0;
	public static int APPLET=1;
	public static int WEBSTART=2;
	public static int APPTYPE=APPLICATION;

	// the default home directory for the maps
	static String homeDir = "maps/";

	private static boolean storeLocally=true;

	/**
	 * True routes every read, image and output helper through URLs built from the applet code
	 * base; isApplet reports this flag, not whether an applet was set.
	 */
	public static boolean URLoad=false;
    /**
     * Gates most of the error logging and stack traces below; when false, failures only show up as
     * null or empty results.
     */
    public static boolean SHOW_EXCEPTIONS=true;

	/**
	 * Parent for the dialogs shown while loading; it may still be null, in which case the dialogs
	 * have no owner frame.
	 */
	private static JFrame topComponent=null;

	/**
	 * The single table that maps property keys to directories and settings; every getProperty,
	 * setProperty and store goes through it.
	 */
	static  Properties res = new Properties();

	// these are the resource instance attached to the specific projects.....
	static Hashtable resourceInstances = new Hashtable();

	/**
	 * Overwritten from the "showBrokenLinks" entry at the end of the no-argument
	 * loadApplicationResources.
	 */
	static boolean showBrokenLinks=true;

	/**
	 * When true, nothing is written back to disk; changes to res made by setProperty or
	 * setPropertyQuietly still take effect in memory.
	 */
	static boolean LOCKED_RESOURCES = false;

// we default our resources to the maps/resources directory.
	// these can be overruled with the ApplicationResources.prop
	static {

		 // Defaults that a later Properties.load overwrites key by key; keys missing from the
		 // loaded file keep these values, and getReader falls back to the "homeDir" key.
		 res.put("resources",homeDir+"resources/");
		res.put("home", homeDir);
		res.put("CONNECTABLES", homeDir + "resources/connectables");
		 res.put("resources",homeDir+"resources/");
		res.put("homeDir", homeDir);
		res.put("CONNECTABLES", homeDir + "resources/connectables");
	}

	/**
	 * Fallback target for storeApplicationResources when the per-user file is absent;
	 * loadApplicationResources(String) replaces it when that file opens.
	 */
	private static String currentApplicationResources="maps/resources/ApplicationResources.prop";

	/**
	 * Registry of shared objects by id; Hashtable rejects a null id or value with a
	 * NullPointerException.
	 */
	private static Hashtable components = new Hashtable();


	public static String getHomeDirectory()
	{
		return homeDir;
	}

	public static void setAppType(int _apptype)
	{
		APPTYPE=_apptype;
	}

	public static void setLockedResources(boolean _value)
	{
		LOCKED_RESOURCES=_value;
	}

	public static void printAllExceptions(boolean _value)
	{
		SHOW_EXCEPTIONS=_value;
	}


	public static void setTopComponent(JFrame _component)
	{
		topComponent=_component;
	}


	public static JFrame getTopComponent()
	{
		return topComponent;
	}

	// the main frame is passed here.
	public static void loadApplicationResources(JFrame _component)
	{
		// Set before loading so that any dialog raised by a failed load has the main frame as its
		// parent.
		setTopComponent(_component);
		loadApplicationResources();
	}

	// the proper method to set up a project.
	// this would be a unique applicationresource per project !!

	public static ApplicationResources getApplicationResources(String _resourceName)
	{
		// check if the application resources have been created
		Object temp = resourceInstances.get(_resourceName);
		// A cached entry is returned as is; a failed lookup is not cached, so later calls try
		// again.
		if (temp != null && temp instanceof ApplicationResources) return (ApplicationResources)temp;
		// otherwise create an application resources
		String resource_location = getParameter("viewdb");
		// The base directory comes from the applet parameter or the res entry "viewdb"; for
		// "/data" and "proj" the file read is "/data/proj/ApplicationResource.prop".
		if (resource_location!=null)
		{
			// loadAbsoluteProperties never returns null, so a missing file still produces and
			// caches an ApplicationResources holding an empty table.
			Properties properties = ApplicationContext.loadAbsoluteProperties(resource_location+"/"+_resourceName+"/ApplicationResource.prop");	
			ApplicationResources appres = new ApplicationResources(resource_location+"/"+_resourceName+"/ApplicationResource.prop",properties);
			resourceInstances.put(_resourceName,appres);
			return appres;
		}
		return null;
	}


	public static void setComponent(String _id,Object _comp)
	{
		components.put(_id,_comp);


	}


	public static Object getComponent(String _id)
	{
		return components.get(_id);
	}

	// a flag determines if we have to show the broken link messages.
	public static boolean showBrokenLinkMessages()
	{
		return showBrokenLinks;
	}

	/**
	 * Reports URLoad only; an applet set with _urload false still counts as not an applet here.
	 */
	public static boolean isApplet()
	{
		return URLoad;
	}


	// load the properties regardless of the application type....
	public static Properties loadAbsoluteProperties(String _propfile)
	{
		// Returns an empty table rather than null on any failure, so callers can always query it.
		Properties loadingProps = new Properties();


		try
		{


			InputStream instream = getAbsoluteInputStream(_propfile);
			// A missing stream is turned into an IOException so it goes through the same logging
			// path as a read failure.
			if (instream==null) throw new IOException("No input stream for : "+_propfile);
			loadingProps.load(instream);
			instream.close();
		}
		catch(IOException _e)
		{
			if (SHOW_EXCEPTIONS)
			{
			_e.printStackTrace();
			Log.err("FAILED TO LOAD THE PROPERTIES FILE : "+_propfile);
			}
		}

		return loadingProps;
	}

	/**
	 * Merges the ApplicationResources.prop inside the given directory into res; keys already
	 * present and absent from the file are kept.
	 */
	public static void loadApplicationResources(String _absoluteDirectory)
	{
		try
		{
			String _absolute = _absoluteDirectory+"/ApplicationResources.prop";
			if (isApplet() )
			{
				// In URL mode a missing file gives a null stream, so load fails and the catch
				// below shows the dialog.
				InputStream inputstream = getAbsoluteInputStream(_absolute);
				res.load(inputstream);
				inputstream.close();
			}
			else
			{
				InputStream inputstream = getAbsoluteInputStream(_absolute);
				if (inputstream!=null)
				{
					// Recorded only when the file opened, so a later store writes back to the file
					// that was actually read.
					currentApplicationResources=_absolute;
					res.load(inputstream);
				}
				if (inputstream==null)
				{
					JOptionPane.showMessageDialog(getTopComponent(),"Failed to load the ApplicationResources.prop file from : "+_absolute);
				}
				else
				{
					inputstream.close();
				}
			}
		}
		catch(Exception _exc)
		{
			_exc.printStackTrace();
			Log.err(" Failed to load the ApplicationResources ");
			JOptionPane.showMessageDialog(getTopComponent(),"Failed to load the ApplicationResources.prop file from : "+_absoluteDirectory);
		}
	}


	/**
	 * Fills res by mode: in URL mode from the "resources" directory; locally from the per-user
	 * copy if it exists, otherwise from the bundled file plus a directory prompt, after which the
	 * merged table is saved as the per-user copy so the next start takes the first branch.
	 */
	public static void loadApplicationResources()
	{

		try
		{
		if (isApplet())
		{
			// "resources" resolves through res, so with the static defaults this reads
			// maps/resources/ApplicationResources.prop relative to the code base.
			InputStream inputstream = getInputStream("resources","ApplicationResources.prop");

				res.load(inputstream);
				inputstream.close();
		}
		else
		{
			// first check for a property in a file system....
			// this should be enough

			String userhome="maps/resources/ApplicationResources.prop";
			File __resfile =new File(userhome);
			String ush = System.getProperty("user.home");
			// Per-user copy kept in a hidden folder under the user's home directory; the same path
			// is used by storeApplicationResources and setProperty.
			File rfile =new File(ush+"/.cre8Studio/.ApplicationResources.prop");
			// Once this copy exists the bundled file is no longer read, so keys added to it later
			// do not reach res unless the copy is deleted.
			if (rfile.exists())
			{
				try{
					InputStream in =new FileInputStream(rfile);
					res.load(in);
					in.close();
				}
				catch(IOException _e)
				{
					_e.printStackTrace();
				}
			}
			else
			{
				InputStream inputstream = getInputStream("resources","ApplicationResources.prop");
				if (inputstream!=null)
				{
					res.load(inputstream);
				}
				File startFile = new File(ush);
				// The chosen directory becomes "projects"; a null result keeps whatever value the
				// bundled file gave and only tells the user what it is.
				rfile = Sys.promptUserForDirectory(startFile);
				if (rfile!=null)
				{
					res.setProperty("projects",rfile.getAbsolutePath());				
				}
				else
				{
					Sys.displayWarning("The default directory is : "+res.getProperty("projects"));
				}
			// now create the directory ....
				File rrdir =new File(ush+"/.cre8Studio");
				// mkdir creates one level, so the user's home directory is expected to exist
				// already.
				if (!rrdir.exists())
				{
					rrdir.mkdir();
				}
				//store this in the usr.home directory ...
				File rrfile =new File(ush+"/.cre8Studio/.ApplicationResources.prop");
				// When locked no stream is opened, so the else branch logs the failure and nothing
				// is written.
				OutputStream save_to_usr_space = LOCKED_RESOURCES ? null : new FileOutputStream(rrfile);
				if(save_to_usr_space!=null && !LOCKED_RESOURCES)
				{
					res.store(save_to_usr_space,"The location of the Application Resources...and user project");
				}
				else
				{
					Log.err(" Failed to save the output stream ");
				}
				if (save_to_usr_space!=null) save_to_usr_space.close();
			}
		}
		}
		catch(Exception _ee)
		{
			// Any failure is printed and loading continues, so the flag below is still read from
			// whatever res holds.
			_ee.printStackTrace();
		}
		// Runs after every branch, even a failed load; Boolean.parseBoolean gives true only for
		// "true" in any case, so "yes" or "1" turn the messages off.
		if (res.get("showBrokenLinks")!=null)
		{
			try
			{
				Object os = res.get("showBrokenLinks");
				if (os!=null&& os instanceof String)
				{
					String va = (String)os;

					boolean b = Boolean.parseBoolean(va);
					showBrokenLinks=b;
				}
			}
			catch(Exception _e)
			{
				JFrame f = getTopComponent();
				JOptionPane.showMessageDialog(f,"Syntax error in the ApplicationContext.prop file: showBrokenLinks");
			}
		}

	}

	// store locally or save the appilcation resources asapplicable....
	public static void storeApplicationResources()
	{
		// Writes all of res, static defaults included, to the per-user file when it exists,
		// otherwise to the path in currentApplicationResources.
		if (LOCKED_RESOURCES) return;
		// store on local system
		// try to save the resources to the user resource space
	
			String ush = System.getProperty("user.home");
			File rfile =new File(ush+"/.cre8Studio/.ApplicationResources.prop");	
			if (rfile.exists())
			{
				try
				{
					OutputStream outputstream = new FileOutputStream(rfile);
					// store replaces the file's content, so entries removed from res disappear
					// from the file too.
					res.store(outputstream,"ApplicationResources.prop");
					outputstream.close();
				}
				catch(IOException _e)
				{
					if (SHOW_EXCEPTIONS)
					{
							Log.err(" failed to save the ApplicationResources.prop");
							_e.printStackTrace();
					}
				}
			}
			else
			{
				// In URL mode this opens a connection to the code base host; locally it creates or
				// truncates the file.
				OutputStream outputStream = getAbsoluteOutputStream(currentApplicationResources);
				if (outputStream!=null)
				{ 
					try{
					res.store(outputStream,"Storing the current Application Resources");
					outputStream.close();
					}
					catch(Exception _e)
					{
						_e.printStackTrace();
						Log.err(" Failed to store the application resources in the location : "+currentApplicationResources);
					}
				}
				else
				{
					Log.err("Failed to store the application resources.  Could not obtain an output stream for the file : "+currentApplicationResources);	
				}
			}
	}


	public static JApplet getJApplet()
	{
		return aapplet;
	}

	/**
	 * The flag and applet are set before loading because the load picks its branch from isApplet
	 * and builds its URLs from the applet's code base.
	 */
	public static void setApplet(JApplet _applet,boolean _urload)
	{
		URLoad=_urload;
		aapplet=_applet;
		loadApplicationResources();
	}


	/**
	 * Local only: the property's value is used as a directory, so "images" mapped to "/x/img" and
	 * "a.png" give "/x/img/a.png", and an unknown key gives "maps/a.png"; with an applet set the
	 * result is null.
	 */
	public static File getFileObject(String _property,String _filename)
	{
		String location = res.getProperty(_property);
		if (aapplet==null)
		{
			if (location==null)
			{
				return new File(homeDir+_filename);
			}
			else
			{
				// Logs the resolved path on every call, not only on errors.
				Log.err(location+"/"+_filename);
				return new File(location+"/"+_filename);
			}
		}
		else
		{
			return null;
		}
	}


	/**
	 * Checks the local file system relative to homeDir, whatever the mode.
	 */
	public static boolean fileExists(String _filename)
	{
		File file = new File(homeDir+_filename);
		return file.exists();
	}



	/**
	 * The property names a directory in res; an unknown key falls back to homeDir.
	 */
	public static boolean fileExists(String _filename,String _property)
	{
		// if the directory is null then we are assuming here that it is in the homeDir
		String directory = res.getProperty(_property);
		if (directory == null) directory = homeDir;
		if ((!directory.endsWith("/")) || (!directory.endsWith("\\"))) directory = directory + "/";
		File file = new File(directory+_filename);
		return file.exists();
	}



	/**
	 * With an applet, parameters come from the page; otherwise the same key is looked up in res,
	 * which is how WebStart and desktop runs get values such as "viewdb".
	 */
	public static String getParameter(String _key)
	{

		if (aapplet!=null)
		{
			return aapplet.getParameter(_key);
		}
		else
			// for webstart we do this....
		{
			return res.getProperty(_key);
		}
	}


	public static String getProperty(String _name)
	{

		String property = res.getProperty(_name);
		return property;
	}


	public static void setProperty(String _key,String _propertyValue)
	{
		// here try to save the property values to a user space.....

		res.put(_key,_propertyValue);

			try
			{
				if (LOCKED_RESOURCES) return;
				String ush = System.getProperty("user.home");
				File rfile =new File(ush+"/.cre8Studio/.ApplicationResources.prop");	
				// Saved only when the per-user file already exists; the whole table is written,
				// not just this key.
				if (rfile.exists())
				{
					try
					{
						OutputStream outputstream = new FileOutputStream(rfile);
						res.store(outputstream,"ApplicationResources.prop");
						outputstream.close();
					}
					catch(IOException _e)
					{
						if (SHOW_EXCEPTIONS)
						{
							Log.err(" FAILED TO CLOSE THE STREAM WHILE SETTING THE PROPERTY :"+_key);
							_e.printStackTrace();
						}
					}
				}
			}
			catch(Exception _eee)
			{
				// no worries.
			}
	}


	/**
	 * In-memory only; the value reaches disk at the next store or setProperty.
	 */
	public static void setPropertyQuietly(String _key,String _propertyValue)
	{
		res.put(_key,_propertyValue);
	}


	public static InputStream getInputStream(String _property,String _filename)
	{


		// first identify the property and then try out the input streams !!
		if (_property==null)
		{
			// The home directory string itself then serves as the lookup key; unless res holds
			// such a key, the directory below falls back to homeDir.
			_property= homeDir;
		}


		String directory = getProperty(_property);
		if (directory == null) directory = homeDir;

		// Guarantees a separator, so "maps/resources" and "x.prop" give "maps/resources/x.prop".
		if (!directory.endsWith("/")) directory = directory + "/";

		// Tried first; on failure it only logs and falls through to the URL or local branch
		// instead of returning.
		if (APPTYPE == WEBSTART)
		{
			try
			{
				// this will give us the an input stram for the FILE!!								
				BasicService bs = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService"); 
				URL baseURL = bs.getCodeBase();
	
				// A relative directory resolves against the JNLP code base, so the file is fetched
				// from the server that launched the program.
				URL fileURL = new URL(baseURL,directory+_filename);
				DataInputStream inputStream = new DataInputStream(fileURL.openStream());
				return inputStream;
			}
			catch(Exception _eee)
			{
				_eee.printStackTrace();
				Log.err("FAILED TO LOAD THE INPUT STREAM FOR : "+_property+" AND : "+_filename);			
			}
		}

		// In URL mode any failure returns null after optional logging; the local branch is not
		// tried.
		if (URLoad)
		{
			// fetch this from the URL
			URL fileurl = null;
			try
			{

						if (aapplet==null)
						{
							Log.err(" THE APPLET IS NULL ");
						}
						URL codebase = aapplet.getCodeBase();

						fileurl = new URL(codebase, directory+_filename);
						DataInputStream dinputstream = new DataInputStream(fileurl.openStream());
						return dinputstream;
													
			}
			catch(MalformedURLException _me)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" FAILED TO GET THE INPUT STREAM FOR THE FILE : "+directory+_filename);
					_me.printStackTrace();
				}
			}
			catch(IOException _ioe)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" COULD NOT GET THE INPUT STREAM FOR THE FILE : "+_filename);

					_ioe.printStackTrace();
				}
			}

			return null;
		}
		else
		{
			FileInputStream inputstream =null;
			try
			{
				File file = new File(directory+_filename);
				// A missing local file is logged even when SHOW_EXCEPTIONS is false and returns
				// null.
				if (!file.exists())
				{
					Log.err(" COULD NOT FIND THE PROPERTY FILE : "+directory+_filename);
					return null;
				}
				inputstream = new FileInputStream(file);


			}
			catch(IOException _e)
			{
				if (SHOW_EXCEPTIONS)
				{
				Log.err("FAILED TO CREATE AN INPUTSTREAM FROM THE FILE NAME : "+_filename);
				_e.printStackTrace();
				}
			}

			return inputstream;
		}
	}



	/**
	 * Same three-way lookup as the two-argument form, always relative to homeDir and without any
	 * property lookup.
	 */
	public static InputStream getInputStream(String _filename)
	{
		Log.inputstream(" GETTING THE INPUT STREAM  : "+_filename);

		String directory = homeDir;
		
		if (APPTYPE == WEBSTART)
		{
			try
			{
				// this will give us the an input stram for the FILE!!								
				BasicService bs = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService"); 
				URL baseURL = bs.getCodeBase();
	
				URL fileURL = new URL(baseURL,directory+_filename);
				DataInputStream inputStream = new DataInputStream(fileURL.openStream());
				System.out.println(" got the input stream usin gWeb Start ");
				return inputStream;
			}
			catch(Exception _eee)
			{
				_eee.printStackTrace();
				Log.err("FAILED TO LOAD THE INPUT STREAM FOR : "+_filename);			
			}
		}




		if (URLoad)
		{
			// fetch this from the URL
			URL fileurl = null;
			try
			{


				URL codebase = aapplet.getCodeBase();
				fileurl = new URL(codebase, directory+_filename);
				DataInputStream dinputstream = new DataInputStream(fileurl.openStream());
				return dinputstream;

			}
			catch(MalformedURLException _me)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" FAILED TO GET THE INPUT STREAM FOR THE FILE : "+fileurl.toString());
					_me.printStackTrace();
				}
			}
			catch(IOException _ioe)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" COULD NOT GET THE INPUT STREAM FOR THE FILE : "+directory+_filename);

					_ioe.printStackTrace();
				}
			}

			return null;
		}
		else
		{
			Log.warning(" loading from local files ");
			FileInputStream inputstream =null;
			try
			{
				File file = new File(directory+_filename);
				if (!file.exists())
				{
					Log.err(" COULD NOT FIND THE PROPERTY FILE : "+directory+_filename);
					return null;
				}
				inputstream = new FileInputStream(file);


			}
			catch(IOException _e)
			{
				if (SHOW_EXCEPTIONS)
				{
				Log.err("FAILED TO CREATE AN INPUTSTREAM FROM THE FILE NAME : "+_filename);
				_e.printStackTrace();
				}
			}

			return inputstream;
		}
	}





	/**
	 * Uses the name as given, with no property or homeDir prefix; in URL mode it still resolves
	 * relative to the applet code base, and there is no WebStart branch.
	 */
	public static InputStream getAbsoluteInputStream(String _filename)
	{
		if (URLoad)
		{
			// fetch this from the URL
			URL fileurl = null;
			try
			{


				URL codebase = aapplet.getCodeBase();
				fileurl = new URL(codebase, _filename);
				DataInputStream dinputstream = new DataInputStream(fileurl.openStream());
				return dinputstream;

			}
			catch(MalformedURLException _me)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" FAILED TO GET THE INPUT STREAM FOR THE FILE : "+fileurl.toString());
					_me.printStackTrace();
				}
			}
			catch(IOException _ioe)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" COULD NOT GET THE INPUT STREAM FOR THE FILE : "+_filename);

					_ioe.printStackTrace();
				}
			}

			return null;
		}
		else
		{
			FileInputStream inputstream =null;
			try
			{
				File file = new File(_filename);
				if (!file.exists())
				{
					Log.err(" COULD NOT FIND THE PROPERTY FILE : "+_filename);
					return null;
				}
				inputstream = new FileInputStream(file);


			}
			catch(IOException _e)
			{
				if (SHOW_EXCEPTIONS)
				{
				Log.err("FAILED TO CREATE AN INPUTSTREAM FROM THE FILE NAME : "+_filename);
				_e.printStackTrace();
				}
			}

			return inputstream;
		}
	}





	/**
	 * The location is a property key; if res has a directory for it, the file is opened by path
	 * through getAbsoluteFile, otherwise through the "homeDir" key.
	 */
	public static BufferedReader getFile(String _filename,String _location)
	{
		String location = res.getProperty(_location);
		if (location != null)
		{
			if (!location.endsWith("/") )location=location+"/";
			return getAbsoluteFile(location+"/"+_filename);
		}
		else
		{
			return getFile(_filename);
		}
	}

	public static BufferedReader getFile(String _filename)
	{
		// A null property makes getReader use the "homeDir" key, which the static defaults set to
		// homeDir.
		return getReader(_filename,null);

	}


	/**
	 * FileReader decodes with the platform default charset; null is returned on failure.
	 */
	public static BufferedReader getReader(File _file)
	{
		// we should be here coming from a regular application....
		try
		{
			FileReader reader = new FileReader(_file);
			BufferedReader breader = new BufferedReader(reader);
			return breader;
		}
		catch(IOException _e)
		{
			_e.printStackTrace();
			Log.err(" COULD NOT GET THE FILE READER FOR THE FILE : "+_file.getName());
			return null;
		}
	}



	/**
	 * Reads text by the given path; in URL mode the path is resolved against the code base,
	 * locally it is opened directly, and null is returned on any failure.
	 */
	public static BufferedReader getAbsoluteFile(String _filename)
	{
		if (URLoad)
		{
			// fetch from the URL
			Log.warning(" AN ABSOLUTE FILE LOADING COULD FAIL IF LOADING FROM AN APPLET. FILENAME: "+_filename);
			BufferedReader apreader =null;
			try{

				URL fileurl = null;
				URL codebase = aapplet.getCodeBase();
				fileurl = new URL(codebase,_filename);

				DataInputStream dinputstream = new DataInputStream(fileurl.openStream());
				apreader = new BufferedReader(new InputStreamReader(dinputstream));
				return apreader;

			}
			catch(MalformedURLException _me)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" FAILED TO GET THE INPUT STREAM FOR THE FILE : "+_filename);
					_me.printStackTrace();
				}
			}
			catch(IOException _ioe)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" COULD NOT GET THE INPUT STREAM FOR THE FILE : "+_filename);

					_ioe.printStackTrace();
				} 

			}
			catch(Exception _e)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err("COULD NOT LOAD THE FILE   : "+_filename);
					_e.printStackTrace();
				}
			}
			return null;

		}
		else
		{
			// we should be herre coming from a regular application....
			BufferedReader reader=null;
			try
			{

				reader = new BufferedReader(new FileReader(_filename));

			}
			catch(Exception _e)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err("COULD NOT LOAD THE FILE   : "+_filename);
					_e.printStackTrace();
				}
			}
			return reader;
		}
	}



	/**
	 * The URL branch delegates to getInputStream(property, name); a null stream makes the
	 * InputStreamReader constructor throw, which the catch turns into null.
	 */
	public static BufferedReader getReader(String _filename,String _property)
	{
		if (URLoad)
		{
			// fetch from the URL
			BufferedReader apreader =null;
			try{
				InputStream in = ApplicationContext.getInputStream(_property,_filename);
					apreader = new BufferedReader(new InputStreamReader(in));
					return apreader;
			}
			catch(Exception _e)
			{
				
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" COULD NOT GET THE BUFFERED READER FOR THE FILE "+_filename);
					Log.err(" THE PROPERTY WAS  "+_property);
				}
			}
			
			return null;

		}
		
		else
		{
			// we should be herre coming from a regular application....
			BufferedReader reader=null;
			String directory = homeDir;
			try
			{
				// A null or empty property maps to "homeDir", so the file is looked up under the
				// home directory.
				if (_property == null ||_property.length()<=0)
				{
					_property="homeDir";
				}

				directory = res.getProperty(_property);
				if (directory == null) directory= homeDir;
				if ((!directory.endsWith("/")) || (!directory.endsWith("\\"))) directory=directory+"/";

				reader = new BufferedReader(new FileReader(directory+_filename));
			}
			catch(Exception _e)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err("COULD NOT LOAD THE FILE   : "+directory+_filename);
					Log.err(" Property : "+_property);
					Log.err(" filename : "+_filename);
					Log.err(" directory: "+directory);
					_e.printStackTrace();
				}
			}
			return reader;
		}
	}




	/**
	 * The component only serves as the image observer: the applet in URL mode, otherwise a
	 * throwaway JPanel.
	 */
	public static Image getImage(String _filename,String _resource)
	{
		if (URLoad)
		{
			return getImage(_filename,aapplet,_resource);
		}
		else
		{
			return getImage(_filename,new JPanel(),_resource);
		}
	}




	public static Image getImage(String _filename,Applet _component)
	{
		Image image = null;
		// Applet.getImage returns at once and loads lazily; a non-positive width or height means
		// loading is unfinished, so trackImage blocks until it completes.
		image = _component.getImage(_component.getCodeBase(),homeDir+_filename);

		if (image!=null && (image.getWidth(_component)<=0 ||image.getHeight(_component)<=0))
		{
			trackImage(_component,image);
		}

		if (image==null)
		{
			Log.err(" No Image was loaded ");
		}

		return image;
	}


/**
	* Loads an image by a file name taken relative to the applet code base.
**/
	public static Image getAbsoluteImage(String _filename,Applet _component)
	{
		Image image = null;
		image = _component.getImage(_component.getCodeBase(),_filename);

		if (image!=null && (image.getWidth(_component)<=0 ||image.getHeight(_component)<=0))
		{
			trackImage(_component,image);
		}

		if (image==null)
		{
			Log.err(" No Image was loaded ");
		}

		return image;
	}




	/**
	 * The property's directory is taken relative to the applet code base; an empty or null
	 * property falls back to the homeDir overload.
	 */
	public static Image getImage(String _imagefile,Applet _applet,String _property)
	{
		Image image = null;
		if (_property!=null && _property.length()>0)
		{

			String directory = res.getProperty(_property);
			if (directory == null)
			{
				Log.err(" THE RESOURCE DIRCTORY WAS NOT FOUND FOR PROPERTY : "+_property+" IN FETTING THE IMAGE : "+_imagefile);
				Log.err(" DEFAULTING TO THE HOME DIRECTORY ");
				directory = homeDir;
			}
			if ((!directory.endsWith("/")) || (!directory.endsWith("\\"))) directory=directory+"/";

			image = _applet.getImage(_applet.getCodeBase(),directory+_imagefile);
			if (image!= null && ( image.getWidth(_applet)<=0 ||image.getHeight(_applet)<=0))
			{
				trackImage(_applet,image);
			}
			if (image==null)
			{
				Log.err(" No Image was loaded ");
			}
			return image;
		}
		else
		{
			return getImage(_imagefile,_applet);
		}
	}



	/**
	 * Local images load through the Toolkit and are waited on with MediaTracker id 0, so the
	 * returned image is fully loaded or has failed.
	 */
	public static Image getAbsoluteImage(File _filename,Component _component)
	{
		Image image=null;
		if (URLoad)
		{
			return getAbsoluteImage(_filename.getAbsolutePath(),aapplet);
		}
		else
		{
			try
			{
				Toolkit toolkit = Toolkit.getDefaultToolkit();
				image = toolkit.getImage(_filename.toURL());
				if (image==null)
				{
					Log.err(" THE IMAGE IS NULL : "+_filename);
				}
				if (_component==null)
				{
					Log.err(" the component is null : ");
				}
				MediaTracker tracker = new MediaTracker(_component);
				tracker.addImage(image,0);
				try
				{
					tracker.waitForID(0);
				}
				catch(Exception _e)
				{
					if (SHOW_EXCEPTIONS)
					{
						Log.err(" COULD NOT LOAD THE IMAGE "+_filename);
						_e.printStackTrace();
					}

				}
				return image;
			}
			catch(MalformedURLException _ee)
			{
				_ee.printStackTrace();
			}
		}
		return null;
	}



	/**
	 * The path is passed to the Toolkit unchanged; in URL mode it is instead resolved against the
	 * applet code base.
	 */
	public static Image getAbsoluteImage(String _filename,Component _component)
	{
		Image image=null;
		if (URLoad)
		{
			return getAbsoluteImage(_filename,aapplet);
		}
		else
		{
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			image = toolkit.getImage(_filename);
			if (image==null)
			{
				Log.err(" THE IMAGE IS NULL : "+_filename);
			}
				if (_component==null)
				{
					Log.err(" the component is null : ");
				}
				MediaTracker tracker = new MediaTracker(_component);
				tracker.addImage(image,0);
				try
				{
					tracker.waitForID(0);
				}
				catch(Exception _e)
				{
					if (SHOW_EXCEPTIONS)
					{
						Log.err(" COULD NOT LOAD THE IMAGE "+_filename);
						_e.printStackTrace();
					}

				}
				return image;			
			}
	}


	/**
	 * Locally the property's directory, or homeDir when unknown, prefixes the name, and the call
	 * blocks until the image is loaded.
	 */
	public static Image getImage(String _imagefile,Component _component,String _property)
	{
		Image image = null;
		if (URLoad)
		{
			return getImage(_imagefile,aapplet,_property);
		}
		else
		{
			String directory = res.getProperty(_property);
			if (directory == null) directory = homeDir;
			if ((!directory.endsWith("/")) || (!directory.endsWith("\\"))) directory=directory+"/";
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			image = toolkit.getImage(directory+_imagefile);
			if (image==null)
			{
				Log.err(" THE IMAGE IS NULL : "+directory+_imagefile);
			}
				if (_component==null)
				{
					Log.err(" the component is null : ");
				}
				MediaTracker tracker = new MediaTracker(_component);
				tracker.addImage(image,0);
				try
				{
					tracker.waitForID(0);
				}
				catch(Exception _e)
				{
					if (SHOW_EXCEPTIONS)
					{
						Log.err(" COULD NOT LOAD THE IMAGE "+directory+_imagefile);
						_e.printStackTrace();
					}

				}
				return image;
			}

		}


	public static Image getImage(String _filename)
	{
		
		// The new Panel is only the observer for MediaTracker; it is never shown.
		return getImage(_filename,new Panel());
	}






	/**
	 * URL mode ignores the component; locally the directory comes from the "homeImages" key,
	 * falling back to homeDir when it is absent.
	 */
	public static Image getImage(String _imagefile,Component _component)
	{
		Image image = null;
		if (URLoad)
		{
			return getImage(_imagefile,aapplet);
		}
		else
		{
			return getImage(_imagefile,_component,"homeImages");
		}
	}





	public static PrintStream getPrintStream(String _filename,String _resource)
	{
		try
		{
			OutputStream outputstream = getOutputStream(_filename,_resource);
			// A null stream from getOutputStream makes the PrintStream constructor throw, and the
			// catch turns that into a null result.
			PrintStream printstream = new PrintStream(outputstream);
			return printstream;
		}
		catch(Exception _e)
		{
			Log.err(" COULD NOT CREATE A PRINTSTREAM FOR THE FILE : "+_filename);
			Log.err(" IN THE RESOURCE: "+_resource);
			_e.printStackTrace();
		}
		return null;
	}



	/**
	 * FileOutputStream creates or truncates the file; null is returned if it cannot be opened.
	 */
	public static OutputStream getOutputStream(File _file)
	{
		FileOutputStream outputstream =null ;
		try
		{
			outputstream = new FileOutputStream(_file);
		}
		catch(IOException _e)
		{
			if (SHOW_EXCEPTIONS)
			{
			Log.err(" COULD NOT GET THE OUTPUT STREAM FOR THE FILE : "+_file);
			_e.printStackTrace();
			}

		}
		return outputstream;
	}

	public static OutputStream getOutputStream (String _filename)
	{

		if (URLoad)
		{
			try
			{
				URL daurl;
				URL curl= aapplet.getCodeBase();
				// The target keeps only the code base protocol and host, with homeDir plus the
				// name as the file part; the code base port and path are not used.
				daurl = new URL(curl.getProtocol(),curl.getHost(),homeDir+_filename);
				DataOutputStream dout = new DataOutputStream(daurl.openConnection().getOutputStream());
				return dout;
			}
			catch(MalformedURLException _e)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" COULD NOT CREATE THE OUTPUT STREAM FOR THE FILE "+_filename);
					Log.err(" A MALFORMED URL EXCEPTION FOR THE FOLLOWING URL :  "+_filename);
					_e.printStackTrace();
				}
			}
			catch(IOException _ioe)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" IO EXCEPTION WAS THROWN.. ");
					_ioe.printStackTrace();
				}
			}
			return null;
		}
		else
		{

			FileOutputStream outputstream =null ;
			try
			{

				// Locally the file under homeDir is created or truncated; a missing maps directory
				// makes this fail and return null.
				File file = new File(homeDir+_filename);
				outputstream = new FileOutputStream(file);
			}
			catch(IOException _e)
			{
				if (SHOW_EXCEPTIONS)
				{
				Log.err(" COULD NOT GET THE OUTPUT STREAM FOR THE FILE : "+_filename);
				_e.printStackTrace();
				}

			}
			return outputstream;
		}
	}


	/**
	 * Same as getOutputStream(String) but without the homeDir prefix; storeApplicationResources
	 * uses it to write back to currentApplicationResources.
	 */
	public static OutputStream getAbsoluteOutputStream (String _filename)
	{

		if (URLoad)
		{
			try
			{
				URL daurl;
				URL curl= aapplet.getCodeBase();
				daurl = new URL(curl.getProtocol(),curl.getHost(),_filename);
				DataOutputStream dout = new DataOutputStream(daurl.openConnection().getOutputStream());
				return dout;
			}
			catch(MalformedURLException _e)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" COULD NOT CREATE THE OUTPUT STREAM FOR THE FILE "+_filename);
					Log.err(" A MALFORMED URL EXCEPTION FOR THE FOLLOWING URL :  "+_filename);
					_e.printStackTrace();
				}
			}
			catch(IOException _ioe)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" IO EXCEPTION WAS THROWN.. ");
					_ioe.printStackTrace();
				}
			}
			return null;
		}
		else
		{

			FileOutputStream outputstream =null ;
			try
			{

				File file = new File(_filename);
				outputstream = new FileOutputStream(file);
			}
			catch(IOException _e)
			{
				if (SHOW_EXCEPTIONS)
				{
				Log.err(" COULD NOT GET THE OUTPUT STREAM FOR THE FILE : "+_filename);
				_e.printStackTrace();
				}

			}
			return outputstream;
		}
	}





	public static OutputStream getOutputStream(String _filename,String _property)
	{


			// The directory is resolved before the mode test, so URL and local writes use the same
			// property, and a null or empty value falls back to homeDir.
			String directory = res.getProperty(_property);
			if (directory == null || directory.length()<=0 )
			{
				Log.err(" THE DIRECTORY THAT WAS SPECIFIED IS NOT VALID");
				Log.err(" Check the property : "+_property+" in the ApplicationResources.prop file ");
				Log.err(" setting the directory to : "+homeDir+" which is the default home directory ");
				directory=homeDir;
			}
			if ((!directory.endsWith("/")) || (!directory.endsWith("\\")))
			{
			directory=directory+"/";
			}

		if (URLoad)
		{
			try
			{
				URL daurl;
				URL curl= aapplet.getCodeBase();

				// this is the desination of the output stream.
				daurl = new URL(curl.getProtocol(),curl.getHost(),directory+_filename);
				DataOutputStream dout = new DataOutputStream(daurl.openConnection().getOutputStream());
				return dout;
			}
			catch(MalformedURLException _e)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" COULD NOT CREATE THE OUTPUT STREAM FOR THE FILE "+_filename);
					Log.err(" A MALFORMED URL EXCEPTION FOR THE FOLLOWING URL :  "+_filename);
					_e.printStackTrace();
				}
			}
			catch(IOException _ioe)
			{
				if (SHOW_EXCEPTIONS)
				{
					Log.err(" IO EXCEPTION WAS THROWN.. ");
					_ioe.printStackTrace();
				}
			}
			return null;
		}
		else
		{

			FileOutputStream outputstream =null ;
			try
			{

				File file = new File(directory+_filename);
				outputstream = new FileOutputStream(file);
			}
			catch(IOException _e)
			{
				if (SHOW_EXCEPTIONS)
				{
				Log.err(" COULD NOT GET THE OUTPUT STREAM FOR THE FILE : "+_filename);
				_e.printStackTrace();
				}

			}
			return outputstream;
		}
	}

	/**
	 * Blocks the calling thread until the image has finished loading or failed; a failure is
	 * logged, not thrown.
	 */
	public static void trackImage(Component _component,Image _image)
	{
		// waits until the image has been loaded
		MediaTracker tracker = new MediaTracker(_component);
		try
		{
			tracker.addImage(_image,0);
			tracker.waitForAll();
			if (!tracker.checkID(0))
			{
				Log.err("Load failure!");
			}
			int status = tracker.statusAll(true);
			if (status!=MediaTracker.COMPLETE)
			{
				return;
			}
			return;
		}
		catch(InterruptedException e)
		{
			if (SHOW_EXCEPTIONS)
			{
				e.printStackTrace();
			}
		}
	}





	public static Properties loadProperties(String _resourcefile)
	{
		if (_resourcefile!= null && _resourcefile.length()>0)
		{
			// The extension is added when missing, so "colors" reads colors.prop under homeDir.
			if (!_resourcefile.endsWith(".prop")) _resourcefile=_resourcefile+".prop";
			Properties properties = new Properties();
			try
			{
				InputStream inputstream = getInputStream(_resourcefile);
				if (inputstream==null) throw new IOException("No input stream for : "+_resourcefile);
				properties.load(inputstream);
				inputstream.close();
			}
			catch(IOException _e )
			{
				if (SHOW_EXCEPTIONS)
				{
				Log.err(" COULD NOT LOAD THE PROPERTIES FILE FOR THE RESOURCE: "+_resourcefile);
				Log.err(" CHECK THE RESOURCES DIRECTORY TO SEE IF THE FILE EXISTS ");
				}
			}
			// On a read failure the empty table is still returned; only a null or empty name gives
			// null.
			return properties;
		}
		return null;
	}



	/**
	 * Unlike the one-argument form, a read failure throws NoPropertiesFoundException instead of
	 * returning an empty table; the resource is a property key naming the directory.
	 */
	public static Properties loadProperties(String _resource,String _propfile) throws NoPropertiesFoundException
	{
		if (_propfile!= null && _propfile.length()>0)
		{
			if (!_propfile.endsWith(".prop")) _propfile=_propfile+".prop";
			Properties properties = new Properties();
			try
			{
				InputStream inputstream = getInputStream(_resource,_propfile);
				if (inputstream==null) throw new IOException("No input stream for : "+_propfile);
				properties.load(inputstream);
				inputstream.close();
				return properties;
			}
			catch(IOException _e )
			{
				if (SHOW_EXCEPTIONS)
				{
				Log.err(" COULD NOT LOAD THE PROPERTIES FILE FOR THE RESOURCE: "+_propfile+" UNDER RESOURCE: "+_resource );
				Log.err(" CHECK THE RESOURCES DIRECTORY TO SEE IF THE FILE EXISTS ");
				}
			}
			throw new NoPropertiesFoundException("No Properties for file : "+_resource+" "+_propfile);
		}
		return null;
	}



	/**
	 * Returns each line without its terminator in file order, or null if the file cannot be opened
	 * or read; a null property means the "homeDir" key.
	 */
	public static Vector loadLines(String _filename,String _property)
	{
		try
		{
			BufferedReader reader =null;
			if (_property!= null)
			{
				reader= ApplicationContext.getFile(_filename,_property);
			}
			else
			{
				reader= ApplicationContext.getFile(_filename);
			}
			if (reader==null) throw new IOException("No reader for : "+_filename);
			Vector lines = new Vector();
			String line = reader.readLine();
			while (line!=null)
			{
				lines.addElement(line);
				line= reader.readLine();
			}
			reader.close();
			return lines;
		}
		catch(IOException _e)
		{
			if (SHOW_EXCEPTIONS)
			{
				Log.err(" COULD NOT LOAD THE LINES FROM THE FILE : "+_filename);
				Log.err(" FROM THE PROPERTY RESOURCE : "+_property);
				Log.err(" MAKE SURE THE FILE IS READABLE ");
				_e.printStackTrace();
			}
			return null;
		}
	}


	public static void saveProperties(String _filename,Properties _properties)
	{
		if (_filename != null && _filename.length()>0)
		{
			// Written under homeDir through getOutputStream, so a local save truncates any
			// existing file of that name.
			if (!_filename.endsWith(".prop")) _filename=_filename+".prop";
			try
			{
				OutputStream outputstream = ApplicationContext.getOutputStream(_filename);
				// A null output stream makes this call throw, which the catch below logs when
				// SHOW_EXCEPTIONS is set.
				_properties.save(outputstream,_filename);
				outputstream.close();
			}
			catch(Exception _e)
			{
				if (SHOW_EXCEPTIONS)
				{
				Log.err(" COULD NOT SAVE THE PROPERTIES TO THE FILE : "+_filename);
				_e.printStackTrace();
				}
			}
		}
	}



	public static void setStatus(String _status)
	{

	}


	public static void setDocument(URL _url,String _title)
	{

	}


	public static void setDocument(URL _url)
	{

	}

	// gets the absolute file object.
	public static File getAbsoluteFileObject(String _path)
	{
		File file = new File(_path);
		return file;
	}


	// stores the application resources unless they are locked
	public static void store()
	{
		if (!LOCKED_RESOURCES)
			storeApplicationResources();
	}


	public static void copyFile(File in,File out) throws Exception
	{
		FileInputStream fis  = new FileInputStream(in);
		FileOutputStream fos = new FileOutputStream(out);

		// Copies in chunks of up to 1024 bytes and writes only the count read each time, so a
		// 2500-byte file goes over as 1024, 1024 and 452 bytes; the target is created or
		// truncated.
		byte[] buf = new byte[1024];

		int i = 0;

		while((i=fis.read(buf)) != -1)
		{
			fos.write(buf,0,i);
			}
		fis.close();
		fos.close();
	}
}
