/*
 * Keeps a named table of view state values together with an expiry moment, fixed at construction
 * as the creation time plus the given amount. Callers read the table through getStateTable and end
 * its use with dispose.
 */
package views;

import java.util.Date;
import java.util.Hashtable;

/**
 * this class is used to stash and reuse the previous states of views
 */
public class ViewState {

    private Hashtable state = new Hashtable();
    private String state_id = "unknown";
    private double initial_seconds = 20000;
    private Date start = new Date();
    private Date expireDate = new Date();
    private double current_seconds = 0;

    /**
     * The table is stored as given, not copied, so a later dispose also empties the caller's
     * table.
     */
    public ViewState(Hashtable stateTable,String id,double seconds) {
        this.state = stateTable;
        this.state_id = id;
        this.expireDate = new Date((long)(start.getTime() + seconds));
        this.initial_seconds = seconds;
    }

    public ViewState(String id,double seconds) {
        this.state_id = id;
        this.expireDate = new Date((long)(start.getTime() + seconds));
        this.initial_seconds = seconds;
    }


    /**
     * Leaves an empty table, the id "unknown" and an expiry equal to the creation time.
     */
    public ViewState() {
        
    }

    public boolean hasExpired() {
        Date current =  new Date();
        if( current.compareTo(expireDate) >= 0) {
            return false;
        } else {
            return true;
        }
    }

    public String getStateId() {
        return state_id;
    }

    public Hashtable getStateTable() {
        return state;
    }

    /**
     * Empties the table and moves the expiry to the moment of disposal.
     */
    public void dispose() {
        state.clear();
        expireDate = new Date();
    }



}
