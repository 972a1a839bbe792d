/*
 * Crops an image by passing its producer through a CropImageFilter and having the held component
 * create the result, so cropping needs a component able to create images.
 */
package pelrenia.image;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;

public class ImageForge  {
	
	private Component component = null;

	public ImageForge(Component component) {
		this.component = component;
	}
	

	public Image clip(Image source, int x, int y, int w, int h) 
	{
	
		ImageProducer ip = source.getSource();
		CropImageFilter filter = new CropImageFilter(x,y, w,h);
		
		Image clip =
			component.createImage(new FilteredImageSource(ip,filter));
		
		return clip;	
	}	
}
