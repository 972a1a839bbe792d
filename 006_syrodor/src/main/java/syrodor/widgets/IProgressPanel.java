/*
 * Vertical panel with a description label, a fixed gap and a progress bar below it. The setters
 * forward to the label and the bar, and incrementProgress advances the bar by a settable step.
 */
package syrodor.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class IProgressPanel extends JPanel {
	private int step = 1;
	private JLabel description;
	private Component filler = null;
	private JProgressBar progress = new JProgressBar();

	/**
	 * The null check is needed because the JPanel constructor installs a background before this
	 * class's field initializers have created the bar.
	 */
	public void setBackground(Color c) {
		super.setBackground(c);
		if (progress != null)
			progress.setBackground(c);
	}

	public void setDescription(String description) {
		this.description.setText(description);
	}

	public void setDescriptionForeground(Color c) {
		this.description.setForeground(c);
	}

	public void setDescriptionFont(Font f) {
		this.description.setFont(f);
	}

	public void setProgressColor(Color c) {
		progress.setForeground(c);
	}

	/**
	 * Adds step, which is 1 unless changed. With step 5 and a maximum of 100, twenty calls fill
	 * the bar, and the bar's model keeps the value within its range.
	 */
	public void incrementProgress() {
		progress.setValue(progress.getValue() + step);
	}

	public void incrementProgress(int step) {
		progress.setValue(progress.getValue() + step);
	}

	public void incrementProgressEntirely() {
		progress.setValue(progress.getMaximum());
	}

	public void setMaximumValue(int max) {
		progress.setMaximum(max);
	}

	public int getMaximumValue() {
		return progress.getMaximum();
	}

	public void setStep(int i) {
		step = i;
	}

	public int getStep() {
		return step;
	}

	public IProgressPanel() {
		this("Operation Status...");
	}

	public IProgressPanel(String desc) {
		this(desc, 5);
	}

	/**
	 * height is the vertical gap in pixels between the label and the bar.
	 */
	public IProgressPanel(String desc, int height) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(null);

		progress.setAlignmentX(0);

		description = new JLabel(desc);
		filler = Box.createRigidArea(new Dimension(0, height));

		add(description);
		add(filler);
		add(progress);
	}

}
