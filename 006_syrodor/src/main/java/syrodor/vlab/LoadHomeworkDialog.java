/*
 * Internal frame that asks for a problem-file location and hands it to the lab. The Load button,
 * or Enter through the default button, runs okPressed. okPressed trims the text, closes the frame
 * and passes any non-empty path to VirtualLab.loadProblemSpecification. Cancel only closes the
 * frame.
 */
package syrodor.vlab;

import syrodor.widgets.IInternalFrame;
import syrodor.widgets.ILabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the path or URL of a problem file and loads it into the lab.
 */
public class LoadHomeworkDialog extends IInternalFrame {

  private final VirtualLab lab;
  /**
   * Starts with a directory prefix so the user only adds a file name. The 30 columns set the
   * preferred width that setSize uses below.
   */
  private final JTextField location = new JTextField("assignments/", 30);

  public LoadHomeworkDialog(VirtualLab lab) {
    super("Load Homework");
    this.lab = lab;

    JButton ok = new JButton("Load");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        okPressed();
      }
    });
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        setClosed(true);
      }
    });
    // Makes Enter in the text field press Load.
    getRootPane().setDefaultButton(ok);

    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    JPanel contents = new JPanel(new BorderLayout(5, 5));
    contents.setBorder(BorderFactory.createEmptyBorder(12, 12, 11, 11));
    contents.add(new ILabel("Problem file (path or URL):"), BorderLayout.NORTH);
    contents.add(location, BorderLayout.CENTER);
    contents.add(buttons, BorderLayout.SOUTH);
    setContentPane(contents);
    setSize(getPreferredSize());
  }

  private void okPressed() {
    String path = location.getText().trim();
    // The frame closes before anything is loaded, even when the path is blank. A blank or
    // whitespace-only entry loads nothing.
    setClosed(true);
    if (path.length() > 0) {
      lab.loadProblemSpecification(path);
    }
  }
}
