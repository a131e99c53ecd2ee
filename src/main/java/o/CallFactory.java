package o;

public abstract class CallFactory {
    /**
     * Builds a call for one method with per-call settings; getName returns the factory's name.
     */
    public abstract <RequestT, ResponseT> Call<RequestT, ResponseT> newCall(MethodDescriptor<RequestT, ResponseT> method, CallSettings options);

    public abstract String getName();
}
