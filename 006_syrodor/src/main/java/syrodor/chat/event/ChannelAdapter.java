package syrodor.chat.event;

public class ChannelAdapter implements ChannelListener
{

    /**
     * Called when a change in the model buffer occurs.
     * @param e The event representing the channel whose buffer was modified.
     */
    public void bufferChanged(ChannelEvent e) {}

    /**
     * Called when a change in the member list occurs.
     * @param e The event representing the channel whose model changed.
     */
    public void membersChanged(ChannelEvent e) {}

    /** 
     * Called when a channel completes initializing.
     * @param e The event representing the channel.
     */
    public void channelInitialized(ChannelEvent e) {}

    /** 
     * Called when a channel is destroyed.
     * @param e The event representing the channel.
     */
    public void channelDestroyed(ChannelEvent e) {}

}
