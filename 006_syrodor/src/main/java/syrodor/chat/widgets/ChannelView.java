/*
 * Draws a channel's message buffer on a white panel, one line per message, choosing layout and
 * color by message type. As a ChannelListener it reacts to bufferChanged by repainting, computing
 * the content height from the buffer size, updating the preferred size when that height changes
 * and scrolling to the bottom. paintComponent redraws every line and stores the same height in
 * preferredHeight. Both methods read the buffer through model, which must be set before the view
 * is painted.
 */
package syrodor.chat.widgets;

import syrodor.chat.Channel;
import syrodor.chat.Message;
import syrodor.chat.event.ChannelEvent;
import syrodor.chat.event.ChannelListener;
import syrodor.chat.messages.ActionMessage;
import syrodor.chat.messages.ChatMessage;
import syrodor.chat.messages.ClientMessage;
import syrodor.chat.messages.EnterMessage;
import syrodor.chat.messages.ErrorMessage;
import syrodor.chat.messages.LeaveMessage;
import syrodor.chat.messages.MotdMessage;
import syrodor.chat.messages.TextMessage;
import syrodor.chat.messages.WelcomeMessage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Represents the channel's main GUI component. 
 */
public class ChannelView extends JPanel implements ChannelListener
{
    /**
     * The default color to draw ChatMessages that aren't the client's
     * senders.
     */
    private static Color messageColor = Color.black;

    /**
     * The color to draw ChatMessages when the client is sending.
     */
    private static Color selfColor = Color.darkGray;

    /**
     * The color to draw error messages.
     */
    private static Color errorColor = new Color(160, 104, 0);

    /**
     * The color to draw ClientMessages.
     */
    private static Color clientColor = new Color(0,0x4e,0x4b);

    /**
     * The color to draw Welcome messages.
     */
    private static Color welcomeColor = Color.black;

    /**
     * The color to draw Enter messages.
     */
    private static Color enterColor = new Color(102, 102, 153); // slate

    /**
     * The color to draw Leave messages.
     */
    private static Color leaveColor = Color.gray;

    /**
     * The color to draw ActionMessages.
     */
    private static Color actionColor = new Color(108, 0, 14); // exotic

    /**
     * The color to draw MotdMessages.
     */
    private static Color motdColor = actionColor; // exotic

    /**
     * The spacing between message lines. Added to the height of the font.
     */
    private static int lineMargin = 2;

    /**
     * Prepended to a ChatMessage sender.
     */
    private static String msgBeginDelimiter = "<";

    /**
     * Appended to a ChatMessage sender.
     */
    private static String msgEndDelimiter = ">";

    /**
     * The channel whose buffer is drawn; paintComponent and bufferChanged both read it.
     */
    private Channel model;
    private JScrollPane pane;
    private JTextArea txt;

    /**
     * Pixel height of all buffered lines plus margins, set by both bufferChanged and
     * paintComponent with the same formula.
     */
    private int preferredHeight;

