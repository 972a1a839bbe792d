/*
 * Shows an image with an optional ImageMap drawn over it and lets the user edit the title of the
 * map spot under the pointer. mouseMove records the spot index under the pointer in onIndex,
 * highlighting the new spot and dehighlighting the previous one. keyDown edits that spot when it
 * is editable: backspace removes the last title character and return selects the spot and hides
 * the text cursor. The cursor is a small white bar painted just past the title's width.
 */
package velroRel.engine.ice;

import imap.SelreLia;
import imap.ImageMap;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JPanel;

public class ImageViewer extends JPanel
{
	private Image image;
	private ImageMap imap_2;

	int onIndex = -1;

	private Applet applet;

	boolean curser = false;
	Point curserpoint = new Point(0, 0);

	public ImageViewer(Applet _applet, Image _image)
	{
		super();
		image = _image;
		applet = _applet;
	}

	public ImageViewer(Image _image, ImageMap _imap)
	{
		//applet might not be set...
		super();
		image = _image;
		imap_2 = _imap;
	}

	public void setIMap(ImageMap _imap)
	{
		imap_2 = _imap;
	}

	public void paintComponent(Graphics _g)
	{
		Dimension d = getSize();

		// Without an image nothing is painted, not even the map or the cursor.
		if (image != null)
		{
			_g.setColor(Color.white);
			_g.fillRect(0, 0, d.width, d.height);
			_g.drawImage(image, 0, 0, this);

			if (imap_2 != null)
				imap_2.paint(_g, this);

			if (curser)
			{
				_g.setColor(Color.white);
				// The cursor is a 4 by 12 bar placed 10 pixels right of curserpoint.
				_g.fillRect(curserpoint.x + 10, curserpoint.y, 4, 12);
			}
		}
	}

	public void setImage(Image _image)
	{
		image = _image;
		// Image.getWidth and getHeight return -1 while the size is unknown, and that value is
		// passed to setSize as is.
		int width = image.getWidth(this);
		int height = image.getHeight(this);
		setSize(width, height);
	}

	public boolean keyDown(Event e, int key)
	{
		// With no map or no spot under the pointer, the key goes straight to the superclass.
		if (imap_2 == null || onIndex < 0)
			return super.keyDown(e, key);
		SelreLia selrelia = imap_2.getSpot(onIndex);
		if (selrelia.isEditable())
			switch (key)
			{
			// Key 8 is backspace. An empty title is passed on; otherwise the last character is
			// removed and the cursor moves to the spot's initial point plus the new title's width
			// in SelreLia.FONT.
			case 8:
				String spottitle = selrelia.getTitle();
				if (spottitle.length() == 0)
					return super.keyDown(e, key);

				spottitle = spottitle.substring(0, spottitle.length() - 1);

				selrelia.deselect();
				selrelia.highlight();
				selrelia.setTitle(spottitle);
				curserpoint = selrelia.getInitialPoint();

				FontMetrics fm = getFontMetrics(SelreLia.FONT);
				curserpoint.x += fm.stringWidth(selrelia.getTitle());
				curser = true;

				repaint();
				return true;
			case 10:
				// ascii for return
				selrelia.select();
				curser = false;

				repaint();
				return true;
			// Any other key, and any key on a non-editable spot, ends at super.keyDown.
			default:
				char value = (char) key;
			}
		return super.keyDown(e, key);
	}

	public boolean mouseDown(Event e, int _x, int _y)
	{
		if (onIndex >= 0)
		{
			repaint();
			return true;
		} else
			onIndex = -1;
		return true;
	}

	public boolean mouseMove(Event e, int _x, int _y)
	{
		if (imap_2 != null)
		{
			// Only a change of index triggers the dehighlight, highlight and repaint, so moving
			// within one spot does no work. dehighlight receives the previous index even when it
			// is -1.
			int testIndex = imap_2.spotIndex(_x, _y);
			if (testIndex != onIndex)
			{
				imap_2.dehighlight(onIndex);
				onIndex = testIndex;
				if (onIndex >= 0)
					imap_2.highlight(onIndex, _x, _y);
				else
				{
					curser = false;
					onIndex = -1;
				}
				repaint();
			}
		}
		return true;
	}
}
