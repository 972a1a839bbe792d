package anima;

import javax.swing.JPanel;

/** A panel for the settings of the object a mouse manager works on. */
public class ObjectConfigurationPanel extends JPanel {
}
