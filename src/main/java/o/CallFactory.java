/*
 * Abstract source of gRPC ClientCall objects for a method descriptor and call options, with a name
 * to tell factories apart.
 */
package o;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

public abstract class CallFactory {
    public abstract <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(MethodDescriptor<RequestT, ResponseT> method, CallOptions options);

    public abstract String getName();
}
