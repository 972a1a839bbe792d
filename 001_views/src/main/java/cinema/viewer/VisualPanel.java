/*
 * Contract for handing an AWT Component to an implementing object.
 */
package cinema.viewer;

import java.awt.Component;

public interface VisualPanel
{
	public void setVisualComponent(Component component);

}
