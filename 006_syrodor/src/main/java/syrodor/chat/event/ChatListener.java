package syrodor.chat.event;

import java.util.EventListener;

/**
 * Hears a chat log in and out and its channels come and go.
 */
public interface ChatListener extends EventListener
{
    public void loggedIn(ChatEvent e);

    public void loggedOut(ChatEvent e);

    public void channelCreated(ChatEvent e);

    public void channelDestroyed(ChatEvent e);
}
