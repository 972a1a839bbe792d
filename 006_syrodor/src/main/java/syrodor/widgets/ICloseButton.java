/*
 * Small borderless close button that shows a pressed image while the mouse is held down on it and
 * the normal image otherwise.
 */
package syrodor.widgets;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public class ICloseButton extends IButton {

    /**
     * The images are loaded once and shared by every close button.
     */
    private static ImageIcon icon    = ImageLoader.getImageIcon("images/closeMinor.gif");
	private static ImageIcon pressed = ImageLoader.getImageIcon("images/closeMinorPressed.gif");


    /**
     * Keeps the existing background and the empty border across a look-and-feel change, which
     * would otherwise reset both.
     */
    public void updateUI() {
        Color background=getBackground();
        super.updateUI();
        setBackground(background);
        setBorder(IBorderFactory.createEmptyBorder());
    }

	private void turnOn()
	{
		// A disabled button keeps its normal image when pressed.
		if (isEnabled())
			setIcon(pressed);
	}

	private void turnOff()
	{
		setIcon(icon);
	}

	protected static class RolloverAdapter extends MouseAdapter {
		private final ICloseButton button;

		public void mousePressed(MouseEvent e)
		{
			button.turnOn();
		}

		public void mouseReleased(MouseEvent e)
		{
			button.turnOff();
		}

		RolloverAdapter(ICloseButton iclosebutton) {
			button = iclosebutton;
		}
	}

	public ICloseButton()
	{
        super(icon);
		addMouseListener(new RolloverAdapter(this));
	}
}
