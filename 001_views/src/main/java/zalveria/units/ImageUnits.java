package zalveria.units;

import java.awt.Image;

/**
 * No actual math is put into this class, except,
 * for the purpose of conceptualizing units
 */
public class ImageUnits extends Units {
	private Image image = null;

	public ImageUnits(Image image) {
		this.image = image;
	}
}
