/*
 * Draws one line of text in which <sub>...</sub> and <sup>...</sup> spans are set in a font two
 * points smaller and drawn lower or higher than the plain text. setText measures the same markup
 * with font metrics to size the component, then asks the desktop to repaint the area covering both
 * the old and the new bounds. paintComponent walks the text again to draw it, and setFont re-runs
 * setText so the size follows the font. Other tags are skipped without being drawn.
 */
package syrodor.widgets.desktop;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
  <p mce_keep="true">
Label class that supports the display of &lt;sub&gt; and &lt;sup&gt;
tags indicating sub- and superscript</p>
*/
public class ISubsciptLabel extends IDesktopComponent {
    /**
     * Markup text; null gives a zero-size component.
     */
    private String text = null;
    /**
     * Padding in pixels on each side, which also fixes the baselines. setMargin does not resize,
     * so a new margin is measured only at the next setText or setFont.
     */
    private int margin = 3;

    /**
     * When selected, draws a border darker than the desktop background, or darker than a fixed
     * colour when no desktop is attached, and fills the inside. The text colour comes from the
     * selected, rollover or foreground colour, in that order of precedence.
     */
    public void paintComponent(Graphics g) {
        //this is like a slightly differnet panel paint method
        //supporting sub and sup
        if(isSelected()) {
            //draw a default selected border
            Color back2 = new Color(154, 154, 204);
            if(getDesktop() != null) {
                back2 = getDesktop().getBackground();
            }
            g.setColor(back2.darker());
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
            //paint the background
            g.setColor(getBackgroundColor());
            g.fillRect(1, 1, getWidth() - 2, getHeight() - 2);
            //set foreground color to selected
            g.setColor(getSelectedColor());
        } else if(isRollover()) {
            g.setColor(getRolloverColor());
        } else {
            g.setColor(getForegroundColor());
        }
        Font font = getFont();
        Font font2 = new Font(font.getName(), font.getStyle(), font.getSize() - 2);
        //Split the text line into dealable lumps
        int startX = margin;
        int i = 0;
        int startPosition = 0;
        while(i < text.length()) {
            int position = text.indexOf("<", i);
            if(position == -1) {
                position = text.length();
            }
            // Text before the next '<', or up to the end, is plain.
            if(position > i) {
                String normalText = text.substring(i, position);
                g.setFont(font);
                g.drawString(normalText, startX, getHeight() - margin - 3);
                startX = startX + g.getFontMetrics().stringWidth(normalText);
                i = position;
            } else {
                String nextFive = text.substring(i, i + 5);
                if(nextFive.toLowerCase().equals("<sub>")) {
                    position = i + 5;
                    int terminalPosition = text.toLowerCase().indexOf("</sub>", position);
                    String subToken = text.substring(position, terminalPosition);
                    g.setFont(font2);
                    g.drawString(subToken, startX, getHeight() - margin);
                    startX = startX + g.getFontMetrics().stringWidth(subToken);
                    // Skips past the six-character closing tag.
                    i = terminalPosition + 6;
                } else if(nextFive.toLowerCase().equals("<sup>")) {
                    position = i + 5;
                    int terminalPosition = text.toLowerCase().indexOf("</sup>", position);
                    String supToken = text.substring(position, terminalPosition);
                    g.setFont(font2);
                    g.drawString(supToken, startX, getHeight() - margin - 6);
                    startX = startX + g.getFontMetrics().stringWidth(supToken);
                    i = terminalPosition + 6;
                } else {
                    i = text.indexOf(">", i) + 1;
                }
            }
        }
    }

    public final String getText() {
        return text;
    }

    /**
     * Height is the font's maximum ascent plus maximum descent plus both margins, whatever sub or
     * sup spans the text holds. Width is the sum of each run's width in its own font plus both
     * margins. A missing closing tag makes the span run to the end of the text.
     */
    public final void setText(String text) {
        this.text = text;

        int oldX = getX();
        int oldY = getY();
        int oldWidth = getWidth();
        int oldHeight = getHeight();
        if(this.text != null) {
            // A temporary JPanel is used only to obtain FontMetrics for both fonts.
            Component tempMetricsComponent = new JPanel();
            Font font = getFont();
            FontMetrics metrics = tempMetricsComponent.getFontMetrics(font);
            FontMetrics metrics2 = tempMetricsComponent.getFontMetrics(new Font(font.getName(), font.getStyle(), font.getSize() - 2));
            setHeight(metrics.getMaxAscent() + metrics.getMaxDescent() + 2 * margin);
            int preferredWidth = 0;
            int i = 0;
            int startPosition = 0;
            while(i < this.text.length()) {
                int position = this.text.indexOf("<", i);
                if(position == -1) {
                    position = this.text.length();
                }
                if(position > i) {
                    preferredWidth = preferredWidth + metrics.stringWidth(this.text.substring(i, position));
                    i = position;
                } else {
                    String nextFive = this.text.substring(i, Math.min(i + 5, this.text.length()));
                    if(nextFive.toLowerCase().equals("<sub>")) {
                        position = i + 5;
                        int terminalPosition = this.text.toLowerCase().indexOf("</sub>", position);
                        if(terminalPosition == -1) {
                            terminalPosition = this.text.length();
                        }
                        String subToken = this.text.substring(position, terminalPosition);
                        preferredWidth = preferredWidth + metrics2.stringWidth(subToken);
                        i = terminalPosition + 6;
                    } else if(nextFive.toLowerCase().equals("<sup>")) {
                        position = i + 5;
                        int terminalPosition = this.text.toLowerCase().indexOf("</sup>", position);
                        if(terminalPosition == -1) {
                            terminalPosition = this.text.length();
                        }
                        String supToken = this.text.substring(position, terminalPosition);
                        preferredWidth = preferredWidth + metrics2.stringWidth(supToken);
                        i = terminalPosition + 6;
                    } else {
                        int closing = this.text.indexOf(">", i);
                        // An unterminated '<' ends the scan.
                        i = (closing == -1)?this.text.length():closing + 1;
                    }
                }
            }
            setWidth(preferredWidth + 2 * margin);
        } else {
            setWidth(0);
            setHeight(0);
        }

        int newX = getX();
        int newY = getY();
        int newWidth = getWidth();
        int newHeight = getHeight();

        // Union of the old and new bounds, so the repaint clears the old area when the label
        // shrinks and covers the new area when it grows. For example, an old width of 50 and a new
        // width of 30 at the same x repaint an area 50 wide.
        int left    = (oldX < newX)?oldX:newX;
        int top     = (oldY < newY)?oldY:newY;
        int right   = (oldX + oldWidth > newX + newWidth)?oldX + oldWidth:newX + newWidth;
        int bottom  = (oldY + oldHeight > newY + newHeight)?oldY + oldHeight:newY + newHeight;

        if(getDesktop() != null) {
            getDesktop().repaint(left, top, right - left, bottom - top);
        }
    }

    /**
     * Re-measures the current text in the new font.
     */
    public final void setFont(Font font) {
        super.setFont(font);
        setText(text);
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getMargin() {
        return margin;
    }

    /**
     * Empty text gives a width of 2*margin and the height of one line.
     */
    public ISubsciptLabel() {
        this("");
    }
    public ISubsciptLabel(String text) {
        setText(text);
    }
    /**
     * Copies text and margin without calling setText, so no measuring or repaint happens here.
     */
    public ISubsciptLabel(ISubsciptLabel source) {
        super(source);
        text = source.text;
        margin = source.margin;
    }
}
