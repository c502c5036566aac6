/*
 * Retriable client call bound to one channel, built from the buffer limits, executors and throttle
 * reached through the stream provider's outer channel. u opens one attempt's stream: it adds the
 * attempt's tracer factory to the call options, picks a transport for the method, headers and
 * options, then creates the stream with the session context attached. w and v register and
 * unregister the call in the channel's streams registry. Both share that registry's lock and
 * shutdownStatus with channel shutdown.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Retriable call that opens its substreams through the channel's stream provider.
 */
public final class ManagedClientCall<ReqT> extends ClientCall<ReqT> {

  public final ChannelImpl.StreamProvider channelFactory;
  public final RpcMethod methodDescriptor;
  public final CallOptions callOptions;
  public final SessionPool contextStorage;

  public ManagedClientCall(ChannelImpl.StreamProvider channelFactory, RpcMethod methodDescriptor,
                    Headers initialHeaders, CallOptions callOptions,
                    RetryConfig stopwatchSupplier, HedgingConfig hedgingConfig,
                    SessionPool contextStorage) {
    super(methodDescriptor, initialHeaders,
          channelFactory.outer.channelBufferUsed, channelFactory.outer.perRpcBufferLimit,
          channelFactory.outer.channelBufferLimit,
          callOptions.executor == null ? channelFactory.outer.executor : callOptions.executor,
          channelFactory.outer.transportFactory.delegate.getScheduledExecutorService(),
          stopwatchSupplier, hedgingConfig, channelFactory.throttle);
    this.channelFactory = channelFactory;
    this.methodDescriptor = methodDescriptor;
    this.callOptions = callOptions;
    this.contextStorage = contextStorage;
  }

  /** Provides a new client stream. */
  @Override
  public final StreamTransport u(
      Headers headers, ClientCall.TracerFactory listener, int previousAttempts, boolean isTransparentRetry) {
    List<ClientStreamTracer.Factory> interceptors = callOptions.streamTracerFactories;
    // Copied with room for one more entry, so adding the listener never modifies the list held by
    // the shared callOptions.
    interceptors = new ArrayList<>(interceptors.size() + 1);
    interceptors.addAll(callOptions.streamTracerFactories);
    interceptors.add(listener);

    CallOptions.Builder builder = CallOptions.toBuilder(this.callOptions);
    // The builder is a copy, so this.callOptions stays untouched; the local callOptions below
    // shadows the field for the rest of the method.
    builder.streamTracerFactories = Collections.unmodifiableList(interceptors);
    CallOptions callOptions = new CallOptions(builder);
    ClientStreamTracer[] interceptorArray = StreamTracers.create(
        callOptions, headers, previousAttempts, isTransparentRetry);
    PickArgs context = new PickArgs(methodDescriptor, headers, callOptions);
    Transport transport = channelFactory.getTransport(context);
    // attach returns the previously current context, which the finally block restores even if
    // newStream throws.
    SessionPool origCtx = contextStorage.attach();
    try {
      return transport.newStream(methodDescriptor, headers, callOptions, interceptorArray);
    } finally {
      contextStorage.detach(origCtx);
    }
  }

  /**
   * Removes this call from the channel's registry and finishes a pending shutdown once the
   * registry is empty.
   */
  @Override
  public final void v() {
    ChannelImpl.StreamsRegistry callsTracerHolder = channelFactory.outer.streamsRegistry;
    Owner callsTracer = null;
    synchronized (callsTracerHolder.lock) {
      callsTracerHolder.streams.remove(this);
      if (callsTracerHolder.streams.isEmpty()) {
        // shutdownStatus is read only when the last call leaves; it is non-null only once shutdown
        // has begun, and then the pending shutdown is carried out below.
        callsTracer = callsTracerHolder.shutdownStatus;
        callsTracerHolder.streams = new HashSet<>();
      }
    }
    // The delayed transport is shut down outside the lock, so that work does not hold up calls
    // waiting to register or leave.
    if (callsTracer != null) {
      callsTracerHolder.outer.delayedTransport.shutdown(callsTracer);
    }
  }

  /**
   * Registers this call with the channel unless a shutdown has already started.
   *
   * @return the shutdown status, or null when the call was registered.
   */
  @Override
  public final Owner w() {
    ChannelImpl.StreamsRegistry callsTracerHolder = channelFactory.outer.streamsRegistry;
    Owner callsTracer;
    synchronized (callsTracerHolder.lock) {
      // Checked under the same lock that v uses, so once shutdownStatus is set no new call is
      // added, and v can see the registry empty.
      callsTracer = callsTracerHolder.shutdownStatus;
      if (callsTracer == null) {
        callsTracerHolder.streams.add(this);
        return null;
      }
    }
    return callsTracer;
  }
}
