/*
 * Shows a message in an internal frame, with an icon chosen by type, one label per message line,
 * and a row of up to three buttons chosen by a bit mask. The constructor stores message and type,
 * then builds the icon, the message and the buttons in that order. The key listener, the focus
 * listener and the button listener all reach the same button slots by index. A click closes the
 * frame first and then reports the clicked slot's index to every registered MessageDialogListener.
 */
package syrodor.widgets;

import syrodor.widgets.event.MessageDialogEvent;
import syrodor.widgets.event.MessageDialogListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class IMessageDialog extends IInternalFrame {
	/**
	 * Any type value other than INFORMATION_TYPE or WARNING_TYPE gets the error icon in
	 * createIcon.
	 */
	public static final int INFORMATION_TYPE = 1;
	public static final int WARNING_TYPE = 2;
	public static final int ERROR_TYPE = 0;

	/**
	 * Bit flags to be combined with |, for example OK_BUTTON | CANCEL_BUTTON is 3. OK and YES both
	 * fill slot 0, so when both bits are set Yes replaces Ok.
	 */
	public static final int OK_BUTTON = 1;
	public static final int CANCEL_BUTTON = 2;
	public static final int YES_BUTTON = 4;
	public static final int NO_BUTTON = 8;

	private static final String DEFAULT_MESSAGE = "";
	private static final String DEFAULT_TITLE = "";
	private static final int DEFAULT_TYPE = ERROR_TYPE;
	private static final int DEFAULT_BUTTONS = OK_BUTTON;
	private static final char NEW_LINE_CHAR = '\n';

	private String message;
	private int type;

	private JPanel messageArea;
	private JLabel iconLabel;
	/**
	 * Slot 0 holds Ok or Yes, slot 1 holds No or Cancel, and slot 2 holds Cancel only when No is
	 * present. The layout and the listeners skip an empty slot 0 and treat the next empty slot as
	 * the end.
	 */
	private IButton[] button = new IButton[3];
	private Vector listeners = new Vector();

	public void addMessageDialogListener(MessageDialogListener e) {
		listeners.addElement(e);
	}

	public void removeMessageDialogListener(MessageDialogListener e) {
		listeners.removeElement(e);
	}

	protected JLabel createIcon() {
		Icon icon;
		switch (type) {
		case INFORMATION_TYPE:
			icon = UIManager.getIcon("OptionPane.informationIcon");
			break;
		case WARNING_TYPE:
			icon = UIManager.getIcon("OptionPane.warningIcon");
			break;
		default:
			icon = UIManager.getIcon("OptionPane.errorIcon");
		}
		JLabel iconLabel = new JLabel(icon);
		iconLabel.setAlignmentY(Component.TOP_ALIGNMENT);
		return iconLabel;
	}

	/**
	 * Splits message at each newline and adds one label per piece between two vertical glues. For
	 * "a\n\nb" the pieces are "a", "" and "b". A trailing newline adds no empty label: after
	 * "a\n", lineStart is 2, which equals the length, and the loop ends. An empty message yields
	 * no labels.
	 */
	protected JPanel createMessageArea() {
		messageArea = new JPanel();
		messageArea.setLayout(new BoxLayout(messageArea, BoxLayout.Y_AXIS));

		messageArea.add(Box.createVerticalGlue());

		int lineEnd = -1;
		int lineStart = 0;

		lineEnd = message.indexOf(NEW_LINE_CHAR, lineStart);
		if (lineEnd == -1)
			lineEnd = message.length();

		while (lineStart < message.length()) {
			String line = (lineStart == lineEnd) ? "" : message.substring(
					lineStart, lineEnd);
			JComponent msgPiece = new JLabel(line);
			msgPiece.setFont(new Font("arial", Font.PLAIN, 13));
			msgPiece.setForeground(Color.black);
			messageArea.add(msgPiece);
			// Steps past the newline just found. At the last piece lineEnd is the length, so
			// lineStart becomes length + 1 and the loop stops.
			lineStart = lineEnd+1;
			
			lineEnd = message.indexOf(NEW_LINE_CHAR, lineStart);
			if (lineEnd == -1)
				lineEnd = message.length();
		}

		messageArea.add(Box.createVerticalGlue());
		messageArea.setAlignmentY(JComponent.TOP_ALIGNMENT);
		return messageArea;
	}

	/**
	 * Fills the slots from the flags and gives every button the width and height of the largest
	 * preferred size. It lays them out left to right with 12-pixel gaps. For YES_BUTTON |
	 * NO_BUTTON | CANCEL_BUTTON (14) the slots are Yes, No, Cancel.
	 */
	protected JPanel createButtonsArea(int buttons) {
		JPanel buttonsArea = new JPanel();
		buttonsArea.setLayout(new BoxLayout(buttonsArea, BoxLayout.X_AXIS));

		EnterAndEscListener enterAndEscapeKeyListener = new EnterAndEscListener(
				this);

		// Identifying possible buttons and their mnemonics
		if ((buttons & OK_BUTTON) != 0) {
			button[0] = new IButton("Ok");
			button[0].setMnemonic('O');
		}
		if ((buttons & YES_BUTTON) != 0) {
			button[0] = new IButton("Yes");
			button[0].setMnemonic('Y');
		}
		if ((buttons & NO_BUTTON) != 0) {
			button[1] = new IButton("No");
			button[1].setMnemonic('N');
		}
		if ((buttons & CANCEL_BUTTON) != 0) {
			// Cancel takes slot 1 when there is no No button, so OK_BUTTON | CANCEL_BUTTON gives
			// Ok in slot 0 and Cancel in slot 1.
			int which = (button[1] == null) ? 1 : 2;
			button[which] = new IButton("Cancel");
			button[which].setMnemonic('C');
		}

		// Find the maximum size of the buttons
		Dimension size = new Dimension(0, 0);
		// Slot 0 may be empty when only No or Cancel is requested, so this starts at the first
		// filled slot and stops at the next empty one; only those slots are measured and shown.
		int first = (button[0] == null) ? 1 : 0;
		for (int i = first; i < button.length && button[i] != null; i++) {
			Dimension s = button[i].getPreferredSize();
			if (s != null) {
				if (s.width > size.width)
					size.width = s.width;
				if (s.height > size.height)
					size.height = s.height;
			}
		}

		// Create and fill the component to be returned
		BtnListener buttonListener = new BtnListener();
		for (int i = first; i < button.length && button[i] != null; i++) {
			IButton dlgBtn = button[i];
			dlgBtn.setAlignmentX( JLabel.CENTER_ALIGNMENT);

			dlgBtn.addActionListener(buttonListener);
			dlgBtn.addKeyListener(enterAndEscapeKeyListener);

			// Setting the maximum size as well keeps BoxLayout from stretching a button beyond the
			// common size.
			dlgBtn.setPreferredSize(size);
			dlgBtn.setMaximumSize(size);

			if (i > first) {
				buttonsArea.add(Box.createRigidArea(new Dimension(12, 0)));
			}
			buttonsArea.add(dlgBtn);
		}

		return buttonsArea;
	}

	/**
	 * Focuses the first filled button whenever the frame becomes active, and selects the frame once
	 * it opens. Enter and Escape then work without a click first.
	 */
	protected static class InitListener extends InternalFrameAdapter {
		private final IMessageDialog this$0;

		public void internalFrameActivated(InternalFrameEvent frameevent) {
			IButton firstButton = (this$0.button[0] != null) ? this$0.button[0]
					: this$0.button[1];
			firstButton.grabFocus();
		}

		public void internalFrameOpened(InternalFrameEvent frameevent) {
			this$0.setSelected(true);
		}

		InitListener(IMessageDialog iMessageDialog) {
			super();
			this$0 = iMessageDialog;
		}
	}

	/**
	 * Attached to every dialog button. Enter clicks the button that received the key. Escape
	 * clicks the button in the highest filled slot, whichever button has focus.
	 */
	protected static class EnterAndEscListener extends KeyAdapter {
		private final IMessageDialog this$0;

		public void keyPressed(KeyEvent event) {
			boolean enterKeyPressed = (event.getKeyCode() == KeyEvent.VK_ENTER || event
					.getKeyChar() == '\n') ? true : false;
			boolean escapeKeyPressed = (event.getKeyCode() == KeyEvent.VK_ESCAPE) ? true
					: false;

			if (enterKeyPressed && event.getComponent() instanceof IButton) {
				// Simulate button press
				IButton src = (IButton) event.getComponent();
				src.doClick();
				event.consume();
			} else if (escapeKeyPressed) {
				// Press the last button (Cancel or No), or the first one if it is alone
				int which = (this$0.button[1] == null) ? 0 : 1;
				which = (this$0.button[2] == null) ? which : 2;
				this$0.button[which].doClick();
				event.consume();
			}
		}

		EnterAndEscListener(IMessageDialog iMessageDialog) {
			super();
			this$0 = iMessageDialog;
		}
	}

	protected void dismissDialog() {
		setClosed(true);
	}

	public IMessageDialog() {
		this(DEFAULT_MESSAGE, DEFAULT_TITLE, DEFAULT_TYPE, DEFAULT_BUTTONS);
	}

	public IMessageDialog(String message) {
		this(message, DEFAULT_TITLE, DEFAULT_TYPE, DEFAULT_BUTTONS);
	}

	public IMessageDialog(String message, String title) {
		this(message, title, DEFAULT_TYPE, DEFAULT_BUTTONS);
	}

	public IMessageDialog(String message, String title, int type) {
		this(message, title, type, DEFAULT_BUTTONS);
	}

	/**
	 * message and type must be stored before building, because createIcon and createMessageArea
	 * read them. The icon sits 12 pixels left of the message, and the buttons sit below a 12-pixel
	 * gap, all inside a 12-pixel empty border.
	 */
	public IMessageDialog(String message, String title, int type, int buttons) {
		super(title);

		this.message = message;
		this.type = type;

		Container iconAndMsgPanel = new JPanel();
		iconAndMsgPanel.setLayout(new BoxLayout(iconAndMsgPanel,
				BoxLayout.X_AXIS));
		iconAndMsgPanel.add(createIcon());
		iconAndMsgPanel.add(Box.createRigidArea(new Dimension(12, 0)));
		iconAndMsgPanel.add(Box.createHorizontalGlue());
		iconAndMsgPanel.add(createMessageArea());
		iconAndMsgPanel.add(Box.createHorizontalGlue());

		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		Border panelBorder = BorderFactory.createEmptyBorder(12, 12, 12, 12);
		contentPane.setBorder(panelBorder);
		contentPane.add(iconAndMsgPanel);
		contentPane.add(Box.createVerticalGlue());
		contentPane.add(Box.createRigidArea(new Dimension(0, 12)));
		contentPane.add(createButtonsArea(buttons));

		setContentPane(contentPane);
		// The frame is then sized to its preferred size, which reflects the content only because
		// the content pane is already set.
		addInternalFrameListener(new IMessageDialog.InitListener(this));

		// Set the proper size
		setSize(getPreferredSize());
	}

	/**
	 * Shared by all dialog buttons. It finds the source's slot by identity and sends each listener
	 * a MessageDialogEvent carrying that slot index, not the bit flag. Cancel in an Ok/Cancel
	 * dialog reports 1.
	 */
	protected class BtnListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			dismissDialog();

			// Find out which button is the source, if any
			int which;
			for (which = 0; which < button.length
					&& event.getSource() != button[which]; which++)
				;
			// A source that is in no slot is ignored, though the dialog has already been closed
			// above.
			if (which == button.length)
				return;

			MessageDialogEvent msgdlgevent = new MessageDialogEvent(
					IMessageDialog.this, (IButton) event.getSource(), which);
			for (int i = 0; i < listeners.size(); i++) {
				MessageDialogListener mdl = (MessageDialogListener) listeners
						.elementAt(i);
				mdl.optionSelected(msgdlgevent);
			}
		}

		BtnListener() {
			super();
		}
	}

}
