package cinema.viewer;

/**
 Receives frame position updates, the total frame count
 and a final notice when frame access concludes.
*/
public interface FrameIndexListener {
	public void update(int currentFramePosition);
	public void setFrameCount(int frameCount);
	public void conclude(String reason);
}
