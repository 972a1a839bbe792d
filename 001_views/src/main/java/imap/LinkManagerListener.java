/*
 * Callback for objects that are told when connectable objects change.
 */
package imap;

public interface LinkManagerListener {

	void connectableChange( ConnectableChangeEvent ce );

}
