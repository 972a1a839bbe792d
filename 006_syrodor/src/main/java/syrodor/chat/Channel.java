package syrodor.chat;

import syrodor.chat.event.ChannelEvent;
import syrodor.chat.event.ChannelListener;
import syrodor.chat.messages.EnterMessage;
import syrodor.chat.messages.LeaveMessage;
import syrodor.util.QuickSort;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Channel is an internal representation of an IRC channel on a specific chat
 * server.<br>
 * <br>
 *
 *
 */
public class Channel {

	/** The maximum message buffer size. */
	private static final int maxBufferSize = 100;

	/** The IRC server through which this channel is routed. */
	private Chat parent = null;

	/** The name of this channel.  e.g: "#java". */
	private String name = null;

	/** The message buffer for this channel. */
	private Vector buffer = new Vector();

	/** The users in this channel. */
	private Vector members = new Vector();

	/** The list of ChannelListeners that are listening for Channel events. */
	private Vector listeners = new Vector();

	/**
	 * When this is set to "false," the Channel will block delivery of EnterMessages.
	 * This is so that when the user initially connects, s/he won't receive the 
	 * massive amount of noise that would occur if all clients waved to one another at
	 * first sight.
	 */
	private boolean receivedFirstMemberListing = false;

	/**
	 * Processes a Message intended for this channel.
	 */
	public void messageReceived(Message msg) {
		boolean membersChanged = false;
		boolean deliver = true;
		if (msg instanceof LeaveMessage) {
			membersChanged = true;
			LeaveMessage lmsg = (LeaveMessage)msg;
			removeMember(lmsg.getUsername());
		}
		if (msg instanceof EnterMessage) {
			membersChanged = true;
			deliver = (receivedFirstMemberListing) ? true : false;
			EnterMessage emsg = (EnterMessage)msg;
			addMembers(emsg.getUsernames());
		}
		ChannelEvent event = new ChannelEvent(this);
		// Notify the buffer.
		if (deliver) {
			appendToBuffer(msg);
			Enumeration e = listeners.elements();
			while (e.hasMoreElements()) {
				ChannelListener listener = (ChannelListener)e.nextElement();
				listener.bufferChanged(event);
			}
		}
		// Notify the members listing.
		if (membersChanged) {
			Enumeration e = listeners.elements();
			while (e.hasMoreElements()) {
				ChannelListener listener = (ChannelListener)e.nextElement();
				listener.membersChanged(event);
			}
		}
		// If this is the first Enter Message for the user, allow delivery of
		// all future Enter Messages.
		if (msg instanceof EnterMessage && !receivedFirstMemberListing) {
			receivedFirstMemberListing = true;
			Enumeration e = listeners.elements();
			while (e.hasMoreElements()) {
				ChannelListener listener = (ChannelListener)e.nextElement();
				listener.channelInitialized(event);
			}
		}
	}

	/**
	 * Forwards an outgoing message through the Parent.
	 */
	public void send(String str) {
		if (parent != null) {
			parent.processOutput(this,str);
		}
	}

	/**
	 * Releases all of this Channel's resources.  After this method is called, it is
	 * no longer safe to use this Channel.
	 */
	public void destroy() {
		ChannelEvent event = new ChannelEvent(this);
		Enumeration e = listeners.elements();
		while (e.hasMoreElements()) {
			ChannelListener listener = (ChannelListener)e.nextElement();
			listener.channelDestroyed(event);
		}
		parent = null;
		name = null;
		buffer = null;
		this.members.removeAllElements();
		members = null;
		listeners = null;
	}

	/**
	 * Appends a message to the buffer, dropping the oldest one once the buffer is full.
	 */
	protected void appendToBuffer(Message msg) {
		if (this.buffer.size() == maxBufferSize) {
			this.buffer.removeElementAt(0);
		}
		this.buffer.addElement(msg);
	}

	/**
	 * Used to insert a bunch of members into the pre-existing list of members.
	 * The new members are added using the binary-search insert algorithm.
	 */
	protected void addMembers(Vector usernames) {

		// The Member Listing should have a "Quick" way to display the entire
		// list of members in a Channel.  It should have a "Quick" way to add
		// members as they sign-on.  And it should have a "Quick" way to remove
		// members as they sign-out.

		// Big old hairy "Quick"-Algorithm.
		if (this.members.size() == 0) {
			QuickSort.sort(usernames);
			for (int i = 0; i < usernames.size(); i++) {
				this.members.addElement(usernames.elementAt(i));
			}
		} else {	// There are already members in the Channel.
			// Add the new members retaining the sorted order.
			for (int i = 0; i < usernames.size(); i++) {
				String s = ((String)usernames.elementAt(i)).toLowerCase();
				int first = 0;
				int last = this.members.size();
				int current = last;
				while (current > 1) {
					current = (last - first);
					int middle = first + (current/2);
					String m = ((String)(members.elementAt(middle))).toLowerCase();
					int compare = s.compareTo(m);
					if (compare < 0) {
						// Go left.
						last = middle;
					} else if (compare > 0) {
						first = middle;
					} else {
						// Item found!
						first = middle;
						last = middle;
						current = 0;
					}
				}
				String t = ((String)(this.members.elementAt(first))).toUpperCase();
				t = t.toLowerCase();
				int insert = (s.compareTo(t) > 0) ? first + 1 : first ;
				this.members.insertElementAt(usernames.elementAt(i),insert);
			}
		}
	}
	/**
	 * Removes a member from the Member listings.  This is part of the "Quick"-Algorithm used
	 * to manage Member Listings in Channels.
	 */
	protected void removeMember(String s) {
		if (this.members.size() == 0) {
			return;
		}
		s = s.toLowerCase();
		int first = 0;
		int last = this.members.size();
		int current = last;
		while (current > 1) {
			current = (last - first);
			int middle = first + (current / 2);
			String m = ((String)(this.members.elementAt(middle))).toLowerCase();
			int compare = s.compareTo(m);
			if (compare < 0) {
				// Go left.
				last = middle;
			} else if (compare > 0) {
				// Go right.
				first = middle;
			} else {
				// Item found!
				first = middle;
				last = middle;
				current = 0;
			}
		}
		String val = ((String)(this.members.elementAt(first))).toLowerCase();
		if (s.compareTo(val) == 0) {
			this.members.removeElementAt(first);
		}
	}

	/**
	 * Add a ChannelListener to this Channel's list of listeners.
	 */
	public void addChannelListener(ChannelListener listener) {
		listeners.addElement(listener);
	}
	/**
	 * Remove a ChannelListener from this Channel's list of listeners.
	 */
	public void removeChannelListener(ChannelListener listener) {
		listeners.removeElement(listener);
	}

	/**
	 * Gets the nickname associated with the parent Chat.
	 */
	public String getNick() {
		return parent.getNick();
	}

	/**
	 * Gets the message buffer for this channel.
	 *
	 */
	public Vector getBuffer() {
		return buffer;
	}

	/**
	 * Gets the members listing for this channel.
	 */
	public Vector getMembers() {
		return this.members;
	}

	public String getName() {
		return this.name;
	}

	public Chat getParent() {
		return parent;
	}

	public Channel(String name, Chat parent) {
		super();
		this.name = name;
		this.parent = parent;
	}
}
