package cinema.viewer;

import javax.media.ControllerListener;
import javax.media.Processor;

/**
 * A controller listener that is handed the player it listens to.
 */
public interface GeneralControllerListener extends ControllerListener
{
	public void setPlayer(Processor p);
}
