/*
 * Callback told when a name changes from old to new.
 */
package pdm.gui;

public interface PDMPanelInteractionListener {

    public void updateName(String oldname, String newname);

}
