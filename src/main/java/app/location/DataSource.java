/*
 * Lets a listener be registered and returns the strings stored for a key.
 */
package app.location;

import java.util.List;

public interface DataSource {
   void register(DataSourceCallbacks.Listener listener);

   List<String> lookup(String key);
}
