package syrodor.chat.event;

import java.util.EventListener;

/**
 * Hears a channel's text and members change.
 */
public interface ChannelListener extends EventListener
{
    public void bufferChanged(ChannelEvent e);

    public void membersChanged(ChannelEvent e);

    public void channelInitialized(ChannelEvent e);

    public void channelDestroyed(ChannelEvent e);
}
