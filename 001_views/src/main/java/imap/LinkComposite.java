/*
 * Groups several links and passes setConnectable, connect, parseURL and notifyListeners on to each
 * member in insertion order. Target and action strings are the members' values joined by commas.
 */
package imap;

import java.util.StringTokenizer;
import java.util.Vector;

public class LinkComposite extends Link{
	private Vector links = new Vector();
	
	public LinkComposite(){
	}
	
	public void addLink(Link l){
		links.addElement(l);
	}
	
	public void setConnectable(ConnectableObjects source){
		for(int i = 0; i < links.size(); i++){
			Link l = (Link) links.elementAt(i);
			
			l.setConnectable(source);
		}
		
	}
	
	public void connect(String frame){	
		int s = links.size();
		for(int i = 0; i < s; i++){
			Link l = (Link) links.elementAt(i);
			l.connect(frame);
		}
		
	}
	
	/**
	 * Tokens go to the existing links in order. Links beyond the token count keep their old state,
	 * and extra tokens are ignored. For example, "a.b(),c.d()" with three links parses only the
	 * first two.
	 */
	public void parseURL(String list){
		StringTokenizer st = new StringTokenizer(list, ",");
		int s = links.size();
		for(int i = 0; i < s; i++){
			Link l = (Link) links.elementAt(i);
			if(st.hasMoreTokens()){
				l.parseURL(st.nextToken().toString());
			}	
		}
			
	}
	
	public double getStatus(){
		double status = 0;
		
		return status;
	}
	
	public String getTarget(){
		String target = "";
		int s = links.size();
		for(int i = 0; i < s; i++){
			Link l = (Link)links.elementAt(i);
			target += l.getTarget() + ",";
		}
		
		// Removes only the trailing separator: targets "x" and "y" build "x,y," and become "x,y".
		// With no links the string stays empty.
		if(target.endsWith(","))
			target = target.substring(0, target.lastIndexOf(","));
		
		return target;
	}
	
	public String getActionString(){
		String action = "";
		int s = links.size();
		for(int i = 0; i < s; i++){
			Link l = (Link)links.elementAt(i);
			action += l.getActionString() +  ",";
		}
		
		if(action.endsWith(","))
			action = action.substring(0, action.lastIndexOf(","));
		
		return action;
	}
	
	/**
	 * Classes utilizing links implements code which returns
	 * something to the each link listener, in this case each 
	 * linkComposite object should notify all of its objects
	 * of any event.
	 */
	public void notifyListeners(){
		String ev = "";
		int s = links.size();
		for(int i = 0; i < s; i++){
			Link l = (Link) links.elementAt(i);
			l.notifyListeners();
		}
	}


}
