/*
 * Creates components by fetching an MlKitContextHolder from the container, then returning a fresh
 * MlKitComponent that is not given that holder.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Returns a new MlKitComponent on each create call.
 */
public final class DefaultComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        MlKitContextHolder mlKitContextHolder = (MlKitContextHolder) componentContainer.get(MlKitContextHolder.class);
        return new MlKitComponent();
    }
}
