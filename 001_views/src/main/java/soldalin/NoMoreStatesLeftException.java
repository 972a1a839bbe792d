/*
 * Checked exception whose only state is the message handed to Exception.
 */
package soldalin;

public class NoMoreStatesLeftException extends Exception {

    public NoMoreStatesLeftException(String msg) {
        super(msg);
    }
}
