package imap;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class TreeConnectableContainer implements TreeConnectableNode{
	private Vector rootNodes = new Vector();
	private String name      = "untitled";
	private Object target    = null;
	
	public TreeConnectableContainer(Object t, String n){ target = t; name = n;}
	
	public TreeConnectableContainer( String n ){ name = n; }

	public void setTarget(Object t){ target = t; }
	
	public Object getTargetObject(){ return target; }
	
	public String getName(){return name;}
	
	public void addNode(TreeConnectableNode t){ rootNodes.addElement(t); };
	
	public void remove(TreeConnectableNode t){ rootNodes.remove(t);}
	
	public void remove(String connectableName){ 
		TreeConnectableNode child = getChild(connectableName);
		if(child != null){
			remove(child); 
		}
	}
	
	public TreeConnectableNode getChild(String name){
		for(Enumeration e = rootNodes.elements();e.hasMoreElements();){
			TreeConnectableNode node = (TreeConnectableNode) e.nextElement();
			if(node.getName() != null && node.getName().equals(name)){
				return node;
			}	
		}
		
		return null;
	}
	
	/**
	 * Resolves a dot-delimited target path: the first part names a
	 * child node and the rest of the path is passed on to that node.
	 */
	public Object getConnectableObject(String target) throws Exception{
		int dotCount = (new StringTokenizer(target,".")).countTokens();
		int dotIndex = target.indexOf(".");
		
		String nodeName = target;
		if(dotIndex > 0){  
			nodeName = target.substring(0,dotIndex);
		}
		
		if(dotCount > 1){
			String query     = "";
			
			//if there is more to the property path then 
			//delegate the query to the next property.
			//otherwise try to obtain the property itself.
			//let the next Property understand just that
			//portion relative to it.
			query   = target.substring(dotIndex+1);
		
			int size = rootNodes.size();
			for(int currentposition = 0; currentposition < size; currentposition++){
				TreeConnectableNode node = (TreeConnectableNode)rootNodes.elementAt(currentposition);
				if(node.getName().equalsIgnoreCase(nodeName)){
					if( node instanceof TreeConnectableContainer){
						TreeConnectableContainer container = (TreeConnectableContainer) node;
						return container.getConnectableObject(query);
					}else{
						throw new Exception(" THE TARET WAS FOUND BUT IT IS NOT A CONTAINER NODE AND THEREFORE CAN NOT CONTAIN THE TARGET : "+query);
					}
				}
			}
			return null;
		}else{ 
			if(getName().equals(nodeName)){
				return getTargetObject();
			}else{
				int size = rootNodes.size();
				for(int currentposition = 0; currentposition < size; currentposition++){
					TreeConnectableNode node = (TreeConnectableNode)rootNodes.elementAt(currentposition);
					if(node.getName().equalsIgnoreCase(nodeName)){
						return node.getTargetObject();
					}
				}
			}

			throw new Exception(" No target Object found with name : " + nodeName);
		}

	}
	
	public Vector getAllNodes(){ return rootNodes; }
	


	
	
}
