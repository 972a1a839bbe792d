/*
 * Callback through which a watcher is told of a Status.
 */
package assessment;

public interface StatusWatcher
{
	public void update(Status s);

}
