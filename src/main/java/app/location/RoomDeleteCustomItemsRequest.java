/*
 * Holds one immutable request whose fields are filled from a Builder: callers get a Builder from
 * newBuilder(), assign its public fields, then call build(), which copies them into the final
 * fields here. Builder fields start at empty strings, zero and each enum's zero-numbered constant,
 * so an unset field is never null unless it is assigned null. The three nested enums give each
 * constant a protobuf EnumLite wire number.
 */
package app.location;

import com.google.protobuf.Internal;

public final class RoomDeleteCustomItemsRequest {
    public final long timestamp;
    public final String requestId;
    public final String channelUrl;
    public final MessageType messageType;
    public final Platform platform;
    public final String token;
    public final String message;
    public final int retryCount;
    /**
     * Unlike retryCount, status is copied through from the builder and defaults to 0.
     */
    public final int status;
    public final String metadata;
    public final long offset;
    public final EventType eventType;
    public final String nextToken;
    public final long limit;
    public final String locale;

    // Builds a default instance when the class is loaded; the result is discarded.
    static {
        new Builder().build();
    }

    // retryCount, offset and limit are accepted but always stored as zero.
    RoomDeleteCustomItemsRequest(long timestamp, String requestId, String channelUrl,
                                 MessageType messageType, Platform platform, String token,
                                 String message, int retryCount, int status,
                                 String metadata, long offset, EventType eventType,
                                 String nextToken, long limit, String locale) {
        this.timestamp = timestamp;
        this.requestId = requestId;
        this.channelUrl = channelUrl;
        this.messageType = messageType;
        this.platform = platform;
        this.token = token;
        this.message = message;
        this.retryCount = 0;
        this.status = status;
        this.metadata = metadata;
        this.offset = 0L;
        this.eventType = eventType;
        this.nextToken = nextToken;
        this.limit = 0L;
        this.locale = locale;
    }

    /**
     * Each constant's wire number matches its position in the declaration, counting from 0. For
     * example, TOPIC reports 2, and Platform and EventType follow the same scheme.
     */
    public enum MessageType implements Internal.EnumLite {
        UNKNOWN(0),
        DATA_MESSAGE(1),
        TOPIC(2),
        DISPLAY_NOTIFICATION(3);
        private final int number_;

        MessageType(int number) {
            this.number_ = number;
        }

        @Override
        public final int getNumber() {
            return number_;
        }
    }

    public enum Platform implements Internal.EnumLite {
        UNKNOWN_OS(0),
        ANDROID(1),
        IOS(2),
        WEB(3);
        private final int number_;

        Platform(int number) {
            this.number_ = number;
        }

        @Override
        public final int getNumber() {
            return number_;
        }
    }

    public enum EventType implements Internal.EnumLite {
        UNKNOWN_EVENT(0),
        MESSAGE_DELIVERED(1),
        MESSAGE_OPEN(2);
        private final int number_;

        EventType(int number) {
            this.number_ = number;
        }

        @Override
        public final int getNumber() {
            return number_;
        }
    }

    /**
     * Its constructor is package-private, so code outside app.location gets one through
     * newBuilder(). There are no setters; callers assign the fields directly.
     */
    public static final class Builder {
        public long timestamp = 0L;
        public String requestId = "";
        public String channelUrl = "";
        public MessageType messageType = MessageType.UNKNOWN;
        public Platform platform = Platform.UNKNOWN_OS;
        public String token = "";
        public String message = "";
        public int status = 0;
        public String metadata = "";
        public EventType eventType = EventType.UNKNOWN_EVENT;
        public String nextToken = "";
        public String locale = "";

        Builder() {
        }

        /**
         * Each call makes a new instance from the current field values, so a builder can be reused
         * and later changes leave earlier results untouched.
         */
        public final RoomDeleteCustomItemsRequest build() {
            // The literal zeros fill the retryCount, offset and limit slots, for which the builder
            // has no fields.
            return new RoomDeleteCustomItemsRequest(
                    timestamp,
                    requestId,
                    channelUrl,
                    messageType,
                    platform,
                    token,
                    message,
                    0,
                    status,
                    metadata,
                    0L,
                    eventType,
                    nextToken,
                    0L,
                    locale);
        }
    }

    /**
     * Returns a fresh builder on each call, so builders share no state.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
