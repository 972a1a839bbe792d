package syrodor.chat;

/**
 * Message.java<br>
 * <br>
 * This is an internal chat message class used to process "text lines" sent by the user or by
 * the IRC remote server.
 */
public abstract class Message {
    public String target;
    public Message(String target) {
        super();
        this.target = target;
    }
}
