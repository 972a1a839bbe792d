/*
 * Contract for objects registered by instance name that report a state string.
 */
package gdm.state;

public interface StateObject {
    String getInstanceName();
    String getState();
    StateObject getStateObject(Object param);    
}
