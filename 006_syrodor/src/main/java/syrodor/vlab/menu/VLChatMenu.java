/*
 * Builds the Chat top-level menu, with mnemonic C, holding the lab chat's connect and disconnect
 * actions as its only two items.
 */
package syrodor.vlab.menu;

import syrodor.vlab.VirtualLab;
import syrodor.widgets.ITopLevelMenu;

/**
 * Menu for Chat Menu including all actions
 */

public class VLChatMenu extends ITopLevelMenu {

	public VLChatMenu( VirtualLab lab ) {
		super("Chat");
		setMnemonic('C');

		add( lab.getChat().CONNECT_TO_SERVER_ACTION );
		add( lab.getChat().DISCONNECT_FROM_SERVER_ACTION );
		add( lab.getChat().JOIN_CHANNEL_ACTION );
		add( lab.getChat().PRIVATE_MESSAGE_ACTION );
	}// VLChatMenu()

}// class VLChatMenu
