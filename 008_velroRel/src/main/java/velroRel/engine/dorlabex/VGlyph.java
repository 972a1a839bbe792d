/*
 * Holds a fixed number of images for one glyph and paints one of them by index, by default the
 * current one. It also keeps the largest width and height seen among added images. addImage fills
 * slots in order through current, so current is the fill position while loading and the frame
 * painted afterwards unless setCurrent picks another. Bad indexes are reported on System.err and
 * swallowed rather than thrown.
 */
package velroRel.engine.dorlabex;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/* A VGlyph extends the Glyph class with
 * an image array
 */
public class VGlyph extends Glyph
{
	Image [] image;
	int numImages;
	int current = 0;

	Dimension dimensions = new Dimension(0, 0);

	public VGlyph(int _numImages, JComponent iobserver)
	{
		// build and image array to index to...
		super(iobserver);
		numImages = _numImages;
		image = new Image[numImages];
	}

	public void setImage(Image _image, int index)
	{
		try
		{
			image[index] = _image;
		} catch(ArrayIndexOutOfBoundsException e)
		{
			System.err.println(" ARRAY INDEX OUT OF BOUNDS EXCEPTION ");
			System.err.println(" VGlyph index = " + index);
		}
	}

	public void addImage(Image _image)
	{
		JComponent iobserver = getParentComponent();
		try
		{
			// Writes at current and then increments. With numImages 4, a fifth call lands in the
			// catch, resets current to 0, and leaves it at 1 after the increment.
			image[current] = _image;
			// Image.getWidth and getHeight return -1 while the size is still unknown, so such an
			// image does not grow the dimensions.
			if ((image[current].getHeight(iobserver) > dimensions.height))
				dimensions.height = image[current].getHeight(iobserver);

			if ((image[current].getWidth(iobserver) > dimensions.width))
				dimensions.width = image[current].getWidth(iobserver);

		} catch(ArrayIndexOutOfBoundsException e)
		{
			System.err.println(" ARRAY INDEX OUT OF BOUNDS EXCEPTION ");
			System.err.println(" VGlyph current =  " + current);
			current = 0;
		}
		current++;
		System.out.println(" numImage = " + current);
	}

	public Dimension size()
	{
		// Returns the field itself, so later growth from addImage shows through to callers.
		return dimensions;
	}

	public void setCurrent(int _index)
	{
		current = _index;
	}

	public void paint(Graphics g, int x, int y)
	{
		paint(g, current, x, y);
	}

	/**
	 * Failures are printed and that frame is skipped, leaving the caller's drawing otherwise
	 * unaffected.
	 */
	public void paint(Graphics g, int index, int x, int y)
	{
		JComponent iobserver = getParentComponent();
		try
		{
			g.drawImage(image[index], x, y, iobserver);
		} catch(NullPointerException e)
		{
			System.err.println(" image " + index + " not  available");
		} catch(ArrayIndexOutOfBoundsException e)
		{
			System.err.println(" ARRAY INDEX OUT OF BOUNDS EXCEPTION ");
			System.err.println(" VGlyph index = " + index);
		}
	}
}
