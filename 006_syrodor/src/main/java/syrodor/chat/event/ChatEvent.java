package syrodor.chat.event;

import syrodor.chat.Channel;
import syrodor.chat.Chat;

import java.util.EventObject;

public class ChatEvent extends EventObject
{
    private Channel channel;

    /**
     * Fetches the server for this Chat event.
     * @return The Chat whose channels changed.
     */
    public Chat getServer() {
        return (Chat)getSource();
    }

    /**
     * Fetches the channel for this Chat event.
     * @return The channel that changed, or null if none.
     */
    public Channel getChannel() {
        return channel;
    }

    public ChatEvent(Chat source, Channel channel) {
        super(source);
        this.channel = null;
        this.channel = channel;
    }
}
