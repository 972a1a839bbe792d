package views;

import gdm.state.InfoBus;

import imap.ConnectableObjects;
import imap.LinkAdapter;
import imap.LinkFactory;

import java.lang.reflect.Method;

import util.ApplicationContext;
import util.Sys;

/**
 * ObjectLink is used to describe hypertextual links between connectable objects.
 * The string is parsed into a target object and an action; the action is then 
 * looked up on the target and invoked by reflection. 
 */
public class ObjectLink extends LinkAdapter {
	
	private Object object = null;
	private String linkString = "";
	private View view = null; 
	private String m_protocol = "link:";
	private String text = "";
	private String action = null;
	private String target = ""; 
	
		public ObjectLink() {
		}
		
		/**
		 * Construct a link out of the Browser's href,
		 */
		public ObjectLink(String href)  {
			parseURL(href);
		}
		
		/**
		 * Parses the href into target, action and arguments.
		 */
		public void parseURL(String href) {
			String m_protocol = getProtocol();
			if ((m_protocol == null) || (m_protocol.length() <= 0) )  {
				m_protocol = "link:";
			}
			String argString = "";
			linkString = href;
			
			int indexOfParanthesis = href.indexOf("(");
			if (indexOfParanthesis <= 0 ) { // no parenthesis, then if no action then we treat it as a bookmark.
				// for example a string ending in .bookmark or .xml
				if ((linkString.indexOf(".bookmark") > 0) || (linkString.endsWith(".xml"))) {
					buildBookmarkProperties(linkString); 
				}
				return;
			}
			
			String tempHref = href.substring(0, indexOfParanthesis);
			
			// find out the target ..... 
			int indexofLastPeriod = tempHref.lastIndexOf(".");
			int leftParensis = href.indexOf("(");
			String actionName = null;
			String targetName = null;
			if (indexofLastPeriod < 0) {
				targetName = "";
			} else if (href.indexOf("://") > 0) {
				targetName = href.substring(7, indexofLastPeriod);
			} else {
				targetName = href.substring(0, indexofLastPeriod);
			}
			actionName = href.substring(indexofLastPeriod+1, leftParensis); // skip the .
			argString = href.substring(leftParensis, href.lastIndexOf(")")+1);
			if ((actionName != null) && (!actionName.equals(""))) {
				parseView(actionName.trim(), argString);
			}
			setAction(actionName);
		
			if ((targetName != null) && (!targetName.equals(""))) {
				target = targetName.trim();
			}
		
		}
	
		/**
		 * In this case, the URL is referred without link name, and the 
		 * link is treated as a bookmark: the root gets its view set to the url.  
		 */
		private void buildBookmarkProperties(String url) {
			target = "root";
			setTarget(target);
			setAction("setView");
			setArguments("(view="+url.substring(url.indexOf("://") > 0 ? url.indexOf("://")+3 : 0)+")"); // view = url....
		}	


		public void setAction(String action) {
			this.action = action;
		}
		public void parseView(String actionName, String argString) {
			String argStr = argString;
			// get the stuff inside the parens, with quotes, etc....
			int rightParensis2 = argStr.indexOf(")");
			int leftParensis2 = argStr.indexOf("(");
			
			String argumentString =  argStr.substring(leftParensis2+1, rightParensis2);
			int indexOfQuote = argumentString.indexOf("\"");
			if (indexOfQuote >= 0) {
				String onlyString = argumentString.substring(argumentString.indexOf("\""), argumentString.lastIndexOf("\""));
				text = onlyString;
			}
			setArguments(argumentString);
		}
		/**
		 * Sets the object the action will be invoked on.
		 */
		public void setConnectable(Object obj) {
			object = obj;
		}
		
		/**
		 * Takes a connectable set of objects, and uses the target (based on the 
		 * href) to pick the object the href addresses.
		 */
		public void setConnectable(ConnectableObjects objects ) {
			if (objects == null) return;
			if ((target != null) && (!target.equals("")) ) {
				object = objects.getConnectableObjects(target); 
			}
		}
		
