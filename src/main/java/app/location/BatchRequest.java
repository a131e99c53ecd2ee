/*
 * Abstract value type for a batch of request events. It also carries client details, a service
 * tier, a source name, a request time, a request uptime and an optional Integer. Instances come
 * from the nested abstract builder, whose setters chain and whose build() produces the result.
 */
package app.location;

import java.util.List;

public abstract class BatchRequest {

    public static abstract class Builder {
        public abstract Builder setServiceTier(ServiceTier tier);

        public abstract Builder setSourceName(String name);

        public abstract Builder setRequestTime(long j);

        public abstract Builder setLong(long j);

        public abstract Builder setInteger(Integer num);

        public abstract BatchRequest build();

        public abstract Builder setClientDetails(ClientDetails details);

        public abstract Builder setEvents(List<RequestEvent> list);
    }

    public abstract List<RequestEvent> getEvents();

    public abstract ClientDetails getClientDetails();

    public abstract long getRequestTime();

    public abstract long getRequestUptime();

    public abstract ServiceTier getServiceTier();

    public abstract String getSourceName();

    /**
     * This is a boxed Integer, unlike the long getters, so an implementation may return null.
     */
    public abstract Integer getInteger();
}
