/*
 * Shows an internal frame that relabels a Solution: a row with the current name and a text field,
 * and Ok and Cancel buttons below it. Ok applies a non-empty name and closes the frame; it is also
 * the default button and is triggered by Enter in the field or on either button. Cancel or Escape
 * just closes the frame. On opening, the frame selects itself, and on its first activation it
 * moves focus into the field.
 */
package syrodor.workbench;

import syrodor.chemistry.Solution;
import syrodor.widgets.IInternalFrame;
import syrodor.widgets.ILabel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class RenameDialog extends IInternalFrame {

  public RenameDialog(Solution s) {
    super(TITLE);
    
    source = s;
    // The builders run in this order because initializeContentPane adds the components the first
    // two create. The size is taken after the content pane is set, so the preferred size reflects
    // the layout.
    createFieldsAndLabels();
    createButtons();
    initializeContentPane();
    
    setSize(getPreferredSize());
    
    addInternalFrameListener(new InitFocusAdapter(this));
  }
  
  protected void createFieldsAndLabels() {
    nameL = new ILabel(NAME_LABEL);
    nameL.setForeground(Color.black);
    nameF = new JTextField(15);
    nameF.setRequestFocusEnabled(true);
    nameF.addKeyListener(new EscapeKeyListener(this));

    // The current name is read once as a string, so the label keeps it for the life of the dialog.
    originalNameL = new ILabel(source.getName());

    namePrepositionL = new ILabel(NAME_PREPOSITION);
    namePrepositionL.setForeground(Color.black);
  }
  
  protected void createButtons() {
    cancel = new JButton("Cancel");
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae){
        cancelPressed();
      }
    });

    ok = new JButton("Ok");
    // Ok copies Cancel's sizes so the two buttons have the same width.
    ok.setPreferredSize(cancel.getPreferredSize());
    ok.setMaximumSize(cancel.getMaximumSize());
    getRootPane().setDefaultButton(ok);
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae){
        okPressed();
      }
    });

    KeyListener escape = new EscapeKeyListener(this);
    ok.addKeyListener(escape);
    cancel.addKeyListener(escape);
  }
  
  protected void initializeContentPane() {
    // Create contentPane with one-element border and add components.
    JPanel contents = new JPanel();
    contents.setBorder(BorderFactory.createEmptyBorder(12, 12, 11, 11));
    
    GridBagLayout g = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    contents.setLayout(g);

    //Components
    c.gridy = 0;
    c.gridx = GridBagConstraints.RELATIVE;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.WEST;
    c.weightx = 0.0;
    c.weighty = 0.0;

    g.setConstraints(nameL, c);
    contents.add(nameL);

    g.setConstraints(originalNameL, c);
    contents.add(originalNameL);
    
    g.setConstraints(namePrepositionL, c);
    contents.add(namePrepositionL);
    
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    c.insets = new Insets(0, 5, 0, 0);
    g.setConstraints(nameF, c);
    contents.add(nameF);
    
    // Ok sits in column 3, under the field, and keeps the field's weightx of 1, so its column
    // takes the spare width and the EAST anchor pushes Ok against Cancel. The 17-pixel top inset
    // separates the buttons from the row above and carries over to Cancel.
    c.gridy = 1;
    c.gridx = 3;
    c.gridwidth = 1;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.EAST;
    c.insets = new Insets(17, 5, 0, 0);
    g.setConstraints(ok, c);
    contents.add(ok);

    c.gridx = GridBagConstraints.RELATIVE;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 0.0;
    g.setConstraints(cancel, c);
    contents.add(cancel);
    
    //Set order of focus
    nameF.setNextFocusableComponent(ok);
    ok.setNextFocusableComponent(cancel);
    cancel.setNextFocusableComponent(nameF);

    setContentPane(contents);
  }
  
  private void okPressed() {
    // An empty field leaves the name unchanged; the dialog closes either way.
    if (nameF.getText().length()>0) {
      source.setName(nameF.getText());
    }
    setClosed(true);
  }
  
  private void cancelPressed() {
    setClosed(true);
  }
  
  private ILabel nameL, originalNameL, namePrepositionL;
  private JTextField nameF;
  private JButton ok, cancel;
  private Solution source;
  
  private static final String TITLE = "Relabel Solution";
  private static final String NAME_LABEL = "Relabel Solution ";
  private static final String NAME_PREPOSITION = " to: ";

  protected static class InitFocusAdapter extends InternalFrameAdapter {

    protected InitFocusAdapter(RenameDialog dialog) {
      this.dialog = dialog;
    }

    /**
     * Removing itself after the first activation keeps later reactivations from pulling focus back
     * into the field.
     */
    public void internalFrameActivated(InternalFrameEvent ifEvent) {
      dialog.nameF.requestFocus();
      dialog.removeInternalFrameListener(this);
    }

    /**
     * Selecting the frame fires the activation that moves focus into the field.
     */
    public void internalFrameOpened(InternalFrameEvent ifEvent) {
      dialog.setSelected(true);
    }

    private final RenameDialog dialog;

  }

  protected static class EscapeKeyListener extends KeyAdapter {

    protected EscapeKeyListener(RenameDialog dialog) {
      this.dialog = dialog;
    }

    /**
     * Attached to the field and both buttons, so Enter takes the Ok path and Escape the Cancel
     * path whichever of them has focus.
     */
    public void keyPressed(KeyEvent ke) {
      if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
        dialog.okPressed();
      }
      else if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
        dialog.cancelPressed();
      }
    }

    private final RenameDialog dialog;

  }
}