    /**
     * Draws each buffered message as one line from top to bottom, then records the resulting
     * content height.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        int lineBase, i, offset;
        Vector buf = model.getBuffer();
        Insets insets = getInsets();
        g.setFont(MetalLookAndFeel.getSystemTextFont());
        FontMetrics fm = g.getFontMetrics();
        offset = insets.left;
        // The first baseline sits half a font height below the top inset plus 2 pixels;
        // getHeight()/2 is integer division, so a 15-pixel font gives 7 and, with a zero inset, a
        // baseline of 9.
        lineBase = Math.round(fm.getHeight()/2)+insets.top+2;
        // Each line advances by max ascent plus max descent plus lineMargin, e.g. 12 + 4 + 2 = 18,
        // so line i has its baseline at 9 + 18i in that example.
        int lineSpace = fm.getMaxAscent()+fm.getMaxDescent()+lineMargin;
        for(i=0;i<buf.size();i++) {
            // offset restarts at the left inset for every message, since each message takes
            // exactly one line.
            offset = insets.left;
            Message m = (Message)buf.elementAt(i);
            // Enter lines show the prefix, each nick, a verb and "entered the room."; drawPrefix
            // leaves the graphics color at enterColor, so the names and words are drawn in it too.
            if(m instanceof EnterMessage) {
                EnterMessage em = (EnterMessage)m;
                drawPrefix(g, enterColor, offset, lineBase);
                offset += getPrefixWidth();
                Vector nicks = em.getUsernames();
                int j;
                for(j=0;j<nicks.size();j++){
                    String nick = (String)nicks.elementAt(j);
                    g.drawString(nick, offset, lineBase);
                    offset+=fm.stringWidth(nick)+fm.stringWidth(" ");
                }
                String verb;
                // Two or more names take "have"; one name, or an empty list, takes "has".
                if(nicks.size() > 1) {
                    verb = "have";
                }
                else {
                    verb = "has";
                }
                g.drawString(verb, offset, lineBase);
                offset+=fm.stringWidth(verb)+fm.stringWidth(" ");
                String end = "entered the room.";
                g.drawString(end, offset, lineBase);
                offset+=fm.stringWidth(end);
            } else if(m instanceof LeaveMessage) {
                LeaveMessage lm = (LeaveMessage)m;
                drawPrefix(g, leaveColor, offset, lineBase);
                offset += getPrefixWidth();
                String nick = lm.getUsername();
                g.drawString(nick, offset, lineBase);
                offset+=fm.stringWidth(nick)+fm.stringWidth(" ");
                String verb = "has";
                g.drawString(verb, offset, lineBase);
                offset+=fm.stringWidth(verb)+fm.stringWidth(" ");
                String end = "left the room.";
                g.drawString(end, offset, lineBase);
                offset+=fm.stringWidth(end);
            } else if(m instanceof ClientMessage) {
                TextMessage tm = (ClientMessage)m;
                drawPrefix(g, clientColor, offset, lineBase);
                offset += getPrefixWidth();
                g.drawString(tm.getText(), offset, lineBase);
            }else if(m instanceof MotdMessage) {
                TextMessage tm = (MotdMessage)m;
                g.setColor(motdColor);
                g.drawString(tm.getText(), offset, lineBase);
            } else if(m instanceof WelcomeMessage) {
                TextMessage tm = (WelcomeMessage)m;
                g.setColor(welcomeColor);
                g.drawString(tm.getText(), offset, lineBase);
            } else if(m instanceof ErrorMessage) {
                TextMessage tm = (ErrorMessage)m;
                drawPrefix(g, errorColor, offset, lineBase);
                offset += getPrefixWidth();
                g.drawString(tm.getText(), offset, lineBase);
            } else if(m instanceof ActionMessage) {
                ActionMessage am = (ActionMessage)m;
                g.setColor(actionColor);
                String prefix = "*";
                g.drawString(prefix, offset, lineBase);
                offset+=fm.stringWidth(prefix);
                g.drawString(am.getSender(), offset, lineBase);
                offset+=fm.stringWidth(am.getSender());
                offset+=fm.stringWidth(" ");
                g.drawString(am.getText(), offset, lineBase);
            } else if(m instanceof ChatMessage) {
                ChatMessage cm = (ChatMessage)m;

                g.setColor(messageColor);
                // Lines whose sender equals the channel's own nick use selfColor, e.g. "<alice>
                // hi" in dark gray when the nick is alice.
                if(cm.getSender().equals(model.getNick())) {
                    g.setColor(selfColor);
                }

                g.drawString(msgBeginDelimiter, offset, lineBase);
                offset+=fm.stringWidth(msgBeginDelimiter);
                g.drawString(cm.getSender(), offset, lineBase);
                offset+=fm.stringWidth(cm.getSender());
                g.drawString(msgEndDelimiter, offset, lineBase);
                offset+=fm.stringWidth(msgEndDelimiter);
                offset+=fm.stringWidth(" ");
                g.drawString(cm.getText(), offset, lineBase);
            }
            // A message that no branch matches still takes up an empty line, so line positions
            // stay aligned with buffer indexes.
            lineBase += lineSpace;
        }
        // The final lineBase plus another half font height forms the bottom margin; with 3 lines
        // in the example above this is 9 + 54 + 7 = 70.
        preferredHeight = lineBase + Math.round(fm.getHeight()/2);
    }

    // Interface syrodor.chat.event.ChannelListener
    public void bufferChanged(ChannelEvent e) {
        // repaint only schedules a paint, so the height is computed here directly from the buffer
        // size instead of waiting for paintComponent to update preferredHeight.
        repaint();
        Rectangle rec;
        FontMetrics fm = getFontMetrics(MetalLookAndFeel.getSystemTextFont());
        int lineSpace = fm.getMaxAscent()+fm.getMaxDescent()+lineMargin;
        // Gives the same total that paintComponent produces: the top margin, one lineSpace per
        // message and a bottom half-height, all measured with the system text font.
        preferredHeight = Math.round(fm.getHeight()/2)+getInsets().top+2
            + model.getBuffer().size()*lineSpace + Math.round(fm.getHeight()/2);
        Dimension dim = getPreferredSize();
        // The preferred size is replaced, keeping the current width, and the layout revalidated
        // only when the height changed, so an enclosing scroll pane learns the new extent.
        if(dim.height != preferredHeight) {
            dim = new Dimension();
            dim.width = getPreferredSize().width;
            dim.height = preferredHeight;
            setPreferredSize(dim);
            revalidate();
        }
        // Scrolls to a 1x1 rectangle at the bottom edge so the newest message is visible after
        // each change.
        rec = new Rectangle(0, dim.height, 1, 1);
        scrollRectToVisible(rec);
    }

    public void channelDestroyed(ChannelEvent e) {
        // Drops the references to the destroyed channel; paintComponent and bufferChanged read
        // model, so neither should run on this view afterwards.
        model = null;
        pane = null;
        txt = null;
    }
    
    public void membersChanged(ChannelEvent e) {}
    
    public void channelInitialized(ChannelEvent e) {}

    /**
     * Sets the channel model.
     */
    public void setModel(Channel m) {
        model = m;
    }

