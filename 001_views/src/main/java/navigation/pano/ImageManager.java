/*
 * Keeps an opaque ARGB pixel buffer of width×height ints and an Image fed from it by a
 * VSpinImageProducer. The constructor paints the buffer black and creates the image. After pixels
 * change, RefreshImage pushes them. If allocation throws OutOfMemoryError, dimensions is null, no
 * producer exists and image stays null.
 */
package navigation.pano;

import java.awt.Image;
import java.awt.Toolkit;

public class ImageManager {

	public Image image;	
	public int[] dimensions;
	public int width;
	public int height;
	public int area;
	private VSpinImageProducer vSpinImageProducer;

	public ImageManager(int width, int height) {
		this.width = width;
		this.height = height;
		// For example, 400×300 gives 120000 pixels.
		area = this.width * this.height;

		try {
			dimensions = new int[area];
		} catch (OutOfMemoryError e) {
			dimensions = null;
		}
		if (dimensions != null) {
			vSpinImageProducer = new VSpinImageProducer(this.width, this.height,
					dimensions);
			ClearImage(0, 0, 0);
			RefreshImage();
		}
	}

	public Image getImage() {
		return this.image;
	}

	/**
	 * Creates the image on first use, otherwise lets the producer push the
	 * current pixel buffer again.
	 */
	public void RefreshImage() {
		if (image == null) {
			try {
				if (vSpinImageProducer == null)
					return;
				image = Toolkit.getDefaultToolkit().createImage(
						vSpinImageProducer);
			} catch (OutOfMemoryError e) {
				image = null;
				return;
			}
		} else if (vSpinImageProducer != null)
			vSpinImageProducer.produce();
	}

	public void ClearImage(final int r, final int g, final int b) {
		// For example, r=255, g=128, b=0 gives 0xffff8000, with alpha forced fully opaque.
		final int color = 0xff000000 | r << 16 | g << 8 | b;
		for (int index = 0; index < area; index++)
			dimensions[index] = color;
	}
}
