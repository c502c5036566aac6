/*
 * Abstract base whose subclasses create a client call for a method descriptor with options and
 * report a service name.
 */
package unnamed;

import io.grpc.CallOptions;

public abstract class GrpcStub {
    public abstract <RequestT, ResponseT> ClientCall<RequestT, ResponseT> createCall(MethodDescriptor<RequestT, ResponseT> method, CallOptions callOptions);

    public abstract String getServiceName();
}