    public Channel getModel() {
        return model;
    }

    /**
     * Draws the line marker as four colons, the first in gray and the rest in col. It leaves g's
     * color set to col, which callers rely on for the text that follows.
     */
    protected void drawPrefix(Graphics g, Color col, int off, int base) {
        String graph = ":";
        FontMetrics fm = g.getFontMetrics();
        g.setColor(Color.gray);
        g.drawString(graph, off, base);
        off+=fm.stringWidth(graph);
        g.setColor(col);
        g.drawString(graph, off, base);
        off+=fm.stringWidth(graph);
        g.drawString(graph, off, base);
        // Advancing one pixel instead of a colon width makes the third and fourth colons overlap
        // into a heavier mark.
        off++;
        g.drawString(graph, off, base);
        off+=fm.stringWidth(graph);
        off+=fm.stringWidth(" ");
    }

    /**
     * Mirrors the advances drawPrefix makes: three colon widths, one space width and the one-pixel
     * step. Callers add this width to place text after the prefix, because drawPrefix's own off is
     * local and not returned.
     */
    protected int getPrefixWidth() {
        FontMetrics fm = getFontMetrics(getFont());
        int i = fm.stringWidth(":");
        i*=3;
        i+=fm.stringWidth(" ");
        i++;
        return i;
    }

    /**
     * The model may be replaced later through setModel, but it must be non-null before the first
     * paint.
     */
    public ChannelView(Channel _model)
    {
        model = _model;
        txt = new JTextArea();
        setBackground(Color.white);
    }


}
