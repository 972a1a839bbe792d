package syrodor.widgets.desktop;

import syrodor.widgets.IDesktop;
import syrodor.widgets.IShape;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Graphical component intended for use on an IDesktop.  This is the base class
 * for all desktop components meant to directly interact with the IDesktop.  It
 * handles location and location colors.
 */
public class IDesktopComponent implements Cloneable {
	
	/** The IDesktop container if not in a composite. */
	private IDesktop 				desktop 		= null;
	/** The IDesktopComposite container if not in an standard IDesktop. */
	private IDesktopComposite 		parent 			= null;
	/** The x position of this component on its parent. */
	private int 					x 				= 0;
	/** The y position of this component on its parent. */
	private int 					y 				= 0;
	/** The width of this component as it should be rendered. */
	private int 					width 			= 0;
	/** The height of this component as it should be rendered. */
	private int 					height 			= 0;
	/** A IShape representing a grid shape, contains, intersects and other
	 * methods that can be used for collision testing. */
	protected IShape				boundingShape 	= new IShape();
	/** Foreground color, intended for uses such as the color of text. */
	private Color					foregroundColor	= Color.black;
	/** Background color, intended for uses such as the color inside the perimeter
	 * of a filled icon. */
	private Color					backgroundColor	= Color.white;
	/** Color to use for filling this component when it is in a rollover state. */
	private Color					rolloverColor	= Color.black;
	/** Color to use for filling this component when it is in a selected state. */
	private Color					selectedColor	= Color.black;
	/** Font to use for text drawing. */
	private Font					font			= new Font("Arial", Font.PLAIN, 11);
	/** Current rollover state. */
	private boolean					rollover		= false;
	/** Flag indicating if the moused is currently over this component. */
	private boolean					mouseOver		= false;
	/** Currently selected state. */
	private boolean					selected		= false;
	/** Flag indicating if focus is in this component or not. */
	private boolean					focus			= false;

	public Object clone() {
		return new IDesktopComponent(this);
	}

	public void paint(Graphics g) {
		paintComponent(g);
		paintChildren(g);
		paintBorder(g);
	}

	/**
	 * Paints this component for rendering by the desktop.
	 * @param g the graphics context to render to.
	 */
	public void paintComponent(Graphics g) { ; }

	/**
	 * Paints the border of this component for rendering by the desktop.
	 * @param g the graphics context to render to.
	 */
	public void paintBorder(Graphics g) { ; }

	/**
	 * In the event this component has subcomponents their painting should be managed
	 * by this method.
	 * @param g the graphics context to render to.
	 */
	public void paintChildren(Graphics g) { ; }

	/**
	 * Repaint this component.  If this component is part of a composite 
	 * repaint will be called on the parent instead.  This should be called
	 * by the component itself if visual change has occured.
	 */
	public final void repaint() {
		if (getParent() != null) {
			getParent().repaint();
		} else if (getDesktop() != null){
			getDesktop().repaint(getX(), getY(), getWidth(), getHeight());
		}
	}

	/**
	 * Gains the visual focus for this component.  If this component is part of a
	 * composite the request is passed to the parent; otherwise the IDesktop is told
	 * to select this component.
	 */
	public final void requestFocus() {
		if (getParent() != null) {
			getParent().requestFocus();
		} else if (getDesktop() != null) {
			getDesktop().setSelected(this);
		}
	}

	/**
	 * Checks to see if this component contains an x and y point.
	 * @param x the x coordinate to check inclusion for.
	 * @param y the y coordinate to check inclusion for.
	 * @return true when x, y is included.
	 */
	public boolean contains(int x, int y) {
		boolean retVal = false;
		if (x>=0 && x<=getWidth() && y>=0 && y<=getHeight()) retVal = true; 
		return retVal;
	}
	
