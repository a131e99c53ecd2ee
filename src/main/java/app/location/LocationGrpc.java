package app.location;

public final class LocationGrpc {
    private static volatile MethodDescriptor<RequestMarshaller, LocationResponse> updateLocationMethod;

    private LocationGrpc() {
    }

    // Lazily builds the descriptor of the bidirectional updateLocation call.
    public static MethodDescriptor<RequestMarshaller, LocationResponse> getUpdateLocationMethod() {
        MethodDescriptor<RequestMarshaller, LocationResponse> method;
        MethodDescriptor<RequestMarshaller, LocationResponse> current = updateLocationMethod;
        if (current == null) {
            synchronized (LocationGrpc.class) {
                MethodDescriptor<RequestMarshaller, LocationResponse> checked = updateLocationMethod;
                method = checked;
                if (checked == null) {
                    MethodDescriptor.Builder<RequestMarshaller, LocationResponse> builder = MethodDescriptor.newBuilder();
                    builder.type = MethodDescriptor.MethodType.BIDI_STREAMING;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("location.Location", "updateLocation");
                    builder.sampledToLocalTracing = true;
                    builder.requestMarshaller = ProtoLiteUtils.marshaller(RequestMarshaller.getDefaultInstance());
                    builder.responseMarshaller = ProtoLiteUtils.marshaller(LocationResponse.getDefaultInstance());
                    MethodDescriptor<RequestMarshaller, LocationResponse> created = new MethodDescriptor<>(builder.type, builder.fullMethodName, builder.requestMarshaller, builder.responseMarshaller, builder.schemaDescriptor, false, false, builder.sampledToLocalTracing, (byte) 0);
                    updateLocationMethod = created;
                    method = created;
                }
            }
            return method;
        }
        return current;
    }

    public static LocationStub newStub(Channel channel) {
        return new AbstractStub.StubFactory<LocationStub>() {
            @Override
            public final LocationStub newStub(Channel channel, CallOptions callOptions) {
                return new LocationStub(channel, callOptions, (byte) 0);
            }
        }.newStub(channel, CallOptions.DEFAULT.withOption(ClientCalls.STUB_TYPE_OPTION, ClientCalls.StubType.ASYNC));
    }

    public static final class LocationStub extends AbstractAsyncStub<LocationStub> {
        private LocationStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        LocationStub(Channel channel, CallOptions callOptions, byte b) {
            this(channel, callOptions);
        }
    }
}
