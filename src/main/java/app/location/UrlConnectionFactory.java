/*
 * Abstract source of URLConnections with one shared instance, a PlainUrlConnectionFactory.
 * Implementations receive a URL and a method string.
 */
package app.location;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public abstract class UrlConnectionFactory {
    private static UrlConnectionFactory instance = new PlainUrlConnectionFactory();

    public abstract URLConnection openConnection(URL url, String method) throws IOException;

    public static UrlConnectionFactory getInstance() {
        // The instance is read under the class lock, so the read sees any write made under the
        // same lock.
        synchronized (UrlConnectionFactory.class) {
            return instance;
        }
    }
}
