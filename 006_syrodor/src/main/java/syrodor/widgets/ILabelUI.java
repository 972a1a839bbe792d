/*
 * Renders JLabel text that contains <sub> and <sup> markup, drawing those runs smaller and lowered
 * or raised, under the Metal look and feel. layoutCL follows the standard compound-label layout,
 * but it sizes plain text with computeStringWidth, which shrinks the font two points for each open
 * tag. When the text is too wide, layoutCL truncates it using the same rule, closes any tag left
 * open and appends "...". The painting hooks then pass the possibly shortened string to
 * paintString, which splits it into plain, subscript and superscript runs and draws each with its
 * own font and baseline. createUI returns a new instance for each label, so the only shared state
 * is the two static sizing constants.
 */
package syrodor.widgets;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.metal.MetalLabelUI;
import javax.swing.text.View;

/**
 * This lets the super-riptz and sub-riptz show up in the labels properly
 */

public class ILabelUI extends MetalLabelUI {

  /**  
   * <p>Lays out the icon and text like the standard label UI, but
   *    measures and truncates the text with its &lt;sub&gt; and
   *    &lt;sup&gt; tags taken into account.</p>
   */
  protected String layoutCL(JLabel label,
                            FontMetrics fontMetrics,
                            String text,
                            Icon icon,
                            Rectangle viewR,
                            Rectangle iconR,
                            Rectangle textR)
  {
    // The flag is fixed at true, so LEADING always resolves to LEFT and TRAILING to RIGHT below,
    // whatever the label's component orientation.
    boolean orientationIsLeftToRight = true;
    int hAlign = label.getHorizontalAlignment();
    int vAlign = label.getVerticalAlignment();
    int hTextPos = label.getHorizontalTextPosition();
    int vTextPos = label.getVerticalTextPosition();
    
    switch (hAlign) {
    case SwingConstants.LEADING:
        hAlign = (orientationIsLeftToRight ? SwingConstants.LEFT : 
                  SwingConstants.RIGHT);
        break;
    case SwingConstants.TRAILING:
        hAlign = (orientationIsLeftToRight ? SwingConstants.RIGHT : 
                  SwingConstants.LEFT);
        break;
    }

    switch (hTextPos) {
    case SwingConstants.LEADING:
        hTextPos = (orientationIsLeftToRight ? SwingConstants.LEFT : 
                    SwingConstants.RIGHT);
        break;
    case SwingConstants.TRAILING:
        hTextPos = (orientationIsLeftToRight ? SwingConstants.RIGHT : 
                    SwingConstants.LEFT);
        break;
    }

    // Initialize the icon bounds rectangle iconR.

    if (icon != null) {
        iconR.width = icon.getIconWidth();
        iconR.height = icon.getIconHeight();
    } else {
        // With no icon the icon box has zero size, so the text alone decides the label's bounds.
        iconR.width = iconR.height = 0;
    }

    // Initialize the text bounds rectangle textR.  If a null 
    // or and empty String was specifed we substitute "" here 
    // and use 0,0,0,0 for textR.  

    boolean textIsEmpty = (text == null) || text.equals("");

    View v = null;
    if (textIsEmpty) {
        textR.width = textR.height = 0;
        text = ""; // in case of nulls
    } else {
        // An HTML label keeps its rendered View under BasicHTML.propertyKey. When that View is
        // present, its preferred spans size the text instead of the tag scan.
        v = (label != null) ? 
            (View) label.getClientProperty(BasicHTML.propertyKey) : null;
        if (v != null) {
            textR.width = (int) v.getPreferredSpan(View.X_AXIS);
            textR.height = (int) v.getPreferredSpan(View.Y_AXIS);
        }
        else {
          // Height comes from the label's base font metrics. The shrunken script runs add nothing
          // to it.
          textR.height = fontMetrics.getHeight();

          // The width skips the <sub> and <sup> tags themselves and measures their contents at the
          // reduced size, so the tag characters take no space.
          textR.width = computeStringWidth(text,label);
        }
    }

    // layout the text and icon

    int textIconGap = label.getIconTextGap();
    // The icon-text gap only counts when both an icon and text are present.
    int gap = (textIsEmpty || (icon == null)) ? 0 : textIconGap;
        
    if (!textIsEmpty) {

        // If the label text string is too wide to fit within the conponents
        // bounds, truncate the string and add "...".

        int availableTextWidth;

        if (hTextPos == SwingConstants.CENTER) {// text is under icon.
            availableTextWidth = viewR.width;
        } else {
            // Text placed beside the icon gets whatever width the icon and the gap leave. Centered
            // text sits above or below the icon, so it gets the full view width.
            availableTextWidth = viewR.width - (iconR.width + gap);
        }

        if (textR.width > availableTextWidth) {
            // An HTML view is only clamped to the available width; no ellipsis is added.
            if (v != null) {
                textR.width = availableTextWidth;
            }
            else {
              Font font = label.getFont();
              FontMetrics fm = fontMetrics;
              String clipString = "...";
              // The running total starts with the width of "...", so every accepted character must
              // fit together with the ellipsis that will follow it.
              int totalWidth = SwingUtilities.computeStringWidth(fontMetrics,
                                                                 clipString);

              int j=0;

              // These depth counters record how many <sub> and <sup> tags are open at the cut
              // point, so that matching closing tags can be appended afterwards.
              int superDepth = 0,
                  subDepth = 0;

              // Each pass either consumes a whole script tag, changing the font and the depth, or
              // accepts one character. The loop breaks at the first character that would overflow,
              // leaving j as the exclusive end of the kept text.
              while (j < text.length()) {

                char temp = text.charAt(j);

                if (temp == '<') {

                  // scan down the string to see what it is

                  int rightCorner = text.indexOf('>',j)+1;

                  // Without a later '>', the rest of the string becomes the candidate tag. It
                  // cannot equal a script tag, so the '<' is then measured as an ordinary
                  // character.
                  if (rightCorner == 0) {
                    rightCorner = text.length();
                  }

                  String inside = text.substring(j,rightCorner).toLowerCase();

                  if (inside.equals("<sub>") || inside.equals("<sup>")) {

                    // The font shrinks by 2 points for each nested opening tag, the same step
                    // computeStringWidth uses, so truncation agrees with the width measured
                    // earlier.
                    font = new Font(font.getName(),
                                    font.getStyle(),
                                    font.getSize()-2);

                    fm = label.getFontMetrics(font);

                    if (inside.equals("<sub>")) {
                      subDepth++;
                    }
                    else {
                      superDepth++;
                    }

                    // Jump past the whole tag; it adds no width.
                    j = rightCorner;
                  }

                  else if (inside.equals("</sub>") ||
                           inside.equals("</sup>")) {

                    font = new Font(font.getName(),
                                    font.getStyle(),
                                    font.getSize()+2);

                    fm = label.getFontMetrics(font);

                    if (inside.equals("</sub>")) {
                      subDepth--;
                    }
                    else {
                      superDepth--;
                    }

                    j = rightCorner;
                  }

                  else {

                    // not a sup/sub tag -- just glug it all in and go
                    int charWidth = fm.charWidth(temp);

                    if ((totalWidth + charWidth) > availableTextWidth) {

                      // If the overflowing character directly follows an opening script tag, the
                      // cut moves back before that tag, so the result never ends in an empty
                      // script run. The j > 4 test keeps substring(j-5, j) in range. Example: in
                      // "x<sub>2", overflow at '2' (j = 6) finds "<sub>", the sub depth drops back
                      // to 0, and the cut moves to j = 1, keeping "x".
                      if (j > 4) {

                        String testIt = text.substring(j-5,j).toLowerCase();

                        if (testIt.equals("<sup>") || testIt.equals("<sub>")) {

                          font = new Font(font.getName(),
                                          font.getStyle(),
                                          font.getSize()+2);

                          label.getFontMetrics(font);

                          if (testIt.equals("<sub>")) {
                            subDepth--;
                          }
                          else {
                            superDepth--;
                          }

                          j -= 5;
                        }
                      }

                      break;
                    }

                    else {
                      totalWidth += charWidth;
                    }

                    j++;
                  }
                }

                else {

                  // not a <
                  int charWidth = fm.charWidth(temp);

                  // Ordinary characters are measured with fm, the current and possibly reduced
                  // metrics. The same step-back as above applies when a character overflows right
                  // after an opening script tag.
                  if ((totalWidth + charWidth) > availableTextWidth) {

                    if (j > 4) {

                      String testIt = text.substring(j-5,j).toLowerCase();

                      if (testIt.equals("<sup>") ||
                          testIt.equals("<sub>")) {

                        font = new Font(font.getName(),
                                        font.getStyle(),
                                        font.getSize()+2);

                        label.getFontMetrics(font);

                        if (testIt.equals("<sub>")) {
                          subDepth--;
                        }
                        else {
                          superDepth--;
                        }

                        j -= 5;
                      }
                    }

                    break;

                  }

                  else {
                    totalWidth += charWidth;
                  }

                  j++;
                }
              }

              String leftText = text.substring(0,j);

              // close any tag left open by the truncation
              if (subDepth > 0) {
                // One closing tag of each kind is appended when its depth is positive. This lets
                // paintString find the end of the clipped script run instead of stopping at an
                // unterminated tag.
                leftText = leftText + "</sub>";
                font = new Font(font.getName(),
                                font.getStyle(),
                                font.getSize()+2);
              }

              if (superDepth > 0) {
                leftText = leftText + "</sup>";
                font = new Font(font.getName(),
                                font.getStyle(),
                                font.getSize()+2);
              }

              // The ellipsis goes after any closing tags, so it paints at the base size.
              text = leftText + clipString;
              // totalWidth already includes the ellipsis width, so textR matches the shortened
              // string.
              textR.width = totalWidth;

              fm = fontMetrics;
            }
        }
    }

    // compute textR.x,y given the verticalTextPosition and horizontalTextPosition properties
        
    if (vTextPos == SwingConstants.TOP) {
        if (hTextPos != SwingConstants.CENTER) {
            textR.y = 0;
        } else {
            // Text above a horizontally centered icon sits one text height plus the gap above the
            // icon's top.
            textR.y = -(textR.height + gap);
        }
    } else if (vTextPos == SwingConstants.CENTER) {
        // The text is centered vertically on the icon. For example, an icon 16 high with text 12
        // high gives y = 8 - 6 = 2.
        textR.y = (iconR.height / 2) - (textR.height / 2);
    } else { // (verticalTextPosition == BOTTOM)
        if (hTextPos != SwingConstants.CENTER) {
            // Text beside the icon at BOTTOM lines its bottom edge up with the icon's bottom edge.
            textR.y = iconR.height - textR.height;
        } else {
            textR.y = (iconR.height + gap);
        }
    }

    if (hTextPos == SwingConstants.LEFT) {
        // Positions so far are relative to the icon's box. Text on the left ends gap pixels before
        // the icon.
        textR.x = -(textR.width + gap);
    } else if (hTextPos == SwingConstants.CENTER) {
        textR.x = (iconR.width / 2) - (textR.width / 2);
    } else { // (horizontalTextPosition == RIGHT)
        textR.x = (iconR.width + gap);
    }

    // labelR is the rectangle that contains iconR and textR.  
    // Move it to its proper position given the labels 
    // horizontal and vertical alignment properties.

    int labelR_x = Math.min(iconR.x, textR.x);
    // labelR is the union of the icon and text boxes, taken from their relative positions before
    // the alignment shift.
    int labelR_width = Math.max(iconR.x + iconR.width, textR.x + textR.width) - labelR_x;
    int labelR_y = Math.min(iconR.y, textR.y);
    int labelR_height = Math.max(iconR.y + iconR.height, textR.y + textR.height) - labelR_y;

    int dx, dy;

    if (vAlign == SwingConstants.TOP) {
        dy = viewR.y - labelR_y;
    } else if (vAlign == SwingConstants.CENTER) {
        // Centering example: viewR.y = 0 and height 20, with a label box at y = 0 and height 10,
        // gives dy = 10 - 5 = 5.
        dy = (viewR.y + (viewR.height / 2)) - (labelR_y + (labelR_height / 2));
    } else { //(verticalAlignment == BOTTOM)
        dy = (viewR.y + viewR.height) - (labelR_y + labelR_height);
    }
        
    if (hAlign == SwingConstants.LEFT) {
        dx = viewR.x - labelR_x;
    } else if (hAlign == SwingConstants.RIGHT) {
        dx = (viewR.x + viewR.width) - (labelR_x + labelR_width);
    } else { //(horizontalAlignment == CENTER)
        dx = (viewR.x + (viewR.width / 2)) - (labelR_x + (labelR_width / 2));
    }

    // Both boxes move by the same shift, so their relative placement is kept.
    textR.x += dx;
    textR.y += dy;
    iconR.x += dx;
    iconR.y += dy;
    // Callers paint this returned string, which may be the clipped version with closing tags and
    // "..." added.
    return text;
  }

