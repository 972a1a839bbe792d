package selbeNex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Selects a focus panel when it is pressed and shows its tools and collections.
 */
class FocusPanelSelector extends MouseAdapter {
	private final SketchBench.FocusPanel panel;

	FocusPanelSelector(SketchBench.FocusPanel panel) {
		this.panel = panel;
	}

	public void mousePressed(MouseEvent e) {
		SketchBench bench = panel.bench;
		if (bench.selectedComponent != null && bench.selectedComponent != panel)
			bench.selectedComponent.setSelected(false);
		bench.selectedComponent = panel;
		panel.setSelected(true);
		bench.setWorkBenchTools(panel.getWorkBenchPanel());
	}
}
