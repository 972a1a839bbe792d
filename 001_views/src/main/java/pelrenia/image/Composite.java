package pelrenia.image;

import selrelia.PolygonSpot;

import imap.SelreLia;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

/**
 * We simulate the effect of composite and texture for painting arre using
 * Graphics2D and its relates APIs
 */

public class Composite {

	/** alpha value of the shared {@link AlphaComposite} */
	public static float alpha = 1.0f;
	public static AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
	
	/**
	 * Creates a new ARGB image of the given dimension, clipped to a fixed
	 * size rectangle and filled with a blue ellipse.
	 * 
	 * @param imp
	 * @param io
	 * @param d
	 * @param hs
	 * @return
	 */
	public static Image build(Image imp, ImageObserver io, Dimension d, SelreLia hs) {
		int w = d.width;
		int h = d.height;
		AffineTransform af = new AffineTransform();
		BufferedImage qimp = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D img2D = qimp.createGraphics();

		int mod_h = 0;
		int mod_w = 0;
		int x = 20;
		int y = 20;
		int width = 150;
		int height = 100;

		/* based on w and h, derive mod_w and mod_h */
		mod_w = (w / 4);
		mod_h = (h / 4);
		x += mod_w;
		y += mod_h;

		img2D.setComposite(ac);
		
		img2D.clip(new Rectangle2D.Double(x, y, width, height));
		img2D.setColor(new Color(0.0f, 0.0f, 1.0f, 1.0f));
		img2D.fill(new Ellipse2D.Double(mod_w + (mod_w / 2), mod_h + (mod_h / 2), width, height));
		img2D.dispose();
		qimp.flush();
		return qimp;
	}

	/**
	 * Get the {@link Shape} object from the {@link SelreLia} object.
	 * Only polygon spots are supported.
	 * @param hs input SelreLia object
	 * @return shape derived from SelreLia object
	 */
	public static Shape getShape(SelreLia hs){
		
		/* We care about polygon shape in this Java program */
		if ( hs.getType().indexOf( "POLYGON" ) >= 0 ) {
			// Polygon
			if ( hs instanceof PolygonSpot ) {
				PolygonSpot ps = ( PolygonSpot ) hs;
				int[][] i = ps.getVerts();
				int sides = ps.getNumVerts();	
				GeneralPath gp = new GeneralPath();
				for ( int p = 0; p < sides; p++ ) {
					if ( p == 0 ) {
						gp.moveTo( i[p][0], i[p][1] );
					} else {
						gp.lineTo( i[p][0], i[p][1] );
					}
				}
				gp.closePath();
				return gp;
			}	
		}
		return null;
	}
}
