package cinema.viewer;

/**
 * Follows the time, length and frame of a playing movie.
 */
public interface MediaManager
{
	public void updateTime(double time);
	public void updateLength(double length);
	public void updateFrame(int frame);
	public int getMode();
}
