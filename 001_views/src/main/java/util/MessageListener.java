/*
 * Receives the current link message, possibly null, on a background notify thread.
 */
package util;

public interface MessageListener {
	
	public abstract void setMessage(String _message);

}
