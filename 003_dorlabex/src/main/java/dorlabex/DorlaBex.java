package dorlabex;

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
    The Automotive Package
    This package contains a series of object classes
    used to model a car engine and its dynamics.
*/

public abstract class DorlaBex
{

	// Types of parts within combustion chamber
	// The UpdateParts interface uses these to uniquely identify parts;
	
	public final static int CYLINDER = 0;
	public final static int PISTON = 1;
	public final static int COMBUSTION_CHAMBER = 2;
	public final static int GAS = 3;
	public final static int CRANKSHAFT = 4;
	
	// geometric layout of part or groups of parts
    public Grid c;
	
	// graphic representation of the auto-part
	public Glyph glyph;
	
	// string description
	public String title = "";
	
	public DorlaBex(){}
	
	public DorlaBex(Grid grid)
	{
	    this.c = grid;
	}
	
	public DorlaBex(double xi, double yi, double xwidth, double yheight)
	{
		this();
		c = new Grid(xi, yi, xwidth, yheight);
	}
	
	// get the glyph to display the part
	public Glyph getGlyph()
	{
		return glyph;
	}
	
	public Dimension getSize()
	{
		return size();
	}
	
	public Dimension size()
	{
		if(glyph != null) return glyph.size();
		else return new Dimension(0, 0);
	}
	
	public void setBounds(int x, int y, int width, int height)
	{
		// update to new coordinates since the screen has changed
         if(c != null)
         c.setBounds(x, y, width, height);
	}
	
	// set world coordinates for this part
	public void setGrid(Grid grid)
	{
	    this.c = grid;
	}

	// set new dimensions of this part
	public void reshapeGrid(double xi, double yi, double xwidth, double yheight)
	{
		if(c != null)
		c.resizeWorld(xi, yi, xwidth, yheight);
	}
	
	// get the current world geometry coordinates
	public Grid getGrid()
	{
		return c;
	}
	
	// set the graphic representation of the part
	public void setGlyph(Glyph glyph)
	{
		this.glyph = glyph;
		// some parts may have no explicit modelled formulation
		if(c != null)
		c.setSize(this.glyph.getSize());
	}
	
	public void addImage(Image image, JComponent source)
	{
		if(glyph != null)
		{
			glyph.addImage(image);
		}
		else
		{
			glyph = new IGlyph(image, source);
		}
	}
	
	public static Image  loadImage(String name, Applet applet)
	{
		MediaTracker tracker = new MediaTracker(applet);
		Image image =  applet.getImage(applet.getDocumentBase(), name);
		tracker.addImage(image, 1);
		try
		{
			tracker.waitForAll();
		}
		catch(InterruptedException e)
		{
			System.err.println("" + name + " could not be laoded");
			System.err.println(" Perhaps it's not the correct name?");
		}
		return image;
	}	
	
	// load an image from a resource file	
	public void load(String imageFile, JComponent source, Applet a)
	{
         FileInputStream fin = null;
         try
		{
			fin = new FileInputStream(imageFile);
			load(fin, source, a);
		}
		catch(FileNotFoundException fe)
		{
			System.err.println(" File " + imageFile + " not available");
		}
		finally
		{
			util.Sys.closeQuietly(fin);
		}
	}
	
	// load an image vector or a single image
	public void load(InputStream imageFile, JComponent source, Applet a)
	{
	    DataInputStream din = new DataInputStream(imageFile);

		int n = 0;
		String filename;
		String line = "";
		String imFile = "";
		
		// Read a line at a time
		//  as long as there is one to read
		do 
		{
		      line = "";
		      try
		      {
				line = din.readLine();
			  }
			  catch(IOException ex)
			  {
				System.err.println(" COULD NOT READ THE LINE " + line);	
			    break;
		      }
		      
		      // end of the stream without a closing tag
		      if(line == null) break;
		  
		     filename = "";
		    
			 // if its a single image parameter
			if(line.startsWith("<param name=image") && !line.startsWith("<param name=images"))
			{
				// strip off heading and tail end and extract the image name
				filename = line.substring(line.lastIndexOf("=")+1, line.lastIndexOf(">"));
				
		        Image image = loadImage(filename, a);
			
				glyph = new IGlyph(image, source);
				continue;
			}
		    
			
	 		// if its an images parameter
			if(line.startsWith("<param name=images"))
			{
				// strip off heading and tail end and extract list of vectors
				
				imFile = "";
				int nimages = 0;
				
				try
				{
					// retrieve the filenames component
					String params = line.substring(line.lastIndexOf("=")+1, line.lastIndexOf(">")).trim();
					// the image-vector name precedes a # character
					imFile = params.substring(0, params.indexOf("#")).trim();
					
					// Now get the number of images components, which follows the #
					nimages = (new Integer(params.substring(params.indexOf("#") + 1).trim())).intValue();	
				}
				catch(Exception e)
				{
					System.err.println(" could not load image vector ");
				}

			   //  Construct the image vector to store loaded images
	            VGlyph vglyph = new VGlyph(nimages, source);
				
			   // retrieve all the corresponding images
				for(int i = 0; i < nimages; i++)
				{
				   //	 must load first and for use as a family the images are numbered 
				   String imageFile1 = imFile + i + ".gif";
                     Image image1 = loadImage(imageFile1, a);
              
    			   vglyph.addImage(image1);
                 
				}
			
				glyph = vglyph;
				
				continue;
			}
			
			 if(line.startsWith("</")) break;
		}
		while(true);
	
	}

	// graphically spot different auto parts
	public abstract void paint(Graphics g, double theta);
	
	// return a string value a subclass may represent
	public String getStringValue(int i) { return "DorlaBex";
	}
	
	public void setTitle(String title)
	{
	    this.title = title;
	}
	
	public String getTitle()
	{
	    return title;
	}
}
