package views;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectCollectionPool;
import pdm.usr.ProjectDB;

import util.ApplicationContext;

/**
 * This class is used to load the view objects
 */
public final class ViewFactory {

	/**
     * this is a package private class that is used to signal that views loaded by this factory can not be saved
     */
    static class NoSaveForYouException extends Exception {
        private final ViewFactory factory;
        NoSaveForYouException(ViewFactory factory, String message) {
            super(message);
            this.factory = factory;
        }

    };

    static Properties viewsProperties =  new Properties();
	
	static {
		try {
			InputStream s = ApplicationContext.getInputStream("resources","Views.prop");
			try {
				viewsProperties.load(s);
			} finally {
				s.close();
			}
		} catch (IOException e) {
			util.Log.err(" COULD NOT LOAD THE VIEWS PROPERTY FILE ");
			e.printStackTrace();
		}	
	}

	/**
	 * Reads the jaxb class name from the given view database file and logs it. No view is loaded, so this
	 * always returns null
	 */
	public static View loadViewFromFile(String path) {
		BufferedReader reader = ApplicationContext.getReader(path,"usr.viewdb");
		if(reader != null) {
			try {
				//get the class to load it
				String jaxbline = getJaxbClass(reader);
				util.Log.out(" jaxbline : " + jaxbline );
			} finally {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static String getJaxbClass(BufferedReader reader) {
		String line = null;
		try {
			line = "";
			String classname = "";
			while (line != null) {
				if (line.startsWith("<? jaxb")) {
					classname = line.substring(line.indexOf("=") + 1, line.lastIndexOf("?"));
				}
				line = reader.readLine();
			}
			if (classname != null) {
				classname = classname.trim();
			}
			return classname;
		}
		catch (IOException io) {
			io.printStackTrace();
		}
		return null;
	}


	public static  View loadViewFromScript(String name) {
		View view = null;
		String params[] = null;
		String script = name;
		//check to see if the script also has parameters associated with this
		if (script.indexOf("(") >= 0) {
			params = parseParams(script.substring(script.indexOf("(") + 1, script.lastIndexOf(")")));
			script = script.substring(0, script.indexOf("("));
		}
		try {
			Object object = Class.forName(script).newInstance();
			if (object instanceof View) {
				view = (View) object;
				view.initialize(params);
			} else {
				throw new Exception("THE OBJECT THAT WAS LOADED WAS NOT A VIEW. : " + script);
			}
		}
		catch(Exception exception ) {
		    exception.printStackTrace();
			util.Log.err(" COULD NOT LOAD THE CLASS : " + script);
		}
		return view;
	}

	/**
	 * Parses the parameter string. The param string has to be a comma separated list of parameters. This
	 * method assumes that there are no parameters that have this "," within them
	 */
    public static String []  parseParams(String params) {
      StringTokenizer tokenizer = new StringTokenizer(params,",");
      String array[] = new String[tokenizer.countTokens()];
      int index = 0;
      while(tokenizer.hasMoreTokens()) {
          String token = tokenizer.nextToken();
          array[index++] = token.trim();
      }
       return array;
    }


	/**
	 * This is the method that has to be called to load views.  Views are looked up in the current project
	 * database first and otherwise instantiated from the classes listed in Views.prop
	 * @param name The name of the view
	 */
	public synchronized static  View loadView(String name) {
		//look for a model in the current project
		try {
			ProjectDB db = PDMApplicationContext.getCurrentUserProjectDB();
			View view = db.loadView(null,name);
			if (view != null) {
				return view;
			}
		}
		catch (Exception exception) {
			util.Log.err(" COULD NOT LOAD THE VIEW " + name + " FROM THE PROJECT DATABASE ");
		}
		String classname = viewsProperties.getProperty(name);
		if(classname != null) {
			try {
				//instantiate the view object
				View viewObject = (View)Class.forName(classname).newInstance();
				return viewObject;
			}
			catch(Exception exception) {
				util.Log.err("A VIEW OBJECT WAS NOT FOUND FOR THE KEY : " + name);
				util.Log.err("CHECK THE Views.prop FILE IN THE RESOURCES DIRECTORY");
				exception.printStackTrace();
			}
		} else {
			try {
				//instantiate the view object
				util.Log.out("--- LOADING THE CACHED VIEW OBJECT " + classname);
				View viewObject = (View)Class.forName(classname).newInstance();
				return viewObject;
			}
			catch(Exception exception) {
				util.Log.err("A VIEW OBJECT WAS NOT FOUND FOR THE KEY : " + name);
				util.Log.err("CHECK THE Views.prop FILE IN THE RESOURCES DIRECTORY");
				exception.printStackTrace();
			}
		}
		util.Log.err("VIEWFACTORY COULD NOT CREATE A VIEW OBJECT FROM THE KEY : " + name);
		return null;
	}

	public static void save(View view) throws NoSaveForYouException {
        String xjs = (String) view.getProperty("xjs");
        //instantiate this xjsobject and stick it over here with the name jaxbObject
        if( xjs != null) {
            try {
                Object jaxbroot = Class.forName(xjs).newInstance();
                view.setProperty("jaxbObject",jaxbroot);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new NoSaveForYouException(null, "COULD NOT CREATE THE JAXB OBJECT : " + xjs);
            }
        }
    }

	/**
	 * Loads a view of the form name(param). The name is looked up in the available views of the current
	 * project database and the collection objects for the param are set on the view as "param"
	 */
	public static View loadViewFromString(String script) {
		View view = null;
		ProjectDB db = PDMApplicationContext.getCurrentUserProjectDB();
		Properties availableViews = db.getAvailableViews();
		String name = script.substring(0, script.indexOf("("));
		String param = script.substring(script.indexOf("(") + 1, script.indexOf(")"));
		if (name != null) {
			name = name.trim();
		}
		if (param != null) {
			param = param.trim();
		}
		if (availableViews != null) {
			String classname = (String) availableViews.get(name);
			if (classname != null) {
				try {
					Object object = Class.forName(classname.trim()).newInstance();
					if (object != null && object instanceof View) {
						view = (View) object;
						if (param != null) {
							ProjectCollectionPool pool = db.getProjectCollectionPool();
							if (pool != null) {
								Hashtable collectionObjects = pool.getCollectionObjects(param);
								if (collectionObjects != null) {
									view.setProperty("param", collectionObjects);
								}
							} else {
								util.Log.warning(" No collection pool found for the usr :  ");
							}
						} else {
							util.Log.warning(" No parameters for the view : " + classname);
						}
					} else {
						util.Log.err(" the view is null or it is not a View instance ");
					}
				}
				catch (Exception exception) {
					exception.printStackTrace();
					util.Log.err(" COULD NOT INSTANTIATE THE VIEW : " + classname);
				}
			} else {
				util.Log.err(" CLASSNAME IS NULL ");
			}
		} else {
			util.Log.err(" there are currently no views available ");
		}
		return view;
	}

}
