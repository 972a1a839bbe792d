package syrodor.chat.widgets;

import syrodor.chat.Channel;
import syrodor.chat.event.ChannelEvent;
import syrodor.chat.event.ChannelListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * This class displays all the users in a channel.  It is currently a JPanel, but
 * if it needs to be dockable we can turn it into a dockableIFrame or similar 
 * object.
 */
public class MemberPanel extends JPanel implements ChannelListener {

    /** This is the space each nick will approx. take up */
    private static int allotedWidth = 60;
    
    /** The space between lines */
    private static int lineMargin = 2;

    /** Our model object. */
    private Channel model;
    
    /** 
     * The current height of our panel.
     * We store it for smarter checking on when we need to revalidate; if 
     * our height hasn't changed, we don't want to revalidate
     */
    private int preferredHeight = 12;

    /** 
     * Because this is going to be contained in other containers, the responsibility 
     * for double buffering and such is left up to the containing class.
     */
    public void paintComponent(Graphics g) {
        
        // Call our superclass to make sure the right invisible display stuff is done for us.
	super.paintComponent(g);
		
	// x and y locations for the text, and the width to draw to (w).
	// Obviously the starting points (in g) are this component's insets.
        // get our insets now
        Vector members = model.getMembers();
        Insets insets = this.getInsets();
	int x,y,w;

	// Set the default font
        g.setFont(MetalLookAndFeel.getSystemTextFont());
	FontMetrics fm = g.getFontMetrics();

	// Our locations
	x = insets.left;
	y = insets.top + Math.round(fm.getHeight()/2) + 3;
	w = getSize().width - insets.right;
	    
	// Our total line height
	int totalLineHeight = fm.getMaxAscent()+ fm.getMaxDescent() + lineMargin;

	// Draw the Members: to start us off.
	// and, increment our x so we know where to start the rest.
	g.setColor(Color.black);
	g.drawString("Members:", x, y);
	x += allotedWidth + 8;
	
	// Set the color for the rest of the members
	g.setColor(Color.darkGray);
	
        /* This is how we want to do it:
         * 1.  is the current x loc + the digit width bigger than the width of the display
         * 2.  if so, is this the first member?  if it is, just draw it at x out of the way
         * 3.  otherwise, draw a newline at the starting position
         */ 
	for (int i = 0; i < members.size(); i++) {
	
	    // Wrap to the next line when this name won't fit
	    if (( x + allotedWidth > w) && (x != insets.left + allotedWidth + 8)) {
		y += totalLineHeight;				
		x = insets.left + allotedWidth + 8;
	    }
		
	    // Draw it!
	    g.drawString((String) members.elementAt(i), x, y);
	    x += allotedWidth;
	    
	}
        
        // Store our preferredHeight so we can check 
        // it by the time membersChange() is called again
        preferredHeight = y + fm.getHeight()/2 - 5;
    }
    
    /**
     *  When we get a membersChanged() notification we need to make sure we check the
     *  totala needed size of our window (we know because the height of the last member
     *  changed).
     */
    public void membersChanged(ChannelEvent evt) {
        // call paint
        repaint();
        preferredHeight = computePreferredHeight();
        
        // If we really need to...
        Dimension preferredDimension = getPreferredSize();
        if (preferredDimension.height != preferredHeight) {
            Dimension newSize = new Dimension();
            newSize.width = preferredDimension.width;
            newSize.height = preferredHeight;
            
            setPreferredSize(newSize);
            setMinimumSize(newSize);
            setSize(newSize);
            
            // tell the parents about it
            revalidate();
        }
    }
    
    /**
     *  Works out the height the current members need, using the same layout as paintComponent.
     */
    private int computePreferredHeight() {
        Vector members = model.getMembers();
        Insets insets = this.getInsets();
        FontMetrics fm = getFontMetrics(MetalLookAndFeel.getSystemTextFont());
        int x = insets.left + allotedWidth + 8;
        int y = insets.top + Math.round(fm.getHeight()/2) + 3;
        int w = getSize().width - insets.right;
        int totalLineHeight = fm.getMaxAscent()+ fm.getMaxDescent() + lineMargin;
        for (int i = 0; i < members.size(); i++) {
            if (( x + allotedWidth > w) && (x != insets.left + allotedWidth + 8)) {
                y += totalLineHeight;
                x = insets.left + allotedWidth + 8;
            }
            x += allotedWidth;
        }
        return y + fm.getHeight()/2 - 5;
    }

    /**
     *  We don't care what happens to the buffer.
     */
    public void bufferChanged(ChannelEvent evt) {
    }
    
    /**
     * We don't really care if the channel is first initialized.  We should only create this
     * class initialized-like.
     */
    public void channelInitialized(ChannelEvent evt) {
    }
    
    /**
     * The channel is destroyed, so all we have to do is destroy our reference to it
     */
    public void channelDestroyed(ChannelEvent evt) {
        model = null;
    }

    /** 
     * This initializes the MemberPanel.
     */
    public MemberPanel(Channel channel) {
	    // For now, let's just set our model to the underlying channel
        model = channel;
	
	// Set our size.
	preferredHeight = getFont().getSize()+1;
	
	// For now, just set a gray foreground
	setForeground(Color.gray);
    }
    
}
