/*
 * Parses a space-separated list of names entering a channel into a Vector that ChannelView lists
 * on one line.
 */
package syrodor.chat.messages;

import syrodor.chat.Message;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Represents a list of user names entering a channel.
 */
public class EnterMessage extends Message
{
    private Vector usernames;

    public Vector getUsernames() {
        return usernames;
    }

    public EnterMessage(String shell, String text) {
        super(shell);
        usernames = new Vector();
        StringTokenizer st = new StringTokenizer(text, " ");
        while(st.hasMoreTokens()) {
            String uname = st.nextToken();
            // Only one leading "@" is removed, so "@op" becomes "op" and "@@x" becomes "@x".
            if(uname.startsWith("@")) {
                uname = uname.substring(1);
            }
            usernames.addElement(uname);
        }
    }
}
