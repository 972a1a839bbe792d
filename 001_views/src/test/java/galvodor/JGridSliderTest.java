/*
 * Checks that a mouse press grabs the slider bar only near where the bar is drawn, and that a drag
 * then sets the value. Both are driven by calling the slider's own listeners directly.
 */
package galvodor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import org.junit.jupiter.api.Test;

class JGridSliderTest {

    /**
     * Builds a mouse event at x 10 and the given y, with a click count of 1.
     */
    static MouseEvent at(JGridSlider slider, int id, int y) {
        return new MouseEvent(slider, id, 0, 0, 10, y, 1, false);
    }

    @Test
    void aPressOnTheDrawnBarGrabsItAndADragMovesTheValue() {
        JGridSlider slider = new JGridSlider(); // 0..100 over 200 px, 25 px insets: the value 0 is drawn at y 175
        slider.setBounds(0, 0, 20, 200);
        // A press at y 190 lands close to where the value 0 is drawn, at y 175.
        for (MouseListener l : slider.getMouseListeners()) l.mousePressed(at(slider, MouseEvent.MOUSE_PRESSED, 190));
        // Values 0..100 span y 175 up to y 25, which is 150 px. Dragging to y 100 gives (175 −
        // 100) / 150 × 100 = 50.
        for (MouseMotionListener l : slider.getMouseMotionListeners()) l.mouseDragged(at(slider, MouseEvent.MOUSE_DRAGGED, 100));
        assertEquals(50.0, slider.getValue(), 1e-9);

        // The bar is now drawn at y 100, so a press at y 40 misses it. Had the drag to y 150 been
        // taken, the value would become (175 − 150) / 150 × 100 ≈ 16.7 instead of staying at 50.
        for (MouseListener l : slider.getMouseListeners()) l.mousePressed(at(slider, MouseEvent.MOUSE_PRESSED, 40)); // well above the bar
        for (MouseMotionListener l : slider.getMouseMotionListeners()) l.mouseDragged(at(slider, MouseEvent.MOUSE_DRAGGED, 150));
        assertEquals(50.0, slider.getValue(), 1e-9);
    }
}
