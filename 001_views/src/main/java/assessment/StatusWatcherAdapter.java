/*
 * No-op StatusWatcher, so subclasses override update only when needed.
 */
package assessment;

public class StatusWatcherAdapter implements StatusWatcher
{

	public void update(Status s) {}
}