	/**
	 * Checks to see if a bounding box intersects with this component's bounding box.
	 * @param x1 smaller x coordinate for bounding box to check.
	 * @param y1 smaller y coordinate for bounding box to check.
	 * @param x2 larger x coordinate for bounding box to check.
	 * @param y2 larger y coordinate for bounding box to check.
	 * @return true if it does, false if it doesn't.
	 */
	public boolean intersects(int x1, int y1, int x2, int y2) {
		return intersects(x1, y1, x2, y2, 0, 0);
	}
	public boolean intersects(Rectangle rect) {
		return intersects(rect.x, rect.y, rect.x+rect.width, rect.y+rect.height);
	}

	/**
	 * Checks to see if a bounding box intersects with this component's bounding box.  Uses
	 * xDiv and yDiv to specify how much width and height to include/exclude.
	 * The getWidth()/xDiv piece is the amount by which each side of the component
	 * bounds is moved inward for the intersection check.  Thus, when xDiv = 0 no effect
	 * is had to the bounds of the comp, when xDiv > 0 the comp area is reduced, and when
	 * xDiv < 0 the bounds of the comp are increased in area.
	 * @param x1 smaller x coordinate for bounding box to check.
	 * @param y1 smaller y coordinate for bounding box to check.
	 * @param x2 larger x coordinate for bounding box to check.
	 * @param y2 larger y coordinate for bounding box to check.
	 * @param xDiv denominator for width inclusion measure.
	 * @param yDiv denominator for height inclusion measure.
	 * @return true if it does, false if it doesn't.
	 */
	public boolean intersects(int x1, int y1, int x2, int y2, int xDiv, int yDiv) {
		boolean retVal = false;
		int xOself = 0;
		int yOself = 0;
		xOself = (xDiv != 0)?width/xDiv:0;
		yOself = (yDiv != 0)?height/yDiv:0;
		if (x1 <= x+width-xOself &&
		    x2 >= x+xOself &&
			y1 <= y+height-yOself &&
		    y2 >= y+yOself) {
			retVal = true;
		}
		return retVal;
	}
	
	/**
	 * Determines if the component can be dragged from this starting point.
	 * @param x1 x starting point to check.
	 * @param y1 y starting point to check.
	 * @return true when the point lies within this component.
	 */
	public boolean isDraggableFrom(int x1, int y1) {
		return contains(x1, y1);
	}

	/**
	 * Return the bounding shape for this component.
	 */
	public IShape getBoundingShape() {
		return boundingShape;
	}
	
	/**
	 * Determines if mouse is/was over this component.
	 * @return true when the mouse is over the component, false otherwise.
	 */
	public boolean isMouseOver() {
		return mouseOver;
	}
	
	/**
	 * To be called by system when the mouse enters this component.
	 */
	public void mouseEntered() {
		mouseOver = true;
	}
	
	/**
	 * To be called by system when the mouse exits this component.
	 */
	public void mouseExited() {
		mouseOver = false;
	}
	
	/**
	 * To be called by the system when the mouse is pressed on this component.
	 * @param x x position within the component when the mouse was pressed.
	 * @param y y position within the component when the mouse was pressed.
	 */
	public void mousePressed(int x, int y) { ; }

	/**
	 * To be called by the system when the mouse is clicked on this component.
	 * @param x x position within the component when the mouse was pressed.
	 * @param y y position within the component when the mouse was pressed.
	 * @param clickCount number of clicks.
	 */
	public void mouseClicked(int x, int y, int clickCount) { ; }
	
	/**
	 * To be called by the system when the mouse is released on this component.
	 * @param x x position within the component when the mouse was released.
	 * @param y y position within the component when the mouse was released.
	 */
	public void mouseReleased(int x, int y) { ; }
	
	/**
	 * To be called by the system when the mouse is moved on this component.
	 * @param x x position within the component when the mouse was moved.
	 * @param y y position within the component when the mouse was moved.
	 */
	public void mouseMoved(int x, int y) { ; }
	
	/**
	 * To be called by the system when this component gains visual focus.
	 */
	public void focusGained() {
		focus = true;
	}

	/**
	 * To be called by the system when this component loses visual focus.
	 */
	public void focusLost() {
		focus = false;
	}

