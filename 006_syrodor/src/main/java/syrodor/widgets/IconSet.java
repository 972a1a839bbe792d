/*
 * Holds three icons (normal, rollover and selected), fixed at construction; nothing checks them,
 * so any of them may be null.
 */
package syrodor.widgets;

import javax.swing.ImageIcon;

public class IconSet
{
    public ImageIcon getIcon()
    {
        return icon;
    }

    public ImageIcon getRolloverIcon()
    {
        return rolloverIcon;
    }

    public ImageIcon getSelectedIcon()
    {
        return selectedIcon;
    }

    public IconSet(ImageIcon icon, ImageIcon rolloverIcon, ImageIcon selectedIcon)
    {
        this.icon = icon;
        this.rolloverIcon = rolloverIcon;
        this.selectedIcon = selectedIcon;
    }

    private ImageIcon icon;
    private ImageIcon rolloverIcon;
    private ImageIcon selectedIcon;
}
