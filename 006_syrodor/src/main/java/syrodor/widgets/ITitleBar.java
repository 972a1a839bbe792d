/*
 * A one-line title strip: a label after a 2-pixel strut, with glue after it to keep the label at
 * the left. Under Metal the strip uses the control shadow colour as its background, and the label
 * is white italic in the control text font.
 */
package syrodor.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Metal look based panel containing an italic, small font, single line title
 */
public class ITitleBar extends JPanel {

	protected JLabel titleLbl;

	/**
	 * after the UI is changed recreated the component
	 */
	public void updateUI() {
		super.updateUI();
		// Under other look and feels the component keeps the defaults from super.updateUI.
		// titleLbl is null on the first call, which the JPanel constructor makes before the label
		// exists.
		if (UIManager.getLookAndFeel() instanceof MetalLookAndFeel) {
			setBackground(MetalLookAndFeel.getControlShadow());
			if (titleLbl != null) {
				titleLbl.setForeground(Color.white);
				Font f = MetalLookAndFeel.getControlTextFont();
				// ORing ITALIC into the existing style keeps any bold from the Metal font.
				titleLbl.setFont(new Font(f.getName(), f.getStyle() | Font.ITALIC, f.getSize()));
			}
		}
	}

	/**
	 * set the title text
	 */
	public void setTitle(String title) {
		titleLbl.setText(title);
	}

	/**
	 * get the title text
	 */
	public String getTitle() {
		return titleLbl.getText();
	}

	/**
	 * Constructor, empty title
	 */
	public ITitleBar() {
		this("");
	}

	/*
	 * Constructor
	 */
	public ITitleBar(String title) {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		titleLbl = new JLabel(title);
		titleLbl.setForeground(Color.white);
		Font f = MetalLookAndFeel.getControlTextFont();
		titleLbl.setFont(new Font(f.getName(), f.getStyle() | Font.ITALIC, f.getSize()));
		// This adds 1 pixel above and below the text.
		titleLbl.setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 0));

		add(Box.createRigidArea(new Dimension(2, 0)));
		add(titleLbl);
		add(Box.createHorizontalGlue());
	}
}
