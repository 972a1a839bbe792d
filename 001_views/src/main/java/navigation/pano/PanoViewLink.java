/*
 * A link adapter named "pano" that resizes the PanoView registered as "PanoView". setConnectable
 * must run first to find that view. parseView maps "maximize" and "minimize" to action codes, and
 * connect calls the matching method; it does nothing while no view was found.
 */
package navigation.pano;

import imap.ConnectableObjects;
import imap.LinkAdapter;

	public class PanoViewLink extends LinkAdapter{
			
	
		public static int MAXIMIZE=0,MINIMIZE=1;
		
		private PanoView pano=null;
		
		public PanoViewLink(){
			super("pano");
			setTarget("PanoView");
		}
	
		
			public void setConnectable(ConnectableObjects objects){
				
				Object obj=objects.getConnectableObjects("PanoView");
				if (obj!=null && obj instanceof PanoView){
					pano=(PanoView)obj;	
				}
			}
		
		
		
			public void parseView(String action,String arguments){

				

				if (action!=null){
					if (action.equals("maximize")) setAction(MAXIMIZE);
					// Any other action leaves the current action unchanged.
					if (action.equals("minimize")) setAction(MINIMIZE);
				}
				
				setArguments(arguments);
								
				
			}
			
			
		
			
			
			public void connect(String base){
				
				if (pano==null) return;
				
				if (getAction()==MAXIMIZE){
					pano.maximize();
				}else if (getAction()==MINIMIZE){
					pano.minimize();
				}
			}
			
			
	}
