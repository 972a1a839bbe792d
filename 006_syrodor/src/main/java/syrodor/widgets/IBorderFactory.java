/*
 * Static factory for Swing borders that mostly passes its arguments straight to
 * javax.swing.BorderFactory, so callers can get every border through one class. It adds only two
 * defaults. Line borders made without a colour take the Metal control-shadow colour, and a line
 * border made with no arguments is 1 pixel thick. The one-argument empty border uses the same
 * inset on all four sides. Every other method returns exactly what the matching Swing call
 * returns.
 */
package syrodor.widgets;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.border.Border;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * This class represents a border factory which can be used to create
 * decorative borders of this toolkit, or of any other Swing toolkit.
 */
public class IBorderFactory {
	// Factories
	public static javax.swing.border.Border createLineBorder() {
		// The call passes through the thickness overload, so both the default thickness and the
		// default colour come from the methods below.
		return(createLineBorder(1));
	}

	public static javax.swing.border.Border createLineBorder(int thickness) {
		// The colour is read from the current Metal theme on every call.
		return(createLineBorder(MetalLookAndFeel.getControlShadow(),
							   thickness));
	}

	public static javax.swing.border.Border createLineBorder(Color aColor) {
		// Swing gives this a thickness of 1.
		return(javax.swing.BorderFactory.createLineBorder(aColor));
	}

	public static javax.swing.border.Border createLineBorder(Color aColor,
															int 
                                                              thickness) {
		// The thickness is in pixels and applies to all four sides.
		return(javax.swing.BorderFactory.createLineBorder(aColor, 
                                                          thickness));
	}

	public static javax.swing.border.Border createRaisedBevelBorder() {
		// Swing works out the highlight and shadow shades from the background of the component
		// being painted.
		return(javax.swing.BorderFactory.createRaisedBevelBorder());
	}

	public static javax.swing.border.Border createLoweredBevelBorder() {
		// This is the sunken version of the raised bevel above, with colours worked out the same
		// way.
		return(javax.swing.BorderFactory.createLoweredBevelBorder());
	}

	public static javax.swing.border.Border 
                       createBevelBorder(int type) {
		// The type is BevelBorder.RAISED or BevelBorder.LOWERED.
		return(javax.swing.BorderFactory.createBevelBorder(type));
	}

	public static javax.swing.border.Border 
                       createBevelBorder(int type, 
                                         Color highlight, 
                                         Color shadow) {
		// Swing works out the outer and inner rings from these two colours.
		return(javax.swing.BorderFactory.createBevelBorder(type, 
                                                           highlight, 
                                                           shadow));
	}

	public static javax.swing.border.Border 
                       createBevelBorder(int type,
										 Color aHightlightOuter,
										 Color aHighlightInner,
										 Color aShadowOuter,
										 Color aShadowInner) {
		// Each of the four rings gets its own colour, in the order outer highlight, inner
		// highlight, outer shadow, inner shadow.
		return(javax.swing.BorderFactory.createBevelBorder(type,
                                                           aHightlightOuter,
                                                           aHighlightInner,
                                                           aShadowOuter,
                                                           aShadowInner));
	}

	public static javax.swing.border.Border 
                       createEtchedBorder() {
		// Swing's default etch is lowered, with colours taken from the component's background.
		return(javax.swing.BorderFactory.createEtchedBorder());
	}

	public static javax.swing.border.Border 
                       createEtchedBorder(Color aHighlight,
										  Color aShadow) {
		// The etch keeps Swing's default lowered style but uses the given colours.
		return(javax.swing.BorderFactory.createEtchedBorder(aHighlight,
                                                            aShadow));
	}

	public static javax.swing.border.TitledBorder createTitledBorder(String 
                                                                     title) {
		// The title sits on the look and feel's default border.
		return(javax.swing.BorderFactory.createTitledBorder(title));
	}

	public static javax.swing.border.TitledBorder 
                                              createTitledBorder(Border border) {
		// The border starts with no title text.
		return(javax.swing.BorderFactory.createTitledBorder(border));
	}

	public static javax.swing.border.TitledBorder 
                                              createTitledBorder(Border border, 
                                                                 String title) {
		// This sets the border and the text only; placement and font stay at Swing's defaults.
		return(javax.swing.BorderFactory.createTitledBorder(border, title));
	}

	public static javax.swing.border.TitledBorder 
                             createTitledBorder(Border border, 
                                                String title,
										        int titleJustification, 
                                                int titlePosition) {
		// Justification and position take TitledBorder constants.
		return(javax.swing.BorderFactory.createTitledBorder(border,
                                                            title,
                                                            titleJustification,
                                                            titlePosition));
	}

	public static javax.swing.border.TitledBorder 
                                            createTitledBorder(Border border, 
                                                               String title,
											                   int 
                                                               titleJustification,
											                   int titlePosition, 
                                             Font titleFont) {
		// The font applies only to the title text.
		return(javax.swing.BorderFactory.createTitledBorder(border,
                                                            title,
                                                            titleJustification,
                                                            titlePosition,
                                                            titleFont));
	}

	public static javax.swing.border.TitledBorder
                       createTitledBorder(Border border, 
                                          String title,
									       int titleJustification,
									       int titlePosition, 
                                           Font titleFont,
									       Color titleColor) {
		// This is the fullest overload; every setting of the titled border is given explicitly.
		return(javax.swing.BorderFactory.createTitledBorder(border,
                                                            title,
                                                            titleJustification,
                                                            titlePosition, 
                                                            titleFont,
                                                            titleColor));
	}

	public static javax.swing.border.Border createEmptyBorder() {
		// This border has zero insets on every side.
		return(javax.swing.BorderFactory.createEmptyBorder());
	}

	public static javax.swing.border.Border createEmptyBorder(int px) {
		// createEmptyBorder(4) gives the same result as createEmptyBorder(4, 4, 4, 4).
		return(javax.swing.BorderFactory.createEmptyBorder(px, 
                                                           px, 
                                                           px, 
                                                           px));
	}

	public static javax.swing.border.Border 
                       createEmptyBorder(int top, 
                                         int left, 
                                         int bottom, 
                                         int right) {
		// The arguments go in the order top, left, bottom, right, which is the order Swing uses.
		return(javax.swing.BorderFactory.createEmptyBorder(top, 
                                                           left, 
                                                           bottom, 
                                                           right));
	}

	public static javax.swing.border.CompoundBorder 
                       createCompoundBorder() {
		// Both inner and outer borders are null, so this adds nothing until they are replaced.
		return(javax.swing.BorderFactory.createCompoundBorder());
	}

	public static javax.swing.border.CompoundBorder 
                       createCompoundBorder(Border outside, 
                                            Border inside) {
		// The outside border is painted around the inside one, and their insets add up.
		return(javax.swing.BorderFactory.createCompoundBorder(outside, 
                                                              inside));
	}

	public static javax.swing.border.MatteBorder 
                             createMatteBorder(int top,
											    int left,
											    int bottom, 
                                                int right,
											    Color aColor) {
		// The given insets are filled with a solid colour.
		return(javax.swing.BorderFactory.createMatteBorder(top, 
                                                           left, 
                                                           bottom, 
                                                           right, 
                                                           aColor));
	}

	public static javax.swing.border.MatteBorder 
                             createMatteBorder(int top,
			                                    int left,
			                                    int bottom,
			                                    int right, 
                                                Icon tileIcon) {
		// The given insets are filled by tiling the icon.
		return(javax.swing.BorderFactory.createMatteBorder(top, 
                                                           left, 
                                                           bottom, 
                                                           right,
										                   tileIcon));
	}
}
