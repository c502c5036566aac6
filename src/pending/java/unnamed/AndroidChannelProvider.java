package unnamed;

import io.grpc.ManagedChannelProvider;

public final class AndroidChannelProvider extends ManagedChannelProvider {
    @Override // io.grpc.ManagedChannelProvider
    protected final boolean isAvailable() {
        return true;
    }

    @Override // io.grpc.ManagedChannelProvider
    public final TargetChannelBuilder builderForTarget(String target) {
        return new TargetChannelBuilder(target);
    }

    @Override // io.grpc.ManagedChannelProvider
    public final int priority() {
        ClassLoader classLoader = AndroidChannelProvider.class.getClassLoader();
        try {
            Class.forName("android.app.Application", false, classLoader);
            return 8;
        } catch (Exception e) {
            return 3;
        }
    }
}
