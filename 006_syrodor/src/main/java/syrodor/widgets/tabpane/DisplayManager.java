package syrodor.widgets.tabpane;

import java.awt.Component;

/**
 * Shows the component of the selected tab of an ITabPane.
 */
public interface DisplayManager {

  void setCurrentlyDisplayedComponent(Component component);

  Component getCurrentlyDisplayedComponent();
}
