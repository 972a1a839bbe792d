/*
 * Selects and deselects members of a group, which are addressed either by name or by index.
 */
package widgets;

public interface RadialManager {
    public void select( String name );
    public void select( int index );    
    public void deselect( String name );
    public void deselect( int index );
}
