/*
 * Holds one process-wide ML Kit component runtime. initialize may succeed only once and must run
 * before getInstance. Both methods hold the same lock. initialize builds a ComponentRuntime from
 * the lazily discovered registrars, registers the Context and the holder itself as components, and
 * then starts the eager components. get resolves a component from that runtime and fails unless
 * this holder is still the current instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.List;
import java.util.concurrent.Executor;

public final class MlKitContextHolder {
    /**
     * Set only by initialize. getInstance returns it, and get compares itself against it.
     */
    public static MlKitContextHolder instance;
    public static final Object lock = new Object();
    public ComponentRuntime componentRuntime;

    public static MlKitContextHolder getInstance() {
        synchronized (lock) {
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            return Preconditions.checkNotNull(instance);
        }
    }

    public static MlKitContextHolder initialize(Context context, Executor executor) {
        synchronized (lock) {
            Preconditions.checkState(instance == null, "MlKitContext is already initialized");
            MlKitContextHolder mlKitContextHolder = new MlKitContextHolder();
            instance = mlKitContextHolder;
            // Falls back to the given context only when getApplicationContext returns null.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            List<Provider<ComponentRegistrar>> lazyComponentRegistrars = ComponentDiscovery.forContext(context, MlKitComponentDiscoveryService.class).discoverLazy();
            ComponentRuntime.Builder addComponent = ComponentRuntime.builder(executor).addLazyComponentRegistrars(lazyComponentRegistrars).addComponent(Component.of(context, Context.class));
            Class<MlKitContextHolder> cls = MlKitContextHolder.class;
            // Registering the holder itself lets components resolved from the runtime depend on
            // MlKitContextHolder.
            mlKitContextHolder.componentRuntime = addComponent.addComponent(Component.of(mlKitContextHolder, cls)).build();
            // Runs after componentRuntime is assigned, so the field is already set while eager
            // components start.
            mlKitContextHolder.componentRuntime.initializeEagerComponents(true);
            return instance;
        }
    }

    public final <T> T get(Class<T> cls) {
        // Fails with IllegalStateException whenever instance is not this holder.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(this.componentRuntime);
        return this.componentRuntime.get(cls);
    }
}
