/*
 * Abstract base for drawable engine parts, holding a Grid that maps world coordinates to the
 * screen and a Glyph that supplies the picture. Subclasses implement paint(Graphics, theta);
 * bounds and resizing go to the grid only when one exists. The glyph can be built from a parameter
 * file or stream, where image lines pick a single picture or a numbered sequence and the first
 * line starting with "</" ends reading.
 */
package velroRel.engine.dorlabex;

import zalveria.Grid;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JComponent;

/**
 * <p>
 * Part keeps a reference to the picture of the part (its glyph)
 * and to the grid it is drawn on.
 */

public abstract class DorlaBex
{
 /**
  * Part indexes that subclasses map in getUpdatablePart.
  */
 public static final int CYLINDER=0;
 public static final int PISTON=1;
 public static final int COMBUSTION_CHAMBER=2;
 public static final int GAS=3;
 public static final int CRANKSHAFT=4;
 public Glyph glyph;
 public Grid c;
 public String title = "";

 public  DorlaBex()	
 {
 }

	public DorlaBex (Grid _grid) 
 {
  c = _grid;
 }
	public DorlaBex(double xmin, double ymin, double xmax, double ymax)
 { this();	
	c = new Grid(xmin, ymin, xmax, ymax);
 }

 public Glyph getGlyph()
 { return glyph; }

	public Dimension getSize() 
 { return size(); }

	/**
	 * Without a glyph the size is 0 by 0.
	 */
	public Dimension size()
 { if (glyph != null)
			return glyph.size();
   else return new Dimension(0,0);
 }

	public void setBounds(int x, int y, int width, int height)	
 { if (c != null)
	 c.setBounds(x, y, width, height);
 }

 public void setGrid(Grid _c)
 { c = _c; }

 public void reshapeGrid(double _xmin, double _ymin, double _xmax, double _ymax)
 { if (c != null)
	c.resizeWorld(_xmin, _ymin, _xmax, _ymax);
 }
	public Grid getGrid() { return c; }


 public void setGlyph(Glyph _glyph)
 { glyph = _glyph;
	if (c != null)
	{ c.setSize(glyph.getSize()); }
 }
 /**
  * The first image creates an IGlyph; later ones are appended to the existing glyph.
  */
 public void addImage(Image _image, JComponent iobserver)
 {
  if (glyph != null)
   glyph.addImage(_image);
  else
   glyph = new IGlyph(_image, iobserver);
 }
 
 public static Image loadImage(String imagename, Applet applet)
 {
  MediaTracker tracker = new MediaTracker(applet);
  Image image = applet.getImage( applet.getDocumentBase(), imagename);
  tracker.addImage(image, 1);
  // On interruption only a message is printed and the image is still returned, possibly not fully
  // loaded.
  try { tracker.waitForAll(); 
  } catch(InterruptedException ie) 
		{ System.err.println(""+imagename+" could not be laoded");
  System.err.println(" Perhaps it's not the correct name?");
  
		}
  return image;
 }	


 public void load(String filename, JComponent iobserver, Applet applet)
 { try {
		FileInputStream fin = new FileInputStream(filename);
		// The stream is closed whether or not loading succeeds; a missing file is only reported.
		try { load(fin, iobserver, applet); }
		finally { try { fin.close(); } catch (IOException ce) { } }
		} catch (FileNotFoundException e) 
  { System.err.println(" File "+filename+" not available"); }

 }
 public void load(InputStream input, JComponent iobserver, Applet applet)
 { DataInputStream in = new DataInputStream(input);
   String line;
  int x = 0;
  // Each image line replaces any glyph built so far; reading stops at end of stream, a read error
  // or a closing tag.
  while (1>0)
  { line = "";
	 try { line = in.readLine();   
		} 
  catch(IOException e) 
  {  System.err.println(" COULD NOT READ THE LINE "+line);
		  return; 
  }

  // end of stream reached without a closing tag
  if (line == null) { return; }

  // The second test keeps the plural form out, since "<param name=image" is its prefix; the name
  // lies between the last '=' and the last '>', so "<param name=image value=pic.gif>" yields
  // pic.gif.
  if (line.startsWith("<param name=image") && !line.startsWith("<param name=images"))
  { String imagefilename = line.substring(line.lastIndexOf("=")+1, 
																										line.lastIndexOf(">"));
	 Image image = loadImage(imagefilename, applet);
	 glyph = new IGlyph(image, iobserver);
  }

  else if (line.startsWith("<param name=images"))
  { int numImages = 0;
	 String imagefilename = "";
	 try
	 { String imagefilename_number = 
		line.substring(line.lastIndexOf("=")+1, 
																line.lastIndexOf(">")).trim();
		// The value has the form name#count: "frame#3" loads frame0.gif, frame1.gif and
		// frame2.gif; if parsing fails the count stays 0 and an empty VGlyph is used.
		imagefilename = imagefilename_number.substring(0, imagefilename_number.indexOf("#")).trim();
		numImages = ( new Integer(imagefilename_number.substring(imagefilename_number.indexOf("#")+1).trim()) ).intValue();
	 } catch (Exception e) { System.err.println(" could not load image vector "); }	

	 VGlyph vglyph = new VGlyph(numImages, iobserver);
	 for (int i=0;i<numImages;i++)
	 { Image image = loadImage(imagefilename+i+".gif", applet);
		vglyph.addImage(image);
	 }
	 glyph = vglyph;
   }

	else if (line.startsWith("</")) { return; }
  }
 }
 public String getStringValue(int _index)
 { return "DorlaBex";
 }
 
 public void setTitle(String _title)
 { title = _title; }

 public String getTitle() 
 { return title; }

	public abstract void paint(Graphics _g, double _theta);
}
