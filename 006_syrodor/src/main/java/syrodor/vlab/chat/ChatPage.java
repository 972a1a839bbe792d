/*
 * Workspace page that puts a channel's view in the centre, its member list on the right and its
 * input bar at the bottom. The view and the member panel are added as listeners on the channel so
 * they follow its events. destroy, which the workspace calls when it removes the page, parts the
 * channel.
 */
package syrodor.vlab.chat;

import syrodor.chat.Channel;
import syrodor.chat.widgets.ChannelBar;
import syrodor.chat.widgets.ChannelView;
import syrodor.chat.widgets.MemberPanel;
import syrodor.vlab.workspace.Workspace;
import syrodor.vlab.workspace.WorkspacePage;

import java.awt.BorderLayout;
import java.awt.Dimension;

/**
 * A workspace page for one chat channel: its text, its members and a line to
 * type into. Closing the page leaves the channel.
 */
public class ChatPage extends WorkspacePage {

  private final Channel channel;

  public ChatPage(Workspace workspace, Channel channel) {
    super(workspace, channel.getName());
    this.channel = channel;
    setLayout(new BorderLayout(2, 2));
    MemberPanel members = new MemberPanel(channel);
    members.setPreferredSize(new Dimension(100, 100));
    ChannelView view = new ChannelView(channel);
    channel.addChannelListener(view);
    channel.addChannelListener(members);
    add(view, BorderLayout.CENTER);
    add(members, BorderLayout.EAST);
    add(new ChannelBar(channel), BorderLayout.SOUTH);
  }

  public Channel getChannel() {
    return channel;
  }

  public void destroy() {
    // Parts only if the parent still maps this name to this same channel object. A page whose
    // channel was already left, or replaced under the same name, therefore does not part the
    // current one.
    if (channel.getParent().getChannel(channel.getName()) == channel) {
      channel.getParent().partChannel(channel);
    }
  }
}
