/*
 * Declares what a spot must offer to show a help bubble: help text with its font and colours, the
 * link it carries, and painting the bubble at a point.
 */
package imap;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

public interface BubbleSpot
{
    public void setHelpString(String helpString, Component displayedComponent, Font f);
    public void setHelpStringBackColor(Color clr);
    public void setHelpStringColor(Color c1);
    public String[] getTextLines();
    public void setLink(Link lin);
    public Link getLink();
    public Color getForeground();
    public Color getBackground();
    public void setHelpStringFont(Font f);
    public void paintBubble(Graphics g, int x, int y);
}
