/*
 * Connects the lab to a chat server and mirrors its channels as workspace pages. connect builds a
 * Chat for the host and port taken from system properties, registers this object as its listener
 * and logs in. The loggedIn and loggedOut callbacks set the connected flag and enable or disable
 * the four actions. channelCreated and channelDestroyed add, select or remove ChatPage tabs, and
 * logout removes every chat page; all of this page work is posted to the Swing event thread with
 * invokeLater.
 */
package syrodor.vlab.chat;

import syrodor.chat.Channel;
import syrodor.chat.Chat;
import syrodor.chat.event.ChatEvent;
import syrodor.chat.event.ChatListener;
import syrodor.chat.widgets.IMDialog;
import syrodor.chat.widgets.JoinDialog;
import syrodor.vlab.VirtualLab;
import syrodor.vlab.workspace.Workspace;
import syrodor.vlab.workspace.WorkspacePage;
import syrodor.widgets.IAction;
import syrodor.widgets.IInternalFrame;
import syrodor.widgets.IMessageDialog;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The lab's chat: connects to the chat server named by the system properties
 * vlab.chat.host and vlab.chat.port (default localhost:6667), joins the
 * channel #vlab and shows every channel as a workspace page.
 */
public class VLChat implements ChatListener {

  public static final String CHANNEL = "#vlab";
  /** the channel whose members are everyone connected, for choosing whom to message */
  public static final String USERS = "&USERS";

  public IAction CONNECT_TO_SERVER_ACTION = new ConnectAction(this);
  public IAction DISCONNECT_FROM_SERVER_ACTION = new DisconnectAction(this);
  public IAction JOIN_CHANNEL_ACTION = new DialogAction(this, "Join Channel...", true);
  public IAction PRIVATE_MESSAGE_ACTION = new DialogAction(this, "Private Message...", false);

  private final VirtualLab lab;
  private Chat chat = null;
  /**
   * Set only by the loggedIn and loggedOut callbacks. connect reads it straight after login, so it
   * sees true only if loggedIn ran during that call.
   */
  private boolean connected = false;

  public VLChat(VirtualLab lab) {
    this.lab = lab;
    // Until a login succeeds, only Connect is usable.
    DISCONNECT_FROM_SERVER_ACTION.setEnabled(false);
    JOIN_CHANNEL_ACTION.setEnabled(false);
    PRIVATE_MESSAGE_ACTION.setEnabled(false);
  }

  public static String getHost() {
    return System.getProperty("vlab.chat.host", "localhost");
  }

  public static int getPort() {
    return Integer.getInteger("vlab.chat.port", 6667).intValue();
  }

  /** logs in under the nickname and joins the lab's channel */
  public void connect(String nick) {
    // Logs out any earlier session first, so at most one Chat is held at a time.
    disconnect();
    chat = new Chat(getHost(), getPort());
    chat.addChatListener(this);
    chat.login(nick, nick);
    // Channels whose names start with & get no page in channelCreated, so only CHANNEL opens a tab
    // here.
    if (connected) {
      chat.createChannel(USERS);
      chat.createChannel(CHANNEL);
    } else {
      lab.getMainFrame().add(new IMessageDialog("Could not reach the chat server at " + getHost() + ":" + getPort() + ".", "Chat"), true);
    }
  }

  public void disconnect() {
    if (chat != null) {
      chat.logout();
      chat = null;
    }
  }

  public Chat getChat() {
    return chat;
  }

  public void loggedIn(ChatEvent e) {
    connected = true;
    CONNECT_TO_SERVER_ACTION.setEnabled(false);
    DISCONNECT_FROM_SERVER_ACTION.setEnabled(true);
    JOIN_CHANNEL_ACTION.setEnabled(true);
    PRIVATE_MESSAGE_ACTION.setEnabled(true);
  }

  public void loggedOut(ChatEvent e) {
    connected = false;
    CONNECT_TO_SERVER_ACTION.setEnabled(true);
    DISCONNECT_FROM_SERVER_ACTION.setEnabled(false);
    JOIN_CHANNEL_ACTION.setEnabled(false);
    PRIVATE_MESSAGE_ACTION.setEnabled(false);
    // Page removal is posted to the Swing event thread, like the page changes in the channel
    // callbacks below.
    SwingUtilities.invokeLater(this::removePages);
  }

  public void channelCreated(ChatEvent e) {
    final Channel channel = e.getChannel();
    // Channels named with a leading &, such as USERS, are used for lookups and get no page.
    if (channel.getName().startsWith("&")) return;
    SwingUtilities.invokeLater(() -> {
      Workspace ws = lab.getWorkspace();
      // Reuses an existing page for the same channel object, so a repeated event only selects that
      // page.
      int page = pageOf(ws, channel);
      if (page < 0) {
        ws.addPage(new ChatPage(ws, channel));
        // A new page is appended, so its index is the last one.
        page = ws.getPageCount() - 1;
      }
      ws.setCurrentPage(page);
    });
  }

  public void channelDestroyed(ChatEvent e) {
    final Channel channel = e.getChannel();
    SwingUtilities.invokeLater(() -> {
      Workspace ws = lab.getWorkspace();
      int page = pageOf(ws, channel);
      if (page >= 0) ws.removePage(ws.getPage(page));
    });
  }

  /** the index of the channel's page, or -1 */
  private static int pageOf(Workspace ws, Channel channel) {
    for (int i = 0; i < ws.getPageCount(); i++) {
      // Compares by identity: a ChatPage matches only the exact Channel object it was built with.
      if (ws.getPage(i) instanceof ChatPage && ((ChatPage) ws.getPage(i)).getChannel() == channel) return i;
    }
    return -1;
  }

  private void removePages() {
    Workspace ws = lab.getWorkspace();
    // Walks backwards so that removing a page does not shift the indices still to be visited.
    for (int i = ws.getPageCount() - 1; i >= 0; i--) {
      WorkspacePage page = ws.getPage(i);
      if (page instanceof ChatPage) ws.removePage(page);
    }
  }

  static class ConnectAction extends IAction {
    private final VLChat vlchat;

    ConnectAction(VLChat vlchat) {
      super("Connect...");
      this.vlchat = vlchat;
    }

    public void actionPerformed(ActionEvent ae) {
      // Prefills the dialog with the operating-system user name. A cancelled dialog returns null
      // and a blank answer is ignored; otherwise the trimmed nickname is used.
      String nick = JOptionPane.showInputDialog(vlchat.lab, "Your nickname:", System.getProperty("user.name"));
      if (nick != null && nick.trim().length() > 0) vlchat.connect(nick.trim());
    }
  }

  static class DialogAction extends IAction {
    private final VLChat vlchat;
    private final boolean join;

    DialogAction(VLChat vlchat, String name, boolean join) {
      super(name);
      this.vlchat = vlchat;
      this.join = join;
    }

    public void actionPerformed(ActionEvent ae) {
      // Does nothing without a session. The join flag chooses a JoinDialog or an IMDialog for the
      // current Chat.
      if (vlchat.chat == null) return;
      vlchat.lab.getMainFrame().add(join ? (IInternalFrame) new JoinDialog(vlchat.chat) : new IMDialog(vlchat.chat), true);
    }
  }

  static class DisconnectAction extends IAction {
    private final VLChat vlchat;

    DisconnectAction(VLChat vlchat) {
      super("Disconnect");
      this.vlchat = vlchat;
    }

    public void actionPerformed(ActionEvent ae) {
      vlchat.disconnect();
    }
  }
}
