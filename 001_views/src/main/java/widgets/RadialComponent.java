/*
 * Named component that can be selected and deselected, and that can be given a RadialManager.
 */
package widgets;

public interface RadialComponent {    
    public void select();
    public void deselect();
    public String getName();
    public void setRaidalManager( RadialManager manager );
}
