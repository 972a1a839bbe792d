/*
 * A JMF codec that can be handed a FramePositioningControl before it processes buffers.
 */
package tsim;

import javax.media.Codec;
import javax.media.control.FramePositioningControl;

public interface FramePositionCodec extends Codec{
	public void setFramePositionControl(FramePositioningControl fpc);
}
