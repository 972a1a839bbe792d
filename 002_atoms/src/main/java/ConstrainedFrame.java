/*
 * A frame whose reshape clamps the requested width and height to bounds held per instance before
 * handing them to the AWT frame.
 */
import java.awt.Frame;

public class ConstrainedFrame extends Frame {
	private int maxWidth;
	private int minWidth;
	private int maxHeight;
	private int minHeight;
	public ConstrainedFrame(String name,int minWidth,int minHeight) {
		super(name);
		this.minWidth=minWidth;
		this.minHeight=minHeight;
		maxWidth=1000;
		maxHeight=1000;
	}
	/**
	 * Parameter order is max width, min width, min height, max height.
	 */
	public ConstrainedFrame(String name,int maxWidth,int minWidth,int minHeight,int maxHeight) {
		super(name);
		this.maxWidth=maxWidth;
		this.minWidth=minWidth;
		this.maxHeight=maxHeight;
		this.minHeight=minHeight;
	}

	public void reshape(int x,int y,int w,int h) {
		System.out.println(" reshapping the FRAME");
		// Minimums are applied first, so the maximum wins when they conflict: min 300 and max 200
		// give 200.
		if (w<minWidth) w=minWidth;
		if (h<minHeight) h=minHeight;
		if (h>maxHeight) h=maxHeight;
		if (w>maxWidth) w=maxWidth;
		super.reshape(x,y,w,h);
	}
}
