/*
 * Keeps one shared link message and pushes it to registered listeners from a background thread.
 * Adding a listener while not running starts that thread, which every half second hands each
 * listener the current message and pauses a further second when none are registered. start() runs
 * a timer that clears the message after five 400 ms steps; calling it again while that timer is
 * alive resets its count instead of starting another.
 */
package util;

import java.util.Vector;

public final class Message {
	
	private static String linkMessage = null;
	private static Thread timer = null;
	private static Thread notify = null;
	private static boolean running = false;
	private static Vector listeners = new Vector();
	private static volatile int i= 0;
	private static boolean display = true;
	
	public static void setLinkMessage(String _linkMessage){
		linkMessage = _linkMessage;
	}
	
	public static boolean getDisplayMessage(){
		return display;
	}
	
	public static void setDisplayMessage(boolean  _value){
		display = _value ;
	}
	
	public static void setRunning(boolean _value){
		running = _value;
		if ( _value == true ){
			notifyListeners();
		}
	}
	
	public static synchronized void addListener(MessageListener _listener){
		listeners.addElement(_listener);
		if ( running == false ){
			setRunning(true);
		}
	}
	
	public static synchronized void removeListener(MessageListener _listener) {  
    	listeners.removeElement(_listener); 
	}
	
	public static void notifyListeners(){
		notify = new NotifyThem();
		notify.start();
	}
	
	
	// -----------------------------------------------------------------------------
	//  CLASSES 
	
	static class NotifyThem extends Thread {
	
	public void run(){
		while ( running == true ){
			Object[] current;
			synchronized (listeners) {
				current = new Object[listeners.size()];
				// The snapshot is taken under the Vector's own lock, so the setMessage calls below
				// run outside it and listeners added or removed meanwhile don't disturb the loop.
				listeners.copyInto(current);
			}
			for (int i = 0; i < current.length; i++) {  
				MessageListener listener = (MessageListener)current[i]; 
				listener.setMessage(linkMessage);
			}
		try {
			Thread.sleep(500);
			// Wait longer while nobody is listening
			if (listeners.size() <= 0 ){
				Thread.sleep(1000);
			}
		} catch ( Exception _e ){
			// An interrupt during either sleep ends this notify thread.
			return;
		}
		}
	}
	}
	
	//-------------------------------------------------------------------------------
	//  TIMER 
	
	
	public static void start(){
		if ( timer != null && timer.isAlive() == true ){
			// Restarting the count keeps the message about two more seconds (5 × 400 ms) without a
			// second timer.
			i = 0;
		}else{
			timer = new TimerClass();
			timer.start();
		}
	}
	
	static class TimerClass extends Thread {
		public void run(){
			i = 0;
			while (i < 5 ){
				try {
					timer.sleep(400);
				}catch ( Exception _e){
				}
				i++;
			}
			setLinkMessage(null);
		}
	}
	
	
	//----------------------------------------------------------------------------------
	//  OTHER METHODS
	
	public static String getLinkMessage(){
		return linkMessage;
	}



}