	/**
	 * Returns true when this component can be dragged over a given
	 * drop target component.  This is used to evaluate drag/drop operations
	 * during the drag process.  This should be overided in derived
	 * base components that are dragdrop enabled.
	 * @param dropTarget the component being dragged over
	 * @return true when the drop is allowed, false otherwise.
	 */
	public boolean isDropSupported(IDesktopComponent dropTarget) { 
		return false;
	}
	
	/**
	 * Returns true if this component has focus.
	 * @return true when this component has focus 
	 */
	public boolean hasFocus() {
		return focus;
	}

	/**
	 * Return the location.
	 * @return the location as an x, y point.
	 */
	public Point getLocation() {
		return new Point(x, y);
	}

	/**
	 * Set the x, y location.
	 * @param pnt x, y coordinate of the new location.
	 */
	public void setLocation(Point pnt) {
		if (pnt != null) {
			setX(pnt.x);
			setY(pnt.y);
		}
	}

	/**
	 * Return the current dimensions.
	 * @return dimensions indicating width and height.
	 */
	public Dimension getDimensions() {
		return new Dimension(width, height);
	}

	/**
	 * Sets the width and height of this component.
	 * @param width new width.
	 * @param height new height.
	 */
	public void setDimensions(int width, int height) {
		setBounds(x, y, width, height);
	}

	/**
	 * Sets the width and height of this component.
	 * @param d Dimensions to set width and height to.
	 */
	public void setDimensions(Dimension d) {
		setBounds(x, y, d.width, d.height);
	}

	/**
	 * Returns the current bounds of this component.
	 * @return bounds of this component including origin and dimensions.
	 */
	public Rectangle getBounds() {
		return new Rectangle(getLocation(), getDimensions());
	}

	/**
	 * Updates position/size information.
	 * @param x new x position for this component.
	 * @param y new y position for this component.
	 * @param width new width for this component.
	 * @param height new height for this component.
	 */
	public void setBounds(int x, int y, int width, int height) {

		// Record x range.
		int xLower1 = getX();
		int xUpper1 = xLower1 + getWidth();

		// Record y range.
		int yLower1 = getY();
		int yUpper1 = yLower1 + getHeight();

		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;

		// If there's a valid parent invalidate it.  Otherwise we just do a
		// localized repaint within the context of the desktop.
		if (getParent() != null && getParent().isValid()) {
			getParent().invalidate();
		} else if (getDesktop() != null){
			// The range of the area to repaint will be the greatest range of x and y
			// from the original and resized region.
			int xLower2 = (this.x < xLower1) ? this.x: xLower1;
			int yLower2 = (this.y < yLower1) ? this.y: yLower1;
			int xUpper2 = (x + width > xUpper1) ? x + width: xUpper1;
			int yUpper2 = (y + height > yUpper1) ? y + height: yUpper1;
			getDesktop().repaint(xLower2, yLower2, xUpper2 - xLower2, yUpper2 - yLower2);
		}

	}

	/**
	 * Return the x position.
	 * @return the x position.
	 */
	public int getX() {
		return x;
	}

	/**
	 * Set the x position.
	 * @param x the new x position.
	 */
	public void setX(int x) {
		setBounds(x, y, width, height);
	}

	/**
	 * Return the y position.
	 * @return the y position.
	 */
	public int getY() {
		return y;
	}

	/**
	 * Set the y position.
	 * @param y the new y position.
	 */
	public void setY(int y) {
		setBounds(x, y, width, height);
	}

	/**
	 * Returns the width of this component.
	 * @return the width of this component.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Sets the width of this component.
	 * @param width the new width of this component.
	 */
	public void setWidth(int width) {
		setBounds(x, y, width, height);
	}

	/**
	 * Returns the height of this component.
	 * @return the height of this component.
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Sets the height of this component.
	 * @param height the new height of this component.
	 */
	public void setHeight(int height) {
		setBounds(x, y, width, height);
	}

	/**
	 * Place this component in a rollover state.  Note the actual
	 * effects of the rollover state of this component are carried
	 * out by whatever calls paint the rollover state.
	 * @param rollover new rollover staate.
	 */
	public void setRollover(boolean rollover) {
		this.rollover = rollover;
	}

