/*
 * Stand-in for the Java Web Start host (javax.jnlp is served by no registry):
 * it serves a BasicService whose code base is the working directory, as if
 * the application had been started from there.
 */
package javax.jnlp;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class ServiceManager {
    private ServiceManager() {
    }

    public static Object lookup(String name) throws UnavailableServiceException {
        if (!"javax.jnlp.BasicService".equals(name))
            throw new UnavailableServiceException(name);
        return new BasicService() {
            public URL getCodeBase() {
                try {
                    return new File(".").getAbsoluteFile().toURI().toURL();
                } catch (MalformedURLException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
