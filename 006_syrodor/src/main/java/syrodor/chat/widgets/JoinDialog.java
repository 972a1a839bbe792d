package syrodor.chat.widgets;

import syrodor.chat.Chat;
import syrodor.widgets.IInternalFrame;
import syrodor.widgets.ILabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class JoinDialog extends IInternalFrame {

    private static final String TITLE = "Join Channel";
    private static final String NAME_LABEL = "Channel Name:";

    private ILabel nameL;
    private JTextField nameF;
    private JButton ok;
    private JButton cancel;
    private final Chat chat;

    protected void createFieldsAndLabels() {

        // Set up the font for the Dialog
        Font baseFont = new Font("Arial", Font.PLAIN, 11);

        // Create the name prompt
        nameL = new ILabel(NAME_LABEL);
        nameL.setFont(baseFont);
        nameL.setForeground(Color.black);

        // Create the name input text field
        nameF = new JTextField(15);
        nameF.setFont(baseFont);
        nameF.setRequestFocusEnabled(true);
        nameF.addKeyListener(new NameFKeyListener(this));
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
        ok.setPreferredSize(cancel.getPreferredSize());
        ok.setMaximumSize(cancel.getMaximumSize());
        this.getRootPane().setDefaultButton(ok);
        ok.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        okPressed();
                    }
                });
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
        GridBagConstraints constraints = new GridBagConstraints();

        // Make pane use the above layout
        pane.setLayout(layout);

        // Set up constraints
        constraints.gridy = 0;
        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
 
        // Add the name label
        layout.setConstraints(nameL, constraints);
        pane.add(nameL);

        // Put the name text field in its place
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1.0;
        constraints.insets = new Insets(0, 5, 0, 0);
        layout.setConstraints(nameF, constraints);
        pane.add(nameF);
        
        // The OK button
        constraints.gridy = 1;
        constraints.gridx = 1;
        constraints.gridwidth = 1;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.insets = new Insets(17, 5, 0, 0);
        layout.setConstraints(ok, constraints);
        pane.add(ok);

        // The cancel button.
        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.weightx = 0.0;
        layout.setConstraints(cancel, constraints);
        pane.add(cancel);

        // Establish next focusable components
        nameF.setNextFocusableComponent(ok);
        ok.setNextFocusableComponent(cancel);
        cancel.setNextFocusableComponent(nameF);

        this.setContentPane(pane);
    }

    private void okPressed() {

        String channelName = nameF.getText();
       
        // Prefix "#" to the channel name when it doesn't already start with one
        if(channelName.length() > 0 && channelName.charAt(0) != '#') { 
            StringBuffer channelNameBuffer = new StringBuffer(channelName);
            channelNameBuffer = channelNameBuffer.insert(0, "#");

           channelName = channelNameBuffer.toString();
        }
        if (channelName.length() > 0) chat.createChannel(channelName);

        setClosed(true);
    }

    private void cancelPressed() {
        setClosed(true);
    }

    public JoinDialog(Chat chat) {

        super(TITLE);
        this.chat = chat;

        createFieldsAndLabels();
        createButtons();
        initializeContentPane();
        this.setSize(this.getPreferredSize());
        
        // Lets people type without clicking first.
        this.addInternalFrameListener(new InitFocusAdapter(this));
    }

	/**
	 *  This class focuses the text input when the panel opens.
	 */
	protected static class InitFocusAdapter extends InternalFrameAdapter {
		private final JoinDialog dialog;
		
	    public void internalFrameActivated(InternalFrameEvent ife) {
	        dialog.nameF.grabFocus();
	        // We don't need to keep notifying that the focus has changed, so
	        // we can remove this
	        dialog.removeInternalFrameListener(this);
	    }
	
	    public void internalFrameOpened(InternalFrameEvent ife) {
	        try {
	            dialog.setSelected(true);
	        } catch (Exception e) {
	            // We can't do anything about this.
	        }
	    }
        
        InitFocusAdapter(JoinDialog d) {
            dialog = d;
        }
	}

    protected static class NameFKeyListener extends KeyAdapter {
		private final JoinDialog dialog;

        public void keyPressed(KeyEvent ke) {
            int keyCode = ke.getKeyCode();
            if(keyCode == KeyEvent.VK_ENTER) {
                dialog.okPressed();
            } else if (keyCode == KeyEvent.VK_ESCAPE) {
                dialog.cancelPressed();
            }
        }
        
        NameFKeyListener(JoinDialog d) {
            dialog = d;
        }
	}
}
