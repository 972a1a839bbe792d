/*
 * Receives a Status pushed to it through its single setStatus callback.
 */
package assessment;

public interface StatusListener
{
	public void setStatus(Status status);
}
