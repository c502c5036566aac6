/*
 * Decorates a client transport factory so every transport it creates is wrapped in a
 * DelayedTransport, with an application executor used to run call credentials. The wrapper counts
 * streams whose credentials are still being applied and defers shutdown and shutdownNow of the
 * underlying transport until that count is zero. One atomic counter encodes both the shutdown
 * state and the pending count, and the wrapper's own monitor guards the saved shutdown statuses.
 * The other factory calls forward to the delegate.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorTransportFactory implements ClientTransportFactory {
    public final ClientTransportFactory delegate;
    /**
     * Executor handed to credentials unless they demand the call's own executor; see newStream.
     */
    public final Executor appExecutor;

    public ExecutorTransportFactory(ClientTransportFactory delegate, Executor appExecutor) {
        this.delegate = Preconditions.checkNotNull(delegate, "delegate");
        this.appExecutor = Preconditions.checkNotNull(appExecutor, "appExecutor");
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return delegate.getScheduledExecutorService();
    }

    @Override
    public final ConnectionClientTransport newClientTransport(SocketAddress addr, ClientTransportFactory.ClientTransportOptions options, io.grpc.ChannelLogger callOptions) {
        // Each transport from the delegate gets its own wrapper, so pending counts and deferred
        // shutdowns are kept per transport.
        return new DelayedTransport(delegate.newClientTransport(addr, options, callOptions), options.authority);
    }

    @Override
    public final void close() {
        delegate.close();
    }

    @Override
    public final Collection<Class<? extends SocketAddress>> getSupportedSocketAddressTypes() {
        return delegate.getSupportedSocketAddressTypes();
    }

    public final class DelayedTransport extends ForwardingConnectionClientTransport {
        public final ConnectionClientTransport delegate;
        /**
         * Negative while the transport is live, holding MIN_VALUE + 1 plus the number of pending
         * credential streams; shutdown adds MAX_VALUE, which leaves the bare pending count.
         * Example: with 2 pending streams the value is MIN_VALUE + 3, and after adding MAX_VALUE
         * it is 2; a value of zero or more therefore means shut down.
         */
        public final AtomicInteger pendingStreamCount = new AtomicInteger(Integer.MIN_VALUE + 1);
        /**
         * Status given to streams refused after shutdown; volatile because newStream reads it
         * without the lock.
         */
        public volatile Status shutdownStatus;
        /**
         * Statuses saved when a shutdown arrives while streams are pending; drainPending takes and
         * clears them.
         */
        public Status pendingShutdown;
        public Status pendingShutdownNow;
        // Completion of a pending applier is handled inline in newStream.
        public final MetadataApplierImpl.MetadataApplierListener applierListener = new MetadataApplierImpl.MetadataApplierListener() {
        };

        public DelayedTransport(ConnectionClientTransport delegate, String authority) {
            this.delegate = Preconditions.checkNotNull(delegate, "delegate");
            // The authority must be non-null but is not kept.
            String unused = Preconditions.checkNotNull(authority, "authority");
        }

        /**
         * Runs the deferred shutdowns once the pending count is zero. The statuses are copied and
         * cleared under the transport's lock so each is applied once, and the super calls happen
         * outside the lock. If streams are still pending nothing happens.
         */
        public static void drainPending(DelayedTransport transport) {
            Status savedPendingShutdownStatus;
            Status savedPendingShutdownNowStatus;
            synchronized (transport) {
                if (transport.pendingStreamCount.get() != 0) {
                    return;
                }
                savedPendingShutdownStatus = transport.pendingShutdown;
                savedPendingShutdownNowStatus = transport.pendingShutdownNow;
                transport.pendingShutdown = null;
                transport.pendingShutdownNow = null;
            }
            if (savedPendingShutdownStatus != null) {
                transport.superShutdown(savedPendingShutdownStatus);
            }
            if (savedPendingShutdownNowStatus != null) {
                transport.superShutdownNow(savedPendingShutdownNowStatus);
            }
        }

        @Override
        public final ConnectionClientTransport delegate() {
            return delegate;
        }

        @Override
        public final void shutdown(Status status) {
            Preconditions.checkNotNull(status, "status");
            synchronized (this) {
                // A count of zero or more means shutdown already happened, so a repeated shutdown
                // is ignored.
                if (pendingStreamCount.get() >= 0) {
                    return;
                }
                shutdownStatus = status;
                // MIN_VALUE + 1 + MAX_VALUE is 0, so what remains is the number of pending
                // streams.
                pendingStreamCount.addAndGet(Integer.MAX_VALUE);
                if (pendingStreamCount.get() != 0) {
                    // Pending streams hold back the real shutdown; the status waits here for
                    // drainPending.
                    pendingShutdown = status;
                    return;
                }
            }
            // Reached outside the lock only when no stream is pending.
            super.shutdown(status);
        }

        @Override
        public final ClientStream newStream(MethodDescriptor<?, ?> method, Metadata headers, CallOptions callOptions, ClientStreamTracer[] tracers) {
            CallCredentials creds = callOptions.credentials;
            if (creds == null) {
                creds = null;
            }
            // Calls with credentials go through a metadata applier, which receives the headers the
            // credentials supply.
            if (creds != null) {
                MetadataApplierImpl transport = new MetadataApplierImpl(delegate, method, headers, callOptions, applierListener, tracers);
                // The increment both registers this stream as pending and tests for shutdown: a
                // positive result means the counter was already zero or more. The increment is
                // then undone, and if that brings the count back to zero the deferred shutdowns
                // run before the stream fails with the shutdown status.
                if (pendingStreamCount.incrementAndGet() > 0) {
                    if (pendingStreamCount.decrementAndGet() == 0) {
                        drainPending(this);
                    }
                    return new FailingClientStream(this.shutdownStatus, tracers);
                }
                CredentialsRequestInfo applier = new CredentialsRequestInfo();
                try {
                    Executor executor;
                    // The call's own executor is used only when the credentials report needing a
                    // specific executor and the call options supply one; in every other case the
                    // factory's application executor runs them.
                    if (!(creds instanceof InternalMayRequireSpecificExecutor) ||
                            !((InternalMayRequireSpecificExecutor) creds).isSpecificExecutorRequired() ||
                            (executor = callOptions.executor) == null) {
                        executor = appExecutor;
                    }

                    creds.applyRequestMetadata(applier, executor, transport);
                } catch (Throwable t) {
                    // A throwing credentials object fails the applier with UNAUTHENTICATED,
                    // keeping the exception as the cause, instead of letting it reach the caller.
                    transport.fail(Status.UNAUTHENTICATED.withDescription("Credentials should use fail() instead of throwing exceptions").withCause(t));
                }
                // Hand out the applier's stream, creating a delayed one while the credentials are pending.
                ClientStream stream;
                synchronized (transport.lock) {
                    // If the applier already holds a returned stream, that one is handed out; the
                    // check and the assignment of a new DelayedStream happen together under the
                    // applier's lock.
                    stream = transport.returnedStream;
                    if (stream == null) {
                        DelayedStream delayedStream = new DelayedStream();
                        stream = delayedStream;
                        transport.delayedStream = delayedStream;
                        transport.returnedStream = stream;
                    }
                }
                return stream;
            }
            // Calls without credentials are never counted as pending; after shutdown they fail at
            // once with the stored status.
            if (pendingStreamCount.get() >= 0) {
                return new FailingClientStream(this.shutdownStatus, tracers);
            }
            return delegate.newStream(method, headers, callOptions, tracers);
        }

        @Override
        public final void shutdownNow(Status status) {
            Preconditions.checkNotNull(status, "status");
            synchronized (this) {
                // On a live transport this takes the same transition as shutdown. Once shut down,
                // only a second deferred shutdownNow is ignored, so shutdownNow after a completed
                // shutdown reaches the delegate at once.
                if (pendingStreamCount.get() < 0) {
                    shutdownStatus = status;
                    pendingStreamCount.addAndGet(Integer.MAX_VALUE);
                } else {
                    if (pendingShutdownNow != null) {
                        return;
                    }
                }
                if (pendingStreamCount.get() != 0) {
                    // Kept for drainPending while streams are pending; it can sit beside a
                    // deferred shutdown, and drainPending applies shutdown first.
                    pendingShutdownNow = status;
                    return;
                }
            }
            super.shutdownNow(status);
        }

        /**
         * Bridges to the superclass methods so the static drainPending can call them on a given
         * transport.
         */
        private void superShutdown(Status status) {
            super.shutdown(status);
        }

        private void superShutdownNow(Status status) {
            super.shutdownNow(status);
        }
    }
}
