package util;

import java.awt.Color;
import java.util.StringTokenizer;

/**
 *   Utility class for parsing strings into other types.
 */
public final class ParseTo {

	//-----------------------------------------------------------------------------------
	// Color 

	/**
	 *   Translate the string into a Color object.
	 *   <p>
	 *   Method accepts either a single string of integers (0-255) comma (',') seperated,
	 *   or a single integer holding the combined RGB value.
	 */
	public static Color getColor(String _color) {

		Color theColor = null;
		if (_color != null) {

			_color = _color.trim();

			// Test if the _color is an RGB

			if (_color.indexOf(",") > 0) {
				// We have R,G,B
				StringTokenizer colors = new StringTokenizer(_color, ",");
				String token = null;
				String the_token = null;
				int r = -1;
				int b = -1;
				int g = -1;
				int c_int = 0;
				while (colors.hasMoreTokens()) {
					token = colors.nextToken();
					the_token = token.trim();
					try {

						c_int = new Integer(the_token).intValue();
						if (r < 0) {
							r = c_int;
						} else if (g < 0) {
							g = c_int;
						} else if (b < 0) {
							b = c_int;
						}

					} catch (Exception _e) {
						_e.printStackTrace();
						// Something was entered wrong.
						Log.err(" r : " + r);
						Log.err(" g : " + g);
						Log.err(" b : " + b);
					}
				}

				// Check if we got it.

				if (r < 0 || g < 0 || b < 0) {
				} else {
					try {
						theColor = new Color(r, g, b);
					} catch (Exception _e) {
						_e.printStackTrace();
					}
				}

			} else {
				try {
					int c_int = new Integer(_color).intValue();
					theColor = new Color(c_int);
				} catch (Exception _e) {
				}
			}
		}

		return theColor;

	}

}
