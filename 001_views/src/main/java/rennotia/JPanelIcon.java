/*
 * A JPanel that also serves as a Swing Icon, so a component can sit inside text that is painted as
 * an icon. On the first paintIcon call it adds itself to the painting container at the paint
 * coordinates; later paints move it only when those coordinates change. The icon size is the
 * panel's current size, and a listener on the wrapped component resizes the panel to follow it and
 * revalidates the container. getView returns the view of an IconViewContainer child.
 */
package rennotia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import util.Log;

import views.View;

/**
*  This class implements Icon and put a Jpanel into it, so we can add a Imap view
*  into the Rennotia editor
*/

public class JPanelIcon extends JPanel implements Icon
{
	private JComponent component = null;
	/**
	 * Container the panel added itself to on its first paint; null until then.
	 */
	private Container container = null;
	/**
	 * Last paint position, compared on each paint to decide whether to move.
	 */
	private int x = 0;
	private int y = 0;


	/**
	 * Without a component the panel is 200x200 and green, and paintIcon only places it.
	 */
	public JPanelIcon()
	{
		super ();
		setSize ( 200, 200 );
		setBackground ( Color.green );
	}
	public JPanelIcon ( JComponent component )
	{
		// Defaults the size to 100x100.
		this ( component, new Dimension ( 100, 100 ) );
	}
	public void setBounds ( int x, int y, int w, int h )
	{
		super.setBounds ( x, y, w, h );
		if ( component != null )
		{
			// The wrapped component always fills the whole panel.
			component.setBounds ( 0, 0, w, h );
		}
	}
	public JPanelIcon ( JComponent component, Dimension dim )
	{
		this.component = component;
		this.setLayout ( new BoxLayout ( this, BoxLayout.X_AXIS ) );
		// follow size changes of the wrapped component
		component.addComponentListener ( new ComponentListener ()
		{
			public void componentHidden ( ComponentEvent e ) { }
			public void componentMoved ( ComponentEvent e ) { }
			public void componentResized ( ComponentEvent e )
			{
				Component c = e.getComponent ();
				if ( c != null )
				{
					// The panel takes the component's size, which changes the reported icon width
					// and height.
					setSize ( c.getSize () );
				}
				if ( container != null )
				{
					container.validate ();
				}
			}
			public void componentShown ( ComponentEvent e ) { }


		} );
		add ( component );
		validate ();
		layout ();
		setSize ( dim );
		setBackground ( Color.green );


	}
	public int getIconHeight ()
	{
		return getSize ().height;
	}
	public int getIconWidth ()
	{
		return getSize ().width;
	}
	public void removeIt ()
	{
		if ( container != null )
		{
			container.remove ( this );
		}
	}
	public void paintIcon ( Component _c, Graphics _gr, int _x, int _y )
	{
		// on first paint the panel adds itself to the painting container
		if ( container == null )
		{
			if ( _c instanceof Container )
			{
				x = _x;
				y = _y;
				container = (Container) _c;

				// An empty container is switched to a null layout so the setBounds placement
				// holds; a non-empty one keeps its layout.
				if ( container.getComponents () == null || container.getComponents ().length <= 0 )
				{
					container.setLayout ( null );
					container.add ( this );
				}
				else
				{
					container.add ( this );
				}
				Log.err ( "top if --- x : " + x + " y : " + y );
				Log.err ( "top if --- iconwidth : " + getIconWidth () + " iconheight: " + getIconHeight () );
				setBounds ( x, y, getIconWidth (), getIconHeight () );
				container.validate ();
				container.layout ();
			}
		}
		// Path for a panel with no component: place it once, then only move it when the
		// coordinates change.
		if ( component == null || container == null )
		{
			if ( container == null && _c instanceof Container )
			{
				x = _x;
				y = _y;
				container = (Container) _c;
				if ( container.getComponents () == null || container.getComponents ().length <= 0 )
				{
					container.setLayout ( null );
					container.add ( this );
				}
				else
				{
					container.add ( this );
				}
				Log.err ( " x : " + x + " y : " + y );
				setBounds ( x, y, getIconWidth (), getIconHeight () );
			}
			else
			{
				if ( x != _x || y != _y )
				{
					x = _x;
					y = _y;
					setBounds ( x, y, getIconWidth (), getIconHeight () );
				}
			}
			return;
		}
		// With a component, each paint repaints it and moves the panel if the icon was painted
		// somewhere new.
		component.repaint ();
		if ( x != _x || y != _y )
		{
			x = _x;
			y = _y;
			setBounds ( x, y, getSize ().width, getSize ().height );
		}
	} // paint icon
	/** Get the <code>View</code> for this icon.
	*/
	public View getView ()
	{
		// Returns the view of the first direct child implementing IconViewContainer, such as
		// MyToolWrapper; null if none.
		Component comps[] = this.getComponents ();
		for (int i = 0; i < comps.length; i++)
		{
			if ( comps[i] instanceof IconViewContainer )
			{
				return ( ( IconViewContainer ) comps[i] ).getView ();
			}
		}
		return null;
	}
} // end class JpanelIcon
