/*
 * Defines the client side of a gRPC location service: a bidirectional streaming updateLocation
 * method descriptor and async stubs bound to a channel. getUpdateLocationMethod builds the
 * descriptor once with double-checked locking and caches it in a volatile static field, so every
 * caller shares one instance. newStub passes a stub factory to AbstractAsyncStub, and
 * LocationStub.build lets gRPC derive copies carrying different call options.
 */
package app.location;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractStub;

public final class LocationGrpc {
    /**
     * Volatile so a descriptor assigned under the lock is seen fully built by threads that read it
     * on the unlocked fast path.
     */
    private static volatile MethodDescriptor<RequestMarshaller, LocationResponse> updateLocationMethod;

    private LocationGrpc() {
    }

    // Lazily builds the descriptor of the bidirectional updateLocation call.
    public static MethodDescriptor<RequestMarshaller, LocationResponse> getUpdateLocationMethod() {
        MethodDescriptor<RequestMarshaller, LocationResponse> method;
        // The field is read once into a local, so the fast path returns without taking the lock.
        MethodDescriptor<RequestMarshaller, LocationResponse> current = updateLocationMethod;
        if (current == null) {
            synchronized (LocationGrpc.class) {
                // Checked again under the lock because another thread may have stored a descriptor
                // after the first read.
                MethodDescriptor<RequestMarshaller, LocationResponse> checked = updateLocationMethod;
                method = checked;
                if (checked == null) {
                    // Both marshallers are built from the default instances of the message types,
                    // and the full method name joins the service and method names.
                    MethodDescriptor<RequestMarshaller, LocationResponse> created = MethodDescriptor.<RequestMarshaller, LocationResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("location.Location", "updateLocation"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(RequestMarshaller.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(LocationResponse.getDefaultInstance()))
                            .build();
                    updateLocationMethod = created;
                    method = created;
                }
            }
            return method;
        }
        return current;
    }

    public static LocationStub newStub(Channel channel) {
        return AbstractAsyncStub.newStub(new AbstractStub.StubFactory<LocationStub>() {
            @Override
            public final LocationStub newStub(Channel channel, CallOptions callOptions) {
                // The byte argument only picks this constructor overload and is otherwise ignored.
                return new LocationStub(channel, callOptions, (byte) 0);
            }
        }, channel);
    }

    public static final class LocationStub extends AbstractAsyncStub<LocationStub> {
        private LocationStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        LocationStub(Channel channel, CallOptions callOptions, byte b) {
            this(channel, callOptions);
        }

        @Override
        protected final LocationStub build(Channel channel, CallOptions callOptions) {
            return new LocationStub(channel, callOptions);
        }
    }
}
