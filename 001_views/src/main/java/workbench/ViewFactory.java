package workbench;

import gdm.collections.CollectionLoader;
import gdm.collections.CollectionManager;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import util.ApplicationContext;

import views.View;

/**
 * 
 * A class that builds WorkBenches.
 * This is just a bunch of static methods.
 * 
 */
public class ViewFactory {

	/**
	 * Instantiates a workBench Object given the name of the Class, and some inititalization properties
	 * @param className
	 * @param init
	 * @return
	 */
	public static JWorkBench createAndInitializeViewWorkBench( String className, Vector init ) throws Exception {

		className = className.trim();

		Object obj = null;
		try { obj = Class.forName(className).newInstance(); }
		catch (ClassNotFoundException e) {
			JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "Failed to load the class : " + className, "Error", JOptionPane.ERROR_MESSAGE);
			throw new Exception("" + e.toString() );
		} 

		if (obj instanceof View) {

			View view = (View)obj;
			// a unique name oftheview
			view.setName("untitled_" + className + "_" + ViewFactory.getUniqueID());
			// set the properties of the view.
			view.setProperty("init", init);

			// create a workbench for the view, and display that.
			JWorkBench bench = new JWorkBench();

			// set the view in the workbench
			bench.setView(view);
			return bench;
		}
		else if (obj instanceof JComponent) {

			// create the component
			JComponent component = (JComponent) obj;

			// create a workbench for the view, and display that.
			JWorkBench bench = new JWorkBench();

			bench.setLayout( new BoxLayout( bench, BoxLayout.X_AXIS ) );

			// add the component to the workbench
			bench.add(component);

			return bench;

		} else {
			throw new Exception("Class Was instantiated but the object is not a view.");
		}


	}

	/**
	 * Builds an id from the current time.
	 * 
	 * @return
	 */
	public static String getUniqueID() {
		long num = (new Date()).getTime();
		return "_" + num;
	}


	/**
	 * Instantiates a workBench Object given the name of the Class.
	 *
	 * @param className
	 * @return
	 */
	public static JWorkBench createViewWorkBench( String className ) throws Exception {

		className = className.trim();

		Object obj = null;
		try { 
			obj = Class.forName(className).newInstance(); 
			if ( obj instanceof View) {
				View view = (View)obj;
				view.setName("untitled_" + className + "_" + ViewFactory.getUniqueID());

				// create a workbench for the view, and display that.
				JWorkBench bench = new JWorkBench();

				// set the view in the workbench
				bench.setView(view);

				return bench;
			} else if ( obj instanceof JComponent ) {

				// create the component
				JComponent component = (JComponent) obj;

				// create a workbench for the view, and display that.
				JWorkBench bench = new JWorkBench();

				bench.setLayout( new BoxLayout( bench, BoxLayout.X_AXIS ) );

				// add the component to the workbench
				bench.add(component);

				return bench;
			} else {
				throw new Exception("Class Was instantiated but the object is not a view.");
			}
		}
		catch (ClassNotFoundException e) {
			JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "Failed to load the class : " + className, "Error", JOptionPane.ERROR_MESSAGE);
			throw new Exception("" + e.toString() );
		} 



	}

	/**
	 * 
	 * 
	 * @param classNameView
	 * @param classNameTool
	 * @param collectionClassNames - expecting a vector of classNames of CollectionLoaders...
	 * @param workbenchID
	 * @param init
	 * @return
	 */
	public static JWorkBench createViewAndInitializeWorkBench( 
			String classNameView
			, String classNameTool
			, Vector collectionClassNames
			, String workbenchID
			, Vector init ) throws Exception {

		util.Log.out(" loading the class : " + classNameView );
		util.Log.out(" loading the class : " + classNameTool );
		util.Log.out(" _collections.size (  ) " + (collectionClassNames == null ? 0 : collectionClassNames.size()) );
		util.Log.out(" _collections.toString(  ) " + collectionClassNames );
		util.Log.out(" _init : " + init.toString() );
		classNameView = classNameView.trim();
		// a view Object must be specified
		if ( classNameView == null ) {
			throw new Exception(" No View Object specified for loading ");
		}

		if (classNameTool != null) {
			classNameTool = classNameTool.trim();
		}


		Object objView = null;
		try { 
			objView = Class.forName(classNameView).newInstance();
		} catch (ClassNotFoundException e) {
			JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "Failed to load the view : " + classNameView, "Error", JOptionPane.ERROR_MESSAGE);
		}


		Object objTool = null;
		if ( classNameTool != null ) {
			try { 
				objTool = Class.forName(classNameTool).newInstance();
			} catch (ClassNotFoundException e) {
				JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "Failed to load the class : " + classNameTool, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}

		// a collection Manager is needed
		CollectionManager collectionManager = new CollectionManager();


		if ( objView != null && objView instanceof View ) {

			if ( collectionClassNames != null ) {


				Vector collections = new Vector();
				String assign = null;
				Enumeration e = collectionClassNames.elements();
				while (e.hasMoreElements()) {
					try { // try in case we don't have a collectioObject to use to fill the manager... then continue without...
						Object tmp = e.nextElement();
						if ( ( tmp != null ) && (tmp instanceof String) ) {

							String className = (String) tmp;
							assign = className;

							Object obj = null;
							try { 
								obj = Class.forName(className).newInstance();
							} catch (ClassNotFoundException ee) {
								JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "Failed to load the Collection Loader : " + className, "Error", JOptionPane.ERROR_MESSAGE);
							}

							if ( ( obj != null ) && ( obj instanceof CollectionLoader ) ) {
								collections.addElement(obj);
							}
						}

					} catch (Exception ee) {
						util.Log.warning(" There were collection object indicated in the View file, but they could not be loaded ");
						ee.printStackTrace();
						util.Log.out(" COULD NOT LOAD THE FOLLOWING CLASS : " + assign);
					}
				}
				if (collections != null && collections.size() > 0 ) {
					collectionManager.setCollectionLoaders( collections );
				}


			}



			// this view has requested some Tools to working with it in its workbench
			if ( objTool != null && objTool instanceof JComponent ) {

				// get the View
				View view = (View)objView;

				// set the view's properties
				view.setProperty("init", init);

				// a unique name for the view
				view.setName("untitled_" + view.getClass().getName() + "_" + ViewFactory.getUniqueID());

				// get the JComponent, which is the tool
				JComponent toolComponent = (JComponent) objTool;

				// a view WorkBench
				JWorkBench bench = new JWorkBench(toolComponent, collectionManager);

				// ask component to load resaources from the worbench
				if ( toolComponent != null && toolComponent instanceof JWorkBenchTools) {
					((JWorkBenchTools)toolComponent).loadResources(workbenchID);
				}

				// set the view in the workbench
				bench.setView(view);

				return bench;

			}
			else {

				// this view has no Tools for it to work in its workbench

				// get the View
				View view = (View)objView;

				// set the view's properties
				view.setProperty("init", init);

				// a unique name for the view
				view.setName("untitled_" + view.getClass().getName() + "_" + ViewFactory.getUniqueID());

				// a view WorkBench
				JWorkBench bench = new JWorkBench(collectionManager);

				// set the view in the workbench
				bench.setView(view);

				return bench;

			}



		} else {
			throw new Exception("Class was instantiated but not casted... this means it is of unknown type");
		}


	}

	/**
	 * Builds a workbench for a view, an optional tool and the given CollectionLoaders.
	 * 
	 * @param classNameView
	 * @param classNameTool
	 * @param collectionClassNames - expecting a vector of classNames of CollectionLoaders, optionally with a key in parentheses
	 * @param workbenchID
	 * @return
	 */
	public static JWorkBench createViewWorkBench( String classNameView
			, String classNameTool
			, Vector collectionClassNames
			, String workbenchID ) throws Exception {

		classNameView = classNameView.trim();
		// a view Object must be specified
		if ( classNameView == null ) {
			throw new Exception(" No View Object specified for loading ");
		}

		if (classNameTool != null) {
			classNameTool = classNameTool.trim();
		}


		Object objView = null;
		try { 
			objView = Class.forName(classNameView).newInstance();
		} catch (ClassNotFoundException e) {
			JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "Failed to load the view : " + classNameView, "Error", JOptionPane.ERROR_MESSAGE);
		}


		Object objTool = null;
		if ( classNameTool != null ) {
			try { 
				objTool = Class.forName(classNameTool).newInstance();
			} catch (ClassNotFoundException e) {
				JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "Failed to load the tool : " + classNameTool, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}

		// a collection Manager is needed
		CollectionManager collectionManager = new CollectionManager();

		if ( objView != null && ( objView instanceof View ) ) {

			if ( collectionClassNames != null ) {

				Vector collections = new Vector();
				String assign = null;
				Enumeration e = collectionClassNames.elements();
				while (e.hasMoreElements()) {
					try { // try in case we don't have a collectioObject to use to fill the manager... then continue without...
						Object tmp = e.nextElement();
						if ( ( tmp != null ) && (tmp instanceof String) ) {

							String classname = (String) tmp;

							// contains the params
							String className = parseClass(classname);
							assign = className;
							String params = parseParams(classname);


							Object obj = null;
							try { 
								obj = Class.forName(className).newInstance();
							} catch (ClassNotFoundException ee) {
								JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "Failed to load the collection loader : " + className, "Error", JOptionPane.ERROR_MESSAGE);
							}

							if ( ( obj != null ) && ( obj instanceof CollectionLoader ) ) {
								// get the parameter to assign to the collectionLoader
								if (params != null ) { // a params was indicated
									((CollectionLoader)obj).setCollectionKey(params);
								}

								collections.addElement(obj);
							}
						}

					} catch (Exception ee) {
						util.Log.warning(" There were collection object indicatedin the View file, but they could not be loaded ");
						ee.printStackTrace();
						util.Log.out(" COULD NOT LOAD THE FOLLOWING CLASS : " + assign);
					}
				}
				if (collections != null && collections.size() > 0 ) {
					collectionManager.setCollectionLoaders( collections );
				}


			}

			// this view has requested some Tools to working with it in its workbench
			if ( objTool != null && objTool instanceof JComponent ) {

				// get the View
				View view = (View)objView;

				// a unique name for the view
				view.setName("untitled_" + view.getClass().getName() + "_" + ViewFactory.getUniqueID());

				// get the JComponent, which is the tool
				JComponent toolComponent = (JComponent) objTool;

				// a view WorkBench, 
				JWorkBench bench = new JWorkBench(toolComponent, collectionManager);

				// ask component to load resources from the worbench
				if ( toolComponent != null && toolComponent instanceof JWorkBenchTools) {
					((JWorkBenchTools)toolComponent).loadResources(workbenchID);
				}

				// set the view in the workbench
				bench.setView(view);

				return bench;

			}
			else {

				// this view has no Tools for it to work in its workbench

				// get the View
				View view = (View)objView;

				// a unique name for the view
				view.setName("untitled_" + view.getClass().getName() + "_" + ViewFactory.getUniqueID());

				// a view WorkBench
				JWorkBench bench = new JWorkBench(collectionManager);

				// set the view in the workbench
				bench.setView(view);

				return bench;

			}



		} else {

			util.Log.err( "  class : " + classNameView );
			util.Log.err( "  class : " + classNameTool );
			util.Log.err( " _collections.size (  ) " + (collectionClassNames == null ? 0 : collectionClassNames.size()) );
			util.Log.err( " _collections.toString(  ) " + collectionClassNames );

			throw new Exception("Class was instantiated but not casted... this means it is of unknown type");
		}


	}




	/**
	 * Should be used like so...
	 * 
	 * parseClass("bob(3)") returns "bob"
	 * parseClass("bob") returns "bob"
	 * 
	 * @param cl
	 * @return
	 */
	private static String parseClass( String cl ) {

		if ( cl != null ) {
			cl = cl.trim();
		}

		if ( cl.indexOf("(") > 0 ) {
			return cl.substring( 0, cl.indexOf("("));
		}
		return cl;
	}

	/**
	 * Should be used like so...
	 * 
	 * parseParams("bob(3)") returns "3"
	 * parseParams("bob") returns null
	 * 
	 * @param cl
	 * @return
	 */
	private static String parseParams( String cl ) {
		if ( cl != null ) {
			cl = cl.trim();
		}
		if ( cl.indexOf("(") > 0 && cl.lastIndexOf(")") > 0  ) {
			return cl.substring( cl.indexOf("(") + 1 , cl.indexOf(")") );
		}
		return null;
	}

	/**
	 * 
	 * 
	 * @param className
	 * @param init
	 * @return
	 */
	public static JInternalFrame createAndInitializeViewInternalFrame( String className, Vector init ) throws Exception {

		JWorkBench bench = ViewFactory.createAndInitializeViewWorkBench( className, init);

		JWorkBenchFrame panel = new JWorkBenchFrame( className );
		panel.setWorkBench( bench );

		return panel;

	}

	/**
	 * 
	 * 
	 * @param className
	 * @return
	 */
	public static JInternalFrame createViewInternalFrame( String className ) throws Exception {

		JWorkBench bench = ViewFactory.createViewWorkBench(className);

		JWorkBenchFrame panel = new JWorkBenchFrame( className );
		panel.setWorkBench( bench );

		return panel;

	}

	/**
	 * 
	 * 
	 * @param viewClassName
	 * @param toolClassName
	 * @return
	 */
	public static JInternalFrame createViewInternalFrame( String viewClassName, String toolClassName ) throws Exception {

		JWorkBench bench = ViewFactory.createViewWorkBench(viewClassName, toolClassName, null, null);

		// determine a name for the internal frame
		String name = viewClassName + " && " + toolClassName;

		JWorkBenchFrame panel = new JWorkBenchFrame( name );
		panel.setWorkBench( bench );

		return panel;

	}

	/**
	 * 
	 * 
	 * @param viewClassName
	 * @param toolClassName
	 * @param collections
	 * @return
	 */
	public static JInternalFrame createViewInternalFrame( String viewClassName, String toolClassName, Vector collections ) throws Exception {

		JWorkBench bench = ViewFactory.createViewWorkBench(viewClassName, toolClassName, collections, null);

		// determine a name for the internal frame
		String name = viewClassName + " && " + toolClassName;

		JWorkBenchFrame panel = new JWorkBenchFrame( name );
		panel.setWorkBench( bench );

		return panel;

	}

	/**
	 * 
	 * @param viewClassName
	 * @param toolClassName
	 * @param collections
	 * @param init
	 * @return
	 * @throws Exception
	 */
	public static JInternalFrame createViewAndInitializeInternalFrame( String viewClassName, String toolClassName, Vector collections, Vector init ) throws Exception {

		JWorkBench bench = ViewFactory.createViewAndInitializeWorkBench( viewClassName, toolClassName, collections, null, init );

		// determine a name for the internal frame
		String name = viewClassName + " && " + toolClassName;

		JWorkBenchFrame panel = new JWorkBenchFrame( name );
		panel.setWorkBench( bench );

		return panel;

	}

	/**
	 * Please make this the only method to create InternalFrames from
	 * 
	 * @param viewClassName
	 * @param toolClassName
	 * @param collections
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public static JInternalFrame createViewInternalFrame( String viewClassName, String toolClassName, Vector collections, String id ) throws Exception {

		JWorkBench bench = ViewFactory.createViewWorkBench( viewClassName, toolClassName, collections, id );

		bench.setID(id);
		// determine a name for the internal frame
		String name = viewClassName + " && " + toolClassName;

		JWorkBenchFrame panel = new JWorkBenchFrame( name );
		panel.setWorkBench( bench );

		return panel;

	}

	public static JPanel createViewJContainer( String viewClassName, String toolClassName, Vector collections, String id ) throws Exception {

		JWorkBench bench = ViewFactory.createViewWorkBench( viewClassName, toolClassName, collections, id );

		bench.setID(id);

		JWorkBenchPanel panel = new JWorkBenchPanel( );
		panel.setWorkBench( bench );

		return panel;

	}

	public static JWorkBenchPanel createViewJContainer( String viewClassName, String toolClassName, Vector collections, String id, boolean showFocusBar ) throws Exception {

		JWorkBench bench = ViewFactory.createViewWorkBench( viewClassName, toolClassName, collections, id );

		bench.setID(id);

		JWorkBenchPanel panel = new JWorkBenchPanel( );

		if ( showFocusBar ) {
			panel.setWorkBench( bench );
		}
		else {
			panel.setWorkBenchNoTools( bench );
		}

		return panel;

	}

}