  // accounts for a string with subscripts/superscripts in it

  protected int computeStringWidth(String aString, JLabel label) {

    // scan down the string, keeping track of how wide the damn thing is..
    // it's going to be painful, but we'll live.

    int result = 0;
    // Measurement starts from the label's own font and metrics rather than a Graphics, so widths
    // follow the label's current font.
    Font font = label.getFont();
    FontMetrics fm = label.getFontMetrics(font);

    int j=0;

    while (j < aString.length()) {
      char curChar = aString.charAt(j);

      if (curChar == '<') {

        // scan down the string to see what it is

        int rightCorner = aString.indexOf('>',j)+1;

        // An unterminated '<' ends up measured as a single ordinary character below.
        if (rightCorner == 0) {
          rightCorner = aString.length();
        }

        String inside = aString.substring(j,rightCorner).toLowerCase();

        if (inside.equals("<sub>") || inside.equals("<sup>")) {

          // Each opening script tag cuts 2 points, the same step used during truncation. Nested
          // tags compound: a 12-point font inside <sub><sup> is measured at 8 points.
          font = new Font(font.getName(),
                          font.getStyle(),
                          font.getSize()-2);

          fm = label.getFontMetrics(font);
          j = rightCorner;
        }

        else if (inside.equals("</sub>") ||
                  inside.equals("</sup>")) {

          // A closing tag adds the 2 points back.
          font = new Font(font.getName(),
                          font.getStyle(),
                          font.getSize()+2);

          fm = label.getFontMetrics(font);

          j = rightCorner;
        }

        else {

          // not a sup/sub tag -- just glug it all in and go
          result += fm.charWidth(curChar);
          // An unknown tag is measured character by character, starting with this '<'. This
          // matches paintString, which draws such tags as plain text.
          j++;
        }
      }

      else {
        
        // not a <
        result += fm.charWidth(curChar);
        j++;
      }
    }

    return result;
  }

