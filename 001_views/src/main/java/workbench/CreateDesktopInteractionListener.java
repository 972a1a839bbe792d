package workbench;

/**
 * These are the actions that the Factory requires 
 * from the desktop container.
 */
public interface CreateDesktopInteractionListener 
{
  public void frameAdded(JWorkBenchFrame frame);
}
