/*
 * Builds a small internal frame with the program icon on the left, the name and version lines in
 * the centre, and an Ok button at the bottom right that closes the frame. The version text is read
 * from VirtualLab once, when the dialog is built.
 */
package syrodor.vlab;

import syrodor.widgets.IInternalFrame;
import syrodor.widgets.ILabel;
import syrodor.widgets.ImageLoader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Shows the lab's name and version.
 */
public class AboutDialog extends IInternalFrame {

  public AboutDialog() {
    super("About");
    // Rows 0 and columns 1 stack any number of lines in one column.
    JPanel text = new JPanel(new GridLayout(0, 1));
    text.add(new ILabel("SyroDor Chemistry Lab"));
    text.add(new ILabel("Version " + VirtualLab.getVersionString()));
    JButton ok = new JButton("Ok");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        setClosed(true);
      }
    });
    // Making Ok the default button lets Enter close the dialog.
    getRootPane().setDefaultButton(ok);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    JPanel contents = new JPanel(new BorderLayout(10, 10));
    contents.setBorder(BorderFactory.createEmptyBorder(12, 12, 11, 11));
    contents.add(new ILabel(ImageLoader.getImageIcon("images/icon.gif")), BorderLayout.WEST);
    contents.add(text, BorderLayout.CENTER);
    contents.add(buttons, BorderLayout.SOUTH);
    setContentPane(contents);
    // No other size is set, so the frame takes exactly the size its content prefers.
    setSize(getPreferredSize());
  }
}
