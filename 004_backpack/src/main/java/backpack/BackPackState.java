/*
 * Holds one private status description, "Nothing to report" by default.
 */
package backpack;

public class BackPackState {
    
    private String stateDesc = "Nothing to report";
}
