/*
 * Holds a logged event's timestamp, value, name and parameter map, which are set only by the
 * package-private constructor and read through getters.
 */
package app.location;

import java.util.Map;

public final class EventData {
   private long timestamp;
   private EventSchema.EventValue value;
   private String name;
   private Map<String, String> params;

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final EventSchema.EventValue getValue() {
      return this.value;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * Returns the same map the constructor received, so later changes to it show through here.
    */
   public final Map<String, String> getParams() {
      return this.params;
   }

   EventData(long timestamp, EventSchema.EventValue value, String name, Map<String, String> params, EventRange range) {
      this.timestamp = timestamp;
      this.value = value;
      this.name = name;
      this.params = params;
   }
}
