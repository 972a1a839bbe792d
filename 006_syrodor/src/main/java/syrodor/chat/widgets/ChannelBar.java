/*
 * Provides the input row under a channel, a "Say: " label beside a MessageField. Pressing Enter
 * sends the field's text through the channel and clears the field. Tab completes the word before
 * the caret against the channel's member nicks when exactly one nick matches. Focus given to the
 * panel is passed on to the field. A nested adapter can drop the bar's references once the channel
 * is destroyed.
 */
package syrodor.chat.widgets;

import syrodor.chat.Channel;
import syrodor.chat.event.ChannelAdapter;
import syrodor.chat.event.ChannelEvent;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Represents the message-entry component of a channel. 
 */
public class ChannelBar extends JPanel
{
    private Channel channel;
    private MessageField text;
    private JLabel prefix;

    /**
     * On channel destruction this releases the bar's channel and components; sendMessage and
     * tabPressed read these fields, so they must not run after it fires.
     */
    protected class ChannelDestroyedAdapter extends ChannelAdapter
    {
        public void channelDestroyed(ChannelEvent e) {
            channel = null;
            text = null;
            prefix = null;
        }
    }

    /**
     * Action listener for the text component.
     */
    protected class SendAction implements ActionListener
    {
        /**
         * Sends the message when the enter key is pressed.
         */
        public void actionPerformed(ActionEvent e) {
            sendMessage();
        }
    }

    /**
     * Forwards focus from the panel to its text field, so focusing the bar lets the user type at
     * once.
     */
    protected static class FocusRedirector extends FocusAdapter
    {
        private final ChannelBar channelBar;

        public void focusGained(FocusEvent e) {
            channelBar.text.requestFocus();
        }

        FocusRedirector(ChannelBar x0) {
            channelBar = x0;
        }
    }

    protected static class MessageField extends JTextField
    {
        private final ChannelBar channelBar;
        private boolean isPressed;
        /**
         * Tab toggles isPressed and is consumed on both press and release, so the flag is true
         * only while Tab is down; the KEY_TYPED event delivered in between has an undefined key
         * code, reaches the else branch and triggers completion once per Tab.
         */
        public void processKeyEvent(KeyEvent event) {
            if(event.getKeyCode() == KeyEvent.VK_TAB){
                isPressed = !isPressed;
                event.consume();
            }else{
                if(isPressed){
                    channelBar.tabPressed();
                }
                super.processKeyEvent(event);
            }
        }

        public MessageField(ChannelBar x) {
            channelBar = x;
            isPressed = false;
            // A JTextField fires its action listeners when Enter is pressed, which is how
            // SendAction sends the line.
            this.addActionListener(x.new SendAction());
            KeyStroke stroke;
            stroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
            // Removing any Tab binding from the field's keymap leaves Tab to processKeyEvent.
            getKeymap().removeKeyStrokeBinding(stroke);
        }
    }

    /**
     * Sends the text of the input field to the channel.
     */
    protected void sendMessage() {
        // Sends the whole field contents and then clears the field, so the next message starts
        // empty.
        String msg = text.getText();
        channel.send(msg);
        text.setText("");
    }

    /**
     * This method gets called to complete nicknames when the user
     * presses the tab key on the keyboard.
     */
    protected void tabPressed(){
        String fullText = text.getText();
        // Nothing is completed when the field is empty or the channel has no members.
        if(fullText.length() == 0) return;
        if(channel.getMembers().size() == 0) return;
        // pos gets computed as caret position
        int pos = text.getCaretPosition();
        // start becomes the last space before the caret, or 0
        int start = 0;
        // Walks the spaces before the caret so start ends at the last space before pos, or stays
        // 0; for "hi bo" with the caret at 5 the loop visits 0 and 2, then stops at -1, leaving
        // start at 2.
        for (int index = start; index != -1 && index < pos; index = fullText.indexOf(" ", start + 1)) {
            start = index;
        }
        // skip the space itself
        if(fullText.charAt(start)==' ') start++;
        // prefix is the word before cursor position
        String prefix = text.getText().substring(start,pos);
        if(prefix.length()>0){
            Enumeration members = channel.getMembers().elements();
            int n=0;
            String suggestion = null;
            // Matching ignores case on both sides, while the replacement keeps the member's own
            // capitalization.
            prefix = prefix.toLowerCase();
            while(members.hasMoreElements()){
                String nick = (String)members.nextElement();
                if(nick.toLowerCase().startsWith(prefix)){
                    n++;
                    suggestion = nick;
                }
            }
            // Only a single match completes: with members Bob and Bobby, "bo" matches both and
            // nothing changes; with only Bob, characters 3 to 5 are replaced, giving "hi Bob".
            if(n==1){
                // Complete with unique suggestion
                text.setSelectionStart(start);
                text.setSelectionEnd(pos);
                text.replaceSelection(suggestion);
            }
        }
    }

    public ChannelBar(Channel _channel) {        
        text = new MessageField(this);
        prefix = new JLabel("Say: ");
        this.channel = _channel;
        // The focus listener is attached to the panel and redirects to the field created above.
        this.addFocusListener(new FocusRedirector(this));
        setLayout(new BorderLayout());
        add(text, BorderLayout.CENTER);
        add(prefix, BorderLayout.WEST);
    }
}
