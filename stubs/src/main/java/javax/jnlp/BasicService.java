/*
 * Stand-in for the Java Web Start host (javax.jnlp is served by no registry):
 * only the member the project calls.
 */
package javax.jnlp;

import java.net.URL;

public interface BasicService {
    /** The address the application was started from. */
    URL getCodeBase();
}
