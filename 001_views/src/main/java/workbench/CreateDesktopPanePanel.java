/*
 * Stands in for CreateDesktopPane in the Frames tab as a plain panel that stacks its children top
 * to bottom. Frames added with the "new workbench" constraint first trigger listener notification,
 * and then only the frame's workbench component is placed in the panel.
 */
package workbench;

/**
 *  This class mimics the CreateDesktop pane (and takes its place in the GUI) 
 *  but instead ofJInternal frames we just add JPanels. 
 *
 */
public class CreateDesktopPanePanel extends javax.swing.JPanel {

	/** Holds the interaction listeners. */
	private java.util.Vector createListeners;

	public CreateDesktopPanePanel() {
		super();
		createListeners = new java.util.Vector();
		setLayout( new javax.swing.BoxLayout( this, javax.swing.BoxLayout.Y_AXIS ) );
	}

	/** Adds a CreateDesktopInteractionListener to listen for View events. */
	public void addCreateListener(CreateDesktopInteractionListener l) {
		createListeners.addElement(l); }

	/** Removes a CreateDesktopInteractionListener. */
	public void removeCreateListener(CreateDesktopInteractionListener l) {
		createListeners.removeElement(l); }

	/** Adds a component; for a new workbench frame only its workbench is added. */
	public void add(java.awt.Component comp, Object constraints) {			
		if(constraints.toString().equalsIgnoreCase("new workbench") && comp instanceof JWorkBenchFrame){
			notifyOfNewFrame((JWorkBenchFrame)comp);
			// Listeners receive the whole JWorkBenchFrame, yet the panel holds only
			// getWorkBench(), so the frame itself never becomes a child here.
			super.add(((JWorkBenchFrame)comp).getWorkBench(), constraints);
		}
		else {
			super.add(comp, constraints);
		}
		}

	/** Named adds are ignored. */
	public java.awt.Component add(String name, java.awt.Component comp) {			
			return null;
		}
	
	/** Notifies listeners of a new JInternalFrame. */
	public void notifyOfNewFrame(JWorkBenchFrame ivf){
		java.util.Enumeration e = createListeners.elements();

		while(e.hasMoreElements()){
			((CreateDesktopInteractionListener)e.nextElement()).frameAdded(ivf);}
		}

	/** Returns the preferred size. */
	public java.awt.Dimension getPreferredSize() {
		return new java.awt.Dimension(600,500);
		}
	
}
