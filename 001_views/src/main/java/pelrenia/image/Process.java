/*
 * Wraps ImageForge: clipImage builds a forge around the given component and crops the image from
 * topLeftPoint to the width and height of dimension.
 */
package pelrenia.image;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;

public class Process {

	public Process() {
		super();
	}

	public static Image clipImage(Component component, Image image, Point topLeftPoint, Dimension dimension)
	{
		ImageForge builder = new ImageForge(component);
		
		Image clip =
			builder.clip(image,  topLeftPoint.x,  topLeftPoint.y,dimension.width,dimension.height );
		
		return clip;
		
	}	

}
