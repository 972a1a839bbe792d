/*
 * Asks for a user to message and opens a private channel to them through the chat. The list of
 * users is read from the chat once, when the dialog is built. Typing in the name field selects the
 * first entry that starts with the typed text. The arrow keys in the field, or a click in the
 * list, copy an entry into the field. OK, Enter, Escape and a double-click all end in okPressed or
 * cancelPressed, and both of those close the frame.
 */
package syrodor.chat.widgets;

import syrodor.chat.Chat;
import syrodor.widgets.IInternalFrame;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class IMDialog extends IInternalFrame {

    private static final String TITLE = "Send Instant Message";
    private static final String LABEL = "To whom would you like to send an instant message?";
    private static final String NAME_LABEL = "User:";

    private JLabel label;
    private JLabel nameLabel;
    /**
     * Holds the typed or copied name; okPressed uses its trimmed text unless it is blank.
     */
    private JTextField name;
    /**
     * Must exist before initializeContentPane, which wraps it in a scroll pane; the field's
     * listeners read it only when events arrive.
     */
    private JList userList;
    private JButton ok;
    private JButton cancel;
    private JButton help;
    private final Chat chat;

    protected void createFieldsAndLabels() {

        // Set up the font for the Dialog
        Font baseFont = new Font("Arial", Font.PLAIN, 11);
        // One point larger than the base font and bold, so 12-point bold for the 11-point base.
        Font titleFont = new Font(
            baseFont.getFamily(),
            Font.BOLD,
            baseFont.getSize() + 1
        );

        // Create the user label
        label = new JLabel(LABEL);
        label.setFont(titleFont);

        // Create the name prompt
        nameLabel = new JLabel(NAME_LABEL);
        nameLabel.setFont(baseFont);
        nameLabel.setForeground(Color.black);

        // Create the name input text field
        name = new JTextField(15);
        name.setFont(baseFont);
        name.setRequestFocusEnabled(true);
        // Every text change reruns the prefix search, which moves the list selection but never
        // rewrites the field.
        name.getDocument().addDocumentListener(new NameLookupListener());
        // Up and Down move the list selection from inside the field, and Enter and Escape act as
        // OK and Cancel while the field has focus.
        name.addKeyListener(new ArrowKeyListener(this));

    }

    /**
     * Create the ok and cancel buttons and associate the appropriate listeners
     * with them.
     */
    protected void createButtons() {

        // Create the cancel button
        cancel = new JButton("Cancel");
        cancel.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        cancelPressed();
                    }
                });

        // Create the ok button
        ok = new JButton("Ok");
        // Copying Cancel's sizes keeps both buttons the same width, which is why Cancel is built
        // first.
        ok.setPreferredSize(cancel.getPreferredSize());
        ok.setMaximumSize(cancel.getMaximumSize());
        this.getRootPane().setDefaultButton(ok);
        ok.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        okPressed();
                    }
                });
    }

    public void initializeList() {
        // The list contents are taken from the chat at this moment; nothing in this dialog
        // refreshes them later.
        userList = new JList(chat.getUserListing());
        userList.addMouseListener(new UserListMouseAdapter(this));
    }

    /**
     * Assembles the fields into the content pane
     */

    protected void initializeContentPane() {

        // Panel that contains everything
        JPanel pane = new JPanel();
        pane.setBorder(BorderFactory.createEmptyBorder(12, 12, 11, 11));

        // Create our layout
        GridBagLayout layout = new GridBagLayout();
        // One constraints object is reused for every component, so each block must reset what the
        // previous block changed. Values left alone carry over, such as the 17-pixel top inset
        // that Cancel inherits from OK.
        GridBagConstraints constraints = new GridBagConstraints();
        Insets nullInset = new Insets(0, 0, 0, 0);

        // Make pane use the above layout
        pane.setLayout(layout);

        // Create our scroll panes
        JScrollPane userContainer = new JScrollPane(
            userList,
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
        );
       
        // Standard constraints for the labels
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;

        // Put the label at its correct location
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.insets = new Insets(0, 0, 5, 0);
        layout.setConstraints(label, constraints);
        pane.add(label);


        // Standard constraints for the labels
        constraints.gridx = 0;
        // The label takes column 0, aligned right, and weightx 0 keeps it at its natural width.
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.weightx = 0.0;
        constraints.insets = new Insets(0, 0, 0, 5);
        layout.setConstraints(nameLabel, constraints);
        pane.add(nameLabel);

        // Put the name text field in its place
        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = nullInset;
        constraints.weightx = 1.0;
        layout.setConstraints(name, constraints);
        pane.add(name);
        
        // Add the scrollable pane to the main dialog
        constraints.gridy = 2;
        // Starting at column 1 lines the list up under the text field, not under the label, and
        // weighty 1 gives it all extra height when the frame grows.
        constraints.gridx = 1;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        layout.setConstraints(userContainer, constraints);
        pane.add(userContainer);

        // The OK button
        constraints.gridy = 3;
        // OK sits in column 1, anchored bottom right, and Cancel takes the next cell.
        constraints.gridx = 1;
        constraints.gridwidth = 1;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.SOUTHEAST;
        constraints.insets = new Insets(17, 5, 0, 0);
        constraints.weighty = 0.0;
        constraints.weightx = 1.0;
        layout.setConstraints(ok, constraints);
        pane.add(ok);

        // The cancel button.
        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.anchor = GridBagConstraints.SOUTH;
        constraints.weightx = 0.0;
        layout.setConstraints(cancel, constraints);
        pane.add(cancel);

        // Establish next focusable components
        name.setNextFocusableComponent(userList);
        userList.setNextFocusableComponent(ok);
        ok.setNextFocusableComponent(cancel);
        cancel.setNextFocusableComponent(name);

        this.setContentPane(pane);
    }

    /**
     * Uses the selected list entry only when the field is blank and an entry is selected;
     * otherwise it uses the trimmed field text. For example, "  bob " sends "bob". A blank field
     * with nothing selected gives an empty name, so no channel is created, but the frame still
     * closes.
     */
    private void okPressed() {
        
        // Get the currently selected user
        String user = name.getText().trim().length() == 0 && userList.getSelectedIndex() >= 0
            ? (String) userList.getModel().getElementAt(userList.getSelectedIndex()) : name.getText().trim();
        if (user.length() > 0) chat.createChannel(user);
        setClosed(true);
    }

    private void cancelPressed() {
        setClosed(true);
    }

    public IMDialog(Chat chat) {

        super(TITLE);
        this.chat = chat;

        initializeList();
        createFieldsAndLabels();
        createButtons();
        initializeContentPane();
        // The preferred size is only meaningful once the content pane is set, so sizing comes
        // last.
        this.setSize(this.getPreferredSize());
        
        // Lets people type without clicking first.
        this.addInternalFrameListener(new InitFocusAdapter(this));
    }

	/**
	 *  This class focuses the text input when the panel opens.
	 */
	protected static class InitFocusAdapter extends InternalFrameAdapter {
		private final IMDialog dialog;
		
	    /**
	     * Runs on the first activation only. It focuses the name field, then unregisters itself so
	     * later reactivations leave focus where the user put it.
	     */
	    public void internalFrameActivated(InternalFrameEvent ife) {
	        dialog.name.grabFocus();
	        // We don't need to keep notifying that the focus has changed, so
	        // we can remove this
	        dialog.removeInternalFrameListener(this);
	    }
	
	    /**
	     * Selecting the frame on open fires the activation handled above. setSelected can be
	     * refused with a veto exception, which is ignored so opening still goes ahead.
	     */
	    public void internalFrameOpened(InternalFrameEvent ife) {
	        try {
	            dialog.setSelected(true);
	        } catch (Exception e) {
	            // We can't do anything about this.
	        }
	    }
        
        InitFocusAdapter(IMDialog d) {
            dialog = d;
        }
	}

	/**
	 * This class allows the users to select and IM by double clicking.
	 */
	protected static class UserListMouseAdapter extends MouseAdapter {
		private final IMDialog dialog;
		
	    /* When we get a selection, put it as the value in the name JTextField */
	    public void mousePressed(MouseEvent e) {
	        // Set the string
	        int index = dialog.userList.getSelectedIndex();
	        // With nothing selected there is nothing to copy, and the field is left unchanged.
	        if (index < 0) return;
	        String username = (String) dialog.userList.getModel()
	            .getElementAt(index);
	        // setText fires the document listener, which reselects the first entry that starts
	        // with this name.
	        dialog.name.setText(username);
	        // Returning focus to the field means ArrowKeyListener handles Enter and the arrow keys
	        // next.
	        dialog.name.requestFocus();
	    }
	
	    /* Upon double-click, we process the IM */
	    public void mouseClicked(MouseEvent e) {
	        // A click count above 1 is a double-click. The press handler has already copied the
	        // name into the field, so okPressed sends that text.
	        if(e.getClickCount() > 1) {
	            dialog.okPressed();
	        }
	    }
        
        UserListMouseAdapter(IMDialog d) {
            dialog = d;
        }
	}

    /**
     * This class handles document changes to our name field.  When the name 
     * field changes, this class attempts to autocomplete the user names.
     */
    protected class NameLookupListener implements DocumentListener {

        NameLookupListener() {

        }

        public void changedUpdate(DocumentEvent event) {
            //Attributes may change, but we don't really care
        }

        /**
         * After a deletion, selects the first entry that starts with the remaining text. An empty
         * list or empty field returns early and keeps the previous selection.
         */
        public void removeUpdate(DocumentEvent event) {
            // Get the user list, the total number of items and
            // Othe text in the name field
            ListModel userList = IMDialog.this.userList.getModel();
            int numItems = userList.getSize();
            String nameText = name.getText();
            
            if( numItems <= 0 ||
                nameText.length() <= 0 )
                return;

            // Try to find a matching name
            for(int i = 0; i < numItems; i++) {
                // Matching is case-sensitive and takes the first hit in list order. With alice and
                // albert, "al" selects alice.
                if( ((String)userList.getElementAt(i)).startsWith(nameText)) {
                    IMDialog.this.userList.setSelectedIndex(i);
                    return;
                }
            }
	    
        }

        /**
         * After an insertion, selects the first entry that starts with the typed text, or failing
         * that, with the longest shorter prefix of it. Only the local copy of the text is
         * shortened; the field keeps what was typed.
         */
        public void insertUpdate(DocumentEvent event) {

            String match = null;
            ListModel userList = IMDialog.this.userList.getModel();
            int numItems = userList.getSize();
            String nameText = name.getText();


            if(numItems > 0) {
                boolean matchFound = false;

                for(int i = 0; i < numItems; i++) {
                    if( ((String)userList.getElementAt(i)).startsWith(nameText)) {
                        matchFound = true;
                        IMDialog.this.userList.setSelectedIndex(i);
                        break;
                    }
                }

                // No match: shorten the typed text until some name matches
                if(!matchFound) {
                    // Example with alice and bob: "bx" matches nothing, then "b" selects bob. If
                    // the text shrinks to the empty prefix, every entry matches, so a non-empty
                    // list always ends with some row selected.
                    int position = nameText.length();
                    while(!matchFound && position > 0) {
                        position--;
                        nameText = nameText.substring(0, position);
                        for(int i = 0; i < numItems; i++) {
                            if( ((String)userList.getElementAt(i)).startsWith(nameText)) {
                                matchFound = true;
                                IMDialog.this.userList.setSelectedIndex(i);
                                break;
                            }
                        }
                    }
                }

            }

        }
    }

	protected static class ArrowKeyListener extends KeyAdapter {
		
		private final IMDialog dialog;
		
        public void keyPressed(KeyEvent ke) {

            ListModel userList = dialog.userList.getModel();
            int numItems = userList.getSize();
            // The index is -1 when nothing is selected.
            int listIndex = dialog.userList.getSelectedIndex();
            int keyPressed = ke.getKeyCode();

            if(keyPressed == KeyEvent.VK_DOWN) {

                // Down stops at the last entry; from no selection (-1) it moves to the first
                // entry.
                if(listIndex < numItems - 1) {
                    dialog.userList.setSelectedIndex(++listIndex);
                    // Copying the entry into the field fires the document listener, which then
                    // reselects the first entry starting with that text.
                    dialog.name.setText(
                        (String) userList.getElementAt(listIndex)
                    );
                }

            } else if(keyPressed == KeyEvent.VK_UP) {

                // Up stops at the first entry and does nothing when no entry is selected.
                if(listIndex > 0) {
                    dialog.userList.setSelectedIndex(--listIndex);
                    dialog.name.setText(
                        (String) userList.getElementAt(listIndex)
                    );
                }

            } else if (keyPressed == KeyEvent.VK_ENTER) {
                dialog.okPressed();
            } else if (keyPressed == KeyEvent.VK_ESCAPE) {
                dialog.cancelPressed();
            }
        }
        
        ArrowKeyListener(IMDialog d) {
            dialog = d;
        }
	}

    /**
     * Class that handles keyboard interaction with the UserList
     */
    protected static class UserListKeyAdapter extends KeyAdapter {
		
		private final IMDialog dialog;

        public void keyPressed(KeyEvent ke) {

            ListModel userList = dialog.userList.getModel();
            int numItems = userList.getSize();
            int listIndex = dialog.userList.getSelectedIndex();
            int keyPressed = ke.getKeyCode();

            if(keyPressed == KeyEvent.VK_DOWN) {

                if(listIndex < numItems - 1)
                    dialog.name.setText(
                        (String) dialog.userList.getModel().getElementAt(
                            ++listIndex
                        )
                    );

            } else if(keyPressed == KeyEvent.VK_UP) {

                if(listIndex > 0)
                    dialog.name.setText(
                        (String) dialog.userList.getModel().getElementAt(
                           --listIndex
                        )
                    );

            } else if (keyPressed == KeyEvent.VK_ENTER) {
                dialog.okPressed();
            } else if (keyPressed == KeyEvent.VK_ESCAPE) {
                dialog.cancelPressed();
            }
        }
        
        UserListKeyAdapter(IMDialog d) {
            dialog = d;
        }

    }

}
