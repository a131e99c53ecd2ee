/*
 * Opens connections with URL.openConnection alone, which creates the connection object without
 * connecting; UrlConnectionFactory holds an instance of this class by default.
 */
package app.location;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

final class PlainUrlConnectionFactory extends UrlConnectionFactory {
    public final URLConnection openConnection(URL url, String str) throws IOException {
        return url.openConnection();
    }
}
