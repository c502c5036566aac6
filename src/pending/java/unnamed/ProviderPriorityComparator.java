/*
 * Orders gRPC ManagedChannelProviders by ascending priority() through subtraction; priorities 5
 * and 3 give 2, so the provider with priority 3 sorts first.
 */
package unnamed;

import io.grpc.ManagedChannelProvider;

import java.util.Comparator;

public final class ProviderPriorityComparator implements Comparator {

    @Override
    public final int compare(final Object o, final Object o2) {
        final ManagedChannelProvider managedChannelProvider = (ManagedChannelProvider) o;
        final ManagedChannelProvider managedChannelProvider2 = (ManagedChannelProvider) o2;
        return managedChannelProvider.priority() - managedChannelProvider2.priority();
    }
}
