/*
 * Receives selection titles; RadialActionListener calls updateSelectionTitle with each clicked
 * component's name.
 */
package widgets;

public interface RadialActionListenerListener {
    public void updateSelectionTitle( String selectionTitle );
    public void updateRadialButtonSelectionTitle( String selectionTitle );
}
