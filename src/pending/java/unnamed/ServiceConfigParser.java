/*
 * Holds a gRPC load-balancer registry and a default policy name, and supplies the pieces for a
 * policy. PolicyHandler looks up the provider registered under that name and builds a balancer for
 * the given channel helper. The nested pickers and the no-op balancer give fixed outcomes.
 * PolicyHandler is an inner class, so it is created through an instance and reads that instance's
 * registry and default policy.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.LoadBalancerRegistry;
import io.grpc.Status;

public final class ServiceConfigParser {
    /**
     * The name that every PolicyHandler looks up in the registry.
     */
    public final String defaultPolicy;
    public final LoadBalancerRegistry registry;
    public ServiceConfigParser(String defaultPolicy) {
        // Always the process-wide default registry. checkNotNull throws NullPointerException with
        // the given label for a null registry or policy name.
        LoadBalancerRegistry registry = LoadBalancerRegistry.getDefaultRegistry();
        this.registry = Preconditions.checkNotNull(registry, "registry");
        this.defaultPolicy = Preconditions.checkNotNull(defaultPolicy, "defaultPolicy");
    }

    public static final class PolicyException extends Exception {
        private static final long serialVersionUID = 1L;

        public PolicyException(String msg) {
            super(msg);
        }
    }


    /**
     * Accepts any resolved addresses with Status.OK and ignores errors, old-style updates and
     * shutdown, keeping no state.
     */
    public static final class NoopLoadBalancer extends LoadBalancer {
        @Override
        public final Status acceptResolvedAddresses(LoadBalancer.ResolvedAddresses state) {
            return Status.OK;
        }

        @Override
        public final void handleNameResolutionError(Status error) {
        }

        @Override
        @Deprecated
        public final void handleResolvedAddresses(LoadBalancer.ResolvedAddresses state) {
        }

        @Override
        public final void shutdown() {
        }
    }

    public static final class NoResultPicker extends LoadBalancer.SubchannelPicker {
        @Override
        public final LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
            // Every pick reports no result.
            return LoadBalancer.PickResult.withNoResult();
        }

        @Override
        public final String toString() {
            return MoreObjects.toStringHelper(NoResultPicker.class).toString();
        }
    }

    public static final class FixedResultPicker extends LoadBalancer.SubchannelPicker {
        public final Status status;
        public FixedResultPicker(Status status) {
            this.status = status;
        }

        @Override
        public final LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
            // Every pick fails with the same stored status.
            return LoadBalancer.PickResult.withError(this.status);
        }
    }

    public final class PolicyHandler {
        public LoadBalancer policy;
        public LoadBalancerProvider provider;
        public final ChannelImpl.LbHelper resolver;
        public PolicyHandler(ChannelImpl.LbHelper resolver) {
            this.resolver = resolver;
            LoadBalancerRegistry registry = ServiceConfigParser.this.registry;
            String defaultPolicy = ServiceConfigParser.this.defaultPolicy;
            // getProvider returns null for an unregistered name, which is handled just below.
            LoadBalancerProvider provider = registry.getProvider(defaultPolicy);
            this.provider = provider;
            if (provider == null) {
                // Construction never completes without a provider: if fail returns, throw null
                // still ends it.
                IllegalState.fail(StringConcat.concat("Could not find policy '", defaultPolicy,
                        "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."));
                throw null;
            }
            // The balancer is bound to the resolver helper passed in.
            this.policy = provider.newLoadBalancer(resolver);
        }
    }

}