		/**
		 * Invokes the action of this link on the target object, looking the target 
		 * up first if it is not yet known.
		 */
		public void connect(String href) {
			if (object == null) {
					setConnectable(LinkFactory.getConnectableObjects()); // try to get from objects.
			}
			if (object == null) {
				// couldn't find the target/connectable object .............
				if (ApplicationContext.showBrokenLinkMessages()) {
					Sys.displayBrokenLinkMessage("Could not find target: "+target);
				} else {
					util.Log.err("views.ObjectBrowser::connect ()  Connectable object : target--> "+target+" was not found ");
				}
				return;
			}
			notifyOfLinkEvent();
			
			String argsInString = "";
			String arguments = this.getArguments();
			if ((arguments == null) || (arguments.length() <= 0)) {
				arguments = null;
			} else {
				int indexOf1 = arguments.indexOf(")");
				int indexOf1a = arguments.indexOf(")", indexOf1+1);
				int indexOf2 = arguments.indexOf("(");
				int indexOf2b = arguments.indexOf("(", indexOf2+1);
				if ((indexOf1a < 0) && (indexOf1 > 0)) {
					argsInString = arguments.substring(indexOf2+1, indexOf1);
				} else if ((indexOf1 > 0) && (indexOf2 > 0)) {
					argsInString = arguments.substring(indexOf2+1, indexOf2b);
					String typeAndValue = arguments.substring(indexOf2b+1, indexOf1);
				} else {
					argsInString = arguments;
				}
				
			}
			Object[] parameters = getParams(argsInString);
			if (parameters != null && parameters.length == 0) {
			}
			Method m = findMethod(parameters);
			if (m != null) {
				// go ahead and invoke ... if it's not null .... 
				try {
					m.invoke(object, parameters);
				} catch( Exception e) {
					e.printStackTrace();
					util.Log.err(" Failed to invoke the method on object : "+target+" with the action : "+action);
				}
			} else {
					util.Log.err(" Failed to find the method : "+target+"."+action);
					
			} 
		}

		/**
		 * Finds the public method of the target object named like the action.
		 */
		private Method findMethod(Object[] params) {
			Method[] m = object.getClass().getMethods();
			methods:
			for (int i = 0; i < m.length; i++) {
				Method method = m[i];
				String methodName = method.getName();
				if (methodName.equals(action.trim())) {
					if ((params != null ) && (params.length > 0 )) {
						Class paramsType[] = method.getParameterTypes();
						if (paramsType != null && (paramsType.length == params.length)) {
							int max = params.length;
							for (int qq=0;qq<max;qq++) {
								Class p = params[qq].getClass();
								Class p2 = paramsType[qq];
								if (!p2.isAssignableFrom(p)) continue methods;
							}
						} else {
							continue; // params dont match
						}
					} else if ((params == null) && (method.getParameterTypes() == null)) {
						
					} else if ((params == null) && (method.getParameterTypes().length == 0)) {
					
					} else if ((params.length == 0) && (method.getParameterTypes().length == 0)) {
					
					}
					// without parameters the name alone decides
					return method;
				}
			}
			return null;
		}

		/**
		 * Turns the argument string into the parameter objects for the action.
		 */
		private Object[] getParams(String argsInString) {
			if ((argsInString == null) || (argsInString.length() <= 0) ) return null;
			argsInString = argsInString.trim();
			String[] params = null;
			if (argsInString.indexOf(",") > 0) {
				params = argsInString.split(",");
				Object[] objects = new Object[params.length];
				for (int i=0;i<params.length;i++) {
					String param = params[i].trim();
					
					if (params[i] != null && params[i].indexOf("=") > 0) {
						String[] keyVal = param.split("=");
						if (keyVal.length == 2 ) {
							if (keyVal[0].equalsIgnoreCase("view")) {
								objects[i] = ViewFactory.loadView(keyVal[1].trim());
							}  else if (ProtoLingua.isKeyWord(keyVal[0])) {
								objects[i] = ProtoLingua.marshal(keyVal[0], keyVal[1]);
							}
						}
					} else if ((param != null) && ProtoLingua.isKeyWord(param)) {
						// for each "keyword", we marshal the armableObject.
						objects[i] = ProtoLingua.marshal(param); 
					} else {
						objects[i] = param;
					}
				}
				return objects;
			} else {// a single
				argsInString = argsInString.trim();
				Object[] objects = new Object[1];
				if (argsInString.indexOf("=") > 0) {
					String[] keyVal = argsInString.split("=");
					if ((keyVal==null) ||  (keyVal.length != 2 )) {
						return null;// fail
					}
					if (keyVal[0].trim().equalsIgnoreCase("view")) {
						objects[0] = ViewFactory.loadView(keyVal[1].trim());
					}  else if (ProtoLingua.isKeyWord(keyVal[0])) {
						objects[0] = ProtoLingua.marshal(keyVal[0], keyVal[1]);
					} else {
						objects[0] = argsInString;
					}
				} else if ((ProtoLingua.isKeyWord(argsInString))) {
					// for each "keyword", we marshal the armableObject.
					objects[0] = ProtoLingua.marshal(argsInString); 
				} else {
					objects[0] = argsInString;
				}
				return objects;
			}
		}

		public String toString() {
			return linkString;
		}
		
		private void notifyOfLinkEvent()
		{
			InfoBus.updateMonitorObjects(this);
		}
		
		
	
}
