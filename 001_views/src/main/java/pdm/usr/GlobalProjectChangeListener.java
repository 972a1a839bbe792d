package pdm.usr;

/**
 * A global listener which is used to inform objects of an impending swap
 * of the master project db 
 */
public interface GlobalProjectChangeListener
{
	public void projectChange(ProjectDB db);
}
