/*
 * Channel notification carrying only the object that raised it as its source.
 */
package syrodor.chat.event;

import java.util.EventObject;

public class ChannelEvent extends EventObject
{
	public ChannelEvent(Object source) {
		super(source);
	}
}
