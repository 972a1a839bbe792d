/*
 * Progress panel whose incrementProgress and setDescription may be called from any thread. On the
 * event dispatch thread they act at once. Elsewhere they queue a Runnable with
 * SwingUtilities.invokeLater, which later reaches the same code on the event thread. The queued
 * objects extend Thread but are never started; the event queue calls only their run methods, in
 * the order they were posted.
 */
package syrodor.widgets;

import javax.swing.SwingUtilities;

public class IProgressPanelAsync extends IProgressPanel {
	public void incrementProgress() {
		/*
		 * If invoked in the event thread, then execute the code. Else, it means
		 * this method was invoked by a thread which is not a swing worker.
		 * Instead, create a new thread that will call this same method and pass
		 * it to the event queue to be invoked later.
		 */
		if (SwingUtilities.isEventDispatchThread())
			super.incrementProgress();
		else {
			Thread pt = new Thread() {

				public void run() {
					// Running on the event thread, this call now takes the direct branch.
					IProgressPanelAsync.this.incrementProgress();
				}

			};
			SwingUtilities.invokeLater(pt);
		}
	}

	public void incrementProgress(int step) {
		/*
		 * If invoked in the event thread, then execute the code. Else, it means
		 * this method was invoked by a thread which is not a swing worker.
		 * Instead, create a new thread that will call this same method and pass
		 * it to the event queue to be invoked later.
		 */
		if (SwingUtilities.isEventDispatchThread())
			super.incrementProgress(step);
		else {
			// The helper calls incrementProgress(step) on this panel. That call dispatches back to
			// this override and, on the event thread, reaches the superclass.
			Thread pt = new IncrementProgressHelper(this, this, step);
			SwingUtilities.invokeLater(pt);
		}
	}

	public void setDescription(String desc) {
		/*
		 * If invoked in the event thread, then execute the code. Else, it means
		 * this method was invoked by a thread which is not a swing worker.
		 * Instead, create a new thread that will call this same method and pass
		 * it to the event queue to be invoked later.
		 */
		if (SwingUtilities.isEventDispatchThread())
			super.setDescription(desc);
		else {
			// Follows the same route as the increment helper and ends in super.setDescription on
			// the event thread.
			Thread pt = new SetProgressTextHelper(this, this, desc);
			SwingUtilities.invokeLater(pt);
		}
	}

	public IProgressPanelAsync() {
		super();
	}

	public IProgressPanelAsync(String desc) {
		super(desc);
	}

	/**
	 * Carries its own step, so each queued increment keeps the value it was posted with.
	 */
	private static class IncrementProgressHelper extends Thread {
		private IProgressPanel progress;
		private int step;
		private final IProgressPanelAsync this$0;

		public void run() {
			progress.incrementProgress(step);
		}

		private IncrementProgressHelper(IProgressPanelAsync iProgressPanelAsync,
				IProgressPanel ps, int step) {
			super();
			this$0 = iProgressPanelAsync;
			this.progress = ps;
			this.step = step;
		}

	}

	private static class SetProgressTextHelper extends Thread {
		private IProgressPanel progress;
		private String text;
		private final IProgressPanelAsync this$0;

		public void run() {
			progress.setDescription(text);
		}

		private SetProgressTextHelper(IProgressPanelAsync iProgressPanelAsync,
				IProgressPanel ps, String desc) {
			super();
			this$0 = iProgressPanelAsync;
			this.progress = ps;
			this.text = desc;
		}
	}

}