	/**
	 * Return true if component is in rollover state.
	 * @return true if in rollover state.
	 */
	public boolean isRollover() {
		return rollover;
	}

	/**
	 * Places this component is a selected state.  This is different
	 * from gaining visual focus.  A component that is selected is
	 * done so in order to operate on some other component using
	 * this component.  If a component is selected in an 
	 * IDesktopComposite class the electronic focus of the composite
	 * if going to be with that component anyway.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Returns true when this component is in a selected state.
	 * @return true when selected.
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Set the foreground color.
	 * @param color set the foreground color.
	 */
	public void setForegroundColor(Color color) {
		foregroundColor = color;
	}

	/**
	 * Returns the foreground color.
	 * @return current foregroundColor.
	 */
	public Color getForegroundColor() {
		return foregroundColor;
	}

	/**
	 * Sets the background color.
	 * @param color set the background color.
	 */
	public void setBackgroundColor(Color color) {
		backgroundColor = color;
	}

	/**
	 * Returns the background color.
	 * @return current background color.
	 */
	public Color getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Sets the rollover color.
	 * @param color set the rollover color.
	 */
	public void setRolloverColor(Color color) {
		rolloverColor = color;
	}

	/**
	 * Returns the rollover color.
	 * @return current rollover color.
	 */
	public Color getRolloverColor() {
		return rolloverColor;
	}

	/**
	 * Sets the selected color.
	 * @param color set the selected color.
	 */
	public void setSelectedColor(Color color) {
		selectedColor = color;
	}

	/**
	 * Returns the selected color.
	 * @return current selected color.
	 */
	public Color getSelectedColor() {
		return selectedColor;
	}

	/**
	 * Specifies the font to be used.
	 * @param font the font to use.
	 */
	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * Retrieves the active font.
	 * @return the active font to use.
	 */
	public Font getFont() {
		return font;
	}

	/**
	 * Returns the parent IDesktop of this component.  If component is
	 * in composite, the value returned is the desktop of the top most parent;
	 * otherwise it is the desktop set on this component.
	 * @return the desktop this component is associated with.
	 */
	public IDesktop getDesktop() {
		IDesktop retVal = null;
		if (getParent() != null) {
			retVal = getParent().getDesktop();
		} else {
			retVal = desktop;
		}
		return retVal;
	}

	/**
	 * Sets the IDesktop that this components is placed on.
	 * @param desktop the desktop this component will be associated with.
	 */
	public void setDesktop(IDesktop desktop) {
		if (getParent() != null) {
			getParent().setDesktop(desktop);
		} else {
			this.desktop = desktop;
		}
	}

	/**
	 * If this component is in an IDesktopComposite this is some parent of that.
	 * @return the parent composite this component is in.
	 */
	public IDesktopComposite getParent() {
		return parent;
	}

	/**
	 * Sets the parent composite object this component belongs to.  This should only be
	 * called by the system.
	 * @param parent the parent composite object this component belongs to.
	 */
	public void setParent(IDesktopComposite parent) {
		this.parent = parent;
	}

	/**
	 * Default constructor for IDesktopComponent.
	 */
	public IDesktopComponent() { ; }		// An empty constructor is required for derived components.

	/**
	 * Copy constructor.  Attributes coppied only.
	 * @param srcComp the component to copy state from.
	 */
	public IDesktopComponent(IDesktopComponent srcComp) {
 
		// Most components will need to override this since they
		// will have extended state.  Note the below only sets 
		// the attributes which are part of IDesktopComponent.

		x 				= srcComp.x;
		y 				= srcComp.y;
		width 			= srcComp.width;
		height 			= srcComp.height;
		foregroundColor = srcComp.foregroundColor;
		backgroundColor	= srcComp.backgroundColor;
		rolloverColor	= srcComp.rolloverColor;
		selectedColor	= srcComp.selectedColor;
		font			= srcComp.font;
		
	}

}