  // it accounts for superscripting and subscripting..

  protected void paintString(Graphics g,
                             String aString,
                             int currentX,
                             int baseLine) {

    // Plain runs use the Graphics' current font. Script runs use one font that is
    // scriptSizeDifference points smaller, however deeply the tags are nested.
    Font currentFont = g.getFont();
    FontMetrics fm = g.getFontMetrics();
    Font scriptFont = 
      new Font(currentFont.getName(),
               currentFont.getStyle(),
               currentFont.getSize()-scriptSizeDifference);

    FontMetrics scriptMetrics = g.getFontMetrics(scriptFont);

    int j=0,
        rightCorner;

    // Each pass paints one run and advances both j and currentX past it.
    while (j < aString.length()) {

      // check to see if the string is a non-superscripted 
      // chunk or not.. first see if the next char is a <

      int checkLess = aString.indexOf("<",j);

      if (checkLess == -1) {
        checkLess = aString.length();
      }

      // Text up to the next '<' forms one plain run.
      if (checkLess > j) {

        // it's a non-scripted chunk
        String toPaint = aString.substring(j,checkLess);
        g.setFont(currentFont);
        g.drawString(toPaint,currentX,baseLine);
        currentX += fm.stringWidth(toPaint);
        j = checkLess;
      }

      else {         
        
        // it's a <..>
        String toPaint;

        // Up to five characters are examined to match "<sub>" or "<sup>", clamped at the string's
        // end.
        int lookDown = j+5;
        if (lookDown > aString.length()) {
          lookDown = aString.length();
        }

        // check to see if it's super or subscripted
        String lookTag = aString.substring(j,lookDown).toLowerCase();

        if (lookTag.equals("<sub>")) {

          // Everything between the opening tag and the first following </sub> is drawn as one run,
          // so any tags inside it are drawn literally.
          rightCorner = indexOfIgnoreCase(aString,"</sub>",j+5);

          if (rightCorner == -1) {

            // unterminated tag: stop painting
            g.setFont(currentFont);
            // Painting stops instead of drawing the rest. The font is set back to the plain one
            // before returning.
            return;
          }

          toPaint = aString.substring(j+5,rightCorner);
          g.setFont(scriptFont);
          // Adding baselineOffset moves the run down, because y grows downward in Java2D.
          g.drawString(toPaint,currentX,baseLine+baselineOffset);
          currentX += scriptMetrics.stringWidth(toPaint);
          // Skip the run and the six-character closing tag.
          j = rightCorner + 6;
        }

        else if (lookTag.equals("<sup>")) {

          rightCorner = indexOfIgnoreCase(aString,"</sup>",j+5);

          if (rightCorner == -1) {

            // unterminated tag: stop painting
            g.setFont(currentFont);
            return;
          }

          toPaint = aString.substring(j+5,rightCorner);
          g.setFont(scriptFont);
          // A superscript is raised by the same offset that a subscript is lowered.
          g.drawString(toPaint,currentX,baseLine-baselineOffset);
          currentX += scriptMetrics.stringWidth(toPaint);
          j = rightCorner + 6;
        }

        else {

          // it's a tag that we don't know... paint it as plain text
          int endLessThan = aString.indexOf("<",j+1),
              endGreaterThan = aString.indexOf(">",j);

          // Worked example: in "a<b>c", the run starting at '<' ends at the '>' (index 3) and
          // paints "<b". The next pass paints ">c" as plain text, so an unknown tag appears
          // literally.
          if (endLessThan == -1) {
            endLessThan = aString.length();
          }

          if (endGreaterThan == -1) {
            endGreaterThan = aString.length();
          }

          // find if which end, < or >, comes first, and go with that...

          int entireEnd;

          if (endGreaterThan < endLessThan) {
            entireEnd = endGreaterThan;
          }
          else {
            entireEnd = endLessThan;
          }

          toPaint = aString.substring(j,entireEnd);
          g.setFont(currentFont);
          g.drawString(toPaint,currentX,baseLine);
          currentX += fm.stringWidth(toPaint);
          j = entireEnd;
        }
      }
    }
  }

  protected void paintEnabledText(JLabel label,
                                  Graphics g,
                                  String s,
                                  int textX,
                                  int textY)
  {
    // Enabled text uses the label's foreground color.
    g.setColor(label.getForeground());
    paintString(g, s, textX, textY);
  }
 
  protected void paintDisabledText(JLabel label,
                                   Graphics g,
                                   String s,
                                   int textX,
                                   int textY)
  {
    // Disabled text is drawn in a darker shade of the background, with the same script handling.
    g.setColor(label.getBackground().darker());
    paintString(g, s, textX, textY);
  }

  public static ComponentUI createUI(JComponent c) {
    // Each label gets a fresh delegate; the class keeps no per-label state.
    return new ILabelUI();
  }

  // finds tag in s at or after from, ignoring case; -1 if absent
  private static int indexOfIgnoreCase(String s, String tag, int from) {
    for (int i = from; i + tag.length() <= s.length(); i++) {
      if (s.regionMatches(true, i, tag, 0, tag.length())) {
        return i;
      }
    }
    return -1;
  }

  // how much to shrink the font
  private static int scriptSizeDifference = 2;

  // how much to move up or down the font
  private static int baselineOffset = 3;
}
