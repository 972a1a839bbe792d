/*
 * Drives a JMF Processor from construction to the Prefetched state and tracks its lifecycle
 * through controller events. buildPlayer registers this object as listener, configures and
 * prefetches the processor, polling waitForState between steps. The synchronized controllerUpdate
 * records realized, started and ready flags, hands the visual component to a VisualPanel, reports
 * a frame count to an optional FrameIndexListener, rewinds at end of media and drops the processor
 * on an error.
 */
package cinema.viewer;

import java.awt.Component;

import javax.media.Clock;
import javax.media.Controller;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.MediaTimeSetEvent;
import javax.media.PrefetchCompleteEvent;
import javax.media.Processor;
import javax.media.RealizeCompleteEvent;
import javax.media.SizeChangeEvent;
import javax.media.StartEvent;
import javax.media.StopByRequestEvent;
import javax.media.Time;
import javax.media.control.FramePositioningControl;

import util.Log;

public class DefaultScreenControllerListener implements ControllerListener, Runnable {

		private Processor player=null;
		private VisualPanel visualPanel=null;
		private boolean realized=false;
		private boolean started=false;
		private boolean isready=false;
		private Controller controller=null;
		private Thread control_thread=null;	
		private FramePositioningControl fpc=null;
		private boolean stateTransitionOK=true;
		private int totalframes=0;
		private FrameIndexListener postAccessFrameListener=null;
		
		
		public DefaultScreenControllerListener(Processor pl){
			super();
			player=pl;
			// A null processor skips the build; setPlayer can supply one later.
			if(player != null) buildPlayer();			
		}
		public void setPostFrameIndexListener(FrameIndexListener fl){
			this.postAccessFrameListener=fl;
		}
		public void setPlayer(Processor p){
			player=p;
			buildPlayer();	
		}
		public boolean isRealized(){
			return realized;
		}

		public void updateRate(double rate){
			if(player!=null){
			  player.setRate((float)rate);		
			}
		}
		
		
		synchronized public void controllerUpdate(ControllerEvent event){
			// Once an error has cleared player, every later event is ignored.
			if (player == null) 
				return;	 
			if (event instanceof RealizeCompleteEvent){
				if(postAccessFrameListener != null){
					if(fpc==null)this.getFramePositionControl();
					postAccessFrameListener.setFrameCount(fpc.mapTimeToFrame(player.getDuration()));
				}
				// Only the first realize that yields a visual component installs it and
				// prefetches; later realize events return here after the frame count update.
				if(realized) return;
				Component cp = null;
				if((cp=player.getVisualComponent()) != null)
				{		    
					realized=true;
					if((cp != null)&&(visualPanel != null)){
						visualPanel.setVisualComponent(cp);
					}
				player.prefetch();		    
				}
			}    
			else if(event instanceof MediaTimeSetEvent)
			{
				((MediaTimeSetEvent) event).getMediaTime();
			}    
			else if(event instanceof StopByRequestEvent){
				started=false;
			}    
			else if(event instanceof EndOfMediaEvent){
				Log.physics(" end of media event !");
				// A started, realized processor is rewound to time zero before stopping, so the
				// next start plays from the beginning.
				if( (player != null)&&started)
				{
					if(realized)
					{
						player.setMediaTime(Clock.RESET);
						player.setMediaTime(new Time(0));
					}
					player.stop();
					started=false;
				}
				started=false;        
			}    
			else if (event instanceof ControllerErrorEvent){
				// Clearing the processor also ends any waitForState loop, which then returns
				// false.
				player = null;
				String err=((ControllerErrorEvent) event).getMessage();
				Log.err(err);
			}    
			else if(event instanceof PrefetchCompleteEvent){
				player.setMediaTime(new Time(0));
				isready=true;
			} else if(event instanceof SizeChangeEvent){
			} else if(event instanceof StartEvent){
				started=true;
			}		
		}
		
		public void run(){
			
		}
		public void start(){
			
		}	
		private void getFramePositionControl(){
		}
		private void getFrameAccessControls(){
		}
		private void buildPlayer(){			
			// Registered before configure so events from every transition reach controllerUpdate.
			player.addControllerListener(this);
			player.configure();
			if (!waitForState(Processor.Configured)) {
				Log.err("Failed to configure the processor.");
				return;
			}
			// A null content descriptor makes the processor render its output like a player;
			// prefetch then realizes it on the way.
			player.setContentDescriptor(null);
			player.prefetch();
			if (!waitForState(Controller.Prefetched)) {
				Log.err("Failed to realize the processor.");
			}
		}	
		boolean waitForState(int state){
		   if(player == null) return false;
		   // busy-waits until the processor reaches the requested state
		   Processor p;
		   // player is copied into p each pass because an error event may set it to null
		   // meanwhile; the state is polled every 50 ms and interruption returns false.
		   while((p = player) != null && p.getState() != state){
			   try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
		   }
		   return p != null;
		}
		public int updateMediaManager(){
			return 0;
		}	
	}
