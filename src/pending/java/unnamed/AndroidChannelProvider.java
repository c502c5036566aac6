/*
 * Supplies gRPC with a channel provider that always reports available and hands out a new
 * TargetChannelBuilder for each target.
 */
package unnamed;

import io.grpc.ManagedChannelProvider;

public final class AndroidChannelProvider extends ManagedChannelProvider {
    @Override
    protected final boolean isAvailable() {
        return true;
    }

    @Override
    public final TargetChannelBuilder builderForTarget(String target) {
        return new TargetChannelBuilder(target);
    }

    @Override
    public final int priority() {
        ClassLoader classLoader = AndroidChannelProvider.class.getClassLoader();
        try {
            // Loads the class without initializing it; finding it gives priority 8, and any
            // failure gives 3.
            Class.forName("android.app.Application", false, classLoader);
            return 8;
        } catch (Exception e) {
            return 3;
        }
    }
}
