package app.location;

import com.renlaro.driver.UpdateLocationResBody;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class LocationResponse extends GeneratedMessageLite<LocationResponse, LocationResponse.Builder> implements LocationResponseOrBuilder {
    private static final LocationResponse DEFAULT_INSTANCE;
    public static final int BODY_FIELD_NUMBER = 1;
    public static final int KEEPALIVE_FIELD_NUMBER = 2;
    private static volatile Parser<LocationResponse> PARSER;
    private Object response_;
    private int responseCase_ = 0;

    private LocationResponse() {
    }

    public final ResponseCase getResponseCase() {
        return LocationResponse.ResponseCase.forNumber(this.responseCase_);
    }

    private void clearResponse() {
        this.responseCase_ = 0;
        this.response_ = null;
    }

    public final boolean hasBody() {
        return this.responseCase_ == 1;
    }

    public final UpdateLocationResBody getBody() {
        if (this.responseCase_ == 1) {
            return (UpdateLocationResBody) this.response_;
        }
        return UpdateLocationResBody.getDefaultInstance();
    }

    private void setBody(UpdateLocationResBody value2) {
        this.response_ = value2;
        this.responseCase_ = 1;
    }

    private void mergeBody(UpdateLocationResBody value2) {
        if (this.responseCase_ == 1 && this.response_ != UpdateLocationResBody.getDefaultInstance()) {
            this.response_ = UpdateLocationResBody.newBuilder((UpdateLocationResBody) this.response_).mergeFrom(value2).buildPartial();
        } else {
            this.response_ = value2;
        }
        this.responseCase_ = 1;
    }

    private void clearBody() {
        if (this.responseCase_ == 1) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public final boolean hasKeepAlive() {
        return this.responseCase_ == 2;
    }

    public final boolean getKeepAlive() {
        if (this.responseCase_ == 2) {
            return (Boolean) this.response_;
        }
        return false;
    }

    private void setKeepAlive(boolean value2) {
        this.responseCase_ = 2;
        this.response_ = value2;
    }

    private void clearKeepAlive() {
        if (this.responseCase_ == 2) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public static LocationResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LocationResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LocationResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LocationResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LocationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LocationResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LocationResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LocationResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LocationResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LocationResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LocationResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LocationResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LocationResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public enum ResponseCase {
        BODY(1),
        KEEPALIVE(2),
        RESPONSE_NOT_SET(0);
        
        private final int value;

        private ResponseCase(int value2) {
            this.value = value2;
        }

        @Deprecated
        public static ResponseCase valueOf(int value2) {
            return forNumber(value2);
        }

        public static ResponseCase forNumber(int value2) {
            if (value2 == 0) {
                return RESPONSE_NOT_SET;
            }
            if (value2 == 1) {
                return BODY;
            }
            if (value2 != 2) {
                return null;
            }
            return KEEPALIVE;
        }

        public final int getNumber() {
            return this.value;
        }
    }

    @Override
    public final java.lang.Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg1, java.lang.Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationResponse();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"response_", "responseCase_", UpdateLocationResBody.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002:\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LocationResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LocationResponse, Builder> implements LocationResponseOrBuilder {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(LocationResponse.DEFAULT_INSTANCE);
        }

        public Builder setBody(UpdateLocationResBody value) {
            copyOnWrite();
            instance.setBody(value);
            return this;
        }

        public Builder setKeepAlive(boolean value) {
            copyOnWrite();
            instance.setKeepAlive(value);
            return this;
        }
    }

    static {
        LocationResponse defaultInstance = new LocationResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LocationResponse.class, defaultInstance);
    }

    public static LocationResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LocationResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
