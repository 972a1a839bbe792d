/*
 * Draws a bitmap at a world location on a bench grid at its fixed pixel width and height, with
 * alpha fading, a yellow highlight frame and screen hit-testing. Without a grid it neither paints
 * nor reports hits, and its size falls back to the pixel dimensions. The image is kept out of
 * default serialization and is written as PNG bytes after the other fields.
 */
package anima;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.imageio.ImageIO;

import zalveria.Grid;
import zalveria.RealPoint;

/**
 * An image drawn at its pixel size on the bench's grid; the image is
 * serialized as PNG bytes.
 */
public class ImageAnimaView implements AnimaView {

	/**
	 * Shared by all instances and bumped by each new view to build default names: the first view
	 * made in a run is "image0", the next "image1".
	 */
	private static int count = 0;
	private transient BufferedImage image;
	private int width, height;
	private String name = "image" + (count++);
	private float alpha = 1;
	private boolean highlight = false;
	private boolean locked = false;
	private RealPoint location = new RealPoint(0, 0);
	private Grid grid;

	public ImageAnimaView(BufferedImage image, int width, int height) {
		this.image = image;
		this.width = width;
		this.height = height;
	}

	public ImageAnimaView(BufferedImage image, int width, int height, Grid grid) {
		this(image, width, height);
		this.grid = grid;
	}

	public String getName() { return name; }

	public void setHighlight(boolean highlight) { this.highlight = highlight; }

	public float getAlpha() { return alpha; }

	public void setAlpha(float alpha) { this.alpha = alpha; }

	public boolean getLocked() { return locked; }

	/**
	 * With no grid the size is the pixel size itself; otherwise the grid turns the pixel width and
	 * height into world units.
	 */
	public RealPoint getSize() {
		if (grid == null) return new RealPoint(width, height);
		return new RealPoint(grid.worldWidth(width), grid.worldHeight(height));
	}

	public RealPoint getAbsoluteLocation() { return location; }

	public void setAbsoluteLocation(RealPoint location) { this.location = location; }

	public void updateGrid(Grid grid, boolean keepSize) { this.grid = grid; }

	public void paint(Graphics g) {
		// Zero or negative alpha skips drawing entirely; above 1 it is clamped below, since
		// AlphaComposite rejects values outside 0..1.
		if (grid == null || alpha <= 0) return;
		int x = grid.X(location.getX()), y = grid.Y(location.getY());
		// Works on a copy of the graphics context so the composite and colour do not carry over to
		// later painting; the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.min(alpha, 1f)));
		g2.drawImage(image, x, y, width, height, null);
		if (highlight) {
			g2.setColor(Color.yellow);
			// The frame sits one pixel outside the image on every side.
			g2.drawRect(x - 1, y - 1, width + 1, height + 1);
		}
		g2.dispose();
	}

	public boolean isHot(int x, int y) {
		if (grid == null) return false;
		int left = grid.X(location.getX()), top = grid.Y(location.getY());
		// The hit box spans the image's pixel size from its corner and is half-open, so the right
		// and bottom edge pixels are outside.
		return x >= left && x < left + width && y >= top && y < top + height;
	}

	/**
	 * Default fields go first, then the image as a PNG byte array; readObject must read them back
	 * in this same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		out.writeObject(png.toByteArray());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		image = ImageIO.read(new ByteArrayInputStream((byte[]) in.readObject()));
	}
}
