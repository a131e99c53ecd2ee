package app.location;

import com.google.protobuf.MessageLiteOrBuilder;

/** The reader side of LocationResponse (the location stream's reply). */
public interface LocationResponseOrBuilder extends MessageLiteOrBuilder {
}
