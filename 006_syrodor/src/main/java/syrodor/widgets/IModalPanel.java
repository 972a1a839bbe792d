/*
 * A transparent panel that beeps and consumes mouse presses while beeping is enabled, for laying
 * over a component to block clicks on it. Its reported size follows the target component when one
 * is given.
 */
package syrodor.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class IModalPanel extends JPanel {
	protected boolean beepEnabled;
	protected Component modalTarget;

	/**
	 * Tracks the target's current size, while the constructor only copies the size the target had
	 * at construction.
	 */
	public Dimension getSize() {
		return (modalTarget != null) ? modalTarget.getSize() : super.getSize();
	}

	public boolean getBeepEnabled() {
		return beepEnabled;
	}

	public void setBeepEnabled(boolean flag) {
		beepEnabled = flag;
	}

	public IModalPanel(Component modalTarget) {
		this(modalTarget, true);
	}

	public IModalPanel(Dimension size) {
		this(size, true);
	}

	public IModalPanel(Component target, boolean beepEnabled) {
		this(target.getSize(), beepEnabled);
		this.modalTarget = target;
	}

	public IModalPanel(Dimension size, boolean beepEnabled) {
		setSize(size);
		this.beepEnabled = beepEnabled;
		setOpaque(false);

		MouseAdap mouseListener = new MouseAdap(this);
		addMouseListener(mouseListener);
	}

	protected static class MouseAdap extends MouseAdapter {
		private final IModalPanel this$0;

		/**
		 * When beeping is off, the press is left unconsumed.
		 */
		public void mousePressed(MouseEvent event) {
			if (this$0.beepEnabled) {
				event.getComponent().getToolkit().beep();
				event.consume();
			}
		}

		MouseAdap(IModalPanel iModalPanel) {
			super();
			this$0 = iModalPanel;
		}
	}

}
